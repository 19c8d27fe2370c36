/*
 * Holds one recipient row of a RecyclerView: the constructor binds the name and initial TextViews
 * from the item view, and the two setters write text into them. The setters rely on that binding
 * having run in the constructor.
 */
package com.galrorix.online.gmeremittance_native.recipientV2.view.recipientlisting;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class RecipientListRVViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.userName)
    TextView userName;

    @BindView(R.id.letterInitialTxtView)
    TextView letterInitialTxtView;

    public RecipientListRVViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setUserName(String text)
    {
        userName.setText(text);
    }
    public void setUserInitial(String text)
    {
        letterInitialTxtView.setText(text);
    }
}
