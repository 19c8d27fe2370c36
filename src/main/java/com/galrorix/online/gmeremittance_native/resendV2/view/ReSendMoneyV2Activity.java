/*
 * Hosts the resend money flow as screens stacked in one fragment container. onCreate binds the
 * views and sets the title, then performDefaultAction loads the previous-transaction data, from
 * the intent on first launch or from saved state on recreation, adds the amount screen on first
 * launch, and asks the presenter for preparation data. The presenter is created lazily and takes
 * that data when it is built, so the data has to be loaded before the first getPresenter call.
 * Later screens such as the review page are pushed with a back stack entry, so back returns to the
 * screen beneath.
 */
package com.galrorix.online.gmeremittance_native.resendV2.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.resendV2.ReSendMoneyActionListener;
import com.galrorix.online.gmeremittance_native.resendV2.ReSendMoneyScreenManager;
import com.galrorix.online.gmeremittance_native.resendV2.gateway.resend.ReSendMoneyV2Gateway;
import com.galrorix.online.gmeremittance_native.resendV2.model.transactionlisting.PreviousTransactionRelatedData;
import com.galrorix.online.gmeremittance_native.resendV2.presenter.resend.ReSendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.resendV2.presenter.resend.ReSendMoneyV2PresenterInterface;

public class ReSendMoneyV2Activity extends BaseActivity implements ReSendMoneyV2PresenterInterface.ReSendMoneyV2ContractInterface,
        ReSendMoneyActionListener,
        View.OnClickListener{
    private static final int PASSWORD_PROMPT_REQUEST = 43298;

    /**
     * Bundle key under which the resend data survives recreation; performDefaultAction reads it
     * back.
     */
    public static String RESEND_DATA = "resendData";

    @BindView(R.id.toolbar_title) TextView toolbar_title;
    @BindView(R.id.iv_back) View iv_back;
    @BindView(R.id.iv_cancel) View iv_cancel;


    private FragmentManager fragmentManager;

    /**
     * Null if the intent had no such extra or reading it threw; it is handed to the presenter as
     * is.
     */
    private PreviousTransactionRelatedData reSendMoneyRequiredData;


    private ReSendMoneyV2PresenterInterface presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_send_money_v2);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        if(savedInstanceState ==null){
           // Any exception while unparcelling the extra is caught and the data is left null, so
           // the screen still opens.
           try{
               reSendMoneyRequiredData = getIntent().getParcelableExtra("prevTxnDataBundleKey");
           }catch (Exception e){
               reSendMoneyRequiredData = null;
           }

        }else {
            // On recreation the copy written by onSaveInstanceState is used, not the intent.
            reSendMoneyRequiredData = savedInstanceState.getParcelable(RESEND_DATA);
        }

        // Added without a back stack entry, so back from this screen finishes the activity.
        // On recreation the fragment manager restores the existing screen.
        if (savedInstanceState == null) {
            addScreenToSendMoneyOnly(R.layout.fragment_amount_detail_resend_money_v2, false);
        }

        // Runs on every creation, including recreation, so the preparation data is requested again
        // each time.
        getPresenter().getPrepData();



    }

    /**
     * Pushes a screen over the current one, with a back stack entry named by the screen id so back
     * pops it. Returns false and does nothing when ScreenManager has no fragment for the id.
     */
    public boolean addScreenToSendMoney(int screenId, boolean anim) {
        boolean result = false;
        BaseFragment fragment = ReSendMoneyScreenManager.getReSendMoneyScreenFromId(screenId);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (anim) {
                // The same pair serves as the pop animations, so popping replays the forward enter
                // and exit animations.
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
            }
            // add, not replace: earlier screens stay in the container beneath the new one; the tag
            // is the fragment's toString.
            fragmentTransaction.add(R.id.sendMoneyViewContainer, fragment, fragment.toString());
            fragmentTransaction.addToBackStack(String.valueOf(screenId));
            fragmentTransaction.commit();
            result = true;
        }

        return result;
    }

    /**
     * Same as addScreenToSendMoney but with no back stack entry, so back from this screen finishes
     * the activity instead of popping it.
     */
    public boolean addScreenToSendMoneyOnly(int screenId, boolean anim) {
        boolean result = false;
        BaseFragment fragment = ReSendMoneyScreenManager.getReSendMoneyScreenFromId(screenId);
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (anim) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_right, R.anim.exit_to_left);
            }
            fragmentTransaction.add(R.id.sendMoneyViewContainer, fragment, fragment.toString());
            fragmentTransaction.commit();
            result = true;
        }

        return result;
    }






    private void initialize() {
        toolbar_title.setText(getString(R.string.resend_money_text));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listeners are set in onStart and cleared in onStop, so clicks are handled only while the
        // activity is visible.
        iv_back.setOnClickListener(this);
        iv_cancel.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        iv_back.setOnClickListener(null);
        iv_cancel.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Goes through onBackPressed so the keyboard is hidden and the top screen is
                // popped, or the activity finishes when no back stack entry remains.
                onBackPressed();
                break;
            case R.id.iv_cancel:
                // Cancel ends the whole flow, however many screens are stacked.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hidden first so the keyboard does not stay open over the screen shown after back.
        hideKeyBoard();
        super.onBackPressed();
    }

    @Override
    public void showTransactionReviewPage() {
        // Pushed with animation and a back stack entry, so back returns to the screen beneath.
        addScreenToSendMoney(R.layout.fragment_verification_resend_money_v2, true);
    }

    @Override
    public void showReceiptOnTransactionComplete(String controlNumber) {
    }


    @Override
    public ReSendMoneyV2PresenterInterface getPresenter() {
        // Built once and cached; it receives the reSendMoneyRequiredData reference of that moment,
        // so a later reassignment of the field does not reach it.
        if (presenter == null) {
            presenter = new ReSendMoneyV2Presenter(ReSendMoneyV2Activity.this,
                    new ReSendMoneyV2Gateway(), reSendMoneyRequiredData);
        }
        return presenter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets performDefaultAction restore the data from the bundle instead of the intent after
        // recreation.
        outState.putParcelable(RESEND_DATA, reSendMoneyRequiredData);
    }

    @Override
    public Context getContext() {
        return this;
    }


}
