/*
 * Shows the inbound accounts published by the activity-scoped AutoDebitAccountListingV2Presenter:
 * the account flagged primary goes into a header view and the rest into a RecyclerView. After
 * ButterKnife binds the views, init builds the adapter and fetches the shared view model, then
 * performDefaultAction observes the accounts for the lifetime of the view. Row actions from the
 * adapter either open InboundAccountAddActivity or confirm a delete in an AlertDialog before
 * asking the view model. A click on the add-account view shows a renewal prompt; accepting it
 * opens a language picker, and the chosen language goes to the view model to renew the token.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.inboundlisting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.InboundAccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.KeyValueData;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.accountlisting.AutoDebitAccountListingV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAccountAddActivity;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog.BankIconMapper;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericPromptDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts both as the adapter's row action listener and as a click listener, and the click handler
 * reacts only to the view with id addAccountView.
 */
public class InboundAccountListingFragment extends BaseFragment implements View.OnClickListener, InboundAccountListingRvAdapter.InboundAccountActionListener {

    // region : Variables
    private CompositeDisposable compositeDisposable;
    private InboundAccountListingRvAdapter accountListingRvAdapter;
    /**
     * Taken from the host activity's ViewModelProvider, so every fragment of that activity that
     * asks for this class gets the same instance.
     */
    private AutoDebitAccountListingV2Presenter viewModel;
    /**
     * Kept in a field so the selection callback can dismiss the same dialog that called it.
     */
    private GenericTextListingDialog<KeyValueData> genericTextListingDialog;

    // endregion

    // region : Views
    @BindView(R.id.accountListRv)
    RecyclerView accountListRv;

    @BindView(R.id.primaryAccountViewContainer)
    ViewGroup primaryAccountViewContainer;

    @BindView(R.id.primaryBankName)
    TextView primaryBankName;

    /**
     * Shows the primary account's bank icon, picked by bank code in showAllAccountsToUser.
     */
    @BindView(R.id.iv_passport_id)
    ImageView primaryBankIcon;

    @BindView(R.id.primaryBankAccountNo)
    TextView primaryBankAccountNo;

    // endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inbound_account_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before init, which uses accountListRv to set up the adapter.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }


    private void init() {
        compositeDisposable = new CompositeDisposable();
        setupRecyclerView();
        viewModel = new ViewModelProvider(requireActivity()).get(AutoDebitAccountListingV2Presenter.class);
    }

    private void setupRecyclerView() {
        accountListingRvAdapter = new InboundAccountListingRvAdapter(this);
        accountListRv.setAdapter(accountListingRvAdapter);
        accountListRv.addItemDecoration(new LineDividerItemDecoration(accountListRv.getContext(), DividerItemDecoration.VERTICAL));

    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // With getViewLifecycleOwner, updates stop once the view is destroyed, so the bound views
        // are not touched after that; each update rebuilds both the header and the list.
        viewModel.subscribeToInboundAccountFetchinEvent().observe(getViewLifecycleOwner(), inboundAccounts -> showAllAccountsToUser(inboundAccounts));
    }
    // region : Life cycle

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the container's subscriptions when the fragment is destroyed.
        compositeDisposable.dispose();
    }

    // endregion

    @Override
    public void onInboundAccountSelected(InboundAccount inboundAccount) {
        // No operation
    }
    // region : Parent Overrides

    @Override
    public void onClick(View v) {
        // Only the add-account view is handled; clicks from any other view are ignored.
        if (v.getId() == R.id.addAccountView) {
            GenericPromptDialog promptDialog = new GenericPromptDialog();
            promptDialog.setBodyMessage(getString(R.string.auto_debit_account_renew_prompt_text));
            promptDialog.setPositiveBtnString(getString(R.string.renewal_text));
            promptDialog.setNegativeBtnString(getString(R.string.later_text));
            promptDialog.setTitleMessage(getString(R.string.important_text));
            promptDialog.setIconsRes(R.drawable.ic_auto_debit_renew);

            promptDialog.setListener(new GenericPromptDialog.GenericDialogPromptListener() {
                @Override
                public void onPositiveBtnPressed() {
                    promptLanguageAndProceedToTokenRenew();
                }

                @Override
                public void onNegativeBtnPressed() {
                }
            });

            if (!promptDialog.isAdded()) {
                // Shown on the activity's fragment manager under the tag AUTODEBITRENEWAL, so
                // getActivity() must not be null when the click arrives.
                promptDialog.show(getActivity().getSupportFragmentManager(), "AUTODEBITRENEWAL");
            }
        }
    }

    // region : Non-Override Api's

    private void promptLanguageAndProceedToTokenRenew() {
        // The language options are read from the view model each time the prompt is accepted.
        final ArrayList<KeyValueData> availableLanguage = viewModel.getAvailableLanguage();
        genericTextListingDialog = new GenericTextListingDialog<>();
        genericTextListingDialog.setData(availableLanguage);
        genericTextListingDialog.setListener(new GenericTextListingDialog.GenericTextListingDialogListener<KeyValueData>() {
            @Override
            public void onDataSelectedFromDialog(KeyValueData keyValueData) {
                // The picker is dismissed first, and only then is the chosen language passed to
                // the view model.
                if (genericTextListingDialog != null && genericTextListingDialog.isAdded()) {
                    genericTextListingDialog.dismiss();
                }
                viewModel.proceedToRenewToken(keyValueData);
            }
        });

        genericTextListingDialog.setHintAndTitle(getString(R.string.search_language_text), getString(R.string.select_language_text), getString(R.string.no_language_found_text));
        genericTextListingDialog.disableSearch(true);
        if (!genericTextListingDialog.isAdded()) {
            // Shown under the tag COUNTRY CHOOSER on the activity's fragment manager.
            genericTextListingDialog.show(getActivity().getSupportFragmentManager(), "COUNTRY CHOOSER");
        }
    }

    private void showAllAccountsToUser(List<InboundAccount> accountList) {

        InboundAccount primaryAccount = null;
        accountList = new ArrayList<>(accountList);
        // Iterator.remove lets primary entries be dropped while looping without a
        // ConcurrentModificationException. For example, with [A, B(primary), C], the header shows
        // B and the adapter gets [A, C].
        Iterator<InboundAccount> listIterator = accountList.iterator();
        while (listIterator.hasNext()) {
            InboundAccount inAccount = listIterator.next();
            // Every primary entry is removed from a copy of the list passed in. If several are flagged, the
            // last one ends up in the header.
            if (inAccount.getIsPrimary()) {
                primaryAccount = inAccount;
                listIterator.remove();
            }
        }

        // When no account is primary the header is hidden, so values left from an earlier update
        // are not shown.
        if (primaryAccount != null) {
            primaryBankName.setText(primaryAccount.getBank());
            primaryBankAccountNo.setText(primaryAccount.getAccountNo());
            // BankIconMapper turns the account's bank code into a drawable resource for the header
            // icon.
            primaryBankIcon.setImageResource(BankIconMapper.getBankIconFromBankCode(primaryAccount.getBankCode()));
            primaryAccountViewContainer.setVisibility(View.VISIBLE);
        } else {
            primaryAccountViewContainer.setVisibility(View.GONE);
        }


        // The list handed to the adapter is a copy of the observed list, without any primary
        // accounts.
        accountListingRvAdapter.setData(accountList);
    }
    // endregion

    @Override
    public void redirectToLinkInboundAccount(InboundAccount account) {
        // Passes the selected account to the add screen through its launchActivity helper, while
        // redirectToAddInboundAccount starts that screen with no account.
        InboundAccountAddActivity.launchActivity(getActivity(), account);
    }

    @Override
    public void redirectToAddInboundAccount() {
        Intent intent = new Intent(getActivity(), InboundAccountAddActivity.class);
        startActivity(intent);
    }

    @Override
    public void deleteInboundAccount(final InboundAccount inboundAccount) {
        // Deletion happens only from the positive button; the negative button just closes the
        // dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog
                .setTitle(getString(R.string.are_you_sure_text))
                .setMessage(getString(R.string.delete_account_message_text))
                .setPositiveButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The fragment leaves its own list unchanged here and relies on the view
                        // model to delete the account.
                        viewModel.deleteInboundAccount(inboundAccount);
                    }
                })
                .setNegativeButton(getString(R.string.no_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

        AlertDialog alertDialog1 = alertDialog.create();
        // The dialog's buttons exist only after show(), so their caps and colours are set after
        // it; before that getButton returns null.
        alertDialog1.show();
        alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        alertDialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.cs_red));

    }
}
