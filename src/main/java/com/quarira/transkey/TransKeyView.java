/*
 * Builds an on-screen keypad view that records each key press only as an encrypted 16-byte block,
 * and shows the user placeholder images or text instead of the typed characters. init inflates the
 * layout, creates the keypad for the configured type and redraws any input already held in
 * KeypadConfig. Key events then come back through onKey, which routes them to handleCharacter,
 * handleBackspace, handleShift, showKeypad or the close and cancel paths. All input state lives in
 * the shared KeypadConfig object: encryptedInput, inputLength and dummyText grow and shrink
 * together, one block and one random character per key. On finish, setIntentData packs the blocks,
 * hashes, padding blocks and key material into an Intent for the ITransKeyActionListener, which
 * must be set before done or cancel can be reported.
 */
package com.quarira.transkey;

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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quarira.transkey.crypto.HashUtil;
import com.quarira.transkey.crypto.ResourceKeys;
import com.quarira.transkey.crypto.ResourceStrings;
import com.quarira.transkey.diagnostics.DebugLog;

import java.io.Serializable;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.Cipher;

public class TransKeyView extends LinearLayout implements View.OnClickListener,
		IKeypadActionListener {

	private final static String LOG_TAG = "";
	Resources resources;
	Context context;
	/**
	 * Shared configuration and running input (encryptedInput, inputLength, dummyText);
	 * copyFromData rebuilds a view around such an object, which is how existing input survives a
	 * new view.
	 */
	KeypadConfig transKeyViewData;
	TransKeyCipher transKeyCipher;
	private final String passwordChar = "";
	/**
	 * Keypads for types 5 to 9, indexed by type minus 5 and created lazily by showKeypad; a number
	 * keypad of type 4 is built in init and kept only in curKeyPad.
	 */
	private BaseKeypadView[] normalKeypad;
	/**
	 * Keypad now on screen; its keyPadType is written into every encrypted block and decides the
	 * shift, toggle and popup behaviour.
	 */
	private BaseKeypadView curKeyPad;
	/**
	 * scaledDensity of the display, used to turn configured paddings and text margins into pixels.
	 */
	private float m_iScale;
	/**
	 * Popup backgrounds loaded by getPopupRes: this one for the number keypad, the next three
	 * chosen by the pressed key's column in TouchZoomDown.
	 */
	private Drawable m_dNumberPopup;
	private Drawable m_dLeftQuertyPopup;
	private Drawable m_dMidQuertyPopup;
	private Drawable m_dRightQuertyPopup;
	private FrameLayout keypadContainer;
	/**
	 * Row holding one view per entered key plus the cursor views, so its child count follows the
	 * visible input.
	 */
	private LinearLayout imageKeyContainer;

	/**
	 * Optional view showing a larger image of the last entered key; cleared on backspace, clear,
	 * auto-finish reset and done.
	 */
	private ImageView m_lastInputView;
	/**
	 * Overlay that holds the reusable zoom popup buttons, tagged 0 for the background and 1 for
	 * the enlarged key image.
	 */
	private RelativeLayout m_containerZoom;
	private final static String TAG = "";

	private ImageButton m_btnClearAll = null;

	ImageButton m_buttonDone = null;

	ImageButton m_buttonCancel = null;

	/**
	 * Image name prefixes used by DisplayImage: index 0 for lowercase letters, 1 for uppercase
	 * letters, 2 for digits and one range of special keys, 3 for the other special keys.
	 */
	static String[] KEY_PRE_STRING_INPUT = { ResourceStrings.decode(""),
			ResourceKeys.decode(""),
			ResourceStrings.decode(""),
			ResourceKeys.decode(""),
			ResourceStrings.decode("") };
	static String KEY_PRE_STRING_INPUT_PASSWORD = "";
	static String COMMON_INPUT_CURSOR = "";
	Window kWindow = null; // 화면 높이를 로드하기 위한 윈도우 객체

	int m_iStatusBarHeight = 0; // 팝업창의 y좌료를 보정하는 화면 높이

	boolean m_isGetStatusBar = false; // 중복 로딩을 방지하기 위한 플래그

	/**
	 * Prefix put in front of an image name when looking up the last-input image; set through
	 * setCustomNaviImagePrefix.
	 */
	String m_CustomNaviLastInputImage_Prefix = "";

	/**
	 * Caps-lock state used with shiftLockEnabled; while false a shifted keypad falls back to its
	 * unshifted type after one character.
	 */
	public boolean m_isUpperFixMode = false;

	boolean m_useClearButton = true;

	protected String lastImageStr = null;

	private float inputTextSize;

	/**
	 * Seconds before threadTask runs after an entry is added; multiplied by 1000 for postDelayed.
	 */
	protected int m_hideTimerDelay = 2;

	/**
	 * When true, bytes 2 to 15 of every plaintext block are random, so two presses of the same key
	 * give different plaintext blocks; when false they stay zero.
	 */
	boolean m_SameKeyEncryptEnable = true;

	private HorizontalScrollView keyscrollView;
	boolean m_UseNumpadCancelBtn = false;
	String popupTitleMsg = "";

	boolean bDisableButtonEffect = false;

	private SoundPool sound_pool;
	private int soundid;

	ITransKeyActionListener listener;

	private boolean m_useCustomCursor = false; // 기본값은 비활성화

	private String cipherPadding = "";

	/**
	 * True until the first cursor view is built; only that first custom cursor gets WRAP_CONTENT
	 * width.
	 */
	private boolean bFirstCursor = true;
	/**
	 * Base64 X.509 public key; when non-empty, setIntentData adds the package built by
	 * encryptSecureKey.
	 */
	private String pubKey = "";

	private int m_line3Padding = 0;

	int m_topPadding = 0;

	int m_highestTopPadding = 0;

	/**
	 * One toast reused for the minimum and maximum length messages, so a new message replaces the
	 * shown text; cancelled on clear, auto-finish reset and in setIntentData.
	 */
	Toast m_toast = null;

	private EditText editText;

	/**
	 * Created on the thread that builds the view; addImage and addText post threadTask here, and
	 * backspace, clear and the auto-finish reset remove it.
	 */
	private Handler handler = new Handler();

	private Runnable threadTask = new CursorHideTask(this);

	/**
	 * Copies keypadType into currentKeypadType before init, which reads it to choose the first
	 * keypad to show.
	 */
	TransKeyView(Context context, TransKeyCipher transKeyCipher,
			KeypadConfig transKeyViewData) throws Exception {

		super(context);
		transKeyViewData.currentKeypadType = transKeyViewData.keypadType;
		init(transKeyCipher, transKeyViewData, null);

	}

	/**
	 * Order matters: the layout is inflated and added before any findViewById call, the keypad
	 * exists before earlier input is redrawn because scaling reads curKeyPad.getScaleRate, and the
	 * cursor is removed and re-added near the end so it sits after restored entries. dumbBuffS is
	 * only passed to a directly built number keypad.
	 */
	private void init(TransKeyCipher transKeyCipher,
			KeypadConfig transKeyViewData, StringBuffer dumbBuffS)
			throws Exception {

		this.transKeyViewData = transKeyViewData;

		this.transKeyCipher = transKeyCipher;

		m_isUpperFixMode = this.transKeyViewData.upperFixMode;

		m_hideTimerDelay = this.transKeyViewData.hideTimerDelay;

		this.context = getContext();

		this.resources = this.getResources();

		String strPackage = context.getPackageName();

		int layoutId = 0;

		// 백그라운드 설정.
		layoutId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), strPackage);

		// getIdentifier returns 0 for a missing resource, so the background is set only when the
		// resource exists.
		if (layoutId > 0) {
			this.setBackgroundResource(layoutId);
		}

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(ResourceStrings.decode(""));

		DisplayInfo dInfo = new DisplayInfo();

		dInfo.init(context);

		// Large screens inflate a different layout resource than other screens.
		if (dInfo.isLargeScreen()) {
			layoutId = resources.getIdentifier(ResourceKeys.decode(""),
					ResourceStrings.decode(""), strPackage);
		} else {
			layoutId = resources.getIdentifier(ResourceKeys.decode(""),
					ResourceStrings.decode(""), strPackage);
		}

		View view = inflater.inflate(layoutId, null);

		addView(view);

		m_useClearButton = this.transKeyViewData.useClearButton;

		m_iScale = this.getContext().getResources().getDisplayMetrics().scaledDensity;

		// Density scaling example: line3Padding 10 with scaledDensity 2.0 gives 20 pixels; the int
		// cast drops fractions.
		int line3 = (int) (this.transKeyViewData.line3Padding * m_iScale);

		m_line3Padding = line3;

		m_topPadding = (int) (this.transKeyViewData.topPadding * m_iScale);
		m_highestTopPadding = (int) (this.transKeyViewData.highestTopPadding * m_iScale);

		// NumPad의 Cancel 버튼 사용 여부

		m_UseNumpadCancelBtn = transKeyViewData.useNumpadCancelBtn;

		m_SameKeyEncryptEnable = transKeyViewData.sameKeyEncryptEnable;

		// 키패드 설정

		keypadContainer = (FrameLayout) this.findViewById(resources
				.getIdentifier(ResourceKeys.decode(""),
						ResourceStrings.decode(""), strPackage));

		// keypadViewType picks the keypad class: 0 KeypadView, 1 CustomKeypadView, 2
		// SecureKeypadView; any other value leaves normalKeypad null.
		switch (this.transKeyViewData.keypadViewType) {
		case 0:
			normalKeypad = new KeypadView[5];
			break;
		case 1:
			normalKeypad = new CustomKeypadView[5];
			break;
		case 2:
			normalKeypad = new SecureKeypadView[5];
			break;
		}

		popupTitleMsg = transKeyViewData.popupTitleMsg;
		bDisableButtonEffect = transKeyViewData.disableButtonEffect;

		m_useCustomCursor = transKeyViewData.useCustomCursor;

		pubKey = transKeyViewData.pubKey;

		// Type 4 builds one keypad directly and stores its arrangement in keyArrangements[0];
		// every other type goes through showKeypad, which caches keypads per type.
		if (this.transKeyViewData.keypadType == 4) {
			getPopupRes();
			switch (this.transKeyViewData.keypadViewType) {
			case 0:
				curKeyPad = new KeypadView(context, this.transKeyViewData,
						false, dumbBuffS);
				break;
			case 1:
				curKeyPad = new CustomKeypadView(context, this.transKeyViewData,
						false, dumbBuffS);
				break;
			case 2:
				curKeyPad = new SecureKeypadView(context, this.transKeyViewData,
						false, dumbBuffS);
				break;
			}
			// 키패드 리스너를 연결한다.(버튼 눌림/ 뗌 이벤트)
			curKeyPad.setKeypadActionListener(this);
			this.transKeyViewData.keyArrangements[0] = curKeyPad.keyArrangement;

			keypadContainer.addView(curKeyPad);
		} else {
			showKeypad(this.transKeyViewData.currentKeypadType);
		}

		TextView infoText = (TextView) this.findViewById(resources
				.getIdentifier(ResourceKeys.decode(""),
						ResourceStrings.decode(""), strPackage));

		infoText.setText(this.transKeyViewData.infoMessage);

		layoutId = 0;

		layoutId = resources.getIdentifier(ResourceKeys.decode(""),
				ResourceStrings.decode(""), strPackage);
		if (layoutId != 0) {
			m_buttonDone = (ImageButton) this.findViewById(layoutId);
			String btnId = ResourceKeys.decode("");

			// languageType 1 to 7 appends a suffix to the done button image name; 0 and other
			// values keep the base name.
			switch (this.transKeyViewData.languageType) {
			case 1:
				btnId += ResourceStrings.decode("");
				break;
			case 2:
				btnId += ResourceKeys.decode("");
				break;
			case 3:
				btnId += ResourceStrings.decode("");
				break;
			case 4:
				btnId += ResourceStrings.decode("");
				break;
			case 5:
				btnId += ResourceKeys.decode("");
				break;
			case 6:
				btnId += ResourceStrings.decode("");
				break;
			case 7:
				btnId += ResourceKeys.decode("");
				break;
			}

			int btnResId = resources.getIdentifier(btnId,
					ResourceKeys.decode(""), strPackage);

			if (m_buttonDone != null) {
				m_buttonDone.setBackgroundResource(btnResId);

				m_buttonDone.setOnClickListener(this);
			}
		}

		layoutId = 0;

		layoutId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), strPackage);
		if (layoutId != 0) {
			m_buttonCancel = (ImageButton) this.findViewById(layoutId);
			String btnId = ResourceStrings.decode("");

			// Same language suffix choice as the done button, applied to the cancel button image.
			switch (this.transKeyViewData.languageType) {
			case 1:
				btnId += ResourceKeys.decode("");
				break;
			case 2:
				btnId += ResourceStrings.decode("");
				break;
			case 3:
				btnId += ResourceKeys.decode("");
				break;
			case 4:
				btnId += ResourceKeys.decode("");
				break;
			case 5:
				btnId += ResourceStrings.decode("");
				break;
			case 6:
				btnId += ResourceKeys.decode("");
				break;
			case 7:
				btnId += ResourceStrings.decode("");
				break;
			}

			int btnResId = resources.getIdentifier(btnId,
					ResourceStrings.decode(""), strPackage);

			if (m_buttonCancel != null) {
				m_buttonCancel.setBackgroundResource(btnResId);

				m_buttonCancel.setOnClickListener(this);
			}
		}

		// With no logo text a logo image is used, with a suffix for any non-default language;
		// otherwise the text view shows the configured logo text.
		if (this.transKeyViewData.logoText == null
				|| this.transKeyViewData.logoText.equals("")) {

			ImageView logoImage = (ImageView) this.findViewById(resources
					.getIdentifier(ResourceKeys.decode(""),
							ResourceStrings.decode(""), strPackage));

			String imgId = ResourceKeys.decode("");

			if (this.transKeyViewData.languageType != 0) {
				imgId += ResourceStrings.decode("");
			}

			int imgResId = resources.getIdentifier(imgId,
					ResourceKeys.decode(""), strPackage);

			if (logoImage != null) {
				logoImage.setBackgroundResource(imgResId);
			}

		} else {
			TextView logoText = (TextView) this.findViewById(resources
					.getIdentifier(ResourceKeys.decode(""),
							ResourceStrings.decode(""), strPackage));

			logoText.setText(this.transKeyViewData.logoText);
		}

		m_btnClearAll = (ImageButton) this.findViewById(resources
				.getIdentifier(ResourceStrings.decode(""),
						ResourceKeys.decode(""), strPackage));

		layoutId = 0;

		layoutId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), strPackage);

		// The clear button gets a listener only when enabled; otherwise it is hidden with GONE so
		// it takes no space.
		if (layoutId != 0) {
			if (m_useClearButton) {
				m_btnClearAll.setOnClickListener(this);
			} else {
				m_btnClearAll.setVisibility(View.GONE);
			}
		}

		// 텍스트폼 초기 설정
		editText = (EditText) this.findViewById(resources.getIdentifier(
				ResourceStrings.decode(""),
				ResourceKeys.decode(""), strPackage));

		// Keeps the edit text's default pixel size before any override; displayText and addText
		// size their placeholders from it.
		this.inputTextSize = editText.getTextSize();
		if (this.transKeyViewData.editTextSize > 0) {
			this.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
					this.transKeyViewData.editTextSize);
		}
		this.editText.setHintTextColor(0xff888888);

		String id = ResourceStrings.decode("");

		this.m_lastInputView = (ImageView) this.findViewById(resources
				.getIdentifier(id, ResourceKeys.decode(""), strPackage));

		// 키패드 컨테이너 설정

		imageKeyContainer = (LinearLayout) this
				.findViewById(resources.getIdentifier(ResourceStrings.decode(""),
						ResourceKeys.decode(""), strPackage));

		keyscrollView = (HorizontalScrollView) this.findViewById(resources
				.getIdentifier(ResourceStrings.decode(""),
						ResourceKeys.decode(""), strPackage));

		// Without a clear button the scroll row gets an 8 dp margin on each side, converted to
		// pixels for this display.
		if (m_useClearButton == false) {
			ViewGroup.MarginLayoutParams scrollLP = (ViewGroup.MarginLayoutParams) keyscrollView
					.getLayoutParams();

			int littleSpace = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 8, getResources()
							.getDisplayMetrics());

			scrollLP.setMargins(littleSpace, 0, littleSpace, 0);
		}

		DebugLog.debug(LOG_TAG,ResourceStrings.decode("")+ this.transKeyViewData.displayMode);

		// Non-empty dummyText means the config already held input, so it is redrawn: image modes
		// 0, 2, 3 and 4 use DisplayImage, every other mode uses displayText.
		if (this.transKeyViewData.dummyText.length() > 0) {

			if (this.transKeyViewData.displayMode == 0
					|| this.transKeyViewData.displayMode == 2
					|| this.transKeyViewData.displayMode == 3
					|| this.transKeyViewData.displayMode == 4) {
				this.DisplayImage();
			} else {
				this.displayText();
			}
		}

		// Drops any cursor left over before adding a fresh one at the end of the row.
		removeCursorView(imageKeyContainer);
		resumeCursor();

		FetchComplete();

		if (this.transKeyViewData.useSound) {
			loadSound(context);
		}
	}

	/**
	 * Rebuilds a view from a KeypadConfig passed as Serializable; any other type fails with
	 * ClassCastException.
	 */
	public static TransKeyView copyFromData(Context context,
			TransKeyCipher transKeyCipher, Serializable data) throws Exception {

		KeypadConfig nData = (KeypadConfig) data;

		return new TransKeyView(context, transKeyCipher, nData);

	}

	/**
	 * Dispatches on keyCode: -9 ignored, -8 backspace, -6 shift, -5 done, -10 cancel, -1 keypad
	 * toggle, -2 and -3 enter and leave the extra keypad, -4 space (dropped when ignoreSpaceKey is
	 * set), anything else goes to handleCharacter. Paths that fall through also play the sound,
	 * refresh the hint and may auto-finish.
	 */
	@Override
	public void onKey(KeyButton kButton) {

		if (kButton.keyCode == -9) {
			return;
		}

		if (kButton.keyCode == -8) {

			this.handleBackspace();

		} else if (kButton.keyCode == -6) {

			this.handleShift();

		} else if (kButton.keyCode == -5) {

			// With autoFinish the done key clears all input instead of finishing, because
			// finishing then happens on its own once maxInputLength is reached.
			if (this.transKeyViewData.autoFinish) {

				if (this.m_lastInputView != null) {
					this.m_lastInputView.setImageDrawable(null);
				}

				this.imageKeyContainer.removeAllViews();
				this.transKeyViewData.encryptedInput = null;

				this.transKeyViewData.inputLength = 0;
				this.transKeyViewData.dummyText = "";

				if (m_toast != null) {
					m_toast.cancel();
				}
				handler.removeCallbacks(threadTask);
				resumeCursor();
				FetchComplete();

				return;
			} else {

				if (this.transKeyViewData.minInputLength > 0
						&& this.transKeyViewData.inputLength < this.transKeyViewData.minInputLength) {
					this.showMinMessageDialog();
				} else {

					this.handleClose(null);
				}

			}

			DebugLog
					.debug(
							LOG_TAG,
							ResourceKeys.decode(""));
			this.playBtnEffectOnlyResSound(kButton);

			return;

		} else if (kButton.keyCode == -10) {

			this.handleCancel(null);

			return;

		} else if (kButton.keyCode == -1) {

			// Without number toggling the current type is shown again, which rearranges its keys;
			// with it, letter keypads 5 and 6 switch to 7, and special keypads 7 and 8 switch to
			// 5.
			if (this.transKeyViewData.toggleNumberKeypad == false) {
				this.showKeypad(this.curKeyPad.keyPadType);
			} else {
				if (this.curKeyPad.keyPadType == 5
						|| this.curKeyPad.keyPadType == 6) {

					this.showKeypad(7);
				} else if (this.curKeyPad.keyPadType == 7
						|| this.curKeyPad.keyPadType == 8) {

					this.showKeypad(5);
				}
			}

		} else if (kButton.keyCode == -2) {

			if (this.transKeyViewData.extraKeypadDisabled == false) {

				DebugLog.debug(LOG_TAG,
						ResourceStrings.decode("")
								+ this.transKeyViewData.extraKeypadDisabled);

				// Remembers where to return, but not when already on the extra keypad, so pressing
				// -2 twice does not overwrite the saved type with 9.
				if (this.curKeyPad.keyPadType != 9) {
					this.transKeyViewData.previousKeypadType = this.curKeyPad.keyPadType;
					this.showKeypad(9);
				}

			} else {
				// When the extra keypad is disabled a dialog is shown instead; its button label
				// depends on languageType 0 or 2, and extraKeypadMessage overrides the default
				// message when non-empty.
				String strConfirm = ResourceKeys.decode("");
				switch (this.transKeyViewData.languageType) {
				case 0:
					strConfirm = ResourceKeys.decode("");
					break;

				case 2:
					strConfirm = ResourceStrings.decode("");
					break;
				}

				String msg = ResourceStrings.decode("");

				if (this.transKeyViewData.extraKeypadMessage != null
						&& this.transKeyViewData.extraKeypadMessage.length() > 0) {
					msg = this.transKeyViewData.extraKeypadMessage;
				}

				if (this.popupTitleMsg != null && this.popupTitleMsg.length() > 0) {
					new AlertDialog.Builder(context)
							.setTitle(this.popupTitleMsg)
							.setMessage(msg)
							.setPositiveButton(strConfirm,
									new TitledOkListener(this)).show();
				} else {
					new AlertDialog.Builder(context).setTitle(msg)
							.setPositiveButton(strConfirm,
									new OkListener(this)).show();
				}

			}

		} else if (kButton.keyCode == -3) {

			if (this.transKeyViewData.extraKeypadDisabled == false) {
				// previousKeypadType 0 means nothing was recorded, so the lowercase keypad 5 is
				// used.
				if (this.transKeyViewData.previousKeypadType == 0) {
					this.transKeyViewData.previousKeypadType = 5;
				}
				this.showKeypad(this.transKeyViewData.previousKeypadType);
			}

		} else if (this.transKeyViewData.ignoreSpaceKey && kButton.keyCode == -4) {

			return;

		} else {

			this.handleCharacter(kButton);
		}

		DebugLog.debug(LOG_TAG,ResourceKeys.decode(""));
		playBtnEffectOnlyResSound(kButton);
		FetchComplete();

		// Example: with maxInputLength 6 the sixth character makes the lengths equal and ends
		// input, unless minInputLength is larger, in which case the minimum message is shown.
		if (this.transKeyViewData.autoFinish
				&& this.transKeyViewData.maxInputLength == this.transKeyViewData.inputLength) {

			if (this.transKeyViewData.minInputLength > 0
					&& this.transKeyViewData.inputLength < this.transKeyViewData.minInputLength) {
				this.showMinMessageDialog();
			} else {

				this.handleClose(null);
			}

			DebugLog
					.debug(LOG_TAG,ResourceStrings.decode(""));
			this.playBtnEffectOnlyResSound(kButton);

		}
	}

	/**
	 * Shows keypad type 5 to 9, creating it on first use and rearranging its keys on later use;
	 * any other type returns before curKeyPad changes. keypadType is written to the config before
	 * the switch, even for types that return.
	 */
	private void showKeypad(int keypadType) {

		DebugLog.debug(LOG_TAG,
				ResourceStrings.decode("") + keypadType);
		getPopupRes();

		this.transKeyViewData.keypadType = keypadType;

		switch (keypadType) {
		case 5:

			if (normalKeypad[0] == null) {
				switch (this.transKeyViewData.keypadViewType) {
				case 0:
					normalKeypad[0] = new KeypadView(context,
							transKeyViewData, false, null);
					break;
				case 1:
					normalKeypad[0] = new CustomKeypadView(context,
							transKeyViewData, false, null);
					break;
				case 2:
					normalKeypad[0] = new SecureKeypadView(context,
							transKeyViewData, false, null);
					break;
				}
				normalKeypad[0].setKeypadActionListener(this);
				// Only the lowercase keypad stores its arrangement, in keyArrangements[0].
				this.transKeyViewData.keyArrangements[0] = normalKeypad[0].keyArrangement;
			} else {
				normalKeypad[0].reArrangeKey();
			}
			keypadContainer.removeAllViews();
			keypadContainer.addView(normalKeypad[0]);

			break;

		case 6:
			if (normalKeypad[1] == null) {
				switch (this.transKeyViewData.keypadViewType) {
				case 0:
					normalKeypad[1] = new KeypadView(context,
							transKeyViewData, false, null);
					break;
				case 1:
					normalKeypad[1] = new CustomKeypadView(context,
							transKeyViewData, false, null);
					break;
				case 2:
					normalKeypad[1] = new SecureKeypadView(context,
							transKeyViewData, false, null);
					break;
				}
				normalKeypad[1].setKeypadActionListener(this);
			} else {
				normalKeypad[1].reArrangeKey();
			}

			keypadContainer.removeAllViews();

			keypadContainer.addView(normalKeypad[1]);

			break;

		case 7:
			if (normalKeypad[2] == null) {
				switch (this.transKeyViewData.keypadViewType) {
				case 0:
					normalKeypad[2] = new KeypadView(context,
							transKeyViewData, false, null);
					break;
				case 1:
					normalKeypad[2] = new CustomKeypadView(context,
							transKeyViewData, false, null);
					break;
				case 2:
					normalKeypad[2] = new SecureKeypadView(context,
							transKeyViewData, false, null);
					break;
				}
				normalKeypad[2].setKeypadActionListener(this);
			} else {
				normalKeypad[2].reArrangeKey();
			}
			keypadContainer.removeAllViews();

			keypadContainer.addView(normalKeypad[2]);

			break;

		case 8:
			if (normalKeypad[3] == null) {
				switch (this.transKeyViewData.keypadViewType) {
				case 0:
					normalKeypad[3] = new KeypadView(context,
							transKeyViewData, false, null);
					break;
				case 1:
					normalKeypad[3] = new CustomKeypadView(context,
							transKeyViewData, false, null);
					break;
				case 2:
					normalKeypad[3] = new SecureKeypadView(context,
							transKeyViewData, false, null);
					break;
				}
				normalKeypad[3].setKeypadActionListener(this);
			} else {
				normalKeypad[3].reArrangeKey();
			}
			keypadContainer.removeAllViews();

			keypadContainer.addView(normalKeypad[3]);

			break;

		case 9:
			if (normalKeypad[4] == null) {
				switch (this.transKeyViewData.keypadViewType) {
				case 0:
					normalKeypad[4] = new KeypadView(context,
							transKeyViewData, false, null);
					break;
				case 1:
					normalKeypad[4] = new CustomKeypadView(context,
							transKeyViewData, false, null);
					break;
				case 2:
					normalKeypad[4] = new SecureKeypadView(context,
							transKeyViewData, false, null);
					break;
				}
				normalKeypad[4].setKeypadActionListener(this);
			} else {
				normalKeypad[4].reArrangeKey();
			}
			// Sets the accessibility description of key 33 each time the extra keypad is shown.
			normalKeypad[4].keyButtons[33]
					.setContentDescription(ResourceKeys.decode(""));
			keypadContainer.removeAllViews();

			keypadContainer.addView(normalKeypad[4]);

			break;

		default:
			return;
		}

		if (curKeyPad != null) {
			curKeyPad.setVisibility(View.INVISIBLE);
		}

		// Array index is the type minus 5; example: type 7 is normalKeypad[2].
		curKeyPad = normalKeypad[keypadType - 5];
		curKeyPad.setVisibility(View.VISIBLE);

		this.transKeyViewData.currentKeypadType = curKeyPad.keyPadType;

		FetchComplete();

	}

	/**
	 * Returns a random printable ASCII character: nextInt(93) gives 0 to 92, plus 33 gives 33 to
	 * 125. If the SecureRandom algorithm is missing it returns char 0. These characters only mark
	 * how many entries exist in dummyText.
	 */
	private char createDummy() {
		SecureRandom numGen;
		int num = 0;
		char chr = 0;

		try {
			numGen = SecureRandom.getInstance(ResourceKeys.decode(""));
			num = numGen.nextInt(93) + 33;
			chr = (char) num;
		} catch (NoSuchAlgorithmException e) {

			DebugLog.debug(ResourceStrings.decode(""),e.getStackTrace().toString());

		}

		return chr;
	}

	public void setTransKeyListener(ITransKeyActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Redraws saved input by decrypting each 16-byte block of encryptedInput, mapping its keypad
	 * type and key index back to a key code, and choosing an image name from the character class.
	 * Modes 2 and 3 show the password icon for every entry; mode 4 shows it for all but the last
	 * entry.
	 */
	private void DisplayImage() throws Exception {
		byte[] byteArrayInputData = new byte[16];
		byte[] byteArrayInputData2;
		byte[] decryptedData;

		int keyCode = 0;
		String drawableString = null;

		if (this.transKeyViewData.inputLength <= 0) {
			return;
		}

		for (int i = 0; i < this.transKeyViewData.inputLength; i++) {

			Drawable drawable = null;

			if ((this.transKeyViewData.displayMode == 2 || this.transKeyViewData.displayMode == 3)
					&& (i != this.transKeyViewData.inputLength)) {

				int passIconId = resources.getIdentifier(
						KEY_PRE_STRING_INPUT_PASSWORD,
						ResourceStrings.decode(""),
						this.getContext().getPackageName());

				drawable = resources.getDrawable(passIconId);

			} else if (this.transKeyViewData.displayMode == 4
					&& (i != (this.transKeyViewData.inputLength - 1))) {

				int passIconId = resources.getIdentifier(
						KEY_PRE_STRING_INPUT_PASSWORD,
						ResourceKeys.decode(""),
						this.getContext().getPackageName());

				drawable = resources.getDrawable(passIconId);

			} else {

				byteArrayInputData2 = this.transKeyViewData.encryptedInput;

				// Block i starts at byte i*16; example: the third entry (i = 2) is bytes 32 to 47.
				System.arraycopy(byteArrayInputData2, i * 16,
						byteArrayInputData, 0, 16);

				decryptedData = this.transKeyCipher
						.decryptData(byteArrayInputData, 16);

				// Blocks store type+1 and code+1, so subtracting 1 recovers them; example: bytes 6
				// and 4 give keypad 5 and index 3, read from LOWER_KEY_CODES.
				int keypadType = decryptedData[0] - 1;
				int keycode = decryptedData[1] - 1;

				switch (keypadType) {
				case 4:
					keyCode = TransKeyActivity.NUMBER_KEY_CODES[keycode];
					break;
				case 5:
					keyCode = TransKeyActivity.LOWER_KEY_CODES[keycode];
					break;
				case 6:
					keyCode = TransKeyActivity.UPPER_KEY_CODES[keycode];
					break;
				case 7:
					keyCode = TransKeyActivity.SPECIAL_KEY_CODES[keycode];
					break;
				case 8:
					keyCode = TransKeyActivity.SPECIAL_SHIFT_KEY_CODES[keycode];
					break;
				case 9:
					keyCode = TransKeyActivity.EXTRA_KEY_CODES[keycode];
					break;
				default:
					keyCode = 0;
					break;
				}

				int chr = (char) TransKeyCipher.DEC_WORD(keyCode);

				// Letters become a 0-based alphabet index: 'c' (99) minus 97 gives 2. Digits use
				// the key index, not the character.
				if ((Character.isLowerCase((char) chr)) == true) {
					chr -= 97;
					drawableString = KEY_PRE_STRING_INPUT[0] + chr;

				} else if ((Character.isUpperCase((char) chr)) == true) {
					chr -= 65;
					drawableString = KEY_PRE_STRING_INPUT[1] + chr;

				} else if ((Character.isDigit((char) chr)) == true) {

					drawableString = KEY_PRE_STRING_INPUT[2] + keycode;

				} else if ((Character.isWhitespace((char) chr)) == true) {

					drawableString = ResourceStrings.decode("");

				} else {

					// Keys that are neither letters, digits nor whitespace: indexes 10 to 20 reuse
					// prefix 2, indexes from 21 are lowered by 11; example: 25 becomes 14 with
					// prefix 3.
					if (keycode >= 10 && keycode < 21) {
						drawableString = KEY_PRE_STRING_INPUT[2] + keycode;

					} else {
						if (keycode >= 21)
							keycode -= 11;
						drawableString = KEY_PRE_STRING_INPUT[3] + keycode;

					}

				}

				int id = resources.getIdentifier(drawableString,
						ResourceKeys.decode(""),
						context.getPackageName());

				drawable = resources.getDrawable(id);

			}

			// Keeps the last image name so the last-input view can be reloaded later by name.
			this.lastImageStr = drawableString;

			ImageView kv = new ImageKeyView(this, this.getContext());

			// API level 3 and below get explicit wrap sizes and a 7-pixel top margin.
			if (android.os.Build.VERSION.SDK_INT <= 3) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.topMargin = 7;
				kv.setLayoutParams(params);
			}

			// Shrink example: a 40-pixel image with imageShrinkRate 25 and scale rate 1.5 becomes
			// 40 * 0.75 * 1.5 = 45 pixels.
			if (this.transKeyViewData.imageShrinkRate > 0) {

				int resizeImgWidth = (int) ((drawable.getIntrinsicWidth()
						* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
						.getScaleRate());

				int resizeImgHeight = (int) ((drawable.getIntrinsicHeight()
						* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
						.getScaleRate());

				kv.setLayoutParams(new LinearLayout.LayoutParams(
						resizeImgWidth, resizeImgHeight));
			}

			kv.setImageDrawable(drawable);

			imageKeyContainer.addView(kv);

			if (m_lastInputView != null) {
				String id2 = this.m_CustomNaviLastInputImage_Prefix
						+ drawableString;
				int id = resources.getIdentifier(id2, ResourceStrings.decode(""),
						context.getPackageName());

				if (drawableString != null) {
					Drawable drawable2 = resources.getDrawable(id);
					m_lastInputView.setImageDrawable(drawable2);
				}
			}

		}

		// One cursor is appended after all restored entries.
		this.resumeCursor();
	}

	/**
	 * Shift moves 5 to 6 and 7 to 8. With shiftLockEnabled, shift on an already shifted keypad
	 * toggles m_isUpperFixMode: turning it on keeps the shifted keypad, turning it off returns to
	 * 5 or 7. Without shift lock, shift on 6 or 8 returns to 5 or 7.
	 */
	private void handleShift() {

		DebugLog.debug(LOG_TAG,
				ResourceStrings.decode(""));

		String normalPath;

		switch (this.curKeyPad.keyPadType) {

		case 5:
			this.showKeypad(6);

			break;

		case 8:
			if (this.transKeyViewData.shiftLockEnabled) {

				if (m_isUpperFixMode == false) {
					m_isUpperFixMode = true;
					this.showKeypad(8);
				} else {
					m_isUpperFixMode = false;
					this.showKeypad(7);
				}

			} else {

				this.showKeypad(7);
			}

			break;

		case 6:

			if (this.transKeyViewData.shiftLockEnabled) {

				if (m_isUpperFixMode == false) {
					// Updates both the field and the config copy so a rebuilt view keeps caps
					// lock, and switches key 33's image and description to match the new state.
					this.transKeyViewData.upperFixMode =  m_isUpperFixMode = true;
					normalPath = ResourceKeys.decode("");
					this.curKeyPad.keyButtons[33]
							.setContentDescription(ResourceStrings.decode(""));

					DebugLog.debug(LOG_TAG,ResourceKeys.decode(""));

					curKeyPad.setKeyImage(curKeyPad.keyButtons[33], normalPath, normalPath
							+ ResourceStrings.decode(""));

					this.showKeypad(6);
				} else {

					this.transKeyViewData.upperFixMode = m_isUpperFixMode = false;
					normalPath = ResourceKeys.decode("");
					this.curKeyPad.keyButtons[33]
							.setContentDescription(ResourceStrings.decode(""));

					DebugLog.debug(LOG_TAG,ResourceKeys.decode(""));

					this.curKeyPad
							.setKeyImage(curKeyPad.keyButtons[33], normalPath, normalPath
									+ ResourceStrings.decode(""));

					this
							.showKeypad(5);

				}

			} else {

				this.curKeyPad.keyButtons[33]
						.setContentDescription(ResourceKeys.decode(""));

				this.showKeypad(5);
			}

			break;

		case 7:
			this.showKeypad(8);
			break;
		}

	}

	/**
	 * Removes the last visible entry and the last 16-byte block together, after cancelling any
	 * pending threadTask. Both display branches re-add the cursor only when showCursor is set; the
	 * empty row just restores the cursor.
	 */
	private void handleBackspace() {

		if ((this.transKeyViewData.displayMode == 0)
				|| (this.transKeyViewData.displayMode == 2)
				|| (this.transKeyViewData.displayMode == 3)
				|| (this.transKeyViewData.displayMode == 4)) {

			handler.removeCallbacks(threadTask);
			
			if (this.transKeyViewData.showCursor) {
				this.removeCursorView(imageKeyContainer);
			}

			int totalChildCount = this.imageKeyContainer.getChildCount();
			if (totalChildCount > 0) {

				this.imageKeyContainer.removeViewAt(totalChildCount - 1);
				resumeCursor();
				this.setScroll();

			} else if (totalChildCount == 0) {
				resumeCursor();
			}

		} else {

			handler.removeCallbacks(threadTask);

			if (this.transKeyViewData.showCursor) {
				this.removeCursorView(imageKeyContainer);
			}

			int totalChildCount = this.imageKeyContainer.getChildCount();
			
			if (totalChildCount > 0) {
				this.imageKeyContainer.removeViewAt(totalChildCount - 1);

				if (this.transKeyViewData.showCursor) {
					this.addCursorView(imageKeyContainer);
				}

				this.setScroll();

			} else if (totalChildCount == 0) {
				resumeCursor();
			}

		}

		// Example: inputLength 3 copies the first 32 bytes into a new array and lowers the count
		// to 2; at length 1 the array becomes null. A failure ends input through handleClose with
		// the exception message.
		if (this.transKeyViewData.dummyText.length() > 0) {

			try {
				if (this.transKeyViewData.inputLength > 1) {
					byte[] tmpByteArray = new byte[((this.transKeyViewData.inputLength - 1) * 16)];
					System.arraycopy(this.transKeyViewData.encryptedInput, 0, tmpByteArray,
							0, ((this.transKeyViewData.inputLength - 1) * 16));
					this.transKeyViewData.encryptedInput = tmpByteArray;
					this.transKeyViewData.inputLength--;
				} else {
					this.transKeyViewData.encryptedInput = null;
					this.transKeyViewData.inputLength = 0;
				}

			} catch (Exception e) {

				this.handleClose(e.getMessage());

				DebugLog.debug(ResourceStrings.decode(""),e.getStackTrace().toString());
				return;
			}

			// dummyText loses its last character so its length keeps matching inputLength.
			this.transKeyViewData.dummyText = this.transKeyViewData.dummyText.substring(0,
					this.transKeyViewData.dummyText.length() - 1);
		}

		if (this.m_lastInputView != null) {
			this.m_lastInputView.setImageDrawable(null);
		}
	}

	/**
	 * Forwards to setCustomNaviImagePrefix.
	 */
	public void setCustumNaviImagePrefix(String prefix) {
		this.setCustomNaviImagePrefix(prefix);
	}

	/**
	 * Null or empty clears the prefix; otherwise a separator string is appended to the given
	 * prefix.
	 */
	public void setCustomNaviImagePrefix(String prefix) {
		if (prefix == null || prefix.length() == 0) {
			this.m_CustomNaviLastInputImage_Prefix = "";
		} else {
			this.m_CustomNaviLastInputImage_Prefix = prefix + ResourceKeys.decode("");
		}
	}

	/**
	 * Scrolls the input row to its right end so the newest entry stays in view.
	 */
	final void setScroll() {

		keyscrollView.fullScroll(View.FOCUS_RIGHT);

	} // end setScroll()

	/**
	 * Adds the cursor at the end of the row. A custom cursor uses a drawable sized from its
	 * intrinsic size; the default cursor is 2 pixels wide and is followed by an invisible
	 * ImageView holding the password icon, which gives the cursor the height of an entry.
	 * removeCursorView removes the pair together.
	 */
	private void addCursorView(LinearLayout linearLayout) {

		CursorView cv = new CursorView(this.context);

		ImageView kv = new ImageView(this.context);

		if (bFirstCursor && m_useCustomCursor) {
			cv.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		} else {
			if (m_useCustomCursor == false) {
				cv.setLayoutParams(new LinearLayout.LayoutParams(2,
						LayoutParams.MATCH_PARENT));
			}
		}

		if (m_useCustomCursor) {
			cv.isCustom = true;
			int Id = 0;
			int idValue = 0;
			idValue = context.getResources().getIdentifier(
					COMMON_INPUT_CURSOR, ResourceKeys.decode(""),
					context.getPackageName());

			Id = idValue;
			Drawable drawable = context.getResources().getDrawable(Id);
			cv.setBackgroundDrawable(drawable);

			if (this.transKeyViewData.imageShrinkRate > 0) {

				int resizeImgWidth = (int) ((drawable.getIntrinsicWidth()
						* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
						.getScaleRate());

				int resizeImgHeight = (int) ((drawable.getIntrinsicHeight()
						* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
						.getScaleRate());

				float textHeight = editText.getHeight();

				// Height cap example: a 45-pixel cursor in a 40-pixel edit text gets scale 30/45,
				// so it becomes 30 pixels tall and its width shrinks by the same factor. A height
				// of 0, before layout, skips the cap.
				if (resizeImgHeight > textHeight && textHeight != 0) {
					float scale = (float) ((textHeight * 0.75) / resizeImgHeight);

					resizeImgWidth = (int) (resizeImgWidth * scale);
					resizeImgHeight = (int) (resizeImgHeight * scale);
				}

				cv.setLayoutParams(new LinearLayout.LayoutParams(
						resizeImgWidth, resizeImgHeight));
			}

		} else {

			cv.isCustom = false; // 기본 커서를 사용함. custom cursor와의 구분을 위한 값

			int Id = 0;
			int idValue = 0;
			idValue = context.getResources().getIdentifier(
					KEY_PRE_STRING_INPUT_PASSWORD, ResourceStrings.decode(""),
					context.getPackageName());

			Id = idValue;
			Drawable drawable = context.getResources().getDrawable(Id);
			kv.setImageDrawable(drawable);

			if (this.transKeyViewData.imageShrinkRate > 0) {

				int resizeImgWidth = (int) ((drawable.getIntrinsicWidth()
						* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
						.getScaleRate());

				int resizeImgHeight = (int) ((drawable.getIntrinsicHeight()
						* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
						.getScaleRate());

				float textHeight = editText.getHeight();

				if (resizeImgHeight > textHeight && textHeight != 0) {
					float scale = (float) ((textHeight * 0.75) / resizeImgHeight);

					resizeImgHeight = (int) (resizeImgHeight * scale);
				}

				LinearLayout.LayoutParams lpKV = new LinearLayout.LayoutParams(
						2, resizeImgHeight);

				cv.setLayoutParams(lpKV);
				kv.setLayoutParams(lpKV);

			}

			kv.setVisibility(View.INVISIBLE);
		}

		linearLayout.addView(cv);

		if (m_useCustomCursor == false) {
			linearLayout.addView(kv);
		}

		bFirstCursor = false;
	}

	/**
	 * In masked modes 2, 3 and 4, replaces the last entry's image with the password icon. Mode 4
	 * puts the icon back at the removed entry's index; the other modes append it. addImage calls
	 * this before each new image, and again when maskImmediately is set. The zoom popup is hidden
	 * in every mode.
	 */
	final void ReplaceLastCharToAsterisk() {

		if ((this.transKeyViewData.displayMode == 2)
				|| (this.transKeyViewData.displayMode == 3)
				|| (this.transKeyViewData.displayMode == 4)) {

			if (this.transKeyViewData.showCursor) {
				this.removeCursorView(imageKeyContainer);
			}

			int totalChildCount = this.imageKeyContainer.getChildCount();

			if (totalChildCount > 0) {
				if (this.transKeyViewData.displayMode == 4) {
					if (totalChildCount >= 1) {
						this.imageKeyContainer
								.removeViewAt(totalChildCount - 1);
					}
				} else {
					this.imageKeyContainer.removeViewAt(totalChildCount - 1);
				}

				int passIconId = resources.getIdentifier(
						KEY_PRE_STRING_INPUT_PASSWORD,
						ResourceStrings.decode(""),
						this.getContext().getPackageName());

				Drawable drawable = resources.getDrawable(passIconId);

				ImageView _view = new AsteriskImageView(this, this.getContext());

				if (android.os.Build.VERSION.SDK_INT <= 3) {
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					params.topMargin = 7;
					_view.setLayoutParams(params);
				}

				if (this.transKeyViewData.imageShrinkRate > 0) {

					int resizeImgWidth = (int) ((drawable.getIntrinsicWidth()
							* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
							.getScaleRate());

					int resizeImgHeight = (int) ((drawable
							.getIntrinsicHeight()
							* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
							.getScaleRate());

					_view.setLayoutParams(new LinearLayout.LayoutParams(
							resizeImgWidth, resizeImgHeight));
				}

				_view.setImageDrawable(drawable);

				if (this.transKeyViewData.displayMode == 4) {
					if (totalChildCount >= 1) {
						this.imageKeyContainer.addView(_view,
								totalChildCount - 1);
					}
				} else {
					this.imageKeyContainer.addView(_view);
				}

				resumeCursor();
			}
		}

		this.TouchZoomUp();

		DebugLog.debug(LOG_TAG,
				ResourceKeys.decode(""));
	}

	/**
	 * Text modes show one InputTextView per dummyText character with empty text, so no typed
	 * character is ever displayed.
	 */
	private void displayText() {

		if (this.transKeyViewData.dummyText.length() > 0) {
			for (int i = 0; i < this.transKeyViewData.dummyText.length(); i++) {

				TextView tv = new InputTextView(this, this.getContext());

				tv.setText("");
				tv.setTextColor(0xff000000);

				float textSize = this.inputTextSize;

				if (this.transKeyViewData.imageShrinkRate > 0) {
					// Text size example: a 30-pixel input size, shrink 20 and scale rate 1.0 gives
					// 30 * 0.8 * 1.0 * 0.75 = 18.
					tv.setTextSize((float) (textSize
							* (100 - this.transKeyViewData.imageShrinkRate)
							/ 100f * this.curKeyPad.getScaleRate() * 0.75));
				} else {
					tv.setTextSize(textSize);
				}

				LinearLayout.LayoutParams lpTV = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				lpTV.rightMargin = (int) (m_iScale * 2);
				lpTV.leftMargin = (int) (m_iScale * 2);

				tv.setLayoutParams(lpTV);

				imageKeyContainer.addView(tv);

				Drawable drawable = null;

				int idValue = 0;
				int Id = 0;

				idValue = context.getResources().getIdentifier(
						"",
						ResourceKeys.decode(""),
						context.getPackageName());
				Id = idValue;

				drawable = context.getResources().getDrawable(Id);

				if (m_lastInputView != null) {
					m_lastInputView.setImageDrawable(drawable);
				}

			}
			this.resumeCursor();
		}

	}

	/**
	 * Adds a cursor only when showCursor is set; callers remove any existing cursor first so only
	 * one remains.
	 */
	public void resumeCursor() {

		if (this.transKeyViewData.showCursor) {
			this.addCursorView(imageKeyContainer);
		}

	}

	/**
	 * Adds one empty placeholder text view for a new character in text modes, then schedules
	 * threadTask unless maskImmediately is set or displayMode is 4.
	 */
	private void addText() {
		DebugLog.debug(LOG_TAG,ResourceStrings.decode(""));

		if (this.transKeyViewData.showCursor) {
			this.removeCursorView(imageKeyContainer);
		}

		TextView tv = new PlaceholderTextView(this, this.getContext());

		tv.setText("");
		tv.setTextColor(0xff000000);

		float textSize = this.inputTextSize;

		if (this.transKeyViewData.imageShrinkRate > 0) {
			tv.setTextSize((float) (textSize
					* (100 - this.transKeyViewData.imageShrinkRate) / 100f
					* this.curKeyPad.getScaleRate() * 0.75));
		} else {
			tv.setTextSize(textSize);
		}

		LinearLayout.LayoutParams lpTV = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		lpTV.rightMargin = (int) (m_iScale * 2);
		lpTV.leftMargin = (int) (m_iScale * 2);

		tv.setLayoutParams(lpTV);

		imageKeyContainer.addView(tv);

		Drawable drawable = null;

		int idValue = 0;
		int Id = 0;

		idValue = context.getResources().getIdentifier(
				"", ResourceKeys.decode(""),
				context.getPackageName());

		Id = idValue;

		drawable = context.getResources().getDrawable(Id);

		if (m_lastInputView != null) {
			m_lastInputView.setImageDrawable(drawable);
		}

		resumeCursor();

		this.TouchZoomUp();

		if (!this.transKeyViewData.maskImmediately) {
			handler.removeCallbacks(threadTask);

			if (this.transKeyViewData.displayMode != 4) {

				handler.postDelayed(threadTask, (m_hideTimerDelay * 1000));

			}
		}
	}

	/**
	 * Accepts key codes 0 and above plus space (-4). Builds a 16-byte plaintext block: byte 0 is
	 * keypad type + 1, byte 1 is key code + 1, bytes 2 to 15 random or zero. Encrypts it, appends
	 * it to encryptedInput, increments inputLength, appends a dummy character and shows the entry.
	 * Other negative codes skip this and only reach the shift-release step.
	 */
	private void handleCharacter(KeyButton primaryKey) {

		DebugLog.debug(LOG_TAG,ResourceStrings.decode(""));

		if (primaryKey.keyCode >= 0 || primaryKey.keyCode == -4) { // 스페이스 키 포함

			// At maximum length the key is dropped; a message is shown only when maxLengthMessage
			// is non-empty.
			if (this.transKeyViewData.maxInputLength <= this.transKeyViewData.inputLength) {

				if (this.transKeyViewData.maxLengthMessage == null) {
					return;
				}
				if (this.transKeyViewData.maxLengthMessage.length() == 0) {
					return;
				}

				this.showMaxMessage();

				this.TouchZoomUp();
				return;
			}

			byte[] byteArrayInputData = new byte[16];

			// Example: key code 3 on lowercase keypad 5 gives bytes 6 and 4. Keypad types here are
			// 4 to 9, so a real block never starts with 0 and 0 as the padding blocks in
			// setIntentData do.
			byteArrayInputData[0] = (byte) (this.curKeyPad.keyPadType + 1);
			byteArrayInputData[1] = (byte) (primaryKey.keyCode + 1);

			if (m_SameKeyEncryptEnable) {

				SecureRandom numGen;

				try {
					numGen = SecureRandom
							.getInstance(ResourceKeys.decode(""));

					byte[] randBytes = new byte[14];

					numGen.nextBytes(randBytes);

					System.arraycopy(randBytes, 0, byteArrayInputData, 2, 14);

				} catch (NoSuchAlgorithmException e) {

					SecureRandom rand = new SecureRandom();

					byte[] randBytes = new byte[14];

					rand.nextBytes(randBytes);
					System.arraycopy(randBytes, 0, byteArrayInputData, 2, 14);

					e.printStackTrace();
				}

			}

			// Space is always stored as type 6 and code 37, which DisplayImage reads as keypad 5
			// and index 36, whatever keypad is showing.
			if (primaryKey.keyCode == -4) {
				byteArrayInputData[0] = 6;
				byteArrayInputData[1] = 37;
			}

			try {

				byteArrayInputData = this.transKeyCipher.encryptData(
						byteArrayInputData, 16);

				// Grows the array by one block: with 2 blocks (32 bytes) the new array is 48
				// bytes, old blocks first, new block last.
				if (this.transKeyViewData.inputLength > 0) {
					byte[] tmpByteArray = new byte[(this.transKeyViewData.inputLength + 1) * 16];
					System.arraycopy(this.transKeyViewData.encryptedInput, 0, tmpByteArray,
							0, this.transKeyViewData.encryptedInput.length);
					System.arraycopy(byteArrayInputData, 0, tmpByteArray,
							this.transKeyViewData.encryptedInput.length,
							byteArrayInputData.length);
					this.transKeyViewData.encryptedInput = tmpByteArray;
				} else {
					this.transKeyViewData.encryptedInput = byteArrayInputData;
				}

				this.transKeyViewData.inputLength++;

			} catch (Exception e) {

				// Encryption failure ends input through handleClose, passing the exception message
				// on to the listener.
				this.handleClose(e.getMessage());

				DebugLog.debug(ResourceStrings.decode(""),e.getStackTrace().toString());

				return;
			}

			DebugLog.debug(LOG_TAG,ResourceKeys.decode(""));

			if (primaryKey.keyCode != -4) {

				this.playBtnEffectOnlyInternalSound(primaryKey);

			}

			// Each accepted key adds exactly one random character, keeping dummyText length equal
			// to inputLength.
			char nextChar = createDummy();
			this.transKeyViewData.dummyText = this.transKeyViewData.dummyText + nextChar;

			if ((this.transKeyViewData.displayMode == 0)
					|| this.transKeyViewData.displayMode == 2
					|| (this.transKeyViewData.displayMode == 3)
					|| (this.transKeyViewData.displayMode == 4)) {

				this.addImage(primaryKey);

			} else {

				this.addText();
			}

		}

		// shift_keydown

		if ((this.transKeyViewData.shiftLockEnabled) && (m_isUpperFixMode == false)) {

			if (this.curKeyPad.keyPadType == 6) {
				this.showKeypad(5);
			} else if (this.curKeyPad.keyPadType == 8) {
				this.showKeypad(7);
			}
		}

	}

	/**
	 * Fills the result Intent. With input it adds the hex blocks, the blocks with their hash in
	 * front, an optional public-key package, the blocks padded with encrypted dummy blocks up to
	 * maxInputLength with their own hash, a mask string as long as dummyText, the secure key,
	 * inputLength, a combined key-and-data string and, optionally, a device ID with its hash.
	 * Without input the extras are written as empty or zero.
	 */
	public void setIntentData(Intent intent) {

		if (m_toast != null) {
			m_toast.cancel();
		}

		if (this.transKeyViewData.dummyText.length() > 0) {
			String aData = TransKeyCipher.asHexString(this.transKeyViewData.encryptedInput);
			intent.putExtra("", aData);

			byte[] key = this.transKeyCipher.getSecureKey();

			// HashUtil.hash runs over the lowercased hex text with the cipher's secure key and
			// length 16, and its hex form is put in front of the data.
			String str = TransKeyCipher.asHexString(HashUtil.hash(aData
					.toLowerCase(), key, 16))
					+ aData;
			intent.putExtra("", str);

			// Only a non-empty pubKey adds the package built by encryptSecureKey.
			if (pubKey != null && pubKey.equals("") == false) {
				String pubKeyEncrypted = encryptSecureKey(str, key);
				intent.putExtra("", pubKeyEncrypted);
			}

			// 최대 길이까지 남은 자리를 더미 블록으로 채운다
			if (this.transKeyViewData.inputLength > 0) {
				// Padding example: maxInputLength 8 with 5 entries adds 3 encrypted blocks whose
				// first two bytes are 0, so the padded string always holds maxInputLength blocks.
				if (this.transKeyViewData.inputLength < this.transKeyViewData.maxInputLength) {

					int loopCount = this.transKeyViewData.maxInputLength
							- this.transKeyViewData.inputLength;
					for (int i = 0; i < loopCount; i++) {
						byte[] dummyBytes = new byte[16];

						dummyBytes[0] = 0;
						dummyBytes[1] = 0;

						if (m_SameKeyEncryptEnable) {

							SecureRandom numGen;
							try {
								numGen = SecureRandom
										.getInstance(ResourceKeys.decode(""));

								byte[] randBytes = new byte[14];

								numGen.nextBytes(randBytes);
								System.arraycopy(randBytes, 0, dummyBytes, 2, 14);

							} catch (NoSuchAlgorithmException e) {

								SecureRandom rand = new SecureRandom();

								byte[] randBytes = new byte[14];

								rand.nextBytes(randBytes);
								System.arraycopy(randBytes, 0, dummyBytes, 2, 14);

								e.printStackTrace();
							}

						} else {

							// A new Java byte array is all zeros, so this leaves bytes 2 to 15 at
							// 0.
							byte nullData[] = new byte[14];

							System.arraycopy(nullData, 0, dummyBytes, 2, 14);
						}

						dummyBytes = this.transKeyCipher.encryptData(
								dummyBytes, 16);

						String strTmp = Utils.byteArrayToHex(dummyBytes);
						aData += strTmp;
					}
				}
			}

			String dataHash = TransKeyCipher.asHexString(HashUtil.hash(aData.toLowerCase(),
					key, 16));

			intent.putExtra("", dataHash + aData);

			StringBuffer tmpBuff = new StringBuffer();

			// One decoded string per entry, so the mask length follows the number of entries.
			for (int i = 0; i < this.transKeyViewData.dummyText.length(); i++) {
				tmpBuff.append(ResourceStrings.decode(""));
			}

			intent.putExtra(
					"",
					tmpBuff.length() != 0 ? tmpBuff.toString() : "");

			byte secureKey[] = this.transKeyCipher.getSecureKey();
			intent.putExtra("", secureKey);

			intent.putExtra("",
					this.transKeyViewData.inputLength);

			String convertData = ResourceKeys.decode("")
					+ TransKeyCipher.asHexString(this.transKeyCipher
							.getSecureKey())
					+ TransKeyCipher.asHexString(this.transKeyViewData.encryptedInput);

			intent.putExtra("", convertData);

			// uniqueIdMode 1 adds the ID from ITranskeyCommon, and the same ID with its hash in
			// front.
			if (this.transKeyViewData.uniqueIdMode == 1) {

				String uniqueID = getUniqueID();

				String uniqueIDHMac = TransKeyCipher.asHexString(HashUtil
						.hash(uniqueID.toLowerCase(), key, 16));
				intent.putExtra("", uniqueID);
				intent.putExtra(
						"",
						uniqueIDHMac + uniqueID);
			}
		} else {

			intent.putExtra("", "");

			byte secureKey[] = this.transKeyCipher.getSecureKey();
			intent.putExtra("", secureKey);

			intent.putExtra("", "");
			intent.putExtra("", 0);
			intent.putExtra("", "");
			intent.putExtra("", "");

			if (this.transKeyViewData.uniqueIdMode == 1) {

				byte secureKey2[] = this.transKeyCipher.getSecureKey();

				String uniqueID = getUniqueID();

				String uniqueIDHMac = TransKeyCipher.asHexString(HashUtil
						.hash(uniqueID.toLowerCase(), secureKey2, 16));
				intent.putExtra("", uniqueID);
				intent.putExtra(
						"",
						uniqueIDHMac + uniqueID);
			}
		}
	}

	/**
	 * Clicks are ignored until a listener is set. Clear resets input and cursor like the
	 * auto-finish done key; done enforces minInputLength before reporting; cancel always reports
	 * with the current data.
	 */
	@Override
	public void onClick(View v) {
		if (this.listener != null) {
			if (m_btnClearAll != null && v.getId() == m_btnClearAll.getId()) {
				if (this.m_lastInputView != null) {
					this.m_lastInputView.setImageDrawable(null);
				}

				this.imageKeyContainer.removeAllViews();
				this.transKeyViewData.encryptedInput = null;

				this.transKeyViewData.inputLength = 0;
				this.transKeyViewData.dummyText = "";

				if (m_toast != null) {
					m_toast.cancel();
				}
				handler.removeCallbacks(threadTask);
				resumeCursor();
				FetchComplete();

				return;

			} else if (v.getId() == m_buttonDone.getId()) {
				if (this.transKeyViewData.minInputLength > 0
						&& this.transKeyViewData.inputLength < this.transKeyViewData.minInputLength) {
					this.showMinMessageDialog();
				} else {
					if (this.m_lastInputView != null) {
						this.m_lastInputView.setImageDrawable(null);
					}
					Intent intent = new Intent();
					this.setIntentData(intent);
					this.listener.done(intent);
				}

			} else if (v.getId() == m_buttonCancel.getId()) {
				if (this.m_lastInputView != null) {
					this.m_lastInputView.setImageDrawable(null);
				}
				Intent intent = new Intent();
				this.setIntentData(intent);
				this.listener.cancel(intent);
			}
		}
	}

	/**
	 * Reports completion through listener.done; a non-empty error message adds two extras before
	 * the input data is written. Without a listener nothing happens.
	 */
	private void handleClose(String errorMessage) {

		if (this.listener != null) {
			Intent intent = new Intent();
			if (errorMessage != null && errorMessage.length() > 0) {
				intent.putExtra("", 0);
				intent.putExtra("",
						errorMessage);
			}

			this.setIntentData(intent);
			this.listener.done(intent);
		}

	}

	/**
	 * Masks the previous entry, then appends an image for the new key found by keypad type and key
	 * code (or the password icon in mode 3), updates the last-input view and either masks at once
	 * or schedules threadTask. The last-input image is skipped when its resource is missing.
	 */
	private void addImage(KeyButton key) {

		String id = null;
		int layoutId = 0;
		int keyCode = 0;

		this.ReplaceLastCharToAsterisk();

		keyCode = key.keyCode;
		id = ITranskeyCommon.getKeyImageName(this.curKeyPad.keyPadType,
				keyCode);

		Drawable drawable = null;

		layoutId = resources.getIdentifier(id, ResourceStrings.decode(""),
				this.getContext().getPackageName());

		drawable = resources.getDrawable(layoutId);

		if (this.transKeyViewData.displayMode == 3) {
			int passIconId = resources.getIdentifier(
					KEY_PRE_STRING_INPUT_PASSWORD, ResourceKeys.decode(""),
					this.getContext().getPackageName());

			drawable = resources.getDrawable(passIconId);
		}

		if (this.transKeyViewData.showCursor) {
			this.removeCursorView(imageKeyContainer);
		}

		ImageView _view = new KeyImageView(this, this.getContext());

		if (android.os.Build.VERSION.SDK_INT <= 3) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.topMargin = 7;
			_view.setLayoutParams(params);
		}

		if (this.transKeyViewData.imageShrinkRate > 0) {

			int resizeImgWidth = (int) ((drawable.getIntrinsicWidth()
					* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
					.getScaleRate());

			int resizeImgHeight = (int) ((drawable.getIntrinsicHeight()
					* (100 - this.transKeyViewData.imageShrinkRate) / 100.0f) * this.curKeyPad
					.getScaleRate());

			_view.setLayoutParams(new LinearLayout.LayoutParams(resizeImgWidth,
					resizeImgHeight));
		}

		_view.setImageDrawable(drawable);

		this.imageKeyContainer.addView(_view);

		this.lastImageStr = id;

		if (m_lastInputView != null) {
			String id2 = this.m_CustomNaviLastInputImage_Prefix + id;
			Drawable drawable2 = null;
			int id3 = resources.getIdentifier(id2, ResourceStrings.decode(""),
					this.getContext().getPackageName());
			if (id3 != 0) {
				drawable2 = resources.getDrawable(id3);
			}

			if (drawable2 != null) {
				m_lastInputView.setImageDrawable(drawable2);
			}
		}

		if (this.transKeyViewData.maskImmediately) {

			this.ReplaceLastCharToAsterisk();
		} else {
			// Restarts the timer so only the newest entry's delay counts; example: a delay of 2
			// posts threadTask 2000 ms later. Mode 4 never schedules it.
			handler.removeCallbacks(threadTask);

			if (this.transKeyViewData.displayMode != 4) {
				handler.postDelayed(threadTask, (m_hideTimerDelay * 1000));

			}
		}

		this.resumeCursor();

	}

	/**
	 * Returns true when any child is a CursorView; a null layout gives false.
	 */
	private boolean existCursorView(LinearLayout layout) {
		final int cntChildren;
		if (layout == null)
			return false;

		cntChildren = layout.getChildCount();

		for (int i = 0; i < cntChildren; i++) {
			View v = layout.getChildAt(i);
			if (v instanceof CursorView) {

				return true;
			}
		}

		return false;
	}

	/**
	 * Lets the host end input: success passes the same minimum-length check as the done button,
	 * failure goes to handleCancel; the hint is refreshed in both cases.
	 */
	public void finishTransKey(boolean isSuccess) {

		if (isSuccess) {
			if (this.transKeyViewData.minInputLength > 0
					&& this.transKeyViewData.inputLength < this.transKeyViewData.minInputLength) {

				this.showMinMessageDialog();
			} else {

				this.handleClose(null);
			}
		} else {
			this.handleCancel(null);
		}

		this.FetchComplete();
	}

	/**
	 * Builds MAX_LENGTH characters, each a lowercase letter or a digit with equal chance; a length
	 * of 0 or less gives an empty string.
	 */
	private String getRandomString(int MAX_LENGTH) {

		Random rand = new Random();
		StringBuffer temp = new StringBuffer();
		int rIndex = 0;

		for (int i = 0; i < MAX_LENGTH; i++) {
			// 0, 1중에 램덤으로 선택한다
			if (rand.nextBoolean()) {
				// 알파벳 소문자 a-z(97-122) 중에 하나를 선택한다
				rIndex = rand.nextInt(26) + 97;
				// a-z 사이에서 램덤으로 선택 범위1(97부터 25개 숫자중 하나 정수), 범위2( 97 + [0부터
				// 25사이중 하나정수])
				temp.append((char) rIndex);
			} else {
				// [0-9까지 숫자 찍어주기, 10개중에 정수 1개 뽑기]
				rIndex = rand.nextInt(10);
				// 0-9 사이에서 램덤으로 선택 범위1(0부터 9개 숫자중하나 정수)
				temp.append(rIndex);
			}
		}

		return temp.toString();
	}

	/**
	 * Encrypts the secure key with pubKey, then builds: a four-character length of the encoded
	 * key, the encoded key, random filler so key plus filler reach 256 characters, a
	 * four-character length of aData, then aData. Example: an encoded key of 172 characters gets
	 * 84 filler characters, and its length text 172 gets one pad prefix. Any exception returns
	 * null.
	 */
	private String encryptSecureKey(String aData, byte[] secureKey) {
		try {
			KeyFactory kf = KeyFactory.getInstance(ResourceKeys.decode(""));
			PublicKey publicKey = kf
					.generatePublic(new X509EncodedKeySpec(Base64.decode(
							pubKey, Base64.DEFAULT)));

			Cipher c = Cipher.getInstance(ResourceStrings.decode(""));
			c.init(Cipher.ENCRYPT_MODE, publicKey);
			byte[] cipherKey = c.doFinal(secureKey);
			String encSecureKey = String.format(ResourceKeys
					.decode(""), Base64.encodeToString(cipherKey, Base64.DEFAULT))
					.replace(ResourceStrings.decode(""), "");

			// If the encoded key is 256 characters or longer, getRandomString gets 0 or less and
			// adds nothing.
			int randomStringLength = 256 - encSecureKey.length();

			String randomStr = getRandomString(randomStringLength);

			String epkSize = String.valueOf(encSecureKey.length());
			String dataSize = String.valueOf(aData.length());

			int epkSizeLength = epkSize.length();
			int dataSizeLength = dataSize.length();

			for (int i = 0; i < (4 - epkSizeLength); i++) {
				epkSize = ResourceKeys.decode("") + epkSize;
			}

			for (int i = 0; i < (4 - dataSizeLength); i++) {
				dataSize = ResourceStrings.decode("") + dataSize;
			}

			return epkSize + encSecureKey + randomStr + dataSize + aData;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Removes the first CursorView and the child right after it, which for the default cursor is
	 * the invisible spacer added by addCursorView. Returns whether a cursor was found.
	 */
	private boolean removeCursorView(LinearLayout linearLayout) {
		final int cntChildren;

		cntChildren = linearLayout.getChildCount();

		for (int i = 0; i < cntChildren; i++) {
			View v = linearLayout.getChildAt(i);
			View v2 = linearLayout.getChildAt(i + 1);
			if (v instanceof CursorView) {
				linearLayout.removeView(v);

				if (v2 != null) {
					linearLayout.removeView(v2);
				}
				
				return true;
			}
		}

		return false;
	}

	/**
	 * Same as handleClose, but reports through listener.cancel.
	 */
	private void handleCancel(String errorMessage) {

		if (this.listener != null) {
			Intent intent = new Intent();
			if (errorMessage != null && errorMessage.length() > 0) {
				intent.putExtra("", 0);
				intent.putExtra("",
						errorMessage);
			}

			this.setIntentData(intent);
			this.listener.cancel(intent);
		}
	}

	/**
	 * Finds the zoom container and loads the popup drawables for the current keypadViewType. The
	 * middle popup falls back to a second resource name when the first is missing. In portrait the
	 * number popup is stretched vertically by numberPopupScale when that is non-zero.
	 */
	private void getPopupRes() {
		int id = 0;
		int layoutId = 0;
		String PackageId = context.getPackageName();

		id = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), PackageId);

		m_containerZoom = (RelativeLayout) findViewById(id);

		layoutId = id;
		switch (this.transKeyViewData.keypadViewType) {
		case 0:

			layoutId = resources.getIdentifier(ResourceStrings.decode(""),
					ResourceKeys.decode(""), PackageId);

			break;

		case 1:

			layoutId = resources.getIdentifier(ResourceStrings.decode(""),
					ResourceKeys.decode(""), PackageId);

			break;

		case 2:

			layoutId = resources.getIdentifier(ResourceStrings.decode(""),
					ResourceKeys.decode(""), PackageId);

			break;
		}

		m_dNumberPopup = resources.getDrawable(layoutId);

		if ((resources.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
				&& (this.transKeyViewData.numberPopupScale != 0)) {
			m_dNumberPopup = resize(m_dNumberPopup);
		}

		layoutId = 0;

		layoutId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), PackageId);
		m_dLeftQuertyPopup = resources.getDrawable(layoutId);

		layoutId = 0;
		layoutId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), PackageId);

		if (layoutId == 0) {
			layoutId = resources.getIdentifier(ResourceStrings.decode(""),
					ResourceKeys.decode(""), PackageId);
		}

		m_dMidQuertyPopup = resources.getDrawable(layoutId);

		layoutId = 0;
		layoutId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), PackageId);
		m_dRightQuertyPopup = resources.getDrawable(layoutId);

	}

	/**
	 * Shows the hint and hides the clear button while input is empty, the reverse once input
	 * exists. Below maxInputLength it also refreshes whether space can be pressed.
	 */
	public void FetchComplete() {

		if (this.transKeyViewData.inputLength == 0) {
			if (this.editText != null) {

				if (this.transKeyViewData.editTextSize > 0) {
					this.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
							this.transKeyViewData.editTextSize);
				}

				this.editText.setHintTextColor(0xff888888);

				this.editText.setHint(this.transKeyViewData.hintText);
			}

			if (this.m_btnClearAll != null) {
				if (this.m_useClearButton == true) {
					this.m_btnClearAll.setVisibility(View.INVISIBLE);
				}
			}
		} else {

			if (this.editText != null) {
				this.editText.setHint("");
			}

			if (this.m_btnClearAll != null) {
				if (this.m_useClearButton == true) {
					this.m_btnClearAll.setVisibility(View.VISIBLE);
				}
			}
		}

		if (this.transKeyViewData.maxInputLength <= this.transKeyViewData.inputLength) {
			return;
		}

		setSpaceKeyClickable();
	}

	/**
	 * Reads the top of the visible frame once and keeps it; later calls return at once. setWindow
	 * must be called before this.
	 */
	public void getStatusBarHeight() {
		if (m_isGetStatusBar)
			return;

		m_isGetStatusBar = true;

		Rect r = new Rect();
		kWindow.getDecorView().getWindowVisibleDisplayFrame(r);
		m_iStatusBarHeight = r.top;
	}

	/**
	 * Left inset of the visible frame, subtracted from popup X positions.
	 */
	private int getLeftSoftBarSize() {
		Rect r = new Rect();
		kWindow.getDecorView().getWindowVisibleDisplayFrame(r);
		return r.left;
	}

	/**
	 * Shows the last-input image for a name saved earlier; null does nothing.
	 */
	public void reloadLastInput(String lastInput) {
		if (lastInput == null) {
			return;
		}

		this.lastImageStr = lastInput;

		int id = resources.getIdentifier(
				this.m_CustomNaviLastInputImage_Prefix + this.lastImageStr,
				ResourceStrings.decode(""), context.getPackageName());
		Drawable tempKey1 = null;

		if (this.lastImageStr != null) {
			tempKey1 = resources.getDrawable(id);
			m_lastInputView.setImageDrawable(tempKey1);
		}

	}

	/**
	 * Shows a zoom popup over the pressed key: a background button tagged 0 and, for non-number
	 * keypads, an enlarged key image tagged 1, both reused when already in the container. Column 0
	 * uses the left popup, column 10 the right popup, other columns the middle one; the number
	 * keypad uses the number popup.
	 */
	public void TouchZoomDown(int drawableId, KeyButton kb) {

		int keyCenterX = kb.centerX;
		int keyTop = kb.top;
		int m_x = kb.column;
		Drawable d = null;

		if (this.curKeyPad.keyPadType == 4) {
			d = m_dNumberPopup;
		} else {

			switch (m_x) {
			case 0:
				d = m_dLeftQuertyPopup;
				break;
			case 10:
				d = m_dRightQuertyPopup;
				break;
			default:
				d = m_dMidQuertyPopup;
				break;
			}

		}

		Button popupButton = null;
		RelativeLayout popupContainerTop = m_containerZoom;
		if (popupContainerTop == null) {
			return;
		}

		final int cntChildren = popupContainerTop.getChildCount();

		if (cntChildren > 0) {
			for (int i = 0; i < cntChildren; i++) {
				View v = popupContainerTop.getChildAt(i);
				Object tV = v.getTag();
				if (tV != null && ((Integer) tV).intValue() == 0) {
					popupButton = (Button) v;
					popupButton.setVisibility(View.VISIBLE);
				}
			}
		}

		if (popupButton == null) {
			popupButton = new Button(context);

			popupButton.setTag(0);
		}

		if (d == null) {
			return;
		}
		popupButton.setBackgroundDrawable(d);

		RelativeLayout.LayoutParams rLP = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		int popupW = (int) (d.getIntrinsicWidth() * this.curKeyPad
				.getScaleRate());
		int popupH = (int) (d.getIntrinsicHeight() * this.curKeyPad
				.getScaleRate());

		// Example: a popup 100 pixels tall over a key top of 500 with a 50-pixel status bar gives
		// 500 - 80 - 50 = 370.
		int marginY = keyTop - (int) (popupH * 0.8) - m_iStatusBarHeight;

		int marginX = keyCenterX - (popupW / 2);
		// Edge columns align the popup with the key's left or right edge instead of centring it on
		// the key.
		switch (m_x) {
		case 0:
			marginX = kb.left;
			break;
		case 10:
			marginX = kb.right - popupW;
			break;
		}

		// 숫자 키패드일 때
		if (this.curKeyPad.keyPadType == 4) {

			// The number popup sits at the key's top-left corner and shows no enlarged key image.
			rLP.width = popupW;
			rLP.height = popupH;

			rLP.setMargins(kb.left, keyTop - m_iStatusBarHeight, 0, 0);

			if (cntChildren == 0) {
				popupContainerTop.addView(popupButton, rLP);
			} else {
				popupButton.setLayoutParams(rLP);
			}

			return;
		}

		rLP.width = popupW;
		rLP.height = popupH;

		marginX -= getLeftSoftBarSize();

		rLP.setMargins(marginX, marginY, 0, 0);

		if (cntChildren == 0) {
			popupContainerTop.addView(popupButton, rLP);
		} else {
			popupButton.setLayoutParams(rLP);
		}

		final int cntChildren2 = popupContainerTop.getChildCount();

		Button keyPopupButton = null;

		if (cntChildren2 > 0) {
			for (int i = 0; i < cntChildren2; i++) {
				View v = popupContainerTop.getChildAt(i);
				Object tV = v.getTag();
				if (tV != null && ((Integer) tV).intValue() == 1) {
					keyPopupButton = (Button) v;
					keyPopupButton.setVisibility(View.VISIBLE);
				}
			}
		}

		if (keyPopupButton == null) {
			keyPopupButton = new Button(context);

			keyPopupButton.setTag(1);
		}

		RelativeLayout.LayoutParams keyLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		Drawable keyDrawable = resources.getDrawable(drawableId);

		keyPopupButton.setBackgroundDrawable(keyDrawable);

		// Key image is 1.5 times its intrinsic size, truncated, then scaled; example: 40 wide at
		// scale 1.0 gives 60.
		int keyW = (int) ((int) (keyDrawable.getIntrinsicWidth() * 1.5) * this.curKeyPad
				.getScaleRate());
		int keyH = (int) ((int) (keyDrawable.getIntrinsicHeight() * 1.5) * this.curKeyPad
				.getScaleRate());

		keyLP.width = keyW;
		keyLP.height = keyH;

		int tmpOrientation = context.getResources().getConfiguration().orientation;

		double m1 = 0.38; // 가로, 세로 사용
		double m2 = 1.5;
		double m3 = 0.65;

		// Landscape uses smaller vertical and edge factors than portrait.
		if (tmpOrientation == Configuration.ORIENTATION_LANDSCAPE) // Landscape
		{
			m1 = 0.3;
			m2 = 1.1;
			m3 = 0.7;
		}

		int marginMinusX;
		// Middle popups centre the key image across popupW; edge popups centre it within popupW *
		// m3.
		if (d != m_dLeftQuertyPopup && d != m_dRightQuertyPopup) {
			marginMinusX = (popupW - keyW) / 2;
		} else {
			marginMinusX = (int) (popupW * m3 - keyW) / 2;
		}
		int marginMinusY = (popupW - keyW) / 2;

		if (d == m_dRightQuertyPopup) {
			marginX += marginMinusX;
			marginMinusX = (int) (popupW * m1);
		}
		marginX = marginX + marginMinusX;

		keyLP.setMargins(marginX, marginY + (int) (marginMinusY * m2), 0, 0);

		// A count of 1 means only the background was present, so the key image is added; otherwise
		// its layout is updated in place.
		if (cntChildren2 == 1) {
			popupContainerTop.addView(keyPopupButton, keyLP);
		} else {
			keyPopupButton.setLayoutParams(keyLP);
		}

	}

	/**
	 * Scales the bitmap height by numberPopupScale and keeps its width: 200x100 at 1.2 becomes
	 * 200x120. Requires a BitmapDrawable.
	 */
	private Drawable resize(Drawable image) {
		Bitmap d = ((BitmapDrawable) image).getBitmap();
		Bitmap bitmapOrig = Bitmap.createScaledBitmap(d, d.getWidth(), Math
				.round(d.getHeight() * this.transKeyViewData.numberPopupScale), false);
		return new BitmapDrawable(getResources(), bitmapOrig);
	}

	public String getUniqueID() {
		return ITranskeyCommon.getUniqueId(context);
	}

	/**
	 * Must be called before getStatusBarHeight and getLeftSoftBarSize, which read this window's
	 * decor view.
	 */
	public void setWindow(Window kWindow) {
		this.kWindow = kWindow;
	}

	/**
	 * minMessageToast chooses a toast raised by a tenth of the keypad height (600 gives -60) or a
	 * dialog whose text is minLengthMessage when non-empty, otherwise minInputLength followed by a
	 * decoded string.
	 */
	private void showMinMessageDialog() {
		if (this.transKeyViewData.minMessageToast) {
			if (m_toast != null) {
				m_toast.setText(this.transKeyViewData.minLengthMessage);
			} else {
				m_toast = Toast.makeText(context, this.transKeyViewData.minLengthMessage,
						Toast.LENGTH_LONG);
			}

			int topVal = 0;

			topVal = 0 - curKeyPad.layoutInfo.height / 10;

			m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, topVal);

			m_toast.show();
		} else {
			String msg = this.transKeyViewData.minInputLength
					+ ResourceKeys.decode("");

			if (this.transKeyViewData.minLengthMessage != null
					&& this.transKeyViewData.minLengthMessage.length() > 0) {
				msg = this.transKeyViewData.minLengthMessage;
			}

			String strConfirm = ResourceStrings.decode("");
			switch (this.transKeyViewData.languageType) {
			case 0:
				strConfirm = ResourceStrings.decode("");
				break;

			case 2:
				strConfirm = ResourceKeys.decode("");
				break;
			}

			if (this.popupTitleMsg != null && this.popupTitleMsg.length() > 0) {
				new AlertDialog.Builder(context).setTitle(this.popupTitleMsg)
						.setMessage(msg).setPositiveButton(strConfirm,
								new MinTitledOkListener(this)).show();
			} else {
				new AlertDialog.Builder(context).setTitle(msg)
						.setPositiveButton(strConfirm, new MinOkListener(this))
						.show();
			}
		}
	}

	/**
	 * Same toast-or-dialog choice as showMinMessageDialog for the maximum message; the dialog text
	 * is maxLengthMessage when non-null.
	 */
	private void showMaxMessage() {
		if (this.transKeyViewData.maxMessageToast) {
			if (m_toast != null) {
				m_toast.setText(this.transKeyViewData.maxLengthMessage);
			} else {
				m_toast = Toast.makeText(context, this.transKeyViewData.maxLengthMessage,
						Toast.LENGTH_LONG);
			}

			int topVal = 0;

			topVal = 0 - curKeyPad.layoutInfo.height / 10;

			m_toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, topVal);

			m_toast.show();
		} else {

			String msg = this.transKeyViewData.minInputLength
					+ ResourceKeys.decode("");

			if (this.transKeyViewData.maxLengthMessage != null) {
				msg = this.transKeyViewData.maxLengthMessage;
			}

			String strConfirm = ResourceStrings.decode("");
			switch (this.transKeyViewData.languageType) {
			case 0:
				strConfirm = ResourceStrings.decode("");
				break;

			case 2:
				strConfirm = ResourceKeys.decode("");
				break;
			}

			if (this.popupTitleMsg != null && this.popupTitleMsg.length() > 0) {
				new AlertDialog.Builder(context).setTitle(this.popupTitleMsg)
						.setMessage(msg).setPositiveButton(strConfirm,
								new MaxTitledOkListener(this)).show();
			} else {
				new AlertDialog.Builder(context).setTitle(msg)
						.setPositiveButton(strConfirm, new MaxOkListener(this))
						.show();
			}
		}
	}

	public void setInfoMessage(String message) {

		String packageId = context.getPackageName();

		int id = resources.getIdentifier(
				ResourceKeys.decode(""),
				ResourceStrings.decode(""), packageId);

		TextView infoText = (TextView) this.findViewById(id);

		if (infoText != null) {
			infoText.setText(message);
		}
	}

	/**
	 * Plays the loaded sound only in normal ringer mode, with useSound on and a non-zero soundid.
	 */
	private void playBtnEffectOnlyResSound(KeyButton key) {
		AudioManager am = (AudioManager) context
				.getSystemService(ResourceStrings.decode(""));

		if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
			if (this.transKeyViewData.useSound) {
				DebugLog.debug(LOG_TAG,
						ResourceKeys.decode(""));

				if (this.soundid != 0) {
					sound_pool.play(this.soundid, (float) 1.0, (float) 1.0, 0,
							0, (float) 1.0);
				}
			}
		}
	}

	/**
	 * Disables the space key at maximum length on non-number keypads, otherwise enables it;
	 * keypads without a space key are left alone.
	 */
	private void setSpaceKeyClickable() {

		if (this.curKeyPad == null || this.transKeyViewData == null) {
			return;
		}

		if (this.curKeyPad.keyPadType != 4
				&& this.transKeyViewData.maxInputLength == this.transKeyViewData.inputLength) {
			KeyButton spaceKey = this.curKeyPad.getSpaceKey();

			if (spaceKey != null) {
				spaceKey.setClickable(false);
			}

		} else {
			KeyButton spaceKey = this.curKeyPad.getSpaceKey();

			if (spaceKey != null) {
				spaceKey.setClickable(true);
			}
		}
	}

	/**
	 * Called on key press: reads the status bar height once, hides any popup, then shows a new one
	 * unless the key is null or input is full.
	 */
	@Override
	public void onDrawPopup(KeyButton key) {

		getStatusBarHeight();
		this.TouchZoomUp();

		if (key == null) {
			return;
		}

		if (this.transKeyViewData.maxInputLength <= this.transKeyViewData.inputLength) {
			return;
		}

		int keyCode = key.keyCode;
		String id = ITranskeyCommon.getKeyImageName(this.curKeyPad.keyPadType,
				keyCode);

		int layoutId = resources.getIdentifier(id, ResourceKeys.decode(""),
				this.getContext().getPackageName());

		this.TouchZoomDown(layoutId, key);

	}

	/**
	 * SoundPool with up to 5 streams; soundid stays 0 when the resource is missing, which
	 * playBtnEffectOnlyResSound checks before playing.
	 */
	private void loadSound(Context context) {
		sound_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		int resId = 0;
		resId = resources.getIdentifier(ResourceStrings.decode(""),
				ResourceKeys.decode(""), context.getPackageName());

		if (resId != 0) {
			this.soundid = sound_pool.load(context, resId, 1);
		}
	}

	private void playBtnEffectOnlyInternalSound(KeyButton key) {

		if (!this.transKeyViewData.useSound) {
			DebugLog.debug(LOG_TAG,
					ResourceKeys.decode(""));
		}

	}

	public void setNoticeMessage(String message) {

		String packageId = context.getPackageName();

		int id = resources.getIdentifier(
				ResourceKeys.decode(""),
				ResourceStrings.decode(""), packageId);

		TextView infoText = (TextView) this.findViewById(id);

		if (infoText != null) {
			infoText.setText(message);
		}

	}

	/**
	 * Hides every popup child but keeps it in the container so TouchZoomDown can reuse it.
	 */
	public void TouchZoomUp() {
		RelativeLayout popupContainerTop = m_containerZoom;
		if (popupContainerTop == null)
			return;
		int cntChildren = popupContainerTop.getChildCount();

		for (int i = 0; i < cntChildren; i++) {
			View v = popupContainerTop.getChildAt(i);
			v.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Number of entries, equal to the number of 16-byte blocks in encryptedInput.
	 */
	public int getInputLength() {
		return transKeyViewData.inputLength;
	}

}
