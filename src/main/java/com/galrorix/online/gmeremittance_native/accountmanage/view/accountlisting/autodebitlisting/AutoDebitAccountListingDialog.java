/*
 * Shows AutoDebitAccount items in a dialog with a search box that narrows the list by account
 * number. Callers must set the listener, the data and the search flag before the dialog is shown.
 * onCreateDialog inflates the layout, and initialize then hands those values straight to a new
 * AccountListingRvAdapter. Each text change runs searchForCountry, which gives the adapter either
 * a filtered copy or the full list and swaps in the empty-result view when nothing matches. The
 * cancel icon hides the keyboard and dismisses, and onDismiss detaches the listeners that
 * initialize added.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.annotation.SuppressLint;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.accountmanage.adapter.accountlisting.AccountListingRvAdapter;
import com.galrorix.online.gmeremittance_native.accountmanage.model.accountlisting.AutoDebitAccount;

import java.util.ArrayList;
import java.util.List;

public class AutoDebitAccountListingDialog extends DialogFragment
        implements View.OnClickListener, TextWatcher {

    /**
     * The account list. showAccountNotFoundView shows or hides it opposite noCountryFoundView.
     */
    private RecyclerView countryListRv;
    private View cancelButton;

    private EditText noCountryFoundView;

    private TextView titleView;
    private EditText searchEditTextView;
    /**
     * The full, unfiltered account list. Every search filters from this list, never from the
     * adapter's current contents.
     */
    private List<AutoDebitAccount> data;
    /**
     * Read in initialize to hide the search row and in onStart to pick the window height, so it
     * must be set before the dialog is shown.
     */
    private boolean shouldDisableSearch = false;
    private AccountListingRvAdapter.AccountSelectionListener listener;
    private AccountListingRvAdapter accountListingRvAdapter;

    private View searchViewContainer;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog receives the view through setView and
        // supplies its own container.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_auto_debit_account_listing, null);
        countryListRv = (RecyclerView) dialogView.findViewById(R.id.countryListRv);
        noCountryFoundView = dialogView.findViewById(R.id.noCountryFoundTextView);
        cancelButton = dialogView.findViewById(R.id.iv_cancel);
        titleView = dialogView.findViewById(R.id.dialog_title_txt);
        searchEditTextView = dialogView.findViewById(R.id.searchEditTextView);
        searchViewContainer = dialogView.findViewById(R.id.searchViewContainer);
        builder.setView(dialogView);
        // Runs only after every view field is assigned, since initialize dereferences all of them.
        initialize();
        return builder.create();
    }

    private void initialize() {
        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);
        // listener is passed as it stands, so if setListener was not called first the adapter
        // receives null.
        accountListingRvAdapter = new AccountListingRvAdapter(listener);
        accountListingRvAdapter.disableCornerView(true);
        // data is still null here if setAccountData was never called or was only called with null.
        accountListingRvAdapter.setData(data);
        countryListRv.setAdapter(accountListingRvAdapter);
        titleView.setText(R.string.select_account_text);
        searchEditTextView.setHint(R.string.search_account_text);

        // With the search row gone nothing can be typed, so the list stays at the full data.
        if (shouldDisableSearch) {
            searchViewContainer.setVisibility(View.GONE);
        }
        // Tapping anywhere on the container moves focus into the text field and then asks for the
        // soft keyboard.
        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });



    }

    public void setListener(AccountListingRvAdapter.AccountSelectionListener listener) {
        this.listener = listener;
    }

    public void setAccountData(List<AutoDebitAccount> data) {
        // A null argument is ignored and leaves any earlier list in place.
        if (data != null) {
            this.data = data;
        }
    }

    public void disableSearch(boolean disableSearch) {
        this.shouldDisableSearch = disableSearch;

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // With search enabled the window fills the screen; with search disabled its height
            // wraps the content.
            if (!shouldDisableSearch) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            } else {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            // The listener is detached before dismissing so that a quick second tap cannot run
            // this branch again.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // This runs for every way the dialog closes, so the listeners are removed even when the
        // cancel icon was not used.
        super.onDismiss(dialog);
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Visibility changes only when the current state differs. For example, with the list visible,
     * passing true hides the list and shows the empty view; a repeat call with true then does
     * nothing.
     */
    private void showAccountNotFoundView(boolean isAccountNotFound) {
        if (isAccountNotFound) {
            if (countryListRv.getVisibility() == View.VISIBLE) {
                countryListRv.setVisibility(View.GONE);
                noCountryFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!(countryListRv.getVisibility() == View.VISIBLE)) {
                noCountryFoundView.setVisibility(View.GONE);
                countryListRv.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is registered in initialize before the adapter is created, and this check
        // covers that gap.
        if (accountListingRvAdapter != null) {
            searchForCountry(s.toString());
        }
    }

    /**
     * Matches are case-insensitive substrings of the account number. With accounts 12AB34 and 5678
     * and the query ab, only 12AB34 is kept; with the query 9 the result is empty and the
     * not-found view appears.
     */
    private void searchForCountry(String searchString) {
        if (data == null) {
            return;
        }
        if (searchString.length() > 0) {
            List<AutoDebitAccount> searchData = new ArrayList<>();
            for (AutoDebitAccount autoDebitAccount : data) {
                if (autoDebitAccount.getAccountNum().toLowerCase().contains(searchString.toLowerCase())) {
                    searchData.add(autoDebitAccount);
                }
            }

            if (searchData.size() > 0) {
                showAccountNotFoundView(false);
            } else {
                showAccountNotFoundView(true);
            }

            // The adapter receives a fresh list; data itself is never changed by a search.
            accountListingRvAdapter.setData(searchData);
        } else {
            // An empty query restores the full list and always brings the list view back.
            showAccountNotFoundView(false);
            accountListingRvAdapter.setData(data);
        }
    }

    public void hideKeyboard() {
        try {
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }

    }

    /**
     * Called from the search container's click handler right after requestFocus, because
     * showSoftInput acts on the focused view.
     */
    public void showKeyBoard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException e) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }

    }

}
