/*
 * Shows a searchable list of recipient currencies in a dialog and hands a currency selection
 * listener to the list adapter. Callers must call setListener and setCountryPaymentData before the
 * dialog is created, because onCreateDialog inflates the layout and initialize passes both values
 * to the adapter at that point. Each edit in the search box filters the full list by currency
 * code, ignoring case, and switches between the list and a "no currency found" field. The cancel
 * button hides the keyboard and dismisses the dialog, and onDismiss detaches the click and text
 * listeners.
 */
package com.galrorix.online.gmeremittance_native.sendmoneyV2.view.amountdetail;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.adapter.ExRateCurrencyListingAmountDetailRvAdapter;
import com.galrorix.online.gmeremittance_native.sendmoneyV2.model.amountdetail.RecipientCurrencyModel;

import java.util.ArrayList;
import java.util.List;

public class AmountDetailExRateCountryListingDialog extends DialogFragment implements View.OnClickListener, TextWatcher {

    private RecyclerView currencyListRv;
    private ExRateCurrencyListingAmountDetailRvAdapter currencyListingAdapter;
    private EditText noCurrencyFoundView;
    private View cancelButton;
    private EditText searchEditTextView;
    private TextView dialogTitle;
    private View searchViewContainer;
    /**
     * Full unfiltered list kept apart from what the adapter shows, so clearing the search can
     * restore every entry.
     */
    private List<RecipientCurrencyModel> data;
    /**
     * Read only in initialize, so a listener set after the dialog is created never reaches the
     * adapter.
     */
    private ExRateCurrencySelectionListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated with a null parent because the AlertDialog supplies the container, which is why
        // the lint warning is suppressed.
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_country_listing, null);
        currencyListRv = dialogView.findViewById(R.id.countryListRv);
        noCurrencyFoundView = dialogView.findViewById(R.id.noCountryFoundTextView);
        cancelButton = dialogView.findViewById(R.id.iv_cancel);
        dialogTitle = dialogView.findViewById(R.id.dialog_title_txt);
        searchEditTextView = dialogView.findViewById(R.id.searchEditTextView);
        searchViewContainer = dialogView.findViewById(R.id.searchViewContainer);

        dialogBuilder.setView(dialogView);

        // Must run after the findViewById lookups above, since it dereferences every one of those
        // views.
        initialize();

        return dialogBuilder.create();
    }

    private void initialize() {

        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);

        // The adapter takes the listener and the data as they are at this moment; later changes to
        // the fields do not reach it.
        currencyListingAdapter = new ExRateCurrencyListingAmountDetailRvAdapter(listener);
        currencyListingAdapter.setData(data);
        currencyListRv.setAdapter(currencyListingAdapter);
        LineDividerItemDecoration dividerItemDecoration =
                new LineDividerItemDecoration(getActivity(),
                        DividerItemDecoration.VERTICAL);
        currencyListRv.addItemDecoration(dividerItemDecoration);

        dialogTitle.setText(getString(R.string.select_currency_text));
        noCurrencyFoundView.setHint(getString(R.string.no_currency_found_text));
        searchEditTextView.setHint(getString(R.string.search_currency_text));

        // Tapping anywhere on the search container, not only on the text field, focuses the field
        // and asks for the soft keyboard.
        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });
    }

    public void setListener(ExRateCurrencySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument is ignored and the previous list is kept. A non-null list is stored by
     * reference, so later changes the caller makes to it are seen by the search.
     */
    public void setCountryPaymentData(List<RecipientCurrencyModel> data) {
        if (data != null) {
            this.data = data;
        }
    }

    public interface ExRateCurrencySelectionListener {
        void onCurrencySelected(RecipientCurrencyModel selectedModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to fill the screen in both directions and applies the
        // rounded background; if there is no window, nothing is changed.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view is handled. Its listener is cleared first, so a second tap cannot
        // dismiss again while the dialog is closing.
        if (view.getId() == R.id.iv_cancel) {
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Detaching the text watcher stops search callbacks from running against a dismissed
        // dialog.
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
    }

    /**
     * Used to switch between the "No Currency Found" view and the Currency List.
     *
     * @param noCurrencyInUser indicates whether to show "No Currency Found" or not.
     */
    private void showCurrencyNotFoundView(boolean noCurrencyInUser) {
        // The visibility checks make a repeated call with the same flag a no-op, so the views are
        // not toggled on every keystroke.
        if (noCurrencyInUser) {
            if (currencyListRv.getVisibility() == View.VISIBLE) {
                currencyListRv.setVisibility(View.GONE);
                noCurrencyFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            if (currencyListRv.getVisibility() != View.VISIBLE) {
                noCurrencyFoundView.setVisibility(View.GONE);
                currencyListRv.setVisibility(View.VISIBLE);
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

        // Edits made before initialize has created the adapter are ignored.
        if (currencyListingAdapter != null) {
            searchForCurrency(s.toString());
        }
    }

    /**
     * Used to search the currency that is typed by the user
     *
     * @param searchedStr the currency code that is to be search
     */
    private void searchForCurrency(String searchedStr) {

        if (data != null) {
            // For example, with codes USD, AUD and NPR, typing "ud" gives "ud". Only "aud"
            // contains it, so the list shows AUD alone. Typing "x" matches nothing and shows the
            // not-found field.
            if (searchedStr.length() > 0) {

                List<RecipientCurrencyModel> searchedCurrency = new ArrayList<>();
                for (RecipientCurrencyModel currency : data) {
                    if (currency.getCurrencyCode().toLowerCase().contains(searchedStr.toLowerCase())) {
                        searchedCurrency.add(currency);
                    }
                }

                if (searchedCurrency.size() > 0) {
                    showCurrencyNotFoundView(false);
                } else {
                    showCurrencyNotFoundView(true);
                }
                // The filtered list is set even when it is empty, so no stale rows remain behind
                // the not-found field.
                currencyListingAdapter.setData(searchedCurrency);
            } else {
                // An empty query, such as after deleting the last character, restores the full
                // list and hides the not-found field.
                showCurrencyNotFoundView(false);
                currencyListingAdapter.setData(data);
            }
        }
    }

    /**
     * Used to hide the keyboard
     */
    public void hideKeyboard() {
        // Any failure, such as no focused view or no activity, is swallowed and the keyboard is
        // left as it is.
        try {
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            //Do Nothing
        }
    }

    /**
     * Used to show the keyboard for the given view
     *
     * @param editText the view that receives the keyboard input
     */
    public void showKeyBoard(View editText) {
        try {
            InputMethodManager imm = (InputMethodManager) editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException ex) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }
}
