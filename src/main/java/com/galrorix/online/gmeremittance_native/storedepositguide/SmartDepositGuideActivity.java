/*
 * Hosts a guide shown as a stack of fragments inside one container. onCreate places the store
 * selection screen as the base fragment, and picking a store there calls showScreenFromCode, which
 * pushes the matching guide screen on top. The base screen is added without a back-stack entry,
 * while each guide screen gets one, so the back icon or back key pops a guide and returns to the
 * selection list. Views are bound through ButterKnife before any fragment work or title update.
 */
package com.galrorix.online.gmeremittance_native.storedepositguide;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.storedepositguide.screens.CUStoreGuideFragment;
import com.galrorix.online.gmeremittance_native.storedepositguide.screens.ConvenienceStoreSelection;
import com.galrorix.online.gmeremittance_native.storedepositguide.screens.EmartStoreGuideFragment;
import com.galrorix.online.gmeremittance_native.storedepositguide.screens.GS25StoreGuideFragment;
import com.galrorix.online.gmeremittance_native.storedepositguide.screens.SevenElevenStoreGuideFragment;

public class SmartDepositGuideActivity extends BaseActivity {


    @BindView(R.id.titleTxt)
    TextView titleTxt;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    /**
     * Static entry point that needs only a running activity to launch this screen; it passes no
     * extras.
     */
    public static void showGuide(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, SmartDepositGuideActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_easy_remit);
        ButterKnife.bind(this);
        // Only runs on first creation: after recreation the fragment manager restores the existing
        // fragments, and adding again would stack a second selection screen under the restored
        // one.
        if (savedInstanceState == null) {
            setInitialScreen(new ConvenienceStoreSelection(), false);
        }
        // Runs on every creation, restored or not.
        updateTitle();
    }

    private void updateTitle() {
        titleTxt.setText(getString(R.string.quick_guide));
    }


    @OnClick(R.id.backIconImg)
    public void onBackIconTapped() {
        onBackPressed();
    }

    /**
     * Pushes a fragment over the current one and records it on the back stack under its class
     * simple name, so back pops it. The tag is the fragment's toString, and the method always
     * returns true.
     */
    public boolean addScreen(Fragment fragment, boolean shouldAnimate) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (shouldAnimate) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_right, R.anim.exit_to_left);
        }
        // add rather than replace, so the screen below stays in the container underneath the new
        // one.
        fragmentTransaction.add(R.id.fragmentContainer, fragment, "" + fragment.toString());
        fragmentTransaction.addToBackStack("" + fragment.getClass().getSimpleName());
        fragmentTransaction.commit();
        return true;
    }

    /**
     * Same as addScreen but without addToBackStack, so this fragment is the bottom of the stack
     * and back leaves the activity instead of popping it.
     */
    public boolean setInitialScreen(Fragment fragment, boolean shouldAnimate) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (shouldAnimate) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_right, R.anim.exit_to_left);
        }
        fragmentTransaction.add(R.id.fragmentContainer, fragment, "" + fragment.toString());
        fragmentTransaction.commit();
        return true;
    }

    /**
     * Maps a code to its guide screen ignoring case, e.g. "GS25" matches "gs25". A null or unknown
     * code matches no branch and nothing is pushed. The codes are the ones
     * ConvenienceStoreSelection puts in its list.
     */
    public void showScreenFromCode(String code) {
        if ("cu".equalsIgnoreCase(code)) {
            addScreen(new CUStoreGuideFragment(), false);
        } else if ("gs25".equalsIgnoreCase(code)) {
            addScreen(new GS25StoreGuideFragment(), false);
        } else if ("7eleven".equalsIgnoreCase(code)) {
            addScreen(new SevenElevenStoreGuideFragment(), false);
        } else if ("emart".equalsIgnoreCase(code)) {
            addScreen(new EmartStoreGuideFragment(), false);
        }
    }
}
