/*
 * Shows a full-screen dialog that lists languages with a search box. The caller sets the data, the
 * selection listener and the hide-search flag before the dialog is created, because initialize
 * copies them into the adapter and views once. Typing filters the list by a case-insensitive
 * substring match on each model's toString, and shows a no-result view when nothing matches.
 * Clearing the text restores the full list. Listeners are removed when the cancel button is
 * pressed and again on dismiss.
 */
package com.galrorix.online.gmeremittance_native.settings.view;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.settings.adapter.LanguageSelectionDialogRVAdapter;
import com.galrorix.online.gmeremittance_native.splash_screen.model.LanguageModel;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionListingDialog extends DialogFragment implements View.OnClickListener, TextWatcher {

    private RecyclerView countryListRv;
    /**
     * Shown instead of the list when the filter finds nothing.
     */
    private EditText noCountryFoundView;
    private View cancelButton;
    private EditText searchEditTextView;
    private View searchViewContainer;

    private LanguageSelectionDialogRVAdapter languageSelectionDialogRVAdapter;
    /**
     * Handed to the adapter only at creation; setting a new one later does not reach the existing
     * adapter.
     */
    private LanguageSelectionDialogRVAdapter.LanguageSelectionListener listener;

    /**
     * Full, unfiltered list; filtered results go only to the adapter, so this list stays whole for
     * when the query is cleared.
     */
    private List<LanguageModel> data;

    private boolean shouldHideSearchView = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View promptView = getActivity().getLayoutInflater()
                .inflate(R.layout.language_selection_dialog, null);

        countryListRv = (RecyclerView) promptView.findViewById(R.id.countryListRv);
        noCountryFoundView = (EditText) promptView.findViewById(R.id.noCountryFoundTextView);
        cancelButton = promptView.findViewById(R.id.iv_cancel);
        searchEditTextView = promptView.findViewById(R.id.searchEditTextView);
        searchViewContainer = promptView.findViewById(R.id.searchViewContainer);

        builder.setView(promptView);
        // initialize needs the views found above and the values from the setters, so those setters
        // must run before the dialog is created.
        initialize();

        // Create the AlertDialog object and return it
        return builder.create();
    }

    private void initialize() {

        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);

        languageSelectionDialogRVAdapter = new LanguageSelectionDialogRVAdapter(listener);
        languageSelectionDialogRVAdapter.setData(data);
        countryListRv.setAdapter(languageSelectionDialogRVAdapter);
        LineDividerItemDecoration dividerItemDecoration = new LineDividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        countryListRv.addItemDecoration(dividerItemDecoration);

        // Hiding is decided once at creation; calling hideSearchView afterwards has no effect on
        // the shown dialog.
        searchViewContainer.setVisibility(shouldHideSearchView ? View.GONE : View.VISIBLE);

        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });

    }

    public void hideSearchView(boolean hide) {
        shouldHideSearchView = hide;
    }

    public void setListener(LanguageSelectionDialogRVAdapter.LanguageSelectionListener listener) {
        this.listener = listener;
    }

    public void setLanguageData(List<LanguageModel> data) {
        // A null list is ignored and the previous data is kept.
        if (data != null) {
            this.data = data;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Stretches the window to fill the screen in both directions; the window layout set by
            // the builder is overridden here on each start.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_cancel) {
            // Removing the listener first means a quick second tap cannot call dismiss again.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        super.onDismiss(dialog);

        // onDismiss also runs on back press or an outside touch, so the cleanup here covers the
        // paths that do not use the cancel button.
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
    }

    /**
     * Visibility changes only when the list's current state differs, so repeated calls with the
     * same value do nothing.
     */
    private void showNoLanguageFound(boolean showEmptyScreen) {
        if (showEmptyScreen) {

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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // DO NOTHING
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // DO NOTHING
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // The adapter is null until onCreateDialog has run, so early text changes are ignored.
        if (languageSelectionDialogRVAdapter != null) {
            searchForCountry(editable.toString());
        }
    }

    private void searchForCountry(String editable) {

        if (data == null) {
            return;
        }

        // Both sides are lowercased, so typing "ENG" becomes "eng", which matches a model whose
        // toString is "English" but not one whose toString is "French".
        if (editable.length() > 0) {

            List<LanguageModel> filteredItems = new ArrayList<>();
            for (LanguageModel model : data) {

                String langStr = model.toString().toLowerCase();
                //Add to filtered list, if the language string contains the editable.
                if (langStr.contains(editable.toLowerCase())) {

                    filteredItems.add(model);
                }
            }

            if (filteredItems.size() > 0) {
                showNoLanguageFound(false);
            } else {
                showNoLanguageFound(true);
            }

            languageSelectionDialogRVAdapter.setData(filteredItems);
        } else {

            // An empty query brings back the list view and the full data.
            showNoLanguageFound(false);
            languageSelectionDialogRVAdapter.setData(data);
        }
    }

    public void hideKeyboard() {
        try {
            // Sets the activity window's soft input mode to hidden instead of calling
            // InputMethodManager; any exception, such as a detached fragment, is ignored.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
        }

    }

    public void showKeyBoard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT is a request the system may decline, and only a NullPointerException
            // is caught here.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException ne) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

}
