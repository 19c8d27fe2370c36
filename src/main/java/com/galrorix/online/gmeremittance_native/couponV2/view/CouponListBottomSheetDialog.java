/*
 * Bottom sheet that lets the user pick one coupon from a list and sends the pick back to a caller.
 * A static factory stores the list, a preselected index and the caller's listener on a new
 * instance, and the caller then shows it. When the view is built, the adapter gets this sheet as
 * its click listener, so each item click or deselection only records the coupon and toggles the
 * apply button. The caller's listener hears only the final choice, once, when apply is pressed,
 * and the sheet then closes. As it appears, the sheet forces itself fully expanded.
 */
package com.galrorix.online.gmeremittance_native.couponV2.view;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.couponV2.adapter.CouponListAdapter;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class CouponListBottomSheetDialog extends BottomSheetDialogFragment implements CouponListAdapter.CouponOnClickListener {

    @BindView(R.id.applyButton)
    Button applyButton;

    /**
     * Last coupon the adapter reported; null until an item is clicked, and not cleared on
     * deselection.
     */
    private CouponDTO selectedCoupon;

    @BindView(R.id.couponListRv)
    RecyclerView couponListRv;

    @BindView(R.id.noDataFoundTextView)
    View noDataFoundTextView;

    /**
     * Supplied by the caller through a factory; null when the system rebuilt the fragment, a case
     * onCreateView handles by dismissing.
     */
    private ArrayList<CouponDTO> couponList;

    private CouponListAdapter couponListAdapter;

    /**
     * The caller's listener, kept apart from the adapter's listener, which is this sheet itself.
     */
    private CouponListAdapter.CouponOnClickListener listener;

    /**
     * Position in couponList that the adapter marks as chosen at start; the two-argument factory
     * uses 0.
     */
    private int defaultSelectedItemIndex;

    /**
     * Only builds the instance; the caller must still show it through a FragmentManager.
     */
    public static CouponListBottomSheetDialog showCouponList(ArrayList<CouponDTO> couponList,
                                                             CouponListAdapter.CouponOnClickListener listener) {

        CouponListBottomSheetDialog couponListBottomSheetDialog = new CouponListBottomSheetDialog();
        couponListBottomSheetDialog.setCouponList(couponList);
        couponListBottomSheetDialog.setDefaultItemIndex(0);
        couponListBottomSheetDialog.setListener(listener);

        return couponListBottomSheetDialog;

    }

    /**
     * Same as above with an explicit preselected position, which is not checked against the list
     * size here.
     */
    public static CouponListBottomSheetDialog showCouponList(ArrayList<CouponDTO> couponList,
                                                             int defaultSelectedItemIndex,
                                                             CouponListAdapter.CouponOnClickListener listener) {

        CouponListBottomSheetDialog couponListBottomSheetDialog = new CouponListBottomSheetDialog();
        couponListBottomSheetDialog.setCouponList(couponList);
        couponListBottomSheetDialog.setListener(listener);
        couponListBottomSheetDialog.setDefaultItemIndex(defaultSelectedItemIndex);


        return couponListBottomSheetDialog;

    }

    private void setDefaultItemIndex(int defaultSelectedItemIndex) {
        this.defaultSelectedItemIndex = defaultSelectedItemIndex;
    }

    /**
     * Needs couponList to be non-null and the views bound, both of which onCreateView ensures
     * before calling it.
     */
    private void setupRv() {
        couponListAdapter = new CouponListAdapter(this);
        couponListRv.addItemDecoration(new SelectedRedBorderWithTickDecoration(couponListRv.getContext()));
        couponListRv.setLayoutManager(new LinearLayoutManager(couponListRv.getContext()));
        couponListRv.setAdapter(couponListAdapter);

        // The data goes in before the preselected position that refers to it.
        couponListAdapter.updateDataList(couponList);
        couponListAdapter.setCurrentSelectableItem(defaultSelectedItemIndex);

        // The empty view is hidden only for two or more entries; with one entry, as with an empty
        // list, it stays visible.
        if (couponList.size() > 1)
            noDataFoundTextView.setVisibility(View.INVISIBLE);
        else
            noDataFoundTextView.setVisibility(View.VISIBLE);

    }

    private void setCouponList(ArrayList<CouponDTO> couponList) {
        this.couponList = couponList;
    }

    private void setListener(CouponListAdapter.CouponOnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the inset bottom-sheet theme; it must be set before the dialog is created, which
        // happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogThemeWithInset);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_list_bottom_sheet, container, false);

        // Binding comes before the null check, so the views and the apply and close clicks exist
        // either way.
        ButterKnife.bind(this,view);

        // Rebuilt by the system (a rotation, a restored process) without the list and the
        // listener, the sheet closes; the user opens it again from the coupon box.
        if (couponList == null) {
            dismiss();
            return view;
        }

        setupRv();

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // The superclass builds a BottomSheetDialog, so this cast holds.
        BottomSheetDialog mydialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        mydialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog1;
            // design_bottom_sheet is the material library's id for the sheet container; it can be
            // found only once the dialog is showing, hence the show listener.
            FrameLayout bottomSheetLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetLayout);
            // Peek at the full screen height so the sheet opens fully expanded
            int output = Resources.getSystem().getDisplayMetrics().heightPixels;
            behavior.setPeekHeight(output);
            // Expands the sheet at once rather than waiting for the user to drag it.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return mydialog;
    }


    @OnClick(R.id.img_close)
    public void onCloseButtonClicked() {

        dismiss();

    }

    /**
     * Forwards selectedCoupon as it stands, which stays null if no item was ever clicked, then
     * closes the sheet either way.
     */
    @OnClick(R.id.applyButton)
    public void onApplyButtonClicked() {

        if (listener != null)
            listener.onCouponClicked(selectedCoupon);

        dismiss();

    }

    /**
     * Called by the adapter on an item click; records the coupon without telling the caller yet.
     */
    @Override
    public void onCouponClicked(CouponDTO couponDTO) {
        this.selectedCoupon = couponDTO;
        applyButton.setEnabled(true);
    }

    /**
     * selectedCoupon keeps its previous value; only the disabled button stops it from being
     * applied.
     */
    @Override
    public void onNoCouponSelected() {
        applyButton.setEnabled(false);
    }
}
