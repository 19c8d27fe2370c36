/*
 * Builds an on-screen keypad whose character keys sit in rows with blank keys mixed in at random
 * positions, and reports key presses to an IKeypadActionListener. A constructor stores options and
 * calls initialize, which copies the chosen layout's characters into layoutBuffer and inserts
 * blanks, either randomly or copied from a saved layout. It then inflates the row containers,
 * measures the display in DetectResolution and builds the keys in createKeyboardLayOut. Key sizes
 * come from scaleRate, which fits the key images into keypadWidth, and control key widths are
 * snapped to character key edges. Each character key is registered in keyInfoMap with its
 * on-screen rectangle, so onInterceptTouchEvent can hit-test touches, highlight the key under the
 * finger and fire the listener when a touch slides to another key.
 */
package com.quarira.transkey;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.me.zhanghai.android.patternlock.h;
import com.quarira.transkey.diagnostics.DebugLog;
import com.quarira.transkey.option.ITransKeyOption;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class KeypadViewPopover extends RelativeLayout implements View.OnClickListener, View.OnTouchListener, ITransKeyOption
{
    /**
     * Key codes for control and blank keys. They are negative so they never collide with character
     * keys, whose code is their non-negative position in the layout; setKeyBackground and
     * applyKeyImage use keyCode >= 0 to tell the two kinds apart.
     */
    public static final int KEY_SHIFT = -1;
    public static final int KEY_BACKSPACE = -2;
    public static final int KEY_CLOSE = -3;
    public static final int KEY_SPACE = -4;
    public static final int KEY_ENTER = -5;
    public static final int KEY_MODE_SWITCH = -6;
    public static final int KEY_CASE_TOGGLE = -7;
    public static final int KEY_CLEAR = -8;
    public static final int KEY_EMPTY = -9;
    public static final int KEY_SPECIAL = -10;
    private static final String EMPTY_NAME = "";
    private static final String EMPTY_TEXT = "";
    
    // XML Layout Names
    static final String[] rowLayoutIds = {
        h.I(""), ResStrings.decode(""), h.I(""), ResStrings.decode(""), h.I("")
    };
    
    // Layout Characters
    private static int[] pinLayoutChars = {};
    /**
     * Character tables for each layout, in key order. initialize copies the table matching
     * keypadType into layoutBuffer (4 pin, 5 alpha, 6 symbol, 7 qwerty, 8 numpad, 9 hangul), and
     * createKeyboardLayOut passes each stored value through TransKeyCipher.DEC_WORD before
     * choosing its image.
     */
    private static int[] alphaLayoutChars = {};
    private static int[] symbolLayoutChars = {};
    private static int[] qwertyLayoutChars = {};
    private static int[] numpadLayoutChars = {};
    private static int[] hangulLayoutChars = {};
    
    // Image Names
    static String spaceImageName = "";
    /**
     * Image for blank keys on non-PIN keypads and for special characters; PIN keypads use
     * spaceImageName for blanks. applyKeyImage also uses this name as its own pressed image.
     */
    static String blankImageName = "";
    
    // Image Prefixes
    static int PREFIX_LOWER = 0;
    static int PREFIX_UPPER = 1;
    static int PREFIX_DIGIT = 2;
    static int PREFIX_SYMBOL = 3;
    static int PREFIX_PIN_DIGIT = 4;
    static int PREFIX_SPECIAL = 5;
    static int PREFIX_ARROW = 6;
    
    /**
     * Image name prefixes indexed by the PREFIX_ constants; an image name is a prefix followed by
     * an index or a suffix, e.g. the lowercase prefix plus 2 for the third letter.
     */
    static String[] imagePrefixes = {
        ResStrings.decode(""), h.I(""), ResStrings.decode(""),
        h.I(""), ResStrings.decode(""), h.I(""), ResStrings.decode("")
    };
    
    // Layout lengths
    static int[] layoutLengths = {
        KeypadViewPopover.alphaLayoutChars.length,
        KeypadViewPopover.symbolLayoutChars.length,
        KeypadViewPopover.qwertyLayoutChars.length,
        KeypadViewPopover.numpadLayoutChars.length,
        KeypadViewPopover.hangulLayoutChars.length
    };
    
    // Default keypad layout
    static final int[][] keyLayoutDefault = {};
    
    // Bottom row layout for keypad type 9
    static final int[][] keyLayoutNumeric = {};
    
    // PIN keypad layout
    static final int[][] keyLayoutPin = {};
    
    // Dynamic state
    Map<Integer, Object> keyInfoMap;
    /**
     * Key under the finger at ACTION_DOWN; at ACTION_UP it is compared with the key under the
     * finger to decide whether the touch slid.
     */
    protected KeyItem pressedKey;
    /**
     * Set once the key under the finger differs from pressedKey during a gesture; reset on each
     * ACTION_DOWN.
     */
    protected boolean touchMoved;
    /**
     * Receives onKey for clicks and slides; onClick does nothing while it is null.
     */
    IKeypadActionListener keyListener;
    /**
     * Layout characters with ' ' marking each blank key, in the order keys are placed row by row;
     * copySpaces reads blank positions from a buffer in this format.
     */
    StringBuffer layoutBuffer;
    
    // Display/layout parameters
    int keyImageWidth;
    int keyImageHeight;
    /**
     * Scaled width of the control key that opens row 3, used by KeyInfoAddList to shift that row's
     * hit rectangles.
     */
    int lastKeyWidth;
    int touchX;
    int touchY;
    /**
     * keyId of the highlighted key, or 0 for none; selectedState holds the keyId under the finger,
     * and a difference between the two triggers a background swap.
     */
    int highlightedState;
    int selectedState;
    private boolean supported;
    private String specialChars;
    /**
     * Counts of special characters turned into blanks, bucketed by key code ranges 0–8, 9–18,
     * 19–27 and 28–31.
     */
    private int[] rowKeyCounts;
    /**
     * Number of blanks shuffleSpaces adds for types other than 5 and 6; reset to 4 here and then
     * overwritten by initialize.
     */
    int extraLength;
    /**
     * Selects the layout table, bottom layout and geometry: 4 is the PIN keypad with 4 keys per
     * row and three character rows, the other types use 11 slots per row.
     */
    public int keypadType;
    private final int defaultRowKeys = 11;
    private final int defaultEdgeMargin = 4;
    private final int defaultPadding = 4;
    /**
     * defaultSpacing is the unscaled gap that DetectResolution multiplies by scaleRate to get
     * every key gap.
     */
    private final int defaultSpacing = 4;
    private final int digitKeyCount = 10;
    int screenWidth;
    int displayHeight;
    float density;
    float scale;
    /**
     * Multiplier from image pixels to screen pixels computed in DetectResolution; every key width,
     * height and gap is derived from it.
     */
    float scaleRate;
    /**
     * Screen width relative to a 480 or 800 reference, or 1.0 when densityBucket exceeds 6.
     */
    private float editCharScaleRate;
    int topOffset;
    /**
     * Pixel spacings derived in DetectResolution: keyGap between rows, keyGapHorizontal between
     * character keys, keyGapStandard before control keys and pinKeyGap between PIN keys, all
     * ending up as the same rounded value.
     */
    int keyGap;
    int edgeMargin;
    int keyGapHorizontal;
    int pinKeyGap;
    int keyGapStandard;
    int inputLength;
    boolean randomized;
    int bottomOffset;
    private int topPadding;
    private int extraTopMargin;
    boolean cancelHidden;
    /**
     * Target keypad width in pixels; 0, or a value wider than the screen, is replaced by the
     * screen width in DetectResolution.
     */
    int keypadWidth;
    boolean muteSound;
    /**
     * Mode 1 lets the platform handle touches and pressed backgrounds; any other value makes
     * onInterceptTouchEvent track touches and swap backgrounds itself.
     */
    int layoutMode;
    boolean useDescriptions;
    boolean hideValue;
    boolean uppercase;
    int keyLabelStyle;
    
    // Framework references
    Context context;
    Resources resources;
    String packageName;
    LayoutInflater inflater;
    View layoutView;
    /**
     * Display metrics source read by DetectResolution; it supplies screen width, height, density,
     * scale and densityBucket.
     */
    ResStrings displayInfo;
    
    // Key background resource IDs
    private int keyBgNormal;
    /**
     * Background resource ids loaded by loadBackgroundIds: keyBgNormal for the first ten character
     * positions, keyBgWide for later positions and all type 9 keys, keyBgPressed while pressed,
     * and PIN variants for type 4.
     */
    private int keyBgWide;
    private int keyBgPressed;
    private int keyBgPin;
    private int keyBgPinPressed;
    /**
     * Character key whose background currently shows as pressed, so it can be restored when the
     * finger moves on or lifts.
     */
    private KeyItem highlightedKey;
    /**
     * Reference screen sizes; DetectResolution uses the same 480 and 800 values as literals.
     */
    private final float referenceWidth;
    private final float referenceHeight;
    /**
     * Maps n to the right edge in pixels of the n-th character key in a row; filled by
     * DetectResolution and read by snapToKeyEdge.
     */
    Map<Integer, Integer> keyPositions;
    
    /**
     * Full constructor: besides the common options it takes bottomOffset, cancelHidden,
     * extraTopMargin and uppercase, and always draws a new random blank arrangement because it
     * passes no saved layout.
     */
    public KeypadViewPopover(final Context context, final int keypadType, final int extraLength,
            final int inputLength, final boolean randomized, final int bottomOffset,
            final int topPadding, final int extraTopMargin, final boolean cancelHidden, final int keypadWidth,
            final boolean muteSound, final int layoutMode, final boolean useDescriptions,
            final boolean hideValue, final boolean uppercase, final int keyLabelStyle) {
        super(context);
        this.keyInfoMap = new HashMap<Integer, Object>();
        this.supported = true;
        this.specialChars = "";
        this.rowKeyCounts = new int[4];
        this.extraLength = 4;
        this.screenWidth = 0;
        this.displayHeight = 0;
        this.density = 0.0f;
        this.scale = 1.0f;
        this.scaleRate = 0.0f;
        this.editCharScaleRate = 0.0f;
        this.topOffset = 0;
        this.keyGap = 0;
        this.edgeMargin = 0;
        this.keyGapHorizontal = 0;
        this.pinKeyGap = 0;
        this.keyGapStandard = 0;
        this.inputLength = 0;
        this.randomized = false;
        this.bottomOffset = 0;
        this.topPadding = 0;
        this.extraTopMargin = 0;
        this.cancelHidden = false;
        this.keypadWidth = 0;
        this.muteSound = false;
        this.layoutMode = 0;
        this.useDescriptions = false;
        this.hideValue = false;
        this.uppercase = false;
        this.keyLabelStyle = 0;
        this.keyImageWidth = 0;
        this.keyImageHeight = 0;
        this.lastKeyWidth = 0;
        this.touchX = 0;
        this.touchY = 0;
        this.highlightedState = 0;
        this.selectedState = 0;
        this.referenceWidth = 480.0f;
        this.referenceHeight = 800.0f;
        this.highlightedKey = null;
        // Arguments are stored after the defaults above so they override them; initialize must
        // come last because it reads these fields while building keys.
        this.bottomOffset = bottomOffset;
        this.cancelHidden = cancelHidden;
        this.topPadding = topPadding;
        this.extraTopMargin = extraTopMargin;
        this.useDescriptions = useDescriptions;
        this.hideValue = hideValue;
        this.uppercase = uppercase;
        this.keyLabelStyle = keyLabelStyle;
        this.keypadWidth = keypadWidth;
        this.initialize(keypadType, extraLength, null, inputLength, randomized, muteSound, layoutMode);
    }
    
    /**
     * Variant without bottomOffset, cancelHidden or uppercase, which keep their defaults; blanks
     * are placed randomly.
     */
    public KeypadViewPopover(final Context context, final int keypadType, final int extraLength,
            final int inputLength, final boolean randomized, final int keypadWidth,
            final boolean muteSound, final int layoutMode, final int topPadding,
            final int extraTopMargin, final boolean useDescriptions, final boolean hideValue,
            final int keyLabelStyle) {
        super(context);
        this.keyInfoMap = new HashMap<Integer, Object>();
        this.supported = true;
        this.specialChars = "";
        this.rowKeyCounts = new int[4];
        this.extraLength = 4;
        this.screenWidth = 0;
        this.displayHeight = 0;
        this.density = 0.0f;
        this.scale = 1.0f;
        this.scaleRate = 0.0f;
        this.editCharScaleRate = 0.0f;
        this.topOffset = 0;
        this.keyGap = 0;
        this.edgeMargin = 0;
        this.keyGapHorizontal = 0;
        this.pinKeyGap = 0;
        this.keyGapStandard = 0;
        this.inputLength = 0;
        this.randomized = false;
        this.bottomOffset = 0;
        this.topPadding = 0;
        this.extraTopMargin = 0;
        this.cancelHidden = false;
        this.keypadWidth = 0;
        this.muteSound = false;
        this.layoutMode = 0;
        this.useDescriptions = false;
        this.hideValue = false;
        this.uppercase = false;
        this.keyLabelStyle = 0;
        this.keyImageWidth = 0;
        this.keyImageHeight = 0;
        this.lastKeyWidth = 0;
        this.touchX = 0;
        this.touchY = 0;
        this.highlightedState = 0;
        this.selectedState = 0;
        this.referenceWidth = 480.0f;
        this.referenceHeight = 800.0f;
        this.highlightedKey = null;
        this.keypadWidth = keypadWidth;
        this.topPadding = topPadding;
        this.extraTopMargin = extraTopMargin;
        this.useDescriptions = useDescriptions;
        this.hideValue = hideValue;
        this.keyLabelStyle = keyLabelStyle;
        this.initialize(keypadType, extraLength, null, inputLength, randomized, muteSound, layoutMode);
    }
    
    /**
     * Variant that takes savedLayout; when it is non-null, initialize copies its blank positions
     * instead of drawing new ones, so a rebuilt keypad keeps the same arrangement.
     */
    public KeypadViewPopover(final Context context, final int keypadType, final int extraLength,
            final StringBuffer savedLayout, final int inputLength, final boolean randomized, final int bottomOffset,
            final int topPadding, final boolean cancelHidden, final int keypadWidth,
            final boolean muteSound, final int layoutMode) {
        super(context);
        this.keyInfoMap = new HashMap<Integer, Object>();
        this.supported = true;
        this.specialChars = "";
        this.rowKeyCounts = new int[4];
        this.extraLength = 4;
        this.screenWidth = 0;
        this.displayHeight = 0;
        this.density = 0.0f;
        this.scale = 1.0f;
        this.scaleRate = 0.0f;
        this.editCharScaleRate = 0.0f;
        this.topOffset = 0;
        this.keyGap = 0;
        this.edgeMargin = 0;
        this.keyGapHorizontal = 0;
        this.pinKeyGap = 0;
        this.keyGapStandard = 0;
        this.inputLength = 0;
        this.randomized = false;
        this.bottomOffset = 0;
        this.topPadding = 0;
        this.extraTopMargin = 0;
        this.cancelHidden = false;
        this.keypadWidth = 0;
        this.muteSound = false;
        this.layoutMode = 0;
        this.useDescriptions = false;
        this.hideValue = false;
        this.uppercase = false;
        this.keyLabelStyle = 0;
        this.keyImageWidth = 0;
        this.keyImageHeight = 0;
        this.lastKeyWidth = 0;
        this.touchX = 0;
        this.touchY = 0;
        this.highlightedState = 0;
        this.selectedState = 0;
        this.referenceWidth = 480.0f;
        this.referenceHeight = 800.0f;
        this.highlightedKey = null;
        this.bottomOffset = bottomOffset;
        this.cancelHidden = cancelHidden;
        this.topPadding = topPadding;
        this.keypadWidth = keypadWidth;
        this.initialize(keypadType, extraLength, savedLayout, inputLength, randomized, muteSound, layoutMode);
    }
    
    /**
     * Minimal variant with savedLayout; bottom offset, padding, descriptions and label style keep
     * their defaults.
     */
    public KeypadViewPopover(final Context context, final int keypadType, final int extraLength,
            final StringBuffer savedLayout, final int inputLength, final boolean randomized,
            final int keypadWidth, final boolean muteSound, final int layoutMode) {
        super(context);
        this.keyInfoMap = new HashMap<Integer, Object>();
        this.supported = true;
        this.specialChars = "";
        this.rowKeyCounts = new int[4];
        this.extraLength = 4;
        this.screenWidth = 0;
        this.displayHeight = 0;
        this.density = 0.0f;
        this.scale = 1.0f;
        this.scaleRate = 0.0f;
        this.editCharScaleRate = 0.0f;
        this.topOffset = 0;
        this.keyGap = 0;
        this.edgeMargin = 0;
        this.keyGapHorizontal = 0;
        this.pinKeyGap = 0;
        this.keyGapStandard = 0;
        this.inputLength = 0;
        this.randomized = false;
        this.bottomOffset = 0;
        this.topPadding = 0;
        this.extraTopMargin = 0;
        this.cancelHidden = false;
        this.keypadWidth = 0;
        this.muteSound = false;
        this.layoutMode = 0;
        this.useDescriptions = false;
        this.hideValue = false;
        this.uppercase = false;
        this.keyLabelStyle = 0;
        this.keyImageWidth = 0;
        this.keyImageHeight = 0;
        this.lastKeyWidth = 0;
        this.touchX = 0;
        this.touchY = 0;
        this.highlightedState = 0;
        this.selectedState = 0;
        this.referenceWidth = 480.0f;
        this.referenceHeight = 800.0f;
        this.highlightedKey = null;
        this.keypadWidth = keypadWidth;
        this.initialize(keypadType, extraLength, savedLayout, inputLength, randomized, muteSound, layoutMode);
    }
    
    /**
     * Setup shared by every constructor, in a required order: layoutBuffer must hold the
     * characters before blanks are inserted, context and resources must be set before inflation,
     * and DetectResolution must fill scaleRate, gaps and keyPositions before createKeyboardLayOut
     * sizes keys with them.
     */
    private void initialize(final int keypadType, final int extraLength, final StringBuffer savedLayout, final int inputLength,
            final boolean randomized, final boolean muteSound, final int layoutMode) {
        this.keypadType = keypadType;
        this.extraLength = extraLength;
        // 50 is only the starting capacity; the StringBuffer grows as blanks are inserted.
        this.layoutBuffer = new StringBuffer(50);
        this.inputLength = inputLength;
        this.randomized = randomized;
        this.muteSound = muteSound;
        this.layoutMode = layoutMode;
        int index = 0;
        // Copies the table for keypadType; each int is narrowed to a char, keeping only its low 16
        // bits.
        switch (keypadType) {
            case 5: {
                while (index < alphaLayoutChars.length) {
                    this.layoutBuffer.append((char)alphaLayoutChars[index]);
                    ++index;
                }
                break;
            }
            case 6: {
                while (index < symbolLayoutChars.length) {
                    this.layoutBuffer.append((char)symbolLayoutChars[index]);
                    ++index;
                }
                break;
            }
            case 9: {
                while (index < hangulLayoutChars.length) {
                    this.layoutBuffer.append((char)hangulLayoutChars[index]);
                    ++index;
                }
                break;
            }
            case 7: {
                while (index < qwertyLayoutChars.length) {
                    this.layoutBuffer.append((char)qwertyLayoutChars[index]);
                    ++index;
                }
                break;
            }
            case 4: {
                while (index < pinLayoutChars.length) {
                    this.layoutBuffer.append((char)pinLayoutChars[index]);
                    ++index;
                }
                break;
            }
            case 8: {
                while (index < numpadLayoutChars.length) {
                    this.layoutBuffer.append((char)numpadLayoutChars[index]);
                    ++index;
                }
                break;
            }
            // Any other keypadType adds no characters here.
            default:
                break;
        }
        this.context = this.getContext();
        this.resources = this.getResources();
        this.packageName = this.context.getPackageName();
        // Without a saved layout blanks are placed randomly; otherwise their positions are copied
        // from savedLayout.
        if (savedLayout == null) {
            this.shuffleSpaces();
        }
        else {
            this.copySpaces(savedLayout, this.layoutBuffer);
        }
        // Resolves and inflates the container layout by resource name and adds it to this view, so
        // createKeyboardLayOut can find the row LinearLayouts through findViewById.
        final int layoutId = this.resources.getIdentifier(h.I(""), ResStrings.decode(""), this.packageName);
        this.inflater = (LayoutInflater)this.context.getSystemService(h.I(""));
        this.layoutView = this.inflater.inflate(layoutId, null);
        this.addView(this.layoutView);
        this.DetectResolution();
        this.createKeyboardLayOut();
        // onTouch returns false, so registering this listener does not stop events from reaching
        // click handling.
        this.setOnTouchListener(this);
    }
    
    // Inserts blank keys at random positions of the layout
    private void shuffleSpaces() {
        // The loops below add blanks until the buffer reaches targetLength, the character count
        // plus extraLength; e.g. 26 characters with extraLength 4 stop at 30.
        int length = this.layoutBuffer.length();
        final int targetLength = this.extraLength + length;
        try {
            // SecureRandom supplies the positions; if the requested algorithm is unavailable the
            // exception is logged and no blanks are inserted.
            final SecureRandom random = SecureRandom.getInstance(ResStrings.decode(""));
            // Types 5 and 6 ignore extraLength and add exactly five blanks, each drawn within a
            // fixed band of indexes: 0–10, 11–21, 22–31, 22–32 and 33–40. With offsets 3, 5, 2, 7
            // and 4 the blanks go in at indexes 3, 16, 24, 29 and 37.
            if (this.keypadType == 5 || this.keypadType == 6) {
                int offset = random.nextInt(11);
                this.layoutBuffer.insert(0 + offset, ' ');
                offset = random.nextInt(11);
                this.layoutBuffer.insert(11 + offset, ' ');
                offset = random.nextInt(10);
                this.layoutBuffer.insert(22 + offset, ' ');
                offset = random.nextInt(11);
                this.layoutBuffer.insert(22 + offset, ' ');
                int lastOffset = random.nextInt(8);
                this.layoutBuffer.insert(33 + lastOffset, ' ');
            }
            else if (this.keypadType == 7 || this.keypadType == 8) {
                // Types 7 and 8 put one blank in the first 11 positions and then add more after
                // index 11. Because length is refreshed from the buffer after each insert, the
                // first blank counts toward targetLength: 26 characters with extraLength 4 end at
                // 30, one blank in the first row and three after it.
                int firstRowOffset = random.nextInt(11);
                this.layoutBuffer.insert(0 + firstRowOffset, ' ');
                // range is taken from the character count before any insert, so blanks land at
                // indexes 11 to length-1; nextInt needs a positive bound, so the layout must have
                // more than 11 characters here.
                final int range = length - 11;
                while (length < targetLength) {
                    final int offset = random.nextInt(range);
                    this.layoutBuffer.insert(11 + offset, ' ');
                    final int newLength = this.layoutBuffer.length();
                    if (length < newLength) {
                        length = newLength;
                    }
                }
            }
            else {
                // Other types insert each blank at an index from 0 to length-1, so a blank is
                // never appended after the last character; nextInt needs a non-empty buffer.
                while (length < targetLength) {
                    final int position = random.nextInt(length);
                    this.layoutBuffer.insert(position, ' ');
                    final int newLength = this.layoutBuffer.length();
                    if (length < newLength) {
                        length = newLength;
                    }
                }
            }
        }
        catch (NoSuchAlgorithmException ex) {
            DebugLog.debug(h.I(""), ex.getStackTrace().toString());
        }
        // Type 9 receives a fixed suffix after the blanks are placed, so the suffix stays at the
        // end, outside the randomized range.
        if (this.keypadType == 9) {
            this.layoutBuffer.append(ResStrings.decode(""));
        }
    }
    
    /**
     * Fills the margins for one slot: controlParams is used if the slot holds a control key,
     * keyParams if it holds a character or blank. Only left margins are set, so horizontal spacing
     * is each key's gap to its left neighbour.
     */
    private void setKeyMargins(final LinearLayout.LayoutParams controlParams, final LinearLayout.LayoutParams keyParams, final int column, final int row) {
        keyParams.topMargin = this.keyGap + this.topPadding;
        keyParams.bottomMargin = 0;
        controlParams.topMargin = this.keyGap + this.topPadding;
        controlParams.bottomMargin = 0;
        // extraTopMargin pushes only the first row down; control keys are placed only in row 3, so
        // controlParams never needs it.
        if (row == 0) {
            keyParams.topMargin += this.extraTopMargin;
        }
        if (column == 0) {
            controlParams.leftMargin = this.edgeMargin;
            controlParams.rightMargin = 0;
            // In row 3 of non-PIN keypads a control key comes before the first character key, so
            // that character key takes a normal gap instead of the edge margin.
            if (row == 3 && this.keypadType != 4) {
                keyParams.leftMargin = this.keyGapHorizontal;
                keyParams.rightMargin = 0;
            }
            else {
                keyParams.leftMargin = this.edgeMargin;
                keyParams.rightMargin = 0;
            }
        }
        else if (this.keypadType == 4) {
            keyParams.leftMargin = this.pinKeyGap;
            keyParams.rightMargin = 0;
            controlParams.leftMargin = this.keyGapStandard;
            controlParams.rightMargin = 0;
        }
        else {
            keyParams.leftMargin = this.keyGapHorizontal;
            keyParams.rightMargin = 0;
            controlParams.leftMargin = this.keyGapStandard;
            controlParams.rightMargin = 0;
        }
        // The last character row can get extra bottom space from bottomOffset, applied only once
        // the display size is known and only when bottomOffset is positive.
        if (row == 3) {
            DebugLog.debug("", new StringBuilder().insert(0, h.I("")).append(this.screenWidth).append(ResStrings.decode("")).append(this.displayHeight).append(h.I("")).append(this.bottomOffset).toString());
            if (this.displayHeight != 0 && this.screenWidth != 0) {
                if (this.bottomOffset >= 1) {
                    // Offsets of 50 or more are clamped to 50, and the clamped value is stored
                    // back into bottomOffset so later reads of the field see 50 too; e.g. 80
                    // becomes 50.
                    if (this.bottomOffset >= 50) {
                        DebugLog.debug("", new StringBuilder().insert(0, ResStrings.decode("")).append(this.bottomOffset = 50).toString());
                        keyParams.bottomMargin = this.bottomOffset;
                        controlParams.bottomMargin = this.bottomOffset;
                    }
                    else {
                        DebugLog.debug("", new StringBuilder().insert(0, h.I("")).append(this.bottomOffset).toString());
                        keyParams.bottomMargin = this.bottomOffset;
                        controlParams.bottomMargin = this.bottomOffset;
                    }
                }
            }
        }
    }
    
    /**
     * Reproduces the blank positions of source in target. Scanning in ascending order, each blank
     * at index i is inserted at i, and earlier insertions have already shifted target so the
     * indexes line up: for source "a b c" and target "abc", inserting at 1 gives "a bc", then at 3
     * gives "a b c". Each i must not exceed target's current length, or insert throws
     * StringIndexOutOfBoundsException.
     */
    private void copySpaces(final StringBuffer source, final StringBuffer target) {
        for (int length = source.length(), i = 0; i < length; ++i) {
            if (source.charAt(i) == ' ') {
                target.insert(i, ' ');
            }
        }
    }
    
    /**
     * Creates every key view and registers character keys for hit-testing. Rows 0–3 (0–2 for PIN)
     * consume layoutBuffer in order, one character or blank per slot; row 3 of other keypads also
     * gets two control keys from keyLayoutDefault, and the remaining bottom layout entries fill
     * the bottom row. Relies on DetectResolution having set scaleRate, gaps and keyPositions.
     */
    protected void createKeyboardLayOut() {
        // When KeypadView.supportState is not 2, a toast is shown, the keypad is marked
        // unsupported (see isSupported) and no keys are built.
        if (KeypadView.supportState != 2) {
            Toast.makeText(this.context, ResStrings.decode(""), Toast.LENGTH_LONG).show();
            this.supported = false;
            return;
        }
        // On type 9 keypads, characters found in specialChars are drawn as inert blanks; see
        // isSpecialChar.
        this.specialChars = TransKeyPopOver.dummyString;
        final int[][] defaultLayout = keyLayoutDefault;
        int[][] bottomLayout;
        int keysPerRow;
        // PIN keypads use 4 slots per row and the PIN bottom layout; type 9 uses keyLayoutNumeric
        // and every other type keyLayoutDefault, all with 11 slots per row. Each bottom layout
        // entry pairs an image suffix at [0] with a key code at [1].
        if (this.keypadType == 4) {
            bottomLayout = keyLayoutPin;
            this.resources.getIdentifier(KeypadViewPopover.spaceImageName, h.I(""), this.packageName);
            keysPerRow = 4;
        }
        else {
            if (this.keypadType == 9) {
                bottomLayout = keyLayoutNumeric;
            }
            else {
                bottomLayout = defaultLayout;
            }
            this.resources.getIdentifier(KeypadViewPopover.blankImageName, ResStrings.decode(""), this.packageName);
            keysPerRow = 11;
        }
        // Number of real characters for this type; placing stops once charIndex reaches it, even
        // if layoutBuffer holds more.
        int length = 0;
        switch (this.keypadType) {
            case 5: {
                length = KeypadViewPopover.alphaLayoutChars.length;
                break;
            }
            case 6: {
                length = KeypadViewPopover.symbolLayoutChars.length;
                break;
            }
            case 9: {
                length = KeypadViewPopover.hangulLayoutChars.length;
                break;
            }
            case 7: {
                length = KeypadViewPopover.qwertyLayoutChars.length;
                break;
            }
            case 4: {
                length = KeypadViewPopover.pinLayoutChars.length;
                break;
            }
            case 8: {
                length = KeypadViewPopover.numpadLayoutChars.length;
                break;
            }
        }
        String imageName = null;
        // Background ids must be loaded before applyKeyImage calls setKeyBackground for the first
        // key.
        this.loadBackgroundIds();
        // specialIndex counts control keys already placed, so the bottom row starts after them;
        // charIndex is the position among non-blank characters and becomes each key's code;
        // bufferIndex walks layoutBuffer, blanks included.
        int specialIndex = 0;
        int charIndex = 0;
        int bufferIndex = 0;
        int row = 0;
        while (row < 4) {
            // PIN keypads have only three character rows.
            if (this.keypadType == 4 && row == 3) {
                break;
            }
            final LinearLayout linearLayout = (LinearLayout)this.findViewById(this.resources.getIdentifier(KeypadViewPopover.rowLayoutIds[row], h.I(""), this.packageName));
            int column = 0;
            // column counts every slot, blanks included, so blanks push characters along a row
            // rather than replacing them.
            while (column < keysPerRow) {
                // New params per slot because setKeyMargins writes into them and each view keeps
                // its own instance.
                final LinearLayout.LayoutParams controlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                final LinearLayout.LayoutParams keyParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                this.setKeyMargins(controlParams, keyParams, column, row);
                if (row == 3) {
                    // Row 3, column 0: a control key using keyLayoutDefault[0]'s code is added
                    // before this slot's character; its image suffix depends on the type and, for
                    // types 6 and 8, on uppercase.
                    if (column == 0) {
                        if (this.keypadType == 6 || this.keypadType == 8) {
                            if (this.uppercase) {
                                imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_SPECIAL]).append(ResStrings.decode("")).toString();
                            }
                            else {
                                imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_SPECIAL]).append("").toString();
                            }
                        }
                        else {
                            imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_SPECIAL]).append(h.I("")).toString();
                        }
                        final KeyItem keyItem = new KeyItem(this.context, keyLayoutDefault[0][1]);
                        final Rect imageSize = this.applyKeyImage(keyItem, imageName, new StringBuilder().insert(0, imageName).append(ResStrings.decode("")).toString());
                        keyItem.setOnClickListener(this);
                        // Control key widths are snapped to the nearest character key edge (see
                        // snapToKeyEdge) so wide keys line up with the grid.
                        controlParams.width = this.snapToKeyEdge(Math.round(imageSize.right * this.scaleRate));
                        controlParams.height = Math.round(imageSize.bottom * this.scaleRate);
                        keyItem.setLayoutParams(controlParams);
                        keyItem.setFocusable(false);
                        if (this.keypadType == 6 || this.keypadType == 8) {
                            keyItem.setContentDescription(h.I(""));
                        }
                        else {
                            keyItem.setContentDescription(ResStrings.decode(""));
                        }
                        linearLayout.addView(keyItem);
                        if (this.muteSound) {
                            keyItem.setSoundEffectsEnabled(false);
                        }
                        ++specialIndex;
                        // Stored so KeyInfoAddList can shift row 3 hit rectangles past this key.
                        this.lastKeyWidth = Math.round((imageSize.right - imageSize.left) * this.scaleRate);
                    }
                    // Row 3, column 8: a second control key from keyLayoutDefault[1] ends the row;
                    // the break skips the character slot, so at most eight slots of row 3 hold
                    // characters or blanks.
                    if (column == 8) {
                        imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_SPECIAL]).append(keyLayoutDefault[1][0]).toString();
                        final KeyItem keyItem = new KeyItem(this.context, keyLayoutDefault[1][1]);
                        final Rect imageSize = this.applyKeyImage(keyItem, imageName, new StringBuilder().insert(0, imageName).append(h.I("")).toString());
                        keyItem.setOnClickListener(this);
                        controlParams.width = this.snapToKeyEdge(Math.round(imageSize.right * this.scaleRate));
                        controlParams.height = Math.round(imageSize.bottom * this.scaleRate);
                        keyItem.setLayoutParams(controlParams);
                        keyItem.setFocusable(false);
                        if (this.useDescriptions) {
                            keyItem.setContentDescription(ResStrings.decode(""));
                        }
                        else {
                            keyItem.setContentDescription(h.I(""));
                        }
                        linearLayout.addView(keyItem);
                        if (this.muteSound) {
                            keyItem.setSoundEffectsEnabled(false);
                        }
                        ++specialIndex;
                        break;
                    }
                }
                // Stops the row once layoutBuffer is used up; later rows then get no character
                // keys.
                if (bufferIndex >= this.layoutBuffer.length()) {
                    break;
                }
                final char layoutChar = this.layoutBuffer.charAt(bufferIndex);
                ++bufferIndex;
                // A blank becomes a KEY_EMPTY key with no click listener and is not registered in
                // keyInfoMap, so touching it sends nothing and hit-tests over it return null.
                if (layoutChar == ' ') {
                    final KeyItem blankKey = new KeyItem(this.context, KeypadViewPopover.KEY_EMPTY);
                    if (this.keypadType == 4) {
                        imageName = KeypadViewPopover.spaceImageName;
                    }
                    else {
                        imageName = KeypadViewPopover.blankImageName;
                    }
                    final Rect imageSize = this.applyKeyImage(blankKey, imageName, imageName);
                    blankKey.setOnTouchListener(this);
                    keyParams.width = this.snapToKeyEdge(Math.round(imageSize.right * this.scaleRate));
                    keyParams.height = Math.round(imageSize.bottom * this.scaleRate);
                    blankKey.setLayoutParams(keyParams);
                    if (this.useDescriptions) {
                        blankKey.setContentDescription("");
                    }
                    else {
                        blankKey.setContentDescription("");
                    }
                    linearLayout.addView(blankKey);
                }
                else {
                    // Stops the row once all length characters are placed, even if blanks remain
                    // in the buffer.
                    if (length <= charIndex) {
                        break;
                    }
                    final char keyChar = (char)TransKeyCipher.DEC_WORD(layoutChar);
                    // Letters index their image by alphabet position, e.g. 'c' gives 99 - 97 = 2
                    // after the lowercase prefix; digits and other characters index by charIndex,
                    // the key's position in the layout, not by their value.
                    if (Character.isLowerCase(keyChar)) {
                        imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_LOWER]).append(keyChar - 97).toString();
                    }
                    else if (Character.isUpperCase(keyChar)) {
                        imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_UPPER]).append(keyChar - 65).toString();
                    }
                    else if (Character.isDigit(keyChar)) {
                        if (this.keypadType == 4) {
                            imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_PIN_DIGIT]).append(charIndex).toString();
                        }
                        else {
                            imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_DIGIT]).append(charIndex).toString();
                        }
                    }
                    else if (!Character.isSpace(keyChar)) {
                        // Other characters at positions 10–20 use the digit image set under their
                        // position; from 21 on they use the symbol set at charIndex - 11, so
                        // position 25 maps to symbol image 14; below 10 the position is used
                        // unchanged.
                        if (charIndex >= 10 && charIndex < 21) {
                            imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_DIGIT]).append(charIndex).toString();
                        }
                        else {
                            final int symbolIndex = charIndex >= 21 ? charIndex - 11 : charIndex;
                            imageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_SYMBOL]).append(symbolIndex).toString();
                        }
                    }
                    // The key's code is its layout position charIndex, non-negative and so
                    // distinct from every KEY_ constant.
                    final KeyItem charKey = new KeyItem(this.context, charIndex);
                    if (this.useDescriptions) {
                        charKey.setContentDescription(this.translateLabel(String.valueOf(keyChar)));
                    }
                    else {
                        charKey.setContentDescription(ResStrings.decode(""));
                    }
                    // On type 9 a special character becomes an inert blank: it gets the blank
                    // image, is counted in rowKeyCounts by its code range, and its code becomes
                    // KEY_EMPTY, so touch highlighting treats it like a blank.
                    if (!this.isSpecialChar(keyChar)) {
                        charKey.setClickable(true);
                        charKey.setOnTouchListener(this);
                        charKey.setOnClickListener(this);
                    }
                    else {
                        imageName = KeypadViewPopover.blankImageName;
                        if (charKey.keyCode <= 8) {
                            this.rowKeyCounts[0]++;
                        }
                        else if (charKey.keyCode <= 18) {
                            this.rowKeyCounts[1]++;
                        }
                        else if (charKey.keyCode <= 27) {
                            this.rowKeyCounts[2]++;
                        }
                        else if (charKey.keyCode <= 31) {
                            this.rowKeyCounts[3]++;
                        }
                        charKey.keyCode = KeypadViewPopover.KEY_EMPTY;
                    }
                    final Rect imageSize = this.applyKeyImage(charKey, imageName, new StringBuilder().insert(0, imageName).append(h.I("")).toString());
                    // Character keys keep their scaled image width without snapping, unlike
                    // control keys.
                    keyParams.width = Math.round(imageSize.right * this.scaleRate);
                    keyParams.height = Math.round(imageSize.bottom * this.scaleRate);
                    charKey.setLayoutParams(keyParams);
                    charKey.setFocusable(false);
                    linearLayout.addView(charKey);
                    ++charIndex;
                    // Registers the key's rectangle, keyed by its character, for hit-testing in
                    // onInterceptTouchEvent.
                    this.KeyInfoAddList(charKey, keyChar, imageName, row, column);
                    if (this.muteSound) {
                        charKey.setSoundEffectsEnabled(false);
                    }
                }
                ++column;
            }
            ++row;
        }
        // Bottom row container; its control keys come from bottomLayout, starting after those
        // already placed in row 3.
        final LinearLayout bottomRow = (LinearLayout)this.findViewById(this.resources.getIdentifier(KeypadViewPopover.rowLayoutIds[4], ResStrings.decode(""), this.packageName));
        int bottomCount = 0;
        for (; specialIndex < bottomLayout.length; ++specialIndex) {
            // An entry with code KEY_SPECIAL (-10) is skipped and the entry after it is used
            // instead.
            if (bottomLayout[specialIndex][1] == -10) {
                ++specialIndex;
            }
            final LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomParams.topMargin = this.keyGap;
            bottomParams.bottomMargin = this.keyGap;
            // The first bottom key starts at the edge margin and the last also gets it on its
            // right; the others take the PIN or standard gap.
            if (bottomCount == 0) {
                ++bottomCount;
                bottomParams.leftMargin = this.edgeMargin;
                bottomParams.rightMargin = 0;
            }
            else {
                if (this.keypadType == 4) {
                    bottomParams.leftMargin = this.pinKeyGap;
                    bottomParams.rightMargin = 0;
                }
                else {
                    bottomParams.leftMargin = this.keyGapStandard;
                    bottomParams.rightMargin = 0;
                }
                ++bottomCount;
            }
            String bottomImageName;
            // PIN bottom keys use the arrow prefix and others the special prefix, each followed by
            // the entry's image suffix.
            if (this.keypadType == 4) {
                bottomImageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_ARROW]).append(bottomLayout[specialIndex][0]).toString();
            }
            else {
                bottomImageName = new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_SPECIAL]).append(bottomLayout[specialIndex][0]).toString();
            }
            final KeyItem bottomKey = new KeyItem(this.context, bottomLayout[specialIndex][1]);
            // For a fixed set of bottom key images, keyLabelStyle 1–7 appends a style suffix to
            // the image name; any other value keeps the plain image.
            if (bottomImageName.equals(h.I(""))
                    || bottomImageName.equals(ResStrings.decode(""))
                    || bottomImageName.equals(h.I(""))
                    || bottomImageName.equals(ResStrings.decode(""))
                    || bottomImageName.equals(h.I(""))
                    || bottomImageName.equals(ResStrings.decode(""))
                    || bottomImageName.equals(h.I(""))
                    || bottomImageName.equals(ResStrings.decode(""))
                    || bottomImageName.equals(h.I(""))
                    || bottomImageName.equals(ResStrings.decode(""))) {
                switch (this.keyLabelStyle) {
                    case 1: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(h.I("")).toString();
                        break;
                    }
                    case 2: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(ResStrings.decode("")).toString();
                        break;
                    }
                    case 3: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(h.I("")).toString();
                        break;
                    }
                    case 4: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(h.I("")).toString();
                        break;
                    }
                    case 5: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(h.I("")).toString();
                        break;
                    }
                    case 6: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(ResStrings.decode("")).toString();
                        break;
                    }
                    case 7: {
                        bottomImageName = new StringBuilder().insert(0, bottomImageName).append(ResStrings.decode("")).toString();
                        break;
                    }
                    default:
                        break;
                }
            }
            // applyKeyImage receives the image name and a pressed variant built by appending a
            // suffix to it.
            final Rect imageSize = this.applyKeyImage(bottomKey, bottomImageName, new StringBuilder().insert(0, bottomImageName).append(ResStrings.decode("")).toString());
            bottomKey.setOnClickListener(this);
            if (specialIndex == bottomLayout.length - 1) {
                bottomParams.rightMargin = this.edgeMargin;
            }
            bottomParams.width = this.snapToKeyEdge(Math.round(imageSize.right * this.scaleRate));
            bottomParams.height = Math.round(imageSize.bottom * this.scaleRate);
            bottomKey.setLayoutParams(bottomParams);
            bottomKey.setFocusable(false);
            // Descriptions are chosen by key code: shift, backspace, close, enter, special and
            // clear each have a fixed one.
            if (bottomKey.keyCode == -1) {
                bottomKey.setContentDescription(h.I(""));
            }
            else if (bottomKey.keyCode == -2) {
                bottomKey.setContentDescription(ResStrings.decode(""));
            }
            else if (bottomKey.keyCode == -3) {
                bottomKey.setContentDescription(h.I(""));
            }
            else if (bottomKey.keyCode == -5) {
                bottomKey.setContentDescription(ResStrings.decode(""));
            }
            else if (bottomKey.keyCode == -10) {
                bottomKey.setContentDescription(h.I(""));
            }
            else if (bottomKey.keyCode == -8) {
                bottomKey.setContentDescription(ResStrings.decode(""));
            }
            // With useDescriptions only the space key gets one more description; without it every
            // other code gets a generic one.
            if (this.useDescriptions) {
                if (bottomKey.keyCode == -4) {
                    bottomKey.setContentDescription(h.I(""));
                }
            }
            else if (bottomKey.keyCode != -1 && bottomKey.keyCode != -2 && bottomKey.keyCode != -3 && bottomKey.keyCode != -5 && bottomKey.keyCode != -10 && bottomKey.keyCode != -8) {
                bottomKey.setContentDescription(h.I(""));
            }
            bottomRow.addView(bottomKey);
            // Clear keys (code -8) are made long-clickable.
            if (bottomLayout[specialIndex][1] == -8) {
                bottomKey.setLongClickable(true);
            }
            if (this.muteSound) {
                bottomKey.setSoundEffectsEnabled(false);
            }
        }
    }
    
    /**
     * Reads display metrics and derives the scaling used by every key. scaleRate makes keysPerRow
     * digit images plus their gaps fit into keypadWidth minus 20*scale and two edge margins; e.g.
     * keypadWidth 1080, scale 3, digit image 60 wide, 11 keys gives (1080 - 60 - 8) / (660 + 40) =
     * 1012 / 700 ≈ 1.446. Returns screenWidth.
     */
    protected int DetectResolution() {
        this.displayInfo = new ResStrings();
        this.displayInfo.init(this.context);
        this.displayInfo.refresh();
        this.displayHeight = this.displayInfo.getDisplayHeight();
        this.screenWidth = this.displayInfo.getScreenWidth();
        this.density = this.displayInfo.getDensity();
        this.scale = this.displayInfo.getScale();
        // Screen width relative to a 480 or 800 reference, e.g. 1080 / 480 = 2.25; a densityBucket
        // above 6 forces 1.0.
        if (this.displayInfo.usesWidthReference()) {
            this.editCharScaleRate = this.screenWidth / 480.0f;
        }
        else {
            this.editCharScaleRate = this.screenWidth / 800.0f;
        }
        if (this.displayInfo.densityBucket > 6) {
            this.editCharScaleRate = 1.0f;
        }
        int keysPerRow = 11;
        if (this.keypadType == 4) {
            keysPerRow = 4;
        }
        this.keyGapHorizontal = (int)(4 * this.scale / 1.5f);
        this.edgeMargin = 4;
        // A keypadWidth of 0, or one wider than the screen, falls back to the full screen width.
        if (this.keypadWidth == 0 || this.keypadWidth > this.screenWidth) {
            this.keypadWidth = this.screenWidth;
        }
        // The divisor of scaleRate counts this unscaled 4-pixel gap at each key boundary.
        this.keyGapHorizontal = 4;
        int digitImageId;
        if (this.keypadType == 4) {
            digitImageId = this.resources.getIdentifier(new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_PIN_DIGIT]).append(ResStrings.decode("")).toString(), h.I(""), this.packageName);
        }
        else {
            digitImageId = this.resources.getIdentifier(new StringBuilder().insert(0, KeypadViewPopover.imagePrefixes[KeypadViewPopover.PREFIX_DIGIT]).append(ResStrings.decode("")).toString(), h.I(""), this.packageName);
        }
        // The digit image's width is the unit every key size is scaled from.
        final int intrinsicWidth = this.resources.getDrawable(digitImageId).getIntrinsicWidth();
        this.scaleRate = (this.keypadWidth - this.scale * 10.0f * 2.0f - this.edgeMargin * 2) / (intrinsicWidth * keysPerRow + this.keyGapHorizontal * (keysPerRow - 1));
        // All gaps become defaultSpacing scaled and rounded, e.g. round(4 * 1.446) = 6.
        final int gap = Math.round(this.defaultSpacing * this.scaleRate);
        this.keyGap = gap;
        this.keyGapStandard = gap;
        this.pinKeyGap = gap;
        this.keyGapHorizontal = gap;
        // keyPositions maps n to round(gap*(n-1) + keyWidth*n); with keyWidth round(60 * 1.446) =
        // 87 and gap 6 the edges are 87, 180, 273 and so on.
        final int keyWidth = Math.round(intrinsicWidth * this.scaleRate);
        this.keyPositions = new HashMap<Integer, Integer>();
        // Right edge of each key slot, used to snap control key widths
        for (int i = 0; i < keysPerRow; ++i) {
            this.keyPositions.put(i + 1, Math.round(this.keyGapHorizontal * i + keyWidth * (i + 1)));
        }
        return this.screenWidth;
    }
    
    /**
     * Decodes a bitmap resource, copies it into a new bitmap with 12-pixel rounded corners and
     * wraps the copy; the decoded source can be recycled because only the copy is kept.
     */
    public static Drawable loadRoundedDrawable(final Resources resources, final int resId) {
        final Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        final Bitmap rounded = roundCorners(bitmap, 12.0f);
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, rounded);
        bitmap.recycle();
        return bitmapDrawable;
    }
    
    /**
     * Sets a character key's background for pressed or released; keys with negative codes are left
     * unchanged, and null is ignored so callers can pass an absent highlightedKey. Released keys
     * use the PIN background on type 4, keyBgNormal for positions below 10 on types other than 9,
     * and keyBgWide otherwise.
     */
    private void setKeyBackground(final KeyItem keyItem, final boolean pressed) {
        if (keyItem == null) {
            return;
        }
        if (keyItem.keyCode >= 0) {
            if (pressed) {
                if (this.keypadType == 4) {
                    keyItem.setBackgroundResource(this.keyBgPinPressed);
                }
                else {
                    keyItem.setBackgroundResource(this.keyBgPressed);
                }
            }
            else if (this.keypadType == 4) {
                keyItem.setBackgroundResource(this.keyBgPin);
            }
            else if (this.keypadType != 9 && keyItem.keyCode < 10) {
                keyItem.setBackgroundResource(this.keyBgNormal);
            }
            else {
                keyItem.setBackgroundResource(this.keyBgWide);
            }
        }
    }
    
    /**
     * Returns a new ARGB_8888 bitmap of the same size: an opaque rounded rectangle of the given
     * radius is drawn first, then the source with SRC_IN, so source pixels survive only inside
     * that shape and the corners stay transparent. The input bitmap is not modified.
     */
    public static Bitmap roundCorners(final Bitmap bitmap, final float radius) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
    
    /**
     * Looks up the five background drawables by name; getIdentifier returns 0 for a name with no
     * resource.
     */
    private void loadBackgroundIds() {
        this.keyBgNormal = this.resources.getIdentifier(h.I(""), ResStrings.decode(""), this.packageName);
        this.keyBgWide = this.resources.getIdentifier(h.I(""), ResStrings.decode(""), this.packageName);
        this.keyBgPressed = this.resources.getIdentifier(h.I(""), ResStrings.decode(""), this.packageName);
        this.keyBgPin = this.resources.getIdentifier(h.I(""), ResStrings.decode(""), this.packageName);
        this.keyBgPinPressed = this.resources.getIdentifier(h.I(""), ResStrings.decode(""), this.packageName);
    }
    
    /**
     * Rounds a width to a character key edge. It finds the first edge at or above width and
     * returns whichever of it and the previous edge is closer, ties going to the previous one;
     * below the first edge it returns the first edge. Only edges 1 to size-1 are scanned; wider
     * values, and any width before keyPositions exists, come back unchanged. With edges 87, 180,
     * 273: 130 gives 87 (43 vs 50) and 140 gives 180.
     */
    private int snapToKeyEdge(final int width) {
        if (this.keyPositions == null) {
            return width;
        }
        for (int i = 1; i < this.keyPositions.size(); ++i) {
            if (this.keyPositions.get(i) != null && this.keyPositions.get(i) >= width) {
                if (i == 1) {
                    return this.keyPositions.get(i);
                }
                if (this.keyPositions.get(i) - width < width - this.keyPositions.get(i - 1)) {
                    return this.keyPositions.get(i);
                }
                return this.keyPositions.get(i - 1);
            }
        }
        return width;
    }
    
    public int getKeypadType() {
        return this.keypadType;
    }
    
    /**
     * Used in layoutMode 1, where touches are not intercepted: a StateListDrawable lets the
     * platform's pressed state swap the normal and pressed backgrounds, with the same normal, wide
     * and PIN choices as setKeyBackground.
     */
    private void applyPressedDrawable(final KeyItem keyItem) {
        if (keyItem == null) {
            return;
        }
        if (keyItem.keyCode >= 0) {
            if (this.keypadType == 4) {
                final Drawable normalDrawable = this.resources.getDrawable(this.keyBgPin);
                final Drawable pressedDrawable = this.resources.getDrawable(this.keyBgPinPressed);
                final StateListDrawable backgroundDrawable = new StateListDrawable();
                backgroundDrawable.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);
                backgroundDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
                keyItem.setBackgroundDrawable(backgroundDrawable);
            }
            else {
                int backgroundId;
                if (this.keypadType != 9 && keyItem.keyCode < 10) {
                    backgroundId = this.keyBgNormal;
                }
                else {
                    backgroundId = this.keyBgWide;
                }
                final Drawable normalDrawable = this.resources.getDrawable(backgroundId);
                final Drawable pressedDrawable = this.resources.getDrawable(this.keyBgPressed);
                final StateListDrawable backgroundDrawable = new StateListDrawable();
                backgroundDrawable.addState(new int[] { -android.R.attr.state_pressed }, normalDrawable);
                backgroundDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
                keyItem.setBackgroundDrawable(backgroundDrawable);
            }
        }
    }
    
    /**
     * Maps a key's character to its spoken content description by comparing it against a fixed
     * list; a character not in the list is returned unchanged.
     */
    private String translateLabel(final String label) {
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        if (label.equals(ResStrings.decode(""))) {
            return h.I("");
        }
        return label.equals(ResStrings.decode("")) ? h.I("") : label;
    }
    
    /**
     * Outside layoutMode 1 this runs when a touch begins and ends on the same key without sliding,
     * because onInterceptTouchEvent then returns false and lets the key handle it. Highlight state
     * is cleared before the listener is told; without a listener, or for a view that is not a
     * KeyItem, nothing happens.
     */
    @Override
    public void onClick(final View view) {
        if (this.keyListener != null && view instanceof KeyItem) {
            final KeyItem keyItem = (KeyItem)view;
            this.setKeyBackground(keyItem, false);
            this.highlightedKey = null;
            this.highlightedState = 0;
            this.selectedState = 0;
            this.keyListener.onKey(keyItem);
        }
    }
    
    /**
     * Computes a character key's on-screen rectangle from its row and column and stores it on the
     * key and in keyInfoMap. The key size is measured once, from the first registered key's image
     * scaled by scaleRate, and assumed for every later key. Left is edgeMargin + column*(width +
     * gap); e.g. width 87, gap 6, edge 4, column 2 gives 4 + 174 + 12 = 190.
     */
    public void KeyInfoAddList(final KeyItem keyItem, final int keyChar, final String imageName, final int row, int column) {
        if (this.keyImageWidth == 0 || this.keyImageHeight == 0) {
            final Rect imageSize = this.getImageSize(imageName);
            this.keyImageWidth = imageSize.right - imageSize.left;
            this.keyImageHeight = imageSize.bottom - imageSize.top;
            this.keyImageWidth = Math.round(this.keyImageWidth * this.scaleRate);
            this.keyImageHeight = Math.round(this.keyImageHeight * this.scaleRate);
        }
        // Row 3 opens with a control key, so its character columns shift one slot right, or two
        // when that key is wider than 1.5 key widths; e.g. lastKeyWidth 180 against 87 * 1.5 =
        // 130.5 shifts by two.
        if (row == 3) {
            ++column;
            if (this.lastKeyWidth > this.keyImageWidth * 1.5f) {
                ++column;
            }
        }
        int left;
        if (this.keypadType == 4) {
            left = this.edgeMargin + this.keyImageWidth * column + this.pinKeyGap * column;
        }
        else {
            left = this.edgeMargin + this.keyImageWidth * column + this.keyGapHorizontal * column;
        }
        // Adds topOffset, one gap, the heights and gaps of earlier rows and topPadding for each
        // row up to this one, matching the per-row top margins set in setKeyMargins;
        // extraTopMargin is added once below.
        int top = this.topOffset + this.keyGap + this.keyImageHeight * row + this.keyGap * row + this.topPadding * (row + 1);
        if (row > 3) {
            top += this.bottomOffset;
        }
        keyItem.setInfo(keyChar, left, top + this.extraTopMargin, this.keyImageWidth, this.keyImageHeight, row, column, imageName);
        // A repeated character replaces the earlier key's entry, so only the last key with that
        // character can be hit-tested.
        this.keyInfoMap.put(new Integer(keyChar), keyItem);
    }
    
    /**
     * Tracks touches for the whole keypad outside layoutMode 1. DOWN and MOVE highlight the key
     * under the finger; UP either lets the touched key take a normal click (same key, no slide)
     * or, after a slide, sends the key under the finger straight to keyListener.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent event) {
        if (this.layoutMode == 1) {
            return super.onInterceptTouchEvent(event);
        }
        this.touchX = (int)event.getX();
        this.touchY = (int)event.getY();
        final KeyItem currentKey = this.GetCurrentKeyInfo(this.touchX, this.touchY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture records its starting key and clears the slide flag.
                this.pressedKey = currentKey;
                this.touchMoved = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // After a slide, the key where the finger lifts is sent to the listener, or the
                // highlight is cleared if it lifted outside every registered key.
                if (currentKey != this.pressedKey || this.touchMoved) {
                    this.touchX = (int)event.getX();
                    this.touchY = (int)event.getY();
                    final KeyItem releasedKey = this.GetCurrentKeyInfo(this.touchX, this.touchY);
                    if (releasedKey != null) {
                        this.keyListener.onKey(releasedKey);
                        this.setKeyBackground(releasedKey, false);
                        this.highlightedKey = null;
                    }
                    else {
                        this.setKeyBackground(this.highlightedKey, false);
                        this.highlightedKey = null;
                    }
                    this.highlightedState = 0;
                    this.selectedState = 0;
                    return super.onInterceptTouchEvent(event);
                }
                // Same key and no slide: returning false passes UP to the key itself, whose
                // onClick reports it.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            default: {
                return super.onInterceptTouchEvent(event);
            }
        }
        // Any change of key during the gesture marks it as a slide, even if the finger returns to
        // the starting key.
        if (this.pressedKey != currentKey) {
            this.touchMoved = true;
        }
        // Over a KEY_EMPTY key the old highlight is cleared and nothing new is highlighted.
        if (currentKey != null && currentKey.keyCode == KeypadViewPopover.KEY_EMPTY) {
            this.setKeyBackground(this.highlightedKey, false);
            return false;
        }
        if (currentKey != null) {
            // keyId shows whether the finger entered a different key, so backgrounds change only
            // when it does.
            this.selectedState = currentKey.keyId;
            if (this.highlightedState != this.selectedState) {
                this.highlightedState = this.selectedState;
                this.setKeyBackground(this.highlightedKey, false);
                this.setKeyBackground(currentKey, true);
                this.highlightedKey = currentKey;
            }
        }
        else {
            this.highlightedState = 0;
            this.selectedState = 0;
            this.setKeyBackground(this.highlightedKey, false);
            this.highlightedKey = null;
        }
        return super.onInterceptTouchEvent(event);
    }
    
    /**
     * Linear hit-test over keyInfoMap using each key's stored bounds, inclusive on every edge;
     * returns the first match in HashMap iteration order, or null when no registered key contains
     * the point.
     */
    public KeyItem GetCurrentKeyInfo(final int x, final int y) {
        for (final Map.Entry<Integer, Object> entry : this.keyInfoMap.entrySet()) {
            final KeyItem keyItem = (KeyItem)entry.getValue();
            if (x >= keyItem.keyLeft && x <= keyItem.keyRight && y >= keyItem.keyTop && y <= keyItem.keyBottom) {
                return keyItem;
            }
        }
        return null;
    }
    
    /**
     * Returning false leaves the event unconsumed, so clicks and interception proceed as usual.
     */
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return false;
    }
    
    /**
     * Until a listener is set, onClick ignores clicks.
     */
    public void setKeypadActionListener(final IKeypadActionListener keyListener) {
        this.keyListener = keyListener;
    }
    
    /**
     * Applies a key's images and returns the image's unscaled size, which callers multiply by
     * scaleRate. Character keys show the image in front of a managed background; blanks, control
     * keys and KEY_EMPTY keys get it as a StateListDrawable background with a pressed variant,
     * left out for the code -2 key when cancelHidden is set. The blank image serves as its own
     * pressed image.
     */
    private Rect applyKeyImage(final KeyItem keyItem, final String imageName, final String pressedImageName) {
        String pressedName = pressedImageName;
        if (imageName.equals(KeypadViewPopover.blankImageName)) {
            pressedName = imageName;
        }
        final int identifier = this.resources.getIdentifier(imageName, ResStrings.decode(""), this.packageName);
        final Drawable drawable = this.resources.getDrawable(identifier);
        if (drawable == null) {
            return null;
        }
        if (keyItem.keyCode >= 0 && !imageName.equals(KeypadViewPopover.blankImageName)) {
            if (this.layoutMode == 1) {
                this.applyPressedDrawable(keyItem);
            }
            else {
                this.setKeyBackground(keyItem, false);
            }
            keyItem.setImageDrawable(drawable);
        }
        else {
            final StateListDrawable backgroundDrawable = new StateListDrawable();
            final Drawable pressedDrawable = this.resources.getDrawable(this.resources.getIdentifier(pressedName, h.I(""), this.packageName));
            if (drawable != null) {
                backgroundDrawable.addState(new int[] { -android.R.attr.state_pressed }, drawable);
            }
            if ((!this.cancelHidden || keyItem.keyCode != -2) && pressedDrawable != null) {
                backgroundDrawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
            }
            keyItem.setBackgroundDrawable(backgroundDrawable);
        }
        return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
    
    /**
     * True only on type 9 keypads when c appears in specialChars; every other type treats no
     * character as special.
     */
    private Boolean isSpecialChar(final char c) {
        Boolean result = false;
        if (this.specialChars == null) {
            return result;
        }
        if (this.keypadType != 9) {
            return result;
        }
        if (this.specialChars.contains(Character.toString(c))) {
            result = true;
        }
        return result;
    }
    
    /**
     * Finds the first bottom-row key with code KEY_SPACE (-4), or null; every child of that row is
     * cast to KeyItem.
     */
    protected KeyItem getSpaceKey() {
        final LinearLayout linearLayout = (LinearLayout)this.findViewById(this.resources.getIdentifier(KeypadViewPopover.rowLayoutIds[4], ResStrings.decode(""), this.packageName));
        for (int childCount = linearLayout.getChildCount(), i = 0; i < childCount; ++i) {
            final KeyItem keyItem = (KeyItem)linearLayout.getChildAt(i);
            if (keyItem.keyCode == -4) {
                return keyItem;
            }
        }
        return null;
    }
    
    /**
     * Factor from DetectResolution mapping image pixels to screen pixels.
     */
    public float getScaleRate() {
        return this.scaleRate;
    }
    
    /**
     * Returns the intrinsic size of a named drawable, or null when the name resolves to no
     * resource or drawable.
     */
    public Rect getImageSize(final String imageName) {
        final int identifier = this.resources.getIdentifier(imageName, h.I(""), this.getContext().getPackageName());
        if (identifier == 0) {
            return null;
        }
        final Drawable drawable = this.resources.getDrawable(identifier);
        if (drawable == null) {
            return null;
        }
        final Rect rect = new Rect();
        rect.left = 0;
        rect.right = drawable.getIntrinsicWidth();
        rect.top = 0;
        rect.bottom = drawable.getIntrinsicHeight();
        return rect;
    }
    
    /**
     * False once createKeyboardLayOut has refused to build keys because KeypadView.supportState
     * was not 2.
     */
    public boolean isSupported() {
        return this.supported;
    }
    
    /**
     * Value set in DetectResolution from the screen width and densityBucket.
     */
    public float getEditCharScaleRate() {
        return this.editCharScaleRate;
    }
}
