/*
 * Hosts a two-page flow for adding an inbound account: a confirmation form and a penny test form
 * in a ViewPager, driven by a presenter kept in the ViewModelStore. The presenter starts from an
 * AutoDebitAccount or InboundAccount passed in by launchActivity. When no such extra is present,
 * it loads its related data itself. It reports back through the contract methods, which the
 * activity routes either to the page at index 0 or 1 by casting, or to moving the pager to the
 * second page. A successful penny test ends the flow on the home screen.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountManageViewPagerAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2Presenter;
import com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage.InboundAccountAddV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.homeV2.view.HomeActivityV2;

import java.util.ArrayList;

public class InboundAccountAddActivity extends BaseActivity
        implements InboundAccountAddV2PresenterInterface.InboundAccountAddV2ContractInterface {

    /**
     * Both launchActivity overloads use this one key; performDefaultAction tells the two payload
     * types apart with instanceof.
     */
    private static final String ACCOUNT_DATA_BUNDLE_KEY="ACCOUNT_DATA_BUNDLE_KEY";

    @BindView(R.id.fragmentContainer)
    ViewPager fragmentContainer;

    private InboundAccountAddV2PresenterInterface viewModel;
    private AccountManageViewPagerAdapter accountManageViewPagerAdapter;
    /**
     * Page order is fixed: index 0 is InboundAddAccountConfirmFragment and index 1 is
     * InboundAddAccountPennyTestFragment. The contract methods cast by these indexes, so swapping
     * the order makes them throw ClassCastException.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbound_account_add_activitity);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // leave orientation unspecified on Android 8.0 and 8.1
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            // portrait on all other versions
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // When getWindow returns null, the animation, background and size are left unchanged.
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.SlideInAnimation;
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Runs after setContentView, so fragmentContainer exists before init sets up the pager.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    /**
     * Starts the flow from an auto-debit account; performDefaultAction reads it back with
     * getParcelableExtra and sends it to updateAutoDebitAccountData.
     */
    public static void launchActivity(Context context, AutoDebitAccount data){
        Intent intent = new Intent(context,InboundAccountAddActivity.class);
        intent.putExtra(ACCOUNT_DATA_BUNDLE_KEY,data);
        context.startActivity(intent);
    }

    /**
     * Starts the flow from an existing inbound account, which performDefaultAction routes to
     * updateInboundAccount.
     */
    public static void launchActivity(Context context, InboundAccount data){
        Intent intent = new Intent(context,InboundAccountAddActivity.class);
        intent.putExtra(ACCOUNT_DATA_BUNDLE_KEY,data);
        context.startActivity(intent);
    }

    private void init(){
        viewModel= new ViewModelProvider(this, new InboundAccountAddViewModelFactory(this)).get(InboundAccountAddV2Presenter.class);
        // After a recreation the kept presenter still calls the destroyed activity, so it is
        // handed this one.
        viewModel.setView(this);
        // Sets up the pager after setView and before performDefaultAction, so both pages exist
        // before the presenter is first asked to act and can call back into them.
        setupViewPager();
    }

    private void performDefaultAction(Bundle savedInstanceState){
        Intent intent = getIntent();
        Parcelable parcelableExtra = intent.getParcelableExtra(ACCOUNT_DATA_BUNDLE_KEY);
        // With no extra the presenter fetches its related data instead. A non-null extra that is
        // not an AutoDebitAccount is cast to InboundAccount.
        if(parcelableExtra!=null){
            if(parcelableExtra instanceof AutoDebitAccount){
                viewModel.updateAutoDebitAccountData((AutoDebitAccount)parcelableExtra);
            }else{
                viewModel.updateInboundAccount((InboundAccount)parcelableExtra);
            }
        }else{
            viewModel.getRelatedData();
        }
    }

    private void setupViewPager(){
        accountManageViewPagerAdapter= new AccountManageViewPagerAdapter(getSupportFragmentManager());
        fragments  = new ArrayList<>();
        fragments.add(new InboundAddAccountConfirmFragment());
        fragments.add(new InboundAddAccountPennyTestFragment());
        // After a recreation the pager shows the pages that the fragment manager restored, so
        // those take the new pages' places for the callbacks below.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof InboundAddAccountConfirmFragment) fragments.set(0, restored);
            if (restored instanceof InboundAddAccountPennyTestFragment) fragments.set(1, restored);
        }
        // Handed over only after the swap, so the adapter gets the same instances that the
        // contract methods cast.
        accountManageViewPagerAdapter.addFragments(fragments);
        fragmentContainer.setAdapter(accountManageViewPagerAdapter);
    }


    @Override
    public void showInvalidAccNoError(String error) {
        ((InboundAddAccountConfirmFragment)fragments.get(0)).showInvalidAccNo(error);
    }

    @Override
    public void enableForm1Button(boolean enabled) {
        ((InboundAddAccountConfirmFragment)fragments.get(0)).enableButton(enabled);
    }

    @Override
    public void showPennyTestScreen() {
        // Index 1 is the penny test page; true animates the change.
        fragmentContainer.setCurrentItem(1,true);
    }

    @Override
    public void showInvalidDepositError(String error) {
        ((InboundAddAccountPennyTestFragment)fragments.get(1)).showInvalidDepositError(error);
    }

    @Override
    public void enableForm2Button(boolean enabled) {
        ((InboundAddAccountPennyTestFragment)fragments.get(1)).enableButton(enabled);
    }

    @Override
    public void onPennyTestSuccess() {
        // return to the home screen, clearing activities above it
        Intent intent = new Intent(this,HomeActivityV2.class);
        // With CLEAR_TOP and SINGLE_TOP together, an existing home instance in the task is brought
        // forward and receives onNewIntent instead of being recreated. finish still removes this
        // activity if home was not below it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
