/*
 * Shows the user's saved recipients in a list and starts a money transfer for a chosen one.
 * onCreate builds a presenter with a gateway and asks it for all recipients; results come back
 * through the contract callbacks this activity implements, which fill the adapter, remove deleted
 * rows or show account choices. Tapping a recipient stores it with the presenter and requests
 * auto-debit accounts, and picking an account opens SendMoneyV2Activity with data the presenter
 * builds. Long-pressing offers delete or edit; adding or editing returns through onActivityResult,
 * which reloads the list on success.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view.recipientlisting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting.AutoDebitAccountListingDialog;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.recipientV2.adapter.RecipientListingRvAdapter;
import com.galrorix.online.gmeremittance_native.recipientV2.gateway.RecipientListingV2Gateway;
import com.galrorix.online.gmeremittance_native.recipientV2.model.recipientlisting.RecipientInfoModel;
import com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientlisting.RecipientListingV2Presenter;
import com.galrorix.online.gmeremittance_native.recipientV2.presenter.recipientlisting.RecipientListingV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.recipientV2.view.recipientadd.RecipientAddV2Activity;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.SendMoneyRequiredData;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.SendMoneyV2Activity;

import java.util.List;

public class RecipientListingV2Activity extends BaseActivity implements
        RecipientListingRvAdapter.RecipientSelectionListener,
        View.OnClickListener,
        RecipientListingV2PresenterInterface.RecipientListingV2ContractInterface {


    /**
     * Request code shared by the add and the edit launches of RecipientAddV2Activity.
     * onActivityResult checks only this code, so both paths trigger the same reload.
     */
    public static int RECIPIENT_INFO_ACTION_EDIT=2999;

    /**
     * Created on the first non-empty account list and reused afterwards.
     */
    private AutoDebitAccountListingDialog autoDebitAccountListingDialog;
    @BindView(R.id.recipientListRv)
    RecyclerView recipientListRv;

    @BindView(R.id.toolbarTitle)
    GmeTextView toolbarTitle;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.recipientHintTextView)
    TextView recipientHintTxt;

    @BindView(R.id.iv_cancel)
    View iv_cancel;

    @BindView(R.id.addRecipientView)
    View addRecipientView;

    private RecipientListingV2PresenterInterface recipientListingV2PresenterInterface;

    private RecipientListingRvAdapter recipientListingRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
        // init() must run before performDefaultAction because it creates the presenter.
        setContentView(R.layout.acitivity_recipient_listing_v2);
        ButterKnife.bind(this);
        init();

        performDefaultAction(savedInstanceState);
    }

    private void init()
    {
        // INVISIBLE rather than GONE keeps the cancel icon's space in the toolbar.
        iv_cancel.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.recipient_listing_title_text));

        // The activity passes itself as the contract the presenter reports to.
        recipientListingV2PresenterInterface=new RecipientListingV2Presenter(this,new RecipientListingV2Gateway());

        setupRecyclerView();
    }


    private void setupRecyclerView()
    {
        // The activity is handed to the adapter and implements its RecipientSelectionListener,
        // whose callbacks are onRecipientSelected and onRecipientLongPressed below.
        recipientListingRvAdapter=new RecipientListingRvAdapter(this);
        recipientListRv.setAdapter(recipientListingRvAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached here and removed in onStop, so clicks are handled only while the
        // activity is started.
        addRecipientView.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        addRecipientView.setOnClickListener(null);
        iv_back.setOnClickListener(null);
    }

    /**
     * savedInstanceState is not read; the list is requested from the presenter on every creation,
     * recreation included.
     */
    private void performDefaultAction(Bundle savedInstanceState)
    {
        recipientListingV2PresenterInterface.getAllRecipientList();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.addRecipientView:
                // No recipient extra is put, unlike the edit path. The same request code is used,
                // so both launches return to the reload in onActivityResult.
                startActivityForResult(new Intent(getApplicationContext(), RecipientAddV2Activity.class),
                        RECIPIENT_INFO_ACTION_EDIT);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void showAllRecipientToUser(List<RecipientInfoModel> recipientInfoModels) {
        // The hint is only ever made visible here, for a non-empty list. A null or empty list
        // leaves it as it was; onAllRecipientDeleted is what hides it.
        if (recipientInfoModels!=null && recipientInfoModels.size()>0)
        {
            if (recipientHintTxt.getVisibility() != View.VISIBLE)
            {
                recipientHintTxt.setVisibility(View.VISIBLE);
            }
        }

        // The adapter receives the list even when it is null or empty.
        recipientListingRvAdapter.setData(recipientInfoModels);
    }

    @Override
    public void onRecipientDeletedSuccessfully(String recipientId) {
        // Removes the row by id in the adapter instead of reloading the whole list.
        recipientListingRvAdapter.removeRecipientFromList(recipientId);
    }

    @Override
    public void onGettingAutoDebitsAccounts(List<AutoDebitAccount> autoDebitAccountList) {

        // A null or empty list does nothing, so no dialog appears and no transfer starts.
        if (autoDebitAccountList!=null && autoDebitAccountList.size()>= 1)
        {

                if (autoDebitAccountListingDialog==null)
                {
                    autoDebitAccountListingDialog=new AutoDebitAccountListingDialog();
                }
                // Data and listener are set on every call, so a reused dialog reflects the latest
                // list.
                autoDebitAccountListingDialog.setAccountData(autoDebitAccountList);
                autoDebitAccountListingDialog.setListener(new AccountListingRvAdapter.AccountSelectionListener() {
                    @Override
                    public void onAccountSelected(AutoDebitAccount accountSelected) {
                        // The presenter turns the chosen account into SendMoneyRequiredData; the
                        // recipient was saved with it earlier in onRecipientSelected.
                        SendMoneyRequiredData sendMoneyRequiredData = recipientListingV2PresenterInterface.getSendMoneyRequiredData(accountSelected);
                        Intent intent = new Intent(RecipientListingV2Activity.this, SendMoneyV2Activity.class);
                        // Uses the same extra key as the edit path, here carrying
                        // SendMoneyRequiredData instead of a RecipientInfoModel.
                        intent.putExtra(RecipientAddV2Activity.RECIPIENT_INFO_BUNDLE_KEY,sendMoneyRequiredData);
                        startActivity(intent);

                        // Dismissed only while still attached, after the new activity has been
                        // started.
                        if (autoDebitAccountListingDialog!=null && autoDebitAccountListingDialog.isAdded())
                        {
                            autoDebitAccountListingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAccountLongPressed(AutoDebitAccount accountLongPressed) {

                    }

                    @Override
                    public void onAllAccountDeleted() {

                    }

                    @Override
                    public void onAddAccount() {

                    }
                });
                autoDebitAccountListingDialog.disableSearch(true);

                // show() runs only when the dialog is not already attached, so repeated account
                // callbacks reuse the visible dialog.
                if (!autoDebitAccountListingDialog.isAdded())
                {
                    autoDebitAccountListingDialog.show(getSupportFragmentManager(),"COUNTRY CHOOSER");
                }

        }
    }

    @Override
    public void onRecipientSelected(RecipientInfoModel recipientInfoModel) {

        // Order matters: the recipient is stored before accounts are requested, so it is in place
        // when an account is picked from the dialog.
        recipientListingV2PresenterInterface.saveSelectedRecipientInfomation(recipientInfoModel);
        recipientListingV2PresenterInterface.getAllAutoDebitAccounts();

    }

    /**
     * final lets the dialog's anonymous listener capture the model.
     */
    @Override
    public void onRecipientLongPressed(final RecipientInfoModel recipientInfoModel) {

        CharSequence[] items={getString(R.string.delete_text),getString(R.string.edit_text)};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items: 0 is delete, and any other index, here 1, is
                // edit.
                if (which==0)
                {
                    // Only the id is sent; the row disappears once onRecipientDeletedSuccessfully
                    // reports back.
                    recipientListingV2PresenterInterface.deleteRecipient(recipientInfoModel.getRecipientId());
                }else
                {
                    Intent intent=new Intent(getApplicationContext(), RecipientAddV2Activity.class);
                    // The existing recipient goes along as the extra, under the same request code
                    // as adding.
                    intent.putExtra(RecipientAddV2Activity.RECIPIENT_INFO_BUNDLE_KEY,recipientInfoModel);
                    startActivityForResult(intent,RECIPIENT_INFO_ACTION_EDIT);
                }
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public void onAllRecipientDeleted() {
        // INVISIBLE keeps the hint's layout space; it becomes visible again on the next non-empty
        // list.
        if (recipientHintTxt.getVisibility()==View.VISIBLE)
        {
            recipientHintTxt.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other request code, or a result other than RESULT_OK (for example RESULT_CANCELED
        // when the user backs out), leaves the list as it is.
        if (requestCode==RECIPIENT_INFO_ACTION_EDIT)
        {
            if (resultCode==RESULT_OK)
            {
                recipientListingV2PresenterInterface.getAllRecipientList();

            }


        }
    }

}
