/*
 * Shows a dialog listing three fixed gender choices and hands the tapped one to a caller-supplied
 * listener. onCreateDialog inflates the layout and looks up its views, then initialize fills the
 * list through a GenderListingRvAdapter. The adapter keeps the listener it is given when it is
 * built, so setListener has to be called before the dialog is created. The cancel icon and any
 * other dismissal both clear the cancel icon's click handler. Nothing in this class closes the
 * dialog after a selection.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.genderdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GenderListingDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Read only once, when initialize builds the adapter. Setting it after the dialog is created
     * never reaches the adapter, so taps are then ignored.
     */
    private GenderSelectionListener listener;
    private List<Gender> data;
    private RecyclerView transferRv;
    private GenderListingRvAdapter genderListingAdapter;
    private View cancelButton;
    private TextView dialogTitle;
    private EditText noTransferFoundView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_gender_listing, null);
        transferRv = view.findViewById(R.id.countryListRv);
        noTransferFoundView = view.findViewById(R.id.noCountryFoundTextView);
        cancelButton=view.findViewById(R.id.iv_cancel);
        dialogTitle=view.findViewById(R.id.dialog_title_txt);

        builder.setView(view);
        // Must come after the findViewById calls above, because initialize uses every view field
        // they set.
        initialize();
        return builder.create();
    }

    private void initialize() {
        cancelButton.setOnClickListener(this);
        genderListingAdapter = new GenderListingRvAdapter(listener);
        // Each entry pairs a short code with display text. The adapter shows only the text, such
        // as "Female", and passes the whole Gender to the listener.
        data = new ArrayList<>();
        data.add(new Gender("M", "Male"));
        data.add(new Gender("F", "Female"));
        data.add(new Gender("O", "Other"));
        genderListingAdapter.setData(data);
        transferRv.setAdapter(genderListingAdapter);
        LineDividerItemDecoration itemDecoration = new LineDividerItemDecoration(getActivity(), 1);
        transferRv.addItemDecoration(itemDecoration);
        noTransferFoundView.setHint("No Gender found.");
        dialogTitle.setText("Select Gender");
    }

    public void setListener(GenderSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the window full width with content height and gives it the rounded background. If
        // the dialog has no window, it is left as it is.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            // The handler is cleared first, so a second tap while the dialog is closing does
            // nothing.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that never pass through onClick, such as the back key or a touch
        // outside the dialog.
        cancelButton.setOnClickListener(null);
    }

    public void hideKeyboard() {
        // Any exception is swallowed. For example, when no view has focus, getCurrentFocus returns
        // null, and the keyboard is simply left as it is.
        try {
            View view = getActivity().getCurrentFocus();
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    public void showKeyBoard(View view) {
        // Only a NullPointerException is caught and logged under the fixed tag. Any other
        // exception still propagates to the caller.
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);

            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException e) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

    /**
     * The adapter calls this with the Gender of the tapped row.
     */
    public interface GenderSelectionListener {
        void onGender(Gender gender);
    }
}
