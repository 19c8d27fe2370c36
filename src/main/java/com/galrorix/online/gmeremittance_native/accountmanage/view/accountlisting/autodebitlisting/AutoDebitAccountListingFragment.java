/*
 * Lists the user's auto-debit accounts with an add-account entry, and offers token renewal and
 * account deletion. After ButterKnife binds the views, init builds the adapter and takes the
 * presenter from the activity's ViewModelProvider, so that instance is shared with the host
 * activity. performDefaultAction then observes the presenter's account event for as long as this
 * fragment's view lives. The adapter calls back into this fragment on select, long press, add and
 * all-deleted, and each callback either opens another screen or forwards to the presenter. Renewal
 * runs through two dialogs in order: a confirmation prompt, then a language list whose choice goes
 * to proceedToRenewToken.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.AccountListingV2Activity;
import com.galrorix.online.gmeremittance_native.accountmanage.view.bankaccountvalidation.BankAccountValidationV2Activity;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAccountAddActivity;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AutoDebitAccountListingFragment extends BaseFragment implements AccountListingRvAdapter.AccountSelectionListener, View.OnClickListener {

    @BindView(R.id.accountListRv)
    RecyclerView accountListRv;

    @BindView(R.id.tokenRefreshViewContainer)
    View tokenRefreshViewContainer;

    /**
     * Bound to the primaryAccountViewContainer id; onClick matches that same id to start the
     * renewal flow.
     */
    @BindView(R.id.primaryAccountViewContainer)
    View tokenRefreshView;

    @BindView(R.id.expiry_date)
    GmeTextView expiryDate;

    @BindView(R.id.renew_token)
    GmeTextView reNewToken;

    private AccountListingRvAdapter accountListingRvAdapter;

    private AutoDebitAccountListingV2PresenterInterface viewModel;
    /**
     * Created in init and disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Kept as a field so that the selection callback can dismiss the same dialog instance it was
     * set on.
     */
    private GenericTextListingDialog<KeyValueData> genericTextListingDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_auto_debit_add, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init, which reads expiryDate, reNewToken and accountListRv.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        compositeDisposable = new CompositeDisposable();
        setupRecyclerView();
        // Scoping the provider to requireActivity() returns the presenter held by the activity.
        // Its state therefore outlives this fragment's view and is shared with any other owner
        // that uses the activity scope.
        viewModel = new ViewModelProvider(requireActivity()).get(AutoDebitAccountListingV2Presenter.class);
    }

    private void setupRecyclerView() {
        accountListingRvAdapter = new AccountListingRvAdapter(this);
        accountListingRvAdapter.enableAddAccountView(true);
        String preferredCountryCode = GmeApplication.getPreferredCountryCode();
        // Only the code lk changes anything here: both labels drop to size 10, in scaled pixels,
        // which is the unit setTextSize(float) uses.
        if (preferredCountryCode.equalsIgnoreCase("lk")) {
            expiryDate.setTextSize(10);
            reNewToken.setTextSize(10);
        }
        // When nothing is stored, the expiry date argument is the empty string.
        expiryDate.setText(getString(R.string.token_expiry_date, getExpiredDate()));
        accountListRv.setAdapter(accountListingRvAdapter);
        accountListRv.addItemDecoration(new LineDividerItemDecoration(accountListRv.getContext(), LinearLayoutManager.VERTICAL));
    }

    private String getExpiredDate() {

        // The empty-string default means a missing key never yields null.
        return GmeApplication.getStorage().getString("TOKEN_EXPIRED_DATE", "");
    }

    private void performDefaultAction(@Nullable Bundle savedInstanceState) {
        // getViewLifecycleOwner ties the observer to the view. It is removed when the view is
        // destroyed, so a recreated view registers afresh without piling up observers.
        viewModel.subscribeToAutoDebitAccountFetchinEvent()
                .observe(
                        getViewLifecycleOwner(),
                        autoDebitAccounts ->
                                showAllAccountsToUser(autoDebitAccounts)
                );

    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, which removes the listener again, so the renewal tap is live only
        // while the fragment is started.
        tokenRefreshView.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        tokenRefreshView.setOnClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }

    @Override
    public void onClick(View v) {
        // A tap on the renewal bar shows the confirmation prompt; Later does nothing, and Renew
        // moves on to the language choice.
        if (v.getId() == R.id.primaryAccountViewContainer) {
            GenericPromptDialog genericPromptDialog = new GenericPromptDialog();
            genericPromptDialog.setBodyMessage(getString(R.string.auto_debit_account_renew_prompt_text));
            genericPromptDialog.setPositiveBtnString(getString(R.string.renewal_text));
            genericPromptDialog.setNegativeBtnString(getString(R.string.later_text));
            genericPromptDialog.setTitleMessage(getString(R.string.important_text));
            genericPromptDialog.setIconsRes(R.drawable.ic_auto_debit_renew);
            genericPromptDialog.setListener(new GenericPromptDialog.GenericDialogPromptListener() {
                @Override
                public void onPositiveBtnPressed() {
                    promptLanguageAndProceedToTokenRenew();
                }

                @Override
                public void onNegativeBtnPressed() {

                }
            });

            if (!genericPromptDialog.isAdded()) {
                // Shown through the activity's fragment manager under a fixed tag.
                genericPromptDialog.show(getActivity().getSupportFragmentManager(), "AUTODEBITRENEWAL");
            }

        }
    }

    private void promptLanguageAndProceedToTokenRenew() {
        // The same language list is also sent to the bank verification screen in
        // proceedtoBankAccountVerification.
        ArrayList<KeyValueData> dataList = viewModel.getAvailableLanguage();
        genericTextListingDialog = new GenericTextListingDialog<>();
        genericTextListingDialog.setData(dataList);
        genericTextListingDialog.setListener(
                selectedData -> {
                    // The isAdded check skips dismiss when the dialog is no longer attached; the
                    // presenter call happens either way.
                    if (genericTextListingDialog != null && genericTextListingDialog.isAdded()) {
                        genericTextListingDialog.dismiss();
                    }
                    viewModel.proceedToRenewToken(selectedData);
                });
        genericTextListingDialog.setHintAndTitle(
                getString(R.string.search_language_text),
                getString(R.string.select_language_text),
                getString(R.string.no_language_found_text)
        );
        genericTextListingDialog.disableSearch(false);
        if (!genericTextListingDialog.isAdded()) {
            genericTextListingDialog.show(getActivity().getSupportFragmentManager(), "COUNTRY CHOOSER");
        }

    }

    private void showAllAccountsToUser(List<AutoDebitAccount> autodebitAccountData) {
        // More than one entry is needed to show the renewal bar. A list of 2 shows it; a list of 1
        // or 0 hides it.
        if (autodebitAccountData.size() > 1) {
            tokenRefreshViewContainer.setVisibility(View.VISIBLE);
        } else {
            tokenRefreshViewContainer.setVisibility(View.GONE);
        }
        accountListingRvAdapter.setData(autodebitAccountData);
    }

    @Override
    public void onAccountSelected(AutoDebitAccount autoDebitAccount) {
        InboundAccountAddActivity.launchActivity(getActivity(), autoDebitAccount);
    }

    @Override
    public void onAccountLongPressed(AutoDebitAccount autoDebitAccount) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.are_you_sure_text))
                .setMessage(getString(R.string.auto_debit_delete_confirm_description))
                .setPositiveButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion only happens after the user confirms; No just closes the
                        // dialog.
                        viewModel.deleteAutoDebitAccount(autoDebitAccount);
                    }
                })

                .setNegativeButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // AlertDialog.getButton returns null before show(), so all button styling has to follow
        // alertDialog.show().
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.cs_red));

    }

    public void onAutoDebitAccountDeletedSuccessfully(AutoDebitAccount autoDebitAccount) {
        // Removes only the given account from the adapter's list; the renewal bar's visibility is
        // not rechecked here.
        accountListingRvAdapter.removeAccountFromList(autoDebitAccount);
    }

    @Override
    public void onAllAccountDeleted() {
        // Hides the renewal bar; the list contents are left to the adapter.
        tokenRefreshViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onAddAccount() {
        proceedtoBankAccountVerification();

    }

    private void proceedtoBankAccountVerification() {
        Intent intent = new Intent(getActivity(), BankAccountValidationV2Activity.class);
        intent.putParcelableArrayListExtra("bankVerificationLanguageDataBundleKey", viewModel.getAvailableLanguage());
        // Started from the activity, so the result arrives in the activity's onActivityResult with
        // the AUTO_DEBIT_BANK_VERIFICATION request code, not in this fragment.
        getActivity().startActivityForResult(intent, AccountListingV2Activity.AUTO_DEBIT_BANK_VERIFICATION);
    }
}
