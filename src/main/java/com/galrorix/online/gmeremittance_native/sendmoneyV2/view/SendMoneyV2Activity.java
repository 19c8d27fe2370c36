/*
 * Hosts a two-step send-money flow, an amount screen and a verification screen, in one fragment
 * container with two step indicators above it. onCreate binds views, builds the screen manager and
 * presenter, and adds the amount screen unless the fragment manager restored one. The listener and
 * presenter-contract methods push screens, recolor page1TxtView and page2TxtView, and finally open
 * the receipt activity. The back icon walks the fragment back stack, while the cancel icon ends
 * the activity outright.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.recipientV2.view.recipientadd.RecipientAddV2Activity;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientlistingV3.ReceiverInfoV3Model;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.SendMoneyViewModelFactory;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredDataV3;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.verification.VerificationSendMoneyFragment;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;

public class SendMoneyV2Activity extends BaseActivity implements SendMoneyActionListener,
        SendMoneyV2PresenterInterface.SendMoneyV2ContractInterface,
        SendMoneyV2PresenterInterface.SendMoneyViewControlInterface, View.OnClickListener {

    private static final int PASSWORD_PROMPT_REQUEST = 43266;

    private SendMoneyScreenManager sendMoneyScreenManager;
    private FragmentManager fragmentManager;
    private SendMoneyV2PresenterInterface presenter;

    @BindView(R.id.page1TxtView)
    TextView page1TxtView;

    @BindView(R.id.page2TxtView)
    TextView page2TxtView;



    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.iv_cancel)
    View iv_cancel;


    public static String RECIPIENT_DATA = "recipientData";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money_v2);
        // Binding must follow setContentView because ButterKnife looks the ids up in the window's
        // decor view.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initialize();
        performDefaultAction();

    }

    @Override
    public void initFirebaseAnalyticsData() {

        logEventForFirebaseAnalytics(AnalyticsEnum.SEND_MONEY3.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.SEND_MONEY3.getItemName());

    }



    private void performDefaultAction(){
        // Fallback data with an empty receiver and account, used when the intent carries no
        // recipient bundle.
        SendMoneyRequiredDataV3 sendMoneyRequiredDataV3 = new SendMoneyRequiredDataV3(
                new ReceiverInfoV3Model(), new AutoDebitAccount());
        Intent intent = getIntent();
        if ( null != intent
                && intent.hasExtra(RecipientAddV2Activity.RECIPIENT_INFO_BUNDLE_KEY ) ){
            sendMoneyRequiredDataV3 = intent.getParcelableExtra(RecipientAddV2Activity.RECIPIENT_INFO_BUNDLE_KEY);
        }

        SendMoneyViewModelFactory sendMoneyViewModelFactory = new SendMoneyViewModelFactory(this,
                this,
                sendMoneyRequiredDataV3);
        // ViewModelProvider keeps the presenter across configuration changes; the factory is only
        // used when no SendMoneyV2Presenter exists yet for this activity.
        presenter = new ViewModelProvider(this, sendMoneyViewModelFactory).get(SendMoneyV2Presenter.class);
        // After recreation the fragment manager restores the container's fragments, so the first
        // screen is added only on a fresh start; adding it again would stack a duplicate.
        if ( null == fragmentManager.findFragmentById(R.id.sendMoneyViewContainer) ) {
            // Added without a back stack entry, so pressing back on the first screen leaves the
            // activity instead of emptying the container.
            addScreenToSendMoneyOnly(R.layout.fragment_amount_detail_send_money_v2,
                    false);
        }
    }


    private void initialize(){
        sendMoneyScreenManager = new SendMoneyScreenManager();
    }




    /**
     * Pushes the screen for layoutId onto the back stack, named by the layout id's decimal string,
     * and logs a SEND_MONEY4 event. It returns false, with nothing logged, when the manager has no
     * screen for the id.
     */
    public boolean addScreenToSendMoney(int layoutId, boolean addAnimation){
        BaseFragment sendMoneyScreenFromId = sendMoneyScreenManager.getSendMoneyScreenFromId(layoutId);
        if ( null != sendMoneyScreenFromId ) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if ( addAnimation ) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_right, R.anim.exit_to_left);
            }
            fragmentTransaction.add(R.id.sendMoneyViewContainer,
                    sendMoneyScreenFromId,
                    sendMoneyScreenFromId.toString());
            fragmentTransaction.addToBackStack(layoutId + "");
            fragmentTransaction.commit();
            logEventForFirebaseAnalytics(AnalyticsEnum.SEND_MONEY4.getItemName());
            logEventForFaceBook(AnalyticsEnum.SEND_MONEY4.getItemName());
            return true;
        }
        return false;
    }

    /**
     * Same as addScreenToSendMoney but with no back stack entry and no analytics events;
     * performDefaultAction uses it for the initial screen.
     */
    public boolean addScreenToSendMoneyOnly(int layoutId, boolean addAnimation){
        BaseFragment sendMoneyScreenFromId = sendMoneyScreenManager.getSendMoneyScreenFromId(layoutId);
        if ( null != sendMoneyScreenFromId ) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if ( addAnimation ) {
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_right, R.anim.exit_to_left);
            }
            fragmentTransaction.add(R.id.sendMoneyViewContainer,
                    sendMoneyScreenFromId,
                    sendMoneyScreenFromId.toString());
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }

    public boolean replaceCurrentScreen(int layoutId){
        BaseFragment sendMoneyScreenFromId = sendMoneyScreenManager.getSendMoneyScreenFromId(layoutId);
        if ( null != sendMoneyScreenFromId ) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes every fragment currently in the container before adding the new one,
            // always animated and without a back stack entry, so back cannot return to the removed
            // screens.
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                    R.anim.enter_from_right, R.anim.exit_to_left);
            fragmentTransaction.replace(R.id.sendMoneyViewContainer,
                    sendMoneyScreenFromId);
            fragmentTransaction.commit();
            return true;
        }
        return false;
    }

    public boolean popFragmentFromStack(){
        // popBackStackImmediate runs the pop synchronously and reports whether anything was
        // popped; the count check returns false early when only the initial, unstacked screen is
        // present.
        if( fragmentManager.getBackStackEntryCount() > 0  ) {
            return fragmentManager.popBackStackImmediate();

        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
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
    public void showAmountDetailPage() {
        addScreenToSendMoney(R.layout.fragment_amount_detail_send_money_v2, true);
    }

    @Override
    public void showTransactionReviewPage() {
        addScreenToSendMoney(R.layout.fragment_verification_send_money_v2, true);
    }

    @Override
    public void updateCurrentIndexFrom(int layoutId) {
        // Step colors per screen: on the amount layout, step one gets circular_invalid_bg and step
        // two the empty style; on the verification layout, step one gets circular_valid_bg and
        // step two circular_invalid_bg. Other ids leave both unchanged.
        switch (layoutId){
            case R.layout.fragment_amount_detail_send_money_v2:
                setRedBg(page1TxtView);
                setDefaultBg(page2TxtView);
                break;
            case R.layout.fragment_verification_send_money_v2:
                setBlueBg(page1TxtView);
                setRedBg(page2TxtView);
                break;
        }

    }

    /**
     * Each style helper ignores a null view, so calls made after unbinding have no effect, and it
     * pairs a background drawable with a text color resolved from the view's context.
     */
    private void setBlueBg(TextView textView){
        if ( null != textView ) {
            textView.setBackgroundResource(R.drawable.circular_valid_bg);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        }
    }

    private void setRedBg(TextView textView){
        if ( null != textView ) {
            textView.setBackgroundResource(R.drawable.circular_invalid_bg);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        }
    }

    private void setDefaultBg(TextView textView){
        if ( null != textView ) {
            textView.setBackgroundResource(R.drawable.circular_empty_bg);
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black));
        }
    }

    @Override
    public void updateCurrentScreenByLayoutId(int layoutId) {
        // Unlike updateCurrentIndexFrom, the verification layout here gives step one
        // circular_invalid_bg and leaves step two empty, and every other id, including the amount
        // layout, resets both to the empty style.
        switch (layoutId){
            case R.layout.fragment_verification_send_money_v2:
                setRedBg(page1TxtView);
                setDefaultBg(page2TxtView);
                break;
            default:
                setDefaultBg(page1TxtView);
                setDefaultBg(page2TxtView);
                break;
        }
    }

    @Override
    public AppCompatActivity getContext() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Back goes through onBackPressed so it pops the fragment stack like the system key;
        // cancel finishes the activity whatever the stack holds.
        switch ( v.getId() ){
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default handling pops a fragment or finishes the
        // activity.
        hideKeyBoard();
        super.onBackPressed();
    }

    @Override
    public void showReceiptOnTransactionComplete(String transactionId) {
        Intent intent = new Intent(this, SendMoneyV2TransactionCompleteActivity.class);
        // CLEAR_TOP closes activities above an existing receipt activity in the task, and the
        // finish below removes this flow, so back from the receipt does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(SendMoneyV2TransactionCompleteActivity.FROM_SEND_MONEY, true);
        intent.putExtra(SendMoneyV2TransactionCompleteActivity.SEND_MONEY_TID_BUNDLE_KEY, transactionId);
        // These two extras use literal keys, so the receipt activity must read the same strings.
        intent.putExtra("bundleKeyTransactionDetailRequest", true);
        intent.putExtra("bundleKeyShouldUpdateBalance", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void updateFinalTransitionToValid(boolean isValid) {
        // Only step two changes: circular_valid_bg when isValid is true, circular_invalid_bg
        // otherwise.
        if ( isValid ){
            setBlueBg(page2TxtView);
        }else{
            setRedBg(page2TxtView);
        }
    }

    @Override
    public void updateFinalTranstionToDefault() {
        setDefaultBg(page2TxtView);
    }

    /**
     * Hands the presenter's request to the verification screen shown in the container, if it is
     * the one on top.
     */
    @Override
    public void ignoreClickEvent(boolean ignore) {
        // findFragmentById returns the fragment most recently added to the container, so after a
        // push it is the verification screen; on an empty container it is null, instanceof is
        // false and the call does nothing.
        Fragment currentScreen = fragmentManager.findFragmentById(R.id.sendMoneyViewContainer);
        if ( currentScreen instanceof VerificationSendMoneyFragment ) {
            ((VerificationSendMoneyFragment) currentScreen).ignoreClickEvent(ignore);
        }
    }

    @Override
    public void prepareRemainingFragments() {
        // Replaces the manager's cached instances; fragments already placed in the fragment
        // manager stay there as separate objects.
        sendMoneyScreenManager.prepareFragmentsLazily();
    }
}
