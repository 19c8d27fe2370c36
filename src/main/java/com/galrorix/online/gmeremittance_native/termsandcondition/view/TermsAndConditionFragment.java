/*
 * Shows seven term checkboxes, each paired with an image that opens the full text in
 * ActivityTermWeb, plus an agree button. It shares the activity-scoped TermsAndConditionViewModel.
 * When the view is created, it observes the view model's agreement LiveData to enable or disable
 * the agree button. It then hands the view model a TermsAndConditionViewBindings that exposes each
 * checkbox's change stream, and checks all seven boxes. Taps on the agree button are forwarded to
 * the view model, which decides what agreement means.
 */
package com.galrorix.online.gmeremittance_native.termsandcondition.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.term.model.TermUrl;
import com.galrorix.online.gmeremittance_native.term.view.ActivityTermWeb;
import com.galrorix.online.gmeremittance_native.termsandcondition.presenter.TermsAndConditionViewModel;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;

import io.reactivex.Observable;

public class TermsAndConditionFragment extends BaseFragment {
    @BindView(R.id.chk_term_1)
    CheckBox chk_term_1;

    @BindView(R.id.chk_term_2)
    CheckBox chk_term_2;

    @BindView(R.id.chk_term_3)
    CheckBox chk_term_3;

    @BindView(R.id.chk_term_4)
    CheckBox chk_term_4;

    @BindView(R.id.chk_term_5)
    CheckBox chk_term_5;

    @BindView(R.id.chk_term_6)
    CheckBox chk_term_6;

    @BindView(R.id.chk_term_7)
    CheckBox chk_term_7;

    @BindView(R.id.agreeButton)
    Button agreeButton;

    /**
     * Its observables read the bound checkbox fields, so it is only usable after ButterKnife.bind
     * has run.
     */
    private TermsAndConditionViewBindings viewBindings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_terms_and_condition, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before init and performDefaultAction, because both go on to use the
        // checkbox fields.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        viewBindings = new TermsAndConditionViewBindings();
    }

    @OnClick({R.id.img_term_1, R.id.img_term_2, R.id.img_term_3, R.id.img_term_4, R.id.img_term_5, R.id.img_term_6, R.id.img_term_7})
    public void showTerms(View v) {
        final TermsAndConditionViewModel viewModel = ViewModelProviders.of(getActivity()).get(TermsAndConditionViewModel.class);
        Intent intent = new Intent(getActivity(), ActivityTermWeb.class);
        // Every branch marks the launch as coming from sign-up, then adds the URL and title of the
        // TermUrl constant that matches the tapped image.
        intent.putExtra("put_extra_from_sign_up", true);
        // An id outside the seven images matches no case, so nothing is started.
        switch (v.getId()) {
            case R.id.img_term_1:
                intent.putExtra("put_extra_web_url", TermUrl.PERSONAL_INFO_TREATMENT_POLICY.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.PERSONAL_INFO_TREATMENT_POLICY.getTitle());
                startActivity(intent);
                break;
            case R.id.img_term_2:
                intent.putExtra("put_extra_web_url", TermUrl.PERSONAL_INFO_USE.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.PERSONAL_INFO_USE.getTitle());
                startActivity(intent);
                break;
            case R.id.img_term_3:
                intent.putExtra("put_extra_web_url", TermUrl.AGREEMENT_LEGAL.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.AGREEMENT_LEGAL.getTitle());
                startActivity(intent);
                break;
            case R.id.img_term_4:
                intent.putExtra("put_extra_web_url", TermUrl.SMALL_SCALE_AMOUNT.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.SMALL_SCALE_AMOUNT.getTitle());
                startActivity(intent);
                break;
            case R.id.img_term_5:
                intent.putExtra("put_extra_web_url", TermUrl.OPEN_BANKING_SERVICE.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.OPEN_BANKING_SERVICE.getTitle());
                startActivity(intent);
                break;
            case R.id.img_term_6:
                intent.putExtra("put_extra_web_url", TermUrl.ELETRONIC_FINANCE.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.ELETRONIC_FINANCE.getTitle());
                startActivity(intent);
                break;
            case R.id.img_term_7:
                intent.putExtra("put_extra_web_url", TermUrl.TERM_GME_PAY.getUrl());
                intent.putExtra("put_extra_web_title", TermUrl.TERM_GME_PAY.getTitle());
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.agreeButton)
    public void onAllTermsAndConditionAgreed() {
        TermsAndConditionViewModel viewModel =
                ViewModelProviders.of(getActivity()).get(TermsAndConditionViewModel.class);
        // The fragment holds no agreement state of its own and only forwards the tap.
        viewModel.onAllTermsAndConditionAgreed();
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        TermsAndConditionViewModel viewModel =
                ViewModelProviders.of(getActivity()).get(TermsAndConditionViewModel.class);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed, even
        // though the view model outlives it. Each emitted value directly sets whether the agree
        // button is enabled.
        viewModel.getUserAgreedToTermsAndConditionLiveData().observe(getViewLifecycleOwner(), p -> {
            agreeButton.setEnabled(p);
        });
        // The bindings are handed over before the boxes are checked. If the view model subscribes
        // during this call, a box that starts unchecked reports true when setChecked runs below.
        viewModel.onTermsAndConditionScreenLoaded(viewBindings);
        // All seven boxes start checked, so a user who changes nothing has accepted every term.
        chk_term_1.setChecked(true);
        chk_term_2.setChecked(true);
        chk_term_3.setChecked(true);
        chk_term_4.setChecked(true);
        chk_term_5.setChecked(true);
        chk_term_6.setChecked(true);
        chk_term_7.setChecked(true);
    }

    /**
     * This is an inner class rather than a static one, so each getter reads the fragment's current
     * checkbox field at the time it is called.
     */
    public class TermsAndConditionViewBindings {

        /**
         * checkedChanges emits the box's current state on subscribe, and skipInitialValue drops
         * it. For example, subscribing to a checked box emits nothing until the user unchecks it,
         * then emits false. Subscribing installs the box's checked-change listener, so only the
         * latest subscription on a box receives events.
         */
        public Observable<Boolean> getTerm1ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_1)
                    .skipInitialValue();
        }

        public Observable<Boolean> getTerm2ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_2)
                    .skipInitialValue();
        }

        public Observable<Boolean> getTerm3ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_3)
                    .skipInitialValue();
        }

        public Observable<Boolean> getTerm4ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_4)
                    .skipInitialValue();
        }

        public Observable<Boolean> getTerm5ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_5)
                    .skipInitialValue();
        }

        public Observable<Boolean> getTerm6ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_6)
                    .skipInitialValue();
        }

        /**
         * Same pattern as the first box, applied to the seventh checkbox.
         */
        public Observable<Boolean> getTerm7ViewBinding() {
            return RxCompoundButton.checkedChanges(chk_term_7)
                    .skipInitialValue();
        }
    }
}
