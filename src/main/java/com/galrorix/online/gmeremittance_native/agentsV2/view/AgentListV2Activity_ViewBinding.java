/*
 * Connects AgentListV2Activity's four view fields to views in its layout by id, and clears them
 * again on unbind.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

public class AgentListV2Activity_ViewBinding implements Unbinder {
  private AgentListV2Activity target;

  public AgentListV2Activity_ViewBinding(AgentListV2Activity target) {
    // Searches the whole window from its decor view, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AgentListV2Activity_ViewBinding(AgentListV2Activity target, View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is absent. The AsType form
    // also checks the view's class.
    target.agentListRv = Utils.findRequiredViewAsType(source, R.id.rv_agentV2, "field 'agentListRv'", RecyclerView.class);
    target.iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_cancel = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", GmeTextView.class);
  }

  @Override
  public void unbind() {
    AgentListV2Activity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agentListRv = null;
    target.iv_back = null;
    target.iv_cancel = null;
    target.toolbarTitle = null;
  }
}
