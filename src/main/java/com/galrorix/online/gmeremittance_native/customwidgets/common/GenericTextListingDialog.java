/*
 * Shows a searchable list of arbitrary items in a dialog and reports the item the user taps. The
 * caller sets the data, listener, texts and search flag before the dialog is created, because
 * onCreateDialog reads them only once, through initialize. Each edit of the search box runs
 * afterTextChanged. That call filters the full list by a case-insensitive substring match on each
 * item's toString, hands the result to the inner adapter and switches between the list and the
 * no-result view. A tap goes from the row's click handler straight to the listener. Choosing an
 * item does not dismiss the dialog; the cancel icon does.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.common;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

import java.util.ArrayList;
import java.util.List;

public class GenericTextListingDialog<T> extends DialogFragment implements View.OnClickListener, TextWatcher {
    private View cancelButton;
    private RecyclerView textListRv;
    private EditText noDataFoundView;
    private EditText searchEditTextView;

    private TextView titleView;
    private GenericTextListingRvAdapter<T> genericTextListingRvAdapter;
    /**
     * Full, unfiltered list, never replaced by search results, so clearing the query restores
     * every item. It stays null until setData receives a non-null list.
     */
    private List<T> data;

    private String titleText;
    private String hintText;
    private String noDataFoundText;

    /**
     * When true, the search row is hidden and onStart sizes the window to wrap its content instead
     * of filling the screen.
     */
    private boolean shouldDisableSearch = false;
    private GenericTextListingDialogListener<T> listener;
    private View searchViewContainer;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the view is handed to the AlertDialog builder, which attaches
        // it.
        View v = inflater.inflate(R.layout.dialog_generic_text_listing_layout, null);

        textListRv = v.findViewById(R.id.textListRv);

        noDataFoundView = v.findViewById(R.id.noDataFoundView);
        cancelButton = v.findViewById(R.id.iv_cancel);
        titleView = v.findViewById(R.id.dialog_title_txt);
        searchEditTextView = v.findViewById(R.id.searchEditTextView);
        searchViewContainer = v.findViewById(R.id.searchViewContainer);
        builder.setView(v);
        // initialize uses the views found above, so it must run after these lookups.
        initialize();

        return builder.create();
    }

    private void initialize() {
        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);
        // The adapter captures the listener here, so a later setListener call does not reach an
        // already created dialog.
        genericTextListingRvAdapter = new GenericTextListingRvAdapter<>(listener);

        textListRv.setAdapter(genericTextListingRvAdapter);

        // A null or empty title falls back to "Select". The search hint and the empty-result text
        // fall back to string resources in the same way.
        titleView.setText(titleText != null && titleText.length() > 0 ? titleText : "Select");
        searchEditTextView.setHint(hintText != null && hintText.length() > 0 ? hintText
                                           : getString(R.string.search_text));
        // The text is set as a hint, so it shows only while this field holds no text of its own.
        noDataFoundView.setHint(noDataFoundText != null && noDataFoundText.length() > 0 ? noDataFoundText
                                        : getString(R.string.no_result_found_text));

        // If setData was never called, data is null and the adapter ignores it, leaving an empty
        // list.
        genericTextListingRvAdapter.setData(data);

        if (shouldDisableSearch) {
            searchViewContainer.setVisibility(View.GONE);
        }

        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });
    }

    /**
     * Call this before the dialog is created; later calls change the fields but not the views.
     */
    public void setHintAndTitle(String hint, String title, String noDataFoundText) {
        this.hintText = hint;
        this.titleText = title;
        this.noDataFoundText = noDataFoundText;
    }

    public void setListener(GenericTextListingDialogListener<T> listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored, so any earlier list is kept.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.data = data;
        }
    }

    public void disableSearch(boolean flag) {
        shouldDisableSearch = flag;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started, so it is sized here. It fills the
        // screen when search is shown and wraps its content height when search is disabled.
        Window window = getDialog().getWindow();
        if (window != null) {
            if (!shouldDisableSearch) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_cancel) {
            // Detaching the listener before dismissing keeps a quick second tap from running the
            // dismissal again.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal path, including back press, so the text watcher and the
        // click handlers are removed whichever way the dialog closes.
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
    }

    /**
     * The views are swapped only when the visible state differs from the one requested, so
     * repeated calls with the same flag do nothing.
     */
    private void showDataNotFoundView(boolean flag) {
        if (flag) {
            if (textListRv.getVisibility() == View.VISIBLE) {
                textListRv.setVisibility(View.GONE);
                noDataFoundView.setVisibility(View.VISIBLE);
            }
        } else {
            if (textListRv.getVisibility() != View.VISIBLE) {
                noDataFoundView.setVisibility(View.GONE);
                textListRv.setVisibility(View.VISIBLE);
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
        if (genericTextListingRvAdapter != null) {
            searchForData(s.toString());
        }
    }

    /**
     * Example: data ["Nepal", "Japan"] with query "NEP" lowercases to "nep" and keeps only Nepal.
     * The query "x" matches nothing, so the empty list goes to the adapter and the no-result view
     * shows. An empty query shows the full list again. When data is null, nothing changes.
     */
    private void searchForData(String s) {
        if (null != data) {
            if (s.length() > 0) {
                List<T> tempList = new ArrayList<>();
                for (T item : data) {
                    // Matching uses the same toString that the adapter shows as the row label.
                    if (item.toString().toLowerCase().contains(s.toLowerCase())) {
                        tempList.add(item);
                    }
                }
                if (tempList.size() > 0) {
                    showDataNotFoundView(false);
                } else {
                    showDataNotFoundView(true);
                }

                genericTextListingRvAdapter.setData(tempList);
            } else {
                showDataNotFoundView(false);
                genericTextListingRvAdapter.setData(data);
            }
        }
    }

    /**
     * Any exception is swallowed, for example when no view has focus and curTxt is null; the
     * keyboard is then left as it is.
     */
    public void hideKeyboard() {
        try {
            View curTxt = getActivity().getCurrentFocus();
            InputMethodManager imm = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(curTxt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {

        }
    }

    /**
     * Only a NullPointerException is caught, which covers the lookup or the returned manager being
     * null.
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
     * An inner class, so each holder keeps a reference to its dialog. ButterKnife fills textName
     * during construction.
     */
    public class GenericTextListingRVViewholder
            extends RecyclerView.ViewHolder {
        @BindView(R.id.textName)
        TextView textName;

        public GenericTextListingRVViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null name leaves the text view unchanged.
         */
        public void setTextName(String goodName) {
            if (null != goodName) {
                textName.setText(goodName);
            }
        }
    }

    /**
     * Adapter for the dialog's rows. It holds whatever list setData last received and the listener
     * passed at construction.
     */
    public class GenericTextListingRvAdapter<T>
            extends RecyclerView.Adapter<GenericTextListingRVViewholder> {
        private List<T> data = new ArrayList<>();
        private final GenericTextListingDialogListener listener;

        public GenericTextListingRvAdapter(GenericTextListingDialogListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public GenericTextListingRVViewholder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                 int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.generic_text_listing_dialog_item_layout, parent, false);

            GenericTextListingRVViewholder genericTextListingRVViewholder =
                    new GenericTextListingRVViewholder(view);

            return genericTextListingRVViewholder;
        }

        @Override
        public void onBindViewHolder(@NonNull final GenericTextListingRVViewholder holder, final int position) {
            // The click handler is replaced on every bind and reads the position when clicked, so
            // it matches the current list. Clicks with NO_POSITION, or with no listener, are
            // ignored.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onDataSelectedFromDialog(data.get(adapterPosition));
                    }
                }
            });

            holder.setTextName(data.get(position).toString());
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Stores the given list itself rather than a copy, and redraws every row. A null list is
         * ignored.
         */
        public void setData(List<T> data) {
            if (null != data) {
                this.data = data;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the item that was tapped, from whichever list, full or filtered, the adapter holds
     * at that moment.
     */
    public interface GenericTextListingDialogListener<T> {
        void onDataSelectedFromDialog(T t);
    }
}
