/*
 * Shows a full-screen dialog that loads the branches of a selected bank through the
 * activity-scoped SendMoneyV2Presenter and lets the user narrow them with a search field. Creation
 * wires the views and adapter, then makes one initial request; each search of three or more
 * characters clears the previous subscription before fetching again, so only the latest request
 * can update the screen. Every request hides the message and list and shows the progress bar on
 * subscribe, and BrachListObserver then shows either the branches or a message. Results that
 * arrive while the dialog is paused are queued in a UIStateHandler and replayed in onResume.
 * setSelectedBank and setListener must be called before the dialog is created, because both values
 * are read during creation.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.UIStateHandler;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter.PayoutModeBranchListingRvAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankList;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.presenter.SendMoneyV2Presenter;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponse;

import io.reactivex.disposables.CompositeDisposable;

public class PayoutModeBranchListingDialog extends DialogFragment implements View.OnClickListener, TextWatcher {

    /**
     * Holds the branch list; while a request runs it is made INVISIBLE, and only
     * showCountryNotFoundView sets it GONE.
     */
    private RecyclerView countryListRv;
    private View cancelButton, searchViewContainer;
    /**
     * noCountryFoundView is an EditText used only to show messages, which are written to its hint
     * rather than its text.
     */
    private EditText noCountryFoundView, searchEditTextView;
    /**
     * Holds at most one request at a time: it is created in initialize, cleared before each new
     * request, and disposed on dismiss.
     */
    private CompositeDisposable compositeDisposable;
    private TextView dialogTitle;
    private ProgressBar progressBar;
    private Interpolator interpolator;
    private PayoutModeBranchListingRvAdapter payoutModeBranchListingRvAdapter;
    private BranchSelectionListener listener;
    /**
     * Read on every request, so it must be set before the dialog is created.
     */
    private BankList selectedBank;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_branch_listing, null);
        this.countryListRv = view.findViewById(R.id.countryListRv);
        this.noCountryFoundView = view.findViewById(R.id.noCountryFoundTextView);
        this.cancelButton = view.findViewById(R.id.iv_cancel);
        this.dialogTitle = view.findViewById(R.id.dialog_title_txt);
        this.progressBar = view.findViewById(R.id.progressBarView);
        this.searchEditTextView = view.findViewById(R.id.search_edit_text_view);
        this.searchViewContainer = view.findViewById(R.id.searchViewContainer);
        // Sets the search hint; it swaps the message and list only if the list is visible in the
        // freshly inflated layout.
        this.showCountryNotFoundView(true, getString(R.string.search_branch_hint_text));
        builder.setView(view);
        // initialize must run before performDefaultAction, because it creates the
        // CompositeDisposable and the adapter that the first request and its observer use.
        this.initialize();
        performDefaultAction(savedInstanceState);
        return builder.create();
    }

    private void performDefaultAction(Bundle savedInstance) {
        // The initial request is made only on first creation; a dialog restored from saved state
        // makes none.
        if (savedInstance == null) {
            if (this.compositeDisposable != null && compositeDisposable.size() > 0 && !compositeDisposable.isDisposed()) {
                compositeDisposable.clear();
            }
            // Scoped to the host activity, so the dialog gets the same presenter instance as the
            // activity rather than a new one.
            SendMoneyV2Presenter sendMoneyV2Presenter = ViewModelProviders
                    .of(getActivity()).get(SendMoneyV2Presenter.class);
            // The search field stays disabled from subscription until the request completes, fails
            // or is disposed, so no search can start while the initial list loads.
            compositeDisposable.add(sendMoneyV2Presenter.getBranchListFromNetwork(selectedBank, "")
                    .doOnSubscribe((disposable -> {
                        showErrorMessage(false, "");
                        // hideProgressView(false) shows the progress bar.
                        hideProgressView(false);
                        showRecyclerView(false);
                        this.searchEditTextView.setEnabled(false);
                    }))
                    .doFinally(() -> this.searchEditTextView.setEnabled(true))
                    .subscribeWith(new BrachListObserver()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While this is false, observer callbacks queue their UI work instead of touching the
        // views.
        isUIReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isUIReady = true;
        // Runs results that arrived while the dialog was paused; the handler is null after
        // dismissal, hence the check.
        if (uiStateHandler != null) {
            uiStateHandler.performPendingUITask();
        }
    }

    private void initialize() {
        this.dialogTitle.setText(getString(R.string.select_branch_text));
        this.searchEditTextView.setHint(getString(R.string.search_branch_text));
        this.uiStateHandler = new UIStateHandler();
        this.cancelButton.setOnClickListener(this);
        this.searchEditTextView.addTextChangedListener(this);
        // The listener is read only here, so a setListener call made after the dialog is created
        // never reaches the adapter.
        payoutModeBranchListingRvAdapter = new PayoutModeBranchListingRvAdapter(this.listener);
        this.countryListRv.setAdapter(payoutModeBranchListingRvAdapter);
        this.countryListRv.setItemAnimator(new DefaultItemAnimator());
        LineDividerItemDecoration dividerItemDecoration = new LineDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        this.countryListRv.addItemDecoration(dividerItemDecoration);
        compositeDisposable = new CompositeDisposable();
        interpolator = new AccelerateDecelerateInterpolator();
        // Starting state is the hint shown, progress hidden and list hidden; the first request's
        // subscribe then switches to the progress bar.
        showErrorMessage(true, getString(R.string.search_branch_hint_text));
        hideProgressView(true);
        showRecyclerView(false);
        // Tapping anywhere in the search container focuses the field and asks for the soft
        // keyboard.
        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });
    }

    public void setSelectedBank(BankList selectedBank) {
        this.selectedBank = selectedBank;
    }

    public void setListener(BranchSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // Applied in onStart, once the dialog and its window exist, to stretch the dialog over
            // the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            // Detaching the listener first means further taps during dismissal do nothing, so
            // dismiss runs only once.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Pending UI tasks are dropped and the handler is nulled, so results queued while paused
        // never run against a dismissed dialog.
        this.uiStateHandler.clearPendingTask();
        this.uiStateHandler = null;
        this.cancelButton.setOnClickListener(null);
        this.searchEditTextView.removeTextChangedListener(this);
        this.searchViewContainer.setOnClickListener(null);
        // dispose cancels the in-flight request so no observer callback runs after dismissal; any
        // later add to this container is disposed immediately.
        compositeDisposable.dispose();
        compositeDisposable.clear();
    }

    /**
     * Visibility changes only when the list's current state differs from the request; the hint is
     * updated even when no swap happens.
     */
    private void showCountryNotFoundView(boolean isNoCountryFound, String message) {
        if (isNoCountryFound) {
            noCountryFoundView.setHint(message);
            if (this.countryListRv.getVisibility() == View.VISIBLE) {
                countryListRv.setVisibility(View.GONE);
                noCountryFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            if (countryListRv.getVisibility() != View.VISIBLE) {
                noCountryFoundView.setVisibility(View.GONE);
                countryListRv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Search only once at least three non-blank characters are typed
        if (payoutModeBranchListingRvAdapter != null && s.toString().trim().length() >= 3) {
            // The untrimmed text is sent: " abc" trims to 3 characters and searches for " abc",
            // while "ab " trims to 2, sends nothing, and leaves the last result on screen.
            searchForBranch(s.toString());
        }
    }

    private void searchForBranch(String text) {
        // Clearing disposes the previous search, so a slower earlier response cannot overwrite
        // newer results; typing "abcd" after "abc" leaves only the "abcd" request alive.
        if (this.compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
        SendMoneyV2Presenter sendMoneyV2Presenter = ViewModelProviders
                .of(getActivity()).get(SendMoneyV2Presenter.class);
        // Unlike the initial request, this one leaves the search field enabled, so the user can
        // keep typing while it runs.
        compositeDisposable.add(sendMoneyV2Presenter.getBranchListFromNetwork(selectedBank, text)
                .doOnSubscribe((disposable -> {
                    showErrorMessage(false, "");
                    hideProgressView(false);
                    showRecyclerView(false);
                }))
                .subscribeWith(new BrachListObserver()));
    }

    /**
     * Hiding uses INVISIBLE, so the view keeps its space in the layout, and the hint is emptied.
     */
    private void showErrorMessage(boolean showError, String message) {
        if (showError) {
            if (noCountryFoundView.getVisibility() != View.VISIBLE) {
                noCountryFoundView.setVisibility(View.VISIBLE);
            }
            noCountryFoundView.setHint(message);
        } else {
            if (noCountryFoundView.getVisibility() == View.VISIBLE) {
                noCountryFoundView.setVisibility(View.INVISIBLE);
            }
            noCountryFoundView.setHint("");
        }
    }

    /**
     * Hiding fades the bar out over 200 ms, then makes it INVISIBLE and resets alpha to 1; it does
     * nothing if the bar is already hidden. Showing first cancels a running fade-out and its end
     * listener, then fades the bar in, from alpha 0 when it was hidden, so it does not flash.
     */
    private void hideProgressView(boolean hideIt) {
        if (hideIt) {
            if (this.progressBar.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(progressBar).alpha(0f)
                        .setDuration(200)
                        .setInterpolator(interpolator)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                super.onAnimationEnd(view);
                                progressBar.setVisibility(View.INVISIBLE);
                                progressBar.setAlpha(1f);
                            }
                        }).start();
            }
        } else {
            ViewCompat.animate(progressBar).setListener(null).cancel();
            if (this.progressBar.getVisibility() != View.VISIBLE) {
                this.progressBar.setAlpha(0f);
                this.progressBar.setVisibility(View.VISIBLE);
            }
            // If the bar was still visible, for example at alpha 0.4 partway through a cancelled
            // fade-out, the fade-in continues from that alpha instead of jumping.
            ViewCompat.animate(progressBar).alpha(1f)
                    .setDuration(200)
                    .setInterpolator(interpolator).start();
        }
    }

    /**
     * Uses INVISIBLE rather than GONE so the list keeps its layout space, and changes visibility
     * only when the state differs.
     */
    public void showRecyclerView(boolean showRecyclerView) {
        if (showRecyclerView) {
            if (this.countryListRv.getVisibility() != View.VISIBLE) {
                this.countryListRv.setVisibility(View.VISIBLE);
            }
        } else {
            if (this.countryListRv.getVisibility() == View.VISIBLE) {
                this.countryListRv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Any failure is swallowed and the keyboard is left as it is, for example when nothing has
     * focus or the fragment has no activity.
     */
    public void hideKeyboard() {
        try {
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        } catch (Exception e) {

        }
    }

    public void showKeyBoard(@NonNull final View view) {
        try {
            // Only a NullPointerException is caught, such as when the service lookup yields null;
            // any other exception propagates.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException e) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

    /**
     * Every callback that touches the UI applies its changes at once when the dialog is resumed,
     * and otherwise queues the same work in uiStateHandler to run in onResume.
     */
    public class BrachListObserver extends GenericApiObserverResponse<BranchListApiResponse> {
        @Override
        protected void onConnectionNotEstablished(String errorMessage) {
            if (isUIReady) {
                hideProgressView(true);
                showErrorMessage(true, errorMessage);
            } else {
                uiStateHandler.enqueueUITask(() -> {
                    hideProgressView(true);
                    showErrorMessage(true, errorMessage);
                });
            }
        }

        @Override
        public void onFailed(String errorMessage) {
            if (isUIReady) {
                hideProgressView(true);
                showErrorMessage(true, errorMessage);
            } else {
                uiStateHandler.enqueueUITask(() -> {
                    hideProgressView(true);
                    showErrorMessage(true, errorMessage);
                });
            }
        }

        @Override
        protected void unauthorizedAccess(String errorMessage) {
        }

        @Override
        protected void onSuccess(BranchListApiResponse branchListApiResponse) {
            if (isUIReady) {
                hideProgressView(true);
                // "0", compared ignoring case, is the only code treated as success; any other code
                // shows the no-branch message and keeps the list hidden.
                if (branchListApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                    // An empty result shows only the message, because the list was already hidden
                    // when the request subscribed.
                    if (branchListApiResponse.getData().isEmpty()) {
                        showErrorMessage(true, getString(R.string.no_branch_found_text));
                    } else {
                        showErrorMessage(false, "");
                        showRecyclerView(true);
                        payoutModeBranchListingRvAdapter.setData(branchListApiResponse.getData());
                    }
                } else {
                    showErrorMessage(true, getString(R.string.no_branch_found_text));
                    showRecyclerView(false);
                }
            } else {
                // Same handling as above, deferred until onResume, so getString and the view
                // updates run only once the fragment is resumed again.
                uiStateHandler.enqueueUITask(() -> {
                    hideProgressView(true);
                    if (branchListApiResponse.getErrorCode().equalsIgnoreCase("0")) {
                        if (branchListApiResponse.getData().isEmpty()) {
                            showErrorMessage(true, getString(R.string.no_branch_found_text));
                        } else {
                            showErrorMessage(false, "");
                            showRecyclerView(true);
                            payoutModeBranchListingRvAdapter.setData(branchListApiResponse.getData());
                        }
                    } else {
                        showErrorMessage(true, getString(R.string.no_branch_found_text));
                        showRecyclerView(false);
                    }
                });
            }
        }
    }

    /**
     * Passed to the adapter in initialize; the dialog itself calls neither method.
     */
    public interface BranchSelectionListener {
        void onBranchSelected(BankBranchDTO branch);

        void onBranchSelectionFailed(String msg);
    }

    /**
     * False until the first onResume, and false again from each onPause until the next onResume.
     */
    private boolean isUIReady = false;
    /**
     * Created in initialize and nulled in onDismiss; package-private rather than private.
     */
    UIStateHandler uiStateHandler;
}
