/*
 * Runs a two-page flow for registering an account for auto debit: page 0 is the bank validation
 * form, page 1 the web browser page. Callers launch it through startActivityForResult with a
 * Param; initialize reads that Param and builds the activity-scoped view model through a factory
 * that also receives this activity as its view contract. The validation fragment fetches the same
 * view model from the activity. When navigateToKftcWebScreen is called, the activity hands the
 * request to the web fragment, moves to page 1 and starts loading. When the web fragment calls
 * webViewActionCompleted, the activity returns RESULT_OK and finishes. Back steps to the previous
 * page before leaving.
 */
package com.galrorix.online.gmeremittance_native.addautodebitV2.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.WebRequestModel;
import com.galrorix.online.gmeremittance_native.addautodebitV2.AddAutoDebitV2ViewModelFactory;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.addautodebitV2.presenter.AddAutoDebitV2ViewModel;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GenericViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.kycV3.model.IDTextDTO;
import com.galrorix.online.gmeremittance_native.webbrowserV2.WebBrowserFragmentV2;

import java.util.ArrayList;
import java.util.List;

public class AddPrimaryAccounAsAutoDebitActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener,
        WebBrowserFragmentV2.WebBrowserFragmentActionListener,
        AddAutoDebitV2PresenterInterface.AddAutoDebitV2ViewContractInterface {

    /**
     * The extra key differs from the constant's name; both sides use the constant, so only the
     * value must stay consistent.
     */
    public static final String ADD_AUTO_DEBIT_PARAM_BUNDLE_KEY = "bankListBundleKey";
    /**
     * Request code the caller receives in onActivityResult.
     */
    public static final int ADD_KFTC_REQUEST = 1463;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @BindView(R.id.addAutoDebitAccountViewPager)
    ViewPager addAutoDebitAccountViewPager;
    private AddAutoDebitV2ViewModel viewModel;

    private GenericViewPagerAdapter autoDebitAccountViewPagerAdapter;

    private AutoDebitBankValidationFragment autoDebitBankValidationFragment;
    private AddAutoDebitWebBrowserFragment addAutoDebitWebBrowserFragment;

    /**
     * Launches with ADD_KFTC_REQUEST so the caller gets RESULT_OK only after the web page reports
     * completion.
     */
    public static void startActivityForResult(Activity activity, Param param){
        Intent intent = new Intent(activity, AddPrimaryAccounAsAutoDebitActivity.class);

        intent.putExtra(ADD_AUTO_DEBIT_PARAM_BUNDLE_KEY, param);
        activity.startActivityForResult(intent, ADD_KFTC_REQUEST);
    }

    @OnClick(R.id.backButton)
    public void onBackButtonPressed(){
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_primary_accoun_as_auto_debit);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void onBackPressed() {
        // On page 0 the default back finishes the activity without setting a result, so the caller
        // sees RESULT_CANCELED. On page 1 it returns to page 0 instead.
        if(addAutoDebitAccountViewPager.getCurrentItem() == 0){
            super.onBackPressed();
        }
        else{
            addAutoDebitAccountViewPager.setCurrentItem(addAutoDebitAccountViewPager.getCurrentItem() - 1);
        }

    }

    private void initialize(){
        toolbar_title.setText(getString(R.string.add_auto_debit_account_text));

        // Param is null if the activity was started without the extra; it is passed to the factory
        // as is.
        Param param = getIntent().getParcelableExtra(ADD_AUTO_DEBIT_PARAM_BUNDLE_KEY);
        AddAutoDebitV2ViewModelFactory viewModelFactory
                = new AddAutoDebitV2ViewModelFactory(this, param);

        // Created in onCreate, before the pager's fragments reach onViewCreated, so the fragment's
        // factory-less ViewModelProvider lookup finds this instance.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(AddAutoDebitV2ViewModel.class);


        setupViewPager();
    }

    private void setupViewPager(){
        autoDebitAccountViewPagerAdapter = new GenericViewPagerAdapter(getSupportFragmentManager());

        List<Fragment> fragments = new ArrayList<>();

        // Kept in fields so the contract methods below can reach them directly.
        autoDebitBankValidationFragment = new AutoDebitBankValidationFragment();
        addAutoDebitWebBrowserFragment = new AddAutoDebitWebBrowserFragment();

        fragments.add(autoDebitBankValidationFragment);
        fragments.add(addAutoDebitWebBrowserFragment);


        autoDebitAccountViewPagerAdapter.addFragments(fragments);
        // Keeps both pages created, so the web fragment exists when navigateToKftcWebScreen calls
        // it while page 0 is shown.
        addAutoDebitAccountViewPager.setOffscreenPageLimit(2);
        addAutoDebitAccountViewPager.addOnPageChangeListener(this);
        addAutoDebitAccountViewPager.setAdapter(autoDebitAccountViewPagerAdapter);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void updateTitle(String title) {
        toolbar_title.setText(title);
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void webViewActionCompleted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public AddAutoDebitV2PresenterInterface.AddAutoDebitV2ViewContractInterface.AutoDebitBankValidationViewContractInterface
            getBankValidationViewContract() {
        // Returns the page 0 fragment created in setupViewPager; it is null if called before
        // setupViewPager runs.
        return autoDebitBankValidationFragment;
    }

    @Override
    public void navigateToKftcWebScreen(WebRequestModel webRequestModel) {
        // Copies the URL and headers into a new model with a fixed title, which the web fragment
        // later shows through updateTitle.
        WebRequestModel myRequestModel = new WebRequestModel("Register Auto Debit Account", webRequestModel.getUrl(),
                webRequestModel.getHeaderData());

        // The request data is set before switching pages and loading, so loadWebView sees the new
        // request.
        addAutoDebitWebBrowserFragment.setWebRequestData(myRequestModel);
        addAutoDebitAccountViewPager.setCurrentItem(1);
        addAutoDebitWebBrowserFragment.loadWebView();
    }

    /**
     * Carries the preselected bank and account number from the caller through the Intent.
     */
    public static class Param implements Parcelable{
        IDTextDTO selectedBank;
        String accountNumber;

        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel in) {
                return new Param(in);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };

        public Param(IDTextDTO selectedBank, String accountNumber) {
            this.selectedBank = selectedBank;
            this.accountNumber = accountNumber;
        }

        @Override
        public int describeContents() {
            // No file descriptors or other special objects are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (bank, then account number) must match the read order in
            // Param(Parcel).
            dest.writeParcelable(this.selectedBank, flags);
            dest.writeString(this.accountNumber);
        }

        protected Param(Parcel in) {
            this.selectedBank = in.readParcelable(IDTextDTO.class.getClassLoader());
            this.accountNumber = in.readString();
        }

        public IDTextDTO getSelectedBank() {
            return selectedBank;
        }

        public String getAccountNumber() {
            return accountNumber;
        }
    }
}
