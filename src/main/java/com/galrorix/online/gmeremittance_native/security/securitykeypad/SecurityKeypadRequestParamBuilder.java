/*
 * Collects secure-keypad settings with fluent setters over preset defaults and turns them into an
 * Intent of "mTK_" extras aimed at TransKeyActivity. SecurityKeyboardManager calls the
 * package-private build and passes the Intent to TransKeyCtrl.init, and it reads
 * getDefaultKeyboardType when showing the keypad. Some extras come from setters, others are fixed
 * in build, and a few come from fields that have no setter here.
 */
package com.galrorix.online.gmeremittance_native.security.securitykeypad;

import android.content.Context;
import android.content.Intent;

import com.galrorix.online.gmeremittance_native.R;
import com.quarira.transkey.TransKeyActivity;

public class SecurityKeypadRequestParamBuilder {
   int keyPadType;
   int textType;
   byte[] secureKey;
   int line3Padding;
   int reduceRate;
   boolean useAtmMode;
   boolean isUseAutoFocusing;
   String label;
   String hint;
   int maxLength;
   String maxLengthErrorMessage;
   /**
    * Defaults to true; passing false to disableKeyPadEffect is what turns the button effect back
    * on in the Intent.
    */
   private boolean shouldDisableKeypadEffect;
    private boolean shouldShowAnim;
   private boolean shouldShowCursor;
    private final Context context;

    /**
     * The two assignments are repeated and overridden by seedDefaultValues, which leaves
     * reduceRate at 40.
     */
    public SecurityKeypadRequestParamBuilder(Context context){
        line3Padding = 0;
        reduceRate = 0;
        this.context = context;
        seedDefaultValues();
    }

    public SecurityKeypadRequestParamBuilder setKeypadType(int keypadType){
        this.keyPadType = keypadType;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setTextType(int textType){
        this.textType = textType;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setShowCursor(boolean shouldShowCursor){
        this.shouldShowCursor = shouldShowCursor;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setShowAnim(boolean showAnim){
        this.shouldShowAnim = showAnim;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setLabelString(String label){
        this.label = label;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setHintString(String hint){
        this.hint = hint;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setMaxLength(int maxLength){
        this.maxLength = maxLength;
        return this;
    }

    public SecurityKeypadRequestParamBuilder setMaxLengthErrorMessage(String message){
        this.maxLengthErrorMessage = message;
        return this;
    }

    public SecurityKeypadRequestParamBuilder disableKeyPadEffect(boolean shouldDisableKeypadEffect){
        this.shouldDisableKeypadEffect = shouldDisableKeypadEffect;
        return this;
    }

    /**
     * Returns the keypad type, which is 5 unless setKeypadType was called, for use by
     * SecurityKeyboardManager.showKeyboard.
     */
    public int getDefaultKeyboardType(){
        return keyPadType;
    }

    private void seedDefaultValues() {
        line3Padding = 0;
        // 0 + 40 gives 40, which build passes as mTK_SetEditCharReduceRate.
        reduceRate = 0  + 40;
        useAtmMode = false;
        isUseAutoFocusing = false;
        secureKey = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        textType = 4;
        // Default limit of 30 characters, sent as mTK_maxLength unless setMaxLength changes it.
        maxLength = 30;
        keyPadType = 5;
        shouldDisableKeypadEffect = true;
        shouldShowCursor = true;
        shouldShowAnim = true;
    }

    /**
     * Package-private, so only same-package code such as SecurityKeyboardManager builds the
     * Intent; each call makes a fresh Intent from the current field values.
     */
    Intent build(){
        Intent i = new Intent(context, TransKeyActivity.class);

        i.putExtra("mTK_keypadType", keyPadType);
        i.putExtra("mTK_inputType", textType);
        // The label, the hint and the max-length message stay null in the Intent unless their
        // setters were called.
        i.putExtra("mTK_label", label);//label string
        i.putExtra("mTK_disableSpace", false);  // Space 입력 유무   true 비사용 , false 사용
        i.putExtra("mTK_maxLength", maxLength); // <EditBox>.MaxLength 지정
        i.putExtra("mTK_maxLengthMessage", maxLengthErrorMessage); //최대 길이 < 초과 시 경고 메시지 정의
        i.putExtra("mTK_toastMinAlert", false);
        i.putExtra("mTK_toastMaxAlert", false); //최대길이 초과 경고 메시지   true  사용,   false   비사용
        i.putExtra("mTK_cryptType", 0);
        i.putExtra("mTK_setHint", hint);//hint stirng
        i.putExtra("mTK_setHintTextSize", 0);
        i.putExtra("mTK_showCursor", shouldShowCursor);
        i.putExtra("mTK_SetEditCharReduceRate", reduceRate);
        i.putExtra("mTK_disableSymbol", false);
        i.putExtra("mTK_disableSymbolMessage", "\uc2ec\ubcfc\ud0a4\ub294 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
        i.putExtra("mTK_UseTalkBack", true); //TalkBackEnable
        i.putExtra("mTK_SupportSpeakPassword", true);
        i.putExtra("mTK_Prevent_Capture", false); //화면 캡쳐 방지
        i.putExtra("mTK_Hide_Timer_Delay", 6);
        i.putExtra("mTK_Use_Keypad_Animation", shouldShowAnim);
        i.putExtra("mTK_Use_ATM_Mode", useAtmMode);
        i.putExtra("mTK_SameKeyEncrypt", false);
        i.putExtra("mTK_NumpadUseCancelBtn", true);
        // The minimum-length message is read from app resources on each build, so the Context must
        // be able to resolve R.string.password_length_error.
        i.putExtra("mTK_minLengthMessage", context.getString(R.string.password_length_error));
        i.putExtra("mTK_minLength", 0); //최소길이 정의
        i.putExtra("mTK_alertdialog_title", "mTranskey alert");
        // 8 * 0.055 gives 0.44, cast to float so the extra is stored as a float rather than a
        // double.
        i.putExtra("mTK_number_button_margin", (float) (8 * 0.055));
        i.putExtra("mTK_use_auto_focusing", isUseAutoFocusing);
        i.putExtra("mTK_UseShiftOption", true);
        // Names the license file the keypad library looks up; renaming that file requires changing
        // this string.
        i.putExtra("mTK_license_file_name", "license_mtranskey");
        i.putExtra("mTK_Language", 1);
        i.putExtra("mTK_PlayResButtonSound", true);
        i.putExtra("mTK_qwerty_height", (float) 1.0);
        i.putExtra("mTK_qwerty_button_margin", (float) 1.0);

        i.putExtra("mTK_DisableButtonEffect", shouldDisableKeypadEffect);

        return i;
    }
}
