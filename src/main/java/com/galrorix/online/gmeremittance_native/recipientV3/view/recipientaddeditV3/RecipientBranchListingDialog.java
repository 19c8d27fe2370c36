/*
 * Shows a full-screen dialog that loads a bank's branches for a country from the remittance API
 * and lets the user filter them by typing. onCreateDialog finds the views, initialize wires the
 * listeners, the adapter and a CompositeDisposable, and performDefaultAction then sends an
 * unfiltered request. The initial load and each later search subscribe a BrachListObserver, whose
 * callbacks switch between the progress bar, the message view and the list. isUIReady follows
 * onResume and onPause, and results that arrive while paused are queued on the UIStateHandler and
 * replayed on the next onResume. setSelectedBankId, setSelectedCountry and setListener must be
 * called before the dialog is created, because initialize and the first request read those fields
 * at that point.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientaddeditV3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.UIStateHandler;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.https.CommonObserverDirectResponse;
import com.galrorix.online.gmeremittance_native.https.HttpClient;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter.PayoutModeBranchListingRvAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.BranchListApiResponse;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.payoutmode.BankBranchDTO;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.view.payoutmode.PayoutModeBranchListingDialog;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

/**
 * Acts as its own cancel-click listener and search-field text watcher, so onDismiss can detach
 * both by passing this.
 */
public class RecipientBranchListingDialog extends DialogFragment implements View.OnClickListener,
        TextWatcher {

    private TextView dialogTitle;
    private RecyclerView countryListRv;
    private PayoutModeBranchListingRvAdapter payoutModeBranchListingRvAdapter;
    /**
     * Handed to the adapter in initialize and also told of a 401 failure; assigning it after
     * initialize does not reach the adapter.
     */
    private PayoutModeBranchListingDialog.BranchSelectionListener listener;
    /**
     * Used only as a message display: text is shown through its hint, never through its content.
     */
    private EditText noCountryFoundView;
    private EditText searchEditTextView;
    private View cancelButton;
    /**
     * Holds the in-flight branch request; each new request clears it first so only the latest
     * response updates the views.
     */
    private CompositeDisposable compositeDisposable;
    private Interpolator interpolator;
    private ProgressBar progressBar;
    private View searchViewContainer;

    private String selectedBankId, selectedCountry;
    /**
     * Stores UI updates that arrive while the fragment is paused; onDismiss clears it and sets it
     * to null.
     */
    UIStateHandler uiStateHandler;
    /**
     * True between onResume and onPause; the observer checks it to decide whether to update views
     * now or queue the update.
     */
    private boolean isUIReady = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Views must be found before initialize runs, and initialize must run before
        // performDefaultAction, because it creates the CompositeDisposable that the request is
        // added to.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_branch_listing, null);

        countryListRv = view.findViewById(R.id.countryListRv);
        noCountryFoundView = view.findViewById(R.id.noCountryFoundTextView);
        cancelButton = view.findViewById(R.id.iv_cancel);
        dialogTitle = view.findViewById(R.id.dialog_title_txt);
        progressBar = view.findViewById(R.id.progressBarView);
        searchEditTextView = view.findViewById(R.id.search_edit_text_view);
        searchViewContainer = view.findViewById(R.id.searchViewContainer);
        // Sets the hint text; the list-to-message swap happens only if the list is currently
        // visible.
        showCountryNotFoundView(true, getString(R.string.search_branch_hint_text));
        builder.setView(view);
        initialize();
        performDefaultAction(savedInstanceState);
        return builder.create();
    }

    private void performDefaultAction(@Nullable Bundle savedInstanceState) {

        // The first load runs only on a fresh creation; a dialog rebuilt from saved state sends no
        // request here.
        if (savedInstanceState == null) {
            // On a fresh dialog the composite was just created in initialize, so this clear only
            // matters if the method runs again.
            if (compositeDisposable != null && compositeDisposable.size() > 0) {
                if (!compositeDisposable.isDisposed()) {
                    compositeDisposable.clear();
                }
            }
            // The access token is read from app storage; if none is stored the header is just
            // "Bearer ".
            String token = "Bearer " + GmeApplication.getStorage().getString("USER_ACCESS_CODE_V2", "");

            // The empty query asks for the branch list without a search filter.
            Disposable disposable = HttpClient.getInstance().getBranchListV2(token, selectedCountry, selectedBankId, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> {
                        // Before the call starts the message is hidden, the progress bar fades in
                        // (false means show) and the list is hidden.
                        showErrorMessage(false, "");
                        hideProgressView(false);
                        showRecyclerView(false);
                        // Typing is blocked during the first load so a search cannot start while
                        // it runs; doFinally re-enables it on success, error or disposal.
                        searchEditTextView.setEnabled(false);
                    })
                    .doFinally(() -> searchEditTextView.setEnabled(true))
                    .subscribeWith(new RecipientBranchListingDialog.BrachListObserver(getContext()));

            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any result arriving from now on is queued rather than applied to the views.
        isUIReady = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isUIReady = true;
        if (uiStateHandler != null) {
            // Replays results that were queued while the dialog was paused.
            uiStateHandler.performPendingUITask();
        }
    }

    private void initialize() {
        dialogTitle.setText(getString(R.string.select_branch_text));
        searchEditTextView.setHint(getString(R.string.search_branch_text));
        uiStateHandler = new UIStateHandler();
        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);
        // The adapter keeps the listener held at this moment, so setListener has to be called
        // first.
        payoutModeBranchListingRvAdapter = new PayoutModeBranchListingRvAdapter(listener);
        countryListRv.setAdapter(payoutModeBranchListingRvAdapter);
        countryListRv.setItemAnimator(new DefaultItemAnimator());
        LineDividerItemDecoration lineDividerItemDecoration = new LineDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);

        countryListRv.addItemDecoration(lineDividerItemDecoration);
        compositeDisposable = new CompositeDisposable();
        interpolator = new AccelerateDecelerateInterpolator();
        // Start-up state: the hint message shown, the progress bar faded out if it was visible,
        // and the list hidden.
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


    public void setSelectedBankId(String selectedBankId) {
        this.selectedBankId = selectedBankId;
    }

    public void setSelectedCountry(String selectedCountry) {
        this.selectedCountry = selectedCountry;
    }

    public void setListener(PayoutModeBranchListingDialog.BranchSelectionListener listener) {
        this.listener = listener;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to the full screen and gives it the rounded inset
        // background.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            // Removing the click listener makes later taps on the cancel icon do nothing while the
            // dialog closes.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops queued UI tasks and detaches every listener set up in initialize.
        uiStateHandler.clearPendingTask();
        uiStateHandler = null;
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
        // Disposing cancels any pending request so its callbacks no longer run; a disposed
        // composite also disposes anything added to it later.
        compositeDisposable.dispose();
        compositeDisposable.clear();
    }


    /**
     * With isError true only the hint always changes; the views swap only when the list is
     * visible. With false the list is shown only if it was not visible.
     */
    private void showCountryNotFoundView(boolean isError, String message) {
        if (isError) {
            noCountryFoundView.setHint(message);
            if (countryListRv.getVisibility() == View.VISIBLE) {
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

        // A request is sent only when the trimmed text has at least three characters: "ab " does
        // nothing, "abc" searches. The untrimmed text is sent, and shortening the text keeps the
        // last results.
        if (payoutModeBranchListingRvAdapter != null && s.toString().trim().length() >= 3) {
            searchForBranch(s.toString());
        }
    }

    private void searchForBranch(String query) {


        // Cancels the previous search so an older, slower response cannot overwrite the results of
        // the newest query.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
        String token = "Bearer " + GmeApplication.getStorage().getString("USER_ACCESS_CODE_V2", "");
        Disposable disposable = HttpClient.getInstance().getBranchListV2(token, selectedCountry, selectedBankId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    showErrorMessage(false, "");
                    hideProgressView(false);
                    showRecyclerView(false);
                })
                .subscribeWith(new RecipientBranchListingDialog.BrachListObserver(getContext()));

        compositeDisposable.add(disposable);

    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the message keeps its layout space, and the hint
     * is emptied.
     */
    private void showErrorMessage(boolean isVisible, String message) {
        if (isVisible) {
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
     * true fades the bar out over 200 ms and false fades it in; each branch acts only when the
     * current visibility differs.
     */
    private void hideProgressView(boolean isVisible) {
        if (isVisible) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                ViewCompat.animate(progressBar).alpha(0f)
                        .setDuration(200L).setInterpolator(interpolator)
                        .setListener(new ViewPropertyAnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(View view) {
                                super.onAnimationEnd(view);
                                // Once hidden, alpha is put back to 1 so the view is not left
                                // transparent.
                                progressBar.setVisibility(View.INVISIBLE);
                                progressBar.setAlpha(1.0f);
                            }
                        }).start();
            }
        } else {

            if (progressBar.getVisibility() != View.VISIBLE) {
                // Starts fully transparent and then animates to opaque, giving a 200 ms fade-in.
                progressBar.setAlpha(0.0f);
                progressBar.setVisibility(View.VISIBLE);
                ViewCompat.animate(progressBar).alpha(1.0f)
                        .setDuration(200L).setInterpolator(interpolator)
                        .start();
            }

        }
    }

    /**
     * Hiding uses INVISIBLE, keeping the list's layout space while the progress bar or message
     * shows.
     */
    public void showRecyclerView(boolean isVisible) {

        if (isVisible) {
            if (countryListRv.getVisibility() != View.VISIBLE) {
                countryListRv.setVisibility(View.VISIBLE);
            }
        } else {
            if (countryListRv.getVisibility() == View.VISIBLE) {
                countryListRv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Any failure is ignored, including a null focused view, which makes getWindowToken throw.
     */
    public void hideKeyboard() {
        View view = null;
        try {
            view = getActivity().getCurrentFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Only a NullPointerException is caught and logged; other exceptions propagate.
     */
    public void showKeyBoard(View view) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException ex) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

    /**
     * The base class's progress hooks are left empty because the dialog drives its own progress
     * bar through hideProgressView.
     */
    public class BrachListObserver extends CommonObserverDirectResponse<BranchListApiResponse> {

        public BrachListObserver(Context context) {
            super(context);
        }

        @Override
        protected void hideProgressBar() {

        }

        @Override
        protected void showProgressBar() {

        }

        @Override
        protected Type getDataType() {
            // Passes BankBranchDTO with no type arguments, so the returned Type is that class
            // itself.
            return TypeToken.getParameterized(BankBranchDTO.class).getType();
        }

        @Override
        protected void onFailed(int errorCode, String message) {
            // A 401 closes the dialog and passes the server message to the listener instead of
            // showing it in the dialog.
            if (errorCode == 401) {
                dismiss();
                listener.onBranchSelectionFailed(message);
            } else {
                // Other errors stop the progress bar and show the server message, right away if
                // resumed, otherwise on the next onResume.
                if (isUIReady) {
                    hideProgressView(true);
                    showErrorMessage(true, message);
                } else {
                    uiStateHandler.enqueueUITask(() -> {
                        hideProgressView(true);
                        showErrorMessage(true, message);
                    });
                }
            }
        }

        @Override
        protected void onSuccess(BranchListApiResponse data) {

            if (isUIReady) {
                hideProgressView(true);
                // A response counts as successful only when its error code equals "0", ignoring
                // case; an empty branch list shows the no-branch message and leaves the list
                // hidden.
                if (data != null && data.getErrorCode().equalsIgnoreCase("0")) {
                    if (data.getData().isEmpty()) {
                        showErrorMessage(true, getString(R.string.no_branch_found_text));
                    } else {
                        showErrorMessage(false, "");
                        showRecyclerView(true);
                        payoutModeBranchListingRvAdapter.setData(data.getData());
                    }

                } else {
                    // A null response or any other error code shows the same no-branch message and
                    // hides the list.
                    showErrorMessage(true, getString(R.string.no_branch_found_text));
                    showRecyclerView(false);
                }
            } else {
                // Applies the same steps as the resumed case, but deferred until onResume runs the
                // queued task.
                uiStateHandler.enqueueUITask(() -> {
                    hideProgressView(true);
                    if (data != null && data.getErrorCode().equalsIgnoreCase("0")) {
                        if (data.getData().isEmpty()) {
                            showErrorMessage(true, getString(R.string.no_branch_found_text));
                        } else {
                            showErrorMessage(false, "");
                            showRecyclerView(true);
                            payoutModeBranchListingRvAdapter.setData(data.getData());
                        }

                    } else {
                        showErrorMessage(true, getString(R.string.no_branch_found_text));
                        showRecyclerView(false);
                    }
                });
            }
        }
    }
}
