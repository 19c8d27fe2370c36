/*
 * Builds an on-screen keypad as an Android RelativeLayout. The constructors store options and call
 * initialize, which fills keyChars with the chosen type's characters and mixes in blank keys,
 * either at SecureRandom positions or copied from a given buffer. It then inflates a layout,
 * derives scale and gaps from the screen width in DetectResolution, and creates the key views row
 * by row in createKeyboardLayOut, which needs those values. Each character key's pixel rectangle
 * is recorded in keyInfoMap; onInterceptTouchEvent searches it to highlight keys and deliver
 * slides, while plain taps arrive through onClick, and both hand a KeyItem to the
 * IKeypadActionListener.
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.crypto.ResourceStrings;
import com.quarira.transkey.diagnostics.DebugLog;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click and touch listener; the keys are KeyItem children added to LinearLayout
 * rows that are looked up by name inside the inflated view.
 */
public class KeypadViewDialog extends RelativeLayout implements View.OnClickListener, View.OnTouchListener {

	/**
	 * Function keys use negative codes, while character keys use their non-negative placement
	 * index, so setKeyBackground, setDefaultBackground and applyKeyDrawable can tell them apart
	 * with a single sign test.
	 */
	public static final int KEY_CLEAR       = -7;  // 지움(clear) 키코드
	public static final int KEY_SHIFT       = -1;  // shift(대소문자)   키코드
	public static final int KEY_MODE        = -2;  // 모드(한영) 키코드
	public static final int KEY_ALT_LAYOUT  = -3;  // 특수문자 및 숫자들어있는 화면 표시 키코드
	public static final int KEY_SPACE       = -4;  // 스페이스 키코드
	public static final int KEY_ENTER       = -5;  // enter 키코드
	public static final int KEY_DONE        = -6;  // done 키코드(ENTER키 생성안함)
	public static final int KEY_BACKSPACE   = -8;  // backspace 키코드
	public static final int KEY_BLANK       = -9;  // 빈공간 키코드
	public static final int KEY_LANGUAGE    = -10; // 국가 변경 키코드
	
	private static final String EMPTY_LABEL = "";
	private static final String EMPTY_HINT  = "";
	
	// 컬럼 갯수(키갯수)
	private final int keysPerRow        = 11;
	/**
	 * Keys per row: 11 for the full keypads and 4 for the numpad (type 4); DetectResolution scales
	 * to this count and createKeyboardLayOut stops each row at it.
	 */
	private final int keysPerRowNumpad  = 4;
	
	private final int numpadColumns = 4;
	private final int defaultColumns = 4;
	
	private final int digitsPerRow = 10;
	
	// 디바이스 해상도 비율 기준값
	private final float referenceWidth = 480.0f;
	/**
	 * Divisors for editCharScaleRate: the screen width is divided by 480 in portrait and by 800 in
	 * landscape, e.g. a 720 px portrait width gives 1.5.
	 */
	private final float referenceHeight = 800.0f;
	
	/**
	 * Resource names of the rows: entries 0 to 3 hold character and blank keys, and entry 4 is the
	 * function row that the second loop of createKeyboardLayOut fills and getSpaceKey searches.
	 */
	static final String[] KEY_ROW_IDS = { ResourceStrings.decode(""), 
        PopupWindows.decode(""), 
        ResourceStrings.decode(""), 
        PopupWindows.decode(""), 
        ResourceStrings.decode("") 
	};
	
	/**
	 * Each key map row is a pair: column 0 is appended to a drawable name prefix, and column 1
	 * becomes the KeyItem key code; rows 0 and 1 of this map also supply the two wide keys in the
	 * fourth character row.
	 */
	static final int KEY_MAP_ALPHA[][] = {
	};
	
	static final int KEY_MAP_SPECIAL[][] = {
	};
	
	
	static final int KEY_MAP_NUMPAD[][] = {
    };   

    /**
     * Drawable name prefixes, indexed by the PREFIX_* constants below.
     */
    static String KEY_ID_PREFIXES[] = {PopupWindows.decode(""),
        ResourceStrings.decode(""), 
        PopupWindows.decode(""),
        ResourceStrings.decode(""),
        PopupWindows.decode(""),
        ResourceStrings.decode(""),
        PopupWindows.decode("") };
           
    /**
     * Per-type key values; initialize copies the array for the chosen type into keyChars one char
     * at a time, and createKeyboardLayOut passes each value through TransKeyCipher.DEC_WORD before
     * choosing its image.
     */
    private static int CHARS_TYPE_4[] = {
    };
    private static int CHARS_TYPE_5[] = {
    };
    private static int CHARS_TYPE_6[] = {
    };
    private static int CHARS_TYPE_7[] = {
    };
    private static int CHARS_TYPE_8[] = {
    };
    private static int CHARS_TYPE_9[] = {
    };
    /**
     * Drawable names for blank keys (numpad and full keypad); applyKeyDrawable and
     * createKeyboardLayOut compare names against SPACE_NAME to treat a key as blank.
     */
    static String NUMPAD_SPACE_NAME = "";
    static String SPACE_NAME = "";
    // KEY_ID_PREFIXES 인덱스
    static int PREFIX_LOWER         = 0;
    static int PREFIX_UPPER         = 1;
    static int PREFIX_NUMBER        = 2;
    static int PREFIX_SYMBOL        = 3;
    static int PREFIX_NUMBER_PAD    = 4; 
    static int PREFIX_SPACE         = 5;
    static int PREFIX_FUNCTION      = 6;    
	
	/**
	 * Lengths of the type 5 to 9 character arrays, in type order; type 4 has no entry.
	 */
	static int LAYOUT_SIZES[] = { 
		KeypadViewDialog.CHARS_TYPE_5.length,
		KeypadViewDialog.CHARS_TYPE_6.length, 
		KeypadViewDialog.CHARS_TYPE_7.length,
		KeypadViewDialog.CHARS_TYPE_8.length,
		KeypadViewDialog.CHARS_TYPE_9.length
	};
	
    /**
     * Type 4 is the numpad (three rows of four keys, KEY_MAP_NUMPAD); type 9 uses KEY_MAP_SPECIAL
     * and is the only type for which isSpecialChar can return true; the other types use
     * KEY_MAP_ALPHA.
     */
    public int keypadType;
    /**
     * Number of blank keys wanted, taken from the constructors' elapsedTime argument and used by
     * addRandomSpaces; createKeyboardLayOut has a local of the same name that counts real
     * characters.
     */
    int keyCount = 4;    
    Resources resources;
    String packageName;
    Context context;
    LayoutInflater layoutInflater;
    View inflatedView;
    
    /**
     * Key under the finger at ACTION_DOWN and whether the finger has since been over another key;
     * ACTION_UP uses both to choose between letting the tap reach onClick and delivering the key
     * itself.
     */
    protected boolean touchMoved;
    protected KeyItem touchDownKey;

    /**
     * Key characters in layout order with ' ' marking blank keys; createKeyboardLayOut reads it
     * left to right, row by row.
     */
    StringBuffer keyChars;
    /**
     * Per-row counts of characters replaced by blanks, bucketed by placement index: up to 8, 9 to
     * 18, 19 to 27 and 28 to 31.
     */
    private int rowKeyCounts[] = new int[4];
    
    /**
     * Hit-test table keyed by the key's character value; a second key with the same value replaces
     * the earlier entry, so only the later one can be found by GetCurrentKeyInfo.
     */
    Map<Integer, Object> keyInfoMap = new HashMap<Integer, Object>();    
    
    /**
     * Scaled size of one character key, measured once from the first key recorded by
     * KeyInfoAddList and then used for every key's hit rectangle.
     */
    int keyImageWidth = 0;
    int keyImageHeight = 0;
    /**
     * Scaled width of the wide key that starts the fourth row; KeyInfoAddList shifts that row's
     * hit rectangles an extra column when it exceeds 1.5 key widths.
     */
    int spaceKeyWidth = 0;
    
    /**
     * Added to every key's vertical position in KeyInfoAddList; nothing shown here changes it from
     * 0.
     */
    int verticalOffset = 0;

    int touchX=0;
    int touchY=0;
    /**
     * keyIndex of the highlighted key, with 0 meaning none; the highlight is repainted only when
     * this changes, so moving within one key costs no redraw.
     */
    int activeKeyIndex = 0;
    int lastTouchKeyIndex = 0;
    
    /**
     * Background resource ids filled by loadResourceIds; they must be set before any key is drawn
     * because setKeyBackground and setDefaultBackground read them.
     */
    private int keyBackgroundRes;
    private int pressedBackgroundRes;
    private int functionKeyBackgroundRes;
    private int numpadBackgroundRes;
    private int numpadPressedBackgroundRes;    
    
    /**
     * Cleared when createKeyboardLayOut refuses to build keys; callers can check it through
     * isSupported.
     */
    private boolean supported = true;
    
    /**
     * Characters excluded on type 9: any key showing one of them is drawn and recorded as a blank
     * key.
     */
    private String specialChars = "";   

	/**
	 * Set by DetectResolution to the same scaled gap; applyMargins uses them for layout and
	 * KeyInfoAddList for hit rectangles, so both must change together or taps will miss the keys
	 * drawn.
	 */
	int rowGap = 0;
	int edgeMargin = 0;
	int keyGap = 0;
	int numpadKeyGap = 0;
	int keyGapAlt = 0;
	
	IKeypadActionListener keypadListener;

	/**
	 * Factor from drawable pixels to screen pixels, computed in DetectResolution and applied to
	 * every key's width and height.
	 */
	float scaleRate = 0;
	private float editCharScaleRate = 0;    
	int extraBottomMargin = 0; // 하단 버튼 bottom margin
	/**
	 * Extra top margin per row, added by applyMargins and counted once per row in KeyInfoAddList's
	 * vertical position.
	 */
	private int keyMargin = 0;
	/**
	 * Total keypad width computed in DetectResolution: scaled keys, gaps and both edge margins.
	 */
	private float keypadWidth = 0;
    /**
     * Added to the first row's top margin in applyMargins and to every key's vertical position in
     * KeyInfoAddList.
     */
    private int topOffset = 0;

	/**
	 * Maps a column count n (from 1) to the right edge of n scaled keys plus the gaps between
	 * them; snapToColumn rounds widths to these values.
	 */
	Map<Integer, Integer> columnOffsets;
    
    /**
     * Chooses which content descriptions keys receive.
     */
    private boolean accessibilityEnabled = false;

	/**
	 * The fields must be assigned before initialize runs, because initialize builds the whole
	 * layout at once; a null space buffer makes the blank positions random.
	 */
	public KeypadViewDialog(Context context, int type, int elapsedTime, int rowLimit,
			boolean showDigits, int extraBottomMargin, int keypadKeyMargin, int topMargin, 
			boolean extraKeyPadFlag, int keypadWidth,  boolean keypadSound, int keypadAlpha, boolean accesibility,
			boolean extraLayoutEnabled, boolean shiftStatus, int layoutIndex) {
		
		super(context);
		this.extraBottomMargin = extraBottomMargin;
		this.useAlternateBackground = extraKeyPadFlag;
		this.keyMargin = keypadKeyMargin;
        this.topOffset = topMargin;
        this.accessibilityEnabled = accesibility;
        
        this.layoutVariantFlag = extraLayoutEnabled;
        this.layoutVariant = layoutIndex;
        this.shiftLabels = shiftStatus;
        
        this.keypadWidthPx = keypadWidth;
        
		initialize(type, elapsedTime, null, rowLimit, showDigits, keypadSound, keypadAlpha);
	}    
	
	/**
	 * Leaves extraBottomMargin, useAlternateBackground and shiftLabels at their field defaults.
	 */
	public KeypadViewDialog(Context context, int type, int elapsedTime, int rowLimit, boolean showDigits,
	        int keypadWidth, boolean keypadSound, int keypadAlpha,
	        int keypadKeyMargin, int topMargin, 
	        boolean accessibilityEnabled,
	        boolean extraLayoutEnabled, int layoutIndex
	) {
       
        super(context);
        this.keypadWidthPx = keypadWidth;
        
        this.keyMargin = keypadKeyMargin;
        this.topOffset = topMargin;
        this.topOffset = topMargin;
        
        this.accessibilityEnabled = accessibilityEnabled;
        
        this.layoutVariantFlag = extraLayoutEnabled;
        this.layoutVariant = layoutIndex; 
        
        initialize(type, elapsedTime, null, rowLimit, showDigits, keypadSound, keypadAlpha);        
    }
	
	/**
	 * Blank keys are copied from the ' ' positions of spaceBuffer, so passing the buffer of an
	 * earlier keypad reproduces its arrangement.
	 */
	public KeypadViewDialog(Context context, int type, int elapsedTime, StringBuffer spaceBuffer, 
			int rowLimit, boolean showDigits, int extraBottomMargin, int keypadKeyMargin, 
			boolean extraKeyPadFlag, int keypadWidth, boolean keypadSound, int keypadAlpha) {
		
		super(context);
		this.extraBottomMargin = extraBottomMargin;
		this.useAlternateBackground = extraKeyPadFlag;
		this.keyMargin = keypadKeyMargin;      
		this.keypadWidthPx = keypadWidth;
		
		initialize(type, elapsedTime, spaceBuffer, rowLimit, showDigits, keypadSound, keypadAlpha);
	}

	/**
	 * Sets only the width; every margin and offset keeps its default.
	 */
	public KeypadViewDialog(Context context, int type, int elapsedTime, StringBuffer spaceBuffer, 
			int rowLimit, boolean showDigits, int keypadWidth, boolean keypadSound, int keypadAlpha) {
		
		super(context);
		this.keypadWidthPx = keypadWidth;		
		initialize(type, elapsedTime, spaceBuffer, rowLimit, showDigits, keypadSound, keypadAlpha);
	}
   
	/**
	 * Order matters: keyChars must be complete before layout, and DetectResolution must run before
	 * createKeyboardLayOut because key sizes and the snapping table come from it.
	 */
	private void initialize(int type, int elapsedTime, StringBuffer spaceBuffer, int rowLimit, boolean showDigits,
			boolean keypadSound, int keypadAlpha) {
		
		this.keypadType = type;
	    // Number of blanks for addRandomSpaces.
	    this.keyCount = elapsedTime;
	    this.keyChars = new StringBuffer(50);
	    this.rowLimit = rowLimit;
	    this.showDigitsFlag = showDigits;
	    
	    this.silentMode = keypadSound;
	    this.displayMode = keypadAlpha;
	    
	    // A type outside 4 to 9 leaves keyChars without characters, so the row loops in
	    // createKeyboardLayOut find nothing to read.
	    switch (type) {
	    case 4:
	        for (int i=0; i<KeypadViewDialog.CHARS_TYPE_4.length; i++) {
	            keyChars.append((char)CHARS_TYPE_4[i]);
	        }
	        break;
	    case 5:
	        for (int i=0; i<KeypadViewDialog.CHARS_TYPE_5.length; i++) {
	            keyChars.append((char)CHARS_TYPE_5[i]);
	        }
	        break;
	    case 6:
	        for (int i=0; i<KeypadViewDialog.CHARS_TYPE_6.length; i++) {
	            keyChars.append((char)CHARS_TYPE_6[i]);
	        }
	        break;
	    case 7:
	        for (int i=0; i<KeypadViewDialog.CHARS_TYPE_7.length; i++) {
	            keyChars.append((char)CHARS_TYPE_7[i]);
	        }
	        break;
	    case 8:
	        for (int i=0; i<KeypadViewDialog.CHARS_TYPE_8.length; i++) {
	            keyChars.append((char)CHARS_TYPE_8[i]);
	        }
	        break;
	    case 9:
	        for (int i=0; i<KeypadViewDialog.CHARS_TYPE_9.length; i++) {
	            keyChars.append((char)CHARS_TYPE_9[i]);
	        }
	        break;        
	    }
     
		                 
	    context = getContext();
	       
	    resources = getResources();
	       
	    packageName = context.getPackageName();
	       
	    // Either generates a fresh random placement or repeats the one in spaceBuffer.
	    if(spaceBuffer == null) { 
	    
	        addRandomSpaces();
	        
	    } else {
	        copySpaces(spaceBuffer, keyChars);
	    }
	    
	    setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
	            LayoutParams.WRAP_CONTENT));
	    
	    // The layout id is looked up by name at runtime in this package's resources.
	    int resId = resources.getIdentifier(ResourceStrings.decode(""), PopupWindows.decode(""), packageName);
	       
	    layoutInflater = (LayoutInflater) context.getSystemService(ResourceStrings.decode(""));
	       
	    // Inflated without a parent and then added with wrap-content parameters, so the row
	    // LinearLayouts become reachable through findViewById on this view.
	    inflatedView = layoutInflater.inflate(resId, null);
	    addView(inflatedView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
	            ViewGroup.LayoutParams.WRAP_CONTENT));
	    
	    DetectResolution();
	       
	    createKeyboardLayOut();

	    // onTouch returns false, so registering it does not consume events.
	    setOnTouchListener(this);
	}

	// 키 배열 중간에 빈공간 키(' ')를 무작위 위치에 삽입
	private void addRandomSpaces() {
	
		// keyNum starts at the character count, and loopCnt is the target length after keyCount
		// blanks have been added.
		int keyNum = keyChars.length();
	    int loopCnt = keyNum + keyCount;
	
	    SecureRandom sRand = null;
	
	    try {
	        // If the named algorithm is unavailable, the exception is logged and no blanks are
	        // inserted; type 9 still gets its appended text below.
	        sRand = SecureRandom.getInstance(ResourceStrings.decode(""));
	           
	        // Types 5 and 6 always get five blanks and ignore keyCount; each insert shifts later
	        // characters right, so offsets count positions in the growing buffer, e.g. nextInt(11)
	        // returning 3 puts a blank at index 3 and moves the character there to index 4.
	        if(this.keypadType == 5 || this.keypadType == 6) {
	        	int linkstrokeTemp = sRand.nextInt(11);
	            keyChars.insert(0+linkstrokeTemp, ' ');
	            
	            linkstrokeTemp = sRand.nextInt(11);
	            keyChars.insert(11+linkstrokeTemp, ' ');
	            
	            linkstrokeTemp = sRand.nextInt(10);
	            keyChars.insert(22+linkstrokeTemp, ' ');
	            
	            linkstrokeTemp = sRand.nextInt(11);
	            keyChars.insert(22+linkstrokeTemp, ' ');
	            
	            linkstrokeTemp = sRand.nextInt(8);
	            keyChars.insert(33+linkstrokeTemp, ' ');
	            
	        } else if(this.keypadType == 7  || this.keypadType == 8) {
	        	// Types 7 and 8 get one blank within the first 11 slots, then blanks at random
	        	// positions from index 11 onward until the length reaches loopCnt; the bound
	        	// keyNum-11 must be positive or nextInt throws.
	        	int linkstrokeTemp = sRand.nextInt(11);
	            keyChars.insert(0+linkstrokeTemp, ' ');
	            // With 20 characters and keyCount 3: one blank in the first row, then two loop
	            // inserts at offsets below 9 from index 11, ending at 23 entries; keyCount 1 still
	            // yields two blanks, because the loop runs once after the first insert.
	            linkstrokeTemp = keyNum - 11;
	            while (keyNum < loopCnt) {
	                int idx = sRand.nextInt(linkstrokeTemp);
	                keyChars.insert(11 + idx, ' ');
	                int tmp = keyChars.length();
	                if (keyNum < tmp) {
	                    keyNum = tmp;
	                }
	            }
	        } else {
	            // Any type not handled above: each pass inserts at a random index below the
	            // current length (never at the end), and the bound grows with the buffer, so
	            // exactly keyCount blanks are added, e.g. 10 digits and keyCount 2 give 12
	            // entries.
	            while (keyNum < loopCnt) {
	                int idx = sRand.nextInt(keyNum);
	                keyChars.insert(idx, ' ');
	                int tmp = keyChars.length();
	                if (keyNum < tmp) {
	                    keyNum = tmp;
	                }
	           }
	        }
	   } catch (NoSuchAlgorithmException e) {
	       DebugLog.debug(PopupWindows.decode(""), e.getStackTrace().toString());
	   }
	
	   // Appended after the blanks are placed, so no blank can land inside this text.
	   if(this.keypadType == 9){
	       keyChars.append(ResourceStrings.decode(""));       
	   }
	}

	/**
	 * Inserting at each ' ' index in ascending order makes the buffer's blanks land at the same
	 * indices as in spaceBuffer, e.g. buffer "xyz" with spaceBuffer "a bc" becomes "x yz"; a ' '
	 * index beyond the current buffer length makes insert throw.
	 */
	private void copySpaces(StringBuffer spaceBuffer, StringBuffer buffer) {
	    int size = spaceBuffer.length();
	    for(int index=0; index<size; index++) {
	        char ch = spaceBuffer.charAt(index);
	        if(ch == ' ')
	            buffer.insert(index,  ' ');
	    }
	}

	/**
	 * keyParams serves the wide keys in the fourth row; blankKeyParams serves character and blank
	 * keys. Only the latter gets topOffset in the first row, and all right margins stay 0 so
	 * spacing comes from left margins alone.
	 */
	private void applyMargins(LinearLayout.LayoutParams keyParams,LinearLayout.LayoutParams blankKeyParams,int column,int row) {
	    blankKeyParams.topMargin = rowGap +this.keyMargin;
	    blankKeyParams.bottomMargin = 0;
	    keyParams.topMargin = rowGap + this.keyMargin;
	    keyParams.bottomMargin = 0;
	    
	    if (row == 0) {
	        blankKeyParams.topMargin = blankKeyParams.topMargin + this.topOffset;
	    }
	    
	    if (column == 0) {
	        keyParams.leftMargin = edgeMargin;
	        keyParams.rightMargin = 0 ;
	        
	        // In the fourth row of full keypads, column 0 already follows the wide key placed
	        // before it, so it takes a key gap instead of the edge margin.
	        if(row == 3 && this.keypadType != 4){
	            blankKeyParams.leftMargin = keyGap;
	            blankKeyParams.rightMargin = 0 ;              
	        } else {
	            blankKeyParams.leftMargin = edgeMargin;
	            blankKeyParams.rightMargin = 0 ;      
	        }
	    } 
	    else {
	        
	        if(this.keypadType == 4) {
	            blankKeyParams.leftMargin = numpadKeyGap;
	            blankKeyParams.rightMargin = 0;
	            
	            keyParams.leftMargin = keyGapAlt;
	            keyParams.rightMargin = 0;  
	        } else {
	            blankKeyParams.leftMargin = keyGap;
	            blankKeyParams.rightMargin = 0;      
	            keyParams.leftMargin = keyGapAlt;
	            keyParams.rightMargin = 0;  
	        }
	    }
	    
	    // The fourth row gets a bottom margin only when both screen density code and width are
	    // known and extraBottomMargin is at least 1; values of 50 or more are capped at 50, and
	    // the capped value is written back to the field.
	    if (row == 3){
	        DebugLog.debug("", new StringBuilder().insert(0, PopupWindows.decode("")).append(screenWidth).append(ResourceStrings.decode("")).append(screenDensityCode).append(PopupWindows.decode("")).append(extraBottomMargin).toString()); 
	        
	        if(this.screenDensityCode != 0 && this.screenWidth != 0) {
	            if(extraBottomMargin >= 1){
	                if(extraBottomMargin < 50){
	                    DebugLog.debug("", new StringBuilder().insert(0, PopupWindows.decode("")).append(extraBottomMargin).toString());
	                    blankKeyParams.bottomMargin = extraBottomMargin;
	                    keyParams.bottomMargin = extraBottomMargin;
	                } else{
	                    extraBottomMargin = 50;
	                    DebugLog.debug("", new StringBuilder().insert(0, ResourceStrings.decode("")).append(extraBottomMargin).toString());
	                    blankKeyParams.bottomMargin = extraBottomMargin;
	                    keyParams.bottomMargin = extraBottomMargin;
	                }
	            }
	        }
	    }
	}

	/**
	 * 화면 UI 생성(키패드 버튼) 버튼 위치 모두 해당 메소드에서 지정
	 */
	protected void createKeyboardLayOut() {

		// Unless KeypadView.productType is 2, shows a toast, clears supported and returns before
		// any key is added.
		if(KeypadView.productType != 2) {
			Toast toast = Toast.makeText(context, ResourceStrings.decode(""),Toast.LENGTH_LONG);
		    toast.show();
		    supported =false;
            return;
		}
      
		specialChars =  TransKeyDialog.dummyString;
      
		int keyMap[][] = KEY_MAP_ALPHA;
      
		int keyCount = 0;
		// Keys per row for this type: 4 on the numpad, otherwise 11.
		int keysInRowNumpad = keysPerRow;
		switch (keypadType) {           
		case 4:
			keyMap = KEY_MAP_NUMPAD;
			resources.getIdentifier(NUMPAD_SPACE_NAME, PopupWindows.decode(""), packageName);
			keysInRowNumpad = keysPerRowNumpad;
			break;
		case 9:
			keyMap = KEY_MAP_SPECIAL;
			resources.getIdentifier(SPACE_NAME, ResourceStrings.decode(""), packageName);
			break;
		default:
			resources.getIdentifier(SPACE_NAME, ResourceStrings.decode(""), packageName);
			break;
		}

		// This local keyCount counts only real characters, so the blanks in keyChars are not
		// counted against it.
		switch (keypadType) {
		case 4:
			keyCount += KeypadViewDialog.CHARS_TYPE_4.length;
			break;
		case 5:
			keyCount += KeypadViewDialog.CHARS_TYPE_5.length;
			break;
		case 6:
			keyCount += KeypadViewDialog.CHARS_TYPE_6.length;
			break;
		case 7:
			keyCount += KeypadViewDialog.CHARS_TYPE_7.length;
			break;
		case 8:
          keyCount += KeypadViewDialog.CHARS_TYPE_8.length;
          break;
		case 9:
			keyCount += KeypadViewDialog.CHARS_TYPE_9.length;
			break;
		}
      
		// Counts character keys placed, excluding blanks; it becomes each KeyItem's code and part
		// of digit and symbol drawable names.
		int keyIndex = 0;
      
		String itemName = null;
		// Must run before applyKeyDrawable, which paints character backgrounds from these ids.
		loadResourceIds();
          
		LinearLayout row;
		int rowResId;
      
		KeyItem keyBtn;
		      
		// Number of keyMap entries already used by the wide keys in the fourth row; the function
		// row loop starts after them.
		int structIndex = 0;
		// Read position in keyChars, blanks included.
		int keyCharIndex = 0;
		LinearLayout.LayoutParams keyParams;	//키 레이아웃 파라미터
		LinearLayout.LayoutParams blankKeyParams;   // 문자/빈공간 키 레이아웃 파라미터
		Rect rect = null;
      	
		// Full keypads have four character rows; the numpad stops after three.
		for (int i=0; i<4; i++) {
			// numpad 는 4번째 줄 없음
			if(this.keypadType == 4 && i==3)
				break;
			
			rowResId = resources.getIdentifier(KEY_ROW_IDS[i], PopupWindows.decode(""), packageName);
			row = (LinearLayout) findViewById(rowResId);
            
			// A single j iteration can add both a wide key and a character key, which is why two
			// parameter objects are built per slot.
			for(int j=0; j<keysInRowNumpad; j++) {
				keyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				blankKeyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
              
				applyMargins(keyParams, blankKeyParams, j, i);
				// The fourth row starts with a wide key from KEY_MAP_ALPHA[0]; on types 6 and 8
				// its image name depends on shiftLabels. There is no continue, so a character key
				// still follows in this same iteration.
				if(i == 3 && j == 0) {
					if(this.keypadType == 6 || this.keypadType == 8) {
						if( shiftLabels == true){
							itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_SPACE]).append(ResourceStrings.decode("")).toString();
						} else {
							itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_SPACE]).append("").toString();
						}
					} else {                    	  
						itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_SPACE]).append(PopupWindows.decode("")).toString();
					}

					keyBtn = new KeyItem(context, KEY_MAP_ALPHA[0][1]);
              
					rect = applyKeyDrawable(keyBtn, itemName, new StringBuilder().insert(0, itemName).append(ResourceStrings.decode("")).toString()); 
					keyBtn.setOnClickListener(this); 
					// Snapped to a column boundary so the wide key lines up with the character
					// columns above it.
					keyParams.width = snapToColumn(Math.round(rect.right*scaleRate)); 
					keyParams.height = Math.round(rect.bottom*scaleRate);
					keyBtn.setLayoutParams(keyParams); 
              
					keyBtn.setFocusable(false);                    
					if(this.keypadType == 6 || this.keypadType == 8) {                        
						keyBtn.setContentDescription(PopupWindows.decode(""));
					} else {
						keyBtn.setContentDescription(ResourceStrings.decode(""));
					}

					row.addView(keyBtn);                 
					if(this.silentMode) {
						keyBtn.setSoundEffectsEnabled(false);
					}
					structIndex++; 

					// Recorded for KeyInfoAddList, which decides from it how many columns this
					// row's character keys are shifted.
					spaceKeyWidth = Math.round((rect.right - rect.left)*scaleRate);
				}

				// The ninth slot of the fourth row takes the second wide key and ends the row, so
				// that row holds at most eight character or blank keys.
				if(i == 3 && j == 8) {                     		 
					itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_SPACE]).append(KEY_MAP_ALPHA[1][0]).toString();

					keyBtn = new KeyItem(context, KEY_MAP_ALPHA[1][1]);
              
					rect = applyKeyDrawable(keyBtn, itemName, new StringBuilder().insert(0, itemName).append(PopupWindows.decode("")).toString());

					keyBtn.setOnClickListener(this);

					keyParams.width = snapToColumn(Math.round(rect.right*scaleRate));
					keyParams.height = Math.round(rect.bottom*scaleRate);
                     
					keyBtn.setLayoutParams(keyParams);
   
					keyBtn.setFocusable(false);
					if (accessibilityEnabled)
					keyBtn.setContentDescription(ResourceStrings.decode(""));
					else
					keyBtn.setContentDescription(PopupWindows.decode(""));

					row.addView(keyBtn);
                                    
					if(this.silentMode) {
						keyBtn.setSoundEffectsEnabled(false);
					}                      
					structIndex++; 
					break;
				}

				// The remaining slots take the next keyChars entry; when keyChars runs out the row
				// ends early.
				if(keyCharIndex < keyChars.length()) {
					char keyCode = keyChars.charAt(keyCharIndex++);    
					if(keyCode == ' ') {                            
						// Blank keys get KEY_BLANK and no click listener, and they are not
						// recorded in keyInfoMap, so touches over them find no key.
						keyBtn = new KeyItem(context, KEY_BLANK);                              
						itemName = keypadType == 4 ? NUMPAD_SPACE_NAME : SPACE_NAME;                      
						rect = applyKeyDrawable(keyBtn, itemName, itemName);

						keyBtn.setOnTouchListener(this);
						
						blankKeyParams.width = snapToColumn(Math.round(rect.right*scaleRate)); 
						blankKeyParams.height = Math.round(rect.bottom*scaleRate);

						keyBtn.setLayoutParams(blankKeyParams);
						if (accessibilityEnabled)
						keyBtn.setContentDescription("");
						else
						keyBtn.setContentDescription(""); 
						row.addView(keyBtn); 
					} else if(keyCount > keyIndex) {
						// The stored value is converted by TransKeyCipher.DEC_WORD before
						// classification; the converted char is what is recorded in keyInfoMap.
						keyCode = (char)TransKeyCipher.DEC_WORD(keyCode);     
                              
						// Letters are named by offset from the alphabet start ('c' gives prefix
						// plus 2); digits and symbols are named by placement index, with symbols
						// at indices 10 to 20 using the number prefix and from 21 the symbol
						// prefix with index minus 11 (index 25 gives 14).
						if (Character.isLowerCase(keyCode)) {
							itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_LOWER]).append((int)keyCode-97).toString();
						} else if(Character.isUpperCase(keyCode)) {
							itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_UPPER]).append((int)keyCode-65).toString();
						} else if(Character.isDigit(keyCode)) { 
							if(this.keypadType == 4) {   //Keypad Type Numpad
								itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_NUMBER_PAD]).append(keyIndex).toString();
							} else { 
								itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_NUMBER]).append(keyIndex).toString();
							}
						} else if (!Character.isSpace(keyCode)) { 
							if(keyIndex >= 10 && keyIndex < 21) {
								itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_NUMBER]).append(keyIndex).toString();
							} else {     
								itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_SYMBOL]).append(keyIndex >= 21 ? keyIndex-11 : keyIndex).toString();
							}
						}
                             
						// The placement index doubles as the key code, so character keys keep
						// codes of 0 or more.
						keyBtn = new KeyItem(context, keyIndex);
						if (accessibilityEnabled)
							keyBtn.setContentDescription(mapDescription(String.valueOf(keyCode)));
						else
							keyBtn.setContentDescription(ResourceStrings.decode(""));
                      
						// Only type 9 can exclude characters, since isSpecialChar returns false
						// for every other type.
						if(!isSpecialChar(keyCode)) { 
							keyBtn.setClickable(true);
							keyBtn.setOnTouchListener(this);
							keyBtn.setOnClickListener(this);
						} else {
							// 제외 문자는 빈공간 키로 대체
							itemName = SPACE_NAME;
                              
							if( keyBtn.keyCode <= 8) {
								rowKeyCounts[0]++;
							} else if( keyBtn.keyCode <= 18) {
								rowKeyCounts[1]++;
							} else if( keyBtn.keyCode <= 27) {
								rowKeyCounts[2]++;
							} else if( keyBtn.keyCode <= 31) {
								rowKeyCounts[3]++;
							}
							// Recoded as a blank but still recorded in keyInfoMap below, so
							// onInterceptTouchEvent finds it and treats it as a blank.
							keyBtn.keyCode = KEY_BLANK;
						} 
                              
						// Runs after the code change, so an excluded key gets the blank state-list
						// image.
						rect = applyKeyDrawable(keyBtn, itemName, new StringBuilder().insert(0, itemName).append(PopupWindows.decode("")).toString());
						// Character keys keep their exact scaled width; only wide and function
						// keys are snapped.
						blankKeyParams.width = Math.round(rect.right*scaleRate);
						blankKeyParams.height = Math.round(rect.bottom*scaleRate);
						keyBtn.setLayoutParams(blankKeyParams);
                      
						keyBtn.setFocusable(false);
                              
						row.addView(keyBtn);

						keyIndex++;
                          
						// Records the hit rectangle using row i and column j.
						KeyInfoAddList(keyBtn, keyCode, itemName, i, j);
                              
						if(this.silentMode) {     
							keyBtn.setSoundEffectsEnabled(false);                            
						}
					} else {
						break;
					}
				} else
					break;	//안전 코드
			}
		}      
        
		// The function row is filled from keyMap, starting after the entries the wide keys used.
		rowResId = resources.getIdentifier(KEY_ROW_IDS[4], ResourceStrings.decode(""), packageName);
		row = (LinearLayout) findViewById(rowResId);
		boolean firstElement = false; 
		
		for(int i=structIndex; i < keyMap.length; i++) {
			int keyCode = keyMap[i][1];        
			// A language key is skipped by advancing to the next entry, so such an entry must not
			// be last or keyMap[i] goes out of bounds.
			if(keyCode == KEY_LANGUAGE) {
				i++;
			}
      
			keyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			keyParams.topMargin = rowGap;
			keyParams.bottomMargin = rowGap;

			// The first function key takes the edge margin; later ones take the gap for this type.
			if(firstElement == false) {
				firstElement = true;
				keyParams.leftMargin = edgeMargin;      
				keyParams.rightMargin = 0 ;
			} else {
				if(this.keypadType == 4) {
					keyParams.leftMargin = numpadKeyGap;
					keyParams.rightMargin = 0;
				} else {
					keyParams.leftMargin = keyGapAlt;      
					keyParams.rightMargin = 0 ;                     
				}
			}
			
			if(this.keypadType == 4) {
				itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_FUNCTION]).append(keyMap[i][0]).toString();
			} else {            
				itemName = new StringBuilder().insert(0, KEY_ID_PREFIXES[PREFIX_SPACE]).append(keyMap[i][0]).toString();
			}       
			
			keyBtn = new KeyItem(context, keyMap[i][1]);

			// Only these image names get a suffix chosen by layoutVariant 1 to 7; any other
			// variant keeps the plain name.
			if (itemName.equals(PopupWindows.decode(""))
					|| itemName.equals(ResourceStrings.decode(""))
					|| itemName.equals(PopupWindows.decode(""))
					|| itemName.equals(ResourceStrings.decode(""))
					|| itemName.equals(PopupWindows.decode(""))
					|| itemName.equals(ResourceStrings.decode(""))
					|| itemName.equals(PopupWindows.decode(""))
					|| itemName.equals(ResourceStrings.decode(""))
					|| itemName.equals(PopupWindows.decode(""))
					|| itemName.equals(ResourceStrings.decode(""))) {
				switch (layoutVariant){
				case 1:
					itemName = new StringBuilder().insert(0, itemName).append(PopupWindows.decode("")).toString();
					break;
				case 2:
					itemName = new StringBuilder().insert(0, itemName).append(ResourceStrings.decode("")).toString();
					break;
				case 3:
					itemName = new StringBuilder().insert(0, itemName).append(PopupWindows.decode("")).toString();
					break;
				case 4:
					itemName = new StringBuilder().insert(0, itemName).append(PopupWindows.decode("")).toString();
					break;
				case 5:
					itemName = new StringBuilder().insert(0, itemName).append(PopupWindows.decode("")).toString();
					break;
				case 6:
					itemName = new StringBuilder().insert(0, itemName).append(ResourceStrings.decode("")).toString();
					break;
				case 7:
					itemName = new StringBuilder().insert(0, itemName).append(ResourceStrings.decode("")).toString();
					break;
				default:
                    break;
				}
			}
			rect = applyKeyDrawable(keyBtn, itemName, new StringBuilder().insert(0, itemName).append(ResourceStrings.decode("")).toString());	            

			keyBtn.setOnClickListener(this);

			// The last function key also gets the edge margin on its right, balancing the row.
			if(i == keyMap.length-1) {
				keyParams.rightMargin = edgeMargin;      
			}
                  
			keyParams.width = snapToColumn(Math.round(rect.right * scaleRate));
			keyParams.height = Math.round(rect.bottom*scaleRate);
                  
			keyBtn.setLayoutParams(keyParams);
			keyBtn.setFocusable(false);
                  
			// Named function keys get their own descriptions; with accessibility on, the space key
			// is relabeled too, and otherwise all other keys get one shared description.
			if(keyBtn.keyCode == KEY_SHIFT) {
				keyBtn.setContentDescription(PopupWindows.decode(""));
			} else if(keyBtn.keyCode == KEY_MODE) {
				keyBtn.setContentDescription(ResourceStrings.decode(""));
			} else if(keyBtn.keyCode == KEY_ALT_LAYOUT) {
				keyBtn.setContentDescription(PopupWindows.decode(""));
			} else if(keyBtn.keyCode == KEY_ENTER) {
				keyBtn.setContentDescription(ResourceStrings.decode(""));
			} else if(keyBtn.keyCode == KEY_LANGUAGE) {
				keyBtn.setContentDescription(PopupWindows.decode(""));
			} else if(keyBtn.keyCode == KEY_BACKSPACE) {
				keyBtn.setContentDescription(ResourceStrings.decode(""));				
			}
                  

			if (accessibilityEnabled) {
				if(keyBtn.keyCode == KEY_SPACE) {
					keyBtn.setContentDescription(PopupWindows.decode(""));
				}
			} else {
				if(keyBtn.keyCode != KEY_SHIFT
						&& keyBtn.keyCode != KEY_MODE
						&& keyBtn.keyCode != KEY_ALT_LAYOUT
						&& keyBtn.keyCode != KEY_ENTER
						&& keyBtn.keyCode != KEY_LANGUAGE
						&& keyBtn.keyCode != KEY_BACKSPACE) {
					keyBtn.setContentDescription(PopupWindows.decode(""));
				}
			}
 
			row.addView(keyBtn);
			
			// Backspace is made long-clickable; no long-click listener is set here.
			if( keyMap[i][1] == KEY_BACKSPACE) {
				keyBtn.setLongClickable(true);
			}
			
			if(this.silentMode) {
				keyBtn.setSoundEffectsEnabled(false);
			}
		}      
	}
      
	/**
	 * Looks up background images by name at runtime; a missing name yields id 0.
	 */
	private void loadResourceIds() {
		// Load button key press feedback images
		keyBackgroundRes = resources.getIdentifier(PopupWindows.decode(""), ResourceStrings.decode(""), packageName);
		functionKeyBackgroundRes = resources.getIdentifier(PopupWindows.decode(""), ResourceStrings.decode(""), packageName);
		pressedBackgroundRes = resources.getIdentifier(PopupWindows.decode(""), ResourceStrings.decode(""), packageName);
		numpadBackgroundRes = resources.getIdentifier(PopupWindows.decode(""), ResourceStrings.decode(""), packageName);
		numpadPressedBackgroundRes = resources.getIdentifier(PopupWindows.decode(""), ResourceStrings.decode(""), packageName);
	}

	/**
	 * The digit key image sets the width of every column. Example: width 1080, density 3, image 60
	 * px, 11 keys: (1080 - 60 - 8) / (660 + 40) gives a scale near 1.446, a gap of 6, a key width
	 * of 87, column edges 87, 180 and so on, and a keypad width of 1025.
	 */
	protected int DetectResolution() {

		deviceResolution = new DisplayInfo();
		deviceResolution.init(context);
		deviceResolution.measure();
		screenDensityCode  = deviceResolution.getDensityCode();
		screenWidth = deviceResolution.getScreenWidth();
		minScale = deviceResolution.getMinScale();
		density = deviceResolution.getDensity();

		int realScreenX = screenWidth;
		int realScreenY;
		int keyArraySize;

		// Only the screen width is used, divided by the reference side that matches the
		// orientation.
		if(deviceResolution.isPortrait()) {
			editCharScaleRate = realScreenX / referenceWidth;
		} else {
			editCharScaleRate = realScreenX / referenceHeight;
		}
		realScreenY = deviceResolution.screenHeight;
           
		keyArraySize = keypadType == 4 ? keysPerRowNumpad : keysPerRow;

		// Local scaled key width, separate from the field this.keyMargin.
		int keyMargin;

		keyGap = (int) (4 * density / 1.5f);
		edgeMargin = 4;
        
		// 소프트키패드 크기 조정 관련 계산되어지는 부분
		float resizeScale, marginWidth;
        
        // A requested width of 0 or wider than the screen falls back to the screen width; keyGap
        // then enters the scale formula as 4 either way.
        if( keypadWidthPx == 0)
            keypadWidthPx = screenWidth;
        else if( keypadWidthPx > screenWidth)
            keypadWidthPx = screenWidth;
            
            keyGap = 4; // 버튼 사이 margin 값

		int imgResId =0;

		if(this.keypadType == 4){
			imgResId = resources.getIdentifier(KEY_ID_PREFIXES[PREFIX_NUMBER_PAD] + ResourceStrings.decode(""), PopupWindows.decode(""), packageName);
		} else {
			imgResId = resources.getIdentifier(KEY_ID_PREFIXES[PREFIX_NUMBER] + ResourceStrings.decode(""), PopupWindows.decode(""), packageName);    
		}

		Drawable keyImage = resources.getDrawable(imgResId);
		int keyImageWidth = keyImage.getIntrinsicWidth();

		marginWidth = 10 * density;

		// marginWidth is a float, so the division is done in floating point and the scale stays
		// fractional.
		resizeScale = (keypadWidthPx - marginWidth *2 - edgeMargin *2) / (keyImageWidth * keyArraySize + keyGap * (keyArraySize-1));
		scaleRate = resizeScale;

		keyGap = Math.round(4*scaleRate);
		rowGap = keyGap;    // default;      
		keyGapAlt = keyGap; // default;
		numpadKeyGap = keyGap;

		// Scaled width of one key; it is reused below for the column table and the total width.
		keyMargin = Math.round(keyImageWidth * scaleRate); // 스케일 적용된 버튼 width

		columnOffsets = new HashMap<Integer, Integer>();
		// Column n maps to n key widths plus n-1 gaps, e.g. 2 gives 87 * 2 + 6 = 180.
		for (int i=0; i<keyArraySize; i++) {
			columnOffsets.put(i + 1, Math.round((keyMargin*(i+1)) + (keyGap * (i))));
		}

		keypadWidth = (keyMargin * keyArraySize) + (keyGap * (keyArraySize-1)) + edgeMargin*2;

		return screenWidth;
	}

  /**
   * Only character keys (code 0 or more) change; clear selects the pressed image. On full keypads
   * other than type 9, the first ten keys (codes below 10) use the normal image and the rest use
   * the function image.
   */
  private void setKeyBackground(KeyItem btn, boolean clear) {
      if(btn == null)
          return;

      if(btn.keyCode >= 0) {
          if (clear) {
              if(this.keypadType == 4){
                  btn.setBackgroundResource(numpadPressedBackgroundRes);
              } else {
                  btn.setBackgroundResource(pressedBackgroundRes);
              }
          } else {
              if(this.keypadType == 4) {
                  btn.setBackgroundResource(numpadBackgroundRes);
              } else {
                  if((keypadType != 9) && (btn.keyCode < 10))
                    btn.setBackgroundResource(keyBackgroundRes);
                  else
                    btn.setBackgroundResource(functionKeyBackgroundRes);
              }
          }
      }
  }

  /**
   * The source bitmap is recycled after rounding, since roundCorners drew it into a new bitmap.
   */
  public static Drawable roundedDrawable(Resources res, int resId) {
      Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
      Bitmap bm = roundCorners(bitmap, 12);
      BitmapDrawable drawable = new BitmapDrawable(res, bm);
      bitmap.recycle();
      return drawable;
  }
  
  /**
   * Fills an opaque rounded rectangle on a transparent ARGB_8888 canvas, then draws the source
   * with SRC_IN, so only pixels inside the rounded shape keep the source colors and the paint
   * color contributes only its full alpha.
   */
  public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
      // Create a new bitmap of same size as the original bitmap
      Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), 
              bitmap.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(output);

      // Draw a rounded rectangle
      final int color = 0xff424242;
      final Paint paint = new Paint();
      final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
      final RectF rectF = new RectF(rect);
      paint.setAntiAlias(true);
      canvas.drawARGB(0, 0, 0, 0);
      paint.setColor(color);
      canvas.drawRoundRect(rectF, pixels, pixels, paint);

      // Reset the canvas so that xFer can have real alpha
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
      canvas.drawBitmap(bitmap, rect, rect, paint);

      return output;
  }
  
  /**
   * Rounds a width to the nearest column edge. With edges 87 and 180, a width of 170 gives 180 (10
   * away versus 83) and 130 gives 87 (43 versus 50); ties go to the smaller edge. The loop stops
   * before the last column, so wider widths are returned unchanged.
   */
  private int snapToColumn(int width) {
      // 각 컬럼의 끝값이랑 width 값을 비교해서 가장 가까운 컬럼 크기로 통일 시키는 작업
      int returnWidth = width;
      
      if (columnOffsets == null) {
          return returnWidth;
      }

      for (int i=1; i<columnOffsets.size(); i++) {
          if (columnOffsets.get(i) != null) {
              // column 값이 현재 너비값 이상일 경우
              if (columnOffsets.get(i) >= width) {
                  // 첫번째 column 일 경우 그냥 해당 column offset 사용
                  if (i == 1) {
                      returnWidth = columnOffsets.get(i);
                  }
                  // 첫번째 column 아닐 경우 현재 column offset 과 이전 column offset 중 width 에 더 가까운
                  // column offset 값 return
                  else {
                      int value1 = columnOffsets.get(i) - width;
                      int value2 = width - columnOffsets.get(i-1);
                      
                      if (value1 < value2) {
                          returnWidth = columnOffsets.get(i);
                      }
                      else {
                          returnWidth = columnOffsets.get(i-1);
                      }
                  }
                  
                  break;
              }
          }
      }
      
      return returnWidth;
  }
   
   
 public int getKeypadType() {
     return keypadType;
 }

  /**
   * With displayMode 1, the event passes through and keys show pressed state from their own state
   * lists. Otherwise this tracks the key under the finger, keeps one key highlighted, and on
   * release after movement sends the key under the finger to the listener directly.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
        DebugLog.info("", new StringBuilder().insert(0, ResourceStrings.decode("")).append(event).toString());
        
        if(displayMode == 1){
            return super.onInterceptTouchEvent(event);
            }

     touchX = (int)event.getX();
     touchY = (int)event.getY();

     // Hit-tests the recorded rectangles with coordinates relative to this view.
     KeyItem key = GetCurrentKeyInfo(touchX, touchY);
     switch (event.getAction()) {
     // DOWN falls through to MOVE so the first touch also highlights its key.
     case MotionEvent.ACTION_DOWN:
       touchDownKey = key;
       touchMoved = false;
       // fall through
     case MotionEvent.ACTION_MOVE:
       if(touchDownKey != key) {
        touchMoved = true;
       }

         // Over an excluded character, the previous highlight is cleared and the event is not
         // intercepted.
         if(key != null && key.keyCode == KEY_BLANK) {
            setKeyBackground(lastTouchedKey, false);
            return false;
         }
         if(key!=null){
            lastTouchKeyIndex = key.keyIndex;
            if(activeKeyIndex != key.keyIndex){
               activeKeyIndex = key.keyIndex;
               setKeyBackground(lastTouchedKey, false);
               setKeyBackground(key, true);
               lastTouchedKey = key;
            }
         }else{
            activeKeyIndex = 0;
            lastTouchKeyIndex = 0;
            setKeyBackground(lastTouchedKey, false);
            lastTouchedKey = null;
         }
         break;
        case MotionEvent.ACTION_UP:
        	// 같은 키에서 움직임 없이 뗀 경우 가로채지 않음
        	if(key == touchDownKey && !touchMoved) {
        		return false;
        	}
        	touchX = (int)event.getX();
        	touchY = (int)event.getY();
        	key = GetCurrentKeyInfo(touchX, touchY);

        	// The release point picks the key, so sliding onto another key selects that one; this
        	// calls keypadListener without a null check, unlike onClick.
        	if(key != null) {
        		keypadListener.onKey(key);
        		setKeyBackground(key, false);
        		lastTouchedKey = null;
        	} else {
              setKeyBackground(lastTouchedKey, false);
              lastTouchedKey = null;
           }
           activeKeyIndex = 0;
           lastTouchKeyIndex = 0;
           break;
    	}
    	return super.onInterceptTouchEvent(event);
    }   

    /**
     * Returns the intrinsic size of the main image, which callers scale. Function keys and blanks
     * get a state list (normal image, and the second name when pressed; blanks use the same name
     * for both, and with useAlternateBackground the mode key has no pressed image). Character keys
     * get a background plus the image as foreground.
     */
    private Rect applyKeyDrawable(KeyItem keyBtn, String imageResName, String imageResNameBlank) {
      
        if(imageResName.equals(SPACE_NAME))
            imageResNameBlank = imageResName;

        int imgResId = resources.getIdentifier(imageResName, PopupWindows.decode(""), packageName);
        
        Drawable drawable = resources.getDrawable(imgResId);
        if(drawable == null)
        {
          return null;
        }

        if(keyBtn.keyCode < 0 || imageResName.equals(SPACE_NAME)){
          StateListDrawable stateDrawable = new StateListDrawable();

          int imgResId2 = resources.getIdentifier(imageResNameBlank, ResourceStrings.decode(""), packageName);
          Drawable drawable2 = resources.getDrawable(imgResId2);

          if(drawable != null)
          {
            stateDrawable.addState(new int [] {-android.R.attr.state_pressed}, drawable);
          }

          if(!(useAlternateBackground && keyBtn.keyCode == KEY_MODE)) {
            if(drawable2 != null)
            {
              stateDrawable.addState(new int [] {android.R.attr.state_pressed}, drawable2); 
            }
          }

          keyBtn.setBackgroundDrawable(stateDrawable);
        }else{
          // displayMode 1 uses self-contained pressed states, because interception is then off and
          // nothing repaints the highlight.
          if(displayMode == 1) {
              setDefaultBackground(keyBtn);
			}else{
            setKeyBackground(keyBtn, false);
          }
          
          keyBtn.setImageDrawable(drawable);
        }

        return new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

  /**
   * Maps a one-character string to its description through a fixed table; any string not in the
   * table is returned unchanged.
   */
  private String mapDescription(String result) {
         if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");
         else if (result.equals(ResourceStrings.decode("")))
             result = PopupWindows.decode("");

         return result;
   }

   /**
    * Returns null when the name has no drawable or the drawable cannot be loaded.
    */
   public Rect getImageSize(String imageResName)
   {
      int imgResId = resources.getIdentifier(imageResName, PopupWindows.decode(""), getContext().getPackageName());
      if(imgResId == 0)
      {
         return null;
      }	

      Drawable drawable = resources.getDrawable(imgResId);

      if(drawable == null)
     {
    	  return null;
     }

      Rect rect = new Rect();

      rect.left = 0;
      rect.right = drawable.getIntrinsicWidth();
  
      rect.top = 0;
      rect.bottom = drawable.getIntrinsicHeight();

     return rect;
   }   

   /**
    * Computes a key's hit rectangle from its row and column. Example with edge 4, key 87 wide, gap
    * 6: column 2 gives 4 + 174 + 12 = 190. Row 1 with gap 6, height 120, keyMargin 0, topOffset 0
    * gives 6 + 120 + 6 = 132.
    */
   public void KeyInfoAddList(KeyItem keyBtn, int keyValue, String keyName, int vIndex, int hIndex){
	   
	   if(keyImageWidth == 0 || keyImageHeight == 0) {
		   Rect rect = getImageSize(keyName);
		   keyImageWidth = rect.right-rect.left;
		   keyImageHeight = rect.bottom-rect.top;

		   keyImageWidth = Math.round(keyImageWidth*scaleRate);
		   keyImageHeight = Math.round(keyImageHeight*scaleRate);
	   }   

	   // Fourth-row columns are shifted past the wide key that starts the row, by two columns when
	   // that key exceeds 1.5 key widths.
	   if(vIndex == 3) {
		   hIndex++;
		   if (spaceKeyWidth > (keyImageWidth * 1.5f)) hIndex++;
	   }
	   
	   //numpad 처리
	   int keyX;
	   if(keypadType == 4){
		   keyX = edgeMargin + (keyImageWidth * (hIndex)) + (numpadKeyGap * (hIndex));
	   }else{   
		   keyX = edgeMargin + (keyImageWidth * (hIndex)) + (keyGap * (hIndex));    
	   }
	   
	   int keyY = verticalOffset+rowGap+(keyImageHeight*(vIndex)) + (rowGap*vIndex) + (this.keyMargin * (vIndex + 1));
	   if (vIndex > 3) keyY = keyY + extraBottomMargin;
	   keyY = keyY + this.topOffset;
	   
	   keyBtn.setInfo(keyValue, keyX, keyY, keyImageWidth, keyImageHeight, vIndex, hIndex, keyName);
	   keyInfoMap.put(new Integer(keyValue), keyBtn);
   }   

   public boolean isSupported(){
      return supported;
   }

   /**
    * Linear scan with inclusive edges, so a point on a shared edge matches whichever entry the
    * HashMap yields first; returns null over blanks and gaps.
    */
   public KeyItem GetCurrentKeyInfo(int x,int y) {
	   KeyItem keyInfo;                  
	   for (Map.Entry<Integer, Object> entry : keyInfoMap.entrySet()) {
		   keyInfo = (KeyItem) entry.getValue();

		   if (x >= keyInfo.keyLeft && x <= keyInfo.keyRight
				   && y >= keyInfo.keyTop && y <= keyInfo.keyBottom) { 
			   return keyInfo;
		   }
	   }

	   return null;
   } 

  /**
   * Like setKeyBackground, but installs a state list so the view shows its own pressed image; only
   * keys with code 0 or more are changed.
   */
  private void setDefaultBackground(KeyItem btn) {
      if(btn == null)
          return;
      
      if(btn.keyCode >= 0) {
          if(this.keypadType == 4){
              Drawable keyDrawable1 = resources.getDrawable(numpadBackgroundRes);
              Drawable keyDrawable2 = resources.getDrawable(this.numpadPressedBackgroundRes);
              StateListDrawable BKG_Drawable = new StateListDrawable(); 
              BKG_Drawable.addState(new int [] {-android.R.attr.state_pressed}, keyDrawable1);
              BKG_Drawable.addState(new int [] {android.R.attr.state_pressed}, keyDrawable2);
              btn.setBackgroundDrawable(BKG_Drawable);
          } else {
        	  int drawableRes;
        	  if((keypadType != 9) && (btn.keyCode < 10))
        		  drawableRes = keyBackgroundRes;
        	  else
        		  drawableRes = functionKeyBackgroundRes;
              Drawable keyDrawable1 = resources.getDrawable(drawableRes);
              Drawable keyDrawable2 = resources.getDrawable(pressedBackgroundRes);
              StateListDrawable BKG_Drawable = new StateListDrawable(); 
              BKG_Drawable.addState(new int [] {-android.R.attr.state_pressed}, keyDrawable1);
              BKG_Drawable.addState(new int [] {android.R.attr.state_pressed}, keyDrawable2);
              btn.setBackgroundDrawable(BKG_Drawable);
          }
      }
  }

  /**
   * Searches only the function row, casting each child to KeyItem; returns null when it has no
   * space key.
   */
  protected KeyItem getSpaceKey() {
      LinearLayout row0 = (LinearLayout) findViewById(resources.getIdentifier(KEY_ROW_IDS[4], PopupWindows.decode(""), packageName));
      int count = row0.getChildCount();
      for (int index=0; index < count; index++)
      {
          KeyItem btn = (KeyItem) row0.getChildAt(index);
          if(btn.keyCode == KEY_SPACE)
              return btn;
      }
      return null;
  }
   
  /**
   * Clears the highlight state so a later intercepted move does not repaint a stale key, then
   * reports the tapped key.
   */
  @Override
    public void onClick(View view) {
      if(keypadListener == null)
      {
        return;
      }
      
      if (view instanceof KeyItem) {
          KeyItem btn = (KeyItem) view;
          setKeyBackground(btn, false); //눌려진 이미지 복귀 처리
          lastTouchedKey = null;
          activeKeyIndex = 0;
          lastTouchKeyIndex = 0;
          keypadListener.onKey(btn);
      }
    }
  
  /**
   * Returning false leaves click detection to the view's normal handling.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {
		return false;
  }

  /**
   * True only on type 9, when the character appears in specialChars.
   */
  private Boolean isSpecialChar(char key) {
      Boolean bool = false;
      if (specialChars == null)
          return bool;

      if (keypadType != 9)
          return bool;

      if (specialChars.contains(Character.toString(key)))
          return true;
      
      return bool;
  }
    
   public float getKeypadWidth(){
      return keypadWidth;
   }
   
   public float getScaleRate(){
      return scaleRate;
   }
   
   public void setKeypadActionListener(IKeypadActionListener listener){
      keypadListener = listener;
   }
   
   public float getEditCharScaleRate(){
      return editCharScaleRate;
   }
   
   /**
    * Stored from the constructors; not read in this code.
    */
   int rowLimit = 0;
   /**
    * Filled from DisplayInfo in DetectResolution; applyMargins adds the bottom margin only when
    * both are nonzero.
    */
   int screenDensityCode= 0;
   int screenWidth =0;
   float minScale = 0;
   float density = 1;
   
   boolean showDigitsFlag = false;
   DisplayInfo deviceResolution;
   
   private boolean layoutVariantFlag = false;
   /**
    * When set, the mode key gets no pressed image in applyKeyDrawable.
    */
   boolean useAlternateBackground = false;
   /**
    * Requested keypad width in pixels; DetectResolution replaces 0 or any value wider than the
    * screen with the screen width.
    */
   int keypadWidthPx = 0;  //소프트키패드 크기 조정
   /**
    * Set from the keypadSound argument; when true, every key's sound effects are turned off.
    */
   boolean silentMode = false;   // true 이면 키 효과음 끔
   /**
    * Set from the keypadAlpha argument; 1 turns off touch interception and gives character keys
    * state-list backgrounds.
    */
   int displayMode = 0;
   
   /**
    * Selects the wide key's image variant on types 6 and 8.
    */
   boolean shiftLabels = false;
   /**
    * Currently highlighted key, reset to its normal background when the highlight moves, the
    * finger lifts, or a click arrives.
    */
   private KeyItem lastTouchedKey = null;
   
   /**
    * Selects the name suffix for the matching function-row images; 0 or values above 7 leave names
    * unchanged.
    */
   int layoutVariant = 0;
}
