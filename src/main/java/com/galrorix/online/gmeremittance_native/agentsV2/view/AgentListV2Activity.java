/*
 * Shows a list of branch records in a RecyclerView and turns row taps into dial and map intents.
 * onCreate binds the views, attaches the adapter, gets the presenter through ViewModelProvider and
 * asks it for all data. The presenter answers by calling showAgentListToUser, which stores the
 * list and hands it to the adapter. The adapter reports contact and map taps back through
 * AgentV2ActionListener. The back arrow only responds between onStart and onStop.
 */
package com.galrorix.online.gmeremittance_native.agentsV2.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.agentsV2.AgentListViewModelFactory;
import com.galrorix.online.gmeremittance_native.agentsV2.adapter.AgentListV2RvAdapter;
import com.galrorix.online.gmeremittance_native.agentsV2.model.AgentInfoModel;
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2Presenter;
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.base.BaseActivity;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;

import java.util.List;

public class AgentListV2Activity extends BaseActivity implements AgentListV2RvAdapter.AgentV2ActionListener,
        View.OnClickListener, AgentListV2PresenterInterface.AgentListV2ContractInterface {

    @BindView(R.id.rv_agentV2)
    RecyclerView agentListRv;

    private AgentListV2PresenterInterface viewModel;

    @BindView(R.id.iv_back)
    View iv_back;

    @BindView(R.id.iv_cancel)
    View iv_cancel;

    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;

    List<AgentInfoModel> agentList;

    private AgentListV2RvAdapter agentListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_list_v2);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. It must also come before init, which uses the bound fields.
        ButterKnife.bind(this);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        // INVISIBLE rather than GONE hides the cancel icon but keeps its space in the toolbar.
        iv_cancel.setVisibility(View.INVISIBLE);
        setupRv();
        // After a recreation the same presenter comes back, so it is handed this activity in place
        // of the destroyed one.
        viewModel = new ViewModelProvider(this, new AgentListViewModelFactory(this))
                .get(AgentListV2Presenter.class);
        viewModel.setView(this);
    }
    /**
     * The Bundle is not read here, so data is requested again on every creation, including after
     * recreation.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.branch_text));
        viewModel.getAllData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        iv_back.setOnClickListener(null);
    }

    private void setupRv() {
        agentListAdapter = new AgentListV2RvAdapter(this);
        agentListRv.setAdapter(agentListAdapter);
    }

    @Override
    public void onContactViewClicked(String contact) {

        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contact));
        startActivity(intent);
    }

    @Override
    public void onMapClicked(String mapUrl) {
        if (mapUrl.isEmpty()) {
            return;
        }
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
        startActivity(mapIntent);
    }

    @Override
    public void onClick(View v) {
       if (v.getId() == R.id.iv_back) {
           onBackPressed();
       }
    }

    @Override
    public void showAgentListToUser(List<AgentInfoModel> agentList) {
        this.agentList = agentList;
        agentListAdapter.setData(this.agentList);
    }
}
