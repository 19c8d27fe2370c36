/*
 * Base call-screen layout, a RelativeLayout whose constructor turns dp sizes into pixels and
 * creates every child view. load() then places the children with layoutViews and adds them with
 * initViews. Subclasses override both methods, call the SCView version first and position their
 * own views relative to the ones placed here. Buttons report clicks through sendOnClick to the
 * single OnClick listener as action strings. The public setters restyle the texts or load the logo
 * from a URL, an asset or a drawable resource.
 */
package io.torberen.torberen_android_framework.View;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.io.InputStream;

import io.torberen.torberen_android_framework.DEFINE;
import io.torberen.torberen_android_framework.R;
import io.torberen.torberen_android_framework.Utils.DownloadImageTask;

public class SCView extends RelativeLayout {

    public static final String HANGUP = "hangup";
    public static final String BACK = "back";
    /**
     * Opaque dark grey, applied in the constructor. accentColor colours the title and the display
     * name.
     */
    int backgroundColor = Color.argb(255, 51, 51, 51);
    int accentColor = Color.argb(255, 30, 215, 95);

    /**
     * viewWidth and viewHeight are the pixel size that every layout position is computed from. The
     * sizes below are pixel values the constructor derives from density.
     */
    int viewWidth;
    int viewHeight;
    float density;
    int largeSize;
    int smallSize;
    int margin;
    int padding;
    int backButtonSize;

    Button hangupButton;
    TextView logoText;
    Button backButton;
    TextView titleText;
    TextView stateText = null;
    ImageView logoImage = null;
    TextView displayNameText = null;

    /**
     * Null until setClickListener is called, so clicks made before then are only logged.
     */
    private OnClick clickListener = null;

    /**
     * Clears only the two buttons owned here, so subclass buttons keep their listeners.
     */
    public void onDestroy() {
        hangupButton.setOnClickListener(null);
        backButton.setOnClickListener(null);
    }

    public void setBackgroundColor(int color) {
        // Zero is ignored, so a fully transparent colour cannot be set this way.
        if (color != 0) super.setBackgroundColor(color);
    }

    private void onBackClick(View view) {
        this.sendOnClick(SCView.BACK);
    }

    private void onHangupClick(View view) {
        this.sendOnClick(SCView.HANGUP);
    }

    private void setupBackButton() {
        backButton.setBackgroundResource(R.drawable.return_button_background);
        backButton.setOnClickListener((view) -> {
            onBackClick(view);
        });
    }

    private void setupStateText() {
        stateText.setGravity(Gravity.CENTER);
        stateText.setSingleLine(true);
        stateText.setTextColor(Color.WHITE);
        stateText.setText(DEFINE.connectStateText);
    }

    private void setupDisplayName() {
        displayNameText.setGravity(Gravity.CENTER);
        displayNameText.setSingleLine(false);
        displayNameText.setText("Torberen");
        // Autosizes between 20 and 30 sp in steps of 2; the last argument is the sp unit.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(displayNameText, 20, 30, 2, 2);
        displayNameText.setTextColor(accentColor);
        displayNameText.setTextSize(20);
    }

    private void setupHangupButton() {
        hangupButton.setBackgroundResource(R.drawable.phonebuttonend);
        hangupButton.setOnClickListener((view) -> {
            onHangupClick(view);
        });
    }

    private void setupLogoText() {
        logoText.setText("TorbeRen©");
        logoText.setGravity(Gravity.CENTER);
        logoText.setSingleLine(true);
        logoText.setTextColor(Color.WHITE);
    }

    private void setupLogoImage() {
        logoImage.setImageResource(R.drawable.icon);

    }

    private void setupTitleText() {
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setTextSize(22);
        titleText.setText("Torberen");
        titleText.setTextColor(accentColor);
    }

    /**
     * Children are created here but are not placed or added until load().
     */
    public SCView(Context context, int viewWidth, int viewHeight) {
        super(context);
        this.setBackgroundColor(backgroundColor);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.density = Utils.getdensity(context);
        this.largeSize = Utils.dpToPx(75, density);
        this.smallSize = Utils.dpToPx(30, density);
        this.margin = Utils.dpToPx(5, density);
        this.padding = Utils.dpToPx(25, density);
        this.backButtonSize = Utils.dpToPx(60, density);
        logoImage = new ImageView(context);
        hangupButton = new Button(context);
        logoText = new TextView(context);
        backButton = new Button(context);
        titleText = new TextView(context);
        stateText = new TextView(context);
        displayNameText = new TextView(context);
    }

    /**
     * Children are added in this order, which is also their drawing order, so later views draw
     * over earlier ones.
     */
    void initViews() {
        setupHangupButton();
        addView(hangupButton);
        setupLogoText();
        addView(logoText);
        setupTitleText();
        addView(titleText);
        setupBackButton();
        addView(backButton);
        setupStateText();
        addView(stateText);
        setupLogoImage();
        addView(logoImage);
        setupDisplayName();
        addView(displayNameText);
    }

    /**
     * Uses fixed-size params without RelativeLayout rules. Every child therefore starts at the
     * top-left and is moved to its spot with setX and setY.
     */
    void placeView(View view, int width, int height, float xPos, float yPos) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        view.setLayoutParams(params);
        view.setX(xPos);
        view.setY(yPos);
    }

    void sendOnClick(String condition) {
        Log.d("sendOnClick", condition);
        if (clickListener != null)
            clickListener.onClick(condition);
    }

    /**
     * Each step reads the Y of a view placed before it, so the order matters. Take viewHeight
     * 1000, Utils.dpToPx(25) = 50, largeSize 150, margin 10, padding 50, backButtonSize 120 and
     * Utils.dpToPx(10) = 20. Then logoText sits at 950, hangupButton at 790, stateText at 740 and
     * logoImage at 140, 384 tall. displayNameText starts at 544 and is 196 tall.
     */
    void layoutViews() {
        placeView(logoText, RelativeLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(25, density), 0, viewHeight - Utils.dpToPx(25, density));
        placeView(hangupButton, largeSize, largeSize, (float) (viewWidth / 2.0 - largeSize / 2.0), logoText.getY() - largeSize - margin);
        // The title fills the width between a back-button slot on each side.
        placeView(titleText, viewWidth - backButtonSize * 2, backButtonSize, backButtonSize, margin);
        placeView(backButton, backButtonSize, backButtonSize, 0, margin);
        placeView(stateText, viewWidth, padding, 0, hangupButton.getY() - padding);
        placeView(logoImage, viewWidth - smallSize * 2, (int)((float)viewHeight / 2.6f), smallSize, backButtonSize + Utils.dpToPx(10, density));
        placeView(displayNameText, viewWidth - 2 * margin, (int)((stateText.getY()) - (logoImage.getY()+(int)((float)viewHeight / 2.6f) + 2 * margin)), margin, logoImage.getY()+(int)((float)viewHeight / 2.6f) + 2 * margin);
    }

    /**
     * Layout runs before the children are added, and addView keeps the params that placeView set.
     * Call load() only once, because adding a child that already has a parent throws
     * IllegalStateException.
     */
    public void load() {
        this.layoutViews();
        this.initViews();
    }

    public void hideBackButton () {
        removeView(backButton);
        // With the back button gone, the title spans the full width less a margin on each side.
        placeView(titleText, viewWidth - margin * 2, backButtonSize, margin, margin);
    }

    /**
     * The download is asynchronous. The logo changes later on the UI thread and stays as it is if
     * the request fails.
     */
    public void setLogoUrl(Activity activity, String url) {
        DownloadImageTask imageLoader = new DownloadImageTask(activity, logoImage);
        imageLoader.download_url(url);
    }

    public void setLogo(Activity activity, String path) {
        // path names a file in the app's assets. A null path is ignored, and any error leaves the
        // logo unchanged.
        if (path != null) {
            try {
                Log.d("setLogo", path);
                try (InputStream stream = activity.getAssets().open(path)) {
                    Drawable drawable = Drawable.createFromStream(stream, path);
                    logoImage.setImageDrawable(drawable);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void setLogoRessource(Activity activity, String ressourceName, String packageName) {
        try {
            // A null package means the caller's own application.
            if (packageName == null)
            {
                packageName = activity.getApplicationContext().getPackageName();
            }
            PackageManager manager = activity.getPackageManager();
            Resources resources = manager.getResourcesForApplication(packageName);
            // An unknown name gives id 0, so getDrawable throws and the catch leaves the logo
            // unchanged.
            int rId = resources.getIdentifier(ressourceName, "drawable", packageName);
            Drawable drawable = resources.getDrawable(rId);
            logoImage.setImageDrawable(drawable);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void setTextColor(int color) {
        // Zero is ignored here too, leaving every text colour as it was.
        if (color != 0) {
            stateText.setTextColor(color);
            titleText.setTextColor(color);
            logoText.setTextColor(color);
            displayNameText.setTextColor(color);
        }
    }

    public void setFont(Typeface typeface) {
        titleText.setTypeface(typeface);
        logoText.setTypeface(typeface);
        stateText.setTypeface(typeface);
        displayNameText.setTypeface(typeface);
    }

    public void setCallState(String state) {
        if (state == null) {
            return;
        }
        // Only these three states change the text; any other value leaves it as it is.
        switch (state) {
            case "STATE_CONNECTED" : {
                stateText.setText(DEFINE.Appel);
                break;
            }
            case "STATE_RECONNECT" : {
                stateText.setText(DEFINE.Reconnexion);
                break;
            }
            case "STATE_CREATED": {
                stateText.setText(DEFINE.connectStateText);
                break;
            }
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleText, 20, 30, 2, 2);
    }

    public void setDisplayNameText(String displayNameText) {
        this.displayNameText.setText(displayNameText);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.displayNameText, 20, 30, 2, 2);
    }

    public void setClickListener(OnClick onClick) {
        clickListener = onClick;
    }

    /**
     * Receives HANGUP, BACK or a subclass's action string.
     */
    public interface OnClick {
        void onClick(String action);
    }
}
