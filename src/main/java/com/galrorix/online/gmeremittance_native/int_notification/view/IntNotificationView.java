/*
 * Activity that shows the notification list. init binds the views, sets up the list and a progress
 * dialog that cannot be cancelled, then asks the presenter for the first page. Load more requests
 * the next page, a refresh restarts from the first page, and tapping an item marks it read on the
 * server. The presenter calls back through the view methods to toggle the dialog, pass results to
 * the adapter, and reveal the content or the empty view.
 */
package com.galrorix.online.gmeremittance_native.int_notification.view;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.int_notification.IntNotificationContract;
import com.galrorix.online.gmeremittance_native.int_notification.adapter.IntNotificationAdapter;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotfication;
import com.galrorix.online.gmeremittance_native.int_notification.model.IntNotificationModel;
import com.galrorix.online.gmeremittance_native.int_notification.presenter.IntNotificationPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class IntNotificationView extends AppCompatActivity implements IntNotificationContract.IView, SwipeRefreshLayout.OnRefreshListener,
        IntNotificationAdapter.OnNotificationItemClickListener {

    @BindView(R.id.notificationRV)
    RecyclerView notificationRV;
    @BindView(R.id.btn_load_more)
    TextView loadMore;
    @BindView(R.id.viewNoNotification)
    View viewNoNotification;
    @BindView(R.id.view_content)
    View viewContent;

    private IntNotificationAdapter adapter;
    private IntNotificationPresenter presenter;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_int_notification);
        init();
    }

    private void init() {
        // Binding must run first, because every later step uses the bound views.
        ButterKnife.bind(this);

        pDialog = new ProgressDialog(this);
        // It cannot be cancelled, so it stays up until the presenter hides it after a response or
        // a failure.
        pDialog.setCancelable(false);

        notificationRV.setLayoutManager(new LinearLayoutManager(this));
        notificationRV.setNestedScrollingEnabled(false);

        adapter = new IntNotificationAdapter(this, new ArrayList<>());
        notificationRV.setAdapter(adapter);

        // The presenter gets this activity as its view, and a model built on the same context.
        presenter = new IntNotificationPresenter(this, new IntNotificationModel(this));
        // The first load uses TYPE_DEFAULT, which resets the page cursor to 0.
        presenter.getNotifications("TYPE_DEFAULT");
    }

    @OnClick({R.id.btn_load_more, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_load_more:
                presenter.getNotifications("TYPE_LOAD_MORE");
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void showNotifications(List<IntNotfication> notifications) {
        adapter.addNotifications(notifications);
        // The listener is set again on every batch, always pointing at this activity.
        adapter.setOnNotificationItemClickListener(this);
    }

    @Override
    public void hideLoadMore() {
        // No method in this class makes the button visible again.
        loadMore.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress(boolean show,String page) {

        // The page type only chooses the text; callers hiding the dialog pass an empty string.
        String message = page.equals("TYPE_LOAD_MORE") ? "Getting More Notifications ..." : "Getting Notifications ...";

        if(show){
            pDialog.setMessage(message);
            pDialog.show();
        }else{
            if(pDialog.isShowing()) pDialog.dismiss();
        }
    }

    @Override
    public void showContent() {
        viewContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGeneralDialog(String title, String message, String tag) {
        Utils.showDialog(this,title,message,tag);
    }

    @Override
    public void onRefresh() {
        // A refresh reuses TYPE_DEFAULT, which restarts from page 0.
        presenter.getNotifications("TYPE_DEFAULT");
    }

    @Override
    public void onNotificationClicked(IntNotfication notification) {
        // Only the id is sent; this class does not change the item's viewed state locally.
        presenter.readNotification(notification.notificationId);
    }

    @Override
    public void showNoNotificationsView() {
        // Only ever set visible; neither this method nor showContent hides the other view.
        viewNoNotification.setVisibility(View.VISIBLE);
    }
}
