package com.galrorix.online.gmeremittance_native.accountmanage.presenter.inboundaccountmanage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.InboundAccount;
import com.galrorix.online.gmeremittance_native.accountmanage.model.bankaccountvalidation.BankInfo;
import com.galrorix.online.gmeremittance_native.accountmanage.model.inboundaccountmanage.InboundAccountAddRequestBody;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAddAccountConfirmFragment;
import com.galrorix.online.gmeremittance_native.accountmanage.view.inboundaccountmanage.InboundAddAccountPennyTestFragment;
import com.galrorix.online.gmeremittance_native.base.BaseViewModel;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.https.CommonObserverResponse;
import com.galrorix.online.gmeremittance_native.utils.https.GenericResponseDataModel;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Registers an inbound receiving account: the bank and account number are confirmed (page 1), a
 * penny test is requested, and the deposit reference the user reads from the bank statement is
 * submitted (page 2).
 */
public class InboundAccountAddV2Presenter extends BaseViewModel implements InboundAccountAddV2PresenterInterface, InboundAccountAddV2InteractorInterface {

    private InboundAccountAddV2ContractInterface view;
    private final InboundAccountAddV2GatewayInterface gateway;
    private final CompositeDisposable compositeDisposable;
    private final MutableLiveData<InboundAddAccountConfirmFragment.InboundAddAccountViewDTO> inboundAddAccountLiveData;
    private final MutableLiveData<InboundAddAccountPennyTestFragment.InboundPennyTestViewDTO> pennyTestLiveData;
    private List<BankInfo> koreanBankList;
    private String bankCode;
    private String bankName;
    private String accountNo;
    private String depositReference;
    private String accountType;
    private String kftcAccountId;

    public InboundAccountAddV2Presenter(InboundAccountAddV2ContractInterface view, InboundAccountAddV2GatewayInterface gateway) {
        this.view = view;
        this.gateway = gateway;
        this.compositeDisposable = new CompositeDisposable();
        this.inboundAddAccountLiveData = new MutableLiveData<>();
        this.pennyTestLiveData = new MutableLiveData<>();
        this.koreanBankList = new ArrayList<>();
    }

    @Override
    public void setView(InboundAccountAddV2ContractInterface view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onViewNotReady() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.clear();
    }

    @Override
    public void onBankDetailValidated() {
        requestForPennyTest("N");
    }

    @Override
    public void onBankAccNoChanged(String accNo) {
        this.accountNo = accNo;
        boolean empty = accNo == null || accNo.trim().isEmpty();
        view.showInvalidAccNoError(empty ? getStringfromStringId(R.string.account_number_empty_error) : null);
        view.enableForm1Button(!empty && bankCode != null);
    }

    @Override
    public void onDepositReferenceChanged(String depositRef) {
        this.depositReference = depositRef;
        boolean empty = depositRef == null || depositRef.trim().isEmpty();
        view.showInvalidDepositError(empty ? getStringfromStringId(R.string.penny_test_code_error_text) : null);
        view.enableForm2Button(!empty);
    }

    @Override
    public void requestForPennyTest(String amount) {
        InboundAccountAddRequestBody body = new InboundAccountAddRequestBody(bankCode, accountNo, depositReference);
        compositeDisposable.add(gateway.startPennyTest(gateway.getAuth(), gateway.getUserIDNumber(), body, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PennyTestRequestObserver()));
    }

    @Override
    public void submitPennyTest(String amount) {
        compositeDisposable.add(gateway.submitPennyTest(gateway.getAuth(), gateway.getUserIDNumber(), bankCode, accountNo,
                amount, accountType, kftcAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PennyTestSubmitObserver()));
    }

    @Override
    public void updateAutoDebitAccountData(AutoDebitAccount autoDebitAccount) {
        this.bankCode = autoDebitAccount.getBankCode();
        this.bankName = autoDebitAccount.getBankName();
        this.accountNo = autoDebitAccount.getAccountNum();
        this.accountType = autoDebitAccount.getType();
        this.kftcAccountId = autoDebitAccount.getKftcAccountId();
        inboundAddAccountLiveData.setValue(new InboundAddAccountConfirmFragment.InboundAddAccountViewDTO(bankName, bankCode, accountNo, false));
    }

    @Override
    public void getRelatedData() {
        compositeDisposable.add(gateway.getKoreanBankList(gateway.getAuth(), gateway.getUserIDNumber())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new KoreanBankListObserver()));
    }

    @Override
    public void updateInboundAccount(InboundAccount inboundAccount) {
        this.bankCode = inboundAccount.getBankCode();
        this.bankName = inboundAccount.getBank();
        this.accountNo = inboundAccount.getAccountNo();
        this.kftcAccountId = inboundAccount.getId();
        inboundAddAccountLiveData.setValue(new InboundAddAccountConfirmFragment.InboundAddAccountViewDTO(bankName, bankCode, accountNo, false));
    }

    @Override
    public LiveData<InboundAddAccountConfirmFragment.InboundAddAccountViewDTO> subscribeToInboundAddAccountDataEvent() {
        return inboundAddAccountLiveData;
    }

    @Override
    public LiveData<InboundAddAccountPennyTestFragment.InboundPennyTestViewDTO> subscribeToPennyTestDataEvent() {
        return pennyTestLiveData;
    }

    @Override
    public List<BankInfo> getKoreanBankList() {
        return koreanBankList;
    }

    @Override
    public void updateBank(BankInfo bankInfo) {
        this.bankCode = bankInfo.getBankCode();
        this.bankName = bankInfo.getBankName();
        view.enableForm1Button(accountNo != null && !accountNo.trim().isEmpty());
    }

    private abstract class InboundObserver<T> extends CommonObserverResponse<T> {

        InboundObserver() {
            super(view.getContext());
        }

        @Override
        protected void onFailed(int code, String msg) {
            if (code == 401) {
                gateway.clearAllUserData();
            }
            view.showNetworkErrorDlg(code, msg);
        }

        @Override
        protected void showProgressBar() {
            view.showProgress();
        }

        @Override
        protected void hideProgressBar() {
            view.hideProgress();
        }
    }

    public class KoreanBankListObserver extends InboundObserver<List<BankInfo>> {

        @Override
        protected Type getDataType() {
            return TypeToken.getParameterized(List.class, BankInfo.class).getType();
        }

        @Override
        protected void onSuccess(GenericResponseDataModel<List<BankInfo>> response) {
            if (response != null && response.getErrorCode().equalsIgnoreCase("0") && response.getData() != null) {
                koreanBankList = response.getData();
                inboundAddAccountLiveData.setValue(new InboundAddAccountConfirmFragment.InboundAddAccountViewDTO("", null, "", true));
            } else if (response != null) {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }
    }

    public class PennyTestRequestObserver extends InboundObserver<Object> {

        @Override
        protected void onSuccess(GenericResponseDataModel<Object> response) {
            if (response != null && response.getErrorCode().equalsIgnoreCase("0")) {
                pennyTestLiveData.setValue(new InboundAddAccountPennyTestFragment.InboundPennyTestViewDTO(bankName, bankCode, accountNo, response.getMsg()));
                view.showPennyTestScreen();
            } else if (response != null) {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }
    }

    public class PennyTestSubmitObserver extends InboundObserver<Object> {

        @Override
        protected void onSuccess(GenericResponseDataModel<Object> response) {
            if (response != null && response.getErrorCode().equalsIgnoreCase("0")) {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.SUCCESS, alertType -> view.onPennyTestSuccess());
            } else if (response != null) {
                view.showPopUpMessage(response.getMsg(), CustomAlertDialog.AlertType.FAILED, null);
            }
        }
    }
}
