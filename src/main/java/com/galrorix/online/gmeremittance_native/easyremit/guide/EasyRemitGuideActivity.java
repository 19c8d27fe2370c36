/*
 * Hosts the EasyRemit ATM usage guide as a stack of fragments in one container. It opens on a
 * provider list, which reads the providers passed in through showGuide's intent. When a provider
 * is tapped, the list calls showScreenFromCode, which pushes that ATM's guide fragment onto the
 * back stack. A back stack listener keeps the header title in sync, showing one title on the list
 * and another whenever a guide is on top.
 */
package com.galrorix.online.gmeremittance_native.easyremit.guide;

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
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.ConvenienceStoreSelection;
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.HannetATMFragment;
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.HyosungATMFragment;
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.LotteATMFragment;
import com.galrorix.online.gmeremittance_native.easyremit.guide.screens.NiceATMFragment;
import com.galrorix.online.gmeremittance_native.easyremit.model.ERServiceProviderDTO;

import java.util.ArrayList;

public class EasyRemitGuideActivity extends BaseActivity {

    /**
     * Intent extra key under which showGuide stores the provider list and
     * ConvenienceStoreSelection reads it back.
     */
    public static final String CONVENIENCE_BUNDLE_KEY = "CONVENIENCE_BUNDLE_KEY";

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R.id.titleTxt)
    TextView titleTxt;

    /**
     * Entry point for other screens: starts this activity with the given providers as a parcelable
     * list extra.
     */
    public static void showGuide(AppCompatActivity activity, ArrayList<ERServiceProviderDTO> serviceProviderDTOS) {
        Intent intent = new Intent(activity, EasyRemitGuideActivity.class);
        intent.putParcelableArrayListExtra(CONVENIENCE_BUNDLE_KEY, serviceProviderDTOS);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_easy_remit);
        ButterKnife.bind(this);

        // After recreation the fragment manager restores its fragments itself, so adding the list
        // again would stack a second copy in the container.
        if (savedInstanceState == null)
            setInitialScreen(new ConvenienceStoreSelection(), false);


        // add backstack listener to refresh the title
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> updateTitle());
        // Called once directly because the listener fires only on later changes; after recreation
        // with a guide on top, this sets the withdraw title straight away.
        updateTitle();


    }

    private void updateTitle() {
        int backPressedIndex = getSupportFragmentManager().getBackStackEntryCount();
        // A back stack count of 0 means only the list, which is never put on the stack, is
        // showing; 1 or more means a guide screen is on top.
        if (backPressedIndex >= 1) {
            titleTxt.setText(getString(R.string.how_to_use_atm_withdraw));
        } else {
            titleTxt.setText(getString(R.string.how_to_use_atm));
        }
    }

    @OnClick(R.id.backLayout)
    public void onBackIconTapped() {
        // Routes the header back icon through onBackPressed, so it behaves like the device back
        // key and pops a guide if one is showing.
        onBackPressed();
    }

    /**
     * add new screen with flag option
     */
    public boolean addScreen(Fragment newScreen, boolean animate) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animate)
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
        // The fragment's toString() is its tag, and the simple class name names the back stack
        // entry, so the same guide pushed twice gets two entries.
        fragmentTransaction.add(R.id.fragmentContainer, newScreen, newScreen.toString());
        // Putting the guide on the back stack lets back remove it and bring the list underneath
        // back into view.
        fragmentTransaction.addToBackStack("" + newScreen.getClass().getSimpleName());
        fragmentTransaction.commit();
        return true;
    }

    /**
     * set initial screen
     */
    public boolean setInitialScreen(Fragment newScreen, boolean animate) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animate)
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
        // Unlike addScreen, this skips addToBackStack, so back with only this screen showing has
        // no fragment to pop.
        fragmentTransaction.add(R.id.fragmentContainer, newScreen, newScreen.toString());
        fragmentTransaction.commit();
        return true;
    }

    /**
     * currently calling this function when a service provider is tapped
     */
    public void showScreenFromCode(String code) {
        // Codes are matched without regard to case, and several codes share one guide: for example
        // "GS25" and "minishop" both open the Hyosung guide, and "emart" opens the Hannet guide. A
        // code that matches none of these adds nothing.
        if ("lotte".equalsIgnoreCase(code)) {
            addScreen(new LotteATMFragment(), false);
        } else if ("cu".equalsIgnoreCase(code) || "nice".equalsIgnoreCase(code)) {
            addScreen(new NiceATMFragment(), false);
        } else if ("hyosungtns".equalsIgnoreCase(code) || "gs25".equalsIgnoreCase(code) || "minishop".equalsIgnoreCase(code)) {
            addScreen(new HyosungATMFragment(), false);
        } else if ("hannet".equalsIgnoreCase(code) || ("emart".equalsIgnoreCase(code))) {
            addScreen(new HannetATMFragment(), false);
        }
    }

}
