/*
 * Drives an on-screen password keypad placed inside a host activity's FrameLayout and reports
 * encrypted input to registered listeners. The constructor captures the Activity window, and init
 * reads every option from an Intent into a fresh KeypadConfig and picks or derives the
 * TransKeyCipher key. showKeypad then builds or rearranges a KeypadView and registers this object
 * as its action listener. Each key press arrives in onKey, and each accepted key becomes one
 * encrypted 16-byte block appended to keypadConfig.encryptedData, while one random printable
 * character is appended to dummyData so both lengths stay in step. On completion or cancel,
 * putResultExtras packs hex ciphertext, MAC-prefixed forms, padding and the key into an Intent for
 * the listener; keypadConfig and cipher stay null until init has run.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.quarira.transkey.crypto.HashUtil;
import com.quarira.transkey.crypto.Hmac;
import com.quarira.transkey.crypto.ResourceStrings;
import com.quarira.transkey.diagnostics.DebugLog;
import com.quarira.transkey.kdf.KeyDerivation;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

/**
 * @deprecated
 */
@Deprecated
public class TransKeyWebCtrl implements IKeypadActionListener
{
    static String cursorResName     = "transkey_cursor";
    /**
     * Drawable name that loadKeyDrawables looks up for every entered position except the last one
     * when inputType is 1 to 4.
     */
    static String inputPasswordResName  = "transkey_input_password";
    private static final String logTag  = "TransKeyCtrl";

    /**
     * Resource-name prefixes read by loadKeyDrawables: index 0 for lowercase letters, 1 for
     * uppercase letters, 2 for digits and for symbol indices 10 to 20, and 3 for other special
     * keys.
     */
    static String[] keyNamePrefixes = {
            ResourceStrings.decode(""),
            Hmac.unscramble(""),
            ResourceStrings.decode(""),
            Hmac.unscramble(""),
            ResourceStrings.decode("")
    };

    // state variables
    protected static boolean isFinishing = false;

    /**
     * Current keypad view; showKeypadType replaces it with a new instance unless needsRebuild is
     * set, in which case the existing one is rearranged in place.
     */
    private KeypadView keypadView;
    /**
     * Host container set by init; the keypad view is removed from and re-added to it on every
     * showKeypadType call, and it is hidden on done or cancel unless useCustomCursor is true.
     */
    private FrameLayout keypadContainer;
    private final String className = getClass().getSimpleName();
    private Context context;
    /**
     * Created only by loadKeySound, which runs only when playButtonSound is true; playKeySound
     * checks the same flag before it touches the pool.
     */
    private SoundPool soundPool;
    /**
     * Stays 0 when the sound resource lookup fails, and playKeySound skips playback for a zero id.
     */
    private int soundId;

    Resources resources;

    /**
     * Popup backgrounds that loadKeyImages reloads on each keypad switch; drawKeyPopup picks
     * defaultButtonBg on the number keypad and chooses among the other three by the key's
     * popupType elsewhere.
     */
    private Drawable defaultButtonBg;

    private Drawable normalDrawable;
    private Drawable numberButtonBg;
    private Drawable completeDrawable;

    private LinearLayout.LayoutParams keypadLayoutParams;

    /**
     * Receives done and cancel Intents carrying the result extras; when it is null, finishing and
     * cancelling only hide the keypad.
     */
    ITransKeyActionListener listener;
    /**
     * Told of each edit through input(code): 0 for an appended key, 1 for a deletion, 2 for a
     * clear in finishing mode.
     */
    ITransKeyActionListenerEx listenerEx;
    /**
     * Used instead of built-in alerts when useCustomMaxAlert or useCustomMinAlert is true; if it
     * is null in that mode, no message appears at all.
     */
    ITransKeyCallbackListener callbackListener;

    private Handler handler = new Handler();

    /**
     * Created in loadIntentOptions, so any call that uses it before init throws a
     * NullPointerException.
     */
    private TransKeyCipher cipher;

    /**
     * Position reported alongside listenerEx events: showKeypad(int, int) sets it, it rises on
     * each appended key and on a finishing-mode clear, and BackSpace lowers it.
     */
    private int currentIdx = 0;

    /**
     * Top of the visible window frame, captured once by captureWindowTop and subtracted from popup
     * positions so that they land in keyLayout coordinates.
     */
    int topMargin = 0;
    boolean windowTopCaptured = false;
    String naviImagePrefix = "";
    /**
     * Name of the last key image chosen for a popup or for an appended key.
     */
    String currentKeyName = "";
    /**
     * Last keypad type requested, reused by showKeypad_changeOrientation to rebuild the same
     * layout after rotation.
     */
    int currentKeypadType;
    int hideDelay = 2;

    /**
     * Set by the -1 key in onKey so that showKeypadType rearranges the existing view instead of
     * building a new one; showKeypadType clears it after each display.
     */
    boolean needsRebuild = false;
    int counter = 0;
    boolean unusedFlag = true;
    /**
     * Activity window captured in the constructor; its decor view supplies the visible frame for
     * popup placement.
     */
    Window window = null;
    /**
     * One toast reused for the max-length message: its text is replaced rather than creating a new
     * toast, and the complete key cancels it in finishing mode.
     */
    Toast toast = null;

    /**
     * Overlay that holds the two popup buttons, which are identified by Integer tags: 0 for the
     * background and 1 for the key image.
     */
    RelativeLayout     keyLayout = null;
    /**
     * Shift lock for the shift option; finishTransKey resets it so that the next session starts
     * unlocked.
     */
    boolean             shiftLocked = false;
    /**
     * Copied from the keypad view after every display and used to scale the popup drawables'
     * intrinsic sizes.
     */
    float               scaleRate = 0;
    boolean             useSecureFlag = false;
    /**
     * These instance fields, not the keypadConfig values read from the Intent, decide whether
     * slideIn and slideOut animate: animation runs only when showCursor is true and
     * useCustomCursor is false.
     */
    boolean             showCursor = false;
    /**
     * Passed to Utils.setReArrangeKeypad before each keypad build; finishTransKey forces the
     * stored setting back to true.
     */
    boolean                reArrange = true;
    boolean             useCustomCursor = false;
    boolean             inactiveFlag = false;
    /**
     * Title for built-in alerts. The disabled-symbol alert replaces an empty value with a fixed
     * title, and that value then also applies to later min-length alerts.
     */
    String              alertTitle = "";
    boolean             hideWhenDone = false;

    // max / min 길이 시 Callback 함수로 불린 쪽에서 원하는 alert창을 띄운다, onKey / done
    boolean             useCustomMaxAlert = false;
    /**
     * When this is true and callbackListener is null, a too-short submission shows nothing and the
     * keypad stays open.
     */
    boolean             useCustomMinAlert = false;

    private boolean     keypadPending = false;

    private boolean     enabled = true;


    private float scaleFactor = 0;

    /**
     * Blank value used as the default label and for empty result extras.
     */
    private final String emptyValue = "";

    /**
     * Set through setHeightOnKeypress. It is added to popup tops, and any nonzero value suppresses
     * popups on the number keypad (type 4).
     */
    private int heightOnKeypress = 0;

    private int cipherBytes = 0;

    private KeypadView[] keypadViews = new KeypadView[5];
    /**
     * Set to all true by setAllKeypadFlags during init and on rotation.
     */
    private boolean[] keypadFlags = new boolean[5];

    /**
     * The context must be an Activity because its window is cast and kept; any other Context
     * throws ClassCastException here. The cipher and config are not created until init.
     */
    @Deprecated
    public TransKeyWebCtrl(Context context) throws Exception
    {
        this.context = context;
        resources = context.getResources();

        window = ((Activity) this.context).getWindow();

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Stored before init because loadIntentOptions multiplies the margin extras by this
        // density.
        scaledDensity = dm.scaledDensity;
    }

    /**
     * Must run before any showKeypad call, because it creates the cipher and config; calling it
     * again replaces every option and the key.
     */
    @Deprecated
    public void init(Intent intent, FrameLayout keypadContainer, RelativeLayout keyLayout)
    {
        this.keypadContainer = keypadContainer;
        this.keyLayout = keyLayout;
        // Runs after the containers are stored because it hides keypadContainer and keypadView
        // until showKeypad.
        loadIntentOptions(intent);

        // 화면 캡처 방지를 위한 flag설정
        if(useSecureFlag)
        {
            int versionCode = Build.VERSION.SDK_INT;

            // FLAG_SECURE is applied only on API 14 and above; the log line below runs either way.
            if(versionCode >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                ((Activity) context).getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE );

            }
            DebugLog.info(logTag, ResourceStrings.decode(""));

        }
        else
        {
            DebugLog.info(logTag, Hmac.unscramble(""));
        }


    }

    /* Load interface-property extras */
    private float scaledDensity;
    /**
     * Rebuilds keypadConfig from Intent extras. Key selection: mTK_cryptType 0 always generates a
     * fresh key; otherwise supplied password bytes derive a 16-byte key, falling back to
     * mTK_secureKey if derivation throws; with no password, mTK_secureKey is used, or a fresh key
     * if that extra is missing.
     */
    private void loadIntentOptions(Intent intent)
    {
        keypadConfig = new KeypadConfig();

        // 암호화 키 생성 방식
        int keyType = intent.getIntExtra("mTK_cryptType", 0);

        String algorithm = intent.getStringExtra("mTK_cryptAlgorithm");
        if (algorithm == null)
        {
            // A missing mTK_cryptAlgorithm extra falls back to SEED for the block cipher.
            algorithm = "SEED";
        }

        cipher = new TransKeyCipher(algorithm);
        byte[] passwordBytes = intent.getByteArrayExtra("");
        byte[] saltBytes = intent.getByteArrayExtra("");

        // The iteration count defaults to 0 and is used only when a non-empty salt is supplied.
        int iterationCount = intent.getIntExtra("mTK_Pbkdf_initalVector", 0);

        if (keyType == 0)
        {
            // keyType이 0이면 키를 새로 생성함
            cipher.generateSecureKey();
        }
        else if (passwordBytes != null)
        {
            // password가 있으면 password based로 키 생성
            // salt가 없으면 password만으로 키 생성
            byte[] key = null;
            try
            {
                // A null or zero-length salt selects the one-argument generateKey, which uses an
                // empty salt and 1024 iterations.
                if (saltBytes == null || saltBytes.length == 0) {
                    key = generateKey(passwordBytes);
                } else {
                    key = generateKey(passwordBytes, saltBytes, iterationCount);
                }
            }
            catch (NoSuchAlgorithmException | InvalidKeySpecException | UnsupportedEncodingException e)
            {
                DebugLog.debug(ResourceStrings.decode(""), e.getStackTrace().toString());
            }
            catch (Exception e)
            {
                DebugLog.debug(Hmac.unscramble(""), e.getStackTrace().toString());
            }

            // key stays null only when derivation threw; the fallback extra may also be null, and
            // showKeypad later regenerates a key whenever it finds a null or empty key.
            if (key != null)
            {
                cipher.setSecureKey(key);
            }
            else
            {
                // 키 생성에 오류가 발생한 경우, intent extra로 넘어온 키를 설정함
                byte[] secureKey = intent.getByteArrayExtra("mTK_secureKey");
                cipher.setSecureKey(secureKey);
            }
        }
        else
        {
            // password가 없으면 intent extra로 전달받은 키를 쓰고, 그 키도 없으면 키를 생성함
            byte[] secureKey = intent.getByteArrayExtra("mTK_secureKey");
            if (secureKey != null)
            {
                cipher.setSecureKey(secureKey);
            }
            else
            {
                cipher.generateSecureKey();
            }
        }

        // Defaults to keypad type 5; showKeypad overwrites this with the type it is given.
        keypadConfig.keypadType = intent.getIntExtra("mTK_keypadType", 5);

        keypadConfig.inputType = intent.getIntExtra("mTK_inputType", 0);

        keypadConfig.maxLength = intent.getIntExtra("mTK_maxLength", 16);
        keypadConfig.minLength = intent.getIntExtra("mTK_minLength", 0);

        keypadConfig.label = intent.getStringExtra("mTK_label");

        keypadConfig.disableSymbol = intent.getBooleanExtra("mTK_disableSymbol", false);

        keypadConfig.disableSymbolMessage = intent.getStringExtra("mTK_disableSymbolMessage");
        keypadConfig.disableSpace = intent.getBooleanExtra("mTK_disableSpace", false);

        keypadConfig.sequentialKey = intent.getBooleanExtra("mTK_sequencialkey", false);
        keypadConfig.showCursor = intent.getBooleanExtra("mTK_showCursor", false);

        keypadConfig.useAutoFocusing = intent.getBooleanExtra("mTK_use_auto_focusing", false);
        keypadConfig.useCustomCursor = intent.getBooleanExtra("mTK_use_custom_cursor", false);
        keypadConfig.qwertyButtonMargin = intent.getFloatExtra("mTK_qwerty_button_margin", 1.0f);
        keypadConfig.numberButtonMargin = intent.getFloatExtra("mTK_number_button_margin", 1.0f);
        keypadConfig.randomNumpad = intent.getBooleanExtra("mTK_random_numpad", false);

        hideDelay = intent.getIntExtra("mTK_Hide_Timer_Delay", 2);

        useCustomMaxAlert = intent.getBooleanExtra("mTK_use_custom_max_alert", false);
        useCustomMinAlert = intent.getBooleanExtra("mTK_use_custom_min_alert", false);

        setAllKeypadFlags(true);

        // length direct setting 방어로직
        if (keypadConfig.maxLength <= 0)
        {
            // Non-positive lengths fall back to 16; for example, a maxLength extra of -3 becomes
            // 16, while a positive value smaller than minLength is kept as given.
            keypadConfig.maxLength = 16;
        }

        if (keypadConfig.minLength < 0)
        {
            keypadConfig.minLength = 0;
        }

        // Only input types 0 to 4 are kept; for example, 7 becomes 0.
        if (keypadConfig.inputType != 0
                  && keypadConfig.inputType != 1
                  && keypadConfig.inputType != 2
                  && keypadConfig.inputType != 3
                  && keypadConfig.inputType != 4)
        {
            keypadConfig.inputType = 0;
        }
        
        if (keypadConfig.label == null)
        {
            keypadConfig.label = emptyValue;
        }
        
        // Anything other than 1 is normalised to 0; for example, 2 becomes 0, so the common-hint
        // extras are only added for exactly 1.
        keypadConfig.useCommonData = intent.getIntExtra("", 0x0);

        if (keypadConfig.useCommonData != 1)
        {
            keypadConfig.useCommonData = 0;
        }
        
        keypadConfig.hint = intent.getStringExtra("mTK_setHint");

        keypadConfig.hintTextSize = intent.getIntExtra("mTK_setHintTextSize", 0);

        // 값을 입력하지 않으면 null 반환함
        keypadConfig.maxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
        keypadConfig.minLengthMessage = intent.getStringExtra("mTK_minLengthMessage");


        keypadConfig.keypadMargin = intent.getIntExtra("mTK_SetKeypadMargin",0);
        // Margins arrive in scaled pixels and are truncated after scaling; for example, 10 at
        // density 2.75 gives 27.
        keypadConfig.keypadMargin = (int)(keypadConfig.keypadMargin * scaledDensity);

        keypadConfig.keypadTopMargin = intent.getIntExtra("mTK_SetKeypadTopMargin",0);
        keypadConfig.keypadTopMargin = (int)(keypadConfig.keypadTopMargin * scaledDensity);

        keypadConfig.keypadHighestTopMargin = intent.getIntExtra("mTK_SetKeypadHighestTopMargin",0);
        keypadConfig.keypadHighestTopMargin = (int)(keypadConfig.keypadHighestTopMargin*scaledDensity);

        // Values outside 30 to 100 reset to 30 rather than to the default of 40; for example, both
        // 20 and 150 become 30.
        keypadConfig.editCharReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate",40);
        if(keypadConfig.editCharReduceRate<30 || keypadConfig.editCharReduceRate>100)
            keypadConfig.editCharReduceRate = 30;

        keypadConfig.playButtonSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);


        // This margin, unlike the three above, is stored without density scaling.
        keypadConfig.leftRightMargin = intent.getIntExtra("mTK_LeftRightMargin", 0);

        keypadConfig.useTalkBack = intent.getBooleanExtra("mTK_UseTalkBack", false);
        keypadConfig.buttonEventListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);

        keypadConfig.supportSpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);
        keypadConfig.extraOption = intent.getBooleanExtra("", false);
        keypadConfig.language = intent.getIntExtra("mTK_Language", 0);

        keypadConfig.useClearButton = intent.getBooleanExtra("mTK_Use_ClearButton", true);

        keypadConfig.preventCapture = intent.getBooleanExtra("mTK_Prevent_Capture", false);
        keypadConfig.useKeypadAnimation = intent.getBooleanExtra("mTK_Use_Keypad_Animation", false);
        // When true, each plaintext block gets 14 random filler bytes; when false, the filler
        // stays zero, so the same key on the same layout always yields the same plaintext block.
        keypadConfig.sameKeyEncrypt = intent.getBooleanExtra("mTK_SameKeyEncrypt", true);
        keypadConfig.numpadUseCancelButton = intent.getBooleanExtra("mTK_NumpadUseCancelBtn", false);
        keypadConfig.alertDialogTitle = intent.getStringExtra("mTK_alertdialog_title");

        keypadConfig.disableButtonEffect = intent.getBooleanExtra("mTK_DisableButtonEffect", false);

        // Base64 X.509 public key used by encryptWithRsa to wrap the secure key; an empty or
        // missing value skips the RSA extra.
        keypadConfig.rsaPublicKey = intent.getStringExtra("mTK_rsa_public_key");

        // A nonzero numberHeight makes loadKeyImages scale the default number-key background's
        // height in portrait orientation.
        keypadConfig.qwertyHeight = intent.getFloatExtra("mTK_qwerty_height", 0.0f);
        keypadConfig.numberHeight = intent.getFloatExtra("mTK_number_height", 0.0f);
        keypadConfig.useCustomDummy = intent.getBooleanExtra("mTK_use_custom_dummy", false);
        keypadConfig.disableDragEffect = intent.getBooleanExtra("mTK_disable_drag_effect", false);
        keypadConfig.useShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);
        keypadConfig.dummyString = intent.getStringExtra("mTK_use_dummy_string");

        // Both views stay hidden until showKeypad makes them visible again.
        if (keypadView != null)
        {
            keypadView.setVisibility(View.INVISIBLE);
        }

        if (keypadContainer != null)
        {
            keypadContainer.setVisibility(View.INVISIBLE);
        }

        // initialize sounds id
        if (keypadConfig.playButtonSound == true)
        {
                // Loaded once per init; playKeySound depends on this having run whenever
                // playButtonSound is true.
                loadKeySound(context);
        }
    }

    /**
     * Opens a new input session: it ensures a key exists, animates and shows the container, clears
     * prior input, builds the requested layout and refreshes the space key. Because ClearAllData
     * runs first, no earlier input survives into the new session.
     */
    public void showKeypad(int keypadType)
    {
        currentKeypadType = keypadType;
        byte[] secureKey = cipher.getSecureKey();
        // mTK_secureKey may have been absent, so a null or empty key is replaced with a fresh one
        // before any block is encrypted.
        if (secureKey == null || secureKey.length == 0)
        {
            // 혹시모를 예외처리 방어로직
            cipher.generateSecureKey();
        }

        slideIn(keypadContainer);

        if (keypadContainer != null)
        {
            keypadContainer.setVisibility(View.VISIBLE);
        }

        if (keypadView != null)
        {
            keypadView.setVisibility(View.VISIBLE);
        }

        ClearAllData();

        showKeypadType(keypadType);
        refreshSpaceKey();


    }

    /**
     * Switches the displayed layout without touching the entered data. A negative license result
     * shows a toast with the code and returns, leaving the previous view and type unchanged.
     * Otherwise it reloads the popup drawables, then builds or rearranges the view and puts it
     * alone in the container.
     */
    private void showKeypadType(int keypadType)
    {
        int retCode = Utils.checkLicense(keypadConfig.licenseKey, context);
        if (retCode < 0)
        {
            Toast.makeText(context, ResourceStrings.decode("") + retCode, Toast.LENGTH_LONG).show();
            return;
        }

        currentKeypadType = keypadType;
        keypadConfig.keypadType = keypadType;

        loadKeyImages();

        if (keypadView != null)
        {
            keypadView.setVisibility(View.INVISIBLE);
        }

        // The rearrange setting is stored before the view is built or rearranged below.
        Utils.setReArrangeKeypad(context, reArrange);
        if (!needsRebuild)
        {
            // Resources of the outgoing view are released before a new view replaces it.
            recycleView(keypadView); // clearing keypadView
            keypadView = new KeypadView(context, keypadConfig, needsRebuild, null);
            keypadView.setKeypadActionListener(this);
        }
        else
        {
            // 버튼을 제외한 나머지 부분 재배치(키패드 타입 변경되는 경우)
            if (keypadView != null)
            {
                // Only the non-button parts are rearranged when the type changes through the -1
                // key; this path expects keypadView to exist already.
                keypadView.reArrangeKey();
            }
        }

        // scaleRate must be refreshed after each build because drawKeyPopup sizes the popups with
        // it.
        scaleRate = keypadView.getScaleRate();
        keypadContainer.removeAllViews();
        keypadContainer.addView(keypadView);

        // Resetting the flag here means only the display immediately after a -1 key press reuses
        // the view.
        needsRebuild = false;
        keypadView.setVisibility(View.VISIBLE);
        DebugLog.debug(logTag, Hmac.unscramble("") + keypadType + ResourceStrings.decode("") + keypadView);
    }

    // 화면전환 시 최신 값을 다시 키패드에 적용
    public void showKeypad_changeOrientation()
    {
        // Unlike showKeypad, this neither clears data nor animates, so entered blocks survive the
        // rebuild; it does nothing while the keypad is hidden.
        setAllKeypadFlags(true);
        if (!this.isShown())
        {
            // 현재 키패드가 보이지 않으면 아무공 하지 않는다.
            return;
        }

        byte[] secureKey = cipher.getSecureKey();
        if (secureKey == null || secureKey.length == 0)
        {
            // 혹시모를 예외처리 방어로직
            cipher.generateSecureKey();
        }

        if (keypadContainer != null)
        {
            keypadContainer.setVisibility(View.VISIBLE);
        }

        // Rebuilds the last requested type so the new orientation's layout is measured again.
        showKeypadType(currentKeypadType);
        refreshSpaceKey();
    }

    /**
     * Same sequence as showKeypad(int), except that it also seeds currentIdx with startIdx for
     * listenerEx reporting.
     */
    public void showKeypad(int keypadType, int startIdx)
    {
        if (keypadView != null && keypadView.keyPadType == 4)
        {
            DebugLog.debug(logTag, ResourceStrings.decode("") + keypadView);
        }
        else
        {
            DebugLog.debug(logTag, Hmac.unscramble("") + keypadView);
        }

        currentKeypadType = keypadType;
        currentIdx = startIdx;

        byte[] secureKey = cipher.getSecureKey();
        if (secureKey == null || secureKey.length == 0)
        {
            // 혹시모를 예외처리 방어로직
            cipher.generateSecureKey();
        }

        slideIn(keypadContainer);

        if (keypadContainer != null)
        {
            keypadContainer.setVisibility(View.VISIBLE);
        }

        if (keypadView != null)
        {
            keypadView.setVisibility(View.VISIBLE);
        }

        ClearAllData();
        showKeypadType(keypadType);
        refreshSpaceKey();
    }

    /**
     * A null or empty maxLengthMessage disables the built-in max-length toast in appendKey.
     */
    public void setOption(String hint, String maxLengthMessage)
    {
        keypadConfig.hint = hint;
        keypadConfig.maxLengthMessage = maxLengthMessage;
        refreshSpaceKey();
    }

    /**
     * Slides the container up from one own height below its resting place over 300 ms; slideOut
     * plays the reverse motion.
     */
    private void slideIn(ViewGroup layout)
    {
        if (showCursor && !useCustomCursor)
        {
            AnimationSet set = new AnimationSet(true);

            Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                                         Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                                                         1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

            translate.setDuration(300);
            set.addAnimation(translate);
            layout.startAnimation(set);
        }
    }

    private void slideOut(ViewGroup layout)
    {
        if (showCursor && !useCustomCursor)
        {
            AnimationSet set = new AnimationSet(true);

            Animation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                                         Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                                                         0.0f, Animation.RELATIVE_TO_SELF, 1.0f);

            translate.setDuration(300);
            set.addAnimation(translate);
            layout.startAnimation(set);
        }
    }

    public void setTransKeyListenerEx(ITransKeyActionListenerEx listener)
    {
        this.listenerEx = listener;
    }

    /**
     * Blocks already in encryptedData keep the key they were encrypted with, while the MACs and
     * key extras built later use the key set here.
     */
    public void setSecureKey(byte[] secureKey)
    {
        cipher.setSecureKey(secureKey);
    }
    
    public byte[] getSecureKey()
    {
        return cipher.getSecureKey();
    }

    public void setTransKeyListener(ITransKeyActionListener listener)
    {
        this.listener = listener;
    }

    public void setTransKeyListenerCallback(ITransKeyCallbackListener listener)
    {
        this.callbackListener = listener;
    }

    /**
     * Called by the keypad view on touch. It records the window top once and hides any earlier
     * popup, then draws a new popup unless the key is null or the input is already at maxLength.
     */
    @Override
    public void onDrawPopup(KeyItem keyitem)
    {
        // cancel prior drawKeyPopups
        captureWindowTop();
        hideAllPopups();

        if (keyitem == null)
        {
            return;
        }

        if (keypadConfig.maxLength <= keypadConfig.inputLength)
        {
            return;
        }

        String keyName = ITranskeyCommon.getKeyImageName(keypadView.keyPadType, keyitem.keyCode);
        currentKeyName = keyName;

        // The key image is looked up by name in the app package; drawKeyPopup draws it over the
        // background.
        int keyResId = resources.getIdentifier(keyName, ResourceStrings.decode(""), context.getPackageName());
        drawKeyPopup(keyResId, keyitem);
    }

    public void cancel()
    {
        cancelWithMessage(null);
    }

    /**
     * Hides the keypad and still sends the full result extras to listener.cancel. A non-empty
     * message adds mTK_error 0 with the text. keypadView must be non-null because the log line
     * reads its type.
     */
    private void cancelWithMessage(String message)
    {
        DebugLog.debug(logTag, Hmac.unscramble("") + keypadView.keyPadType + ResourceStrings.decode("") + keypadView);
        slideOut(keypadContainer);
        if (useCustomCursor == false)
        {
            keypadContainer.setVisibility(FrameLayout.GONE);
        }

        if (listener != null)
        {
            Intent i = new Intent();

            if (message != null && message.length() > 0 )
            {
                i.putExtra("mTK_error", 0);
                i.putExtra("mTK_errorMessage", message);
            }

            putResultExtras(i);
            listener.cancel(i);
        }
    }

    /**
     * Ends the session from outside: true finishes without the min-length check that done applies,
     * and false cancels. Either way the shift lock is cleared and keypad rearrangement is
     * re-enabled afterwards.
     */
    public void finishTransKey(boolean isDone)
    {
        shiftLocked = false; // off shift lock when finish.
        refreshSpaceKey();
        if (isDone)
        {
            finishWithMessage(null);
        }
        else
        {
            cancelWithMessage(null);
        }

        Utils.setReArrangeKeypad(context, true);
    }

    /**
     * Drops the encrypted blocks, the length and the dummy string together so that the three stay
     * consistent; the secure key is kept.
     */
    public void ClearAllData()
    {
        keypadConfig.encryptedData = null;
        keypadConfig.inputLength = 0;
        keypadConfig.dummyData = "";
        refreshSpaceKey();
    }

    /**
     * Deletes one entry like the -8 key. It also lowers currentIdx whenever listenerEx is set,
     * even when there was nothing to delete.
     */
    public void BackSpace()
    {
        deleteLastChar();
        if (listenerEx != null)
        {
            currentIdx--;
            listenerEx.input(1);
        }
    }

    /**
     * With minLength 4 and two keys entered, this shows the alert or calls the callback and leaves
     * the keypad open; with minLength 0, any length finishes. The completion sound plays in both
     * cases.
     */
    public void done()
    {
        if (keypadConfig.minLength > 0 && keypadConfig.inputLength < keypadConfig.minLength)
        {
            if (useCustomMinAlert == false)
            {
                showMinLengthAlert();
            }
            else
            {
                if (callbackListener != null)
                {
                    callbackListener.minTextSizeCallback();
                }
            }
        }
        else
        {
            slideOut(keypadContainer);
            finishWithMessage(null);
        }

        // Sound 지원
        KeyItem completekey = new KeyItem(context, -5);
        playKeySound(completekey);
    }

    /**
     * 입력 완료 처리 후 listener에 결과를 전달함
     */
    private void finishWithMessage(String message)
    {
        // Without a keypad view this returns silently, so listener.done is never called.
        if (keypadView == null)
        {
            return;
        }

        DebugLog.debug(logTag, ResourceStrings.decode("") + keypadView.keyPadType + Hmac.unscramble("") + keypadView);
        slideOut(keypadContainer);

        if (useCustomCursor == false)
        {
            keypadContainer.setVisibility(FrameLayout.GONE);
        }

        if (listener != null)
        {
            Intent i = new Intent();

            if (message != null && message.length() > 0 )
            {
                i.putExtra("mTK_error", 0);
                i.putExtra("mTK_errorMessage", message);
            }

            putResultExtras(i);
            listener.done(i);
        }
    }

    /**
     * Dispatches by key code: -9 is ignored, -8 deletes, -6 toggles shift, -5 completes, -10
     * cancels, -1 switches layout, -2 opens symbols, -3 returns from symbols, -4 is space, and the
     * rest are appended. The -5 and -10 branches return early, so they skip the space refresh and
     * the auto-finish check at the end.
     */
    @Override
    public void onKey(KeyItem key)
    {
        // ignore pseudo key
        if (key.keyCode == -9)
        {
            return;
        }
        else if (key.keyCode == -8)
        {
            deleteLastChar();
            if (listenerEx != null)
            {
                // Unlike BackSpace, this path reports the deletion without lowering currentIdx.
                listenerEx.input(1);
            }
        }
        else if (key.keyCode == -6)
        {
            toggleShift();
        }
        else if (key.keyCode == -5)
        {
            // In finishing mode the complete key clears everything typed and reports input(2)
            // instead of finishing; the session then ends only through the auto-finish check once
            // maxLength is reached.
            if (isFinishing == true)
            {
                if (toast != null)
                {
                    toast.cancel();
                }

                ClearAllData();
                refreshSpaceKey();

                if (listenerEx != null)
                {
                    currentIdx++;
                    listenerEx.input(2);
                }
            }
            else
            {
                // done with input
                if (keypadConfig.minLength > 0 && keypadConfig.inputLength < keypadConfig.minLength)
                {
                    if (useCustomMinAlert == false)
                    {
                        showMinLengthAlert();
                    }
                    else
                    {
                        if (callbackListener != null)
                        {
                            callbackListener.minTextSizeCallback();
                        }
                    }
                }
                else
                {
                    slideOut(keypadContainer);
                    finishWithMessage(null);
                }
            }

            // Sound 지원
            playKeySound(key);
            return;
        }
        else if (key.keyCode == -10)
        {
            cancelWithMessage(null);
            return;
        }
        else if (key.keyCode == -1)
        {
            // With sequentialKey off, the same type is rearranged. With it on, 5 or 6 moves to 7
            // and 7 or 8 moves to 5. Any other type shows nothing, and needsRebuild then stays
            // true until the next showKeypadType call.
            needsRebuild = true;
            
            if (!keypadConfig.sequentialKey)
            {
                showKeypadType(keypadView.keyPadType);
            }
            else
            {
                if (keypadView.keyPadType == 5 || keypadView.keyPadType == 6)
                {
                    showKeypadType(7);
                }
                else if (keypadView.keyPadType == 7 || keypadView.keyPadType == 8)
                {
                    showKeypadType(5);
                }
            }
        }
        else if (key.keyCode == -2)
        {
            if (!keypadConfig.disableSymbol)
            {
                // The current type is remembered so the -3 key can return to it; pressing -2 again
                // while already on symbols (type 9) does nothing.
                if (keypadView.keyPadType != 9)
                {
                    keypadConfig.previousKeypadType = keypadView.keyPadType;
                    showKeypadType(9);
                }
            }
            else
            {
                // The default message is replaced by disableSymbolMessage when that is non-empty;
                // the button label depends on language 0 or 2, and other languages keep the
                // default label.
                String msg = ResourceStrings.decode("");

                if (keypadConfig.disableSymbolMessage != null && keypadConfig.disableSymbolMessage.length() > 0)
                {
                    msg = keypadConfig.disableSymbolMessage;
                }

                String btnName = Hmac.unscramble("");

                switch (keypadConfig.language)
                {
                    case 0:
                    {
                        btnName = Hmac.unscramble("");
                        break;
                    }
                    
                    case 2 :
                    {
                        btnName = ResourceStrings.decode("");
                        break;
                    }
                }

                if (alertTitle == null || alertTitle.equals(emptyValue))
                {
                    // Once this assignment has been made, alertTitle is non-empty, so this dialog
                    // and later min-length alerts use the titled form.
                    alertTitle = "\ud14c\uc2a4\ud2b8\ud0c0\uc774\ud2c0";
                }

                if (alertTitle.length() > 0)
                {
                    // AlertDialog 띄워서 안내 문구
                    new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(msg)
                               .setPositiveButton(btnName, new PasswordHintListener(this)).show();
                }
                else
                {
                    new AlertDialog.Builder(context).setTitle(msg)
                               .setPositiveButton(btnName, new HintDialogListener(this)).show();
                }
            }
        }
        else if (key.keyCode == -3)
        {
            // previousKeypadType is 0 when symbols were never opened from another layout, so the
            // -3 key then falls back to type 5.
            if (keypadConfig.previousKeypadType == 0)
            {
                keypadConfig.previousKeypadType = 5;
            }

            showKeypadType(keypadConfig.previousKeypadType);
        }
        else if (keypadConfig.disableSpace && key.keyCode == -4)
        {
            // ignore space key press
            return;
        }
        else
        {
            // appendKey returns false only when input is full or encryption fails, so listenerEx
            // hears of a key only when no such refusal occurred.
            if (appendKey(key))
            {
                if (listenerEx != null)
                {
                    currentIdx++;
                    listenerEx.input(0);
                }
            }
        }

        // 유효한 키인 경우만 사운드 재생
        playKeySound(key);

        // The space key's clickable state is updated after every handled key so it tracks the new
        // length.
        refreshSpaceKey();

        // 마지막 자리까지 입력되면 BUTTON_FINISH처럼 바로 완료 처리
        if (isFinishing)
        {
            // In finishing mode the session ends as soon as the last allowed key is entered; for
            // example, with maxLength 6, the sixth key finishes.
            if (keypadConfig.maxLength == keypadConfig.inputLength)
            {
                // 최종자리인 경우 finish함
                slideOut(keypadContainer);
                finishWithMessage(null);
            }
        } 
    }

    /**
     * Recovers the typed characters by decrypting each block to choose key image resources. The
     * first plaintext byte minus 1 is the keypad type and the second minus 1 is an index into that
     * type's TransKeyActivity code table. The decoded character's class selects the name prefix.
     */
    private void loadKeyDrawables()
    {
        byte[] encryptedKey = new byte[16];
        int keyResId = 0;
        
        if (keypadConfig.inputLength <= 0)
        {
            return;
        }

        for (int i = 0; i < keypadConfig.inputLength; i++)
        {
            if (keypadConfig.inputType == 2
                    || keypadConfig.inputType == 3
                    || keypadConfig.inputType == 4
                    || keypadConfig.inputType == 1)
            {
                // 입력 방식이 1 ~ 4이면 마지막 항목만 키 이미지로,
                // 나머지는 입력 이미지로 표시함.
                if (i < keypadConfig.inputLength - 1)
                {
                    keyResId = context.getResources().getIdentifier(inputPasswordResName, Hmac.unscramble(""), context.getPackageName());
                    context.getResources().getDrawable(keyResId);
                    continue;
                }
            }

            // Block i starts at byte i*16; for example, i = 2 copies bytes 32 to 47.
            System.arraycopy(keypadConfig.encryptedData, i * 16, encryptedKey, 0, 16);
            byte[] key = cipher.decryptData(encryptedKey, 16);
            
            // Reverses the +1 offsets that appendKey stores; for example, a stored 6 gives keypad
            // type 5.
            int code = key[0] - 1;
            int val = key[1] - 1;

            int b = 0;
            // Keypad types outside 4 to 9 leave b at 0 before DEC_WORD.
            switch (code)
            {
                case 4:
                    b = TransKeyActivity.numberKeyCodes[val];
                    break;
                
                case 5:
                    b = TransKeyActivity.lowerKeyCodes[val];
                    break;
                
                case 6:
                    b = TransKeyActivity.upperKeyCodes[val];
                    break;
                
                case 7:
                    b = TransKeyActivity.altLowerKeyCodes[val];
                    break;
                
                case 8:
                    b = TransKeyActivity.altUpperKeyCodes[val];
                    break;
                
                case 9:
                    b = TransKeyActivity.symbolKeyCodes[val];
                    break;
            }

            b = TransKeyCipher.DEC_WORD(b);

            int ch = (char) b;

            String keyName = "";
            if (Character.isLowerCase((char) ch))
            {
                // Letters map to their alphabet offset; for example, 'c' becomes 2 and gives
                // prefix 0 followed by 2.
                ch = ch - 'a';
                keyName = keyNamePrefixes[0] + ch; // lower case alphabet of keyboard
            }
            else if (Character.isUpperCase((char) ch))
            {
                ch = ch - 'A';
                keyName = keyNamePrefixes[1] + ch; // upper case alphabet of keyboard
            }
            else if (Character.isDigit((char) ch))
            {
                keyName = keyNamePrefixes[2] + val; // 123 of keyboard
            }
            else if (Character.isWhitespace((char) ch))
            {
                keyName = ResourceStrings.decode("");
            }
            else
            {
                // Other symbols use the digit prefix for table indices 10 to 20; indices of 21 and
                // above shift down by 11 under the special prefix, so 25 becomes 14.
                if (val >= 10 && val < 21)
                {
                    keyName = keyNamePrefixes[2] + (val);
                }
                else
                {
                    if (val >= 21)
                    {
                    	val = val - 11;
                    }

                    keyName = keyNamePrefixes[3] + val; // special key of keyboard
                }
            }

            currentKeyName = keyName;
            keyResId = context.getResources().getIdentifier(keyName, Hmac.unscramble(""), context.getPackageName());
            context.getResources().getDrawable(keyResId);

        }
    }

    /**
     * Only key codes of 0 and above or -4 (space) are processed; any other code returns true with
     * no change. A full input returns false after the max-length toast or callback. Otherwise one
     * encrypted block is appended, followed by one dummy character.
     */
    private boolean appendKey(KeyItem keyitem) throws NullPointerException
    {
        DebugLog.debug(className, Hmac.unscramble("") + keyitem.keyCode);

        DebugLog.debug(className, ResourceStrings.decode("") + keypadConfig.maxLength + Hmac.unscramble("") + keypadConfig.inputLength);

        if (keyitem.keyCode >= 0x00 || keyitem.keyCode == -4)
        {
            hideAllPopups();

            if (keypadConfig.maxLength <= keypadConfig.inputLength)
            {
                // A null or empty maxLengthMessage refuses the key silently, with no toast and no
                // callback.
                if (keypadConfig.maxLengthMessage == null)
                {
                    return false;
                }

                if (keypadConfig.maxLengthMessage.length() == 0)
                {
                    return false;
                }

                if (useCustomMaxAlert == false)
                {
                    if (toast != null)
                    {
                        toast.setText(keypadConfig.maxLengthMessage);
                    }
                    else
                    {
                        toast = Toast.makeText(context, keypadConfig.maxLengthMessage, Toast.LENGTH_LONG);
                    }

                    // Raises the toast by a tenth of the keypad height; for example, a 600-pixel
                    // keypad gives a y offset of -60.
                    int top = 0 - keypadView.layoutInfo.keypadHeight / 10;
                    toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, top);
                    toast.show();
                }
                else
                {
                    if (callbackListener != null)
                    {
                        callbackListener.maxTextSizeCallback();
                    }
                }

                return false;
            }

            byte[] plainKey = new byte[16];
            // Stored as value plus one, so with the keypad types used here (4 to 9), a real
            // block's first byte is never 0, unlike padding blocks, which start with two zero
            // bytes.
            plainKey[0] = (byte) (keypadView.keyPadType + 1); // set keypad code
            plainKey[1] = (byte) (keyitem.keyCode + 1);

            // 더미데이터 16 bytes로 구성(keypadCode + keyCode + 14 bytes랜덤값)
            if (keypadConfig.sameKeyEncrypt)
            {
                try
                {
                    SecureRandom random = SecureRandom.getInstance(ResourceStrings.decode(""));
                    byte[] randomBytes = new byte[14];
                    random.nextBytes(randomBytes);
                    System.arraycopy(randomBytes, 0, plainKey, 2, 14);
                }
                catch (NoSuchAlgorithmException e)
                {
                    // Falls back to java.util.Random when the named SecureRandom algorithm is
                    // unavailable, so a block always gets its filler.
                    Random random = new Random();
                    byte[] randomBytes = new byte[14];
                    random.nextBytes(randomBytes);
                    System.arraycopy(randomBytes, 0, plainKey, 2, 14);

                    e.printStackTrace();
                }
            }

            if (keyitem.keyCode == -4)
            {
                // Space is always recorded as type byte 6 and code byte 37, which loadKeyDrawables
                // reads back as type 5, index 36.
                plainKey[0] = 6; // set keypad code
                plainKey[1] = 37;
            }

            try
            {
                // encryptData is expected to return 16 bytes, because the array growth below
                // reserves exactly 16 bytes per entry.
                byte[] b = cipher.encryptData(plainKey, 16);

                if (keypadConfig.inputLength > 0)
                {
                    // Grows the array by one block; for example, with three entries a 64-byte
                    // array receives the old 48 bytes followed by the new block at offset 48.
                    byte[] src = new byte[16 * (keypadConfig.inputLength + 1)];
                    System.arraycopy(keypadConfig.encryptedData, 0, src, 0, keypadConfig.encryptedData.length);

                    System.arraycopy(b, 0, src, keypadConfig.encryptedData.length, b.length);

                    keypadConfig.encryptedData = src;

                }
                else
                {
                    keypadConfig.encryptedData = b;
                }

                // inputLength is incremented only after the block is stored, so a failed
                // encryption leaves both the length and the data unchanged.
                keypadConfig.inputLength++;
            }
            catch (Exception e)
            {
                finishWithMessage(e.getMessage());
                DebugLog.debug(Hmac.unscramble(""), e.getStackTrace().toString());
                return false;
            }

            logKeyRelease(keyitem);
            // A random printable character, not the typed one, keeps dummyData's length equal to
            // inputLength for callers that show a masked value.
            char c = randomPrintableChar(keyitem.keyCode);
            keypadConfig.dummyData += c;

            // Input types 0, 2, 3 and 4 record the key image name; type 1 only logs and hides
            // popups.
            if (keypadConfig.inputType == 0 || keypadConfig.inputType == 2
                    || keypadConfig.inputType == 4 || keypadConfig.inputType == 3)
            {
                updateCurrentKeyName(keyitem);
            }
            else
            {
                logKeyPress(keyitem);
            }

            //
            // handle shift present
            //
            if (keypadConfig.useShiftOption && shiftLocked != true)
            {
                // Without the lock, a shifted layout (6 or 8) drops back to its base (5 or 7)
                // after one character when the shift option is enabled.
                if (keypadView.keyPadType == 6)
                {
                    showKeypadType(5);
                }
                else if (keypadView.keyPadType == 8)
                {
                    showKeypadType(7);
                }
            }
        }
        return true;

    }

    /**
     * Logs only when button sounds are off; the key itself is not read.
     */
    private void logKeyRelease(KeyItem keyitem)
    {
        if (!keypadConfig.playButtonSound)
        {
            DebugLog.debug(ResourceStrings.decode(""), Hmac.unscramble(""));
        }
    }

    private void logKeyPress(KeyItem keyitem)
    {
        DebugLog.debug(className, ResourceStrings.decode(""));
        hideAllPopups();
    }

    /**
     * nextInt(93) + 33 yields codes 33 to 125, from '!' to '}'; the argument is ignored, and a
     * missing SecureRandom algorithm returns the char 0 instead.
     */
    private char randomPrintableChar(int j)
    {
        // generate printable characters
        try
        {
            SecureRandom random = SecureRandom.getInstance(Hmac.unscramble(""));
            return (char) (random.nextInt(93) + 33);
        }
        catch (NoSuchAlgorithmException e)
        {
            DebugLog.debug(ResourceStrings.decode(""), e.getStackTrace().toString());
        }

        return 0;
    }

    /**
     * Guarded by dummyData rather than inputLength, so it relies on the two lengths staying equal.
     * For example, three blocks (48 bytes) shrink to 32, and a single block resets the data to
     * null and the length to 0.
     */
    private void deleteLastChar()
    {
        if (keypadConfig.dummyData.length() > 0)
        {
            try
            {
                if (keypadConfig.inputLength > 1)
                {
                    byte[] b = new byte[(keypadConfig.inputLength - 1) * 16];

                    System.arraycopy(keypadConfig.encryptedData, 0, b, 0, (keypadConfig.inputLength - 1) * 16);
                    keypadConfig.encryptedData = b;
                    keypadConfig.inputLength--;

                }
                else
                {
                    keypadConfig.encryptedData = null;
                    keypadConfig.inputLength = 0;
                }
            }
            catch (Exception e)
            {
                finishWithMessage(e.getMessage());
                DebugLog.debug(Hmac.unscramble(""), e.getStackTrace().toString());
                return;
            }

            // The dummy string is trimmed only after the block array has shrunk, keeping the
            // lengths paired.
            keypadConfig.dummyData = keypadConfig.dummyData.substring(0, keypadConfig.dummyData.length() - 1);
        }
    }

    /**
     * Moves 5 to 6 and 7 to 8. From 6 or 8 with the shift option on, the first press locks the
     * shifted layout and the next one unlocks it back to the base; without the option it returns
     * straight to the base. Other types do nothing.
     */
    private void toggleShift()
    {
        switch(keypadView.keyPadType)
        {
            case 5:
            {
                showKeypadType(6);
                break;
            }
            case 6:
            {
                // shift 옵션 사용 시 shift lock 처리
                if (keypadConfig.useShiftOption)
                {
                    if (shiftLocked == false)
                    {
                        keypadConfig.shiftLocked = shiftLocked = true;
                        showKeypadType(6);
                    }
                    else
                    {
                        keypadConfig.shiftLocked = shiftLocked = false;
                        showKeypadType(5);
                    }
                }
                else
                {
                    showKeypadType(5);
                }

                break;
            }

            case 7:
            {
                showKeypadType(8);
                break;
            }
            case 8:
            {
                // shift 옵션 사용 시 shift lock 처리
                if (keypadConfig.useShiftOption)
                {
                    if (shiftLocked == false)
                    {
                        shiftLocked = true;
                        showKeypadType(8);
                    }
                    else
                    {
                        shiftLocked = false;
                        showKeypadType(7);
                    }
                }
                else
                {
                    showKeypadType(7);
                }

                break;
            }
        }
    }

    /**
     * Records the image name for the pressed key on the current layout.
     */
    private void updateCurrentKeyName(KeyItem keyitem)
    {
        int val = keyitem.keyCode;
        
        String key = ITranskeyCommon.getKeyImageName(keypadView.keyPadType, val);

        currentKeyName = key;
    }

    /**
     * Reloads the four popup backgrounds for the current configuration. The number-button
     * background falls back to a second resource name when the first lookup returns 0, and in
     * portrait the default background is height-scaled when numberHeight is set.
     */
    private void loadKeyImages()
    {
        String pn = context.getPackageName();
        int keyResId = resources.getIdentifier(Hmac.unscramble(""), ResourceStrings.decode(""), pn);
        defaultButtonBg = resources.getDrawable(keyResId);

        if (resources.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
        {
            if (keypadConfig.numberHeight != 0)
            {
                defaultButtonBg = scaleDrawable(defaultButtonBg);
            }
        }

        keyResId = resources.getIdentifier(Hmac.unscramble(""), ResourceStrings.decode(""), pn);
        normalDrawable = resources.getDrawable(keyResId);

        keyResId = resources.getIdentifier(Hmac.unscramble(""), ResourceStrings.decode(""), pn);
        if (keyResId == 0)
        {
            keyResId = resources.getIdentifier(Hmac.unscramble(""), ResourceStrings.decode(""), pn);
        }

        numberButtonBg = resources.getDrawable(keyResId);

        keyResId = resources.getIdentifier(Hmac.unscramble(""), ResourceStrings.decode(""), pn);
        completeDrawable = resources.getDrawable(keyResId);
    }

    /**
     * Reuses at most two overlay buttons in keyLayout: tag 0 for the background and tag 1 for the
     * key image. On the number keypad only the background is placed, over the key itself.
     * Elsewhere the background sits above the key and the enlarged key image is placed inside it.
     */
    private void drawKeyPopup(int backgroundResId, KeyItem item)
    {
        // 높이 보정값이 설정되면 숫자 키패드에서는 Popup을 보여주지 않는다.
        if (getHeightOffset() != 0 && keypadView.keyPadType == 4)
        {
            return;
        }

        int keyLeft = item.centerX;
        int keyTop = item.top;
        int popupType = item.popupType;

        // 0 : normal, 10 : completeDrawable, 그 외 : numberButtonBg
        Drawable backgroundDrawable = null;
        if (keypadView.keyPadType == 4)
        {
            backgroundDrawable = defaultButtonBg;
        }
        else
        {
            if (popupType != 0x00)
            {
                switch (popupType)
                {
                    case 0x0a:
                        backgroundDrawable = completeDrawable;
                        break;

                    default:
                        backgroundDrawable = numberButtonBg;
                        break;
                }
            }
            else
            {
                backgroundDrawable = normalDrawable;
            }
        }

        int drawn = keyLayout.getChildCount();
        Button background = null;

        for (int idx = 0; idx < drawn; idx++)
        {
            View child = keyLayout.getChildAt(idx);
            Object tag = child.getTag();

            // Existing tagged buttons are found and made visible again, because hideAllPopups only
            // sets them to GONE.
            if (tag != null && ((Integer) tag).intValue() == 0)
            {
                // Cache tagged button
                background = (Button) child;
                background.setVisibility(View.VISIBLE);
            }
        }
        
        if (background == null)
        {
            background = new Button(context);
            background.setTag((Integer) 0);
        }

        // With no matching drawable the popup is skipped, and a button just created above is
        // discarded.
        if (backgroundDrawable == null)
        {
            return;
        }

        background.setBackgroundDrawable(backgroundDrawable);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                                   RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                   RelativeLayout.LayoutParams.WRAP_CONTENT);

        int width = (int) (backgroundDrawable.getIntrinsicWidth() * scaleRate);
        int height =  (int) (backgroundDrawable.getIntrinsicHeight() * scaleRate);
        // Lifts the popup by 80% of its height; for example, top 900, height 100, topMargin 50 and
        // no offset give 770.
        keyTop = keyTop - (int) ((height) * 0.80) - topMargin  + getHeightOffset();

        // display above keyitem(depends on popup type)
        switch(popupType)
        {
            case 0:
            {
            	// Type 0 aligns left edges and type 10 aligns right edges; other types centre on
            	// centerX, so centerX 300 with width 120 gives 240.
            	keyLeft = item.left;
                break;
            }
            case 10:
            {
            	keyLeft = item.right - width;
                break;
            }

            default:
            {
            	keyLeft = keyLeft - width / 2;
        	}
        }

        if (keypadView.keyPadType == 4)
        {
            params.width = width;
            params.height = height;
            params.setMargins(item.left, item.top - topMargin, 0, 0);

            // An empty layout means no popup has been added yet; otherwise only the position and
            // size of the existing button are updated.
            if (drawn == 0)
            {
                keyLayout.addView(background, params);
            }
            else
            {
                background.setLayoutParams(params);
            }

            return;
        }

        // Converts the screen x coordinate to window-relative by subtracting the visible frame's
        // left edge.
        int windowLeft = getWindowLeft();
        keyLeft -= windowLeft;

        params.width = width;
        params.height = height;
        params.setMargins(keyLeft, keyTop, 0, 0);

        if (drawn == 0)
        {
            keyLayout.addView(background, params);
        }
        else
        {
            background.setLayoutParams(params);
        }

        // draw popup text
        Button textButton = null;
        // Recounted because the background may have just been added, which changes the child count
        // that the add-or-update test below relies on.
        drawn = keyLayout.getChildCount();

        for (int idx = 0; idx < drawn; idx++)
        {
            View child = keyLayout.getChildAt(idx);
            Object tag = child.getTag();

            if (tag != null && ((Integer) tag).intValue() == 0x01)
            {
                // Cache tagged button
                textButton = (Button) child;
                textButton.setVisibility(View.VISIBLE);
            }
        }

        if (textButton == null) 
        {
            textButton = new Button(context);
            textButton.setTag((Integer) 1);
        }

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);


        Drawable keyDrawable = resources.getDrawable(backgroundResId);

        textButton.setBackgroundDrawable(keyDrawable);
        // The key image is 1.5 times its intrinsic size before scaling; for example, intrinsic
        // width 40 at scaleRate 2 gives (int)60 * 2 = 120.
        int textWidth = (int) ((int) (keyDrawable.getIntrinsicWidth() * 1.5) * scaleRate);
        textParams.width = textWidth;
        textParams.height = (int) ((int) (keyDrawable.getIntrinsicHeight() * 1.5) * scaleRate);

        // Placement factors for the key image inside the background, with separate values for
        // landscape.
        double keyLeftMargin = 0.65;
        double extraLeftMargin = 0.38, extraTopMargin = 1.5;
        // Landscape
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            keyLeftMargin = 0.7;
            extraLeftMargin = 0.3;
            extraTopMargin = 1.1;
        }

        int textLeft;
        // Number and other backgrounds centre the image; normal and complete ones use 65% of the
        // width first. For example, width 200 and text width 120 give (130 - 120) / 2 = 5.
        if (backgroundDrawable != normalDrawable && backgroundDrawable != completeDrawable)
        {
            textLeft = (width - textWidth) / 2;
        }
        else
        {
            textLeft = (int) (width * keyLeftMargin - textWidth) / 2;
        }

        int centerOffset = (width - textWidth) / 2;

        // The complete-key background moves the image a further 38% of the width to the right (30%
        // in landscape).
        if (backgroundDrawable == completeDrawable)
        {
            keyLeft = keyLeft + textLeft + (int) (width * extraLeftMargin);
        }
        else
        {
            keyLeft = keyLeft + textLeft;
        }

        // The vertical offset is the centring gap times 1.5; for example, (200 - 120) / 2 = 40
        // gives +60.
        textParams.setMargins(keyLeft, keyTop + (int) (centerOffset * extraTopMargin), 0, 0);

        // A single child means only the background exists, so the image button is added now.
        if (drawn == 1)
        {
            keyLayout.addView(textButton, textParams);
        }
        else
        {
            textButton.setLayoutParams(textParams);
        }

    }

    /**
     * A null or empty path resets the prefix to empty; otherwise a fixed suffix is appended to the
     * path.
     */
    public void setCustomNaviImagePrefix(String path)
    {
        if (path != null && path.length() != 0)
        {
            naviImagePrefix = path + Hmac.unscramble("");
        }
        else
        {
            // default dir name
            naviImagePrefix = emptyValue;
        }
    }

    /**
     * Same as setCustomNaviImagePrefix.
     */
    public void setCustumNaviImagePrefix(String path)
    {
        setCustomNaviImagePrefix(path);
    }

    /**
     * Builds the result extras. With input, it adds hex ciphertext, then MAC hex plus ciphertext
     * (the MAC comes from HashUtil.digest over the lowercased hex with the secure key), then
     * optional RSA data, then a padded variant filled to maxLength with its own MAC, the dummy
     * string, the key, the length and the combined secure data. Without input, blank values are
     * sent but the key is still included.
     */
    private void putResultExtras(Intent intent)
    {
        if (keypadConfig.dummyData.length() > 0)
        {
            String cipherData = TransKeyCipher.asHexString(keypadConfig.encryptedData);

            intent.putExtra("mTK_cipherData", cipherData);

            byte[] secureKey = cipher.getSecureKey();
            byte[] mac = HashUtil.digest(cipherData.toLowerCase(), secureKey, 16);
            String pcdeString = TransKeyCipher.asHexString(mac);

            String cipherDataEx = pcdeString + cipherData;
            intent.putExtra("mTK_cipherDataEx", cipherDataEx);

            // 미리 주어진 공개키로 RSA 암호화된 비밀키와 암호화데이터 반환
            if (keypadConfig.rsaPublicKey != null && !keypadConfig.rsaPublicKey.equals(emptyValue))
            {
                String data = encryptWithRsa(cipherDataEx, secureKey);
                intent.putExtra("mTK_rsa_data_format", data);
            }

            // Padding is appended after mTK_cipherDataEx is stored, so that extra stays unpadded.
            // For example, maxLength 16 with five entries adds 11 blocks, or 352 hex characters.
            if (keypadConfig.inputLength > 0 && keypadConfig.inputLength < keypadConfig.maxLength)
            {
                // fill padding dummy bytes
                int paddingCount = (keypadConfig.maxLength - keypadConfig.inputLength);
                for (int idx = 0; idx < paddingCount; idx++)
                {
                    byte[] randomBytes = new byte[16];
                    // Padding blocks start with two zero bytes. The rest is random under
                    // sameKeyEncrypt, or zero otherwise, which makes every padding block's
                    // plaintext identical.
                    randomBytes[0] = 0x00;
                    randomBytes[1] = 0x00;
                    if (keypadConfig.sameKeyEncrypt)
                    {
                        try
                        {
                            SecureRandom random = SecureRandom.getInstance(Hmac.unscramble(""));
                            byte[] b = new byte[14];
                            random.nextBytes(b);
                            System.arraycopy(b, 0, randomBytes, 2, 14);
                        }
                        catch (NoSuchAlgorithmException e)
                        {
                            Random random = new Random();
                            byte[] b = new byte[14];
                            random.nextBytes(b);
                            System.arraycopy(b, 0, randomBytes, 2, 14);
                            e.printStackTrace();
                        }
                    }
                    else
                    {
                        // 고정 패딩 바이트
                        System.arraycopy(new byte[14], 0, randomBytes, 2, 14);
                    }

                    byte[] tmp = cipher.encryptData(randomBytes, 16);

                    String str = Utils.byteArrayToHex(tmp); // 주어진 패딩만큼 랜덤값을 생성하여 더함
                    cipherData += str;
                }
            }

            // The padded MAC covers the whole padded hex string, so it differs from the MAC in
            // mTK_cipherDataEx.
            byte[] paddedMac = HashUtil.digest(cipherData.toLowerCase(), secureKey, 16);
            String digestString = TransKeyCipher.asHexString(paddedMac);

            String paddedCipherDataEx = digestString + cipherData;
            intent.putExtra("mTK_cipherDataExPadding", paddedCipherDataEx);
            intent.putExtra("mTK_dummyData", keypadConfig.dummyData);
            intent.putExtra("mTK_secureKey", cipher.getSecureKey());
            intent.putExtra("mTK_dataLength", keypadConfig.inputLength);

            // Concatenates a fixed prefix with the key hex and the unpadded block hex.
            String secureDataStr = ResourceStrings.decode("") + 
                                    TransKeyCipher.asHexString(cipher.getSecureKey()) +
                                    TransKeyCipher.asHexString(keypadConfig.encryptedData);
            intent.putExtra("mTK_secureData", secureDataStr);

            // Adds the common hint and the MAC-prefixed hint, computed the same way as the cipher
            // data MAC.
            if (keypadConfig.useCommonData == 1)
            {
                String msg = getCommonHint();

                // -- Hash(lowercase(msg)) + msg
                byte[] hintMac = HashUtil.digest(msg.toLowerCase(), secureKey, 16);
                String softtag = TransKeyCipher.asHexString(hintMac);

                String re_hint = softtag + msg;

                intent.putExtra("", msg);
                intent.putExtra("", re_hint);
            }
        }
        else
        {
            // 만일 아무것도 입력되지 않은 경우
            intent.putExtra("mTK_cipherData", emptyValue);
            // Even with no input the key is returned, while the padded and RSA extras are not set.
            intent.putExtra("mTK_secureKey", cipher.getSecureKey()); 
            intent.putExtra("mTK_dummyData", emptyValue);
            intent.putExtra("mTK_dataLength", 0);
            intent.putExtra("mTK_secureData", emptyValue);

            intent.putExtra("mTK_cipherDataEx", emptyValue);

            // common hint data (input되는 값이 없더라도 제공될 수 있도록)
            if (keypadConfig.useCommonData == 1)
            {
                byte[] hmacKey = cipher.getSecureKey();
                String msg = getCommonHint();

                // -- Hash(lowercase(msg)) + msg
                byte[] mac = HashUtil.digest(msg.toLowerCase(), hmacKey, 16);
                String softtag = TransKeyCipher.asHexString(mac);
                String re_hint = softtag + msg;

                intent.putExtra("", msg);
                intent.putExtra("", re_hint);
            }
        }
    }

    /**
     * Calls updateSpaceKey only while the input is shorter than maxLength.
     */
    private void refreshSpaceKey()
    {
        if (keypadConfig.maxLength <= keypadConfig.inputLength)
        {
            return;
        }

        updateSpaceKey();
    }

    /**
     * Each character is a lowercase letter or a single digit with equal odds; a count of zero or
     * less gives an empty string.
     */
    private String randomPadding(int count)
    {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++)
        {
            boolean n = random.nextBoolean();
            if (n)
            {
                sb.append((char) (random.nextInt(26) + 'a'));
            }
            else
            {
                sb.append(random.nextInt(10));
            }
        }
        return sb.toString();
    }
    
    /**
     * Returns a four-character key length, the Base64 of the RSA-encrypted secure key, random
     * padding filling key plus padding to 256 characters, a four-character data length, and then
     * the data. For example, a 172-character key gets 84 padding characters. Any failure returns
     * null.
     */
    private String encryptWithRsa(String plainText, byte[] cryptKey)
    {
        String rlvString = null;
        
        try
        {
            // 1. get Public Key
            PublicKey publicKey = KeyFactory.getInstance(Hmac.unscramble("")).generatePublic(
                    new X509EncodedKeySpec(Base64.decode(keypadConfig.rsaPublicKey, Base64.DEFAULT)));

            // 2. encrypt with RSA
            Cipher cipher = Cipher.getInstance(ResourceStrings.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] cipherData = cipher.doFinal(cryptKey);
            String encodedSecureKey = String.format(Hmac.unscramble(""), Base64.encodeToString(cipherData, Base64.DEFAULT)).replace(ResourceStrings.decode(""), "");

            // 3. calculate random padding count
            int keyLen = encodedSecureKey.length();
            // Keys longer than 256 characters make this negative, and randomPadding then returns
            // an empty string.
            int paddingCount = 256 - keyLen;
            String randomPadding = randomPadding(paddingCount);

            // 4. build return string
            int keyLen2 = plainText.length();
            String keyLenStr = String.valueOf(keyLen);
            String keyLen2Str = String.valueOf(keyLen2);

            // padding count
            int lenLen = keyLenStr.length();
            int len2Len = keyLen2Str.length();

            // Left-pads the length field to four characters; for example, a three-digit length
            // gets one prefix copy.
            for (int idx = 0; idx < 4 - lenLen; idx++)
            {
                keyLenStr = Hmac.unscramble("") + keyLenStr;
            }

            for (int idx = 0; idx < 4 - len2Len; idx++)
            {
                keyLen2Str = ResourceStrings.decode("") + keyLen2Str;
            }

            rlvString = (keyLenStr + encodedSecureKey) + randomPadding + 
                    keyLen2Str + plainText;
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

        return rlvString;
    }
    
    /**
     * Returns null rather than an empty string when nothing has been typed.
     */
    public String getCipherData()
    {
        if (keypadConfig.dummyData.length() > 0)
        {
            String cipherData = TransKeyCipher.asHexString(keypadConfig.encryptedData);
            return cipherData;
        }

        return null;
    }

    /**
     * Matches the padded extra in putResultExtras, except that the filler is always random
     * whatever sameKeyEncrypt says; with no input it returns an empty string.
     */
    public String getCipherDataExWithPadding()
    {
        StringBuffer cdeString = new StringBuffer();

        if (keypadConfig.dummyData.length() > 0)
        {
            StringBuffer paddedCipherData = new StringBuffer();
            paddedCipherData.append(TransKeyCipher.asHexString(keypadConfig.encryptedData));
            byte[] secureKey = cipher.getSecureKey();

            if (keypadConfig.inputLength > 0 && keypadConfig.inputLength < keypadConfig.maxLength)
            {
                // fill padding dummy bytes
                int paddingCount = (keypadConfig.maxLength - keypadConfig.inputLength);
                for (int idx = 0; idx < paddingCount; idx++)
                {
                    byte[] b = new byte[16];
                    b[0] = 0x00;
                    b[1] = 0x00;
                    try
                    {
                        SecureRandom random = SecureRandom.getInstance(ResourceStrings.decode(""));
                        byte[] randomBytes = new byte[14];
                        random.nextBytes(randomBytes);
                        System.arraycopy(randomBytes, 0, b, 2, 14);
                    }
                    catch (NoSuchAlgorithmException e)
                    {
                        Random random = new Random();
                        byte[] randomBytes = new byte[14];
                        random.nextBytes(randomBytes);
                        System.arraycopy(randomBytes, 0, b, 2, 14);
                        
                        e.printStackTrace();
                    }

                    byte[] tmp = cipher.encryptData(b, 16);

                    String str = Utils.byteArrayToHex(tmp); // 주어진 패딩만큼
                                                            // 랜덤값을 생성하여
                                                            // 더함
                    paddedCipherData.append(str);
                }
            }

            byte[] mac = HashUtil.digest(paddedCipherData.toString().toLowerCase(), secureKey, 16);
            String cdePadding = TransKeyCipher.asHexString(mac);

            cdeString.append(cdePadding);
            cdeString.append(paddedCipherData);
        }

        return cdeString.toString();
    }

    /**
     * MAC hex followed by the unpadded cipher hex, or null when nothing has been typed.
     */
    public String getCipherDataEx()
    {
        StringBuffer cdeString = null;

        if (keypadConfig.dummyData.length() > 0)
        {
            String cipherData = TransKeyCipher.asHexString(keypadConfig.encryptedData);
            byte[] secureKey = cipher.getSecureKey();

            byte[] mac = HashUtil.digest(cipherData.toLowerCase(), secureKey, 16);
            String pcdeString = TransKeyCipher.asHexString(mac);

            cdeString = new StringBuffer();
            cdeString.append(pcdeString);
            cdeString.append(cipherData);
        }

        if (cdeString != null)
        {
            return cdeString.toString();
        }

        return null;
    }
    
    
    /**
     * False until a keypad view exists; after that it follows the view's own shown state.
     */
    public boolean isShown()
    {
        if (keypadView != null)
        {
            return keypadView.isShown();
        }

        return false;
    }

    /**
     * Expects a BitmapDrawable. Only the height changes, rounded, for example 120 × 1.25 = 150,
     * and scaling runs without filtering.
     */
    private Drawable scaleDrawable(Drawable original)
    {
        int dstHeight = 0;
        Drawable dst;

        Bitmap bmp = ((BitmapDrawable) original).getBitmap();
        int preHeight = bmp.getHeight();
        dstHeight = Math.round(preHeight * keypadConfig.numberHeight);

        Bitmap newbmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), dstHeight, false);
        dst = new BitmapDrawable(resources, newbmp);

        return dst;
    }

    /**
     * Plays only in normal ringer mode with button sounds enabled and a loaded sound; silent and
     * vibrate modes stay quiet.
     */
    private void playKeySound(KeyItem key)
    {
        AudioManager audioManager = (AudioManager) context.getSystemService(Hmac.unscramble(""));

        // sound only when the sound mode is normal
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && keypadConfig.playButtonSound)
        {
            DebugLog.debug(ResourceStrings.decode(""), Hmac.unscramble(""));

            if (soundId != 0x00)
            {
                soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
            return;
        }
        return;
    }

    /**
     * Captured only once per instance, so the top margin measured at the first popup is kept
     * afterwards.
     */
    private void captureWindowTop()
    {
        if (windowTopCaptured == false)
        {
            windowTopCaptured = true;
            Rect rectangle = new Rect();

            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            topMargin = rectangle.top;
        }
    }

    private int getWindowLeft()
    {
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.left;
    }

    
    /**
     * The default text is minLength followed by a fixed suffix unless a custom message is set. The
     * dialog is titled only when alertTitle is non-empty, and each form has its own button
     * listener.
     */
    private void showMinLengthAlert()
    {
        String msg = keypadConfig.minLength + Hmac.unscramble("");

        if (keypadConfig.minLengthMessage != null && keypadConfig.minLengthMessage.length() > 0)
        {
            msg = keypadConfig.minLengthMessage;
        }

        String btnName = ResourceStrings.decode("");
        
        switch (keypadConfig.language)
        {
            case 0:
            {
                btnName = ResourceStrings.decode("");
                break;
            }

            case 2 :
            {
                btnName = Hmac.unscramble("");
                break;
            }
        }

        if (alertTitle != null && alertTitle.length() > 0)
        {
            // AlertDialog 띄워서 안내 문구
            new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(msg)
                       .setPositiveButton(btnName, new MinLengthOkListener(this)).show();
        }
        else
        {
            new AlertDialog.Builder(context).setTitle(msg)
                                                .setPositiveButton(btnName, new MaxLengthOkListener(this)).show();
        }
    

    }

    /**
     * Load key sound
     *
     */
    private void loadKeySound(Context context)
    {
        
        // preload sources
        Context _context = context;
        // Pool of five streams on the music stream; the sound resource is loaded with priority 1.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        int resId = this.context.getResources().getIdentifier(ResourceStrings.decode(""), Hmac.unscramble(""), _context.getPackageName());
       
        // When the sound resource is missing, soundId stays 0 and playKeySound skips playback.
        if (resId != 0x00)
        {
            soundId = soundPool.load(_context, resId, 1);
        }
    }

    /**
     * Refresh space key status as the length of input
     * 
     */
    private void updateSpaceKey()
    {
        // No-op before a keypad view exists or before init has created the config.
        if (keypadView == null || keypadConfig == null)
        return;
        
        // The number keypad (type 4) never disables space; other layouts disable it only when the
        // length equals maxLength exactly.
        if (keypadView.keyPadType != 4 && keypadConfig.maxLength == keypadConfig.inputLength)
        {
            // space 키 불활성화
            KeyItem keyItem = keypadView.getSpaceKey();
            if (keyItem != null)
            {
                keyItem.setClickable(false);
            }
        }
        else
        {
            // space 키 활성화
            KeyItem keyItem = keypadView.getSpaceKey();

            if (keyItem != null)
            {
                keyItem.setClickable(true);
            }
        }
    }
    
    

    /**
     * Hide all popups at once
     * 
     */
    private void hideAllPopups()
    {
        // Popups are hidden, not removed, so drawKeyPopup can find and reuse them by tag.
        int drawn = keyLayout.getChildCount();
        DebugLog.debug(className, ResourceStrings.decode("") + drawn);
        if (drawn > 0)
        {
            for (int idx = 0; idx < drawn; idx++)
            {
                DebugLog.debug(className, Hmac.unscramble(""));
                keyLayout.getChildAt(idx).setVisibility(View.GONE);
            }
        }
    }

    // String to byte[]
    public byte[] toByteArray(String str)
    {
        // Two hex characters make one byte; for example, "0aff" gives {0x0A, (byte)0xFF}. An
        // odd-length string throws at the last charAt.
        int len = str.length();
        byte[] b = new byte[len/2];
        for (int i=0; i<len; i+=2)
        {
            b[i/2] = (byte)((Character.digit(str.charAt(i), 16) << 4)
                    + Character.digit(str.charAt(i+1), 16));
        }
        return b;
    }

    public int getInputLength()
    {
        return keypadConfig.inputLength;
    }

    /**
     * Measures with unspecified specs, so the result is the keypad layout's natural height;
     * keypadView must exist.
     */
    public int getCurrentKeypadHeight()
    {
        keypadView.measure(0,0);
        return keypadView.keypadLayout.getMeasuredHeight();
    }

    /**
     * Stores the flag and also passes it to Utils immediately, before the next keypad build.
     */
    public void setReArrangeKeapad(boolean reArrange)
    {
        this.reArrange = reArrange;
        Utils.setReArrangeKeypad(context, reArrange);
    }

    /**
     * Requires a shown keypad, since it forwards to keypadView directly.
     */
    public void setCompleteBtnHide(boolean hideFlag)
    {
        keypadView.setCompleteBtnHide(hideFlag);
    }

    // 키패드의 높이 보정값 설정 (Popup 위치 계산에 사용)
    public void setHeightOnKeypress(int heightOnKeypress)
    {
        DebugLog.debug(Hmac.unscramble(""), ResourceStrings.decode("") + heightOnKeypress + Hmac.unscramble("") + this);
        // Read through getHeightOffset whenever a popup is drawn.
        this.heightOnKeypress = heightOnKeypress;
    }

    private int getHeightOffset()
    {
        return heightOnKeypress;
    }

    /**
     * Writes all five entries of keypadFlags.
     */
    private void setAllKeypadFlags(boolean flag)
    {
        for (int idx = 0; idx < 5; idx++)
        {
            keypadFlags[idx] = flag;
        }
    }

    /**
     * Releases the view tree's resources recursively and then asks for a garbage collection.
     */
    private void recycleView(View targetView)
    {
        RecycleUtils.recursiveRecycle(targetView);
        System.gc();
    }

    public byte[] generateKey(byte[] password) throws Exception
    {
        // Fixed at 1024 iterations with an empty salt, producing a 16-byte key.
        char iterations = 1024;

        // Generate a key
        return KeyDerivation.deriveKey(ResourceStrings.decode(""), password, new byte[]{}, iterations, 16);
    }

    /**
     * The salt and iteration count come from the caller; from init the count is the
     * mTK_Pbkdf_initalVector extra, which defaults to 0.
     */
    public byte[] generateKey(byte[] password, byte[] salt, int iterations) throws Exception
    {
        // Generate a 16 byte key
        return KeyDerivation.deriveKey(ResourceStrings.decode(""), password, salt, iterations, 16);
    }

    private String getCommonHint()
    {
        return ITranskeyCommon.getCommonHint(context);
    }

    public int getCurrentIdx()
    {
        return currentIdx;
    }

    /**
     * Releases the view's resources but keeps the reference; showKeypadType recycles it again
     * before building a replacement.
     */
    public void clearKeypad()
    {
        recycleView(keypadView);
    }

    /**
     * Null until loadIntentOptions runs; most public methods dereference it without a check, so
     * init must come first.
     */
    private KeypadConfig keypadConfig;
}
