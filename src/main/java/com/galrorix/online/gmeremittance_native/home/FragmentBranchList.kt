/*
 * Shows a list of agents or branches in a RecyclerView and lets the user open an agent's map link
 * or dial its number. The fragment sets up the adapter, gets the presenter through
 * ViewModelProvider, registers itself as the view and asks for all data. The presenter later calls
 * showAgentListToUser, which passes the list to the adapter. The adapter reports taps back through
 * the AgentV2ActionListener methods.
 */
package com.galrorix.online.gmeremittance_native.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.galrorix.online.gmeremittance_native.R
import com.galrorix.online.gmeremittance_native.agentsV2.AgentListViewModelFactory
import com.galrorix.online.gmeremittance_native.agentsV2.adapter.AgentListV2RvAdapter
import com.galrorix.online.gmeremittance_native.agentsV2.model.AgentInfoModel
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2Presenter
import com.galrorix.online.gmeremittance_native.agentsV2.presenter.AgentListV2PresenterInterface
import com.galrorix.online.gmeremittance_native.base.BaseFragment

class FragmentBranchList : BaseFragment(), AgentListV2RvAdapter.AgentV2ActionListener,
    AgentListV2PresenterInterface.AgentListV2ContractInterface {

    private lateinit var viewModel: AgentListV2PresenterInterface
    private lateinit var agentListAdapter: AgentListV2RvAdapter

    private fun init() {
        // The adapter is created before the presenter is attached, so a list delivered during
        // setView or getAllData has an adapter to receive it.
        setupRv()
        // A fragment the home screen restores gets back the same presenter, so it is handed this
        // fragment in place of the destroyed one.
        viewModel = ViewModelProvider(this,
            AgentListViewModelFactory(this))[AgentListV2Presenter::class.java]
        viewModel.setView(this)
    }

    private fun setupRv(){
        agentListAdapter = AgentListV2RvAdapter(this)
        // The non-null assertion needs the root view to exist, so this is only safe from
        // onViewCreated onward.
        view!!.findViewById<RecyclerView>(R.id.agentListRv).apply {
            adapter = agentListAdapter
        }
    }

    private fun performDefaultAction(){
        viewModel.getAllData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_branch_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
        // Data is requested on every view creation, including after the presenter is reused, so
        // the new adapter is filled again.
        performDefaultAction()
    }

    /**
     * RV listener functions
    */
    override fun onMapClicked(url: String?) {
        // A null or empty url is ignored.
        url?.takeIf { it.isNotEmpty() }?.apply {
            // The url is passed straight to an ACTION_VIEW intent, so the system picks the app
            // that handles the link.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun onContactViewClicked(contactNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL);
        intent.data = Uri.parse("tel:$contactNumber");
        startActivity(intent)
    }

    override fun showAgentListToUser(agentList: List<AgentInfoModel>) {
        agentListAdapter.setData(agentList)
    }
}
