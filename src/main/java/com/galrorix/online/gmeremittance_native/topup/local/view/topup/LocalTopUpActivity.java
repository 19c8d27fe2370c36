/*
 * Runs the local mobile top-up screen: the user enters a receiver number, picks a payment source
 * and checks its balance, and chooses a regular or fixed-charge top-up page. onCreate builds a
 * LocalTopUpPresenter and the two-page pager, then registers observers on the presenter's LiveData
 * for the source list, the selected source and its balance before asking it to load data. User
 * input is passed to the presenter: typed or picked phone numbers, the source selected in the
 * list, and balance checks. The presenter calls back through the contract methods to show errors,
 * enable the continue buttons on the pages, fill the fixed plan, and open the confirmation sheet.
 * The pages reach the shared presenter through getPresenter.
 */
package com.galrorix.online.gmeremittance_native.topup.local.view.topup;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.paymentsources.PaymentSourceListAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.gateway.paymentsources.PaymentSourceSelectionGateway;
import com.galrorix.online.gmeremittance_native.accountmanage.model.paymentsources.PaymentSourceDTO;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;
import com.galrorix.online.gmeremittance_native.customwidgets.common.GenericTextListingDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.maskedittext.GmeMaskedEditText;
import com.galrorix.online.gmeremittance_native.topup.local.adapter.topup.LocalTopUpServiceViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.topup.local.gateway.topup.LocalTopUpGateway;
import com.galrorix.online.gmeremittance_native.topup.local.model.topup.LocalTopUpDetailDTO;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenter;
import com.galrorix.online.gmeremittance_native.topup.local.presenter.topup.LocalTopUpPresenterInterface;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.DataOnlyLocalTopUpFragment;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.FixedChargeLocalTopupFragment;
import com.galrorix.online.gmeremittance_native.topup.local.view.topup.services.regular.RegularLocalTopupFragment;
import com.galrorix.online.gmeremittance_native.util.AnalyticsEnum;
import com.galrorix.online.gmeremittance_native.util.permission.PermissionUtil;
import com.galrorix.online.gmeremittance_native.util.permission.RequestPermissions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class LocalTopUpActivity extends BaseActivity implements LocalTopUpPresenterInterface.LocalTopUpContractInterface, LocalTopUpActivityActionListener, GmeMaskedEditText.ValueListener, PaymentSourceListAdapter.PaymentSourceSelectionListener {
    /**
     * Request codes that link results back to the requests made here. PICK_CONTACT is the one
     * onActivityResult handles.
     */
    private static final int PASSWORD_PROMPT_REQUEST = 8241;
    private static final int PICK_CONTACT = 34342;
    @BindView(R.id.localTopupTabLayout) TabLayout localTopupTabLayout;
    @BindView(R.id.localTopupViewPager) ViewPager localTopupViewPager;
    @BindView(R.id.currentBalanceTextView) TextView currentBalanceTextView;
    @BindView(R.id.checkBalanceTxt) View checkBalanceBtn;
    @BindView(R.id.userMsisdnEdTxt) GmeMaskedEditText userMsisdnEdTxt;
    @BindView(R.id.receiverMobileNumberFormInputField) TextInputLayout receiverMobileNumberFormInputField;
    @BindView(R.id.paymentSourceListRv) RecyclerView paymentSourceListRv;
    @BindView(R.id.iv_cancel) View ivCancel;

    @BindView(R.id.img_back) ImageView ivBack;
    @BindView(R.id.toolbar_title) GmeTextView toolbarTitle;

    private LocalTopUpServiceViewPagerAdapter localTopupViewPagerAdapter;
    /**
     * Holds the pager pages in the order they were added. The contract methods cast by position: 0
     * is regular, 1 is fixed, 2 would be a data page.
     */
    private ArrayList<Fragment> fragments;
    private LocalTopUpPresenterInterface presenter;
    private GenericTextListingDialog<PaymentSourceDTO> senderAccountListingDialog;
    private PaymentSourceListAdapter paymentSourceListAdapter;

    @Override
    public void initFirebaseAnalyticsData() {
        logEventForFirebaseAnalytics(AnalyticsEnum.LOCAL_TO_PUP.getItemName());
    }

    @Override
    public void initFaceBookPixelData() {
        logEventForFaceBook(AnalyticsEnum.LOCAL_TO_PUP.getItemName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_top_up);
        ButterKnife.bind(this);
        // initialize must run first, because performDefaultAction uses the presenter it creates.
        initialize();
        performDefaultAction(savedInstanceState);
    }

    private void initialize() {
        presenter = new LocalTopUpPresenter(this, new LocalTopUpGateway(), new PaymentSourceSelectionGateway());
        // The toolbar title and the cancel icon set here are replaced straight away in
        // performDefaultAction, which sets the local top-up title and GONE.
        toolbarTitle.setText(getString(R.string.transaction_report_title_text));
        // The pager has to have its adapter and be linked to the tabs before setUpTabLayout,
        // because tabs only exist after setupWithViewPager.
        setupViewPager();
        setUpTabLayout();
        ivCancel.setVisibility(View.INVISIBLE);
        userMsisdnEdTxt.setValueListener(this, false);
        initPaymentSourceRv();
    }

    private void initPaymentSourceRv() {
        paymentSourceListRv.setNestedScrollingEnabled(false);
        paymentSourceListAdapter = new PaymentSourceListAdapter(this);
        paymentSourceListRv.addItemDecoration(new SelectedRedBorderWithTickDecoration(paymentSourceListRv.getContext()));
        paymentSourceListRv.setAdapter(paymentSourceListAdapter);
        // With no item animator, changing the selected item redraws it without the default change
        // animation.
        paymentSourceListRv.setItemAnimator(null);
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        ivCancel.setVisibility(View.GONE);
        toolbarTitle.setText(getString(R.string.local_top_up_text));
        // A new selection hides the balance shown for the previous source and brings back the
        // check-balance button.
        presenter.getSelectedPaymentSourceLiveData().observe(this, senderAccount -> {
            resetBalanceView();
        });
        presenter.getPaymentSourceListLiveData().observe(this, this::updatePaymentSourceList);
        // A balance only arrives after checkBalance. It replaces the button with the amount until
        // the selection changes again.
        presenter.getSelectedPaymentSourceBalanceLiveData().observe(this, balance -> {
            currentBalanceTextView.setText(balance);
            checkBalanceBtn.setVisibility(View.INVISIBLE);
            currentBalanceTextView.setVisibility(View.VISIBLE);
        });
        // Loading starts after every observer is registered, so the first emissions have observers
        // ready.
        presenter.getAllRequiredData();
    }

    private void resetBalanceView() {
        checkBalanceBtn.setVisibility(View.VISIBLE);
        currentBalanceTextView.setVisibility(View.INVISIBLE);

    }

    private void updatePaymentSourceList(List<PaymentSourceDTO> paymentSourceList) {
        paymentSourceListAdapter.updateDataList(paymentSourceList);
        // Every new list selects its first entry again, dropping any earlier choice.
        paymentSourceListAdapter.setCurrentSelectableItem(0);
    }

    private void setUpTabLayout() {
        // getTabAt returns null for a missing index. The NullPointerException is caught, and those
        // tabs keep their default look.
        try {
            localTopupTabLayout.getTabAt(0).setCustomView(R.layout.tab_regular_local_top_up);
            localTopupTabLayout.getTabAt(1).setCustomView(R.layout.tab_fixed_local_top_up);
        } catch (NullPointerException e) {

        }
    }

    @OnClick(R.id.contactPickerBtn)
    public void onContactPickerClicked() {
        // Runtime permissions exist from API 23. Below that, the picker opens without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            // When checkEachPermission reports true, the contacts permission is requested. The
            // picker then opens from onRequestPermissionsResult if the request is granted.
            if (PermissionUtil.getInstance().checkEachPermission(RequestPermissions.CONTACTS.getPermission())) {
                PermissionUtil.getInstance().requestPermission(this);
            } else {
                startPhoneBook();
            }
        } else {
            startPhoneBook();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only PermissionUtil.REQUEST_CODE is handled here. Every entry in grantResults must be
            // granted, and an empty result array counts as granted.
            case PermissionUtil.REQUEST_CODE:
                boolean result = true;
                for (int i : grantResults) {
                    if (i != PackageManager.PERMISSION_GRANTED) {
                        result = false;
                        break;
                    }
                }
                if (result) {
                    startPhoneBook();
                } else {
                    // False after a denial means the system will not ask again, so only the
                    // settings screen can grant it. When it is true, nothing else happens.
                    boolean showRationale = shouldShowRequestPermissionRationale(RequestPermissions.CONTACTS.getPermission());
                    if (!showRationale) {
                        // Permission permanently denied: send the user to the app settings
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void startPhoneBook() {
        // Picking from the phone content URI returns a URI to a single phone-number row, which
        // handleContact reads.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
    }


    @OnClick(R.id.img_back)
    public void onBackButtonPressed() {
        onBackPressed();
    }

    @OnClick(R.id.checkBalanceTxt)
    public void checkBalance() {
        presenter.checkBalance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_CONTACT:
                // A cancelled pick is ignored, and the current number is left as it is.
                if (resultCode == RESULT_OK) {
                    handleContact(data);
                }
                break;
        }
    }

    private void handleContact(Intent data) {
        // Stays null when the query returns no cursor or no rows, and the presenter still gets
        // that null.
        String phone = null;
        Uri contactUri = data.getData();
        Cursor cursor = getContentResolver().query(contactUri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Only the first row's NUMBER column is read. The cursor is closed in finally
                    // even if reading throws.
                    int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    phone = cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        presenter.updatePhoneNumber(phone);

    }

    private void setupViewPager() {
        localTopupViewPagerAdapter = new LocalTopUpServiceViewPagerAdapter(getSupportFragmentManager());
        fragments = new ArrayList<>();

        // This add order fixes the indexes used by the casts in the contract methods.
        fragments.add(new RegularLocalTopupFragment());
        fragments.add(new FixedChargeLocalTopupFragment());
        localTopupViewPagerAdapter.addFragments(fragments);

        // A limit of 3 is above the two pages, so neither page is destroyed while the user swipes.
        localTopupViewPager.setOffscreenPageLimit(3);
        localTopupViewPager.setAdapter(localTopupViewPagerAdapter);
        localTopupTabLayout.setupWithViewPager(localTopupViewPager);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public LocalTopUpPresenterInterface getPresenter() {
        return presenter;
    }

    @Override
    public void showUserMsisdn(String msisdn) {
        userMsisdnEdTxt.setText(msisdn);
    }

    @Override
    public void showUserMsisdnError(String error) {
        // Null clears the message and turns off the layout's error state. Any other value, even an
        // empty one, turns it on.
        if (error == null) {
            receiverMobileNumberFormInputField.setErrorEnabled(false);
        } else {
            receiverMobileNumberFormInputField.setErrorEnabled(true);
        }

        receiverMobileNumberFormInputField.setError(error);
    }

    /**
     * Casts page 0, so it depends on setupViewPager adding RegularLocalTopupFragment first.
     */
    @Override
    public void enableRegularTopUpButton(boolean enabled, String amount) {
        ((RegularLocalTopupFragment) fragments.get(0)).enableContinueButton(enabled, amount);
    }

    @Override
    public void showTopUpScreens(boolean showView) {
        if (showView) {
            localTopupViewPager.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the pager's space in the layout, so the form above does not shift
            // when the pages come back.
            localTopupViewPager.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Casts page 1, which setupViewPager fills with FixedChargeLocalTopupFragment.
     */
    @Override
    public void enableFixedTopUpButton(boolean enabled, String amount) {
        ((FixedChargeLocalTopupFragment) fragments.get(1)).enableContinueButton(enabled, amount);
    }

    @Override
    public void enableDataTopUpButton(boolean enabled, String amount) {
        // setupViewPager adds only the regular and fixed pages: with no data page there is no
        // data button to change.
        if (fragments.size() > 2) {
            ((DataOnlyLocalTopUpFragment) fragments.get(2)).enableContinueButton(enabled, amount);
        }
    }

    @Override
    public void onValueChanged(String value) {
        // Runs for every value the masked field reports, and the presenter validates it and
        // answers through showUserMsisdnError.
        presenter.onMobileNumberChanged(value);
    }

    /**
     * Passes the fixed plan details to page 1.
     */
    @Override
    public void showPlanToFixedLocalTopUp(LocalTopUpDetailDTO fixedPlanListDTO) {
        ((FixedChargeLocalTopupFragment) fragments.get(1)).showDetail(fixedPlanListDTO);
    }

    @Override
    public void confirmPayment(LocalTopUpPresenter.PaymentConfirmationDTO paymentConfirmationDTO,
                               ConfirmRechargePaymentBottomSheetDialog.RechargeConfirmationListener listener) {
        final ConfirmRechargePaymentBottomSheetDialog dialog = ConfirmRechargePaymentBottomSheetDialog.showConfirmationView(paymentConfirmationDTO, listener);
        // The class simple name is the fragment tag. Each call adds a new sheet with that tag.
        dialog.show(getSupportFragmentManager(), ConfirmRechargePaymentBottomSheetDialog.class.getSimpleName());
    }

    @Override
    public void onPaymentSourceSelected(PaymentSourceDTO account) {
        // Called by the list adapter on a tap. The presenter's selected-source LiveData then
        // resets the balance view through the observer set up in performDefaultAction.
        presenter.onPaymentSourceSelected(account);
    }
}
