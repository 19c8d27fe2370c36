/*
 * Connects the eight annotated fields of AgentListV2ItemViewHolder to views inside one row layout,
 * and nulls them again on unbind.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;

public class AgentListV2ItemViewHolder_ViewBinding implements Unbinder {
  private AgentListV2ItemViewHolder target;

  /**
   * There is only a constructor that takes the row's view, since a view holder has no window to
   * search.
   */
  public AgentListV2ItemViewHolder_ViewBinding(AgentListV2ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the stated
    // class. The quoted field name goes into that error message.
    target.agent_info_txt_header = Utils.findRequiredViewAsType(source, R.id.agent_info_txt_header, "field 'agent_info_txt_header'", TextView.class);
    target.agent_info_txt_label_1 = Utils.findRequiredViewAsType(source, R.id.agent_info_txt_label_1, "field 'agent_info_txt_label_1'", TextView.class);
    target.agent_info_txt_label_2 = Utils.findRequiredViewAsType(source, R.id.agent_info_txt_label_2, "field 'agent_info_txt_label_2'", TextView.class);
    target.agent_info_txt_label_contact1 = Utils.findRequiredViewAsType(source, R.id.agent_info_txt_label_contact1, "field 'agent_info_txt_label_contact1'", TextView.class);
    target.agent_info_txt_label_contact2 = Utils.findRequiredViewAsType(source, R.id.agent_info_txt_label_contact2, "field 'agent_info_txt_label_contact2'", TextView.class);
    target.googleMapLink = Utils.findRequiredViewAsType(source, R.id.google_map_link, "field 'googleMapLink'", ImageView.class);
    target.naverMapLink = Utils.findRequiredViewAsType(source, R.id.naver_map_link, "field 'naverMapLink'", ImageView.class);
    target.kakaoMapLink = Utils.findRequiredViewAsType(source, R.id.kakao_map_link, "field 'kakaoMapLink'", ImageView.class);
  }

  @Override
  public void unbind() {
    AgentListV2ItemViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind on the same instance throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.agent_info_txt_header = null;
    target.agent_info_txt_label_1 = null;
    target.agent_info_txt_label_2 = null;
    target.agent_info_txt_label_contact1 = null;
    target.agent_info_txt_label_contact2 = null;
    target.googleMapLink = null;
    target.naverMapLink = null;
    target.kakaoMapLink = null;
  }
}
