/*
 * Holds one home menu row's icon and title views and offers setters to fill them. The constructor
 * binds both fields through ButterKnife, so the row layout must contain both ids.
 */
package com.galrorix.online.gmeremittance_native.homeV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class HomeMenuItemViewHolderV2 extends RecyclerView.ViewHolder {

    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.image)
    ImageView imageView;

    @BindView(R.id.title)
    TextView titleView;

    public HomeMenuItemViewHolderV2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setImageResource(int resource) {
        imageView.setImageResource(resource);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }
}
