/*
 * Shows an app update prompt whose message and forced flag come from intent extras. When the
 * update is forced, the not-now view is hidden, and back sends the task to the background and ends
 * the process. Otherwise back sets a flag on BaseActivity and finishes normally. The update button
 * opens the app's Google Play page, preferring the Play Store app when it can handle a market link
 * and falling back to the web page. Click listeners are attached in onStart and removed in onStop.
 */
package com.galrorix.online.gmeremittance_native.appupdate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.util.remotconfig.RemoteConfigUtil;

import java.util.List;

public class AppUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.btn_update)
    Button btnUpdate;

    @BindView(R.id.not_now_view)
    View notNowView;

    @BindView(R.id.gmeTextViewDetail)
    TextView updateMessageBody;

    /**
     * Stays false unless the extra sets it, so a missing extra gives the normal, skippable prompt.
     */
    private boolean isForcedUpdate = false;

    /**
     * Keys for the extras read in performDefaultAction.
     */
    public static final String APP_PLAY_STORE_BUILD_NUMBER = "bundleKeyPlayStoreBuildNumber";
    public static final String APP_UPDATE_IS_FORCE_UPDATE = "bundleKeyIsForceUpdate";
    public static final String APP_UPDATE_MESSAGE = "bundleKeyAppUpdateMessage";
    /**
     * Put into a result intent with the value true, not read from the incoming intent.
     */
    public static final String APP_UPDATE_NOT_NOW_TEMPORARY = "bundleKeyNotNowTemp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_update);
        ButterKnife.bind(this);
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void initialize() {
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Extras are applied on every creation, since the intent is kept across recreation.
        {
            try {
                String messageBody = getIntent().getStringExtra(APP_UPDATE_MESSAGE);
                String playstroreBuildNumber = getIntent().getStringExtra(APP_PLAY_STORE_BUILD_NUMBER);
                isForcedUpdate = getIntent().getBooleanExtra(APP_UPDATE_IS_FORCE_UPDATE, false);

                if (isForcedUpdate) {
                    // INVISIBLE removes the not-now view from sight and from touch but keeps its
                    // space in the layout.
                    notNowView.setVisibility(View.INVISIBLE);
                } else {
                    notNowView.setVisibility(View.VISIBLE);
                }

                // Without a non-empty message, the text view keeps the text from its layout.
                if (messageBody != null && messageBody.length() > 0) {
                  updateMessageBody.setText(messageBody);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The forced path leaves no screen behind: the task goes to the background and then the
        // process is killed. System.exit only runs if killProcess has not already ended the
        // process.
        if (!isForcedUpdate) {
            BaseActivity.isUpdateScreenFinished = true;
            super.onBackPressed();
        } else {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        btnUpdate.setOnClickListener(this);
        notNowView.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        btnUpdate.setOnClickListener(null);
        notNowView.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_update:
                gotoPlayStore();
                break;

            case R.id.not_now_view:
                // Passes true to RemoteConfigUtil before closing; only finish is called, so no
                // result is set.
                RemoteConfigUtil.INSTANCE.whetherToClickNotNow(true);
                finish();
                break;
        }
    }

    private void finishActivityWithDeferDecision() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(APP_UPDATE_NOT_NOW_TEMPORARY, true);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void gotoPlayStore() {
        final String appPackageName = getPackageName();
        boolean searchResultFound = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        PackageManager pm = getPackageManager();
        // Lists every activity that can open the market link. The loop picks the first one whose
        // package is com.android.vending and makes the intent explicit, so no chooser appears.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : activities) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName comp = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // These flags start the store in its own task and clear activities above the
                // target if it is already running.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);
                startActivity(intent);
                searchResultFound = true;
                break;
            }
        }
        // If no Play Store app handles the link, the same page is opened over https, typically in
        // a browser.
        if (!searchResultFound)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }
}
