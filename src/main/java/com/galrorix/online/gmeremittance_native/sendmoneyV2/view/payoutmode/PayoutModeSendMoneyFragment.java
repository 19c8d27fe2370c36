/*
 * Runs the payout-mode step of a send-money flow. A RecyclerView lists payout modes. Picking a
 * mode shows or hides an animated bank-detail area that holds the bank, branch and account fields.
 * The chosen mode supplies the bank list for a bank dialog, and the chosen bank's flags decide
 * whether the branch and account rows slide in. The branch dialog needs a bank chosen first.
 * Selection state lives in selectedPayoutMode, selectedBank and selectedBranch, and it is reset
 * whenever a higher-level choice changes. Two inner observers handle the payout-mode and
 * account-validation API responses and report errors as pop-ups.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.exrate.view.SelectedRedBorderDecoration;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter.SendMoneyPayoutModeRvAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.AccountValidationApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankList;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutMode;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.PayoutModeApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyActionListener;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponse;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Acts as its own listener for adapter item selection, view clicks and both listing dialogs, so
 * the dialogs report straight back into the selection state held here.
 */
public class PayoutModeSendMoneyFragment extends BaseFragment implements
        SendMoneyPayoutModeRvAdapter.SendMoneyPayoutModeListener, View.OnClickListener, PayoutModeBankListingDialog.BankSelectionListener, PayoutModeBranchListingDialog.BranchSelectionListener {

    @BindView(R.id.paymentModeRV)
    RecyclerView paymentModeRv;

    @BindView(R.id.ed_bank)
    EditText ed_bank;

    @BindView(R.id.ed_branch)
    EditText ed_branch;

    @BindView(R.id.ed_account)
    EditText ed_account;

    @BindView(R.id.branchListContainer)
    ViewGroup branchListContainer;

    @BindView(R.id.bankListContainer)
    ViewGroup bankListContainer;

    @BindView(R.id.depositReferenceInputWrapper)
    View accountViewContainer;

    @BindView(R.id.bankDetailContainer)
    View bankDetailContainer;

    @BindView(R.id.payoutModeContinueButton)
    Button paymentButtonContinue;

    @BindView(R.id.paymentModeTitle)
    TextView paymentModeTitle;

    @BindView(R.id.rootView)
    ViewGroup rootView;

    private SendMoneyPayoutModeRvAdapter paymentModeRvAdapter;
    private PayoutModeBankListingDialog payoutModeBankListingDialog;
    private PayoutModeBranchListingDialog payoutModeBranchListingDialog;

    /**
     * Created in init once the views are bound and disposed in onDestroy, so it lives from view
     * creation to destruction.
     */
    CompositeDisposable compositeDisposable=null;

    /**
     * Set by onPayoutModeSelected; showBankListInDialog reads its bank list, so a mode must be
     * chosen before the bank dialog opens.
     */
    private PayoutMode selectedPayoutMode;
    /**
     * Null until a bank is picked and cleared whenever the bank area is reset;
     * showBranchListInDialog refuses to open while it is null.
     */
    private BankList selectedBank;
    private BankBranchDTO selectedBranch;

    /**
     * Static, so every instance shares one easing curve for the 300 ms slide animations.
     */
    private static Interpolator interpolator = new AccelerateDecelerateInterpolator();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payout_mode_send_money_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, because setupRecyclerView uses paymentModeRv and would
        // hit an unbound field otherwise.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);

    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        setupRecyclerView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement
        // SendMoneyActionListener; the host is told this step's layout id so it can track the
        // current index.
        SendMoneyActionListener listener = (SendMoneyActionListener) context;
        listener.updateCurrentIndexFrom(R.layout.fragment_payout_mode_send_money_v2);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        SendMoneyActionListener listener = (SendMoneyActionListener) activity;
        listener.updateCurrentIndexFrom(R.layout.fragment_payout_mode_send_money_v2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // On detach the host gets the same layout id, this time through
        // updateCurrentScreenByLayoutId.
        SendMoneyActionListener listener = (SendMoneyActionListener) getActivity();
        listener.updateCurrentScreenByLayoutId(R.layout.fragment_payout_mode_send_money_v2);
    }




    private void setupRecyclerView() {
        paymentModeRv.addItemDecoration(new SelectedRedBorderDecoration(getActivity(), false));
        paymentModeRv.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given this fragment as its listener, so a tap on a row lands in
        // onPayoutModeSelected.
        paymentModeRvAdapter = new SendMoneyPayoutModeRvAdapter(this);
        paymentModeRv.setAdapter(paymentModeRvAdapter);
    }

    private void performDefaultAction(Bundle savedInstanceState) {


    }

    @Override
    public void onStart() {
        super.onStart();
        // Click listeners are attached in onStart and the continue button's listener is removed in
        // onStop, so the button only reacts while the fragment is started.
        paymentButtonContinue.setOnClickListener(this);
        ed_bank.setOnClickListener(this);
        ed_branch.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        paymentButtonContinue.setOnClickListener(null);
        ed_bank.setOnClickListener(this);
        ed_branch.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isDisposed check keeps dispose from running on an already disposed container, and
        // the null check covers a fragment destroyed before init ran.
        if(compositeDisposable!=null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }

    private void showRecipientTitle(String title){
        paymentModeTitle.setText(title);
    }

    @Override
    public void onPayoutModeSelected(PayoutMode payoutMode) {
        // The keyboard is hidden first so it is closed before the bank area expands or collapses.
        hideKeyBoard();
        selectedPayoutMode=payoutMode;
        // The flag is compared to "True" ignoring case, so "TRUE" or "true" shows the bank area
        // and any other text takes the hide path.
        showBankSelectView(payoutMode.getBankrequired().equalsIgnoreCase("True"));
    }

    /**
     * With status true, the branch and account rows are hidden, the bank row is made invisible,
     * and all three fields are cleared. The detail container then expands and the bank row slides
     * down from one full height above into place; for example, a 120 px row starts at translationY
     * -120 and ends at 0. With status false, the area collapses and is cleared if it is showing;
     * otherwise only the fields are cleared.
     */
    private void showBankSelectView(boolean status) {


        if(status) {
            if(branchListContainer.getVisibility()!=View.GONE) {
                branchListContainer.setVisibility(View.GONE);
            }
            if(accountViewContainer.getVisibility()!=View.GONE) {
                accountViewContainer.setVisibility(View.GONE);
            }
            if(bankListContainer.getVisibility()!=View.VISIBLE) {
                // INVISIBLE rather than GONE keeps the row laid out, so getHeight in the expand
                // callback gives a real offset for the slide.
                bankListContainer.setVisibility(View.INVISIBLE);
            }
            clearBankData();
            clearBranchData();
            clearAccounData();

            // The expansion runs only when the container is fully gone, so switching between two
            // modes that both need a bank just clears the fields without animating again.
            if(bankDetailContainer.getVisibility()==View.GONE) {
                Utils.expand(bankDetailContainer, () -> {
                    bankDetailContainer.setVisibility(View.VISIBLE);
                    bankListContainer.setTranslationY(-bankListContainer.getHeight());
                    bankListContainer.setVisibility(View.VISIBLE);
                    ViewCompat.animate(bankListContainer).translationY(0).setInterpolator(interpolator).setDuration(300);
                }, 0);
            }
        } else {
            // The collapse only starts when both the bank row and the detail container are
            // visible; its callback then hides every row and clears the data after the animation.
            if(bankListContainer.getVisibility()==View.VISIBLE) {
                if (bankDetailContainer.getVisibility() == View.VISIBLE) {
                    Utils.collapse(bankDetailContainer, () -> {
                        bankDetailContainer.setVisibility(View.GONE);
                        if(branchListContainer.getVisibility()!=View.GONE) {
                            branchListContainer.setVisibility(View.GONE);
                        }
                        if(accountViewContainer.getVisibility()!=View.GONE) {
                            accountViewContainer.setVisibility(View.GONE);
                        }
                        if(bankListContainer.getVisibility()!=View.GONE) {
                            bankListContainer.setVisibility(View.GONE);
                        }
                        clearBankData();
                        clearBranchData();
                        clearAccounData();

                    }, 0);
                }
            } else {
                clearBankData();
                clearBranchData();
                clearAccounData();

            }
        }


    }

    private boolean focusOutAndHideKeyboard() {

        // Returns true only when the account field held focus; in that case focus is cleared
        // through the root's focused child and the keyboard is hidden.
        if(ed_account.hasFocus() ) {
            View currentF = rootView.getFocusedChild();
            if(currentF!=null) {
                currentF.clearFocus();
            }
            hideKeyBoard();
            return true;
        }
        return false;
    }

    /**
     * Showing clears the branch text and slides the row in from three quarters of its height
     * above; for example, a 200 px row starts at -150. Hiding slides it up by its full height and
     * then sets it GONE when the animation ends.
     */
    private void showBranchSelectView(boolean status){
        if(status) {
            if(branchListContainer.getVisibility()!=View.VISIBLE) {
                // Emptied on each reveal, so a branch name never shows under a newly revealed row.
                ed_branch.setText("");
                branchListContainer.setVisibility(View.INVISIBLE);
                branchListContainer.setTranslationY(-branchListContainer.getHeight() * 3 / 4);
                branchListContainer.setVisibility(View.VISIBLE);
                ViewCompat.animate(branchListContainer).translationY(0).setInterpolator(interpolator).setDuration(300);

            }
        } else {
            if(branchListContainer.getVisibility()==View.VISIBLE) {
                ViewCompat.animate(branchListContainer).translationY(-branchListContainer.getHeight())
                        .setInterpolator(interpolator).setDuration(300).setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        branchListContainer.setVisibility(View.GONE);
                        branchListContainer.setTranslationY(branchListContainer.getHeight());
                        // The end listener is removed, because it would otherwise stay on the
                        // view's animator and hide the row again after a later show animation.
                        ViewCompat.animate(branchListContainer).setListener(null);

                    }
                });
            }
        }
    }

    /**
     * Same slide pattern as the branch row, but the starting offset is three quarters of
     * ed_account's own height and not the wrapper's.
     */
    private void showAccountView(boolean status){
        if(status) {
            if(accountViewContainer.getVisibility()!=View.VISIBLE) {
                accountViewContainer.setVisibility(View.INVISIBLE);
                accountViewContainer.setTranslationY(-ed_account.getHeight() * 3 / 4);
                accountViewContainer.setVisibility(View.VISIBLE);
                ViewCompat.animate(accountViewContainer).translationY(0).setInterpolator(interpolator).setDuration(300);

            }
        } else {
            if(accountViewContainer.getVisibility()==View.VISIBLE) {
                ViewCompat.animate(accountViewContainer).translationY(-accountViewContainer.getHeight())
                        .setInterpolator(interpolator).setDuration(300).setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        accountViewContainer.setVisibility(View.GONE);
                        accountViewContainer.setTranslationY(branchListContainer.getHeight());
                        // Detaching the listener keeps this hide action from firing at the end of
                        // the next show animation.
                        ViewCompat.animate(accountViewContainer).setListener(null);

                    }
                });
            }
        }
    }

    private void clearBankData() {
        // Clearing selectedBank also makes the branch dialog refuse to open until a new bank is
        // picked.
        selectedBank=null;
        ed_bank.setText("");
    }

    private void clearBranchData() {
        ed_branch.setText("");
        selectedBranch=null;
    }

    private void clearAccounData() {
        ed_account.setText("");

    }

    public void setDataToPaymentMode(List<PayoutMode> data){
        // The list is passed to the adapter as is, with nothing preselected.
        paymentModeRvAdapter.setData(data);
    }
    public void setDataToPaymentModeWithDefaultSelected(List<PayoutMode> data,int defaultIndex){
        // defaultIndex names the row the adapter marks as selected; the payout-mode observer
        // passes 0, which selects the first mode.
        paymentModeRvAdapter.setDataWithDefaultSelectedValue(data,defaultIndex);
    }

    @Override
    public void onClick(View v) {
    }

    private void showBranchListInDialog(){
        // A toast stops the branch dialog from opening before a bank exists, since the dialog
        // needs setSelectedBank.
        if(selectedBank==null){
            showToastMessage(getString(R.string.select_bank_first_text));
            return;
        }
        // One dialog instance is kept and reused, with its bank and listener refreshed on every
        // open.
        if(payoutModeBranchListingDialog==null){
            payoutModeBranchListingDialog=new PayoutModeBranchListingDialog();
        }
        payoutModeBranchListingDialog.setSelectedBank(selectedBank);
        payoutModeBranchListingDialog.setListener(this);
        // The isAdded check keeps a second tap from adding the same dialog fragment again while it
        // is showing.
        if(!payoutModeBranchListingDialog.isAdded()){
            payoutModeBranchListingDialog.show(getActivity().getSupportFragmentManager(),"BranchListingFragment");

        }
    }

    @Override
    public void onBranchSelectionFailed(String message) {

    }

    private void showBankListInDialog(){
        if(payoutModeBankListingDialog==null){
            payoutModeBankListingDialog=new PayoutModeBankListingDialog();
        }
        // Reads the current mode's banks, so a mode must have been selected first or
        // selectedPayoutMode is null.
        payoutModeBankListingDialog.setCountryData(selectedPayoutMode.getBankList());
        payoutModeBankListingDialog.setListener(this);
        if(!payoutModeBankListingDialog.isAdded()){
            payoutModeBankListingDialog.show(getActivity().getSupportFragmentManager(),"BankListingFragment");

        }
    }

    @Override
    public void onBankSelected(BankList bank) {
        if(payoutModeBankListingDialog!=null){
            payoutModeBankListingDialog.dismiss();
        }
        // Branch and account are cleared only when the bank id changes (ignoring case); picking
        // the same bank again, for example id "12" after "12", keeps them.
        if(selectedBank!=null) {
            if(!bank.getId().equalsIgnoreCase(selectedBank.getId())) {
                clearBranchData();
                clearAccounData();
            }
        }
        selectedBank=bank;
        ed_bank.setText(bank.getName());
        // The bank's branch and account flags, each compared to "True" ignoring case, decide
        // whether those rows slide in or out.
        showBranchSelectView(selectedBank.getBranchRequired().equalsIgnoreCase("True"));
        showAccountView(selectedBank.getIsAccountRequired().equalsIgnoreCase("True"));
        // The reference is dropped, so the next showBankListInDialog builds a fresh dialog with
        // the current mode's banks.
        payoutModeBankListingDialog=null;
    }

    @Override
    public void onBranchSelected(BankBranchDTO branch) {
        // Unlike the bank dialog, the branch dialog is kept after dismissal and reused on the next
        // open.
        if(payoutModeBranchListingDialog!=null){
            payoutModeBranchListingDialog.dismiss();
        }

        selectedBranch=branch;
        ed_branch.setText(branch.getName());

    }

    /**
     * An error code of "0" counts as success and loads the payout modes with the first one
     * preselected; any other code shows the server message as a failure pop-up. When the UI is not
     * ready, the same handling is queued through scheduleTaskLater and not dropped.
     */
    public class PayoutModeObserver extends GenericApiObserverResponse<PayoutModeApiResponse> {
        @Override
        protected void onSuccess(PayoutModeApiResponse model) {
            if(isUIReady()) {
                if (model.getErrorCode().equalsIgnoreCase("0")) {
                    setDataToPaymentModeWithDefaultSelected(model.getData().getPayoutMode(), 0);
                } else {
                    showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);

                }
            } else {
                scheduleTaskLater(()->{
                    if (model.getErrorCode().equalsIgnoreCase("0")) {
                        setDataToPaymentModeWithDefaultSelected(model.getData().getPayoutMode(), 0);
                    } else {
                        showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
                    }
                });
            }
        }

        @Override
        public void onFailed(String errorMessage) {
            if(isUIReady()) {
                showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
            } else {
                scheduleTaskLater(()->{
                    showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
                });
            }

        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            if(isUIReady()) {
                showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, null);
            } else {
                scheduleTaskLater(()->{
                    showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, null);
                });
            }
        }

        /**
         * Stored data is cleared with a synchronous commit before the alert, and dismissing the
         * alert logs out; this runs without the isUIReady check that the other callbacks use.
         */
        @Override
        protected void unauthorizedAccess(String message) {
            GmeApplication.getStorage().edit().clear().commit();
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, (type) -> logout());
        }
    }
    /**
     * Handles the account-validation reply. On error code "0" it tells the host to show the amount
     * detail page and then to prepare the remaining fragments, in that order. Any other code, a
     * failure or a missing connection becomes a pop-up, deferred through scheduleTaskLater when
     * the UI is not ready.
     */
    public class AccountValidationObserver extends GenericApiObserverResponse<AccountValidationApiResponse> {
        @Override
        protected void onSuccess(AccountValidationApiResponse model) {
            if(isUIReady()) {
                if (model.getErrorCode().equalsIgnoreCase("0")) {
                    ((SendMoneyActionListener)getActivity()).showAmountDetailPage();
                    ((SendMoneyActionListener)getActivity()).prepareRemainingFragments();


                } else {
                    showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);

                }
            } else {
                scheduleTaskLater(()->{
                if (model.getErrorCode().equalsIgnoreCase("0")) {
                    ((SendMoneyActionListener)getActivity()).showAmountDetailPage();
                    ((SendMoneyActionListener)getActivity()).prepareRemainingFragments();


                } else {
                    showPopUpMessage(model.getMsg(), CustomAlertDialog.AlertType.FAILED, null);

                }
                });
            }
        }

        @Override
        public void onFailed(String errorMessage) {
            if(isUIReady()) {
                showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
            } else {
                scheduleTaskLater(()->{
                    showPopUpMessage(errorMessage, CustomAlertDialog.AlertType.FAILED, null);
                });
            }

        }

        @Override
        protected void onConnectionNotEstablished(String message) {
            if(isUIReady()) {
                showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, null);
            } else {
                scheduleTaskLater(()->{
                    showPopUpMessage(message, CustomAlertDialog.AlertType.NO_INTERNET, null);
                });
            }
        }

        @Override
        protected void unauthorizedAccess(String message) {
            // Same session handling as the payout-mode observer: storage is wiped at once and
            // logout runs when the alert is dismissed.
            GmeApplication.getStorage().edit().clear().commit();
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, (type) -> logout());
        }
    }


}
