/*
 * Holds the views of one recipient row so the list adapter can fill and wire them without repeated
 * lookups. The constructor binds the annotated fields from the row view through ButterKnife, and
 * the getters hand those views out. The edit and delete getters are named for their role and
 * return the iv_edit and iv_remove images.
 */
package com.galrorix.online.gmeremittance_native.recipientV3.view.recipientlistingV3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientListRVViewholderV3 extends RecyclerView.ViewHolder {
    @BindView(R.id.detail1TxtView)
    TextView detail1TxtView;
    @BindView(R.id.detail2TxtView)
    TextView detail2TxtView;
    @BindView(R.id.detail3TxtView)
    TextView detail3TxtView;
    @BindView(R.id.detail4TxtView)
    TextView detail4TxtView;
    @BindView(R.id.detail5TxtView)
    TextView detail5TxtView;
    @BindView(R.id.receiverNameTxtView)
    TextView receiverNameTxtView;
    @BindView(R.id.receiverNativeCountryFlagImageView)
    ImageView receiverNativeCountryFlagImageView;
    @BindView(R.id.iv_remove)
    ImageView iv_remove;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;


    /**
     * Binding must happen here, before any getter is used, because every field stays null until
     * ButterKnife.bind fills it from itemView.
     */
    public RecipientListRVViewholderV3(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getReceiverNameTxtView() {
        return receiverNameTxtView;
    }

    public TextView getDetail1TxtView() {
        return detail1TxtView;
    }

    public TextView getDetail2TxtView() {
        return detail2TxtView;
    }

    public TextView getDetail3TxtView() {
        return detail3TxtView;
    }

    public TextView getDetail4TxtView() {
        return detail4TxtView;
    }

    public TextView getDetail5TxtView() {
        return detail5TxtView;
    }

    public ImageView getReceiverNativeCountryFlagImageView() {
        return receiverNativeCountryFlagImageView;
    }

    /**
     * Returns the image bound to R.id.iv_edit, which callers treat as the edit control;
     * getDeleteButton does the same for iv_remove.
     */
    public ImageView getEditButton() {
        return iv_edit;
    }

    public ImageView getDeleteButton() {
        return iv_remove;
    }
}
