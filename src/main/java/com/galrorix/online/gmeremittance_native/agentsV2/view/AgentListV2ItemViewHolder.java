/*
 * Holds one row of the agent list and fills its text fields. The header and first label are always
 * set. The second label and both contact lines appear only when their text is non-empty and are
 * hidden with GONE otherwise. Getters return the contact and map views so a caller can attach
 * click listeners to them.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;

public class AgentListV2ItemViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.agent_info_txt_header)
    TextView agent_info_txt_header;

    @BindView(R.id.agent_info_txt_label_1)
    TextView agent_info_txt_label_1;

    @BindView(R.id.agent_info_txt_label_2)
    TextView agent_info_txt_label_2;

    @BindView(R.id.agent_info_txt_label_contact1)
    TextView agent_info_txt_label_contact1;

    @BindView(R.id.agent_info_txt_label_contact2)
    TextView agent_info_txt_label_contact2;

    @BindView(R.id.google_map_link)
    ImageView googleMapLink;

    @BindView(R.id.naver_map_link)
    ImageView naverMapLink;

    @BindView(R.id.kakao_map_link)
    ImageView kakaoMapLink;

    public AgentListV2ItemViewHolder(final View itemView) {
        super(itemView);
        // Binds the annotated fields against this row's item view rather than an activity window.
        ButterKnife.bind(this, itemView);
    }

    public void setHeader(String header) {
        this.agent_info_txt_header.setText(header);
    }

    public void setLabel1(String label1) {
        this.agent_info_txt_label_1.setText(label1);
    }

    /**
     * A null or empty value collapses the line: "" gives GONE and "A" is shown. Rows are recycled,
     * so the VISIBLE call is needed to show a line again after an earlier row hid it. The else
     * branch leaves the old text in place but hidden.
     */
    public void setLabel2(String label2) {
        if (label2 != null && label2.length() >= 1) {
            this.agent_info_txt_label_2.setText(label2);
            this.agent_info_txt_label_2.setVisibility(View.VISIBLE);
        } else {
            this.agent_info_txt_label_2.setVisibility(View.GONE);
        }
    }

    public void setContact1(String contact1) {
        if (contact1 != null && contact1.length() >= 1) {
            this.agent_info_txt_label_contact1.setText(contact1);
            this.agent_info_txt_label_contact1.setVisibility(View.VISIBLE);
        } else {
            this.agent_info_txt_label_contact1.setVisibility(View.GONE);
        }
    }

    public void setContact2(String contact2) {
        if (contact2 != null && contact2.length() >= 1) {
            this.agent_info_txt_label_contact2.setText(contact2);
            this.agent_info_txt_label_contact2.setVisibility(View.VISIBLE);
        } else {
            this.agent_info_txt_label_contact2.setVisibility(View.GONE);
        }
    }

    /**
     * Returned as a plain View, which is enough for setting click listeners.
     */
    public View getAgent_info_txt_label_contact1() {
        return agent_info_txt_label_contact1;
    }

    public View getAgent_info_txt_label_contact2() {
        return agent_info_txt_label_contact2;
    }

    public View getGoogleMapView() {
        return googleMapLink;
    }

    public View getNaverMapView() {
        return naverMapLink;
    }

    public View getKakaoMapView() {
        return kakaoMapLink;
    }
}
