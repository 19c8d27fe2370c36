/*
 * Shows a full-screen, searchable list of countries with their currencies and reports the tapped
 * entry through the nested CountrySelectionListener. The caller sets the listener and the country
 * list before the dialog is created, because initialize passes both to the adapter only once. Each
 * edit of the search box filters the full list by a case-insensitive substring match on the
 * country name alone and switches between the list and a no-result view. Choosing an entry does
 * not close the dialog; the cancel icon does, and any dismissal detaches the listeners.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.exchangecountrylistingdialog;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.exrate.model.datav2.CountryPaymentService;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRateCurrencyListingDialog extends DialogFragment implements View.OnClickListener, TextWatcher {
    private View cancelButton;
    private RecyclerView countryListRv;
    private EditText noCountryFoundView;
    private EditText searchEditTextView;

    private TextView dialogTitle;
    private CountryListingRvAdapter countryListingRvAdapter;
    /**
     * Full list, kept unchanged while the adapter receives filtered lists, so an empty query
     * restores it.
     */
    private List<CountryPaymentService> data;
    /**
     * Uses the nested interface type, not the top-level interface of the same name.
     */
    private CountrySelectionListener listener;
    private View searchViewContainer;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the builder attaches the view.
        View v = inflater.inflate(R.layout.dialog_country_listing, null);

        countryListRv = v.findViewById(R.id.countryListRv);
        noCountryFoundView = v.findViewById(R.id.noCountryFoundTextView);
        dialogTitle = v.findViewById(R.id.dialog_title_txt);
        cancelButton = v.findViewById(R.id.iv_cancel);
        searchEditTextView = v.findViewById(R.id.searchEditTextView);
        searchViewContainer = v.findViewById(R.id.searchViewContainer);


        builder.setView(v);
        // initialize uses the views found above, so it must run after these lookups.
        initialize();

        return builder.create();
    }

    private void initialize() {
        dialogTitle.setText(getString(R.string.select_currency_text));
        searchEditTextView.setHint(getString(R.string.search_currency_text));
        noCountryFoundView.setHint(getString(R.string.no_currency_found_text));

        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);
        // The listener is captured here, so setListener must be called before the dialog is
        // created. A null data list is ignored by the adapter, which leaves the list empty.
        countryListingRvAdapter = new CountryListingRvAdapter(listener);
        countryListingRvAdapter.setData(data);
        countryListRv.setAdapter(countryListingRvAdapter);
        // Draws a line between rows of the vertical list.
        LineDividerItemDecoration listDivider = new LineDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        countryListRv.addItemDecoration(listDivider);

        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });
    }

    public void setListener(CountrySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored. Call this before the dialog is created, since later calls do not
     * reach the adapter.
     */
    public void setCountryPaymentData(List<CountryPaymentService> countryList) {
        if (countryList != null) {
            this.data = countryList;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started. Here it always fills the screen.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            // Detaching the listener first keeps a quick second tap from dismissing again.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal path, so the watcher and the handlers are removed however
        // the dialog closes.
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
    }

    /**
     * The views are swapped only when the visible state differs, so repeated calls with the same
     * flag do nothing.
     */
    private void showNoCurrencyFoundView(boolean flag) {
        if (flag) {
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
        // Text changes that arrive before initialize has created the adapter are skipped.
        if (countryListingRvAdapter != null) {
            searchForCountry(s.toString());
        }
    }

    /**
     * Example: with Nepal (NPR) and Japan (JPY), "jap" keeps Japan. "jpy" matches nothing, because
     * the currency is not searched, so the no-result view shows. An empty query restores the full
     * list. When data is null, nothing happens.
     */
    private void searchForCountry(String s) {
        if (null != data) {
            if (s.length() > 0) {
                List<CountryPaymentService> tempList = new ArrayList<>();
                for (CountryPaymentService countryPaymentService : data) {
                    // Throws if any entry's country name is null, since toLowerCase is called on
                    // it.
                    if (countryPaymentService.getCountry().toLowerCase().contains(s.toLowerCase())) {
                        tempList.add(countryPaymentService);
                    }
                }
                if (tempList.size() > 0) {
                    showNoCurrencyFoundView(false);
                } else {
                    showNoCurrencyFoundView(true);
                }

                countryListingRvAdapter.setData(tempList);
            } else {
                showNoCurrencyFoundView(false);
                countryListingRvAdapter.setData(data);
            }
        }
    }

    /**
     * Sets the activity window's soft-input mode to always hidden instead of hiding the keyboard
     * from the focused view. Any exception is swallowed.
     */
    public void hideKeyboard() {
        try {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {

        }
    }

    /**
     * Only a NullPointerException is caught.
     */
    public void showKeyBoard(View view) {
        InputMethodManager inputMethodManager;
        try {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException e) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }

    }

    /**
     * The adapter and setListener both use this nested interface.
     */
    public interface CountrySelectionListener {
        void onCountrySelected(CountryPaymentService countryPaymentService);
    }
}
