/*
 * Shows a modal dialog with an on-screen keypad for secret input, and turns each character or
 * space key into an encrypted 16-byte block instead of keeping the typed character. A caller first
 * runs init(Intent), which builds the KeypadConfig and TransKeyCipher from the extras, and then
 * opens the dialog with showKeypad. onCreate and onStart inflate the layout, build a
 * KeypadViewDialog and route its key events back into onKey. Each accepted key appends a cipher
 * block to settings.cipherData, a random printable char to settings.dummyData and a view to the
 * input row. Completion packs ciphertext, HMACs and the key into an Intent for
 * ITransKeyActionListener.done; cancel, back and license failures report through cancel.
 */
package com.quarira.transkey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.diagnostics.DebugLog;
import com.quarira.transkey.crypto.HashUtil;
import com.quarira.transkey.kdf.KeyDerivation;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

/**
 * Serves as its own click listener for the clear button and as the IKeypadActionListener of every
 * KeypadViewDialog it builds, so key presses arrive in onKey. init(Intent) must run before the
 * first show, because onCreate, onStart and ClearAllData all read settings and cipher without null
 * checks.
 */
public class TransKeyDialog extends Dialog implements View.OnClickListener, IKeypadActionListener {

    /**
     * Attached in onCreate to the cancel and complete navigation buttons respectively; the
     * constructor creates both, so they already exist when the layout is bound.
     */
    private View.OnClickListener firstClickListener;
    private View.OnClickListener secondClickListener;

    /**
     * Scaled density, which includes the user's font scale; it turns the dp margins from the
     * intent and the 3 dp gap between text characters into pixels.
     */
    private float density;

    /**
     * Keypad type passed to the last showKeypad call. onCreate picks the layout from it (type 4
     * has its own layout), and onStart builds the first keypad of this type.
     */
    int requestedKeypadType;

    /**
     * Horizontal row holding one view per entered character, plus the cursor pair when showCursor
     * is on; deleteChar and addMaskedChar work on its last child.
     */
    private LinearLayout inputLayout;

    private EditText editText;

    private FrameLayout keypadContainer;

    /**
     * Current keypad view. showKeypadOfType replaces it with a new instance on each type switch,
     * and onKey and switchKeypad branch on its keypadType.
     */
    private KeypadViewDialog keypadDialog;

    int inputCount;

    private final String className = getClass().getSimpleName();
    private static final String TAG = "TransKeyCtrl";

    ITransKeyActionListener actionListener;
    ITransKeyActionListenerEx exActionListener;
    ITransKeyCallbackListener callbackListener;
    TransKeyDialogListener dialogListener;

    private HorizontalScrollView scrollView;

    private float defaultTextSize;

    private Handler handler = new Handler();

    /**
     * Drawable name for the masked-character image. It is used for hidden characters, at once for
     * inputType 3, and for the invisible spacer placed beside the cursor.
     */
    static String maskDrawableName = "transkey_input_password";

    /**
     * Name prefixes that addEditChars joins with an index to find a character image: slot 0 for
     * lowercase letters, 1 for uppercase, 2 for digits and symbol indexes 10 to 20, and 3 for the
     * remaining symbols.
     */
    static String[] drawablePrefixes = { ResStrings.decode(""), KeyDerivation.decode(""), ResStrings.decode(""), KeyDerivation.decode(""), ResStrings.decode("") };

    /**
     * Overwritten by readIntentExtras from the mTK_use_dummy_string extra. Because it is static,
     * the value is shared by every dialog instance.
     */
    protected static String dummyString = "";

    /**
     * Posted hideTimerDelay seconds after a visible character is added. Every add, delete, clear
     * and finish removes any pending post first, so at most one is queued and it belongs to the
     * latest character.
     */
    private Runnable hideRunnable = new HideCharRunnable(this);

    private Context context;

    /**
     * Holds the session's secure key and does the per-block encryption and decryption.
     * readIntentExtras creates it, so getSecureKey and setSecureKey need init to have run first.
     */
    private TransKeyCipher cipher;

    String reservedText;
    String reservedLabel;
    String reservedMessage;

    /**
     * Per-session state built from the intent: limits, display options and the running input
     * (cipherData, dataLength, dummyData). ClearAllData resets the input part.
     */
    private KeypadConfig settings;

    private SoundPool soundPool;

    /**
     * Stays 0 when sound is off or the sound resource is missing, and playClickSound plays nothing
     * while it is 0.
     */
    private int clickSoundId;

    /**
     * Horizontal keypad margin in pixels, copied from settings.horizontalMargin and passed to
     * every keypad except type 4.
     */
    int keypadHorizontalMargin;

    /**
     * Reused for the max-length message, so repeated overflows update one toast instead of
     * stacking new ones; the clear button cancels it.
     */
    Toast toast;

    ImageButton clearButton;

    /**
     * Set to true just before dismissal on complete, cancel, back and finishTransKey. cancelInput
     * clears the input only when it is set, and showKeypad resets it to false after show().
     */
    private boolean finished;

    /**
     * Keypad width in pixels chosen by showKeypad. onStart and every type switch build the keypad
     * at this width, and onStart falls back to it for the container when the keypad reports no
     * width of its own.
     */
    private int keypadViewWidth;

    private final String emptyString = "";

    boolean capsLock;
    boolean useClearButton;
    boolean preventCapture;
    /**
     * Seconds before a shown character is masked. It is multiplied by 1000 when hideRunnable is
     * posted, so the default of 2 gives 2000 ms.
     */
    int hideTimerDelay;
    /**
     * Pushed to Utils.setReArrangeKeypad before each keypad is built, so a change made through
     * setReArrangeKeapad applies from the next keypad switch on.
     */
    boolean reArrangeKeypad;

    private View cancelNaviButton;
    /**
     * onCreate applies this flag to the button's visibility only once. After that,
     * setCancelNaviBtnEnable only toggles the enabled state.
     */
    private boolean cancelNaviBtnEnabled;

    private View completeNaviButton;
    private boolean completeNaviBtnEnabled;

    /**
     * Optional key material from the intent. When it is present and cryptType is 1, the secure key
     * is derived from it through generateKey instead of being taken directly.
     */
    byte[] dataKey;

    Resources resources;
    /**
     * Default keypad widths in dp used by readIntentExtras: 300 for type 4 and 600 for the other
     * types, the same values as the literal caps in showKeypad.
     */
    private final int keypadMaxWidth;
    private final int keypadMinWidth;
    private int dialogKeypadWidth;
    /**
     * When true, bytes 2 to 15 of each plaintext block are filled with random data. When false
     * they stay zero, so equal keys on the same keypad give equal plaintext blocks.
     */
    boolean sameKeyEncrypt;

    /**
     * Base64 X.509 public key from the intent. When it is non-empty, putResultData adds an
     * RSA-wrapped result built by encryptForRsa.
     */
    private String rsaPublicKey;

    /**
     * Title of both alert dialogs, also stored in settings.title. It comes from the intent and may
     * be null.
     */
    private String alertTitle;

    /**
     * Only sets defaults and captures the resources. No views exist until onCreate, and settings
     * and cipher stay null until init is called.
     */
    public TransKeyDialog(Context context) {
        super(context);
        finished = false;
        keypadViewWidth = 0;
        inputCount = 0;
        keypadHorizontalMargin = 0;
        toast = null;
        clearButton = null;
        useClearButton = true;
        hideTimerDelay = 2;
        cancelNaviButton = null;
        cancelNaviBtnEnabled = false;
        completeNaviButton = null;
        completeNaviBtnEnabled = false;
        keypadMaxWidth = 600;
        keypadMinWidth = 300;
        dialogKeypadWidth = 0;
        sameKeyEncrypt = true;
        dataKey = null;
        rsaPublicKey = emptyString;
        alertTitle = emptyString;
        reservedText = null;
        reservedLabel = null;
        reservedMessage = null;
        settings = null;
        reArrangeKeypad = true;
        this.context = context;
        resources = context.getResources();
        // scaledDensity follows the user's font size setting, so dp margins computed with it grow
        // when larger fonts are chosen.
        density = context.getResources().getDisplayMetrics().scaledDensity;
        firstClickListener = new CancelNaviClickListener(this);
        secondClickListener = new CompleteNaviClickListener(this);
    }

    /**
     * Runs on the first show. The layout resource depends on requestedKeypadType, so showKeypad
     * must set that field before show(); type 4 gets a separate layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(resources.getIdentifier(requestedKeypadType == 4 ? KeyDerivation.decode("") : KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));

        int resourceBackground = resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName());
        final View view = findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        // The background resource is looked up by name at runtime. A missing name gives id 0,
        // which leaves the view without a background.
        view.setBackgroundResource(resourceBackground);

        // bindViews must run before initInputViews, which reads editText and fills inputLayout.
        bindViews();

        initInputViews();

        // A missing or empty key, possible when the intent gave no usable key, is replaced with a
        // generated one before any input is encrypted.
        byte[] key = cipher.getSecureKey();
        if (key == null || key.length == 0) {
            cipher.generateSecureKey();
        }

        cancelNaviButton = findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        // Layouts without this button return null here and skip its setup.
        if (cancelNaviButton != null) {
            cancelNaviButton.setEnabled(cancelNaviBtnEnabled);

            // A disabled button is also made invisible, but it still takes up its space in the
            // layout.
            if (!cancelNaviBtnEnabled) {
                cancelNaviButton.setVisibility(View.INVISIBLE);
            } else {
                cancelNaviButton.setVisibility(View.VISIBLE);
            }

            cancelNaviButton.setOnClickListener(firstClickListener);
        }

        completeNaviButton = findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        if (completeNaviButton != null) {
            completeNaviButton.setEnabled(completeNaviBtnEnabled);

            if (!completeNaviBtnEnabled) {
                completeNaviButton.setVisibility(View.INVISIBLE);
            } else {
                completeNaviButton.setVisibility(View.VISIBLE);
            }

            completeNaviButton.setOnClickListener(secondClickListener);
        }

        // With both navigation buttons off, the whole navigation bar is set to GONE, so it takes
        // no space.
        if (!completeNaviBtnEnabled && !cancelNaviBtnEnabled) {
            final RelativeLayout layout = (RelativeLayout) findViewById(resources.getIdentifier(
                    KeyDerivation.decode(""), ResStrings.decode(""), context.getPackageName()));
            // remove navigation area.
            if (layout != null) {
                layout.setVisibility(View.GONE);
            }
        }

        // Languages 1 to 7 each set their own images on the complete and cancel buttons; 0 and any
        // other value keep the images from the layout.
        int language = settings.language;

        switch (language){

            case 1:

                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);
                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);
                }

                break;

            case 2:

                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);
                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);
                }

                break;

            case 3:
                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);

                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);
                }

                break;

            case 4:
                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);

                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);
                }

                break;

            case 5:
                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);

                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);
                }
                break;

            case 6:
                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);

                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);

                }
                break;

            case 7:
                if ( completeNaviButton != null ) {
                    int imgIdFirst = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    completeNaviButton.setBackgroundResource(imgIdFirst);

                }

                if( cancelNaviButton != null) {
                    int imgIdSecond = resources.getIdentifier(KeyDerivation.decode(""),
                            ResStrings.decode(""), context.getPackageName());
                    cancelNaviButton.setBackgroundResource(imgIdSecond);

                }
                break;

            default:
                break;
        }

        int keypadContainerID = resources.getIdentifier(KeyDerivation.decode(""),ResStrings.decode(""),context.getPackageName());

        // Hands the listener the dialog and the keypad container view once all views are bound, so
        // it can adjust them before onStart builds the keypad.
        if (dialogListener != null) {
            dialogListener.onDialogCreated(this, findViewById(keypadContainerID));
        }
    }

    /**
     * Looks up views by resource name, so any missing id leaves its field null. clearButton and
     * keypadContainer are null-checked where they are used, while inputLayout and scrollView are
     * used directly.
     */
    private void bindViews() {

        inputLayout = (LinearLayout) findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        editText = (EditText) findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        scrollView = (HorizontalScrollView) findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        int sourceId = resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName());
        clearButton = (ImageButton) findViewById(sourceId);
        // Clear button setup runs only when the layout defines that id.
        if (sourceId != 0) {
            if ( clearButton != null && useClearButton ) {
                clearButton.setOnClickListener(this);
            }

            if ( !useClearButton ){
                if ( clearButton != null ) {
                    clearButton.setVisibility(View.GONE);
                }
                // Without the clear button, the scroll view gets an 8 dp margin on each side.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();

                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

                layoutParams.setMargins(margin, 0, margin, 0);
            }

        }
        keypadContainer = (FrameLayout) findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
    }

    /**
     * Runs on every show. It wipes any earlier input, builds a fresh keypad of requestedKeypadType
     * and sizes the container around it, so reopening the dialog always starts empty.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (keypadDialog != null) {
            keypadDialog.setVisibility(View.VISIBLE);
        }

        ClearAllData();

        showKeypadOfType(requestedKeypadType, keypadViewWidth);

        // When the keypad reports its own width, the container is that width plus the padding
        // dimension on both sides. For example, a 900 px keypad with 12 px padding gives 924 px.
        // Otherwise the container uses keypadViewWidth.
        if ((int) keypadDialog.getKeypadWidth() > 0) {

            int paddingID = resources.getIdentifier(KeyDerivation.decode(""),
                    ResStrings.decode(""), context.getPackageName());

            int padding = (int) resources.getDimension(paddingID);

            int layoutContainerID = resources.getIdentifier(KeyDerivation.decode(""),
                    ResStrings.decode(""), context.getPackageName());
            View tmpLayout = findViewById(layoutContainerID);

            FrameLayout.LayoutParams lpTmp = new FrameLayout.LayoutParams
                ((int) keypadDialog.getKeypadWidth() + 2 * padding, FrameLayout.LayoutParams.WRAP_CONTENT);

            tmpLayout.setLayoutParams(lpTmp);

        } else {

            int idLayoutContainer = resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName());
            View tmpLayout = findViewById(idLayoutContainer);
            FrameLayout.LayoutParams lpTmp = new FrameLayout.LayoutParams(keypadViewWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            tmpLayout.setLayoutParams(lpTmp);
        }

        TextView title = (TextView) findViewById(resources.getIdentifier(KeyDerivation.decode(""),
                ResStrings.decode(""), context.getPackageName()));
        if (title != null) {
            title.setText(settings.label);
        }

        // The cursor and hint are restored only after the fresh keypad exists, because
        // updateHintAndButtons needs keypadDialog to refresh the space key.
        resumeCursor();

        updateHintAndButtons();
        // If the keypad reports itself as unsupported, the input is cleared again, which also
        // refreshes the hint and buttons.
        if (!keypadDialog.isSupported()) {
            ClearAllData();
        }
    }

    /**
     * Rebuilds settings and the cipher from the intent on every call, which replaces the previous
     * session's state. Out-of-range values are reset to defaults before they are copied into
     * settings.
     */
    @SuppressWarnings("deprecation")
    private void readIntentExtras(Intent intent) {

        settings = new KeypadConfig();

        int cryptType = intent.getIntExtra("mTK_cryptType", 0);
        // Only 0 and 1 are recognised. Any other value acts as 0, which generates a fresh random
        // key.
        if (cryptType != 0 && cryptType != 1) {
            cryptType = 0;
        }

        String algo = intent.getStringExtra("mTK_cryptAlgorithm");
        if ( algo == null ) algo = "SEED";

        cipher = new TransKeyCipher(algo);

        dataKey =  intent.getByteArrayExtra("");

        // With cryptType 1 the key comes from dataKey through generateKey when dataKey is present.
        // Otherwise it comes from the mTK_secureKey extra, or is generated when that extra is
        // absent.
        if (cryptType == 0) {
            cipher.generateSecureKey();
        }
        else {
            byte[] secureKey = null;

            if ( dataKey == null ) {
                secureKey = intent.getByteArrayExtra("mTK_secureKey");

                if ( secureKey != null ) {
                    cipher.setSecureKey(secureKey);
                }
                else {
                    cipher.generateSecureKey();
                }
            }
            else {
                try {
                    secureKey = generateKey(dataKey);
                }catch (Exception e){
                    // Derivation errors are only logged; secureKey stays null and the fallback
                    // below applies.
                    DebugLog.debug(KeyDerivation.decode(""), e.getStackTrace().toString());
                }

                if ( secureKey != null ){
                    cipher.setSecureKey(secureKey);
                }
                else{
                    // This fallback uses the mTK_secureKey extra even when it is absent. A null or
                    // empty key is later replaced by onCreate or showKeypad.
                    secureKey = intent.getByteArrayExtra("mTK_secureKey");
                    cipher.setSecureKey(secureKey);
                }
            }
        }

        int keypadType = intent.getIntExtra("mTK_keypadType", 5);
        int inputType = intent.getIntExtra("mTK_inputType", 0);
        int maxLength = intent.getIntExtra("mTK_maxLength", 16);
        int minLength = intent.getIntExtra("mTK_minLength", 0);
        String inputLabel = intent.getStringExtra("mTK_label");
        boolean disableSymbol = intent.getBooleanExtra("mTK_disableSymbol", false);
        String symbolmsg = intent.getStringExtra("mTK_disableSymbolMessage");
        boolean disableSpace = intent.getBooleanExtra("mTK_disableSpace", false);
        boolean sequencialkey = intent.getBooleanExtra("mTK_sequencialkey",false);
        boolean showCursor = intent.getBooleanExtra("mTK_showCursor", false);
        rsaPublicKey = intent.getStringExtra("mTK_rsa_public_key");
        // A non-positive maxLength falls back to 16 and a negative minLength to 0, so the later
        // length checks always have a positive cap.
        if (maxLength <= 0) {
            maxLength = 16;
        }
        if (minLength < 0) {
            minLength = 0;
        }

        // After this check inputType is 0 to 4. The recurring test "not 0, 2, 3 or 4" throughout
        // the class therefore means inputType 1, the mode that shows text views instead of key
        // images.
        if (inputType != 0 &&
                inputType != 1 &&
                inputType != 2 &&
                inputType != 3 &&
                inputType != 4) {
            inputType = 0;
        }

        if (inputLabel == null) {
            inputLabel = "";
        }

        int commonStringMode = intent.getIntExtra("", 0);
        if (commonStringMode != 1) {
            commonStringMode = 0;
        }

        String hintText = intent.getStringExtra("mTK_setHint");
        int hinttextSize = intent.getIntExtra("mTK_setHintTextSize",0);
        String wrongNumberPopupMessage = intent.getStringExtra("mTK_maxLengthMessage");

        String underMinNumberPopupMessage = intent.getStringExtra("mTK_minLengthMessage");

        // A built-in hint is used when the intent gives none. A hint text size of 0 keeps the
        // layout's size.
        if ( hintText == null ) hintText = "\ubcf4\uc548\uc785\ub825\ud544\ub4dc\uc785\ub2c8\ub2e4.";

        int horizontalMarginDP = intent.getIntExtra("mTK_SetKeypadMargin", 0);
        int topMarginDP = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);
        int highestTopMarginDP = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);

        // Margins arrive in dp and are stored in pixels, truncated toward zero. For example, 10 dp
        // at a scaled density of 2.5 becomes 25 px.
        int horizontalMargin = (int)(horizontalMarginDP * density);
        int topMargin = (int)(topMarginDP * density);
        int skyMargin = (int)(highestTopMarginDP * density);

        int editCharReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 40);
        // Values outside 30 to 100 are reset to 30, not to the default of 40. The rate later
        // shrinks input images and text to (100 - rate) percent, so 40 keeps 60 percent of the
        // size.
        if ( editCharReduceRate < 30 || editCharReduceRate > 100 ) editCharReduceRate = 30;


        boolean checkPlayButtonSound = intent.getBooleanExtra("mTK_PlayResButtonSound",false);

        int buttonEventListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);

        boolean mTK_Extra_Type_UseTalkBack = intent.getBooleanExtra("mTK_UseTalkBack", false);

        boolean mTK_Extra_Type_SupportSpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);

        boolean mTK_Extra_Type_UseShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);

        int languageType = intent.getIntExtra("mTK_Language", 0);

        boolean useClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);

        preventCapture = intent.getBooleanExtra("mTK_Prevent_Capture", false);
        hideTimerDelay  = intent.getIntExtra("mTK_Hide_Timer_Delay", 2);
        // The dialog width extra defaults to 300 for keypad type 4 and to 600 for the other types.
        if ( keypadType == 4 ) {
            dialogKeypadWidth = intent.getIntExtra("mTK_Dialog_Keypad_Width", keypadMinWidth);
        } else {
            dialogKeypadWidth = intent.getIntExtra("mTK_Dialog_Keypad_Width", keypadMaxWidth);
        }
        sameKeyEncrypt = intent.getBooleanExtra("mTK_SameKeyEncrypt", true);
        dummyString = intent.getStringExtra("mTK_use_dummy_string");
        alertTitle = intent.getStringExtra("mTK_alertdialog_title");

        settings.title = alertTitle;
        settings.licenseFileName = intent.getStringExtra("mTK_license_file_name");
        settings.keypadType = keypadType;
        settings.inputType = inputType;
        settings.label = inputLabel;

        settings.currentKeypadType = keypadType;
        settings.maxLength = maxLength;
        settings.minLength = minLength;
        settings.commonStringMode = commonStringMode;
        settings.disableSymbol = disableSymbol;
        settings.disableSpace = disableSpace;
        settings.sequentialKey = sequencialkey;
        settings.hint = hintText;
        settings.hintTextSize = hinttextSize;

        settings.maxLengthMessage = wrongNumberPopupMessage;
        settings.minLengthMessage = underMinNumberPopupMessage;
        settings.horizontalMargin = horizontalMargin;
        settings.topMargin = topMargin;
        settings.highestTopMargin = skyMargin;

        settings.editCharReduceRate = editCharReduceRate;

        settings.showCursor = showCursor;
        settings.disableSymbolMessage = symbolmsg;
        settings.playButtonSound = checkPlayButtonSound;
        settings.buttonEventListenerType = buttonEventListenerType;
        settings.useTalkBack = mTK_Extra_Type_UseTalkBack;
        settings.supportSpeakPassword = mTK_Extra_Type_SupportSpeakPassword;
        settings.useShiftOption = mTK_Extra_Type_UseShiftOption;
        settings.language = languageType;
        settings.useClearButton = useClearButton;
        this.keypadHorizontalMargin = settings.horizontalMargin;

        this.useClearButton = settings.useClearButton;

        // Resets the running input on the new settings. On a first init the views and keypad are
        // still null, so only the data fields change.
        ClearAllData();

        // On a first init the views are not yet bound, so this block and the view blocks below
        // take effect only when init runs again on a dialog that was already created.
        // initInputViews does the same work during onCreate.
        if ( editText != null ) {
            defaultTextSize = editText.getTextSize();

            if (settings.hintTextSize>0)
                editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.hintTextSize);
        }

        if (settings.dummyData.length() > 0) {
            if (settings.inputType != 0 &&
                    settings.inputType != 2 &&
                    settings.inputType != 3 &&
                    settings.inputType != 4) {
                addDummyViews();
            }
            else {
                addEditChars();
            }
        }

        if ( clearButton != null && this.useClearButton ) {
            clearButton.setOnClickListener(this);
        }
        if ( !this.useClearButton ){
            if ( clearButton != null ) {
                clearButton.setVisibility(View.GONE);
            }
        }

        if ( keypadDialog != null ) {
            keypadDialog.setVisibility(View.INVISIBLE);
        }

        if ( settings.playButtonSound ){
            loadClickSound(context);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Entry point the caller must use before showing. It reads all extras, and with
     * mTK_Prevent_Capture it sets FLAG_SECURE on the window so the system keeps its content out of
     * screenshots and non-secure displays.
     */
    public void init(Intent intent) {

        readIntentExtras(intent);

        if (preventCapture) {
            if ( Build.VERSION.SDK_INT >= 14 ) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        }
    }

    /**
     * Updates the flag that onCreate reads and, once the view exists, the button's enabled state.
     * Visibility is not changed here, so calling this after the first show does not reveal a
     * hidden button.
     */
    public void setCancelNaviBtnEnable( boolean _cancelNaviBtnEnable ){
        this.cancelNaviBtnEnabled = _cancelNaviBtnEnable;

        if ( cancelNaviButton != null ){
            cancelNaviButton.setEnabled(_cancelNaviBtnEnable);
        }
    }

    /**
     * Called from onCreate after bindViews. It clears the input and records the edit field's
     * default text size in pixels, which addDummyView and addDummyViews scale. editText is read
     * before its null check, so the layout must contain it.
     */
    private void initInputViews() {
        ClearAllData();

        defaultTextSize = editText.getTextSize();

        if (settings.hintTextSize>0 && editText!=null) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.hintTextSize);
        }

        if (settings.dummyData.length() > 0) {
            if ( settings.inputType != 0 &&
                    settings.inputType != 2 &&
                    settings.inputType != 3 &&
                    settings.inputType != 4) {
                addDummyViews();
            }
            else {
                addEditChars();
            }
        }


        if ( keypadDialog != null ) {
            keypadDialog.setVisibility(View.INVISIBLE);
        }

        if ( settings.playButtonSound ){
            loadClickSound(context);
        }
    }

    public void setTransKeyListenerCallback(ITransKeyCallbackListener _callbackListener){
        this.callbackListener = _callbackListener;
    }

    public void setCompleteNaviBtnEnable( boolean _completeNaviBtnEnable ){
        this.completeNaviBtnEnabled = _completeNaviBtnEnable;

        if ( completeNaviButton != null ){
            completeNaviButton.setEnabled(_completeNaviBtnEnable);
        }
    }

    /**
     * Opens the dialog after a license check. size is a width in pixels; 0 picks about 90 percent
     * of the screen width, capped at 600 dp, or at 300 dp for type 4. On a screen 400 dp wide,
     * type 5 gets 360 dp and type 4 gets 300 dp, each converted back to pixels.
     */
    public void showKeypad(int keypadType, int size){

        int licenseAuth = Utils.checkLicense(settings.licenseFileName, context);
        // A negative license result stops before showing. The caller's cancel receives an intent
        // with the error code in mTK_errorMessage, and a toast also shows the code.
        if (licenseAuth < 0) {
            // Error license
            Intent intent = new Intent();
            intent.putExtra("mTK_errorMessage", KeyDerivation.decode("") + licenseAuth);
            actionListener.cancel(intent);
            Toast.makeText(context, ResStrings.decode("") + licenseAuth, Toast.LENGTH_LONG).show();
            return;
        }

        byte[] key = cipher.getSecureKey();
        if (key == null || key.length == 0) {
            cipher.generateSecureKey();
        }

        Display display = ((WindowManager)context.getSystemService(KeyDerivation.decode(""))).getDefaultDisplay();

        requestedKeypadType = keypadType;
        keypadViewWidth = size;

        int keypadFixedWidth = (keypadType == 4) ? 300 : 600;

        if (keypadViewWidth == 0){
            int orientation = ((WindowManager)context.getSystemService(ResStrings.decode(""))).getDefaultDisplay().getRotation();
            float defaultKeypadWidth = Utils.convertPixelsToDp(display.getWidth(),context)*0.9f;
            DisplayMetrics metrics = resources.getDisplayMetrics();

            // For type 4 in landscape, the cap shrinks to the height/width ratio times 0.64 times
            // the default width. For example, a 1080x2340 px window whose 90 percent width is 802
            // dp gets a cap of about 0.46 x 0.64 x 802, roughly 237 dp.
            if (requestedKeypadType == 4 &&
                    (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270)) {
                float windowRatio = metrics.heightPixels / (float) metrics.widthPixels;

                keypadFixedWidth = (int) (windowRatio * 0.64 * defaultKeypadWidth);
            }

            keypadViewWidth = (int) Utils.convertDpToPixel(defaultKeypadWidth > keypadFixedWidth ? keypadFixedWidth : defaultKeypadWidth,context);
        }

        // show() triggers onCreate on first use and onStart every time. Both read
        // requestedKeypadType and keypadViewWidth, so those fields must be set above before this
        // call.
        show();
        finished = false;
    }

    public void setTransKeyListenerEx(ITransKeyActionListenerEx _exActionListener) {
        this.exActionListener = _exActionListener;
    }

    public void setTransKeyDialogListener(TransKeyDialogListener _dialogListener) {
        this.dialogListener = _dialogListener;
    }

    public byte[] getSecureKey(){
        return cipher.getSecureKey();
    }

    public void setTransKeyListener(ITransKeyActionListener _actionListener){
        this.actionListener = _actionListener;
    }

    /**
     * Replaces the cipher's key. Blocks already in cipherData stay encrypted under the old key, so
     * call this before input starts.
     */
    public void setSecureKey(byte[] key){
        cipher.setSecureKey(key);
    }

    /**
     * Dispatches each keypad press by key code: -8 deletes, -6 runs switchKeypad, -5 completes,
     * -10 cancels, -1 switches keypad families, -2 opens symbols and -3 returns from them. Any
     * other code is treated as input, with -4 as space.
     */
    @Override
    public void onKey(KeyItem _keyItem) {
        DebugLog.debug(className, KeyDerivation.decode(""));
        if (_keyItem.keyCode == -8) {
            deleteChar();

            if ( exActionListener != null ){
                // exActionListener.input reports what changed: 0 after a character is added, 1
                // after a delete and 2 after the clear button.
                exActionListener.input(1);
            }
        }
        else if (_keyItem.keyCode == -6) {
            switchKeypad();
        }
        else if (_keyItem.keyCode == -5) {
            // Complete input
            if (settings.minLength > 0 && settings.dataLength < settings.minLength) {
                // Below minLength the dialog stays open and shows an alert. For example, with
                // minLength 6 and 4 characters entered, completion is blocked.
                showTooManyInputAlert();
                return;
            }
            if (settings.showCursor) {
                removeCursor(inputLayout);
            }
            // finished is set before dismiss, and the results are delivered after it. The input is
            // not cleared here, so getInputLength still returns the count until the next onStart
            // or clear.
            finished = true;
            dismiss();
            finishWithError(null);
            playClickSound(_keyItem);
            return;
        }
        else if (_keyItem.keyCode == -10) {
            // Cancel input
            if (settings.showCursor) {
                removeCursor(inputLayout);
            }
            finished = true;
            dismiss();

            // cancelInput clears the entered data after notifying the listener, because finished
            // is already true.
            cancelInput(null);
            return;
        }
        else if (_keyItem.keyCode == -1) {
            // Without sequential keys this rebuilds the same keypad type. With them it swaps
            // families: 5 or 6 goes to 7, and 7 or 8 goes to 5.
            if (!settings.sequentialKey) {
                showKeypad2(keypadDialog.keypadType);
            }
            else if (keypadDialog.keypadType == 5 ||
                    keypadDialog.keypadType == 6) {
                showKeypad2(7);
            }
            else if (keypadDialog.keypadType == 7 ||
                    keypadDialog.keypadType == 8) {
                showKeypad2(5);
            }
        }
        else if (_keyItem.keyCode == -2) {
            // The keypad in use before the symbol keypad is remembered for the -3 key. Pressing -2
            // while symbols are already shown does nothing.
            if ( !settings.disableSymbol ) {
                if ( keypadDialog.keypadType != 9 ) {
                    settings.lastKeypadType = keypadDialog.keypadType;
                    showKeypad2(9);
                }
            }
            else {
                // When symbols are disabled, an alert explains it. Its button label depends on
                // language 0 or 2, and a custom message is used if one was supplied.
                String defaultTitle = ResStrings.decode("");
                if ( settings.language == 0 ){
                    defaultTitle = ResStrings.decode("");
                }
                else if ( settings.language == 2 ){
                    defaultTitle = KeyDerivation.decode("");
                }

                String defaultMessage = KeyDerivation.decode("");
                if ( settings.disableSymbolMessage != null && settings.disableSymbolMessage.length() > 0 ) {
                    defaultMessage = settings.disableSymbolMessage;
                }

                new AlertDialog.Builder(context)
                .setTitle(alertTitle)
                .setMessage(defaultMessage)
                .setPositiveButton(defaultTitle, new SymbolDisabledClickListener(this)).show();
            }
        }
        else if (_keyItem.keyCode == -3) {
            // lastKeypadType 0 means no keypad was remembered, so type 5 is used.
            if (settings.lastKeypadType == 0)
                settings.lastKeypadType = 5;
            showKeypad2(settings.lastKeypadType);
        }
        else {
            // Ignore the space key when space input is disabled.
            if (settings.disableSpace && _keyItem.keyCode == -4) {
                // A disabled space key returns before the click sound and hint refresh, so it
                // gives no feedback at all.
                return;
            }

            // addInputChar returns false when maxLength is reached or encryption fails. Only a
            // true result notifies exActionListener.
            if (addInputChar(_keyItem)) {
                if ( exActionListener != null ){
                    exActionListener.input(0);
                }
            }
        }

        // Sound and the hint refresh run for every key that did not return early above.
        playClickSound(_keyItem);
        updateHintAndButtons();
    }

    /**
     * Builds a new KeypadViewDialog of the given type and width and puts it alone in
     * keypadContainer. Type 4 uses a constructor without margins or caps state, while types 5 to 9
     * share one that carries capsLock. Any other type makes the previous keypad visible again
     * unchanged.
     */
    private void showKeypadOfType(int type, int width) {

        int licenseAuth = Utils.checkLicense(settings.licenseFileName, context);
        if (licenseAuth < 0) {
            // Error license
            Intent intent = new Intent();
            intent.putExtra("mTK_errorMessage", KeyDerivation.decode("") + licenseAuth);
            actionListener.cancel(intent);
            Toast.makeText(context, ResStrings.decode("") + licenseAuth, Toast.LENGTH_LONG).show();
            return;
        }

        // Pushes the rearrange flag right before construction, so the new keypad is built with the
        // current setting.
        Utils.setReArrangeKeypad(context, reArrangeKeypad);

        if (keypadDialog != null)
            keypadDialog.setVisibility(View.INVISIBLE);

        if (type == 4) {
            keypadDialog = new KeypadViewDialog(context, 4, 2,
                    settings.dataLength, settings.sequentialKey, width, settings.playButtonSound, settings.buttonEventListenerType, settings.topMargin, settings.highestTopMargin, settings.useTalkBack, settings.supportSpeakPassword, settings.language);
            keypadDialog.setKeypadActionListener(this);
            // Key character tables are recorded only for types 4 and 5, and both go into slot 0.
            settings.keyCharsTable[0] = keypadDialog.keyChars;
        }
        else {
            if (type == 5) {
                keypadDialog = new KeypadViewDialog(context, 5, 5,
                        settings.dataLength, settings.sequentialKey, keypadHorizontalMargin, settings.topMargin, settings.highestTopMargin, settings.disableSymbol, width, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, capsLock, settings.language);
                keypadDialog.setKeypadActionListener(this);
                settings.keyCharsTable[0] = keypadDialog.keyChars;
            }
            else if (type == 6) {
                keypadDialog = new KeypadViewDialog(context, 6, 5,
                        settings.dataLength, settings.sequentialKey, keypadHorizontalMargin, settings.topMargin, settings.highestTopMargin, settings.disableSymbol, width, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, capsLock, settings.language);
                keypadDialog.setKeypadActionListener(this);
            }
            else if (type == 7) {
                keypadDialog = new KeypadViewDialog(context, 7, 5,
                        settings.dataLength, settings.sequentialKey, keypadHorizontalMargin, settings.topMargin, settings.highestTopMargin, settings.disableSymbol, width, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, capsLock, settings.language);
                keypadDialog.setKeypadActionListener(this);
            }
            else if (type == 8) {
                keypadDialog = new KeypadViewDialog(context, 8, 5,
                        settings.dataLength, settings.sequentialKey, keypadHorizontalMargin, settings.topMargin, settings.highestTopMargin, settings.disableSymbol, width, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, capsLock, settings.language);
                keypadDialog.setKeypadActionListener(this);
            }
            else if (type == 9) {
                keypadDialog = new KeypadViewDialog(context, 9, 5,
                        settings.dataLength, settings.sequentialKey, keypadHorizontalMargin, settings.topMargin, settings.highestTopMargin, settings.disableSymbol, width, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, capsLock, settings.language);
                keypadDialog.setKeypadActionListener(this);
            }

            keypadDialog.setVisibility(View.VISIBLE);
            // currentKeypadType is updated only for types 5 to 9; showing type 4 leaves it as it
            // was.
            settings.currentKeypadType = keypadDialog.keypadType;
        }

        // removeAllViews drops the old keypad view, so only the new one is left in the container.
        if (keypadContainer != null) {
            keypadContainer.removeAllViews();
            keypadContainer.addView(keypadDialog);
        }
    }

    /**
     * Variant in which type says how to read keypadWidth: 1 means dp, 0 means pixels. Any other
     * value ignores keypadWidth and picks the default width only if none was set before. For
     * example, type 1 with 320 at density 2 gives 640 px.
     */
    public void showKeypad(int keypadType, float keypadWidth, int type) {
        int licenseAuth = Utils.checkLicense(settings.licenseFileName, context);
        if (licenseAuth < 0) {
            // Error license
            Intent intent = new Intent();
            intent.putExtra("mTK_errorMessage", KeyDerivation.decode("") + licenseAuth);
            actionListener.cancel(intent);
            Toast.makeText(context, ResStrings.decode("") + licenseAuth, Toast.LENGTH_LONG).show();
            return;
        }

        byte[] key = cipher.getSecureKey();
        if (key == null || key.length == 0) {
            cipher.generateSecureKey();
        }

        Display display = ((WindowManager)context.getSystemService(KeyDerivation.decode(""))).getDefaultDisplay();

        requestedKeypadType = keypadType;

        if ( type == 1 ) {
            // width given in dp
            keypadViewWidth = (int) Utils.convertDpToPixel(keypadWidth, context);
        } else if ( type == 0 ) {
            // width given in pixels
            keypadViewWidth = (int) keypadWidth;
        } else {

            int keypadFixedWidth = (keypadType == 4) ? 300 : 600;

            // A width from an earlier call is kept as is. Unlike the other showKeypad, there is no
            // landscape adjustment for type 4.
            if (keypadViewWidth == 0) {
                float defaultKeypadWidth = Utils.convertPixelsToDp(display.getWidth(), context) * 0.9f;
                float keypadWidthDip = defaultKeypadWidth  > keypadFixedWidth  ? keypadFixedWidth : defaultKeypadWidth;
                keypadViewWidth = (int)Utils.convertDpToPixel( keypadWidthDip , context);
            }
        }

        show();
        finished = false;
    }

    public boolean isShowKeypad() { return isShowing(); }

    /**
     * Lets the host end input without a key press. true delivers results through done, the same
     * path as the complete key; false goes through cancel and clears the input.
     */
    public void finishTransKey( boolean _isComplete){

        updateHintAndButtons();
        finished = true;
        dismiss();

        if (_isComplete){
            finishWithError(null);
        } else {
            cancelInput(null);
        }
    }

    /**
     * Appends a cursor pair to the input row when showCursor is on. Pair it with pauseCursor,
     * because removeCursor takes out only the first cursor pair it finds.
     */
    public void resumeCursor(){

        if ( settings.showCursor ){
            addCursor(inputLayout,context);
        }

    }

    public void pauseCursor(){

        if ( settings.showCursor ){
            removeCursor(inputLayout);
        }
    }

    /**
     * Reuses the current keypadViewWidth, so switching keypads never changes the width.
     */
    private void showKeypad2(int type){
        showKeypadOfType(type, keypadViewWidth);
    }

    /**
     * Display path for inputType 1: appends a DummyTextView at a reduced text size and then
     * schedules masking. The size is defaultTextSize x (100 - rate)/100 x keypad scale; for
     * example, 40 px at rate 40 and scale 1 gives 24.
     */
    private void addDummyView(KeyItem key) {
        // The cursor is removed first and added back afterwards, so it always sits after the
        // newest character.
        if (settings.showCursor) {
            removeCursor(inputLayout);
        }
        TextView text = new DummyTextView(this, context);
        text.setText(emptyString);
        text.setTextColor(Color.BLACK);

        float textSize = defaultTextSize;
        if (settings.editCharReduceRate > 0) {
            textSize *= (float) (100 - settings.editCharReduceRate) / 100f;
            textSize *= keypadDialog.getScaleRate();
        }

        text.setTextSize(textSize);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = (int)(3f * density);
        text.setLayoutParams(params);
        inputLayout.addView(text);

        if (settings.showCursor) {
            addCursor(inputLayout,context);
        }

        // Unless maskImmediately is set, any pending hide is replaced by one timed from this
        // character.
        if (!settings.maskImmediately ){
            handler.removeCallbacks(hideRunnable);
            if( settings.inputType != 4 ) {
                handler.postDelayed(hideRunnable, hideTimerDelay*1000);
            }
        }
    }

    /**
     * Encrypts one character or space key (key code >= 0 or -4) into a 16-byte block added to
     * settings.cipherData. It also adds a random printable char to dummyData and shows the
     * character. Other negative codes skip all of this but still reach the shift reset and return
     * true.
     */
    private boolean addInputChar(KeyItem key) {
        if (key.keyCode >= 0 || key.keyCode == -4) {

            // At maxLength the key is rejected. A toast appears only when maxLengthMessage is
            // non-empty.
            if ( settings.maxLength <= settings.dataLength ){

                if (settings.maxLengthMessage == null){
                    return false;
                }
                else{
                    if (settings.maxLengthMessage.length()==0){
                        return false;
                    }
                    else{
                        if ( toast != null ){
                            toast.setText(settings.maxLengthMessage);
                        }
                        else {
                            toast = Toast.makeText(context, settings.maxLengthMessage, Toast.LENGTH_LONG);
                        }

                        // The toast's y offset is minus one tenth of the keypad height; for
                        // example, an 800 px keypad gives -80.
                        int offsetY = 0 - keypadDialog.getHeight() / 10;
                        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, offsetY);
                        toast.show();

                        return false;
                    }
                }

            }

            int plainBlockLength = 16*8/8; // 16
            byte[] plainBlock = new byte[plainBlockLength];


            // Block layout: byte 0 holds keypad type + 1 and byte 1 holds key code + 1, so key 0
            // on type 5 stores 6 and 1. addEditChars subtracts the 1s when decoding.
            byte keypadType = (byte)(keypadDialog.keypadType + 1);
            plainBlock[0] = keypadType;
            plainBlock[1] = (byte) (key.keyCode + 1);

            // Fills bytes 2 to 15 with random data. If the named SecureRandom algorithm is
            // unavailable, a default SecureRandom is used instead.
            if(sameKeyEncrypt) {
                try {

                    SecureRandom secureRandom = SecureRandom.getInstance(KeyDerivation.decode(""));
                    byte randomBytes[] = new byte[plainBlockLength-2];
                    secureRandom.nextBytes(randomBytes);
                    System.arraycopy(randomBytes, 0, plainBlock, 2, randomBytes.length);
                } catch (NoSuchAlgorithmException e) {
                    SecureRandom random = new SecureRandom();
                    byte randomBytes[] = new byte[plainBlockLength-2];
                    random.nextBytes(randomBytes);
                    System.arraycopy(randomBytes, 0, plainBlock, 2, randomBytes.length);
                    e.printStackTrace();
                }
            }

            // Space replaces the header with the fixed values 6 and 37, which addEditChars decodes
            // as type 5 and index 36.
            if (key.keyCode == -4) {
                plainBlock[0] = 6;
                plainBlock[1] = 37;
            }

            byte[] result;
            try {
                result = cipher.encryptData(plainBlock, plainBlockLength);
                if (settings.dataLength > 0) {
                    // The buffer grows by exactly one block per key, so encryptData must return 16
                    // bytes for a 16-byte input. For example, with 2 blocks stored the new array
                    // is 48 bytes, with the old data at offset 0 and the new block at offset 32.
                    byte[] data = new byte[(settings.dataLength + 1) * plainBlockLength];
                    System.arraycopy(settings.cipherData, 0, data, 0, settings.cipherData.length);
                    System.arraycopy(result, 0, data, settings.cipherData.length, result.length);
                    settings.cipherData = data;
                }
                else {
                    settings.cipherData = result;
                }
                settings.dataLength++;
            } catch (Exception e) {
                // An encryption error goes through finishWithError, which sends it to done along
                // with the data entered so far, without dismissing the dialog.
                finishWithError(e.getMessage());
                DebugLog.debug(ResStrings.decode(""), e.getStackTrace().toString());
                return false;
            }

            recordKeyInput(key);

            // The dummy char is random and unrelated to the key, so dummyData carries only the
            // input length.
            char inputChar = randomChar(key.keyCode);
            settings.dummyData = settings.dummyData + inputChar;

            // inputType 1 shows a text view per character; the other types show the key's image.
            if ( settings.inputType != 0 &&
                     settings.inputType != 2 &&
                     settings.inputType != 3 &&
                     settings.inputType != 4) {

                addDummyView(key);
            } else {

                addImageKey(key);
            }
        }

        // With the shift option on and capsLock off, keypad 6 or 8 returns to 5 or 7 after one
        // input, acting as a one-shot shift.
        if( settings.useShiftOption && !capsLock ){ // shift on: return to the unshifted keypad after one input
            if(keypadDialog.keypadType == 6 ) {
                showKeypad2(5);
            }
            else if( keypadDialog.keypadType == 8 ) {
                showKeypad2(7);
            }
        }

        return true;
    }

    /**
     * Shared completion path for success (error null) and for encryption failure. It masks the
     * last character, cancels the pending hide, hides the clear button and sends the result intent
     * to done. mTK_error and mTK_errorMessage are added only when error is non-empty.
     */
    private void finishWithError(String error)
    {
        if (settings.showCursor) {
            removeCursor(inputLayout);
        }

        // In image modes 2 to 4 the last character is masked at once instead of waiting for the
        // timer.
        addMaskedChar();

        handler.removeCallbacks(hideRunnable);

        if ( clearButton != null && useClearButton ) {
            clearButton.setVisibility(View.INVISIBLE);
        }

        if (actionListener != null) {
            Intent intent = new Intent();

            if (error != null && error.length() > 0){
                intent.putExtra("mTK_error", 0);
                intent.putExtra("mTK_errorMessage", error);
            }

            putResultData(intent);
            actionListener.done(intent);
        }
    }

    /**
     * Removes the last visible character and its cipher block. Both display branches do the same
     * view work: the cursor is taken out first so removeViewAt hits the character, and is then put
     * back.
     */
    private void deleteChar() {
        if ( settings.inputType != 0 &&
            settings.inputType != 2 &&
            settings.inputType != 3 &&
            settings.inputType != 4 )
        {
            handler.removeCallbacks(hideRunnable);

            if (settings.showCursor) {
                removeCursor(inputLayout);
            }

            int count = inputLayout.getChildCount();
            if (count > 0) {
                inputLayout.removeViewAt(count-1);

                if (settings.showCursor) {
                    addCursor(inputLayout,context);
                }

                // Auto Scroll
                scrollToEnd();
            }
            else if (count == 0) {
                if (settings.showCursor) {
                    addCursor(inputLayout,context);
                }
            }
        } else {

            handler.removeCallbacks(hideRunnable);

            if (settings.showCursor) {
                removeCursor(inputLayout);
            }

            int count = inputLayout.getChildCount();
            if (count > 0) {
                inputLayout.removeViewAt(count-1);

                if (settings.showCursor) {
                    addCursor(inputLayout,context);
                }

                // Auto Scroll
                scrollToEnd();
            }
            else if (count == 0) {
                if (settings.showCursor) {
                    addCursor(inputLayout,context);
                }
            }
        }

        // Data is trimmed only when dummyData shows that something was entered, so deleting on
        // empty input just refreshes the cursor.
        if (settings.dummyData.length() > 0) {

            try{

                // Keeps the first dataLength - 1 blocks; for example, 3 blocks (48 bytes) become
                // 32 bytes with dataLength 2. With one block left, the data becomes null and the
                // length 0.
                if (settings.dataLength>1){
                    int plainBlockLength = 16*8/8; // 16
                    byte[] data = new byte[(settings.dataLength-1) * plainBlockLength];

                    System.arraycopy(settings.cipherData, 0, data, 0, (settings.dataLength-1) * plainBlockLength);
                    settings.cipherData = data;
                    settings.dataLength--;
                }
                else{
                    settings.cipherData = null;
                    settings.dataLength = 0;
                }

            }
            catch (Exception e){
                finishWithError(e.getMessage());
                DebugLog.debug(ResStrings.decode(""), e.getStackTrace().toString());
                return;
            }

            settings.dummyData = settings.dummyData.substring(0, settings.dummyData.length() - 1);
        }
    }

    /**
     * Picks an offset from 0 to 92 and adds it to '!', giving a char from '!' to '}'. '~' never
     * appears because nextInt's bound is exclusive. Returns the zero char if the SecureRandom
     * algorithm is missing.
     */
    private char randomChar(int s) {
        int randomOffset = '\0';
        try {
            SecureRandom secureRandom = SecureRandom.getInstance(KeyDerivation.decode(""));
            randomOffset = secureRandom.nextInt('~' - '!');
        } catch (NoSuchAlgorithmException e) {
            DebugLog.debug(ResStrings.decode(""), e.getStackTrace().toString());
            return '\0';
        }
        return (char) ('!' + randomOffset);
    }

    /**
     * Back behaves like the cancel key: super.onBackPressed cancels the dialog, then finished is
     * set and cancelInput notifies the listener and clears the input.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (settings.showCursor) {
            removeCursor(inputLayout);
        }
        finished = true;
        dismiss();

        cancelInput(null);
    }

    /**
     * Shows the hint and hides the clear button while nothing is entered, and does the reverse
     * once input exists. The space key state is refreshed only while dataLength is below
     * maxLength.
     */
    private void updateHintAndButtons() {
        // Input label/hint
        if (settings.dataLength == 0) {
            if ( editText != null ) {
                editText.setHint(settings.hint);
                editText.setVisibility(View.VISIBLE);
                editText.setHintTextColor(Color.GRAY);

            }

            if ( clearButton != null && useClearButton ) {
                clearButton.setVisibility(View.INVISIBLE);
            }
        }
        else {
            if ( editText != null ) {
                editText.setHint(emptyString);
            }

            if ( clearButton != null && useClearButton ) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
        if ( settings.maxLength <= settings.dataLength ){
            return;
        }
        updateSpaceKey();
    }

    /**
     * Notifies cancel with an empty intent, or with error extras when error is non-empty; no
     * cipher data is attached. Each caller sets finished first, so the input is cleared after the
     * listener returns.
     */
    private void cancelInput(String error){
        if (settings.showCursor) {
            removeCursor(inputLayout);
        }

        handler.removeCallbacks(hideRunnable);

        if ( clearButton != null && useClearButton ) {
            clearButton.setVisibility(View.INVISIBLE);
        }

        if (actionListener != null) {
            Intent intent = new Intent();

            if (error != null && error.length() > 0){
                intent.putExtra("mTK_error", 0);
                intent.putExtra("mTK_errorMessage", error);
            }

            actionListener.cancel(intent);
        }

        if ( finished ){
            ClearAllData();
        }
    }

    /**
     * Scrolls the input row fully to the right, so the newest character stays in view.
     */
    final void scrollToEnd() {
        scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
    }

    /**
     * Rebuilds the inputType 1 display from dummyData when input already exists: one restored text
     * view per entered char, using the same size formula as addDummyView, followed by the cursor.
     */
    private void addDummyViews(){

        if (settings.dummyData.length() > 0) {
            TextView text;

            float textSize = defaultTextSize;
            if (settings.editCharReduceRate > 0) {
                textSize *= (float) (100 - settings.editCharReduceRate) / 100f;
                textSize *= keypadDialog.getScaleRate();
            }

            for (int i = 0; i < settings.dummyData.length(); i++) {
                text = new RestoredDummyTextView(this, context);
                text.setText(emptyString);
                text.setTextColor(Color.BLACK);

                text.setTextSize(textSize);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int)(3f * density);
                text.setLayoutParams(params);
                inputLayout.addView(text);
            }

            if (settings.showCursor) {
                addCursor(inputLayout,context);
            }
        }
    }

    /**
     * Handles the -6 key. Type 5 goes to 6 and 7 goes to 8. From 6 with the shift option, the
     * first press sets capsLock and reloads 6, and the next clears it and returns to 5; without
     * the option, 6 goes to 5. From 8, capsLock is only read: 8 stays while it is off and goes to
     * 7 while it is on.
     */
    private void switchKeypad() {
        switch(keypadDialog.keypadType) {
            case 5:
                showKeypad2(6);
                break;
            case 6:
                if ( settings.useShiftOption ) {    // shift on
                    if ( !capsLock ) {
                        capsLock = true;
                        settings.capsLock = true;
                        showKeypad2(6);
                    } else {
                        capsLock = false;
                        settings.capsLock = false;
                        showKeypad2(5);
                    }
                } else {
                    showKeypad2(5);
                }
                break;
            case 7:
                showKeypad2(8);
                break;
            case 8:
                if ( settings.useShiftOption ) {    // shift on
                    if ( !capsLock ) {
                        showKeypad2(8);
                    } else {
                        showKeypad2(7);
                    }
                } else {
                    showKeypad2(7);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Redraws stored input from cipherData by decrypting each block and looking up the key's
     * image. For inputType 2 or 3, only the last char is drawn as its key image and earlier ones
     * use the mask image; other types draw every char.
     */
    private void addEditChars() {

        int plainBlockLength = 16*8/8; // 16
        byte[] eData = new byte[plainBlockLength];
        if (settings.dataLength > 0) {
            for (int i = 0; i < settings.dataLength; i++) {

                int resourceId = 0;

                Drawable val = null;
                if( (settings.inputType != 2 && settings.inputType != 3)
                    || (i == (settings.dataLength - 1)) ) {

                    System.arraycopy(settings.cipherData, i*plainBlockLength, eData, 0, plainBlockLength);
                    byte[] decryptedBytes = cipher.decryptData(eData, plainBlockLength);

                    // Byte 0 minus 1 gives the keypad type, and byte 1 minus 1 gives the index
                    // into that type's key code table. For example, bytes 8 and 4 mean type 7,
                    // index 3.
                    int tk_ID = decryptedBytes[0];
                    tk_ID = tk_ID-1;

                    int tk_Code = decryptedBytes[1];
                    tk_Code = tk_Code-1;

                    int key = 0;

                    // Type 4 maps through numberKeyCodes, and types 5 to 9 through their matching
                    // TransKeyActivity tables. An unknown type gives key 0.
                    switch (tk_ID) {
                        case 4:
                            key = TransKeyActivity.numberKeyCodes[tk_Code];
                            break;
                        case 5:
                            key = TransKeyActivity.lowerKeyCodes[tk_Code];
                            break;
                        case 6:
                            key = TransKeyActivity.upperKeyCodes[tk_Code];
                            break;
                        case 7:
                            key = TransKeyActivity.sequentialLowerKeyCodes[tk_Code];
                            break;
                        case 8:
                            key = TransKeyActivity.sequentialUpperKeyCodes[tk_Code];
                            break;
                        case 9:
                            key = TransKeyActivity.symbolKeyCodes[tk_Code];
                            break;
                        default:
                            key = 0;
                            break;
                    }

                    char ch = (char) TransKeyCipher.DEC_WORD(key);

                    String label = "";
                    int id = 0;

                    // Letters use their alphabet index: 'c' becomes prefix 0 plus 2, and 'C'
                    // becomes prefix 1 plus 2. Digits use the table index, not the digit's value.
                    if (Character.isLowerCase(ch)) {
                        id = ch - 97;
                        label = drawablePrefixes[0] + id;
                    } else if (Character.isUpperCase(ch)) {
                        id = ch - 65;
                        label = drawablePrefixes[1] + id;
                    } else if (Character.isDigit(ch)) {
                        label = drawablePrefixes[2] + tk_Code;
                    } else if (Character.isSpace(ch)) {
                        label = ResStrings.decode("");
                    } else {
                        // Symbol indexes 10 to 20 share the digit prefix. Indexes of 21 and up are
                        // shifted down by 11, so index 23 becomes prefix 3 plus 12. Indexes below
                        // 10 keep their value with prefix 3.
                        if (tk_Code >= 10 && tk_Code < 21) {
                            label = drawablePrefixes[2] + tk_Code;
                        } else {
                            if (tk_Code >= 21) {
                                tk_Code -= 11;
                            }
                            label = drawablePrefixes[3] + tk_Code;
                        }
                    }

                    // A missing drawable name gives id 0, for which getDrawable throws, so every
                    // decoded key needs a matching image resource.
                    resourceId = context.getResources().getIdentifier(label, KeyDerivation.decode(""), context.getPackageName());
                    val = context.getResources().getDrawable(resourceId);
                } else {
                    resourceId = context.getResources().getIdentifier(maskDrawableName, KeyDerivation.decode(""), context.getPackageName());
                    val = context.getResources().getDrawable(resourceId);
                }

                ImageView child = new RestoredCharImageView(this, context);

                // Only API 3 or lower gets a 7 px top margin here. Because the reduce rate is
                // always above 0 after readIntentExtras, the scaled params below replace these.
                if ( Build.VERSION.SDK_INT <= 3 ) {
                    LinearLayout.LayoutParams targetLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    targetLayout.topMargin = 7;

                    child.setLayoutParams(targetLayout);
                }

                if (settings.editCharReduceRate > 0) {

                    // The image is scaled to (100 - rate) percent times the keypad's edit-char
                    // scale; for example, a 40x60 image at rate 40 and scale 1 becomes 24x36.
                    int nw = (int) ((float) val.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypadDialog
                            .getEditCharScaleRate());
                    int nh = (int) ((float) val.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypadDialog
                            .getEditCharScaleRate());

                    android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                            nw, nh);
                    child.setLayoutParams(params);
                }

                child.setImageDrawable(val);

                inputLayout.addView(child);
            }
        }

    }

    /**
     * For inputType 2, 3 and 4, replaces the last character view with the mask image; types 0 and
     * 1 are left alone. The cursor pair is taken out first so the last child is the character, and
     * it is put back only if one was there.
     */
    final void addMaskedChar() {

        if ( settings.inputType == 2 ||
                settings.inputType == 3 ||
                settings.inputType == 4 ) {

            boolean remove = false;
            if (settings.showCursor) {
                remove = removeCursor(inputLayout);
            }

            int childCount = inputLayout.getChildCount();
            if (childCount > 0) {
                // For inputType 4 the mask is inserted at index childCount - 1, which after the
                // removal is again the end of the row. Both branches therefore put the mask where
                // the character was.
                if (settings.inputType == 4) {
                    if ( childCount >= 1) {
                        inputLayout.removeViewAt(childCount - 1);
                    }
                } else {
                    inputLayout.removeViewAt(childCount - 1);
                }

                int resourceId = context.getResources().getIdentifier(maskDrawableName, ResStrings.decode(""), context.getPackageName());
                Drawable val = context.getResources().getDrawable(resourceId);

                ImageView child = new MaskCharImageView(this, context);

                if (settings.editCharReduceRate > 0) {

                    int nw = (int) ((float) val.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypadDialog
                            .getEditCharScaleRate());

                    int nh = (int) ((float) val.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypadDialog
                            .getEditCharScaleRate());

                    // shrink the image to fit the edit field height
                    float editHeight = editText.getHeight();
                    // If the scaled image is taller than the edit field, it is rescaled to 75
                    // percent of the field height and keeps its aspect ratio. For example, a 40x60
                    // image in a 40 px field gets factor 0.5 and becomes 20x30.
                    if ( (float)nh > editHeight ) {
                        float supplyRate = (float) ((editHeight*0.75) / (double)nh);
                        nw = (int) (nw * supplyRate);
                        nh = (int) (supplyRate * (float) nh);
                    }

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(nw, nh);
                    child.setLayoutParams(params);
                }

                // On API 3 or lower, these params replace the scaled size set just above.
                if ( Build.VERSION.SDK_INT <= 3 ) {
                    LinearLayout.LayoutParams targetLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    targetLayout.topMargin = 7;

                    child.setLayoutParams(targetLayout);
                }

                child.setImageDrawable(val);

                if ( settings.inputType == 4 ) {
                    if ( childCount >= 1 ) {
                        inputLayout.addView(child, childCount - 1);
                    }
                } else {
                    inputLayout.addView(child);
                }

                if (settings.showCursor && remove) {
                    addCursor(inputLayout,context);
                }
            }

        }

    }

    /**
     * Fills the result intent. With input, it adds the hex cipher data, the key, the length and
     * dummyData, plus HMAC-prefixed forms with and without padding. Without input, every data
     * extra is empty and the length is 0.
     */
    private void putResultData(Intent intent)
    {
        if (settings.dummyData.length() > 0) {
            String id = TransKeyCipher.asHexString(settings.cipherData);
            intent.putExtra("mTK_cipherData", id);

            byte[] secureKey = cipher.getSecureKey();
            // The HMAC is keyed with the secure key over the lowercased hex, so the tag does not
            // depend on the letter case of the hex helper. mTK_cipherDataEx is that tag followed
            // by the hex.
            String hmac = TransKeyCipher.asHexString(HashUtil.hmac(id.toLowerCase(), secureKey, 16));

            String secureId = hmac + id;
            intent.putExtra("mTK_cipherDataEx", secureId);

            // The RSA form is added only when a public key was given. encryptForRsa returns null
            // on any failure, and that null is stored as is.
            if(rsaPublicKey != null && !rsaPublicKey.equals("")) {
                String rsaResultStr = encryptForRsa(secureId, secureKey);

                intent.putExtra("mTK_rsa_data_format", rsaResultStr);
            }

            // Pad the data with dummy blocks up to the maximum length.
            if( settings.dataLength>0 && settings.dataLength<settings.maxLength) {

                // Appends maxLength - dataLength extra encrypted blocks whose header bytes are 0,
                // which no entered key produces because real blocks store the keypad type plus 1.
                // For example, maxLength 16 with 4 entered adds 12 blocks. Only the padded string
                // changes; settings.cipherData does not.
                int maintain = settings.maxLength-settings.dataLength;
                for(int i=0;i<maintain;i++){
                    byte[] plainBlock = new byte[16];

                    byte randomBytes[];

                    plainBlock[0] = 0;
                    plainBlock[1] = 0;

                    try {

                        SecureRandom secureRandom = SecureRandom.getInstance(KeyDerivation.decode(""));
                        randomBytes = new byte[16-2];
                        secureRandom.nextBytes(randomBytes);
                        System.arraycopy(randomBytes, 0, plainBlock, 2, randomBytes.length);
                    } catch (NoSuchAlgorithmException e) {
                        SecureRandom random = new SecureRandom();
                        randomBytes = new byte[16-2];
                        random.nextBytes(randomBytes);
                        System.arraycopy(randomBytes, 0, plainBlock, 2, randomBytes.length);
                        e.printStackTrace();
                    }

                    String encryptedBytes = Utils.byteArrayToHex(cipher.encryptData(plainBlock, 16));
                    id = id+encryptedBytes;
                }
            }

            // The HMAC is recomputed over the padded hex for mTK_cipherDataExPadding. When no
            // padding applies, this value equals mTK_cipherDataEx.
            hmac = TransKeyCipher.asHexString(HashUtil.hmac(id.toLowerCase(), secureKey, 16));
            secureId = hmac + id;

            intent.putExtra("mTK_cipherDataExPadding", secureId);
            intent.putExtra("mTK_dummyData", settings.dummyData);

            intent.putExtra("mTK_secureKey", cipher.getSecureKey());
            intent.putExtra("mTK_dataLength", settings.dataLength);

            // mTK_secureData is a fixed prefix, then the key hex, then the unpadded cipher hex.
            String secureData = TransKeyCipher.asHexString(cipher.getSecureKey());
            secureData += TransKeyCipher.asHexString(settings.cipherData);

            String securedSecureData = ResStrings.decode("") + secureData;
            intent.putExtra("mTK_secureData", securedSecureData);

            // With commonStringMode 1, the common string from ITranskeyCommon and its
            // HMAC-prefixed form are also added.
            if ( settings.commonStringMode == 1 ){
                String commonString = getCommonString();

                String commonSecureHmac = TransKeyCipher.asHexString(HashUtil.hmac(commonString.toLowerCase(), secureKey, 16));

                String commonSecureString = commonSecureHmac + commonString;

                intent.putExtra("", commonString);
                intent.putExtra("", commonSecureString);
                return;
            }


        }
        else {
            // With no input, every value is an empty string or length 0, but the secure key is
            // still included.
            intent.putExtra("mTK_cipherData", emptyString);
            intent.putExtra("mTK_secureKey", cipher.getSecureKey());
            intent.putExtra("mTK_dummyData", emptyString);
            intent.putExtra("mTK_dataLength", 0);
            intent.putExtra("mTK_secureData", emptyString);

            intent.putExtra("mTK_cipherDataEx", emptyString);
            if ( settings.commonStringMode == 1 ){

                byte[] secureKey = cipher.getSecureKey();
                String commonString = getCommonString();

                String commonSecureHmac = TransKeyCipher.asHexString(HashUtil.hmac(commonString.toLowerCase(), secureKey, 16));

                String commonSecureString = commonSecureHmac + commonString;

                intent.putExtra("", commonString);
                intent.putExtra("", commonSecureString);
            }
        }
    }


    /**
     * Display path for inputType 0, 2, 3 and 4. It first masks the previous character in modes 2
     * to 4, then appends the pressed key's image, or the mask image at once for inputType 3,
     * scaled like the other char images. The new image is then either masked immediately or
     * hideRunnable is scheduled.
     */
    private void addImageKey(KeyItem key)
    {

        addMaskedChar();

        int keypadButtonResID = key.keyCode;
        // The image name comes from the current keypad type and key code, so this lookup must run
        // before any keypad switch that this key triggers.
        String resourceName = ITranskeyCommon.getKeyImageName(keypadDialog.keypadType, keypadButtonResID);

        int resourceId = context.getResources().getIdentifier(resourceName, KeyDerivation.decode(""), context.getPackageName());
        Drawable val = context.getResources().getDrawable(resourceId);

        if(settings.inputType == 3) {

            int resourceId2 = context.getResources().getIdentifier(maskDrawableName, ResStrings.decode(""), context.getPackageName());
            val = context.getResources().getDrawable(resourceId2);
        }

        if (settings.showCursor) {
            removeCursor(inputLayout);
        }

        ImageView child = new InputCharImageView(this, context);

        if ( Build.VERSION.SDK_INT <= 3 ) {
            LinearLayout.LayoutParams targetLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            targetLayout.topMargin = 7;

            child.setLayoutParams(targetLayout);
        }

        if (settings.editCharReduceRate > 0) {

            int nw = (int) ((float) val.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypadDialog
                    .getEditCharScaleRate());
            int nh = (int) ((float) val.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypadDialog
                    .getEditCharScaleRate());

            // shrink the image to fit the edit field height
            float editHeight = editText.getHeight();
            if ((float)nh > editHeight) {
                float supplyRate = (float) ((editHeight*0.75) / (double)nh);
                nw = (int)(nw * supplyRate);
                nh = (int)(supplyRate * (float) nh);
            }

            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                    nw, nh);
            child.setLayoutParams(params);
        }

        child.setImageDrawable(val);

        inputLayout.addView(child);

        // inputType 4 never schedules the timer, so its last char stays as an image until the next
        // key or finishWithError masks it.
        if ( settings.maskImmediately ) {
            addMaskedChar();
        }
        else {
            handler.removeCallbacks(hideRunnable);
            if( settings.inputType != 4 ) {
                handler.postDelayed(hideRunnable, hideTimerDelay*1000);
            }
        }



        if (settings.showCursor) {
            addCursor(inputLayout, context);
        }
    }

    /**
     * Adds a 2 px cursor line followed by an invisible mask-sized image, so the cursor pair takes
     * the space of one masked char. removeCursor relies on the image coming directly after the
     * cursor view.
     */
    private void addCursor(LinearLayout container, Context context) {
        View v = new CursorView(context);
        v.setLayoutParams(new android.widget.LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT));
        container.addView(v);

        int imgId = this.context.getResources().getIdentifier(maskDrawableName, ResStrings.decode(""), this.context.getPackageName());
        Drawable dimg = this.context.getResources().getDrawable(imgId);

        ImageView img = new ImageView(context);
        img.setImageDrawable(dimg);

        if (settings.editCharReduceRate > 0) {
            int nw = (int)((float)dimg.getIntrinsicWidth() * (100 - settings.editCharReduceRate)/100f * keypadDialog.getEditCharScaleRate());
            int nh = (int)((float)dimg.getIntrinsicHeight() * (100 - settings.editCharReduceRate)/100f * keypadDialog.getEditCharScaleRate());


            float editHeight = editText.getHeight();
            if ((float)nh > editHeight) {
                float supplyRate = (float) ((editHeight*0.75) / (double)nh);
                nw = (int)(nw * supplyRate);
                nh = (int)(supplyRate * (float) nh);
            }

            android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(nw, nh);
            img.setLayoutParams(params);
        }

        img.setVisibility(View.INVISIBLE);
        container.addView(img);
    }

    /**
     * Removes the first cursor view and the view right after it, returning true if a cursor was
     * found. The next child is read before removal; getChildAt returns null past the end, so a
     * cursor in last place is removed alone.
     */
    private boolean removeCursor(LinearLayout container) {

        int cnt = container.getChildCount();
        for (int i = 0; i < cnt; i++) {

            View v = container.getChildAt(i);
            View dimg = container.getChildAt(i + 1);

            if (v instanceof CursorView) {
                container.removeView(v);

                if ( dimg != null ){
                    container.removeView(dimg);
                }

                return true;
            }

        }
        return false;
    }

    /**
     * Encrypts the secure key, not the cipher data, with the RSA public key, then Base64-encodes
     * and formats it. The result is: a 4-char length of that text, the text, random filler
     * bringing text plus filler to 256 chars, a 4-char length of cipherDataStr, then
     * cipherDataStr. For example, 172 chars of text get 84 filler chars.
     */
    private String encryptForRsa (String cipherDataStr, byte[] key) {

        String result = "";

        try {

            KeyFactory keyFactory = KeyFactory.getInstance(KeyDerivation.decode(""));
            PublicKey pbK = keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode(rsaPublicKey, Base64.DEFAULT)));

            Cipher cipher = Cipher.getInstance(ResStrings.decode(""));

            cipher.init(Cipher.ENCRYPT_MODE, pbK);
            byte[] cipherData = cipher.doFinal(key);
            String encodeMessage = String.format(KeyDerivation.decode(""), Base64.encodeToString(cipherData, Base64.DEFAULT)).replace(ResStrings.decode(""), "");

            String randomStr = randomString(256 - encodeMessage.length());

            String templeteLengthStr = String.valueOf(encodeMessage.length());
            String messageLengthStr = String.valueOf(cipherDataStr.length());

            int templeteLengthStrLen = templeteLengthStr.length();
            int messageLengthStrLen = messageLengthStr.length();
            // Both lengths are left-padded to four characters. A length of five or more digits is
            // kept whole, which makes its field longer.
            for(int i=0; i<4-templeteLengthStrLen; i++){
                templeteLengthStr = KeyDerivation.decode("") + templeteLengthStr;
            }
            for(int i=0; i<4-messageLengthStrLen; i++){
                messageLengthStr = ResStrings.decode("") + messageLengthStr;
            }

            result = templeteLengthStr + encodeMessage + randomStr + messageLengthStr + cipherDataStr;

        }catch (Exception e){
            // Any failure, including a malformed public key, returns null instead of a partial
            // string.
            return null;
        }

        return result;
    }

    /**
     * Shown when completion is attempted below minLength. The message defaults to minLength
     * followed by fixed text and is replaced by minLengthMessage when that is non-empty.
     */
    private void showTooManyInputAlert(){

        String defaultTitle = KeyDerivation.decode("");
        if ( settings.language == 0 ){
            defaultTitle = KeyDerivation.decode("");
        }
        else if ( settings.language == 2 ){
            defaultTitle = ResStrings.decode("");
        }

        String defaultMessage = settings.minLength + ResStrings.decode("");
        if ( settings.minLengthMessage != null && settings.minLengthMessage.length() > 0 ) {
            defaultMessage = settings.minLengthMessage;
        }

        new AlertDialog.Builder(context)
                .setTitle(alertTitle)
                .setMessage(defaultMessage)
                .setPositiveButton(defaultTitle,new MinLengthAlertClickListener(this)).show();
    }

    private void recordKeyInput(KeyItem key){
        if ( !settings.playButtonSound ){
            return;
        }


    }

    /**
     * Plays only in normal ringer mode, with sound enabled and a loaded id, so silent and vibrate
     * modes mute it.
     */
    private void playClickSound(KeyItem key){
        boolean playable = false;

        AudioManager audioManager = (AudioManager)context.getSystemService(ResStrings.decode(""));
        int mode = audioManager.getRingerMode();

        if ( mode == AudioManager.RINGER_MODE_NORMAL && settings.playButtonSound){
            playable = true;
        }

        if ( playable && clickSoundId != 0 ){
            soundPool.play(clickSoundId, 1F, 1F, 0, 0, 1F);
        }
    }

    /**
     * Makes the space key unclickable on keypads other than type 4 once dataLength equals
     * maxLength, and clickable otherwise. Does nothing before a keypad exists.
     */
    private void updateSpaceKey(){
        if( keypadDialog == null || settings == null )    return;

        if( keypadDialog.keypadType != 4 &&
            settings.maxLength == settings.dataLength) {
            KeyItem key = keypadDialog.getSpaceKey();

            if ( key != null ) {
                key.setClickable(false);
            }

        } else {
            KeyItem key = keypadDialog.getSpaceKey();

            if( key != null ){
                key.setClickable(true);
            }
        }

    }

    /**
     * Each char is a lowercase letter or a decimal digit, with even odds between the two branches.
     * nextInt(10) is appended as an int, which adds its digit character. A length of 0 or less
     * gives an empty string.
     */
    private String randomString(int length)
    {
        SecureRandom random = new SecureRandom();
        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < length; i++) {
            boolean b = random.nextBoolean();
            if (b) {
                buffer.append((char)(97 + random.nextInt(26)));
            } else {
                buffer.append(random.nextInt(10));
            }
        }
        return buffer.toString();
    }

    /**
     * Parses a hex string two characters per byte; for example, "0aff" gives 0x0A and 0xFF. The
     * input must have even length, otherwise the last pair reads past the end and throws.
     */
    public byte[] toByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
                    .digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Clear button handler, active only when an action listener is set. It drops any toast,
     * cancels the pending hide, wipes the input, and restores the cursor and hint.
     */
    @Override
    public void onClick(View view) {
        if (actionListener != null && clearButton != null && view.getId() == clearButton.getId() ) {

            if (toast != null) {
                toast.cancel();
            }

            handler.removeCallbacks(hideRunnable);

            ClearAllData();

            resumeCursor();

            updateHintAndButtons();

            if ( exActionListener != null )
                exActionListener.input(2);
        }
    }

    /**
     * Stores the flag for later keypad builds and also pushes it to Utils right away.
     */
    public void setReArrangeKeapad(boolean tmpT) {
        this.reArrangeKeypad = tmpT;
        Utils.setReArrangeKeypad(context, tmpT);
    }

    /**
     * Returning true without adding text tells the framework the event is fully populated, so no
     * dialog content goes into accessibility events.
     */
    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return true;
    }

    /**
     * Reports whether the keypad view is shown on screen, not the dialog; before any keypad is
     * built it returns false. isShowKeypad reports the dialog instead.
     */
    public boolean isShown() {

        if(keypadDialog != null){
            return keypadDialog.isShown();
        }

        return false;
    }

    /**
     * Empties the input row and the stored data, then refreshes the hint and buttons. settings
     * must exist, so this cannot run before init.
     */
    public void ClearAllData() {
        if ( inputLayout != null && inputLayout.getChildCount() > 0 ) {
            inputLayout.removeAllViews();
        }
        settings.cipherData = null;
        settings.dataLength = 0;
        settings.dummyData = emptyString;
        updateHintAndButtons();
    }

    public int getInputLength() {
        return settings.dataLength;
    }

    /**
     * Creates a SoundPool for up to 5 streams on the music stream. If the sound resource is not
     * found, clickSoundId stays 0 and nothing plays.
     */
    private void loadClickSound(Context context) {

        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        int btnSound =  resources.getIdentifier(KeyDerivation.decode(""), ResStrings.decode(""), context.getPackageName());

        if ( btnSound != 0 ){
            clickSoundId = soundPool.load(context, btnSound, 1);
        }

    }

    /**
     * Popup drawing requests from the keypad are only logged.
     */
    @Override
    public void onDrawPopup(KeyItem _keyItem) {
        DebugLog.debug(TAG, KeyDerivation.decode(""));
        return;
    }

    private String getCommonString(){
        return ITranskeyCommon.getCommonString(context);
    }

    /**
     * Derives the secure key from dataKey through KeyDerivation.deriveKey, passing an empty byte
     * array together with 1024 and 16.
     */
    public byte[] generateKey(byte []passwordBytes) throws Exception {
        byte[] sampleKeyBytes = {};

        return KeyDerivation.deriveKey(ResStrings.decode(""), passwordBytes, sampleKeyBytes, 1024, 16);
    }
}
