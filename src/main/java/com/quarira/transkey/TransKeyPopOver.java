/*
 * Runs a pop-over on-screen keypad that never keeps typed characters as plain text. Each key press
 * becomes an encrypted 16-byte block, and the entered characters are shown only as key images or
 * mask views in a horizontal container. Either init variant must run first: it binds the views,
 * reads intent extras into a KeypadConfig and sets up the TransKeyCipher key. showKeypad then
 * builds a KeypadViewPopover through createKeypad and shows it in the QuickAction popup, and the
 * keypad calls back into onKey for every press. onKey sends each press to addCharacter,
 * deleteLast, a keypad switch, or done/cancel, and the last two report through putResultExtras to
 * the listeners. In settings, cipherData, inputLength and dummyData must stay in step: one 16-byte
 * block and one dummy character per entered key.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.crypto.HashUtil;
import com.quarira.transkey.crypto.Hmac;
import com.quarira.transkey.diagnostics.DebugLog;
import com.quarira.transkey.kdf.KeyDerivation;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public class TransKeyPopOver implements View.OnClickListener, IKeypadActionListener {
	
	/**
	 * Tag passed to DebugLog by onDrawPopup.
	 */
	private static final String logTag = "TransKeyCtrl";
	/**
	 * Drawable resource name for the masked-character image, looked up with getIdentifier in
	 * addMaskImage, showCharImages, addCursor and addKeyImage.
	 */
	static String passwordDrawableName = "transkey_input_password";
	
	private Context context;
	private Resources resources;
	/**
	 * hideTask runs on this handler hideTimerDelay seconds after a character is shown. Every
	 * delete, new mask view or key image, notify and clear removes any pending run before doing
	 * its own work.
	 */
	private Handler handler = new Handler();
	private Runnable hideTask = new HideTask(this);
	/**
	 * scaledDensity, used to turn the margin extras into pixels and to give each mask view a
	 * 2-unit side margin.
	 */
	private float density;
	
	/**
	 * Replaced on every createKeypad call. The previous instance is only set invisible, not
	 * removed here.
	 */
	private KeypadViewPopover keypad;
	private QuickAction actionPopup;

	private EditText inputField;
	private LinearLayout charContainer;
	private HorizontalScrollView scrollView;

	private float textSize;
	private TransKeyCipher cipher;
	/**
	 * Created in loadIntentSettings, so every method that reads settings (ClearAllData,
	 * updateHintState, onKey and so on) depends on init having run.
	 */
	private KeypadConfig settings = null;

	/**
	 * Passed to the constructor for keypad types 5 to 9. This class never assigns it after the
	 * initial 0.
	 */
	private int keypadOffset = 0;
	/**
	 * One-shot shift flag, toggled in switchKeypadMode for type 6, copied into settings.shiftState
	 * and passed to each new keypad. addCharacter reads it to drop back from a shifted layout.
	 */
	private boolean shiftState = false;
	private int keypadType;
	private int animStyle;
	private Toast toast = null;
	private ImageButton clearButton = null;
	private boolean clearButtonEnabled = true;
	private boolean preventCapture = false;
	/**
	 * Delay in seconds, multiplied by 1000 for postDelayed; the default 2 gives 2000 ms.
	 */
	private int hideTimerDelay = 2;
	private boolean reArrangeKeypad = true;
	/**
	 * True after done or cancel and false once the popup is shown again. notifyCancel clears the
	 * entered data only while it is true.
	 */
	boolean finished = false;
 
	private int keypadHeight = 0;
	/**
	 * When true, bytes 2 to 15 of every plaintext block are filled with random bytes before
	 * encryption. When false they stay zero.
	 */
	private boolean sameKeyEncrypt = true;
	private boolean hideInputLabel = false;
	
	/**
	 * When non-null, loadIntentSettings passes it to generateKey and uses the result as the cipher
	 * key in crypt type 1.
	 */
	private byte[] rsaKeyBytes = null;
	
	/**
	 * Prefixes that showCharImages joins with an index to form drawable names: 0 for lowercase
	 * letters, 1 for uppercase letters, 2 for digits and key indices 10 to 20, 3 for other
	 * symbols.
	 */
	static String[] resourcePrefixes = {
		Hmac.unscramble(""),
		ResStrings.decode(""),
		Hmac.unscramble(""),
		ResStrings.decode(""),
		Hmac.unscramble("") 
	};
	/**
	 * Static, so it is shared by all instances. Each loadIntentSettings call overwrites it, with
	 * null if the extra is absent.
	 */
	protected static String dummyString = "";
	/**
	 * clickSoundId stays 0 unless loadBeepSound finds the sound resource, and playKeySound plays
	 * nothing while it is 0.
	 */
	private SoundPool soundPool;
	private int clickSoundId = 0;
	
	private String alertTitle = "";
	
	/**
	 * Used as the empty value in result extras and as the "not set" value for alertTitle and
	 * rsaPublicKey.
	 */
	private final String emptyText = "";
	
	/**
	 * Base64 text of an X.509-encoded public key taken from the intent. When it is non-empty,
	 * putResultExtras adds the mTK_rsa_data_format extra built by rsaEncrypt.
	 */
	private String rsaPublicKey = emptyText;

	/**
	 * Upper limits, in dp, on the automatically sized keypad: 700 for most keypads and 200 for
	 * keypad type 4.
	 */
	private final int keypadMaxWidth = 700;
	private final int compactMaxWidth = 200;
	
    /**
     * Creates the popup once per instance and attaches a DismissListener to it. Every later show
     * and dismiss reuses this QuickAction.
     */
    public TransKeyPopOver(Context context) throws Exception {
    	this.context = context;
		resources = context.getResources();
        density = context.getResources().getDisplayMetrics().scaledDensity;
		actionPopup = new QuickAction(context);
		actionPopup.setOnDismissListener(new DismissListener(this));
	}
    
	/**
	 * Casts context to Activity to look up the views by id, so the constructor must have received
	 * an Activity. The views are bound before loadIntentSettings because it calls ClearAllData and
	 * reads inputField's text size.
	 */
	public void init(Intent intent, int editId, int scrollId, int containerId, int clearButtonid, int httpCheckId) {
		inputField = (EditText) ((Activity)context).findViewById(editId);
		charContainer = (LinearLayout) ((Activity)context).findViewById(containerId);
		scrollView = (HorizontalScrollView) ((Activity)context).findViewById(scrollId);
		clearButton = (ImageButton) ((Activity)context).findViewById(clearButtonid);
		loadIntentSettings(intent);
		// preventCapture is only known after loadIntentSettings has read it. FLAG_SECURE is set on
		// the window only from API 14 upward.
		if(preventCapture) {
	         if (Build.VERSION.SDK_INT >= 14) {// ICE_CREAM_SANDWICH 14
	        	 ((Activity)context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
	        			 WindowManager.LayoutParams.FLAG_SECURE);
	         }
		 }
	}
	
	/**
	 * Same setup as the id-based init, but takes the views directly. A null containerView or
	 * scrollView fails later in ClearAllData or scrollToEnd.
	 */
	public void init(Intent intent, EditText editText, HorizontalScrollView scrollView, LinearLayout containerView, ImageButton clearButton) {
		this.inputField = editText;
		this.charContainer = containerView;
		this.scrollView = scrollView;
		this.clearButton = clearButton;
		loadIntentSettings(intent);
		
		if(preventCapture) {
	         if (Build.VERSION.SDK_INT >= 14) {// ICE_CREAM_SANDWICH 14
	        	 ((Activity)context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
	        			 WindowManager.LayoutParams.FLAG_SECURE);
	         }
		 }
	}
	
	/**
	 * Rebuilds settings and the cipher from intent extras each time it is called, so any earlier
	 * input state is discarded.
	 */
	private void loadIntentSettings(Intent intent) {
		settings = new KeypadConfig();
		// Only crypt types 0 and 1 exist, and any other value falls back to 0. Type 0 always
		// generates a fresh key. Type 1 uses the key given in mTK_secureKey, or the one derived
		// from rsaKeyBytes, and generates a key only when mTK_secureKey is missing.
		int cryptType = intent.getIntExtra("mTK_cryptType", 0);
		if(cryptType != 0 && cryptType != 1) {
			cryptType = 0;
		}
		String algorithm = intent.getStringExtra("mTK_cryptAlgorithm");
		if(algorithm == null) algorithm = "SEED";
		cipher = new TransKeyCipher(algorithm);
		if(cryptType == 0) {
			cipher.generateSecureKey();
		} else {
			if(rsaKeyBytes == null) {
				byte[] keyRet = intent.getByteArrayExtra("mTK_secureKey");
				if(keyRet != null) {
					cipher.setSecureKey(keyRet);
				} else {
					cipher.generateSecureKey();
				}
			} else {
				// A failed derivation is only logged; keyRet stays null and the code falls back to
				// the mTK_secureKey extra.
				byte[] keyRet = null;
				try {
					keyRet = generateKey(rsaKeyBytes);
				} catch (Exception e) {
					DebugLog.debug(Hmac.unscramble(""), e.getStackTrace().toString());
				}
				if(keyRet != null) {
					cipher.setSecureKey(keyRet);
				} else {
					cipher.setSecureKey(intent.getByteArrayExtra("mTK_secureKey"));
				}
			}
		}
		
		// Defaults when extras are absent: keypad type 5, input type 0, at most 16 and at least 0
		// characters.
		int keypadType = intent.getIntExtra("mTK_keypadType", 5);
		int inputType = intent.getIntExtra("mTK_inputType", 0);
		int maxLength = intent.getIntExtra("mTK_maxLength", 16);
		int minLength = intent.getIntExtra("mTK_minLength", 0);
		int licenseId = 0;
		String label = intent.getStringExtra("mTK_label");
		boolean hideSymbolKey = intent.getBooleanExtra("mTK_disableSymbol", false);
		String gabText = intent.getStringExtra("mTK_disableSymbolMessage");
		boolean filterEmtpyValue = intent.getBooleanExtra("mTK_disableSpace", false);
		boolean sequentialKey = intent.getBooleanExtra("mTK_sequencialkey", false);
		licenseId = intent.getIntExtra("", 0);
		boolean cursor = intent.getBooleanExtra("mTK_showCursor", false);
		// A maxLength of 0 or less becomes 16, and a negative minLength becomes 0. Input types
		// outside 0 to 4 become 0, and any licenseId other than 1 becomes 0.
		if(maxLength <= 0) maxLength = 16;
		if(minLength < 0) minLength = 0;
		if(inputType != 0 && inputType != 1 && inputType != 2 && inputType != 3 && inputType != 4) {
			inputType = 0;
		}
		if(label == null) label = emptyText;
		if(licenseId != 1) {
			licenseId = 0;
		}
		String hintStr = intent.getStringExtra("mTK_setHint");
		int textSize = intent.getIntExtra("mTK_setHintTextSize", 0);
		String maxLengthMessage = intent.getStringExtra("mTK_maxLengthMessage");
		String minLengthMessage = intent.getStringExtra("mTK_minLengthMessage");
		
		String hint = hintStr;
		if(hint == null) {
			hint = "보안입력필드입니다.";
		}
		int keypadMargin = intent.getIntExtra("mTK_SetKeypadMargin", 0);
		int keypadTopMargin = intent.getIntExtra("mTK_SetKeypadTopMargin", 0);
		int keypadHighestTopMargin = intent.getIntExtra("mTK_SetKeypadHighestTopMargin", 0);
		// Margin extras are multiplied by density and truncated; for example 10 at density 2.0
		// gives 20 px.
		int reduceRate = (int)(keypadMargin * density);
		int scaledTopMargin = (int) (keypadTopMargin * density);
		int scaledHighestTopMargin = (int) (keypadHighestTopMargin * density);
		int charReduceRate = intent.getIntExtra("mTK_SetEditCharReduceRate", 40);
		// Values outside 30 to 100 fall back to 30, not to the default 40: 20 becomes 30, while 40
		// and 100 stay as they are.
		if (charReduceRate < 30 || charReduceRate > 100) {
			charReduceRate = 30;
		}
		boolean playButtonSound = intent.getBooleanExtra("mTK_PlayResButtonSound", false);
		int buttonListenerType = intent.getIntExtra("mTK_ButtonEventListenerType", 0);
		boolean useTalkBack = intent.getBooleanExtra("mTK_UseTalkBack", false);
		boolean supportSpeakPassword = intent.getBooleanExtra("mTK_SupportSpeakPassword", false);
		boolean useShiftOption = intent.getBooleanExtra("mTK_UseShiftOption", false);
		int keypadOption = intent.getIntExtra("mTK_Language", 0);
		clearButtonEnabled = intent.getBooleanExtra("mTK_Use_ClearButton", true);
		hideInputLabel = intent.getBooleanExtra("mTK_popover_inputLabel_hide", false);
		preventCapture = intent.getBooleanExtra("mTK_Prevent_Capture", false);
		hideTimerDelay = intent.getIntExtra("mTK_Hide_Timer_Delay", 2);
		sameKeyEncrypt = intent.getBooleanExtra("mTK_SameKeyEncrypt", true);
		// alertTitle, dummyString and rsaPublicKey become null when their extras are missing. The
		// alert code and putResultExtras check for that.
		alertTitle = intent.getStringExtra("mTK_alertdialog_title");
		dummyString = intent.getStringExtra("mTK_use_dummy_string");
		rsaPublicKey = intent.getStringExtra("mTK_rsa_public_key");
		
		settings.licenseFileName = intent.getStringExtra("mTK_license_file_name");  
		
		settings.keypadType = keypadType;
		settings.inputType = inputType;
		settings.label = label;
		settings.currentKeypadType = keypadType;
		settings.maxLength = maxLength;
		settings.minLength = minLength;
		settings.licenseId = licenseId;
		settings.disableSymbol = hideSymbolKey;
		settings.disableSpace = filterEmtpyValue;
		settings.sequentialKey = sequentialKey;
		settings.hintTextSize = textSize;
		settings.hint = hint;
		settings.maxLengthMessage = maxLengthMessage;
		settings.minLengthMessage = minLengthMessage;
		settings.keypadMargin = reduceRate;
		settings.keypadTopMargin = scaledTopMargin;
		settings.keypadHighestTopMargin = scaledHighestTopMargin;
		settings.editCharReduceRate = charReduceRate;
		settings.showCursor = cursor;
		settings.disableSymbolMessage = gabText;
		settings.playButtonSound = playButtonSound;
		settings.buttonEventListenerType = buttonListenerType;
		settings.useTalkBack = useTalkBack;
		settings.supportSpeakPassword = supportSpeakPassword;
		settings.useShiftOption = useShiftOption;
		settings.alertTitle = alertTitle;
		settings.language = keypadOption;
		settings.useClearButton = clearButtonEnabled;
		int margin = settings.keypadMargin;

		// Resets the container, cipherData, inputLength and dummyData of the fresh settings before
		// the views are touched.
		ClearAllData();
		
		// The field's text size is captured before the hint text size is applied, so mask views
		// start from the field's own size.
		this.textSize = inputField.getTextSize();
		if(settings.hintTextSize > 0) {
			inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, settings.hintTextSize);
		}
		if (settings.dummyData.length() > 0) {
			if(settings.inputType == 0 || settings.inputType == 2 || settings.inputType == 3 || settings.inputType == 4) {
				showCharImages();
			} else {
				addMaskViews();
			}
		}
		
		// The clear button gets this class as its click listener only when it is enabled. onClick
		// still needs listener to be set before it reacts.
		if(clearButton != null && clearButtonEnabled) {
			clearButton.setOnClickListener(this);
		}
		
		// Without a clear button, the button is hidden and the scroll view gets 8 dp margins on
		// both sides.
		if(!clearButtonEnabled) {
			if(clearButton != null) {
				clearButton.setVisibility(View.GONE);
			}
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) scrollView.getLayoutParams();
			int newRightSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
			lp.setMargins(newRightSpace, 0, newRightSpace, 0);
		}
		
		if( keypad != null ) keypad.setVisibility(View.INVISIBLE);
		
		// The sound is loaded only when requested, so soundPool stays null otherwise. playKeySound
		// checks playButtonSound before touching it.
		if(settings.playButtonSound) {
			loadBeepSound(context);
		}
	}
	
	public void setTransKeyListener(ITransKeyActionListener listener) {
		this.listener = listener;
	}
	
	/**
	 * A negative value from the license check aborts before any keypad is built: an error intent
	 * goes to listener.cancel and a toast shows the state code. An empty or missing key is
	 * regenerated so encryption never runs without one.
	 */
	public void showKeypad(int keypadType, int keypadHeight, View anchor, int xOffset, int animStyle, boolean clearData) {
		int licenseState = Utils.checkLicense(settings.licenseFileName, context);
		if(licenseState < 0) {
			Intent errIntent = new Intent();
			errIntent.putExtra("mTK_errorMessage", ResStrings.decode("") + licenseState);
			listener.cancel(errIntent);

			Toast.makeText(context, Hmac.unscramble("") + licenseState, Toast.LENGTH_LONG).show();
			return;
		}
		byte[] secureKey = cipher.getSecureKey();
		if(secureKey == null || secureKey.length == 0) {
			cipher.generateSecureKey();
		}
		if( keypad != null ) keypad.setVisibility(View.VISIBLE);
		if(clearData) ClearAllData();
		this.keypadType = keypadType;
		this.animStyle = animStyle;

		Display display = ((WindowManager) context.getSystemService(ResStrings.decode(""))).getDefaultDisplay();
		
		
		int maxKeypadWidth = keypadMaxWidth;
		if(keypadType == 4) {
			maxKeypadWidth = compactMaxWidth;
		}
		
		// A height of 0 means automatic sizing: 90% of the display width in dp, capped at 700 dp
		// (200 for type 4), then converted to pixels. For example, an 800 dp wide display gives
		// 720 dp, capped to 700.
		if(keypadHeight == 0) {
			int calWidth = (int)(Utils.convertPixelsToDp(display.getWidth(), context) * 0.9F);
			int keyboardWidth = calWidth > maxKeypadWidth ? maxKeypadWidth : calWidth;
			keypadHeight = (int)Utils.convertDpToPixel(keyboardWidth, context);
		}

		// The height is stored before createKeypad so that later switchKeypad calls rebuild
		// keypads at the same size.
		this.keypadHeight = keypadHeight;
		createKeypad(keypadType, keypadHeight);
		resumeCursor();
		updateHintState();
		// Only animation styles 1 to 5 are passed to the popup; other values leave its current
		// style.
		if(animStyle >= 1 && animStyle <= 5) {
			actionPopup.setAnimStyle(animStyle);
		}
		// If the new keypad reports no support, the entered data is cleared and no popup is shown.
		if(keypad.isSupported()) {
			
	        int txtHint = resources.getIdentifier(Hmac.unscramble(""), ResStrings.decode(""), context.getPackageName());
	        TextView hintTextView = (TextView)actionPopup.getRootView().findViewById(txtHint);
			// With hideInputLabel the label text is still set, but its view is hidden.
			if(hideInputLabel) {
				if(hintTextView != null) {
					hintTextView.setText(settings.label);
					hintTextView.setVisibility(View.GONE);
				}
			} else {
				if(hintTextView != null) {
					hintTextView.setText(settings.label);
				}
			}
			actionPopup.show(anchor, xOffset, keypadHeight);
			finished = false;
		} else {
			ClearAllData();
		}
	}
	
	/**
	 * Replaces the key used for every later block. cipher is created in init, so this must follow
	 * init.
	 */
	public void setSecureKey(byte[] bytes) {
		cipher.setSecureKey(bytes);
	}
	
	public void setTransKeyListenerCallback(ITransKeyCallbackListener cbListener) {
		this.callbackListener = cbListener;
	}
	
	public byte[] getSecureKey() {
		return cipher.getSecureKey();
	}
	
	
	public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) {
		this.extendedListener = listener;
	}
	
	
	/**
	 * Set through the public setters. listener receives done and cancel intents, and
	 * extendedListener receives input codes 0 (added), 1 (deleted) and 2 (cleared).
	 */
	ITransKeyActionListener listener;
	ITransKeyActionListenerEx extendedListener;
	ITransKeyCallbackListener callbackListener;
	
	
	/**
	 * finished is set before the popup is dismissed, so it already reads true while the popup
	 * closes. notifyCancel therefore also clears the data on this path.
	 */
	public void finishTransKey(boolean isComplete) {
		updateHintState();
		finished = true;
		actionPopup.dismiss();
		if(isComplete) {
			notifyDone(null);
		} else {
			notifyCancel(null);
		}
	}
	
	@Override
	public void onKey(KeyItem key) {
		// Key codes handled here: -8 delete, -6 shift/mode, -5 done, -10 cancel, -1 change keypad,
		// -2 symbols, -3 back from symbols. Any other code, including -4 for space, goes to
		// addCharacter.
		if(key.keyCode == -8) { // delete
			deleteLast();
			if(extendedListener != null) {
				extendedListener.input(1);
			}
		} else if(key.keyCode == -6) {
			switchKeypadMode();
		} else if(key.keyCode == -5) { // done
			// Done is refused while fewer than minLength characters are entered. The alert is
			// shown and the method returns before dismissing, playing a sound or updating the
			// hint.
			if(settings.minLength > 0) {
				if(settings.inputLength < settings.minLength) {
					showMinLengthAlert();
					return;
				}
			}
			if(settings.showCursor) {
				hasCursor(charContainer);
			}
			finished = true;
			actionPopup.dismiss();
			notifyDone(null);
			playKeySound(key);
			return;
		} else if(key.keyCode == -10) { // Cancel
			if(settings.showCursor) {
				hasCursor(charContainer);
			}
			finished = true;
			actionPopup.dismiss();
			notifyCancel(null);
			return;
		} else if(key.keyCode == -1) {
			// Without sequential keys, -1 rebuilds the current keypad type. With sequential keys,
			// types 5 and 6 go to 7, and types 7 and 8 go to 5.
			boolean isSequencial = settings.sequentialKey;
			if(!isSequencial) {
				switchKeypad(keypad.keypadType);
			} else if(keypad.keypadType == 5 || keypad.keypadType == 6) {
				switchKeypad(7);
			} else if(keypad.keypadType == 7 || keypad.keypadType == 8) {
				switchKeypad(5);
			}
		} else if(key.keyCode == -2) {
			// When symbols are allowed, the current type is remembered so that -3 can come back to
			// it. Pressing -2 while already on type 9 does nothing.
			boolean hidden = settings.disableSymbol;
			if(!hidden) {
				if(keypad.keypadType != 9) {
					settings.previousKeypadType = keypad.keypadType;
					switchKeypad(9);
				}
			} else {
				String keypadConfirm = Hmac.unscramble("");
				// Language 0 and language 2 each pick their own button label; any other language
				// keeps the first one.
				if (settings.language == 0) {
					keypadConfirm = Hmac.unscramble("");
				} else if (settings.language == 2) {
					keypadConfirm = ResStrings.decode("");
				}
				String dialogMessage = ResStrings.decode("");
				if (settings.disableSymbolMessage != null && settings.disableSymbolMessage.length() > 0) {
					dialogMessage = settings.disableSymbolMessage;
				}
				// A missing or empty title is replaced with a fixed default before the length
				// check.
				if (alertTitle == null || alertTitle.equals(emptyText))
					alertTitle = "테스트타이틀";

				if (alertTitle.length() > 0) {
					new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(dialogMessage)
							.setPositiveButton(keypadConfirm, new ErrorDialogOkListener(TransKeyPopOver.this)).show();
				} else {
					new AlertDialog.Builder(context).setTitle(dialogMessage)
							.setPositiveButton(keypadConfirm, new ErrorDialogOkListener2(TransKeyPopOver.this)).show();
				}
			}
			
		} else if(key.keyCode == -3) {
			// A previousKeypadType of 0 means -2 was never used, so -3 falls back to keypad type
			// 5.
			if(settings.previousKeypadType == 0) settings.previousKeypadType = 5;
			switchKeypad(settings.previousKeypadType);
		} else {
			// With disableSpace, a space press is dropped before any sound or hint update.
			if(settings.disableSpace && key.keyCode == -4) {
				return;
			}
			if(addCharacter(key)) {
				if(extendedListener != null) {
					extendedListener.input(0);
				}
			}
		}
		playKeySound(key);
		updateHintState();
	}
	
	public void resumeCursor() {
		if(settings.showCursor) {
			addCursor(charContainer, context);
		}
	}


	/**
	 * Applies the rearrange setting before building, then hides the old keypad and swaps the new
	 * one into the popup. Type 4 is built with its own constructor, stays at whatever visibility
	 * the constructor sets, and does not update currentKeypadType. Only types 4 and 5 store their
	 * layoutBuffer. A type outside 4 to 9 keeps the previous keypad object.
	 */
	private void createKeypad(int type, int height) {
		Utils.setReArrangeKeypad(context, reArrangeKeypad);
				
		if( keypad != null ) keypad.setVisibility(View.INVISIBLE);
		
		if(type == 4) {
			keypad = new KeypadViewPopover(context, 4, 2, settings.inputLength, settings.sequentialKey, height, settings.playButtonSound, settings.buttonEventListenerType, settings.keypadTopMargin, settings.keypadHighestTopMargin, settings.useTalkBack, settings.supportSpeakPassword, settings.language);
			keypad.setKeypadActionListener(this);
			settings.layoutBuffers[0] = keypad.layoutBuffer;
		} else {
			if(type == 5) {
				keypad = new KeypadViewPopover(context, 5, 5, settings.inputLength, settings.sequentialKey, keypadOffset, settings.keypadTopMargin, settings.keypadHighestTopMargin, settings.disableSymbol, height, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, shiftState, settings.language);
				keypad.setKeypadActionListener(this);
				settings.layoutBuffers[0] = keypad.layoutBuffer;
			} else if(type == 6) {
				keypad = new KeypadViewPopover(context, 6, 5, settings.inputLength, settings.sequentialKey, keypadOffset, settings.keypadTopMargin, settings.keypadHighestTopMargin, settings.disableSymbol, height, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, shiftState, settings.language);
				keypad.setKeypadActionListener(this);
			} else if(type == 7) {
				keypad = new KeypadViewPopover(context, 7, 5, settings.inputLength, settings.sequentialKey, keypadOffset, settings.keypadTopMargin, settings.keypadHighestTopMargin, settings.disableSymbol, height, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, shiftState, settings.language);
				keypad.setKeypadActionListener(this);
			} else if(type == 8) {
				keypad = new KeypadViewPopover(context, 8, 5, settings.inputLength, settings.sequentialKey, keypadOffset, settings.keypadTopMargin, settings.keypadHighestTopMargin, settings.disableSymbol, height, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, shiftState, settings.language);
				keypad.setKeypadActionListener(this);
			} else if(type == 9) {
				keypad = new KeypadViewPopover(context, 9, 5, settings.inputLength, settings.sequentialKey, keypadOffset, settings.keypadTopMargin, settings.keypadHighestTopMargin, settings.disableSymbol, height, settings.playButtonSound, settings.buttonEventListenerType, settings.useTalkBack, settings.supportSpeakPassword, shiftState, settings.language);
				keypad.setKeypadActionListener(this);
			}
			
			keypad.setVisibility(View.VISIBLE);
			settings.currentKeypadType = keypad.keypadType;
		}
		// The popup holds only one item, so the old keypad view is removed before the new one is
		// added.
		actionPopup.removeAllActionItem();
		actionPopup.addActionItem(keypad);
	}
	
	/**
	 * Rebuilds at the height stored by showKeypad or changeOrientation.
	 */
	private void switchKeypad(int type) {
		
		createKeypad(type, keypadHeight);
		
	}
	
	public void pauseCursor() {
		if(settings.showCursor) {
			hasCursor(charContainer);
		}
	}
	
	public boolean isShowKeypad() {
		return actionPopup.isShowing();
	}
	
	/**
	 * Only key codes 0 and above, plus -4 for space, produce a block. Other negative codes skip
	 * straight to the shift check and still return true, so onKey reports input(0) for them.
	 */
	private boolean addCharacter(KeyItem key) {
		if(key.keyCode >= 0 || key.keyCode == -4) {
			// At maxLength the key is refused. A toast is shown only when maxLengthMessage is
			// non-empty, placed one tenth of the keypad display height above center, and the
			// method returns false either way.
			if( settings.maxLength <= settings.inputLength ) {
				if(settings.maxLengthMessage == null) return false;
				if(settings.maxLengthMessage.length() == 0) return false;
				if(toast != null) {
					toast.setText(settings.maxLengthMessage);
				} else {
					toast = Toast.makeText(context, settings.maxLengthMessage, Toast.LENGTH_LONG);
				}
				int yOffset = 0 - keypad.displayInfo.height / 10;
				toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, yOffset);
				toast.show();
				return false;
			}
			// The plaintext block stores keypad type plus 1 in byte 0 and key code plus 1 in byte
			// 1. For example, key 3 on keypad type 5 gives 6 and 4, and showCharImages subtracts 1
			// again when decoding.
			byte[] data = new byte[16];
			data[0] = (byte) (keypad.keypadType + 1);
			data[1] = (byte) (key.keyCode + 1);
			if(sameKeyEncrypt) {
				try {
					SecureRandom secureRandom = SecureRandom.getInstance(ResStrings.decode(""));
					byte[] random = new byte[14];
					secureRandom.nextBytes(random);
					System.arraycopy(random, 0, data, 2, 14);
				} catch (NoSuchAlgorithmException e) {
					// If the named SecureRandom algorithm is missing, java.util.Random fills the
					// 14 bytes instead.
					Random random = new Random();
					byte[] randomBytes = new byte[14];
					random.nextBytes(randomBytes);
					System.arraycopy(randomBytes, 0, data, 2, 14);
					e.printStackTrace();
				}
			}
			// Space is always stored as 0x06 and 0x25, which decodes to keypad type 5 and key
			// index 36 whichever keypad it came from.
			if(key.keyCode == -4) {
				data[0] = (byte) 0x06;
				data[1] = (byte) 0x25;
			}
			try {
				// The grown array is sized at 16 bytes per entry, so encryptData must return
				// exactly 16 bytes. For example, with 2 entries a third block makes a 48-byte
				// array with the new block at offset 32.
				byte[] buffer = cipher.encryptData(data, 16);
				if( settings.inputLength > 0 ) {
					byte[] extendedData = new byte[16 * (settings.inputLength + 1)];
					System.arraycopy( settings.cipherData, 0, extendedData, 0, settings.cipherData.length );
					System.arraycopy( buffer, 0, extendedData, settings.cipherData.length, buffer.length );
					settings.cipherData = extendedData;
				} else {
					settings.cipherData = buffer;
				}
				settings.inputLength++;
			} catch (Exception e) {
				// On an encryption error the failure is reported through notifyDone and nothing is
				// added, so cipherData, inputLength and dummyData still match.
				notifyDone(e.getMessage());
				DebugLog.debug(Hmac.unscramble(""), e.getStackTrace().toString());
				return false;
			}
			checkKeySound(key);
			// One random printable character per entry keeps dummyData the same length as
			// inputLength. putResultExtras and deleteLast rely on that length.
			char c = randomChar(key.keyCode);
			settings.dummyData += c;
			if(settings.inputType == 0 || settings.inputType == 2 || settings.inputType == 3 || settings.inputType == 4) {
				addKeyImage(key);
			} else {
				addMaskView(key);
			}
		}
		// With the shift option, a shifted layout (6 or 8) falls back to 5 or 7 after one press
		// unless shiftState is set.
		if(settings.useShiftOption) {
			if (shiftState == false) {
				if (keypad.keypadType == 6) {
					switchKeypad(5);
				} else if (keypad.keypadType == 8) {
					switchKeypad(7);
				}
			}
		}
		return true;
	}
	
	/**
	 * Removes the last character view, taking the cursor pair out first and adding it back
	 * afterwards, then shortens the encrypted state by one 16-byte block and one dummy character.
	 */
	private void deleteLast() {
		if(settings.inputType == 0 || settings.inputType == 2 || settings.inputType == 3 || settings.inputType == 4) {
			handler.removeCallbacks(hideTask);
			if(settings.showCursor) {
				hasCursor(charContainer);
			}
			int count = charContainer.getChildCount();
			if( count > 0 ) {
				charContainer.removeViewAt(count - 1);
				if(settings.showCursor) {
					addCursor(charContainer, context);
				}
				scrollToEnd();
			} else if( count == 0 ) {
				if(settings.showCursor) {
					addCursor(charContainer, context);
				}
			}
		} else {
			handler.removeCallbacks(hideTask);
			if(settings.showCursor) {
				hasCursor(charContainer);
			}
			int count = charContainer.getChildCount();
			if( count > 0 ) {
				charContainer.removeViewAt(count - 1);
				if(settings.showCursor) {
					addCursor(charContainer, context);
				}
				scrollToEnd();
			} else if( count == 0 ) {
				if(settings.showCursor) {
					addCursor(charContainer, context);
				}
			}	
		}
		// Only runs when something was entered. For example, with inputLength 3 the first 32 bytes
		// are kept and inputLength becomes 2, and deleting the last entry sets cipherData to null.
		if(settings.dummyData.length() >  0) {
			try {
				if( settings.inputLength > 1 ) {
					byte[] Ro =  new byte[(settings.inputLength - 1) * 16];
					System.arraycopy( settings.cipherData, 0, Ro, 0, (settings.inputLength - 1) * 16 );
					settings.cipherData = Ro;    					
					settings.inputLength--;
				} else {
					settings.cipherData = null;
					settings.inputLength = 0;
				}
			} catch (Exception e) {
				notifyDone(e.getMessage());
				DebugLog.debug(Hmac.unscramble(""), e.getStackTrace().toString());
				return;
			}
			settings.dummyData = settings.dummyData.substring(0, settings.dummyData.length() - 1);
		}
	}
	
	/**
	 * An empty input shows the hint in grey and hides the clear button; otherwise the hint is
	 * blanked and the button shown. The space key state is refreshed only while inputLength is
	 * below maxLength.
	 */
	private void updateHintState() {
		if(settings.inputLength == 0) {
			if(inputField != null) {
				inputField.setHint(settings.hint);
				inputField.setVisibility(EditText.VISIBLE);
				inputField.setHintTextColor(0xFF888888);
			}
			if(clearButton != null && clearButtonEnabled) {
				clearButton.setVisibility(ImageButton.INVISIBLE);
			}
		} else {
			if(inputField != null) {
				inputField.setHint("");
			}
			if(clearButton != null && clearButtonEnabled) {
				clearButton.setVisibility(ImageButton.VISIBLE);
			}
		}
		if( settings.maxLength <= settings.inputLength ) {
			return;
		}
		updateSpaceKey();
	}
	
	/**
	 * Error extras are added only for a non-empty message. The entered data is cleared only when
	 * finished is true, after the listener has received the result.
	 */
	private void notifyCancel(String errander) {
		if(settings.showCursor) {
			hasCursor(charContainer);
		}
		handler.removeCallbacks(hideTask);
		if(listener != null) {
			Intent intent = new Intent();
			if(errander != null && errander.length() > 0) {
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", errander);
			}
			putResultExtras(intent);
			listener.cancel(intent);
		}
		if(finished) {
			ClearAllData();
		}
	}
	
	/**
	 * The last visible character is masked before reporting. Unlike notifyCancel, the entered data
	 * is kept after done.
	 */
	private void notifyDone(String errander) {
		if(settings.showCursor) {
			hasCursor(charContainer);
		}
		addMaskImage();
		handler.removeCallbacks(hideTask);
		
		if(listener != null) {
			Intent intent = new Intent();
			if(errander != null && errander.length() > 0) {
				intent.putExtra("mTK_error", 0);
				intent.putExtra("mTK_errorMessage", errander);
			}
			putResultExtras(intent);
			listener.done(intent);
		}
	}

	final void scrollToEnd() {
		scrollView.fullScroll(View.FOCUS_RIGHT);
	}
	
	/**
	 * The text size shrinks by editCharReduceRate percent and is then scaled by the keypad. For
	 * example, a 40 size at rate 40 gives 24 times getScaleRate().
	 */
	private void addMaskView(KeyItem key) {
		if(settings.showCursor) {
			hasCursor(charContainer);
		}
		float size = textSize;

		TextView textView = new CharTextView(this, context);
		textView.setText("");
		textView.setTextColor(Color.BLACK);
		if(settings.editCharReduceRate > 0) {
			size = size * (100 - settings.editCharReduceRate) / 100;
			textView.setTextSize(size * keypad.getScaleRate());
		} else {
			textView.setTextSize(size);
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.rightMargin = (int)(2 * density);
		layoutParams.leftMargin = (int)(2 * density);
		layoutParams.gravity = Gravity.CENTER;
		textView.setLayoutParams(layoutParams);
		charContainer.addView(textView);
		if(settings.showCursor) {
			addCursor(charContainer, context);
		}
		// Unless characters are masked at once, hideTask is rescheduled for every new view; input
		// type 4 never schedules it.
		if(!settings.maskImmediately) {
			handler.removeCallbacks(hideTask);
			if(settings.inputType != 4) {
				handler.postDelayed(hideTask, hideTimerDelay * 1000);
			}
		}
	}
	
	/**
	 * Rebuilds one mask view per dummy character and places a single cursor after all of them.
	 */
	private void addMaskViews() {
		if (settings.dummyData.length() > 0) {
			for (int i = 0; i < settings.dummyData.length(); i++) {
				float size = textSize;
				TextView textView = new MaskTextView(this, context);
				textView.setText("");
				textView.setTextColor(Color.BLACK);
				if(settings.editCharReduceRate > 0) {
					size = size * (100 - settings.editCharReduceRate) / 100;
					textView.setTextSize(size * keypad.getScaleRate());
				} else {
					textView.setTextSize(size);
				}
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.rightMargin = (int)(2 * density);
				layoutParams.leftMargin = (int)(2 * density);
				layoutParams.gravity = Gravity.CENTER;
				textView.setLayoutParams(layoutParams);
				charContainer.addView(textView);
			}
			if(settings.showCursor) {
				addCursor(charContainer, context);
			}
		}
	}
	
	/**
	 * Only input types 2, 3 and 4 are masked. The last child is replaced by the password image,
	 * and the cursor is added back only if one was removed.
	 */
	final void addMaskImage() {
		boolean hasCursor = false;
		if(settings.inputType == 2 ||
				settings.inputType == 3 || 
				settings.inputType == 4) {
			if(settings.showCursor) {
				hasCursor = hasCursor(charContainer);
			}
			int count = charContainer.getChildCount();
			if( count > 0 ) {
				if(settings.inputType == 4) {
					if( count >= 1 ) {
						charContainer.removeViewAt(count - 1);
					}
				} else {
					charContainer.removeViewAt(count - 1);
				}
				
				int pswdId = context.getResources().getIdentifier(passwordDrawableName,
						ResStrings.decode(""), context.getPackageName());
				Drawable draw = context.getResources().getDrawable(pswdId);
				ImageView imageView = new CursorImageView(this, context);
				if(settings.editCharReduceRate > 0) {
					// The image is scaled by the reduce rate and the keypad's edit scale. If it is
					// still taller than the input field, it is shrunk to 75% of the field height.
					// For example, a 36 px image in a 30 px field becomes 22 px high.
					int imgwidth = (int)(draw.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
					int imgheight = (int)(draw.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
					float EditCharScaleRate = inputField.getHeight();
					
					if(imgheight > EditCharScaleRate) {
						float thaw = (float) ((EditCharScaleRate*0.75)/ imgheight);
						imgwidth = (int)(imgwidth * thaw);
						imgheight = (int)(imgheight * thaw);
					}
					LinearLayout.LayoutParams lp =
							new LinearLayout.LayoutParams(imgwidth, imgheight);
					imageView.setLayoutParams(lp);
				}

				if (Build.VERSION.SDK_INT <= 3) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.topMargin = 7;
					imageView.setLayoutParams(layoutParams);
				}
				imageView.setImageDrawable(draw);
				if(settings.inputType == 4) {
					if( count >= 1 ) {
						charContainer.addView(imageView, count - 1);
					}
				} else {
					charContainer.addView(imageView);
				}
				if(settings.showCursor && hasCursor) {
					addCursor(charContainer, context);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the character images by decrypting each stored block. For input types 2 and 3,
	 * every entry except the last is drawn as the password image without being decrypted.
	 */
	private void showCharImages() {
		byte[] encData = new byte[16];
		if(settings.inputLength > 0) {
			for(int i = 0; i < settings.inputLength; i++) {
				Drawable drawable;
				if( settings.inputType == 2 || settings.inputType == 3) {
					if(i != settings.inputLength - 1) {
						int pswdId = context.getResources().getIdentifier(passwordDrawableName,
								ResStrings.decode(""), context.getPackageName());
						drawable = context.getResources().getDrawable(pswdId);
						CharImageView imageView = new CharImageView(this, context);
						if (Build.VERSION.SDK_INT <= 3) {
							LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							layoutParams.topMargin = 7;
							imageView.setLayoutParams(layoutParams);
						}
						if(settings.editCharReduceRate > 0) {
							int imgwidth = (int)(drawable.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
							int imgheight = (int)(drawable.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
							LinearLayout.LayoutParams lp =
									new LinearLayout.LayoutParams(imgwidth, imgheight);
							imageView.setLayoutParams(lp);
						}
						imageView.setImageDrawable(drawable);
						charContainer.addView(imageView);
						continue;
					}
				}
				System.arraycopy(settings.cipherData, i * 16, encData, 0, 16);
				byte[] decData = cipher.decryptData(encData, 16);
				// first byte holds the keypad type, second the key index
				int section =  decData[0] - 1;
				int keyValue = decData[1] - 1;
				int decVal;
				switch(section) {
				case 4:
					decVal = TransKeyActivity.KEYS_TYPE_4[keyValue];
					break;
				case 5:
					decVal = TransKeyActivity.KEYS_TYPE_5[keyValue];
					break;
				case 6:
					decVal = TransKeyActivity.KEYS_TYPE_6[keyValue];
					break;
				case 7:
					decVal = TransKeyActivity.KEYS_TYPE_7[keyValue];
					break;
				case 8:
					decVal = TransKeyActivity.KEYS_TYPE_8[keyValue];
					break;
				case 9:
					decVal = TransKeyActivity.KEYS_TYPE_9[keyValue];
					break;
				default:
					decVal = 0;
					break;
				}
				
				// Letters are named by alphabet position, for example 'c' gives 2 with prefix 0
				// and 'B' gives 1 with prefix 1. Digits use the key index itself. Other key
				// indices 10 to 20 use prefix 2, and indices 21 and up drop by 11 under prefix 3,
				// so 25 becomes 14.
				int ch = (char) TransKeyCipher.DEC_WORD(decVal);
				String drawableName;
				if(Character.isLowerCase((char)ch)) {
					ch -= 97;
					drawableName = resourcePrefixes[0] + ch;
				} else if(Character.isUpperCase((char)ch)) {
					ch -= 65;
					drawableName = resourcePrefixes[1] + ch;
				} else if(Character.isDigit((char)ch)) {
					drawableName = resourcePrefixes[2] + keyValue;
				} else if (Character.isSpace((char)ch)) {
					drawableName = Hmac.unscramble("");
				} else {
					if(keyValue >=10 && keyValue < 21) {
						drawableName = resourcePrefixes[2] + keyValue;
					} else {
						if(keyValue >= 21) {
							keyValue -= 11;
						}
						drawableName = resourcePrefixes[3] + keyValue;
					}
				}
				int drawableId = context.getResources().getIdentifier(drawableName,
						ResStrings.decode(""), context.getPackageName());
				drawable = context.getResources().getDrawable(drawableId);
				
				ImageView imageView = new CharImageView(this, context);
				if (Build.VERSION.SDK_INT <= 3) {
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.topMargin = 7;
					imageView.setLayoutParams(layoutParams);
				}
				if(settings.editCharReduceRate > 0) {
					int imgwidth = (int)(drawable.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
					int imgheight = (int)(drawable.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
					LinearLayout.LayoutParams lp =
							new LinearLayout.LayoutParams(imgwidth, imgheight);
					imageView.setLayoutParams(lp);
				}
				imageView.setImageDrawable(drawable);
				charContainer.addView(imageView);
			}
		}
	}
	
	
	/**
	 * Picks uniformly from 93 values starting at 0x21, giving a character from '!' to '}'. It
	 * returns the zero character if the algorithm is unavailable.
	 */
	private char randomChar(int key) {
		int random;
		try {
			random = SecureRandom.getInstance(Hmac.unscramble("")).nextInt(93);
		} catch (NoSuchAlgorithmException e) {
			DebugLog.debug(ResStrings.decode(""), e.getStackTrace().toString());
			return 0x00;
		}
		return (char) (random + 0x21);
	}
	
	/**
	 * Types 5 and 7 go to their shifted layouts 6 and 8. On type 6 with the shift option, the
	 * first press sets shiftState and rebuilds 6, and the second clears it and returns to 5. Type
	 * 8 reads shiftState but never changes it.
	 */
	private void switchKeypadMode() {
		
		switch(keypad.keypadType) {
		case 5: 
			switchKeypad(6);
			break;
		case 6:
			if(settings.useShiftOption) {
				if(shiftState == false) {
					settings.shiftState = shiftState = true;
					switchKeypad(6);
				} else {
					settings.shiftState = shiftState = false;
					switchKeypad(5);
				}
			} else
				switchKeypad(5);
			break;
		case 7:
			switchKeypad(8);
			break;
		case 8:
			if(settings.useShiftOption) {
				if(shiftState == false) {
					switchKeypad(8);
				} else {
					switchKeypad(7);
				}
			} else {
				switchKeypad(7);
			}
			break;
		}
	}
	
	/**
	 * Encrypts the secure key with the public key parsed from base64 X.509 bytes, then lays out a
	 * string. First come the encrypted key's text length padded to 4 characters, then that text,
	 * then random padding up to 256 characters, then the plain text's length padded to 4
	 * characters, then the plain text. Any exception yields null.
	 */
	private String rsaEncrypt(String plainText, byte[] secureKey) {
		try {
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(rsaPublicKey, 0));
			PublicKey publicKey = KeyFactory.getInstance(Hmac.unscramble("")).generatePublic(keySpec);
			
			Cipher cipher = Cipher.getInstance(ResStrings.decode(""));
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			
			byte[] rsaDecData = cipher.doFinal(secureKey);
			String encBase64 = Base64.encodeToString(rsaDecData, Base64.DEFAULT);
			encBase64 = String.format(Hmac.unscramble(""), encBase64);
			encBase64 = encBase64.replace(ResStrings.decode(""), emptyText);
			// Padding fills text plus padding to 256 characters. For example, 172 characters of
			// text get 84 random characters, and text of 256 or more gets none.
			String randomPadding = randomString(256 - encBase64.length());
			String encBase64Length = String.valueOf(encBase64.length());
			String plainTextLength = String.valueOf(plainText.length());
			int encBase64LengthLength = encBase64Length.length();
			int plainTextLengthLength = plainTextLength.length();
			// Prefixes the length string once per missing digit, so a three-digit length such as
			// 172 gets one prefix.
			for(int i=0; i<4-encBase64LengthLength; ++i) {
				encBase64Length = Hmac.unscramble("") + encBase64Length;
			}
			for(int i=0; i<4-plainTextLengthLength; ++i) {
				plainTextLength = ResStrings.decode("") + plainTextLength;
			}
			plainText = encBase64Length + encBase64 + randomPadding + plainTextLength + plainText;
		} catch (Exception e) {
			return null;
		}
		
		return plainText;
	}
	
	/**
	 * The click sound plays only in normal ringer mode, and only when sound was requested and
	 * loaded.
	 */
	private void playKeySound(KeyItem key) {
		AudioManager am = (AudioManager) context.getSystemService(ResStrings.decode(""));
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			if (settings.playButtonSound && clickSoundId != 0) {
				soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
			}
			break;
		}
	}
	
	/**
	 * Appends a 2 px wide cursor and then an invisible password image sized like the masked
	 * characters, so that the cursor row keeps the same height. hasCursor removes both as a pair,
	 * so they must stay adjacent.
	 */
	private void addCursor(LinearLayout parent, Context context) {
		CursorView cursorView = new CursorView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
		cursorView.setLayoutParams(layoutParams);
		parent.addView(cursorView);
		// invisible placeholder keeps the cursor height aligned with the input images
		int pswdId = context.getResources().getIdentifier(passwordDrawableName, Hmac.unscramble(""), context.getPackageName());
		Drawable draw = context.getResources().getDrawable(pswdId);
		ImageView imageView = new ImageView(context);
		imageView.setImageDrawable(draw);
		if(settings.editCharReduceRate > 0) {
			int imgwidth = (int)(draw.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
			int imgheight = (int)(draw.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
			float EditCharScaleRate = inputField.getHeight();
			if(imgheight > EditCharScaleRate) {
				float thaw = (float) ((EditCharScaleRate*0.75)/ imgheight);
				imgwidth = (int)(imgwidth * thaw);
				imgheight = (int)(imgheight * thaw);
			}
			LinearLayout.LayoutParams lp =
					new LinearLayout.LayoutParams(imgwidth, imgheight);
			imageView.setLayoutParams(lp);
		}
		imageView.setVisibility(View.INVISIBLE);
		parent.addView(imageView);
	}
	
	/**
	 * Builds the result extras. With input, it adds the hex cipher data, an HMAC-prefixed version,
	 * an optional public-key-wrapped version, a version padded to maxLength, the dummy text, the
	 * key, the length and combined key-plus-data hex. Without input, it puts empty values and
	 * leaves out the padded and wrapped extras.
	 */
	private void putResultExtras(Intent resultIntent) {
		if (settings.dummyData.length() > 0) {
			
			String encDummyDataNohmac = TransKeyCipher.asHexString(settings.cipherData);
			resultIntent.putExtra("mTK_cipherData", encDummyDataNohmac);
			
			byte[] sKey = cipher.getSecureKey();
			// The HMAC is computed over the lowercase hex string with the secure key, and its hex
			// is placed in front of the data.
			byte[] hmac = HashUtil.hmac(encDummyDataNohmac.toLowerCase(), sKey, 16);
			String encDummyDataHmac = TransKeyCipher.asHexString(hmac) + encDummyDataNohmac;
			resultIntent.putExtra("mTK_cipherDataEx", encDummyDataHmac);
			
			if( rsaPublicKey != null && !rsaPublicKey.equals(emptyText) ) {
				String encDummyDataRSA = rsaEncrypt(encDummyDataHmac, sKey);
				resultIntent.putExtra("mTK_rsa_data_format", encDummyDataRSA);
			}
			String encDummyDataPadding = encDummyDataNohmac;
			// pad the remaining positions up to the max length with encrypted empty blocks
			if(settings.inputLength > 0 && settings.inputLength < settings.maxLength) {
				int blankSize = settings.maxLength - settings.inputLength;
				for(int bi = 0; bi < blankSize; bi++) {
					byte[] emptyRession = new byte[16];
					emptyRession[0] = 0x00;
					emptyRession[1] = 0x00;
					
					try {
						SecureRandom secureRandom = SecureRandom.getInstance(ResStrings.decode(""));
						byte[] random = new byte[14];
						secureRandom.nextBytes(random);
						System.arraycopy(random, 0, emptyRession, 2, 14);
					} catch (NoSuchAlgorithmException e) {
						Random random = new Random();
						byte[] randomBytes = new byte[14];
						random.nextBytes(randomBytes);
						System.arraycopy(randomBytes, 0, emptyRession, 2, 14);
						e.printStackTrace();
					}
					
					byte[] hex = cipher.encryptData(emptyRession, 16);
					encDummyDataPadding += Utils.byteArrayToHex(hex);
				}
			}
			byte[] hmacPad = HashUtil.hmac(encDummyDataPadding.toLowerCase(), sKey, 16);
			String encDummyDataHmacPadding = TransKeyCipher.asHexString(hmacPad) + encDummyDataPadding;
			resultIntent.putExtra("mTK_cipherDataExPadding", encDummyDataHmacPadding);
			
			resultIntent.putExtra("mTK_dummyData", settings.dummyData);
			resultIntent.putExtra("mTK_secureKey", cipher.getSecureKey());
			resultIntent.putExtra("mTK_dataLength", settings.inputLength);
			resultIntent.putExtra("mTK_secureData", Hmac.unscramble("")
					+ TransKeyCipher.asHexString(cipher.getSecureKey())
					+ TransKeyCipher.asHexString(settings.cipherData));
			if(settings.licenseId == 1) {
				String originedData = getCommonString();
				byte[] hmacCommon = HashUtil.hmac(originedData.toLowerCase(), sKey, 16);
				String commonResult = TransKeyCipher.asHexString(hmacCommon) + originedData;
				resultIntent.putExtra("", originedData);
				resultIntent.putExtra("", commonResult);
			}
		} else {
			resultIntent.putExtra("mTK_cipherData", emptyText);
			resultIntent.putExtra("mTK_secureKey", cipher.getSecureKey());
			resultIntent.putExtra("mTK_dummyData", emptyText);
			resultIntent.putExtra("mTK_dataLength", 0);
			resultIntent.putExtra("mTK_secureData", emptyText);
			resultIntent.putExtra("mTK_cipherDataEx", emptyText);
			if(settings.licenseId == 1) {
				byte[] sKey = cipher.getSecureKey();
				String originedData = getCommonString();
				byte[] hmac = HashUtil.hmac(originedData.toLowerCase(), sKey, 16);
				String commonResult = TransKeyCipher.asHexString(hmac) + originedData;
				resultIntent.putExtra("", originedData);
				resultIntent.putExtra("", commonResult);
			}
		}
	}
	
	/**
	 * Each character is a lowercase letter or a digit with equal chance. A length of 0 or less
	 * gives an empty string.
	 */
	private String randomString(int length) {
		Random random = new Random();
		StringBuffer stringBuffer = new StringBuffer();

		for (int i = 0; i < length; i++) {
			if (random.nextBoolean()) {
				stringBuffer.append((char) ((int) (random.nextInt(26)) + 97));
			} else {
				stringBuffer.append(random.nextInt(10));
			}
		}
		return stringBuffer.toString();
	}
	
	/**
	 * Reacts only to the clear button and only when listener is set: it cancels any toast and
	 * pending hideTask, clears all input, restores the cursor and hint, and reports input(2).
	 */
	@Override
	public void onClick(View view) {
		if(listener != null) {
			if(clearButton != null && view.getId() == clearButton.getId()) {
				if(toast != null) {
					toast.cancel();
				}
				handler.removeCallbacks(hideTask);
				ClearAllData();
				resumeCursor();
				updateHintState();
				if(extendedListener != null) {
					extendedListener.input(2);
				}
			}
		}
	}
	
	/**
	 * Rebuilds and reshows the keypad for a new screen size, using the keypadType and animStyle
	 * stored by the last showKeypad, so it must follow a showKeypad call. The height is sized the
	 * same way as in showKeypad when 0 is passed. It does not run the license check, and it does
	 * not apply hideInputLabel.
	 */
	public void changeOrientation(View anchor, int xOffset, int height) {
		WindowManager wm = (WindowManager) context.getSystemService(ResStrings.decode(""));
		int width = wm.getDefaultDisplay().getWidth();
		int keypad_Height = wm.getDefaultDisplay().getHeight();
		
		DebugLog.debug(Hmac.unscramble(""), ResStrings.decode("") + width + Hmac.unscramble("") + keypad_Height);
		
		byte[] sKey = cipher.getSecureKey();
		if(sKey == null || sKey.length == 0) {
			cipher.generateSecureKey();
		}
		if( keypad != null ) keypad.setVisibility(View.VISIBLE);
		Display display = ((WindowManager) context.getSystemService(ResStrings.decode(""))).getDefaultDisplay();
		
		int maxKeypadWidth = keypadMaxWidth;
		if(keypadType == 4) {
			maxKeypadWidth = compactMaxWidth;
		}
		
		if(height == 0) {
			int calWidth = (int)(Utils.convertPixelsToDp(display.getWidth(), context) * 0.9F);
			int keyboardWidth = calWidth > maxKeypadWidth ? maxKeypadWidth : calWidth;
			height = (int)Utils.convertDpToPixel(keyboardWidth, context);
		}
		
		createKeypad(keypadType, height);
		this.keypadHeight = height;
		resumeCursor();
		updateHintState();
		if(animStyle >= 1 && animStyle <= 5) {
			actionPopup.setAnimStyle(animStyle);
		}
		if(keypad.isSupported()) {
	        int txtHint = resources.getIdentifier(Hmac.unscramble(""), ResStrings.decode(""), context.getPackageName());
	        TextView hintTextView = (TextView)actionPopup.getRootView().findViewById(txtHint);
	        hintTextView.setText(settings.label);
			actionPopup.show(anchor, xOffset, height);
			finished = false;
		} else {
			ClearAllData();
		}
	}
	
	/**
	 * Shows the minimum-length alert. Its button label depends on the language, as for the symbol
	 * alert. The message is minLength plus a fixed suffix unless a custom minLengthMessage is set,
	 * and the title falls back to the same default as the symbol alert.
	 */
	private void showMinLengthAlert() {
		String keypadConfirm = ResStrings.decode("");
		if (settings.language == 0) {
			keypadConfirm = ResStrings.decode("");
		} else if (settings.language == 2) {
			keypadConfirm = Hmac.unscramble("");
		}
		String dialogMessage = settings.minLength + Hmac.unscramble("");
		
		if (settings.minLengthMessage != null && settings.minLengthMessage.length() > 0) {
			dialogMessage = settings.minLengthMessage;
		}
		if(alertTitle == null || alertTitle.equals(emptyText) ) alertTitle = "테스트타이틀";
		if(alertTitle.length() > 0) {
			new AlertDialog.Builder(context).setTitle(alertTitle).setMessage(dialogMessage).setPositiveButton(keypadConfirm, new MaxLengthDialogListener(this)).show();
			return;
		}
		new AlertDialog.Builder(context).setTitle(dialogMessage).setPositiveButton(keypadConfirm, new MinLengthDialogListener(this)).show();
	}
	
	/**
	 * Masks the previous last character first (for input types 2 to 4), then appends the new key's
	 * image. For input type 3 the image is always the password image. The new image is then masked
	 * at once or left visible until hideTask runs, except for input type 4, which schedules no
	 * timer.
	 */
	private void addKeyImage(KeyItem key) {

		addMaskImage();
		int keyValue = key.keyCode;
		String drawableName = ITranskeyCommon.getKeyDrawableName(keypad.keypadType, keyValue);
		int drawableId = context.getResources().getIdentifier(drawableName, ResStrings.decode(""), context.getPackageName());
		Drawable drawable = context.getResources().getDrawable(drawableId);
		if(settings.inputType == 3) {
			int pswdId = context.getResources().getIdentifier(passwordDrawableName, Hmac.unscramble(""), context.getPackageName());
			drawable = context.getResources().getDrawable(pswdId);
		}
		
		if(settings.showCursor) {
			hasCursor(charContainer);
		}
		ImageView imageView = new KeyImageView(this, context);
		if (Build.VERSION.SDK_INT <= 3) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.topMargin = 7;
			imageView.setLayoutParams(layoutParams);
		}
		
		if(settings.editCharReduceRate > 0) {
			int imgwidth = (int)(drawable.getIntrinsicWidth() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
			int imgheight = (int)(drawable.getIntrinsicHeight() * (100 - settings.editCharReduceRate) / 100f * keypad.getEditCharScaleRate());
			float EditCharScaleRate = inputField.getHeight();
			if(imgheight > EditCharScaleRate) {
				float thaw = (float) ((EditCharScaleRate*0.75)/ imgheight);
				imgwidth = (int)(imgwidth * thaw);
				imgheight = (int)(imgheight * thaw);
			}
			LinearLayout.LayoutParams lp =
					new LinearLayout.LayoutParams(imgwidth, imgheight);
			imageView.setLayoutParams(lp);
		}
		
		imageView.setImageDrawable(drawable);
		charContainer.addView(imageView);
		if(settings.maskImmediately) {
			addMaskImage();
		} else {
			handler.removeCallbacks(hideTask);
			if(settings.inputType != 4 ) {
				handler.postDelayed(hideTask, hideTimerDelay * 1000);		
			} 
		}
		
		if(settings.showCursor) {
			addCursor(charContainer, context);
		}
	}
	
	/**
	 * The space key stays clickable unless the input is full, and keypad type 4 keeps it clickable
	 * even then.
	 */
	private void updateSpaceKey() {
		if(keypad == null || settings == null) return;
		if(keypad.keypadType == 4 || settings.maxLength != settings.inputLength) {
			KeyItem spaceKey = keypad.getSpaceKey();
			if(spaceKey != null) {
				spaceKey.setClickable(true);
			}
		} else {
			KeyItem spaceKey = keypad.getSpaceKey();
			if(spaceKey != null) {
				spaceKey.setClickable(false);
			}
		}
	}
	
	/**
	 * Removes the first CursorView found together with the view after it, which addCursor adds as
	 * its placeholder, and reports whether a cursor was found.
	 */
	private boolean hasCursor(LinearLayout cont) {
		int count = cont.getChildCount();
		for(int i = 0; i < count; i++) {
			View childView = cont.getChildAt(i);
			View nextView = cont.getChildAt(i + 1);
			if(childView instanceof CursorView) {
				cont.removeView(childView);
				if(nextView != null) {
					cont.removeView(nextView);
				}
				return true;
			}
		}
		return false;
	}
	
	public boolean isShown() {
		if( keypad != null ) {
			return keypad.isShown();
		} else {
			return false;
		}
	}
	
	/**
	 * Loads the sound into a SoundPool of 5 streams. If the resource is not found, clickSoundId
	 * stays 0 and playKeySound stays silent.
	 */
	private void loadBeepSound(Context ctx) {
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC , 0);
		int soundIds = ctx.getResources().getIdentifier(ResStrings.decode(""), Hmac.unscramble(""), ctx.getPackageName());
		if(soundIds != 0) {
			clickSoundId = soundPool.load(ctx, soundIds, 1);
		}
	}
	
	/**
	 * Needs charContainer and settings to be set, that is after init. Resets the encrypted state
	 * and refreshes the hint and clear button.
	 */
	public void ClearAllData() {
		if( charContainer.getChildCount() > 0 ) {
			charContainer.removeAllViews();
		}
		settings.cipherData = null;
		settings.inputLength = 0;
		settings.dummyData = "";
		updateHintState();
	}
	
	/**
	 * The setting is stored and applied at once, and createKeypad applies it again on every
	 * rebuild.
	 */
	public void setReArrangeKeapad(boolean reArrange) {
		this.reArrangeKeypad = reArrange;
		Utils.setReArrangeKeypad(context, reArrange);
	}
	
	/**
	 * Reads the string as hex digit pairs, so "0aFF" gives 0x0A and 0xFF. An odd length makes
	 * charAt(i + 1) throw on the last pair.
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

	private String getCommonString() {
		return ITranskeyCommon.getCommonString(context);
	}
	
	
	private void checkKeySound(KeyItem key) {
		if(settings.playButtonSound) {
			return;
		}
	}
	
	
	/**
	 * Only logs; no other action is taken on a popup draw.
	 */
	@Override
	public void onDrawPopup(KeyItem key) {
		DebugLog.debug(logTag, Hmac.unscramble(""));
	}
	
	/**
	 * Number of encrypted 16-byte blocks currently held.
	 */
	public int getInputLength() {
		return settings.inputLength;
	}
	
	/**
	 * Passes the seed with an empty byte array, 1024 and 16 to KeyDerivation.deriveKey.
	 * loadIntentSettings uses the result as the cipher key when rsaKeyBytes is set.
	 */
	public byte[] generateKey(byte[] seed) throws Exception {
		return KeyDerivation.deriveKey(ResStrings.decode(""), seed, new byte[]{}, 1024, 16);
	}

}
