/*
 * Drives a secure on-screen keypad inside an Activity. It builds a keypad view into a host frame,
 * turns each key press into a 16-byte block encrypted under a per-session key, and shows only
 * masks, short-lived key images or random placeholder characters in the input strip. An init
 * overload must run first: it binds the views, reads the launching Intent through applyIntent into
 * a KeypadConfig, and picks or derives the session key. showKeypad then builds the keypad, after
 * which key and popup events arrive through onKey and onDrawPopup. The encrypted blocks, the count
 * and the placeholder string live in config and are shared by every input, delete and clear path,
 * and completion or cancellation packs them into an Intent for the registered listener.
 */
package com.quarira.transkey;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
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

import androidx.appcompat.app.AppCompatActivity;

import com.me.zhanghai.android.patternlock.r;
import com.quarira.transkey.crypto.HashUtil;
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
 * Receives key and popup events from the keypad view and clicks from the complete button. The
 * Context given to it is cast to Activity in many places, so it must be one.
 */
public class TransKeyCtrl implements IKeypadActionListener, View.OnClickListener {
	private static final String emptyValue = "";
	private final String defaultText = "";
	private final String logTag = getClass().getSimpleName();

	/**
	 * Caches the resources, the window and the scaled density. The window lookup casts the context
	 * and throws if it is not an Activity. Density is later multiplied into the key size settings
	 * in applyIntent.
	 */
	public TransKeyCtrl(Context context) throws Exception {
		this.context = context;
		this.resources = this.context.getResources();
		window = ((Activity) this.context).getWindow();
		density = context.getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * Looks up every view by id in the Activity, so its content view must already be set.
	 * inputContainer and scrollView are dereferenced at once, so those ids must exist. After
	 * applyIntent fills config, FLAG_SECURE is set when config.secureWindow is on, which keeps the
	 * window out of screenshots and the recents preview.
	 */
	public void init(Intent intent, int frameId, int editTextId, int scrollViewId, int inputContainerId,
			int completeButtonId, int overlayLayoutId) {
		keypadContainer = (FrameLayout) ((Activity) context).findViewById(frameId);
		editText = (EditText) ((Activity) context).findViewById(editTextId);
		inputContainer = (LinearLayout) ((Activity) context).findViewById(inputContainerId);
		inputContainer.setContentDescription(KeyDerivation.decodeString(emptyValue));
		scrollView = (HorizontalScrollView) ((Activity) context).findViewById(scrollViewId);
		scrollView.setContentDescription(r.I_7(emptyValue));
		overlayLayout = (RelativeLayout) ((Activity) context).findViewById(overlayLayoutId);
		completeButton = (ImageButton) ((Activity) context).findViewById(completeButtonId);
		applyIntent(intent);
		// config is created only inside applyIntent, so this check must come after that call.
		if (config.secureWindow) {
			if (Build.VERSION.SDK_INT >= 14) {
				((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
						WindowManager.LayoutParams.FLAG_SECURE);
			}

			DebugLog.info(emptyValue, KeyDerivation.decodeString(emptyValue));
		} else {
			DebugLog.info(emptyValue, r.I_7(emptyValue));
		}
	}

	/**
	 * Minimal binding with only the keypad frame and the popup overlay. The edit text, input
	 * strip, scroll view and complete button stay unset here, and the null checks in applyIntent,
	 * updateHintAndState and clearAllData skip them.
	 */
	public void init(Intent intent, FrameLayout frameLayout, RelativeLayout relativeLayout) {
		keypadContainer = frameLayout;
		overlayLayout = relativeLayout;
		applyIntent(intent);
		if (config.secureWindow) {
			if (Build.VERSION.SDK_INT >= 14) {
				((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
						WindowManager.LayoutParams.FLAG_SECURE);
			}

			DebugLog.info(emptyValue, r.I_7(emptyValue));
		} else {
			DebugLog.info(emptyValue, KeyDerivation.decodeString(emptyValue));
		}
	}

	/**
	 * Stores the navigation image view before delegating, so any image drawn during applyIntent
	 * can already reach it.
	 */
	public void init(Intent intent, FrameLayout frameLayout, EditText editText, HorizontalScrollView scrollView,
			LinearLayout inputContainer, ImageButton completeButton, RelativeLayout overlayLayout, ImageView naviImageView) {
		this.naviImageView = naviImageView;
		init(intent, frameLayout, editText, scrollView, inputContainer, completeButton, overlayLayout);
	}

	/**
	 * Looks up the navigation ImageView first so it is set before applyIntent runs, then binds the
	 * rest exactly like the id-based init.
	 */
	public void init(Intent intent, int frameLayoutId, int editTextId, int scrollViewId, int inputContainerId,
			int completeButtonId, int overlayLayoutId, int naviImageViewId) {
		naviImageView = (ImageView) ((Activity) context).findViewById(naviImageViewId);
		init(intent, frameLayoutId, editTextId, scrollViewId, inputContainerId, completeButtonId, overlayLayoutId);
	}

	/**
	 * Rebuilds the whole session from the Intent: session key, config, clamped limits, input strip
	 * and sound. It must run before any method that reads config, because config is created here.
	 */
	private void applyIntent(Intent intent) {
		showAllFlags(true);
		StringBuffer stackBuffer = new StringBuffer();
		StackTraceElement[] stackTrace = new Exception().getStackTrace();

		// This int extra chooses the key source. 0 means a fresh random key; any other value uses
		// a supplied key or one derived from the iv extra.
		int keyType = intent.getIntExtra(emptyValue, 0);
		String userKey = intent.getStringExtra(emptyValue);
		if (userKey == null)
			userKey = emptyValue;
		// The cipher is replaced on every init, so a key from an earlier session is not carried
		// over unless the Intent supplies it again.
		cipher = new TransKeyCipher(userKey);
		byte[] iv = intent.getByteArrayExtra(emptyValue);
		byte[] salt = intent.getByteArrayExtra(emptyValue);
		int iterationCount = intent.getIntExtra(emptyValue, 0);
		// Key selection works in three steps. Type 0 generates a key. With no iv, the raw key
		// extra is used, or a generated key if that extra is absent. With an iv, the key is
		// derived: with salt and iteration count when a non-empty salt is given, otherwise through
		// the one-argument generateKey.
		if (keyType == 0)
			cipher.generateSecureKey();
		else if (iv == null) {
			byte[] key = intent.getByteArrayExtra(emptyValue);
			if (key != null)
				cipher.setSecureKey(key);
			else
				cipher.generateSecureKey();
		} else {
			byte[] keyBytes = null;
			try {
				// An empty salt array is treated like a missing one, so the fixed-parameter
				// derivation is used.
				if (salt == null || salt.length == 0) {
					keyBytes = generateKey(iv);
				} else {
					keyBytes = generateKey(iv, salt, iterationCount);
				}
			} catch (NoSuchAlgorithmException | InvalidKeySpecException | UnsupportedEncodingException e) {
				DebugLog.debug(KeyDerivation.decodeString(emptyValue), e.getStackTrace().toString());
			} catch (Exception e) {
				DebugLog.debug(r.I_7(emptyValue), e.getStackTrace().toString());
			}

			// If derivation threw, keyBytes is still null and the raw key extra is used instead.
			// That extra may itself be null, and it is passed to setSecureKey as it is.
			if (keyBytes != null) {
				cipher.setSecureKey(keyBytes);
			} else {
				// Try fallback key.
				byte[] key = intent.getByteArrayExtra(emptyValue);
				cipher.setSecureKey(key);
			}
		}

		// From here on config holds every option and the live input state. The values below are
		// normalized so later code can rely on their ranges.
		this.config = new KeypadConfig(intent.getExtras());
		this.secureInput = config.secureInputEnabled;
		this.useMinLengthCallback = config.useCallbackOnMinLength;
		// A non-positive maxLength becomes 16, so the full-entry check in processKey and the
		// padding count in putResultExtras always have a positive bound.
		if (this.config.maxLength <= 0) {
			this.config.maxLength = 16;
		}

		if (this.config.minLength < 0) {
			this.config.minLength = 0;
		}

		// Only modes 0 to 4 are known, and anything else falls back to 0. Mode 1 shows text masks;
		// the other modes show images.
		if ((this.config.keypadMode != 0)
				&& (this.config.keypadMode != 1)
				&& (this.config.keypadMode != 2)
				&& (this.config.keypadMode != 3)
				&& (this.config.keypadMode != 4)) {
			this.config.keypadMode = 0;
		}

		if (this.config.defaultValue == null) {
			this.config.defaultValue = emptyValue;
		}

		// Only 1 enables the extra random-text result in putResultExtras; every other value is
		// forced to 0.
		this.config.resultMode = intent.getIntExtra(emptyValue, 0);
		if (this.config.resultMode != 1) {
			this.config.resultMode = 0;
		}

		// These sizes are given in dp and converted to pixels with the scaled density, e.g. a key
		// width of 40 at density 2.0 becomes 80 px. Each applyIntent builds a new config from the
		// extras, so the factor is never applied twice.
		this.config.keyWidthDp = (int) ((float) this.config.keyWidthDp * this.density);
		this.config.keyHeightDp = (int) ((float) this.config.keyHeightDp * this.density);
		this.config.keySpacingDp = (int) ((float) this.config.keySpacingDp * this.density);
		// The percent sets how far key images shrink in the input strip: cells get (100 - percent)
		// percent of the drawable size. The default is 40, which gives images at 60 percent.
		// Values outside 30..100 are reset to 30.
		this.config.keyScalePercent = intent.getIntExtra(emptyValue, 40);
		if ((this.config.keyScalePercent < 30)
				|| (this.config.keyScalePercent > 100)) {
			this.config.keyScalePercent = 30;
		}

		// onClick compares view ids, so among the views sent to it only this button triggers the
		// reset there.
		if (this.completeButton != null) {
			this.completeButton.setOnClickListener(this);
		}

		// Without the compact layout, the complete button is hidden and the scroll strip gets 8 dp
		// side margins instead.
		if (!this.config.compactLayout) {
			if (this.completeButton != null) {
				this.completeButton.setVisibility(View.GONE);
			}

			if (this.scrollView != null) {
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.scrollView.getLayoutParams();
				int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
						context.getResources().getDisplayMetrics());
				layoutParams.setMargins(margin, 0, margin, 0);
			}
		}

		// Wipes any earlier input before the edit text is touched, so the hint state set by
		// clearAllData matches an empty entry.
		clearAllData();
		if (this.editText != null) {
			// The original text size is captured before textSizeSp overrides it, because mask
			// sizes are later computed from this base.
			this.baseTextSize = this.editText.getTextSize();
			if (this.config.textSizeSp > 0) {
				this.editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.config.textSizeSp);
			}

			this.editText.setHintTextColor(Color.GRAY);
			// The edit text only shows the hint. Any text it holds is deleted, since the real
			// input exists only as encrypted blocks in config.
			Editable editable = this.editText.getText();
			int length = editable.length();
			if (length > 0) {
				editable.delete(0, length);
			}
		}

		// Redraws stored input: mode 1 as text masks, modes 0, 2, 3 and 4 as images decoded from
		// the encrypted blocks.
		if (this.config.inputString.length() > 0) {
			if ((this.config.keypadMode != 0)
					&& (this.config.keypadMode != 2)
					&& (this.config.keypadMode != 4)
					&& (this.config.keypadMode != 3)) {
				showMaskedInput();
			} else {
				showImageInput();
			}
		}

		// The keypad stays hidden until showKeypad is called.
		if (this.keypadView != null) {
			this.keypadView.setVisibility(View.INVISIBLE);
		}

		if (this.keypadContainer != null) {
			this.keypadContainer.setVisibility(View.INVISIBLE);
		}

		// The sound pool is created only when sound is enabled; playClickSound checks the same
		// flag before using it.
		if (this.config.soundEnabled) {
			initSound(this.context);
		}
	}

	/**
	 * Binds view objects instead of ids. inputContainer and scrollView are dereferenced at once,
	 * so both must be non-null.
	 */
	public void init(Intent intent, FrameLayout frameLayout, EditText editText, HorizontalScrollView scrollView,
			LinearLayout inputContainer, ImageButton completeButton, RelativeLayout relativeLayout) {
		this.keypadContainer = frameLayout;
		this.editText = editText;
		this.inputContainer = inputContainer;
		this.inputContainer.setContentDescription(r.I_7(emptyValue));
		this.scrollView = scrollView;
		this.scrollView.setContentDescription(KeyDerivation.decodeString(emptyValue));
		this.overlayLayout = relativeLayout;
		this.completeButton = completeButton;
		applyIntent(intent);
		if (config.secureWindow) {
			if (Build.VERSION.SDK_INT >= 14) {
				((Activity) context).getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
						WindowManager.LayoutParams.FLAG_SECURE);
			}

			DebugLog.info(emptyValue, r.I_7(emptyValue));
		} else {
			DebugLog.info(emptyValue, KeyDerivation.decodeString(emptyValue));
		}
	}

	/**
	 * Replaces the session key. This method leaves blocks already stored in config untouched, so
	 * they stay encrypted under the previous key.
	 */
	public void setSecureKey(byte[] secureKey) {
		this.cipher.setSecureKey(secureKey);
	}

    /**
     * Sets the hint and warning texts and refreshes the hint at once. config must already exist,
     * so an init must have run.
     */
    public void setOption(String hintText, String warningMessage) {
        this.config.hintText = hintText;
        this.config.warningMessage = warningMessage;
        this.updateHintAndState();
    }

    public byte[] getSecureKey() {
        return this.cipher.getSecureKey();
    }

	public void setTransKeyListener(ITransKeyActionListener listener) {
		this.actionListener = listener;
	}

	/**
	 * Builds or rearranges the keypad for one layout type and places it in the container. A
	 * negative license status cancels input with the status appended to the message, and returns
	 * before any view work.
	 */
	private void showKeypadType(int keypadType) {
		int licenseStatus = Utils.checkLicense(config.licenseKey, context);
		if (licenseStatus < 0) {
			cancelInput(KeyDerivation.decodeString("") + licenseStatus);
			Toast.makeText(context, r.I_7("") + licenseStatus, Toast.LENGTH_LONG).show();
			return;
		}
		keyPadType = keypadType;
		config.currentKeypadType = keypadType;
		loadKeypadImages();
		if (keypadView != null) {
			keypadView.setVisibility(View.INVISIBLE);
		}
		Utils.setReArrangeKeypad(context, reArrangeKeypad);
		// A pending rearrange, set by the -1 key, reshuffles the keys in the existing view unless
		// keepKeypadLayout asks for a fixed layout. Otherwise the old view is recycled and a new
		// one is built for keypadStyle 0, 1 or 2.
		if (reArrangePending && !config.keepKeypadLayout) {
			if (keypadView != null) {
				keypadView.reArrangeKey();
			}
		} else {
			recycleView(keypadView);
			switch (config.keypadStyle) {
			case 0:
				keypadView = new KeypadView(context, config, reArrangePending, null);
				break;
			case 1:
				keypadView = new GridKeypadView(context, config, reArrangePending, null);
				break;
			case 2:
				keypadView = new ListKeypadView(context, config, reArrangePending, null);
				break;
			}
			// The type is copied into the view because onKey, processKey and toggleShift read it
			// back from keypadView rather than from keyPadType.
			keypadView.keyPadType = keypadType;
			keypadView.setKeypadActionListener(this);
		}
		// scaleRate is taken from the built view and then used for every mask, image and popup
		// size afterwards.
		scaleRate = keypadView.getScaleRate();
		keypadContainer.removeAllViews();
		keypadContainer.addView(keypadView);
		// Cleared after use, so the next call builds a new view instead of reshuffling.
		reArrangePending = false;
		keypadView.setVisibility(View.VISIBLE);
		DebugLog.debug(emptyValue, KeyDerivation.decodeString("") + keypadType + r.I_7("") + keypadView);
	}

    /**
     * Opens the keypad for a layout type and records arrayIndex as the index reported by
     * getCurrentIdx. Earlier input is cleared before the layout is built, and a key is generated
     * if none is set, so each showing starts an empty entry under a non-empty key.
     */
    public void showKeypad(int keypadType, int arrayIndex) {
        int status = Utils.checkLicense(this.config.licenseKey, this.context);
        if (status < 0) {
            this.cancelInput(KeyDerivation.decodeString("") + status);
            Toast.makeText(this.context, r.I_7("") + status, Toast.LENGTH_LONG).show();
            return;
        }

        // The two log messages differ only in whether the current view has layout type 4.
        if (this.keypadView != null && this.keypadView.keyPadType == 4) {
            DebugLog.debug(emptyValue, KeyDerivation.decodeString("") + this.keypadView);
        } else {
            DebugLog.debug(emptyValue, r.I_7("") + this.keypadView);
        }

        this.keyPadType = keypadType;
        this.currentIndex = arrayIndex;
        byte[] secureKey = this.cipher.getSecureKey();
        if (secureKey == null || secureKey.length == 0)
            this.cipher.generateSecureKey();

        // The slide-in starts before the container becomes visible. The cursor is added last, once
        // the layout and hint exist.
        slideDown(this.keypadContainer);
        if (this.keypadContainer != null)
            this.keypadContainer.setVisibility(View.VISIBLE);

        if (this.keypadView != null)
            this.keypadView.setVisibility(View.VISIBLE);

        this.clearAllData();
        this.showKeypadType(keypadType);
        this.updateHintAndState();
        this.resumeCursor();
    }

    /**
     * Rebuilds the current layout after a configuration change, without clearing input, but only
     * while the keypad is showing. The session key is kept unless it is empty.
     */
    public void showKeypad_changeOrientation() {
        this.showAllFlags(true);
        if (this.isShown()) {
            byte[] secureKey = this.cipher.getSecureKey();
            if (secureKey == null || secureKey.length == 0)
                this.cipher.generateSecureKey();

            if (this.keypadContainer != null)
                this.keypadContainer.setVisibility(View.VISIBLE);

            this.showKeypadType(this.keyPadType);
            this.updateHintAndState();
        }
    }

	/**
	 * Works like the two-argument showKeypad but records no index. A failed license check here
	 * goes to the listener directly instead of through cancelInput, so the container is not hidden
	 * and no result extras are added.
	 */
	public void showKeypad(int keypadType) {
		int licenseStatus;
		try {
			licenseStatus = Utils.checkLicense(config.licenseKey, context);
		} catch (Exception e) {
			Toast.makeText(context, KeyDerivation.decodeString(""), Toast.LENGTH_LONG).show();
			return;
		}
		if (licenseStatus < 0) {
			Intent intent = new Intent();
			intent.putExtra(emptyValue, r.I_7("") + licenseStatus);
			if (actionListener != null)
				actionListener.cancel(intent);
			Toast.makeText(context, KeyDerivation.decodeString("") + licenseStatus, Toast.LENGTH_LONG).show();
			return;
		}

		this.keyPadType = keypadType;
		byte[] secureKey = cipher.getSecureKey();
		if (secureKey == null || secureKey.length == 0) {
			cipher.generateSecureKey();
		}
		slideDown(keypadContainer);
		if (keypadContainer != null) {
			keypadContainer.setVisibility(View.VISIBLE);
		}
		if (keypadView != null) {
			keypadView.setVisibility(View.VISIBLE);
		}
		clearAllData();
		showKeypadType(keypadType);
		updateHintAndState();
		resumeCursor();
	}

	/**
	 * Moves the view from its place down by its own height over 300 ms, used when hiding. It is
	 * skipped when animation is off or the keypad is kept visible. The animation does not change
	 * visibility; callers set GONE themselves.
	 */
	private void slideUp(ViewGroup view) {
		if (config.animateKeypad && !config.keepKeypadVisible) {
			AnimationSet set = new AnimationSet(true);
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					1.0f);
			animation.setDuration(300);
			set.addAnimation(animation);
			view.startAnimation(set);
		}
	}

	/**
	 * The reverse of slideUp: the view starts one own height below its place and moves up into it
	 * over 300 ms, used when showing.
	 */
	private void slideDown(ViewGroup view) {
		if (config.animateKeypad && !config.keepKeypadVisible) {
			AnimationSet set = new AnimationSet(true);
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
					0.0f);
			animation.setDuration(300);
			set.addAnimation(animation);
			view.startAnimation(set);
		}
	}

	public void setTransKeyListenerCallback(ITransKeyCallbackListener listener) {
		this.callbackListener = listener;
	}

	/**
	 * actionListenerEx receives input(0) after a stored key, input(1) after a delete, and input(2)
	 * when an entry is completed and reset.
	 */
	public void setTransKeyListenerEx(ITransKeyActionListenerEx listener) {
		this.actionListenerEx = listener;
	}

	/**
	 * Dispatches a key press by its code. -9 is ignored, -8 deletes, -6 shifts, -5 completes, -10
	 * cancels and -1 rearranges. -2 switches to layout 9 or shows a dialog, -3 returns from it,
	 * and all other codes go to processKey. Complete and cancel return early and skip the shared
	 * sound, hint and auto-finish steps at the end; complete plays its sound itself.
	 */
	@Override
	public void onKey(KeyButton button) {
		if (button.keyCode == -9) {
			return;
		}
		if (button.keyCode == -8) {
			deleteLastChar();
			if (actionListenerEx != null) {
				actionListenerEx.input(1);
			}
		} else if (button.keyCode == -6) {
			toggleShift();
		} else if (button.keyCode == -5) {
			// With autoClear, the complete key delivers no result. It wipes the entry, restarts
			// the cursor, advances currentIndex for the next entry and tells actionListenerEx with
			// input(2).
			if (config.autoClear) {
				if (naviImageView != null) {
					naviImageView.setImageDrawable(null);
				}
				if (toast != null) {
					toast.cancel();
				}
				// Drops any pending cursorTask so it cannot act on views of the entry being
				// cleared.
				handler.removeCallbacks(cursorTask);
				clearAllData();
				resumeCursor();
				updateHintAndState();
				if (actionListenerEx != null) {
					++currentIndex;
					actionListenerEx.input(2);
				}
			} else {
				// Completion is refused while fewer than minLength keys were entered; a minLength
				// of 0 turns the check off. Whether a dialog or minTextSizeCallback is used
				// depends on config.useCallbackOnMinLength.
				if ((config.minLength > 0) && (config.inputCount < config.minLength)) {
					if (!useMinLengthCallback) {
						showMinLengthDialog();
					} else if (callbackListener != null) {
						callbackListener.minTextSizeCallback();
					}
				} else {
					// The cursor is removed first so it is not left in the strip after the keypad
					// closes.
					if (config.showCursor)
						removeCursorView(inputContainer);
					notifyDone(null);
				}
			}
			playClickSound(button);
			return;
		} else if (button.keyCode == -10) {
			if (config.showCursor)
				removeCursorView(inputContainer);
			cancelInput(null);
			return;
		} else if (button.keyCode == -1) {
			// With a free layout, the same type is rebuilt with reshuffled keys. With
			// keepKeypadLayout, -1 instead switches between the pairs 5/6 and 7/8, always landing
			// on the unshifted layout of the other pair.
			reArrangePending = true;
			if (!config.keepKeypadLayout) {
				showKeypadType(keypadView.keyPadType);
			} else if ((keypadView.keyPadType == 5)
					|| (keypadView.keyPadType == 6)) {
				showKeypadType(7);
			} else if ((keypadView.keyPadType == 7)
					|| (keypadView.keyPadType == 8)) {
				showKeypadType(5);
			}
		} else if (button.keyCode == -2) {
			// Without the dialog option, -2 opens layout 9 and remembers the current layout so
			// that -3 can return to it. Pressing -2 while already on layout 9 does nothing.
			if (!config.useDialogKey) {
				if (keypadView.keyPadType != 9) {
					config.savedKeypadType = keypadView.keyPadType;
					showKeypadType(9);
				}
			} else {
				// With the dialog option a message box is shown instead. A configured message
				// replaces the default text, dialogButtonMode 0 or 2 picks the button text, and a
				// blank title puts the message into the title.
				String dialogMessage = KeyDerivation.decodeString("");
				if ((config.dialogMessage != null) && (config.dialogMessage.length() > 0)) {
					dialogMessage = config.dialogMessage;
				}
				String positiveButton = r.I_7("");
				switch (config.dialogButtonMode) {
				case 0:
					positiveButton = r.I_7("");
					break;
				case 2:
					positiveButton = KeyDerivation.decodeString("");
					break;
				}
				if ((config.dialogTitle == null) || (config.dialogTitle.equals(emptyValue))) {
					config.dialogTitle = emptyValue;
				}
				if (config.dialogTitle.length() > 0) {
					new AlertDialog.Builder(context).setTitle(config.dialogTitle).setMessage(dialogMessage)
							.setPositiveButton(positiveButton, new TitleMessageClickListener(this)).show();
				} else {
					new AlertDialog.Builder(context).setTitle(dialogMessage)
							.setPositiveButton(positiveButton, new TitleClickListener(this)).show();
				}
			}
		} else if (button.keyCode == -3) {
			// If no layout was remembered, -3 falls back to layout 5.
			if (config.savedKeypadType == 0) {
				config.savedKeypadType = 5;
			}
			showKeypadType(config.savedKeypadType);
		} else {
			// With blockSpecialKey on, the special key -4 is ignored and returns before the sound
			// and hint update.
			if (config.blockSpecialKey && (button.keyCode == -4)) {
				return;
			}
			// currentIndex advances only when processKey reports a stored key; a full entry makes
			// it return false.
			if (processKey(button) && (actionListenerEx != null)) {
				++currentIndex;
				actionListenerEx.input(0);
			}
		}
		playClickSound(button);
		updateHintAndState();

		// With autoClear, the entry finishes by itself once inputCount reaches maxLength, e.g. at
		// the 6th stored key when maxLength is 6.
		if (config.autoClear && (config.maxLength == config.inputCount)) {
			if (config.showCursor)
				removeCursorView(inputContainer);
			notifyDone(null);
		}
	}

	/**
	 * Syncs the hint and the complete button with the input count. With no input the hint shows
	 * and the button is invisible. With input the visible hint is cleared but kept as content
	 * description, and the button shows only if showCompleteButton is set.
	 */
	private void updateHintAndState() {
		if (config.inputCount == 0) {
            if (this.editText != null) {
                this.editText.setHint(this.config.hintText);
                this.editText.setContentDescription(this.config.hintText);
            }

            if (this.completeButton != null && this.config.showCompleteButton) {
                this.completeButton.setVisibility(View.INVISIBLE);
            } else if (this.completeButton != null && !this.config.showCompleteButton) {
                this.completeButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (this.editText != null) {
                this.editText.setHint("");
                this.editText.setContentDescription(this.config.hintText);
            }

            if (this.completeButton != null && this.config.showCompleteButton) {
                this.completeButton.setVisibility(View.VISIBLE);
            } else if (this.completeButton != null && !this.config.showCompleteButton) {
                this.completeButton.setVisibility(View.INVISIBLE);
            }
        }

        // The space key state is refreshed only while there is still room for input.
        if (this.config.maxLength > this.config.inputCount) {
            this.updateSpaceKey();
        }
    }

	/**
	 * Hides the cursor without touching the input; resumeCursor adds it back.
	 */
	public void pauseCursor() {
		if (config.showCursor)
			removeCursorView(inputContainer);
	}

	/**
	 * Same steps as finishTransKey.
	 */
	@Deprecated
	public void FinishTransKey(boolean completed) {
		shiftActive = false;
		if (config.showCursor)
			removeCursorView(inputContainer);
		updateHintAndState();
		if (completed) {
			notifyDone(null);
		} else {
			cancelInput(null);
		}
		Utils.setReArrangeKeypad(context, true);
	}

	public void resumeCursor() {
		if (config.showCursor)
			addCursorView(inputContainer, context);
	}

	/**
	 * Ends the session. Shift lock is dropped, the cursor removed and the hint refreshed before
	 * the listener gets done or cancel with the result extras. Rearrangement is then set on
	 * through Utils for the next showing.
	 */
	public void finishTransKey(boolean completed) {
		shiftActive = false;
		if (config.showCursor)
			removeCursorView(inputContainer);
		updateHintAndState();
		if (completed) {
			notifyDone(null);
		} else {
			cancelInput(null);
		}
		Utils.setReArrangeKeypad(context, true);
	}

	/**
	 * Appends one text mask for a key in mode 1. The cursor is removed first and re-added
	 * afterwards, so it always stays the last child of the strip.
	 */
	private void addMaskView(KeyButton button) {
		if (config.showCursor)
			removeCursorView(inputContainer);
		TextView textView = new AddedMaskView(this, context);
		textView.setText(emptyValue);
		textView.setTextColor(Color.BLACK);
		// The size is base * (100 - percent) / 100 * scaleRate * 0.75, e.g. base 48, percent 40
		// and scaleRate 1.0 give 48 * 0.6 * 0.75 = 21.6.
		float textSize = baseTextSize;
		if (config.keyScalePercent > 0) {
			textView.setTextSize((float) ((textSize * (100 - config.keyScalePercent) / 100.0f * scaleRate) * 0.75f));
		} else {
			textView.setTextSize(textSize);
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.rightMargin = (int) (density * 3);
		params.gravity = Gravity.CENTER;
		textView.setLayoutParams(params);
		inputContainer.addView(textView);

        // Update the navi image
        int navi = context.getResources().getIdentifier("", r.I_7(""), context.getPackageName());
        Drawable naviDrawable = context.getResources().getDrawable(navi);
        if (this.naviImageView != null) {
			this.naviImageView.setImageDrawable(naviDrawable);
			this.naviImageView.setFocusable(false);
		}

		if (config.showCursor) {
			addCursorView(inputContainer, context);
		}
		hideKeyButtons();
		// Unless manual hiding is on, cursorTask is re-posted to run timeoutSeconds after the
		// latest key, so only the newest run stays pending. Mode 4 never schedules it.
		if (!config.manualHideEnabled) {
			handler.removeCallbacks(cursorTask);
			if (config.keypadMode != 4) {
                this.handler.postDelayed(this.cursorTask, this.config.timeoutSeconds * 1000);
            }
		}
	}

	/**
	 * Makes the placeholder stored in inputString for each key: a SecureRandom value from 0 to 92
	 * added to '!', giving characters '!' (33) to '}' (125). The key code plays no part, so the
	 * placeholder string carries nothing of the real input. If the algorithm is missing it returns
	 * the NUL char.
	 */
	private char randomChar(int keyCode) {

		int charValue;
		try {
			charValue = SecureRandom.getInstance(KeyDerivation.decodeString("")).nextInt(93);
		} catch (NoSuchAlgorithmException e) {
			DebugLog.debug(r.I_7(""), e.getStackTrace().toString());
			return '\0';
		}
		char randomChar = (char) (charValue + '!');
		return randomChar;
	}

	/**
	 * Hides the keypad unless it is kept visible, then hands cancel an Intent with the result
	 * extras. A non-empty errorMessage adds an error code 0 and the message before those extras.
	 */
	private void cancelInput(String errorMessage) {
		if (keypadView != null) {
			DebugLog.debug(emptyValue, r.I_7("") + keypadView.keyPadType
					+ KeyDerivation.decodeString("") + keypadView);
		}

		slideUp(keypadContainer);
		if (!config.keepKeypadVisible) {
			keypadContainer.setVisibility(View.GONE);
		}
		if (naviImageView != null) {
			naviImageView.setImageDrawable(null);
		}
		if ((completeButton != null) && config.showCompleteButton) {
			completeButton.setVisibility(View.INVISIBLE);
		}
		if (actionListener != null) {
			Intent intent = new Intent();
			if ((errorMessage != null) && (errorMessage.length() > 0)) {
				intent.putExtra("", 0);
				intent.putExtra("", errorMessage);
			}
			putResultExtras(intent);
			actionListener.cancel(intent);
		}
	}

	/**
	 * Removes the last input view and the last encrypted block. Both branches do the same view
	 * work; the first, taken in modes 1 and 4, also requests garbage collection.
	 */
	private void deleteLastChar() {
		if ((config.keypadMode != 0) && (config.keypadMode != 2) && (config.keypadMode != 3)) {
			// The pending cursorTask is dropped so it cannot mask a view that is about to be
			// removed.
			handler.removeCallbacks(cursorTask);
			if (config.showCursor) {
				removeCursorView(inputContainer);
			}
			// The cursor pair is removed before counting, so the last child is the newest input
			// view rather than the cursor.
			int childCount = inputContainer.getChildCount();
			if (childCount > 0) {
				inputContainer.removeViewAt(childCount - 1);
				if (config.showCursor) {
					addCursorView(inputContainer, context);
				}
				scrollToEnd();
			} else if (childCount == 0) {
				if (config.showCursor) {
					addCursorView(inputContainer, context);
				}
			}
			System.gc();
		} else {
			handler.removeCallbacks(cursorTask);
			if (config.showCursor) {
				removeCursorView(inputContainer);
			}
			int childCount = inputContainer.getChildCount();
			if (childCount > 0) {
				inputContainer.removeViewAt(childCount - 1);
				if (config.showCursor) {
					addCursorView(inputContainer, context);
				}
				scrollToEnd();
			} else if (childCount == 0) {
				if (config.showCursor) {
					addCursorView(inputContainer, context);
				}
			}
		}
		if (config.inputString.length() <= 0) {
			// Do nothing.
		} else {
			// Drops the last 16-byte block, e.g. count 3 holds 48 bytes, the first 32 are kept and
			// the count becomes 2. At count 1 the data becomes null. The placeholder string loses
			// one char only after the block is gone, so the two stay in step.
			try {
				if (config.inputCount > 1) {
					byte[] dest = new byte[((config.inputCount - 1) * 16)];
					System.arraycopy(config.encryptedData, 0, dest, 0, ((config.inputCount - 1) * 16));
					config.encryptedData = dest;
					--config.inputCount;
				} else {
					config.encryptedData = null;
					config.inputCount = 0;
				}
			} catch (Exception e) {
				// If the copy fails, the entry is reported as done with the exception message.
				notifyDone(e.getMessage());
				DebugLog.debug(r.I_7(""), e.getStackTrace().toString());
				return;
			}
			config.inputString = config.inputString.substring(0, config.inputString.length() - 1);
		}
		if (naviImageView != null) {
			naviImageView.setImageDrawable(null);
		}
	}

	/**
	 * Stores one key press as an encrypted block and shows its mask or image. Only codes of 0 or
	 * more and the special key -4 are stored; other codes return true without any effect. Returns
	 * false when the entry is full or encryption fails.
	 */
	private boolean processKey(KeyButton button) throws NullPointerException {
		DebugLog.debug(logTag, r.I_7(""));
		if ((button.keyCode >= 0) || (button.keyCode == -4)) {
			// On a full entry nothing is stored. A warning shows only if warningMessage is
			// non-empty: as a toast raised by a tenth of a key height, or through
			// maxTextSizeCallback when secure input is on.
			if (config.maxLength <= config.inputCount) {
				if (config.warningMessage == null)
					return false;
				if (config.warningMessage.length() == 0)
					return false;
				if (!secureInput) {

					if (toast != null) {
						toast.setText(config.warningMessage);
					} else {
						toast = Toast.makeText(context, config.warningMessage, Toast.LENGTH_LONG);
					}
					int interval = 0 - (keypadView.metrics.keyHeight / 10);
					toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, interval);
					toast.show();
				} else if (callbackListener != null) {
					callbackListener.maxTextSizeCallback();
				}
				hideKeyButtons();
				return false;
			}
			// Block layout: byte 0 is layout type + 1, byte 1 is key code + 1, and bytes 2 to 15
			// are random filler when useRandomPadding is on, zero otherwise. For types and codes
			// of 0 or more, a real key never has 0 in both first bytes, unlike the padding blocks
			// from putResultExtras. For example, code 0 on layout 5 gives 6 and 1.
			byte[] buffer = new byte[16];
			buffer[0] = (byte) (keypadView.keyPadType + 1);
			buffer[1] = (byte) (button.keyCode + 1);
			if (config.useRandomPadding) {
				try {
					SecureRandom random = SecureRandom.getInstance(KeyDerivation.decodeString(""));
					byte[] temp = new byte[14];
					random.nextBytes(temp);
					System.arraycopy(temp, 0, buffer, 2, 14);
				} catch (NoSuchAlgorithmException e) {
					Random random = new Random();
					byte[] temp = new byte[14];
					random.nextBytes(temp);
					System.arraycopy(temp, 0, buffer, 2, 14);
					e.printStackTrace();
				}
			}
			// The special key -4 is stored with the fixed pair 6 and 37, whatever the current
			// layout.
			if (button.keyCode == -4) {
				buffer[0] = 6;
				buffer[1] = 37;
			}
			try {
				byte[] encrypted = cipher.encryptData(buffer, 16);

				// Appends the new block, e.g. with 2 blocks stored, their 32 bytes are copied into
				// a 48-byte array followed by the new 16. The count grows only after encryption
				// succeeded.
				if (config.inputCount <= 0) {
					config.encryptedData = encrypted;
				} else {
					byte[] combined = new byte[((config.inputCount + 1) * 16)];
					System.arraycopy(config.encryptedData, 0, combined, 0, config.encryptedData.length);
					System.arraycopy(encrypted, 0, combined, config.encryptedData.length, encrypted.length);
					config.encryptedData = combined;
				}
				++config.inputCount;
			} catch (Exception e) {
				notifyDone(e.getMessage());
				DebugLog.debug(r.I_7(""), e.getStackTrace().toString());
				return false;
			}
			logKey(button);
			char randomChar = randomChar(button.keyCode);
			// One random placeholder per stored key keeps the inputString length equal to
			// inputCount.
			config.inputString += randomChar;
			if ((config.keypadMode != 0)
					&& (config.keypadMode != 2)
					&& (config.keypadMode != 4)
					&& (config.keypadMode != 3)) {
				addMaskView(button);
			} else {
				addImageKey(button);
			}
			// One-shot shift: after a character on shifted layout 6 or 8, the keypad returns to 5
			// or 7, unless shift was locked by a second press (see toggleShift).
			if (config.toggleOnShift && !shiftActive) {
				if (keypadView.keyPadType == 6) {
					showKeypadType(5);
				} else if (keypadView.keyPadType == 8) {
					showKeypadType(7);
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * Closes the keypad unless keepKeypadOnDone is set, then passes done an Intent built the same
	 * way as in cancelInput, with error code 0 and the message when errorMessage is given.
	 */
	private void notifyDone(String errorMessage) {
		if (keypadView != null) {
			DebugLog.debug(emptyValue, r.I_7("") + keypadView.keyPadType
					+ KeyDerivation.decodeString("") + keypadView);
		}
		if (!config.keepKeypadOnDone) {
			slideUp(keypadContainer);
			if (!config.keepKeypadVisible) {
				keypadContainer.setVisibility(View.GONE);
			}
			if (naviImageView != null) {
				naviImageView.setImageDrawable(null);
			}
			if ((completeButton != null) && config.showCompleteButton) {
				completeButton.setVisibility(View.INVISIBLE);
			}
		}
		if (actionListener != null) {
			Intent intent = new Intent();
			if ((errorMessage != null) && (errorMessage.length() > 0)) {
				intent.putExtra("", 0);
				intent.putExtra("", errorMessage);
			}
			putResultExtras(intent);
			actionListener.done(intent);
		}
	}

	/**
	 * Scrolls the strip to its right end so the newest input view is in sight; scrollView must be
	 * set.
	 */
	final void scrollToEnd() {
		scrollView.fullScroll(View.FOCUS_RIGHT);
	}

	/**
	 * Rebuilds one text mask per placeholder char, sized as in addMaskView, then adds the cursor
	 * once at the end.
	 */
	private void showMaskedInput() {
		if (config.inputString.length() > 0) {
			for (int i = 0; i < config.inputString.length(); i++) {
				TextView textView = new MaskedInputView(this, context);
				textView.setText(emptyValue);
				textView.setTextColor(Color.BLACK);
				float textSize = baseTextSize;
				if (config.keyScalePercent > 0) {
					textView.setTextSize((float) ((textSize * (100 - config.keyScalePercent) / 100.0f * scaleRate) * 0.75f));
				} else {
					textView.setTextSize(textSize);
				}
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.rightMargin = (int) (density * 3);
				params.gravity = Gravity.CENTER;
				textView.setLayoutParams(params);
				inputContainer.addView(textView);

                // Update the navi image
                int navi = context.getResources().getIdentifier("", KeyDerivation.decodeString(""), context.getPackageName());
                Drawable naviDrawable = context.getResources().getDrawable(navi);
                if (this.naviImageView != null) {
                    this.naviImageView.setImageDrawable(naviDrawable);
                    this.naviImageView.setFocusable(false);
                }
            }

            if (this.config.showCursor)
                addCursorView(this.inputContainer, this.context);
        }
	}

	/**
	 * Fills the result Intent. With input it adds the hex ciphertext, that hex prefixed with its
	 * keyed hash, and optionally the public-key wrapped form. It then adds the same hash form over
	 * data padded to maxLength, the placeholders, the session key, the count and a combined
	 * key-plus-data string. Hashes are taken over lowercase hex, so the hex case of either helper
	 * does not change them.
	 */
	private void putResultExtras(Intent intent) {
		if (config.inputString.length() > 0) {
			String hex = TransKeyCipher.asHexString(config.encryptedData);
			intent.putExtra("", hex);
			byte[] mKey = cipher.getSecureKey();
			// A keyed hash of the lowercase hex under the session key is hex-encoded and placed in
			// front of the ciphertext hex.
			byte[] hashKey = HashUtil.hash(hex.toLowerCase(), mKey, 16);
			String encData = TransKeyCipher.asHexString(hashKey) + hex;
			intent.putExtra("", encData);
			// The wrapped form is added only when a Base64 public key is configured, and it is
			// null if wrapping fails.
			if ((config.publicKeyBase64 != null) && (!config.publicKeyBase64.equals(emptyValue))) {
				String pData = encryptWithPublicKey(encData, mKey);
				intent.putExtra("", pData);
			}
            // Pads to maxLength with blocks whose first two bytes are 0, so the padded result has
            // a fixed size, e.g. maxLength 16 with 4 keys adds 12 blocks. Filler is random or zero
            // according to useRandomPadding, and each padding block is encrypted on its own.
            if (config.inputCount > 0 && config.inputCount < config.maxLength) {
                int padlen = config.maxLength - config.inputCount;
                for (int i = 0; i < padlen; i++) {
                    byte[] result = new byte[16];
                    result[0] = 0;
                    result[1] = 0;
                    if (config.useRandomPadding) {
                        try {
                            SecureRandom random = SecureRandom.getInstance(KeyDerivation.decodeString(""));
                            byte[] temp = new byte[14];
                            random.nextBytes(temp);
                            System.arraycopy(temp, 0, result, 2, 14);
                        } catch (NoSuchAlgorithmException e) {
                            Random random = new Random();
                            byte[] temp = new byte[14];
                            random.nextBytes(temp);
                            System.arraycopy(temp, 0, result, 2, 14);
                            e.printStackTrace();
                        }
                    } else {
                        byte[] padData = new byte[14];
                        System.arraycopy(padData, 0, result, 2, 14);
                    }
                    byte[] encPadData = cipher.encryptData(result, 16);
                    String encPadHex = Utils.byteArrayToHex(encPadData);
                    hex += encPadHex;
                }
            }
            byte[] hashKey2 = HashUtil.hash(hex.toLowerCase(), mKey, 16);
            encData = TransKeyCipher.asHexString(hashKey2) + hex;
            intent.putExtra("", encData);
            intent.putExtra("", config.inputString);
            intent.putExtra("", cipher.getSecureKey());
            intent.putExtra("", config.inputCount);
            intent.putExtra("", r.I_7("") + TransKeyCipher.asHexString(cipher.getSecureKey()) + TransKeyCipher.asHexString(config.encryptedData));
            // resultMode 1 adds a random keypad-name text and the same text prefixed with its
            // keyed hash.
            if (this.config.resultMode == 1) {
                String resultText = this.getRandomText();
                byte[] hashKey3 = HashUtil.hash(resultText.toLowerCase(), mKey, 16);
                String hashedResult = TransKeyCipher.asHexString(hashKey3);
                String signedText = hashedResult + resultText;
                intent.putExtra("", resultText);
                intent.putExtra("", signedText);
            }
        } else {
			// With no input, every data extra is empty or zero, but the session key is still
			// handed out.
			intent.putExtra("", "");
			intent.putExtra("", cipher.getSecureKey());
			intent.putExtra("", "");
			intent.putExtra("", 0);
			intent.putExtra("", "");
			intent.putExtra("", "");

			if (this.config.resultMode == 1) {
                byte[] secureKey = this.cipher.getSecureKey();
                String resultText = this.getRandomText();
                byte[] hashKey = HashUtil.hash(resultText.toLowerCase(), secureKey, 16);
                String rawHashedData = TransKeyCipher.asHexString(hashKey);
                String signedData = rawHashedData + resultText;
                intent.putExtra("", resultText);
                intent.putExtra("", signedData);
            }
        }

    }

    /**
     * Redraws stored image input by decrypting blocks back to layout type and key code. In mode 0
     * every block shows its key image. In modes 1 to 4 only the last block is decrypted, and the
     * rest show the default mask image.
     */
    private void showImageInput() {
        byte[] chunk = new byte[16];
        String assetName;
        if (this.config.inputCount > 0) {
            for (int i = 0; i < this.config.inputCount; ++i) {
                Drawable drawable = null;
                if (this.config.keypadMode != 2
                        && this.config.keypadMode != 3
                        && this.config.keypadMode != 4
                        && this.config.keypadMode != 1 || i == this.config.inputCount - 1) {
                    System.arraycopy(this.config.encryptedData, i * 16, chunk, 0, 16);
                    byte[] decrypted = this.cipher.decryptData(chunk, 16);
                    int writeOffset = decrypted[0];
                    int jIndex = decrypted[1];
                    int row = jIndex - 1;
                    int charCode = 0;
                    // Byte 0 minus 1 is the layout type, and only types 4 to 9 have a table here;
                    // others give 0. Byte 1 minus 1 is the row used in that table.
                    switch (writeOffset - 1) {
                        case 4:
                            charCode = TransKeyActivity.keyTableCase4[row];
                            break;
                        case 5:
                            charCode = TransKeyActivity.keyTableCase5[row];
                            break;
                        case 6:
                            charCode = TransKeyActivity.keyTableCase6[row];
                            break;
                        case 7:
                            charCode = TransKeyActivity.keyTableCase7[row];
                            break;
                        case 8:
                            charCode = TransKeyActivity.keyTableCase8[row];
                            break;
                        case 9:
                            charCode = TransKeyActivity.keyTableCase9[row];
                            break;
                        default:
                            charCode = 0;
                            break;
                    }

                    int charInt = (char) TransKeyCipher.DEC_WORD(charCode);
                    char input = (char) charInt;
                    // The asset name follows the char from DEC_WORD. Lowercase uses prefix 0 plus
                    // the letter offset ('c' gives 2) and uppercase uses prefix 1 plus its offset.
                    // Digits use prefix 2 plus the row, and whitespace uses a fixed name. Symbols
                    // in rows 10 to 20 use prefix 2; other symbols use prefix 3 plus the row, with
                    // rows 21 and up lowered by 11 (23 gives 12).
                    if (Character.isLowerCase(input)) {
                        charInt -= 97;
                        assetName = this.labelPrefixes[0] + charInt;
                    } else if (Character.isUpperCase(input)) {
                        charInt -= 65;
                        assetName = this.labelPrefixes[1] + charInt;
                    } else if (Character.isDigit(input)) {
                        assetName = this.labelPrefixes[2] + row;
                    } else if (Character.isWhitespace(input)) {
                        assetName = KeyDerivation.decodeString("");
                    } else if (row < 10 || row >= 21) {
                        if (row >= 21) {
                            row -= 11;
                        }

                        assetName = this.labelPrefixes[3] + row;
                    } else {
                        assetName = this.labelPrefixes[2] + row;
                    }

                    this.currentImageName = assetName;
                    int usePrefix = this.context.getResources().getIdentifier(assetName, r.I_7(""), this.context.getPackageName());
                    drawable = this.context.getResources().getDrawable(usePrefix);
                } else {
                    int defaultRes = this.context.getResources().getIdentifier(defaultImageName, r.I_7(""), this.context.getPackageName());
                    drawable = this.context.getResources().getDrawable(defaultRes);
                }

                ImageView imageView = new ImageInputView(this, this.context);
                if (Build.VERSION.SDK_INT <= 3) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 7;
                    imageView.setLayoutParams(params);
                }

                // Cell size is (100 - percent) percent of the drawable times scaleRate, e.g. 100
                // px with percent 40 and scaleRate 1.5 gives 90 px.
                if (this.config.keyScalePercent > 0) {
                    int cellWidth = (int) ((float) ((100 - this.config.keyScalePercent) * drawable.getIntrinsicWidth()) / 100.0F * this.scaleRate);
                    int cellHeight = (int) ((float) ((100 - this.config.keyScalePercent) * drawable.getIntrinsicHeight()) / 100.0F * this.scaleRate);
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(cellWidth, cellHeight);
                    imageView.setLayoutParams(layout);
                }

                imageView.setImageDrawable(drawable);
                this.inputContainer.addView(imageView);
                // The navigation view shows the prefixed variant of the image name resolved last.
                if (this.naviImageView != null) {
                    String naviLog = KeyDerivation.decodeString("") + this.imagePrefix + r.I_7("") + this.context.getPackageName();
                    DebugLog.debug(KeyDerivation.decodeString(""), naviLog);
                    int mode = this.context.getResources().getIdentifier(this.imagePrefix + this.currentImageName, r.I_7(""), this.context.getPackageName());
                    Drawable image = this.context.getResources().getDrawable(mode);
                    this.naviImageView.setImageDrawable(image);
                    this.naviImageView.setFocusable(false);
                }
            }
        }

    }

	/**
	 * Removes the first cursor view and the view right after it, which addCursorView adds as a
	 * companion ImageView when no image cursor is used. That sibling is cast to ImageView, so the
	 * view following a cursor must be one. Returns true if a cursor was found.
	 */
	private boolean removeCursorView(LinearLayout layout) {
		if (layout == null)
			return false;
		int count = layout.getChildCount();

		for (int i = 0; i < count; i++) {
			View current = layout.getChildAt(i);
			View nextSibling = layout.getChildAt(i + 1);
			if (current instanceof CursorView) {
				layout.removeView(current);
				DebugLog.debug(KeyDerivation.decodeString(""), r.I_7(""));
				if (nextSibling != null) {
					layout.removeView(nextSibling);
					((ImageView) nextSibling).setImageDrawable(null);
					DebugLog.debug(KeyDerivation.decodeString(""), r.I_7(""));
				}
				return true;
			}
		}
		return false;
	}

    /**
     * Adds the cursor at the end of the strip. An edit text with no height is not laid out yet, so
     * a CursorRetryThread is started and nothing is added now.
     */
    private void addCursorView(LinearLayout parent, Context context) {
        if (this.editText == null)
            return;
        float height = (float) this.editText.getHeight();
        if (height == 0.0F) {
            // the edit text is not laid out yet, retry later
            (new CursorRetryThread(this)).start();
        } else {
            CursorView cursor = new CursorView(context);
            ImageView imageView = new ImageView(context);
            // separatorParams is shared across calls. With an image cursor it is created only on
            // the first call, as wrap by match-parent; otherwise it is a new 2 px wide strip each
            // time.
            if (this.firstCursor && this.config.useImageCursor) {
                this.separatorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
            } else if (!this.config.useImageCursor) {
                this.separatorParams = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
            }

            cursor.setLayoutParams(this.separatorParams);
            int resId;
            Drawable drawable;
            int maxHeight;
            if (this.config.useImageCursor) {
                cursor.useImageBackground = true;
                resId = context.getResources().getIdentifier(backgroundImageName, r.I_7(""), context.getPackageName());
                drawable = context.getResources().getDrawable(resId);
                cursor.setBackgroundDrawable(drawable);
                // Cursor height is the scaled drawable height. If that exceeds the edit text
                // height minus 20, it becomes 65 percent of the edit text height, e.g. edit text
                // 100 and drawable 120 give 65.
                if (this.config.keyScalePercent > 0) {
                    maxHeight = (int) (float) ((100 - this.config.keyScalePercent) * drawable.getIntrinsicHeight() / 100.0F * this.scaleRate);
                    float drawableHeight = (float) maxHeight;
                    if (drawableHeight > height - 20.0F) {
                        double editHeight = height;
                        if (editHeight != 0.0D) {
                            maxHeight = (int) ((float) (editHeight * 0.65D / (double) maxHeight) * drawableHeight);
                        }
                    }
                    LinearLayout.LayoutParams params;
                    this.layoutHeight = parent.getHeight();
                    // A zero height falls back to the strip's current height.
                    if (maxHeight != 0) {
                        params = new LinearLayout.LayoutParams(2, maxHeight);
                    } else {
                        params = new LinearLayout.LayoutParams(2, this.layoutHeight);
                    }

                    params.gravity = Gravity.CENTER;
                    cursor.setLayoutParams(params);
                }
            } else {
                // Without an image cursor, an invisible ImageView of the mask image sits after the
                // cursor at the same size and reserves room. removeCursorView takes it out
                // together with the cursor.
                cursor.useImageBackground = false;
                resId = this.context.getResources().getIdentifier(defaultImageName, KeyDerivation.decodeString(""), this.context.getPackageName());
                drawable = this.context.getResources().getDrawable(resId);
                imageView.setImageDrawable(drawable);
                if (this.config.keyScalePercent > 0) {
                    maxHeight = (int) (float) ((100 - this.config.keyScalePercent) * drawable.getIntrinsicHeight() / 100.0F * this.scaleRate);
                    float drawableHeight = (float) maxHeight;
                    if (drawableHeight > height - 20.0F) {
                        double editHeight = height;
                        if (editHeight != 0.0D) {
                            maxHeight = (int) ((float) (editHeight * 0.65D / (double) maxHeight) * drawableHeight);
                        }
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(2, maxHeight);
                    params.gravity = Gravity.CENTER;
                    cursor.setLayoutParams(params);
                    imageView.setLayoutParams(params);
                }

                imageView.setVisibility(View.INVISIBLE);
            }

            // The companion is added right after the cursor, the order removeCursorView relies on.
            parent.addView(cursor);
            if (!this.config.useImageCursor) {
                parent.addView(imageView);
            }

            this.firstCursor = false;
        }
    }

    /**
     * In modes 2, 3 and 4, swaps the last input view for the default mask image, so a key image
     * stays visible only until the next key or the delayed task. The cursor is taken out first so
     * the last child is an input view, and it is put back only if one was removed. Popups are
     * hidden in every mode.
     */
    final void refreshInputViews() {
        boolean cursorRemoved = false;
        int childCount;
        if (this.config.keypadMode == 2 || this.config.keypadMode == 3 || this.config.keypadMode == 4) {
            if (this.config.showCursor)
                cursorRemoved = removeCursorView(this.inputContainer);
            childCount = this.inputContainer != null ? this.inputContainer.getChildCount() : 0;
            if (childCount > 0) {
                if (this.config.keypadMode == 4) {
                    if (childCount >= 1) {
                        this.inputContainer.removeViewAt(childCount - 1);
                    }
                } else {
                    this.inputContainer.removeViewAt(childCount - 1);
                }

                int defaultRes = this.context.getResources().getIdentifier(defaultImageName, r.I_7(""), this.context.getPackageName());
                Drawable drawable = this.context.getResources().getDrawable(defaultRes);
                ImageView imageView = new ImageRefreshView(this, this.context);
                // The scale is captured once, so later cells keep the same size even when a
                // rebuilt keypad changes scaleRate.
                if (this.cachedScale == 0.0F)
                    this.cachedScale = this.scaleRate;

                if (this.config.keyScalePercent > 0) {
                    int cellWidth = (int) ((float) ((100 - this.config.keyScalePercent) * drawable.getIntrinsicWidth()) / 100.0F * this.cachedScale);
                    int cellHeight = (int) ((float) ((100 - this.config.keyScalePercent) * drawable.getIntrinsicHeight()) / 100.0F * this.cachedScale);
                    float parentHeight = (float) this.editText.getHeight();
                    float scaledHeight = (float) cellHeight;
                    // A cell taller than the edit text is shrunk, keeping its aspect ratio, to 75
                    // percent of that height. For example, edit text 80 and a 60 by 100 cell give
                    // ratio 0.6 and a 36 by 60 cell.
                    if (scaledHeight > parentHeight) {
                        float ratio = (float) ((double) parentHeight * 0.75D / (double) cellHeight);
                        cellWidth = (int) (cellWidth * ratio);
                        cellHeight = (int) (ratio * scaledHeight);
                    }
                    LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(cellWidth, cellHeight);
                    imageView.setLayoutParams(layout);
                }

                if (Build.VERSION.SDK_INT <= 3) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.topMargin = 7;
                    imageView.setLayoutParams(params);
                }

                imageView.setImageDrawable(drawable);
                if (this.config.keypadMode == 4) {
                    if (childCount >= 1) {
                        this.inputContainer.addView(imageView, childCount - 1);
                    }
                } else {
                    this.inputContainer.addView(imageView);
                }

                if (this.config.showCursor && cursorRemoved)
                    addCursorView(this.inputContainer, this.context);
            }
        }

        this.hideKeyButtons();
    }

	/**
	 * Shift handling for the layout pairs 5/6 and 7/8. Without toggleOnShift, shift simply flips
	 * within the pair. With it, shift on 6 or 8 first locks shift and stays, and a second press
	 * unlocks and returns to 5 or 7; processKey reverts only while shift is unlocked.
	 * config.shiftLocked is updated only for layout 6.
	 */
	private void toggleShift() {
		switch (keypadView.keyPadType) {
		case 5:
			showKeypadType(6);
			break;
		case 6:
			if (config.toggleOnShift) {
				if (!shiftActive) {
					shiftActive = true;
					config.shiftLocked = true;
					showKeypadType(6);
				} else {
					shiftActive = false;
					config.shiftLocked = false;
					showKeypadType(5);
				}
			} else {
				showKeypadType(5);
			}
			break;
		case 7:
			showKeypadType(8);
			break;
		case 8:
			if (config.toggleOnShift) {
				if (!shiftActive) {
					shiftActive = true;
					showKeypadType(8);
				} else {
					shiftActive = false;
					showKeypadType(7);
				}
			} else {
				showKeypadType(7);
			}
			break;
		}
	}

	/**
	 * Appends the image of the pressed key in image modes. refreshInputViews runs first so the
	 * previous key image turns into a mask before the new one appears. Mode 3 shows the mask at
	 * once.
	 */
	private void addImageKey(KeyButton button) {
		refreshInputViews();
		int keyCode = button.keyCode;
		String key = ITranskeyCommon.getKeyLabel(keypadView.keyPadType, keyCode);
		currentImageName = key;
		int keyResId = context.getResources().getIdentifier(key, r.I_7(""),
				context.getPackageName());
		Drawable drawable = context.getResources().getDrawable(keyResId);
		if (config.keypadMode == 3) {
			int maskResId = context.getResources().getIdentifier(defaultImageName, KeyDerivation.decodeString(""),
					context.getPackageName());
			drawable = context.getResources().getDrawable(maskResId);
		}
		if (config.showCursor) {
			removeCursorView(inputContainer);
		}
		ImageView imageView = new ImageKeyView(this, context);
		if (Build.VERSION.SDK_INT <= 3) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.topMargin = 7;
			imageView.setLayoutParams(params);
		}
		if ((editText != null) && (config.keyScalePercent > 0)) {
			if (cachedScale == 0.0f) {
				cachedScale = scaleRate;
			}
			int newWidth = (int) (((100 - config.keyScalePercent) * drawable.getIntrinsicWidth() / 100.0f) * cachedScale);
			int newHeight = (int) (((100 - config.keyScalePercent) * drawable.getIntrinsicHeight() / 100.0f) * cachedScale);
			float editTextHeight = editText.getHeight();
			float scaledHeight = newHeight;
			if (scaledHeight > editTextHeight) {
				float ratio = (float) ((double) editTextHeight * 0.75D / (double) newHeight);
				newWidth = (int) (newWidth * ratio);
				newHeight = (int) (ratio * scaledHeight);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(newWidth, newHeight);
			imageView.setLayoutParams(params);
		}
		imageView.setImageDrawable(drawable);
		if (inputContainer != null) {
			inputContainer.addView(imageView);
		}
		if (naviImageView != null) {
			int naviResId = context.getResources().getIdentifier(imagePrefix + key, r.I_7(""),
					context.getPackageName());
			Drawable naviDrawable = context.getResources().getDrawable(naviResId);
			naviImageView.setImageDrawable(naviDrawable);
			naviImageView.setFocusable(false);
		}
		// With manual hiding, the new image is masked immediately. Otherwise cursorTask is
		// re-posted after timeoutSeconds, except in mode 4.
		if (config.manualHideEnabled) {
			refreshInputViews();
		} else {
			handler.removeCallbacks(cursorTask);
			if (config.keypadMode != 4) {
                this.handler.postDelayed(this.cursorTask, this.config.timeoutSeconds * 1000);
            }
		}

		if (config.showCursor) {
			addCursorView(inputContainer, context);
		}
	}

	/**
	 * Reports whether the strip currently holds a cursor view.
	 */
	private boolean hasCursorView(LinearLayout layout) {
		int childCount = layout.getChildCount();

		for (int i = 0; i < childCount; ++i) {
			View child = layout.getChildAt(i);
			if (child instanceof CursorView) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null or empty prefix means no prefix; otherwise a fixed suffix is appended. The result is
	 * put in front of image names for the navigation view.
	 */
	public void setCustomNaviImagePrefix(String prefix) {
		if ((prefix == null) || (prefix.length() == 0)) {
			imagePrefix = emptyValue;
		} else {
			imagePrefix = prefix + KeyDerivation.decodeString("");
		}
	}

	public void setCustumNaviImagePrefix(String prefix) {
		setCustomNaviImagePrefix(prefix);
	}

	/**
	 * Keeps the bitmap width and scales only its height by config.scaleFactor, e.g. 1080 by 600
	 * with 0.8 gives 1080 by 480. The drawable must be a BitmapDrawable.
	 */
	private Drawable scaleDrawable(Drawable drawable) {
		BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		Bitmap source = bitmapDrawable.getBitmap();
		int scaledWidth = source.getWidth();
		int scaledHeight = Math.round(source.getHeight() * config.scaleFactor);
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, false);
		Resources scaledResources = resources;
		return new BitmapDrawable(scaledResources, scaledBitmap);
	}

	/**
	 * Runs once per controller. It records the top of the visible frame and the theme's action bar
	 * height; both are subtracted when popup positions are computed.
	 */
	private void initWindowMetrics() {
		if (initialized) {
			return;
		}
		initialized = true;

		Rect rect = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		this.windowTop = rect.top;

		TypedValue mActionBarSize = new TypedValue();
		Resources.Theme theme = context.getTheme();
		int attrSize = android.R.attr.actionBarSize;
		boolean resolved = theme.resolveAttribute(attrSize, mActionBarSize, true);
		if (resolved) {
			this.actionBarHeight = TypedValue.complexToDimensionPixelSize(mActionBarSize.data,
					context.getResources().getDisplayMetrics());
		}
	}

	/**
	 * Left edge of the visible frame, subtracted from the popup's left margin.
	 */
	private int getWindowLeft() {
		Rect rect = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.left;
	}

    /**
     * Draws the pressed-key highlight and the enlarged popup in the overlay. Buttons tagged 0
     * (highlight) and 1 (popup) are reused and made visible, and new ones are created only when
     * missing. Layout 4 gets only a highlight over the key's on-screen rect, and nothing at all
     * when heightOnKeypress is set.
     */
    private void showPopupKey(int drawableId, KeyButton button) {
        if (this.getHeightOnKeypress() != 0 && this.keypadView.keyPadType == 4) {
            return;
        }
        int centerX = button.centerX;
        int centerY = button.centerY;
        int keyKind = button.keyKind;
        Drawable bgDrawable;
        if (this.keypadView.keyPadType == 4) {
            bgDrawable = this.keypadBackground;
        } else if (keyKind != 0) {
            if (keyKind != 10) {
                bgDrawable = this.functionKeyDrawable;
            } else {
                bgDrawable = this.enterKeyDrawable;
            }
        } else {
            bgDrawable = this.normalKeyDrawable;
        }

        Button existing = null;
        int childCount = this.overlayLayout.getChildCount();
        if (childCount > 0) {
            for (int oi = 0; oi < childCount; oi++) {
                View child = this.overlayLayout.getChildAt(oi);
                Object tag = child.getTag();
                if (tag != null && ((Integer) tag).intValue() == 0) {
                    existing = (Button) child;
                    existing.setVisibility(View.VISIBLE);
                }
            }
        }
        if (existing == null) {
            existing = new Button(this.context);
            existing.setTag(Integer.valueOf(0));
        }

        if (bgDrawable == null)
            return;

        existing.setBackgroundDrawable(bgDrawable);
        RelativeLayout.LayoutParams keyLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Keyboard keys default size
        int keywidth = bgDrawable.getIntrinsicWidth();
        int keyheight = bgDrawable.getIntrinsicHeight();
        double lift = 0.8D;
        keyheight = (int) ((float) keyheight * this.scaleRate);
        keywidth = (int) ((float) keywidth * this.scaleRate);
        // The top sits 0.8 key heights above the key centre, in window terms. For example, centre
        // 1500, key height 100, windowTop 60 and no offset give 1360. The action bar height is
        // subtracted when a bar is showing.
        int marginTop = centerY - (int) ((double) keyheight * lift) - this.windowTop + this.getHeightOnKeypress();
        if (this.hasActionBar()) {
            marginTop -= this.actionBarHeight;
            DebugLog.debug(this.logTag, r.I_7("") + this.actionBarHeight);
        }

        int marginLeft;
        // Normal keys align left, enter keys align right, and other keys are centred on the key.
        if (keyKind == 0) {
            marginLeft = button.leftEdge;
        } else if (keyKind == 10) {
            marginLeft = button.rightEdge - keywidth;
        } else {
            marginLeft = centerX - keywidth / 2;
        }

        if (this.keypadView.keyPadType == 4) {
            Rect rect = new Rect();
            button.getGlobalVisibleRect(rect);
            int rectLeft = rect.left;
            int rectTop = rect.top - this.windowTop;
            DebugLog.debug(this.logTag, KeyDerivation.decodeString("") + this.windowTop);
            if (this.hasActionBar()) {
                rectTop -= this.actionBarHeight;
                DebugLog.debug(this.logTag, r.I_7("") + this.actionBarHeight);
            }

            keyLp.width = rect.width();
            keyLp.height = rect.height();
            keyLp.setMargins(rectLeft, rectTop, 0, 0);
            if (childCount == 0) {
                this.overlayLayout.addView(existing, keyLp);
                return;
            }
            existing.setLayoutParams(keyLp);
            return;
        }
        keyLp.width = keywidth;
        keyLp.height = keyheight;
        int windowLeft = this.getWindowLeft();
        marginLeft -= windowLeft;
        keyLp.setMargins(marginLeft, marginTop, 0, 0);
        // The highlight is added only if the overlay was empty; otherwise the existing child takes
        // the new params.
        if (childCount == 0) {
            this.overlayLayout.addView(existing, keyLp);
        } else {
            existing.setLayoutParams(keyLp);
        }

        Button existingPopup = null;
        childCount = this.overlayLayout.getChildCount();
        if (childCount > 0) {
            for (int oi = 0; oi < childCount; oi++) {
                View child = this.overlayLayout.getChildAt(oi);
                Object tag = child.getTag();
                if (tag != null && ((Integer) tag).intValue() == 1) {
                    existingPopup = (Button) child;
                    existingPopup.setVisibility(View.VISIBLE);
                }
            }
        }

        if (existingPopup == null) {
            existingPopup = new Button(this.context);
            existingPopup.setTag(Integer.valueOf(1));
        }

        RelativeLayout.LayoutParams popupLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        Drawable popupDrawable = this.resources.getDrawable(drawableId);
        existingPopup.setBackgroundDrawable(popupDrawable);
        double popupWidth = popupDrawable.getIntrinsicWidth();
        double popupHeight = popupDrawable.getIntrinsicHeight();
        // The popup is 1.5 times the drawable size, times scaleRate.
        int popupWidthPx = (int) ((int) (popupWidth * 1.5D) * this.scaleRate);
        popupLp.width = popupWidthPx;
        popupLp.height = (int) ((int) (popupHeight * 1.5D) * this.scaleRate);
        double xOffsetFactor;
        double zoomScale;
        double yOffsetFactor;
        // Landscape and portrait use different factors for the horizontal share, the extra
        // enter-key shift and the vertical offset.
        if (this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            xOffsetFactor = 0.7D;
            zoomScale = 0.3D;
            yOffsetFactor = 1.1D;
        } else {
            zoomScale = 0.38D;
            yOffsetFactor = 1.5D;
            xOffsetFactor = 0.65D;
        }

        int adjX;
        // Function keys centre the popup on the key. Normal and enter keys use the xOffsetFactor
        // share of the key width, e.g. key 100 and popup 150 in portrait give (65 - 150) / 2 =
        // -42.
        if (bgDrawable != this.normalKeyDrawable && bgDrawable != this.enterKeyDrawable) {
            adjX = (keywidth - popupWidthPx) / 2;
        } else {
            adjX = (int) ((double) keywidth * xOffsetFactor - (double) popupWidthPx) / 2;
        }

        int centerOffset = (keywidth - popupWidthPx) / 2;
        int popupLeft;
        if (bgDrawable == this.enterKeyDrawable) {
            popupLeft = marginLeft + adjX + (int) ((double) keywidth * zoomScale);
        } else {
            popupLeft = marginLeft + adjX;
        }

        // centerOffset is negative when the popup is wider than the key, which lifts the popup by
        // yOffsetFactor times that amount.
        popupLp.setMargins(popupLeft, marginTop + (int) ((double) centerOffset * yOffsetFactor), 0, 0);
        // A count of 1 means only the highlight exists yet, so the popup is added now.
        if (childCount == 1) {
            this.overlayLayout.addView(existingPopup, popupLp);
            return;
        }
        existingPopup.setLayoutParams(popupLp);
    }

    /**
     * Draws a popup for a pressed key. Window metrics are read lazily on the first call, and
     * earlier popups are hidden first, so a null button or a full entry leaves nothing showing.
     */
    @Override
    public void onDrawPopup(KeyButton keyButton) {
        this.initWindowMetrics();
        this.hideKeyButtons();
        if (keyButton == null) {
            return;
        }

        if (this.config.maxLength <= this.config.inputCount) {
            return;
        }

        int keyCode = keyButton.keyCode;
        String imageName = ITranskeyCommon.getKeyLabel(this.keypadView.keyPadType, keyCode);
        this.currentImageName = imageName;
        int resId = this.resources.getIdentifier(imageName, KeyDerivation.decodeString(""), this.context.getPackageName());
        this.showPopupKey(resId, keyButton);
    }

	/**
	 * Resolves the keypad background, using another resource for style 2, and the normal, function
	 * and enter key backgrounds used by showPopupKey. In portrait with a non-zero scaleFactor the
	 * background height is rescaled. If the first function-key name is missing, getIdentifier
	 * gives 0 and another name is tried.
	 */
	private void loadKeypadImages() {
		String packageName = context.getPackageName();
		int resId = resources.getIdentifier(KeyDerivation.decodeString(""),
				r.I_7(""), packageName);
		if (config.keypadStyle == 2) {
			resId = resources.getIdentifier(
					KeyDerivation.decodeString(""),
					r.I_7(""), packageName);
		}
		keypadBackground = resources.getDrawable(resId);
		if (resources.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE
				&& (config.scaleFactor != 0)) {
			keypadBackground = scaleDrawable(keypadBackground);
		}
		resId = resources.getIdentifier(KeyDerivation.decodeString(""),
				r.I_7(""), packageName);
		normalKeyDrawable = resources.getDrawable(resId);
		resId = resources.getIdentifier(
				KeyDerivation.decodeString(""),
				r.I_7(""), packageName);
		if (resId == 0) {
			resId = resources.getIdentifier(
					KeyDerivation.decodeString(""),
					r.I_7(""), packageName);
		}
		functionKeyDrawable = resources.getDrawable(resId);
		resId = resources.getIdentifier(KeyDerivation.decodeString(""),
				r.I_7(""), packageName);
		enterKeyDrawable = resources.getDrawable(resId);
	}

	/**
	 * Random keypad name used as result text in resultMode 1.
	 */
	private String getRandomText() {
		return ITranskeyCommon.getRandomKeypadName(context);
	}

	/**
	 * Shows the minimum-length message: minLength plus a fixed text, unless a custom message is
	 * set. The button text is chosen by dialogButtonMode 0 or 2, and the message goes into the
	 * title when no title is configured.
	 */
	private void showMinLengthDialog() {
		String message = config.minLength + KeyDerivation.decodeString("");
		if ((config.minLengthDialogMessage != null) && (config.minLengthDialogMessage.length() > 0)) {
			message = config.minLengthDialogMessage;
		}
		String positiveButton = r.I_7("");
		switch (config.dialogButtonMode) {
		case 0:
			positiveButton = r.I_7("");
			break;
		case 2:
			positiveButton = KeyDerivation.decodeString("");
			break;
		}
		if ((config.dialogTitle == null) || (config.dialogTitle.equals(emptyValue))) {
			config.dialogTitle = emptyValue;
		}
		if ((config.dialogTitle != null) && (config.dialogTitle.length() > 0)) {
			new AlertDialog.Builder(context).setTitle(config.dialogTitle).setMessage(message)
					.setPositiveButton(positiveButton, new MinLengthTitleClickListener(this)).show();
		} else {
			new AlertDialog.Builder(context).setTitle(message)
					.setPositiveButton(positiveButton, new MinLengthClickListener(this)).show();
		}
	}

	/**
	 * Public delete. Unlike the delete key in onKey, it also decrements currentIndex before
	 * reporting input(1).
	 */
	public void backSpace() {
		deleteLastChar();
		if (actionListenerEx != null) {
			--currentIndex;
			actionListenerEx.input(1);
		}
	}

	/**
	 * Recycles the whole view tree, then requests garbage collection.
	 */
	private void recycleView(View view) {
		RecycleUtils.recursiveRecycle(view);
		System.gc();
	}

	/**
	 * Turns pairs of hex digits into bytes, e.g. "0aFF" gives 0x0A and 0xFF. The length must be
	 * even, or the last charAt reads past the end.
	 */
	public byte[] toByteArray(String hexString) {
		int len = hexString.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(
					hexString.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Derives a key from the iv with an empty salt and the fixed values 1024 and 16. applyIntent
	 * uses it when the Intent holds an iv but no salt.
	 */
	public byte[] generateKey(byte[] iv) throws Exception {
		return KeyDerivation.deriveKey(r.I_7(""), iv, new byte[]{}, 1024, 16);
	}

	/**
	 * Plays the loaded click only when the ringer is in normal mode and sound is enabled. soundId
	 * 0 means no sound resource was found. The button argument does not affect the result.
	 */
	private void playClickSound(KeyButton button) {
		if (((AudioManager) context.getSystemService(KeyDerivation.decodeString(""))).getRingerMode() == AudioManager.RINGER_MODE_NORMAL
				&& config.soundEnabled) {
			DebugLog.debug(r.I_7(""),
					KeyDerivation.decodeString(""));
			if (soundId != 0)
				soundPool.play(soundId, 1, 1, 0, 0, 1);
		}
	}

	/**
	 * Derivation with a caller-given salt and iteration count, used by applyIntent when a
	 * non-empty salt extra is present.
	 */
	public byte[] generateKey(byte[] iv, byte[] salt, int iterationCount) throws Exception {
		return KeyDerivation.deriveKey(r.I_7(""), iv, salt, iterationCount, 16);
	}

	/**
	 * Makes the space key unclickable when the entry is full, except on layout 4; otherwise it
	 * stays clickable.
	 */
	private void updateSpaceKey() {
		if ((keypadView != null) && (config != null)) {
			if ((keypadView.keyPadType != 4) && (config.maxLength == config.inputCount)) {
				KeyButton spaceKey = keypadView.getSpaceKey();
				if (spaceKey != null) {
					spaceKey.setClickable(false);
				}
			} else {
				KeyButton spaceKey = keypadView.getSpaceKey();
				if (spaceKey != null) {
					spaceKey.setClickable(true);
				}
			}
		}
	}

	/**
	 * True only when the keypad view exists and Android reports it shown, meaning it and all its
	 * ancestors are visible and attached.
	 */
	public boolean isShown() {
		if (keypadView != null) {
			return keypadView.isShown();
		}
		return false;
	}

	/**
	 * The complete button resets for the next entry, like the complete key with autoClear. The
	 * pending cursor task is cancelled, input cleared, cursor and hint refreshed, and currentIndex
	 * advanced. It acts only when an action listener is set, and it delivers no result.
	 */
	@Override
	public void onClick(View view) {
		if ((actionListener != null) && (completeButton != null) && (view.getId() == completeButton.getId())) {
			if (naviImageView != null) {
				naviImageView.setImageDrawable(null);
			}
			if (toast != null) {
				toast.cancel();
			}
			handler.removeCallbacks(cursorTask);
			clearAllData();
			resumeCursor();
			updateHintAndState();
			if (actionListenerEx != null) {
				++currentIndex;
				actionListenerEx.input(2);
			}
		}
	}

	/**
	 * Forgets the current entry. Views in the strip are removed and recycled, blocks, count and
	 * placeholders are reset, and the hint is refreshed. The session key is kept.
	 */
	public void clearAllData() {
		if ((inputContainer != null) && (inputContainer.getChildCount() > 0)) {
			inputContainer.removeAllViews();
			recycleView(inputContainer);
		}
		config.encryptedData = null;
		config.inputCount = 0;
		config.inputString = emptyValue;
		updateHintAndState();
	}

	/**
	 * Builds filler of lowercase letters and digits from java.util.Random. A size of 0 or less
	 * gives an empty string.
	 */
	private String randomString(int size) {
		Random random = new Random();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < size; i++) {
			if (random.nextBoolean()) {
				buffer.append((char) (random.nextInt(26) + 97));
			} else {
				buffer.append(random.nextInt(10));
			}
		}
		return buffer.toString();
	}

	/**
	 * Public completion with the same min-length rule as the complete key, always followed by the
	 * click sound.
	 */
	public void done() {
		if ((config.minLength > 0) && (config.inputCount < config.minLength)) {
			if (!useMinLengthCallback) {
				showMinLengthDialog();
			} else if (callbackListener != null) {
				callbackListener.minTextSizeCallback();
			}
		} else {
			if (config.showCursor)
				removeCursorView(inputContainer);
			notifyDone(null);
		}
		playClickSound(new KeyButton(context, -5));
	}

	/**
	 * Recycles the keypad view tree without removing it from the container.
	 */
	public void clearKeypad() {
		recycleView(keypadView);
	}

	/**
	 * Stored for showKeypadType, which passes it to Utils on each build, and also passed to Utils
	 * at once.
	 */
	public void setReArrangeKeapad(boolean flag) {
		reArrangeKeypad = flag;
		Utils.setReArrangeKeypad(context, flag);
	}

	/**
	 * Same as clearAllData but without the null check, so inputContainer must be set.
	 */
	@Deprecated
	public void ClearAllData() {
		if (inputContainer.getChildCount() > 0) {
			inputContainer.removeAllViews();
			recycleView(inputContainer);
		}
		config.encryptedData = null;
		config.inputCount = 0;
		config.inputString = emptyValue;
		updateHintAndState();
	}

	/**
	 * Public cancel: the cursor is removed, then cancelInput runs with no error.
	 */
	public void cancel() {
		if (config.showCursor)
			removeCursorView(inputContainer);
		cancelInput(null);
	}

	/**
	 * Wraps the session key with the configured public key and packs it with value, the hashed
	 * ciphertext, into one string. The string holds a 4-char length of the wrapped text, the
	 * wrapped text, random filler up to 256 chars, a 4-char length of value, then value. Any
	 * failure returns null.
	 */
	private String encryptWithPublicKey(String value, byte[] iv) {
		try {
			KeyFactory keyFactory = KeyFactory.getInstance(KeyDerivation.decodeString(""));
			byte[] encoded = Base64.decode(config.publicKeyBase64, Base64.DEFAULT);
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
			PublicKey publicKey = keyFactory.generatePublic(keySpec);

			String rsaSpec = r.I_7("");
            // A local Cipher, separate from the session cipher field it shadows.
            Cipher cipher = Cipher.getInstance(rsaSpec);

            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

			// The parameter called iv is the session key passed in by putResultExtras. Only it is
			// encrypted; value is appended as it is.
			byte[] encrypted = cipher.doFinal(iv);
			String encryptedBase64 = Base64.encodeToString(encrypted, Base64.DEFAULT);

			String formatted = String.format(KeyDerivation.decodeString(""), encryptedBase64);
			String rawPadding = r.I_7("");
			formatted = formatted.replace(rawPadding, emptyValue);

			// Filler brings the wrapped text plus filler to 256 chars, e.g. 172 chars get 84
			// filler chars; longer text gets none.
			String randomFiller = randomString(256 - formatted.length());

			String sizeHeader = String.valueOf(formatted.length());
			String valueLength = String.valueOf(value.length());

			int length = sizeHeader.length();
			int maxSize = 4 - length;
			int i = 0;

			// Each length is left-padded to 4 chars by prepending a fixed string once per missing
			// digit, e.g. "172" gets one prefix.
			while (i < maxSize) {
				sizeHeader = KeyDerivation.decodeString("") + sizeHeader;
                i += 1;
			}

			length = valueLength.length();
			maxSize = 4 - length;
			i = 0;

			while (i < maxSize) {
				valueLength = r.I_7("") + valueLength;
                i += 1;
			}

            String finalString = sizeHeader;
            finalString += formatted;
            finalString += randomFiller;
            finalString += valueLength;
            finalString += value;
			return finalString;

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private void logKey(KeyButton button) {
		if (!config.soundEnabled) {
			DebugLog.debug(KeyDerivation.decodeString(""),
					r.I_7(""));
		}
	}

	/**
	 * Allows up to 5 simultaneous streams on the music stream. The click is loaded only if its
	 * resource exists, leaving soundId 0 otherwise.
	 */
	private void initSound(Context context) {
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		int resId = this.context.getResources().getIdentifier(
				KeyDerivation.decodeString(""),
				r.I_7(""), context.getPackageName());
		if (resId != 0) {
			soundId = soundPool.load(context, resId, 1);
		}
	}

	/**
	 * Returns 0 until a keypad with a layout exists, and before layout has given it a height.
	 */
	public int getCurrentKeypadHeight() {
		if ((keypadView != null) && (keypadView.keypadLayout != null)) {
			return keypadView.keypadLayout.getHeight();
		}
		return 0;
	}

	public int getInputLength() {
		return config.inputCount;
	}

	/**
	 * Hides every overlay child, which means the highlight and popup buttons that showPopupKey
	 * makes visible again and reuses.
	 */
	private void hideKeyButtons() {
		int childCount = overlayLayout.getChildCount();
		for (int i = 0; i < childCount; ++i) {
			View child = overlayLayout.getChildAt(i);
			child.setVisibility(View.GONE);
		}
	}

	public int getCurrentIdx() {
		return currentIndex;
	}

	@Deprecated
	public void BackSpace() {
		backSpace();
	}

	/**
	 * Checks the platform action bar first, then the support action bar through reflection. A
	 * context that is not an AppCompatActivity, or a missing class, ends in a caught exception and
	 * false.
	 */
	private boolean hasActionBar() {
		try {
			if (((Activity) context).getActionBar() != null && ((Activity) context).getActionBar().isShowing()) {
				return true;
			}
		} catch (Exception e) {
			// no platform action bar
		}

		try {
			Class<?> clazz = Class.forName(KeyDerivation.decodeString(""));
			if (clazz == null) {
				return false;
			}
			if (((AppCompatActivity) context).getSupportActionBar() != null
					&& ((AppCompatActivity) context).getSupportActionBar().isShowing()) {
				return true;
			}

		} catch (Exception e) {
			// maybe no AppCompatActivity
		}

		return false;
	}

	/**
	 * Like getCipherDataEx but pads to maxLength first. The filler here is always random, whatever
	 * useRandomPadding says. Returns an empty string when nothing was entered.
	 */
	public String getCipherDataExWithPadding() {
		StringBuffer buffer = new StringBuffer();
		if (config.inputString.length() > 0) {
			StringBuffer dataBuffer = new StringBuffer();
			String hex = TransKeyCipher.asHexString(config.encryptedData);
			dataBuffer.append(hex);
			byte[] mKey = cipher.getSecureKey();
			if (config.inputCount > 0 && config.inputCount < config.maxLength) {
				int padlen = config.maxLength - config.inputCount;
				for (int i = 0; i < padlen; i++) {
					byte[] result = new byte[16];
					result[0] = 0;
					result[1] = 0;
					try {
						SecureRandom random = SecureRandom.getInstance(KeyDerivation.decodeString(""));
						byte[] temp = new byte[14];
						random.nextBytes(temp);
						System.arraycopy(temp, 0, result, 2, 14);
					} catch (NoSuchAlgorithmException e) {
						Random random = new Random();
						byte[] temp = new byte[14];
						random.nextBytes(temp);
						System.arraycopy(temp, 0, result, 2, 14);
						e.printStackTrace();
					}
					byte[] encPadData = cipher.encryptData(result, 16);
					String encPadHex = Utils.byteArrayToHex(encPadData);
					dataBuffer.append(encPadHex);
				}
			}
			byte[] hashKey2 = HashUtil.hash(dataBuffer.toString().toLowerCase(), mKey, 16);
			buffer.append(TransKeyCipher.asHexString(hashKey2));
			buffer.append(dataBuffer);

		}

		return buffer.toString();
	}

	/**
	 * Returns the keyed hash hex followed by the ciphertext hex, or null with no input.
	 */
	public String getCipherDataEx() {
		StringBuffer buffer = null;
		if (config.inputString.length() > 0) {
			String hex = TransKeyCipher.asHexString(config.encryptedData);
			byte[] mKey = cipher.getSecureKey();
			byte[] hashKey = HashUtil.hash(hex.toLowerCase(), mKey, 16);
			buffer = new StringBuffer();
			buffer.append(TransKeyCipher.asHexString(hashKey));
			buffer.append(hex);
		}
		if (buffer != null) {

			return buffer.toString();
		}
		return null;
	}

	/**
	 * Returns the raw ciphertext hex without hash or padding, or null with no input.
	 */
	public String getCipherData() {
		if (config.inputString.length() > 0) {
			String cipherData = TransKeyCipher.asHexString(config.encryptedData);

			return cipherData;
		}
		return null;
	}

	/**
	 * Feeds digits through processKey as key presses. Digit d maps to key index d - 1, and '0'
	 * maps to 9, so "10" presses indices 0 and 9. Other chars are skipped. Sound, currentIndex and
	 * listeners are left alone, and the full-entry limit still applies.
	 */
	public void inputTransKeyStr(String inputStr) {
		for (int i = 0; i < inputStr.length(); i++) {
			char inputChar = inputStr.charAt(i);
			if (isNumericChar(inputChar)) {
				int keyIndex = Character.getNumericValue(inputChar) - 1;
				if (keyIndex == -1) {
					keyIndex = 9;
				}
				KeyButton button = keypadView.getKeyInfoByCode(keyIndex);
				processKey(button);
			}
		}
		updateHintAndState();
	}

	/**
	 * Treats a char as numeric when Double.parseDouble accepts it on its own.
	 */
	private boolean isNumericChar(char input) {
		try {
			Double.parseDouble(Character.toString(input));
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	/**
	 * Extra vertical offset added to popup tops. A non-zero value also suppresses popups on layout
	 * 4.
	 */
	public void setHeightOnKeypress(int height) {
		DebugLog.debug(KeyDerivation.decodeString(""),
				r.I_7("") + height + KeyDerivation.decodeString("") + this);
		heightOnKeypress = height;
	}

	/**
	 * keypadView must exist, so showKeypad must have run.
	 */
	public void setCompleteBtnHide(boolean shouldHide) {
		keypadView.setCompleteBtnHide(shouldHide);
	}

	/**
	 * Sets all five flags; applyIntent and showKeypad_changeOrientation call it with true.
	 */
	private void showAllFlags(boolean flag) {
		for (int i = 0; i < 5; i++) {
			flags[i] = flag;
		}
	}

	private int getHeightOnKeypress() {
		return heightOnKeypress;
	}

	/**
	 * Resource name of the mask image used for hidden inputs and for the cursor companion.
	 */
	static String defaultImageName = "";
	/**
	 * Resource name of the image-cursor background.
	 */
	static String backgroundImageName = "";
	Context context;
	ITransKeyActionListener actionListener;
	ITransKeyCallbackListener callbackListener;
	ITransKeyActionListenerEx actionListenerEx;
	private Resources resources;
	/**
	 * Current keypad view, replaced or rearranged by showKeypadType.
	 */
	private BaseKeypadView keypadView;
	/**
	 * Layout type requested last, used by showKeypad_changeOrientation to rebuild the keypad.
	 */
	private int keyPadType;
	private FrameLayout keypadContainer;
	EditText editText;
	private HorizontalScrollView scrollView;
	LinearLayout inputContainer;
	private RelativeLayout overlayLayout = null;
	private ImageButton completeButton = null;
	/**
	 * Holds the session key; every block in config.encryptedData is encrypted with it.
	 */
	private TransKeyCipher cipher;
	/**
	 * Options plus the live input state. encryptedData holds 16 bytes per key, and inputCount and
	 * inputString hold one count and one placeholder per key; all three must stay in step.
	 */
	private KeypadConfig config;
	/**
	 * Handler bound to the creating thread; cursorTask is posted to it with the timeout delay.
	 */
	private Handler handler = new Handler();
	KeyEventListener keyListener = new KeyEventListener(this);
	private Runnable cursorTask = new CursorTask(this);
	/**
	 * Entry index reported by getCurrentIdx. It is set by showKeypad and advanced per stored key
	 * and per completed entry.
	 */
	private int currentIndex = 0;
	private ImageView naviImageView;
	private int windowTop = 0;
	private boolean initialized = false;
	private String imagePrefix = emptyValue;
	private String currentImageName = emptyValue;
	private SoundPool soundPool;
	private int soundId;
	/**
	 * Set by the -1 key so the next showKeypadType reshuffles the view instead of rebuilding it.
	 */
	private boolean reArrangePending = false;
	private Window window = null;
	private Toast toast = null;
	private boolean shiftActive = false;
	/**
	 * Scale of the current keypad view, applied to popups and to new masks and images.
	 */
	private float scaleRate = 0.0F;
	private boolean reArrangeKeypad = true;
	private boolean secureInput = false;
	private boolean useMinLengthCallback = false;
	private boolean firstCursor = true;
	/**
	 * First non-zero scaleRate seen by image cells; it keeps image sizes stable across keypad
	 * rebuilds.
	 */
	private float cachedScale = 0.0F;
	private boolean[] flags = new boolean[5];
	private int heightOnKeypress = 0;
	private Drawable keypadBackground;
	private Drawable normalKeyDrawable;
	private Drawable enterKeyDrawable;
	private Drawable functionKeyDrawable;
	private float baseTextSize;
	private LinearLayout.LayoutParams separatorParams;
	private float density;
	private int actionBarHeight = 0;
	private int layoutHeight = 0;
	/**
	 * Name prefixes for key images in showImageInput: 0 for lowercase, 1 for uppercase, 2 for
	 * digits and middle symbol rows, 3 for other symbols.
	 */
	static String[] labelPrefixes = new String[] { KeyDerivation.decodeString(emptyValue),
			r.I_7(emptyValue), KeyDerivation.decodeString(emptyValue),
			r.I_7(emptyValue), KeyDerivation.decodeString(emptyValue) };

}
