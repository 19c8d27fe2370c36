/*
 * Wires a TransKeyCtrl secure keypad to the app's widgets through a fluent setup. The expected
 * order is: construct, then bindWithSecurityWidgetView, setBallonView, setKeyboardContainer,
 * setRequestParams and optionally setActionListener, then build, which turns the request params
 * into an Intent and hands it with the widgets to controller.init. After build, showKeyboard,
 * hideKeyboard, clearText and isKeyboardVisible delegate to the controller, and showKeyboard reads
 * the keypad type from the same request params.
 */
package com.galrorix.online.gmeremittance_native.security.securitykeypad;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quarira.transkey.ITransKeyActionListener;
import com.quarira.transkey.ITransKeyActionListenerEx;
import com.quarira.transkey.ITransKeyCallbackListener;
import com.quarira.transkey.TransKeyCtrl;

public class SecurityKeyboardManager {

    private EditText editTextView;
    private RelativeLayout ballonView;
    /**
     * Package-private, so same-package code can reach the controller directly.
     */
    TransKeyCtrl controller;
    private LinearLayout keyLayout;
    private HorizontalScrollView horizontallScroller;
    private ImageButton clearButton;
    private boolean shouldRearrangeKeypad;
    private SecurityKeyboardActionListenerFacade keyChangeListener;
    private FrameLayout keyboardLayoutContainer;
    private SecurityKeypadRequestParamBuilder requestParams;

    /**
     * Any exception from creating TransKeyCtrl propagates to the caller, so the manager is never
     * half-built.
     */
    public SecurityKeyboardManager(Context context) throws Exception{
            controller = new TransKeyCtrl(context);

            seedDefaulValues();
    }

    private void seedDefaulValues() {
        shouldRearrangeKeypad = true;
    }

    /**
     * Copies the four widgets from the binder once, so replacing views in the binder later has no
     * effect unless this is called again.
     */
    public SecurityKeyboardManager bindWithSecurityWidgetView(SecurityKeyboardWidgetBinder view){
        if(view == null){
            throw new IllegalArgumentException("Binding view must implement " +
                    SecurityKeyboardWidgetBinder.class.getSimpleName());
        }

        try {
            this.editTextView = view.getSecurityKeyboardEditText();
            this.keyLayout = view.getKeyLayout();
            this.horizontallScroller = view.getScroller();
            this.clearButton = view.getClearButtonImageView();
        }catch (NullPointerException nullPointerException){
            throw  new IllegalArgumentException(view.getClass().getSimpleName() +
                    " method must not return null values");
        }
        return this;
    }


    /**
     * build and showKeyboard both read these params without a null check, so this must be called
     * before either of them.
     */
    public SecurityKeyboardManager setRequestParams(SecurityKeypadRequestParamBuilder params){
        this.requestParams = params;
        return  this;
    }

    public SecurityKeyboardManager shouldRearrangeKeypad(boolean shouldRearrangeKeypad){
        this.shouldRearrangeKeypad =shouldRearrangeKeypad;
        return this;
    }

    public SecurityKeyboardManager setActionListener(SecurityKeyboardActionListenerFacade actionListener){
        keyChangeListener = actionListener;
        return this;
    }

    /**
     * Rejects null immediately, because the view is passed straight into controller.init during
     * build.
     */
    public SecurityKeyboardManager setBallonView(RelativeLayout transKeyView){
        if(transKeyView == null){
            throw  new IllegalArgumentException("View cannot be null ");
        }
        this.ballonView = transKeyView;
        return this;
    }

    public SecurityKeyboardManager setKeyboardContainer(FrameLayout view){
        if(view == null){
            throw  new IllegalArgumentException("View cannot be null ");
        }
        this.keyboardLayoutContainer = view;
        return this;
    }

    /**
     * Must come after the binding and setter calls, since init receives whatever fields are set at
     * that moment; fields that were never set reach init as null.
     */
    public void build(){
       Intent request = requestParams.build();
        controller.init(request,this.keyboardLayoutContainer, this.editTextView, this.horizontallScroller, this.keyLayout,
                 this.clearButton, this.ballonView);

        // One facade object is registered for all three listener roles because it extends all
        // three TransKey listener interfaces; with no listener set, no callbacks are registered.
        if(keyChangeListener != null){
            controller.setTransKeyListener(this.keyChangeListener);
            controller.setTransKeyListenerEx(this.keyChangeListener);
            controller.setTransKeyListenerCallback(this.keyChangeListener);
        }
    }

    /**
     * Clears the text the is in the editText Field as well as decrypt data
     */
    public void clearText(){
        // Delegates to the controller, which clears both the visible field and the encrypted input
        // it holds.
        controller.clearAllData();
    }

    /**
     * The null guards here and in hideKeyboard and showKeyboard only matter if controller is
     * cleared externally, because the constructor always assigns it.
     */
    public boolean isKeyboardVisible() {
        if(controller != null){
          return  controller.isShown();
        }
        return false;
    }
    /**
     * Hides the keyboard if is currently in display
     */
    public void hideKeyboard() {
        if(controller == null){
            return;
        }
        controller.cancel();
    }

    public EditText getEditTextView(){
        return this.editTextView;
    }

    public void showKeyboard() {
        if(controller != null){
            // Opens the keypad layout selected by setKeypadType on the request params, which is 5
            // unless changed.
            controller.showKeypad(requestParams.getDefaultKeyboardType());
        }
    }

    /**
     * Empty interface that merges the three TransKey listener types so a single implementation can
     * be passed to setActionListener.
     */
    public interface SecurityKeyboardActionListenerFacade extends ITransKeyActionListener,ITransKeyActionListenerEx,ITransKeyCallbackListener{

    }

    /**
     * Supplies the four widgets that bindWithSecurityWidgetView reads; implementations must return
     * non-null views.
     */
    public interface SecurityKeyboardWidgetBinder{
        EditText getSecurityKeyboardEditText();
        LinearLayout getKeyLayout();
        HorizontalScrollView getScroller();
        ImageButton getClearButtonImageView();
    }
}
