package com.galrorix.online.gmeremittance_native.easyremit.view.remit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.easyremit.presenter.EasyRemitPresenterImpl;
import com.galrorix.online.gmeremittance_native.easyremit.view.EasyRemitActivity;

/**
 * Hosts the easy-remit screens and switches them when the presenter requests a screen.
 */
public class EasyRemitContainerFragment extends BaseFragment {

    public EasyRemitPresenterImpl viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_easy_remit_container, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Bound to the view lifecycle, so a recreated view receives the last requested screen
        // again and rebuilds its child screen.
        viewModel.getRequestedEasyRemitScreenLiveData().observe(getViewLifecycleOwner(),(screen)-> {
            setUpCurrentFragment(screen);
        });
    }

    private void init() {
        // Shares the activity-scoped presenter with the child screens and the confirmation sheet.
        viewModel = new ViewModelProvider(requireActivity()).get(EasyRemitPresenterImpl.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen re-checks the withdraw status.
        viewModel.checkWithdrawStatus();
    }

    private void setUpCurrentFragment(EasyRemitActivity.EasyRemitScreens requestedScreen) {
        // Screens not listed here are ignored.
        switch (requestedScreen) {
            case EASY_REMIT_PROMPT:
                // Skips the replace when a prompt screen is already present, so repeated prompt
                // requests keep the existing instance.
                if (!checkIfCurrentFragmentIsInstanceOfPromptFragment()) {
                    replaceScreen(new EasyRemitPromptFragment(), false);
                }
                break;
            case EASY_REMIT_OTP_CONFIRM:
                showConfirmationDialog();
                break;
            case EASY_REMIT_WITHDRAW_REVIEW:
                replaceScreen(new EasyRemitWithdrawReviewFragment(), false);
                break;
            case EASY_REMIT_WITHDRAW_REVIEW_AUTH_CANCELLED:
                // Added on top of the current screen instead of replacing it, so the review screen
                // stays underneath.
                addScreen(new EasyRemitWithdrawReviewAuthCancelledFragment(), false);
        }
    }

    private boolean checkIfCurrentFragmentIsInstanceOfPromptFragment() {
        // Relies on the tag being the class simple name, which is how addScreen and replaceScreen
        // tag every child.
        Fragment promptFragment = getChildFragmentManager().findFragmentByTag(EasyRemitPromptFragment.class.getSimpleName());
        return promptFragment != null;
    }




    private void showConfirmationDialog() {
        // A sheet restored after recreation has lost its listener: the new one takes its place.
        Fragment restoredSheet = getActivity().getSupportFragmentManager().findFragmentByTag(ConfirmERWithdrawBottomSheetDialog.class.getSimpleName());
        if (restoredSheet != null) {
            ((ConfirmERWithdrawBottomSheetDialog) restoredSheet).dismiss();
        }
        ConfirmERWithdrawBottomSheetDialog confirmerWithdrawBottomSheetDialog =  ConfirmERWithdrawBottomSheetDialog.showConfirmationView(()->{
            viewModel.onOTPConfirmed();
        });
        // Shown through the activity's fragment manager instead of the child manager.
        confirmerWithdrawBottomSheetDialog.show(getActivity().getSupportFragmentManager(),ConfirmERWithdrawBottomSheetDialog.class.getSimpleName());
    }

    /**
     * this is used to load any screen on top of the current screen in the container
     *
     * @param fragment will be added to the container on top of the current screen
     * @param animated will animate the fragment while adding if true
     * @return true for successfully added new screen
     */
    public boolean addScreen(Fragment fragment, boolean animated) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (animated) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
            }
            // Tagged with the class simple name so it can be found again with findFragmentByTag.
            transaction.add(R.id.easyRemitFragmentContainer, fragment, fragment.getClass().getSimpleName());
            // Committed without adding to the back stack, so back does not remove this screen on
            // its own.
            transaction.commit();
            return true;
        }
        return false;
    }

    /**
     * this is used to replace the top screen with new fragment
     *
     * @param fragment     will be added on the same location of previously added fragment
     * @param animateWhile will animate the fragment while adding if true
     * @return true for successfully replaced with new screen
     */
    public boolean replaceScreen(Fragment fragment, boolean animateWhile) {
        if (fragment != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (animateWhile) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
            }

            transaction.replace(R.id.easyRemitFragmentContainer, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
            return true;
        }
        return false;
    }

}
