/*
 * Fragment that lists earned invites and loads them page by page. When its view is created it
 * binds the views, builds a non-cancelable progress dialog, attaches a list with an empty adapter
 * and asks its own presenter for the first page. The Load More button requests further pages. The
 * presenter then calls back to show or hide progress, reveal the content, hide the button and hand
 * over each page's items.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.invite.InviteContract;
import com.galrorix.online.gmeremittance_native.invite.adapter.InviteEarnedAdapter;
import com.galrorix.online.gmeremittance_native.invite.model.InviteModel;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.invite.presenter.InvitePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class EarnedFragment extends Fragment implements InviteContract.IEIView {

    @BindView(R.id.earned_invite_rv)
    RecyclerView earned_invite_rv;
    @BindView(R.id.btnLoadMore)
    TextView btnLoadMore;
    @BindView(R.id.view_content)
    View viewContent;
    private InviteEarnedAdapter adapter;
    private ProgressDialog pDialog;
    private InvitePresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earned_invites, container, false);
        init(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if init never ran, so unbinding is skipped in that case.
        if (unbinder != null) unbinder.unbind();
    }

    private void init(View view) {
        unbinder = ButterKnife.bind(this, view);
        pDialog = new ProgressDialog(getActivity());
        // The user cannot dismiss the dialog while a request is running; only showProgress(false)
        // closes it.
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);
        earned_invite_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        earned_invite_rv.setNestedScrollingEnabled(false);
        // The adapter starts empty, and each page arrives later through showInviteList.
        adapter = new InviteEarnedAdapter(getActivity(), new ArrayList<>());
        earned_invite_rv.setAdapter(adapter);

        // Built with the IEIView constructor, so only the earned-list callbacks reach this
        // fragment.
        presenter = new InvitePresenter(this, new InviteModel(getActivity()));
        presenter.getEarnedInvites("TYPE_DEFAULT");
    }

    @Override
    public void showInviteList(List<InviteResponse> list) {
        adapter.addInvites(list);
    }

    @Override
    public void showProgress(boolean bol, String type) {
        // The message is set even when hiding: "TYPE_DEFAULT" selects the first-load text, and any
        // other value, including the "" that the error callbacks pass, selects the load-more text.
        pDialog.setMessage(type.equals("TYPE_DEFAULT") ? "Getting Earned Invites" : "Getting More Earned Invites");
        if (bol) {
            pDialog.show();
        } else if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @OnClick({R.id.btnLoadMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLoadMore:
                // "TYPE_LOAD_MORE" keeps the paging counter, unlike the first load in init.
                presenter.getEarnedInvites("TYPE_LOAD_MORE");
                break;
        }
    }

    @Override
    public void showContent() {
        // The null checks cover callbacks that arrive after onDestroyView has unbound the views.
        if (viewContent != null) viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMore() {
        if (btnLoadMore != null) btnLoadMore.setVisibility(View.GONE);
    }

    @Override
    public void showGeneralDialog(String title, String message, String type) {
        Utils.showDialog(getActivity(), title, message, type);
    }
}
