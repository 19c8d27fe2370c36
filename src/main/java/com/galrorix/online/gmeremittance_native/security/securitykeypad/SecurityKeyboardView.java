/*
 * Compound view that inflates the secure-keyboard field, its scroll area, its key strip and a
 * clear button, and exposes them to SecurityKeyboardManager through the widget binder interface.
 * The host forwards touch events to checkIfTouchIntersectKeypadLayout, and a gesture detector
 * decides from each single tap whether the field gained focus, the clear button was hit, the
 * keypad itself was touched or focus was lost. The verdict goes to an optional
 * SecurityKeyboardFocusStateListener. The keypad hit test needs setKeyboardContainerView to have
 * been called first.
 */
package com.galrorix.online.gmeremittance_native.security.securitykeypad;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.GestureDetectorCompat;

import com.galrorix.online.gmeremittance_native.R;

public class SecurityKeyboardView extends RelativeLayout implements SecurityKeyboardManager.SecurityKeyboardWidgetBinder {

   private GestureDetectorCompat gestureDetector;
   private RelativeLayout keyboardBallonView;
   /**
    * Holds the view the keypad is drawn into; its first child is treated as the visible keypad
    * when testing taps.
    */
   private FrameLayout keyboardContainerView;
   /**
    * Optional; when null, taps are still classified but nobody is notified.
    */
   private SecurityKeyboardFocusStateListener focusListener;

    EditText securityKeyboard;
    HorizontalScrollView horizontalScrollView;
    LinearLayout keyLayout;
    ImageButton clearImageButton;

    public SecurityKeyboardView(Context context) {
        super(context);
        init(context,null);
    }

    public SecurityKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SecurityKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Must be set before a tap lands outside both the field and the clear button, or
     * checkIfUserIsTyping throws.
     */
    public void setKeyboardContainerView(FrameLayout keyboardContainerView) {
        this.keyboardContainerView = keyboardContainerView;
    }

    public void setKeyboardBallonView(RelativeLayout keyboardBallonView) {
        this.keyboardBallonView = keyboardBallonView;
    }

    private SecurityKeyboardManagerGestureDetector myViewGestureDetector;
    /**
     * Reads attributes 0 (centered) and 1 (start padding) from the styleable, then inflates the
     * layout into this view and looks up the child widgets.
     */
    private void init(Context context, AttributeSet attrs){
        boolean centered = false;
        int paddingStart = 0;
        if(attrs != null){
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.SecurityKeyboardView);
            centered = typedArray.getBoolean(0, false);
            // The default padding is 10 only when attributes exist; a view built in code with no
            // attrs keeps 0 and gets no extra padding.
            paddingStart = typedArray.getInteger(1, 10);
            typedArray.recycle();
        }

        View view = View.inflate(context, R.layout.security_keyboard_view,this);
         securityKeyboard = view.findViewById(R.id.securityKeyboardEditText);
         horizontalScrollView = view.findViewById(R.id.securityKeyboardScrollView);
        keyLayout = view.findViewById(R.id.keyLayout);
        if(centered){
            keyLayout.setGravity(Gravity.CENTER);
            securityKeyboard.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
        if(paddingStart != 0){
            //multiply by density to increase padding size
            int padding = (int) (paddingStart * context.getResources().getDisplayMetrics().density);
            keyLayout.setPadding(padding,0,0,0);
        }
        clearImageButton = view.findViewById(R.id.securityKeyboardClearAllImageView);
        myViewGestureDetector = new SecurityKeyboardManagerGestureDetector();
        // The detector wraps the inner listener so that onTouchEvent results come from
        // onSingleTapUp below.
        gestureDetector = new GestureDetectorCompat(context,myViewGestureDetector);

    }
    @Override
    public EditText getSecurityKeyboardEditText() {
        return securityKeyboard;
    }

    @Override
    public HorizontalScrollView getScroller() {
        return horizontalScrollView;
    }

    @Override
    public LinearLayout getKeyLayout() {
        return keyLayout;
    }

    @Override
    public ImageButton getClearButtonImageView() {
        return clearImageButton;
    }


    public void setSecurityKeyboardFocusStateListener(SecurityKeyboardFocusStateListener focusListener) {
        this.focusListener = focusListener;
    }



    /**
     * Classifies a single tap in a fixed order: inside the field area, then the clear button, then
     * the keypad, and only otherwise lost focus.
     */
    class SecurityKeyboardManagerGestureDetector extends  GestureDetector.SimpleOnGestureListener{
         @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Only ACTION_UP taps are classified; anything else falls through to the default
            // handler.
            if(event.getAction() == MotionEvent.ACTION_UP){
                boolean insersectsHorizontalBounds = checkIfIntersectsBounds(event.getX(), event.getY());
                if(focusListener != null){
                    if(insersectsHorizontalBounds) {
                        focusListener.onSecurityViewRecievedFocus();
                    }else if(checkIfClearButtonIsPressed(event.getX(), event.getY())){
                        // A clear-button tap sends no focus callback, so the clear action leaves
                        // focus as it was.
                        return super.onSingleTapUp(event);
                    }else if(checkIfUserIsTyping(event.getX(), event.getY())){
                    }
                    else {
                        // Reached only when the tap hits neither the field, the clear button nor
                        // the keypad.
                        focusListener.onSecurityViewLostFocus();
                    }
                }
                // True only for taps inside the field area, whether or not a focus listener is
                // set.
                return insersectsHorizontalBounds;
            }
            return super.onSingleTapUp(event);
        }

    }

    /**
     * Host activities call this from their touch dispatch; the return value is whatever the
     * detector reports for the event.
     */
    public boolean checkIfTouchIntersectKeypadLayout(MotionEvent event) {
         return gestureDetector.onTouchEvent(event);
    }

    /**
     * Builds a screen-coordinate rectangle over this view minus the clear button's width at the
     * right edge and tests the event's x and y against it.
     */
    private boolean checkIfIntersectsBounds(float x, float y) {

        int[] viewLocation = new int[2];
        getLocationOnScreen(viewLocation);
        int clearAllImageButtonWidth =  clearImageButton.getWidth();
        // E.g. a view at (0,100) measuring 300x50 with a 40-wide clear button gives
        // Rect(0,100,260,150), so a tap at x=270 does not count.
        Rect rect = new Rect(viewLocation[0],viewLocation[1],viewLocation[0] + getMeasuredWidth() - clearAllImageButtonWidth,
                viewLocation[1] + getMeasuredHeight());
        return  rect.contains((int)x,(int)y);
     }

    private boolean checkIfClearButtonIsPressed(float x, float y) {

       int[] viewLocation = new int[2];
       clearImageButton.getLocationOnScreen(viewLocation);
       // Uses the button's own on-screen position and measured size, so this test is separate from
       // the narrowed field rectangle.
       Rect rect = new Rect(viewLocation[0],viewLocation[1], viewLocation[0] + clearImageButton.getMeasuredWidth(),
               viewLocation[1] + clearImageButton.getMeasuredHeight());
       return  rect.contains((int)x,(int)y);
    }

    /**
     * Treats a tap inside the container's first child, the displayed keypad, as typing, so no
     * focus change is reported.
     */
    private boolean checkIfUserIsTyping(float x, float y) {
         int xCoord = (int) x;
         int yCoord = (int) y;

        int[] viewLocation = new int[2];
        if(keyboardContainerView == null){
            throw new IllegalArgumentException("Its seems you forgot to set keyboard container view");
        }

        // With no child, the keypad is not shown, so the tap cannot be typing.
        if(keyboardContainerView.getChildAt(0) ==null){
            return false;
        }
        keyboardContainerView.getChildAt(0).getLocationOnScreen(viewLocation);

        Rect viewRect = new Rect(viewLocation[0],viewLocation[1],
                viewLocation[0] + keyboardContainerView.getChildAt(0).getMeasuredWidth(),
                viewLocation[1] + keyboardContainerView.getChildAt(0).getMeasuredHeight());

        return viewRect.contains(xCoord, yCoord);
    }


    public void onDestory(){
    }

    /**
     * Implemented by hosts that need to react when the secure field gains or loses focus according
     * to the tap tests above.
     */
    public interface SecurityKeyboardFocusStateListener {
         public void onSecurityViewRecievedFocus();
         public void onSecurityViewLostFocus();
    }

    /**
     * Mirrors the onTextChanged and afterTextChanged callbacks of Android's TextWatcher.
     */
    public interface TextInputListener{
         public void onTextChanged(CharSequence s, int start, int before, int count);
         public void afterTextChanged(Editable s);
    }
}
