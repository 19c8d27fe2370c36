/*
 * Shows a searchable list of items, each with an icon from a resource id and a name, in a dialog
 * fragment, and reports the tapped item to a listener. The caller must set data, listener, texts
 * and the search switch before the dialog is created, because onCreateDialog hands them straight
 * to the views and to a new adapter. Typing in the search box runs afterTextChanged, which filters
 * the stored list by name, swaps the adapter's list and toggles a no-data view. The adapter and
 * the dialog share one list reference until a filter installs a new list.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.banklistingdialog;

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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * T sets the item type used by the data list, the adapter and the listener, so a selection comes
 * back as the caller's own item type.
 */
public class BankWithIconListingDialog<T extends BankWithIconListingDialog.ImageWithDataDTOInterface> extends DialogFragment implements View.OnClickListener, TextWatcher {


    private View cancelButton;
    private RecyclerView textListRv;
    private GenericImageWithTextListingRvAdapter<T> genericTextListingRvAdapter;
    /**
     * Full, unfiltered list from setData; searches read from it, and an empty query puts it back
     * into the adapter.
     */
    private List<T> data;
    private EditText searchEditTextView;
    private String hintText;
    private String titleText;
    private String noDataFoundText;
    private EditText noDataFoundView;
    private TextView titleView;
    /**
     * Read only once, when initialize builds the adapter, so setting it after the dialog is
     * created does not change what rows report.
     */
    private GenericImageWithTextListingDialogListener<T> listener;


    /**
     * Hides the search row in initialize and makes onStart wrap the window height instead of
     * filling the screen.
     */
    private boolean shouldDisableSearch = false;
    private View searchViewContainer;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the view is handed to builder.setView; every view below
        // must be found before initialize uses it.
        View view = inflater.inflate(R.layout.dialog_generic_text_listing_layout, null);

        textListRv = view.findViewById(R.id.textListRv);
        noDataFoundView = view.findViewById(R.id.noDataFoundView);
        cancelButton = view.findViewById(R.id.iv_cancel);

        titleView = view.findViewById(R.id.dialog_title_txt);

        searchEditTextView = view.findViewById(R.id.searchEditTextView);
        searchViewContainer = view.findViewById(R.id.searchViewContainer);


        builder.setView(view);

        // Runs before create so listeners, adapter and texts are in place when the dialog is first
        // shown.
        initialize();
        return builder.create();
    }

    private void initialize() {
        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);
        // The adapter keeps this listener for good; a null listener means taps on rows do nothing.
        genericTextListingRvAdapter = new GenericImageWithTextListingRvAdapter<>(listener);
        // A null data field is ignored by the adapter, which keeps its empty list, so the dialog
        // opens with no rows.
        genericTextListingRvAdapter.setData(data);
        textListRv.setAdapter(genericTextListingRvAdapter);
        LineDividerItemDecoration decoration = new LineDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        textListRv.addItemDecoration(decoration);

        // Each text falls back to a fixed default when it is null or empty; for example, a null
        // titleText gives "Select Data".
        titleView.setText((titleText != null && titleText.length() > 0) ? titleText : "Select Data");
        searchEditTextView.setHint((hintText != null && hintText.length() > 0) ? hintText : "Search Data");
        noDataFoundView.setHint((noDataFoundText != null && noDataFoundText.length() > 0) ? noDataFoundText : "No Data Found");

        if (shouldDisableSearch) {
            searchViewContainer.setVisibility(View.GONE);
        }

        // Tapping anywhere in the search row focuses the box and asks for the soft keyboard.
        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });
    }

    /**
     * Only stores the texts; they take effect only if this is called before the dialog is created.
     */
    public void setHintAndTitle(String hintText, String titleText, String noDataFoundText) {
        this.hintText = hintText;
        this.titleText = titleText;
        this.noDataFoundText = noDataFoundText;

    }

    public void setListener(GenericImageWithTextListingDialogListener<T> listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and keeps any earlier list; a non-null list is stored by reference.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.data = data;
        }
    }

    public void disableSearch(boolean shouldDisableSearch) {
        this.shouldDisableSearch = shouldDisableSearch;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // With search shown the window fills the screen; with search hidden it fills the
                // width and wraps the height.
                if (!shouldDisableSearch) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
            }

        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_cancel) {
            // Detaching the click listener first keeps a second quick tap from running dismiss
            // again.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Detaching on every dismissal path stops later text changes and taps from reaching this
        // fragment.
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
    }

    public interface GenericImageWithTextListingDialogListener<T extends ImageWithDataDTOInterface> {
        void onDataSelectedFromDialog(T data);
    }


    /**
     * Non-static inner adapter that holds the list shown now, either the full list or a filtered
     * one; its T is its own parameter with the same bound, and its listener is stored as a raw
     * type.
     */
    public class GenericImageWithTextListingRvAdapter<T extends ImageWithDataDTOInterface> extends RecyclerView.Adapter<GenericImageWithTextListingRVViewholder> {


        private List<T> data = new ArrayList<>();
        private final GenericImageWithTextListingDialogListener listener;

        public GenericImageWithTextListingRvAdapter(GenericImageWithTextListingDialogListener listener) {
            this.listener = listener;
        }

        @NonNull
        @Override
        public GenericImageWithTextListingRVViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_image_with_text_listing_dialog_item_layout, parent, false);
            return new GenericImageWithTextListingRVViewholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GenericImageWithTextListingRVViewholder holder, int position) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind time, so a row
                    // that has moved still reports its current item; NO_POSITION, which is
                    // returned while the list is changing, is skipped.
                    int clickedPosition = holder.getAdapterPosition();
                    if (listener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        listener.onDataSelectedFromDialog(data.get(clickedPosition));
                    }
                }
            });

            // A null name leaves the text view unchanged.
            holder.setTextName(data.get(position).getDisplayName());

            // A resource id of -1 marks an item that has no icon.
            if (data.get(holder.getAdapterPosition()).getResourceId() != -1) {
                Glide.with(holder.getImageView().getContext())
                        .load(data.get(holder.getAdapterPosition()).getResourceId())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.getImageView());
            } else {
                // Clearing cancels any load still pending for this recycled row and empties the
                // image, so a reused row does not show an earlier item's icon.
                Glide.with(holder.getImageView().getContext()).clear(holder.getImageView());
                holder.getImageView().setImageDrawable(null);
            }


        }


        @Override
        public int getItemCount() {
            return data.size();
        }


        public void setData(List<T> data) {
            // A null list is ignored; otherwise every row is redrawn, because the whole list may
            // have changed.
            if (data != null) {
                this.data = data;
                notifyDataSetChanged();
            }
        }
    }


    public class GenericImageWithTextListingRVViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView)
        TextView textName;
        @BindView(R.id.imageView)
        ImageView imageView;

        public GenericImageWithTextListingRVViewholder(@NonNull View itemView) {
            super(itemView);
            // Fills textName and imageView from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }

        public void setTextName(String textName) {
            if (textName != null) {
                this.textName.setText(textName);
            }
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Changes visibility only when the state switches: true hides the list and shows the no-data
     * view if the list is visible, and false does the reverse if it is not.
     */
    private void showDataNotFoundView(boolean isDataNotFound) {
        if (isDataNotFound) {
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
        // The adapter is null until onCreateDialog has run, so edits made before then are ignored.
        if (genericTextListingRvAdapter != null) {
            searchForData(s.toString());
        }
    }

    private void searchForData(String search) {
        if (this.data != null) {
            if (search.length() > 0) {
                List<T> filteredList = new ArrayList<>();
                for (T datum : this.data) {
                    // Case-insensitive substring match on the display name; for example, the query
                    // "bank" keeps "City Bank" and "BANKCO" but not "Finance".
                    if (datum.getDisplayName().toLowerCase().contains(search.toLowerCase())) {
                        filteredList.add(datum);
                    }
                }

                if (filteredList.size() > 0) {
                    showDataNotFoundView(false);
                    //show data
                } else {
                    showDataNotFoundView(true);
                }

                genericTextListingRvAdapter.setData(filteredList);


            } else {
                // An empty query restores the full list and the list view.
                showDataNotFoundView(false);
                genericTextListingRvAdapter.setData(this.data);
            }
        }
    }

    /**
     * hide soft keyboard
     */
    public void hideKeyboard() {
        try {
            // getCurrentFocus returns null when nothing has focus; the exception that follows,
            // like any other here, is caught and ignored.
            View view = getActivity().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Shows keyboard
     *
     * @param view
     */
    public void showKeyBoard(View view) {

        try {
            InputMethodManager method = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT makes this a soft request; only a null pointer is caught, and it is
            // logged.
            method.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException e) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

    /**
     * Row contract: getResourceId gives a drawable resource to load, or -1 for no icon, and
     * getDisplayName gives the text that is shown and searched.
     */
    public interface ImageWithDataDTOInterface {
        int getResourceId();

        String getDisplayName();
    }
}
