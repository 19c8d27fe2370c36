/*
 * Holds the add-account icon view for one list row. ButterKnife binds it by id in the constructor,
 * and a getter exposes it to callers outside the holder.
 */
package com.galrorix.online.gmeremittance_native.accountmanage.view.accountlisting.autodebitlisting;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class AccountAddRVViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.accAddImageView)
    View addAccIcon;

    public AccountAddRVViewHolder(@NonNull View itemView) {
        super(itemView);
        // This must run in the constructor, because getAddAccIcon returns null until the field is
        // bound.
        ButterKnife.bind(this, itemView);
    }

    public View getAddAccIcon() {
        return addAccIcon;
    }
}
