/*
 * Lists coupons in a RecyclerView and tracks one selected position, which a selection decoration
 * reads through getSelectedRedItemPosition. A null entry at position 0 is shown as a separate
 * no-coupon row, and every other entry is bound as a coupon card with its date range, name and
 * discount. Tapping a row selects it, or clears the selection if it was already selected, and the
 * outcome is reported to the listener.
 */
package com.galrorix.online.gmeremittance_native.couponV2.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.couponV2.model.CouponDTO;
import com.galrorix.online.gmeremittance_native.couponV2.view.CouponListRvViewholder;
import com.galrorix.online.gmeremittance_native.couponV2.view.NoCouponRvViewHolder;
import com.galrorix.online.gmeremittance_native.customwidgets.SelectedRedBorderWithTickDecoration;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectedRedBorderWithTickDecoration.RedItemWithTickSelectionListener {

    private static final int SELECT_NO_COUPON_VIEW = 12;
    private static final int COUPON_VIEW = 13;

    private final CouponOnClickListener listener;
    private ArrayList<CouponDTO> data;
    /**
     * -1 means nothing is selected; otherwise this is an adapter position into data.
     */
    private int selectedItemIndex;


    public CouponListAdapter(CouponOnClickListener listener) {
        this.listener = listener;
        this.data = new ArrayList<>();
        this.selectedItemIndex = -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than COUPON_VIEW produces the no-coupon row.
        if (viewType == COUPON_VIEW) {
            return new CouponListRvViewholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_item, parent, false));
        } else {
            return new NoCouponRvViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.no_coupon_select_item, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CouponListRvViewholder) {
            CouponDTO couponDTO = data.get(position);
            CouponListRvViewholder vh = ((CouponListRvViewholder) holder);
            vh.setCouponDate(data.get(position).getBuyDate() + " ~ " + data.get(position).getExpireDate());
            vh.setCouponName(data.get(position).getCouponName().toUpperCase());
            // Discount type "1" shows the value as a percentage, so 10 becomes "(10%)"; any other
            // type shows the value formatted by Utils.formatCurrency with " KRW"; a null value
            // shows 0 in either case.
            vh.setCounponType(Html.fromHtml("SERVICE DISCOUNT <b><font color='#ed1c24'> " + ("1".equalsIgnoreCase(couponDTO.getDiscountType()) ? "(" + (null == couponDTO.getDiscountValue() ? 0 : couponDTO.getDiscountValue()) + "%)" : "(" + (null == couponDTO.getDiscountValue() ? 0 : Utils.formatCurrency(couponDTO.getDiscountValue())) + " KRW)") + "</font></b>"));
            // The position is read at click time with getAdapterPosition rather than taken from
            // the bound position, so a tap still maps to the right item after the list shifts.
            holder.itemView.setOnClickListener(v -> {
                int position1 = holder.getAdapterPosition();
                // the earlier selected position was clicked so deselect both
                if (position1 == selectedItemIndex) {
                    selectedItemIndex = -1;
                    if (null != listener) {
                        listener.onNoCouponSelected();
                    }
                } else {
                    selectedItemIndex = position1;
                    if (null != listener) {
                        listener.onCouponClicked(data.get(selectedItemIndex));
                    }
                }
                this.notifyItemChanged(selectedItemIndex);
            });
        } else {
            // The no-coupon row uses the same toggle; selecting it passes its null entry at
            // position 0 to onCouponClicked.
            holder.itemView.setOnClickListener(v -> {
                int position1 = holder.getAdapterPosition();
                // the earlier selected position was clicked so deselect both
                if (position1 == selectedItemIndex) {
                    selectedItemIndex = -1;
                    if (null != listener) {
                        listener.onNoCouponSelected();
                    }
                } else {
                    selectedItemIndex = position1;
                    if (null != listener) {
                        listener.onCouponClicked(data.get(selectedItemIndex));
                    }

                }
                this.notifyItemChanged(selectedItemIndex);
            });

        }
    }


    /**
     * A null or empty list is ignored and the previous items stay; a non-empty list replaces them
     * all. selectedItemIndex is not reset here.
     */
    public void updateDataList(ArrayList<CouponDTO> data) {
        if (null != data && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            this.notifyDataSetChanged();
        }
    }


    @Override
    public int getItemViewType(int position) {

        // Only position 0 can be the no-coupon row, and only when its entry is null; a null entry
        // at any later position is still typed as a coupon.
        if (position == 0) {
            if (data.get(position) == null) {
                return SELECT_NO_COUPON_VIEW;
            } else {
                return COUPON_VIEW;
            }
        } else {
            return COUPON_VIEW;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getSelectedRedItemPosition() {
        return selectedItemIndex;
    }

    /**
     * Sets the selection without notifying the RecyclerView, so the caller must refresh the views
     * itself; the index must be a valid position because data.get is called with it, and -1
     * throws.
     */
    public void setCurrentSelectableItem(int position) {
        selectedItemIndex = position;
        if (null != listener) {
            listener.onCouponClicked(data.get(selectedItemIndex));
        }
    }

    public interface CouponOnClickListener {
        void onCouponClicked(CouponDTO couponDTO);

        void onNoCouponSelected();
    }
}
