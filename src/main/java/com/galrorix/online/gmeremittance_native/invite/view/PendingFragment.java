/*
 * Lists the user's pending invites in a RecyclerView and loads them in pages through an
 * InvitePresenter, which calls back into showProgress, showInviteList, showContent and
 * hideLoadMore. The first page is requested with the tag TYPE_DEFAULT when the view is created,
 * and each tap on the load-more button requests another with TYPE_LOAD_MORE. Tapping a list row
 * opens a dialog with that invite's name, email and mobile number. Views are bound in onCreateView
 * and unbound in onDestroyView, which sets the bound fields to null.
 */
package com.galrorix.online.gmeremittance_native.invite.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galrorix.online.gmeremittance_native.invite.adapter.InvitePendingAdapter;
import com.galrorix.online.gmeremittance_native.invite.model.InviteModel;
import com.galrorix.online.gmeremittance_native.invite.model.InviteResponse;
import com.galrorix.online.gmeremittance_native.invite.presenter.InvitePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.text.drawable.TextDrawable;

import java.util.ArrayList;
import java.util.List;

public class PendingFragment extends Fragment implements InviteContract.IPIView, InvitePendingAdapter.OnInviteItemClickListener {

    @BindView(R.id.pending_invite_rv)
    RecyclerView pending_invite_rv;

    @BindView(R.id.view_content)
    View viewContent;

    @BindView(R.id.btnLoadMore)
    TextView btnLoadMore;

    private ProgressDialog pDialog;

    private InvitePresenter presenter;

    private InvitePendingAdapter adapter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_pending_invites, container, false);
        init(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if init never ran; unbinding sets the bound fields to null, so
        // later callbacks must check them.
        if (unbinder != null) unbinder.unbind();
    }

    private void init(View v) {
        unbinder = ButterKnife.bind(this, v);

        pDialog = new ProgressDialog(getActivity());
        pDialog.setIndeterminate(false);
        // Unlike the form screen's dialog, this one can be cancelled by the user, which hides it
        // without any listener reacting.
        pDialog.setCancelable(true);

        pending_invite_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning nested scrolling off stops the list from dispatching nested scroll events to a
        // scrolling parent.
        pending_invite_rv.setNestedScrollingEnabled(false);

        // The adapter starts empty; rows appear only as the presenter delivers pages.
        adapter = new InvitePendingAdapter(getActivity(), new ArrayList<>());
        pending_invite_rv.setAdapter(adapter);

        presenter = new InvitePresenter(this, new InviteModel(getActivity()));

        // Requests the first page as soon as the views are bound and the presenter exists.
        presenter.getPendingInvites("TYPE_DEFAULT");
    }

    @Override
    public void showInviteList(List<InviteResponse> lstInvites) {
        // Pages are appended, not replaced, so a load-more result of three items after ten gives
        // thirteen rows.
        adapter.addInvites(lstInvites);
        // The click listener is set again on every page; until the first page arrives the adapter
        // has none.
        adapter.setOnInviteItemClickListener(this);
    }

    /**
     * Callbacks
     *
     */
    @Override
    public void onInviteClick(InviteResponse inviteResponse) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        builder.setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.dialog_invite_info, null);
        builder.setView(v);
        final AlertDialog alertDialog = builder.create();

        /**
         * Views
         */
        final ImageView img_user_profile = (ImageView) v.findViewById(R.id.img_user_profile);
        TextView txt_user_name = (TextView) v.findViewById(R.id.txt_user_name);
        TextView txt_user_email = (TextView) v.findViewById(R.id.txt_user_email);
        TextView txt_user_contact = (TextView) v.findViewById(R.id.txt_user_contact);
        TextView btn_diaog_ok = (TextView) v.findViewById(R.id.btn_diaog_ok);

        txt_user_name.setText(inviteResponse.name);
        txt_user_email.setText(inviteResponse.email);
        txt_user_contact.setText(inviteResponse.mobileNumber);
        // The avatar is a round drawable showing the first character of the name on the
        // invite_blue color, so "Ram" gives "R".
        img_user_profile.setImageDrawable(TextDrawable.builder().buildRound(String.valueOf(inviteResponse.name.charAt(0)), androidx.core.content.ContextCompat.getColor(getContext(), R.color.invite_blue)));

        /**
         * Events
         */
        btn_diaog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void showProgress(boolean isLoading, String tag) {

        // Any tag other than TYPE_LOAD_MORE, including TYPE_DEFAULT, gets the default message; the
        // tag only changes this text.
        String str_message = "";
        if(tag.equals("TYPE_LOAD_MORE"))
            str_message = "Getting More Pending Invites ...";
        else
            str_message = "Getting Pending Invites ...";

        if(isLoading) {
            pDialog.setMessage(str_message);
            pDialog.show();
        } else {
            if(pDialog.isShowing()) pDialog.dismiss();
        }
    }

    @Override
    public void showContent() {
        // The null check covers callbacks that arrive after onDestroyView has unbound the views.
        if (viewContent != null) viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMore() {
        if (btnLoadMore != null) btnLoadMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.btnLoadMore})
    public void onClick(View view) {
        if (view.getId() == R.id.btnLoadMore) {
            // Only the tag differs from the first request made in init.
            presenter.getPendingInvites("TYPE_LOAD_MORE");
        }
    }

    @Override
    public void showGeneralDialog(String msg, String type, String title) {
        Utils.showDialog(getActivity(), msg, type, title);
    }
}
