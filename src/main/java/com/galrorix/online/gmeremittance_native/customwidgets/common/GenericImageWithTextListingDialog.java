/*
 * Shows a searchable list of items, each with a name and an optional image, in a dialog, and hands
 * a tapped item to a listener. Callers set the data, listener, texts and search flag before the
 * dialog is created, because onCreateDialog reads them once through initialize to build the
 * adapter and labels. Typing in the search box runs afterTextChanged. That filters the full list
 * by a case-insensitive substring match on display names, swaps the result into the adapter and
 * toggles a no-data view. The adapter holds its own list reference, so the dialog's data field
 * stays the unfiltered source.
 */
package com.galrorix.online.gmeremittance_native.customwidgets.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.recipientV3.model.recipientaddeditV3.countryservice.CountryServiceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * T limits items to the interface that supplies a display name and an image resource id, which the
 * adapter and search both read.
 */
public class GenericImageWithTextListingDialog<T extends GenericImageWithTextListingDialog.ImageWithDataDTOInterface> extends DialogFragment implements View.OnClickListener, TextWatcher {

    private RecyclerView textListRv;
    private View cancelButton;
    private TextView titleView;
    private EditText searchEditTextView;
    private EditText noDataFoundView;
    private View searchViewContainer;

    /**
     * Built in initialize, so it stays null until the dialog is created; afterTextChanged checks
     * for that.
     */
    private GenericImageWithTextListingDialog<T>.GenericImageWithTextListingRvAdapter<T> genericTextListingRvAdapter;
    private GenericImageWithTextListingDialogListener<T> listener;
    private String hintText;
    private String titleText;
    private String noDataFoundText;
    /**
     * The full, unfiltered list; search results go only to the adapter and are never stored here.
     */
    private List<T> data;
    /**
     * When true, the search row is hidden and onStart gives the window a wrap-content height
     * instead of filling the screen.
     */
    private boolean shouldDisableSearch = false;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_generic_text_listing_layout, null);

        textListRv = view.findViewById(R.id.textListRv);
        noDataFoundView = view.findViewById(R.id.noDataFoundView);
        cancelButton = view.findViewById(R.id.iv_cancel);
        titleView = view.findViewById(R.id.dialog_title_txt);
        searchEditTextView = view.findViewById(R.id.searchEditTextView);
        searchViewContainer = view.findViewById(R.id.searchViewContainer);

        builder.setView(view);

        // Runs after every view is looked up, because initialize uses them all.
        initialize();

        return builder.create();
    }

    private void initialize() {

        cancelButton.setOnClickListener(this);
        searchEditTextView.addTextChangedListener(this);

        // The adapter captures the listener here, so a later setListener call does not reach it.
        genericTextListingRvAdapter = new GenericImageWithTextListingRvAdapter<>(listener);
        // If data was never set, this passes null, which the adapter ignores, so it keeps its
        // empty list.
        genericTextListingRvAdapter.setData(data);
        textListRv.setAdapter(genericTextListingRvAdapter);

        // Null or empty texts fall back to fixed English defaults, as the hint and no-data texts
        // below also do.
        titleView.setText(titleText != null && titleText.length() > 0 ? titleText : "Select Data");
        if (GmeApplication.getPreferredCountryCode().equalsIgnoreCase("LK"))
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        searchEditTextView.setHint(hintText != null && hintText.length() > 0 ? hintText : "Search Data");
        // The no-data message is set as a hint, so it shows only while that field holds no text.
        noDataFoundView.setHint(noDataFoundText != null && noDataFoundText.length() > 0 ? noDataFoundText : "No Data Found");

        if (shouldDisableSearch) {
            searchViewContainer.setVisibility(View.GONE);
        }

        // Tapping anywhere in the search row focuses the field and asks for the soft keyboard.
        searchViewContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEditTextView.requestFocus();
                showKeyBoard(searchEditTextView);
            }
        });

    }

    //will use parameters as hint and title of dialog + for no data found hint message
    public void setHintAndTitle(String hint, String title, String noDataFoundText) {
        this.hintText = hint;
        this.titleText = title;
        this.noDataFoundText = noDataFoundText;
    }

    public void setListener(GenericImageWithTextListingDialogListener<T> listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the previous one kept. Calling this after creation changes what
     * search filters, but not the list already shown.
     */
    public void setData(List<T> data) {
        if (data != null) {
            this.data = data;
        }
    }

    //changeTextListing dialog is full screen dialog but if you dont wanna search button then the view becomes small
    public void disableSearch(boolean disable) {
        this.shouldDisableSearch = disable;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Both sides of the conditional below yield the same window; only the height differs,
        // which is full screen with search and wrap content without it.
        if (window != null) {
            //fullscreen dialog
            (!shouldDisableSearch ? window : window).setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    !shouldDisableSearch ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(R.drawable.ic_rounded_grey_bg_with_inset);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_cancel) {
            // The cancel listener is cleared before dismissing, so further taps during dismissal
            // do nothing.
            cancelButton.setOnClickListener(null);
            hideKeyboard();
            dismiss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Detaches the view listeners so the views stop calling back into this fragment once the
        // dialog is gone.
        super.onDismiss(dialog);

        //removing the listeners
        cancelButton.setOnClickListener(null);
        searchEditTextView.removeTextChangedListener(this);
        searchViewContainer.setOnClickListener(null);
    }

    //will show no data found view
    private void showDataNotFoundView(boolean shouldShow) {
        // Visibility changes only when the list's current state differs from the wanted one, so
        // repeated calls with the same value do nothing.
        if (shouldShow) {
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
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Skipped until initialize has built the adapter.
        if (genericTextListingRvAdapter != null) {

            searchForData(editable.toString());
        }

    }

    private void searchForData(String searchTxt) {
        if (data != null) {
            // With items Japan, Nepal and Canada, typing AN keeps Japan and Canada, since both
            // sides are lower-cased before the match.
            if (searchTxt.length() > 0) {
                List<T> searchedList = new ArrayList<>();
                for (T d : data) {
                    // getDisplayName must not return null here, or the search throws.
                    if (d.getDisplayName().toLowerCase().contains(searchTxt.toLowerCase())) {
                        searchedList.add(d);
                    }
                }

                if (searchedList.size() > 0) {
                    showDataNotFoundView(false);
                } else {
                    // With no matches the list is hidden and the no-data view shown; the empty
                    // list is still passed on, so the adapter count drops to zero.
                    showDataNotFoundView(true);
                }
                genericTextListingRvAdapter.setData(searchedList);
            } else {
                // An empty query restores the full list.
                showDataNotFoundView(false);
                genericTextListingRvAdapter.setData(data);
            }
        }
    }

    public interface GenericImageWithTextListingDialogListener<T extends ImageWithDataDTOInterface> {
        void onDataSelectedFromDialog(T model);
    }

    /**
     * Its type parameter T is separate from the dialog's own T.
     */
    public class GenericImageWithTextListingRvAdapter<T extends ImageWithDataDTOInterface> extends RecyclerView.Adapter<GenericImageWithTextListingRVViewholder> {

        private final GenericImageWithTextListingDialogListener listener;
        private List<T> data = new ArrayList<>();

        public GenericImageWithTextListingRvAdapter(GenericImageWithTextListingDialogListener listener) {
            this.listener = listener;
        }


        @NonNull
        @Override
        public GenericImageWithTextListingRVViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_image_with_text_listing_dialog_item_layout, parent, false);

            return new GenericImageWithTextListingRVViewholder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull GenericImageWithTextListingRVViewholder holder, int position) {
            // A fresh click listener is set on each bind. It reads the holder's position at click
            // time, and a NO_POSITION click is dropped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clickedPosition = holder.getAdapterPosition();
                    if (listener != null && clickedPosition != RecyclerView.NO_POSITION) {
                        listener.onDataSelectedFromDialog(data.get(clickedPosition));
                    }
                }
            });
            holder.setTextName(data.get(position).getDisplayName());

            // -1 means the item has no image, and the image view is cleared.
            if (data.get(holder.getAdapterPosition()).getResourceId() != -1) {
                Glide.with(holder.getImageView().getContext())
                        .load(data.get(holder.getAdapterPosition()).getResourceId())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.getImageView());
            } else {
                // Clearing the request and the drawable keeps a recycled row from showing the
                // image of an item bound to it earlier.
                Glide.with(holder.getImageView().getContext()).clear(holder.getImageView());
                holder.getImageView().setImageDrawable(null);
            }
            // The banner shows only for country service items whose code is cn, ignoring case;
            // every other item hides it, which also resets recycled rows.
            if (data.get(position) instanceof CountryServiceModel) {
                CountryServiceModel model = (CountryServiceModel) data.get(position);
                if (model != null && model.getCountryCode().equalsIgnoreCase("cn")) {
                    holder.aliPayBanner.setVisibility(View.VISIBLE);
                } else {
                    holder.aliPayBanner.setVisibility(View.GONE);
                }
            } else {
                holder.aliPayBanner.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * Keeps the given list by reference and redraws every row; a null list is ignored.
         */
        public void setData(List<T> data) {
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

        @BindView(R.id.alipay_banner)
        ImageView aliPayBanner;

        /**
         * Constructor for the base viewholder
         *
         * @param itemView item view instance from the adapter for this viewholder
         */
        public GenericImageWithTextListingRVViewholder(@NonNull View itemView) {
            super(itemView);
            // Fills the three annotated fields from itemView through the matching _ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }

        public void setTextName(String textName) {
            // A null name leaves whatever text the recycled row showed before.
            if (textName != null) {
                this.textName.setText(textName);
            }
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Any failure, such as no focused view or no activity, is swallowed, so dismissal still goes
     * ahead.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = getActivity().getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
        }
    }

    /**
     * Only a NullPointerException is caught; it is logged and the keyboard is not shown.
     */
    public void showKeyBoard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            Log.d("GMEEXCEPTION", "Keyboard shown");
        } catch (NullPointerException e) {
            Log.d("GMEEXCEPTION", "Null pointer while showing keyboard");
        }
    }

    /**
     * Items return -1 from getResourceId when they have no image; getDisplayName is both shown in
     * the row and matched by search.
     */
    public interface ImageWithDataDTOInterface {
        int getResourceId();

        String getDisplayName();
    }
}
