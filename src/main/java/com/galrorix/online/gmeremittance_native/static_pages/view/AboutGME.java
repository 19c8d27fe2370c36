/*
 * Shows an about screen with a version label, a back button, an update button and two social
 * links, and logs an open event to both Firebase and Facebook analytics. Clicks arrive in onClick.
 * The update button opens the app's store listing, preferring the Play Store app and falling back
 * to a browser. The social icons go through the presenter, which calls handleMediaTypeClicked back
 * on this activity. The Facebook target depends on a stored code read in getFacebookUri and on
 * whether the Facebook app is installed.
 */
package com.galrorix.online.gmeremittance_native.static_pages.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.static_pages.StaticPagesContract;
import com.galrorix.online.gmeremittance_native.static_pages.presenter.StaticPagesPresenter;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.facebook.FaceBookPixelUtil;
import com.galrorix.online.gmeremittance_native.util.firebase.FirebaseAnalyticsUtil;
import com.galrorix.online.gmeremittance_native.utils.Utils;

public class AboutGME extends AppCompatActivity implements StaticPagesContract.IAGView {

    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.btn_check_update)
    TextView btn_check_update;
    @BindView(R.id.txt_app_version)
    TextView txt_app_version;

    private StaticPagesPresenter presenter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_gme);
        // init must follow setContentView so that ButterKnife can find the views in the inflated
        // layout.
        init();
        FirebaseAnalyticsUtil.getInstance().logEvent(AnalyticsEnum.ABOUT_GME.getItemName());
        FaceBookPixelUtil.INSTANCE.logEvent(AnalyticsEnum.ABOUT_GME.getItemName());
    }

    private void init() {
        ButterKnife.bind(this);
        // The version label is fixed text rather than read from package info.
        txt_app_version.setText("4.8.0" + " (81)");
        // The presenter holds this activity, so link clicks come back to handleMediaTypeClicked.
        presenter = new StaticPagesPresenter(this);
    }

      /**
       * Opens this app's store listing. Among activities that accept the market URI, it looks for
       * one from the Play Store package and targets it directly; if none is found, it opens the
       * same listing as a web URL. It takes a Context rather than using this activity.
       */
      public static void openAppRating(Context context) {
        boolean marketFound = false;
        // find all applications able to handle our rateIntent
        final String appPackageName = context.getPackageName();
        final Intent otherApps = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appPackageName));
        // Flags of 0 apply no match filtering; an empty list goes straight to the web fallback.
        final List<ResolveInfo> otherAppsList = context.getPackageManager().queryIntentActivities(otherApps, 0);
        for (ResolveInfo otherApp: otherAppsList) {
            // look for Google Play application
            if (otherApp.activityInfo.applicationInfo.packageName. equals("com.android.vending")) {

                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // make sure it does NOT open in the stack of your activity
                otherApps.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // task reparenting if needed
                otherApps.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // if the Google Play was already open in a search result
                //  this make sure it still go to the app page you requested
                otherApps.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // this make sure only the Google Play app is allowed to
                // intercept the intent
                otherApps.setComponent(componentName);
                context.startActivity(otherApps);
                // The break stops at the first matching entry, so the listing is launched only
                // once.
                marketFound = true;
                break;
            }
        }
        // if GP not present on device, open web browser
        if (!marketFound) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            context.startActivity(webIntent);
        }
    }

    /**
     * Back closes the screen, and the two social icons pass fixed keys that handleMediaTypeClicked
     * switches on.
     */
    @OnClick({ R.id.iv_back, R.id.btn_check_update , R.id.iv_linkedin , R.id.iv_fb})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_check_update:
                openAppRating(this);
                break;
            case R.id.iv_fb:
                presenter.onLinkClicked("facebook");
                break;
            case R.id.iv_linkedin:
                presenter.onLinkClicked("linkedin");
                break;
        }
    }

    @Override
    public void handleMediaTypeClicked(String mediaType) {
        String fbUri = getFacebookUri();
        Intent intentnew = null;
        switch (mediaType) {
            case "facebook":
                // With the Facebook app installed, the page opens through its fb scheme wrapped
                // around the web URL; without it, the plain web URL goes to a browser.
                String facebookUserUrl = "fb://facewebmodal/f?href=" + fbUri;
                if(!Utils.isAppInstalled("com.facebook.katana", this.getPackageManager())) {
                    facebookUserUrl = fbUri;
                }
                intentnew = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUserUrl));
                break;
            case "linkedin":
                intentnew = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/company/examplecompany/"));
                break;
        }
        startActivity(intentnew);
    }


    /**
     * Picks a page URL from the stored code, which defaults to NP when absent. Matching is
     * case-insensitive through toUpperCase, and any unlisted code returns the same URL as NP; for
     * example, a stored value of th becomes TH and returns the TH page.
     */
    public String getFacebookUri(){
        String countryCode = GmeApplication.getStorage().getString("USER_COOUNTRY_CODE_V2", "NP");
        Log.d("CurrentUserNativeCode", countryCode);
        switch (countryCode.toUpperCase()){
            case "NP":
                return "https://www.facebook.com/examplecompanynepal/?ref=br_rs";
            case "TH":
                return "https://www.facebook.com/examplecompanythailand/?ref=br_rs";
            case "LK":
                return "https://www.facebook.com/examplecompanysrilanka/?ref=br_rs";
            case "MN":
                return "https://www.facebook.com/examplecompanymongolia/?ref=br_rs";
            case "MM":
                return "https://www.facebook.com/examplecompanymyanmar/?ref=br_rs";
            case "ID":
                return "https://www.facebook.com/examplecompanyindonesia/?ref=br_rs";
            case "BD":
                return "https://www.facebook.com/examplecompanybangladesh/?ref=br_rs";
            case "UZ":
                return "https://www.facebook.com/examplecompanyuzbekistan/?ref=br_rs";
            case "VN":
                return "https://www.facebook.com/examplecompanyvietnam/?ref=br_rs";
            case "KH":
                return "https://www.facebook.com/examplecompanycambodia/?ref=br_rs";
            case "PH":
                return "https://www.facebook.com/examplecompanyphilippines/?ref=br_rs";
            case "IN":
                return"https://www.facebook.com/examplecompanyindia/?ref=br_rs";
            case "PK":
                return "https://www.facebook.com/examplecompanypakistan/?ref=br_rs";
            default:
                return "https://www.facebook.com/examplecompanynepal/?ref=br_rs";
        }
    }
}
