/*
 * Renders the penny-test step, with its message, chosen bank name, icon, account number and a
 * deposit-reference field, all driven by LiveData from the activity-shared KYC view model. The
 * fragment also acts as that step's view contract: it hands the view model a stream of
 * reference-field edits, and the view model answers with an error text and an enabled state for
 * the complete button. Buttons skip the test, submit it, resend the request, or show a sample
 * image. Views are bound before any observer is registered, because each observer writes to a
 * bound field.
 */
package com.galrorix.online.gmeremittance_native.kycV3.view.penny;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3PresenterInterface;
import com.galrorix.online.gmeremittance_native.kycV3.presenter.KYCV3ViewModel;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

public class PerformPennyTestFragment extends BaseFragment implements KYCV3PresenterInterface.KYCV3ViewContractInterface.PennyTestViewContractInterface {

    @BindView(R.id.txt_pennytest_msg)
    TextView txt_pennytest_msg;
    @BindView(R.id.bankNameTxtView)
    TextView bankNameTxtView;
    @BindView(R.id.bankAccNoTxtView)
    TextView bankAccNoTxtView;
    @BindView(R.id.resend_request)
    TextView resend_request;
    @BindView(R.id.bankIcon)
    ImageView bankIcon;
    @BindView(R.id.depositReferenceInputWrapper)
    TextInputLayout depositReferenceInputWrapper;
    @BindView(R.id.ed_creditNumber)
    EditText ed_creditNumber;
    /**
     * The id is agreeButton, but the field holds the button that completes the test; its enabled
     * state comes from the view model.
     */
    @BindView(R.id.agreeButton)
    Button pennyTestCompleteButton;
    private KYCV3ViewModel kycv3ViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_perform_penny_test,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        kycv3ViewModel = new ViewModelProvider(requireActivity()).get(KYCV3ViewModel.class);

    }



    private void performDefaultAction(Bundle savedInstanceState) {
        // This fetches the view model again with the same activity owner, so it returns the same
        // instance init stored.
        kycv3ViewModel = new ViewModelProvider(requireActivity()).get(KYCV3ViewModel.class);
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so no update reaches fields after unbinding has nulled them.
        kycv3ViewModel.getPennyTestMessageLiveData().observe(getViewLifecycleOwner(),s -> txt_pennytest_msg.setText(s));
        kycv3ViewModel.getSelectedBankNameLiveData().observe(getViewLifecycleOwner(),s -> bankNameTxtView.setText(s));
        kycv3ViewModel.getEnteredBankAccountNoLiveData().observe(getViewLifecycleOwner(),s -> bankAccNoTxtView.setText(s));
        // The Integer is auto-unboxed into a drawable resource id, so it must be non-null.
        kycv3ViewModel.getSelectedBankIconCodeLiveData().observe(getViewLifecycleOwner(),integer -> bankIcon.setImageResource(integer));
        kycv3ViewModel.getPennyTestReferenceErrorLiveData().observe(getViewLifecycleOwner(),s -> depositReferenceInputWrapper.setError(s));
        // The Boolean is unboxed, so a null value cannot be applied here.
        kycv3ViewModel.getPennyTestReferenceSubmissionLiveData().observe(getViewLifecycleOwner(),b -> pennyTestCompleteButton.setEnabled(b));
        // Called last, after every observer is attached and every view is bound.
        kycv3ViewModel.onPennyTestFormReady(true);
    }

    @Override
    public Observable<CharSequence> getPennyTestReferenceViewBindings() {
        // Emits each later edit of the reference field as a CharSequence; skipInitialValue drops
        // the current text, which would otherwise be emitted on subscription.
        return RxTextView.textChanges(ed_creditNumber).skipInitialValue();
    }


    @OnClick(R.id.laterButton)
    public void skipPennyTest(){
        kycv3ViewModel.skipPennyTest();
    }

    @OnClick(R.id.agreeButton)
    public void perfromPennyTest(){
        kycv3ViewModel.perfromPennyTest();
    }

    @OnClick(R.id.resend_request)
    public void resendPennyTestRequest(){
        // Passes "N", whereas the auto-debit prompt's "no" choice passes "Y".
        kycv3ViewModel.requestPennyTestFromServer("N");
    }

    @OnClick(R.id.image_example)
    public void openExample(){
        // Opens the bundled sample image in a dialog, passing null for the second argument.
        Utility.showImageDialog(getActivity(),null,R.drawable.penny_test_sample);
    }
}
