/*
 * Shows the international outbound transaction list in a RecyclerView and filters it by control
 * number. onViewCreated binds the views and builds the adapter with this fragment as its
 * item-click listener. It then subscribes to the host activity presenter's outbound history event.
 * The inner observer keeps the full response in data and passes it to the adapter. searchForText,
 * called by the container, hands the adapter a filtered copy and leaves data unchanged. Item
 * clicks go on to the listener given through setTransactionListener.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.TransactionHistoryV2ActionListener;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.InternationalOutboundTransactionHistoryRVAdapter;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponse;

import java.util.ArrayList;
import java.util.List;

public class InternationalOutboundTransactionHistoryTypeFragmentV2 extends BaseFragment implements
        View.OnClickListener,
        InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener,
        InternationalTransactionHistoryContainerFragmentV2.SearchableTransactionHistory {

    /**
     * Filled by ButterKnife in onViewCreated, so it is null before then and after unbinding.
     */
    @BindView(R.id.transactionHistoryRv)
    RecyclerView transactionRecyclerView;

    /**
     * Its visibility is toggled against the recycler view: one of the two is visible while the
     * other is invisible.
     */
    @BindView(R.id.noTransactionFoundTextView)
    EditText noTransactionFoundTextView;

    /**
     * Created in setupRecyclerView and holds either the full data list or a filtered subset.
     */
    InternationalOutboundTransactionHistoryRVAdapter transactionHistoryRVAdapter;

    /**
     * Full, unfiltered list from the last successful fetch. It is null until the first response
     * arrives. Searching reads it but never replaces it, so clearing the search can restore every
     * row.
     */
    private List<InternationalOutboundTransactionHistoryItemModel> data;

    /**
     * The container sets this to ALL before the page is added to its pager.
     */
    private OutboundTransactionHistoryActivityV2.TransactionHistoryViewType type;

    /**
     * Null until setTransactionListener is called; while it is null, item clicks are ignored.
     */
    private OutboundTransactionItemClickListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transaction_v2, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because setupRecyclerView uses transactionRecyclerView.
        ButterKnife.bind(this, view);
        init();
        // The subscription is made after init, so the adapter already exists when the first
        // response arrives.
        performDefaultAction(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Log.d("KYC_FRAG", "On View State Restored called frag 1");
    }

    /**
     * The container passes itself here, so list clicks reach its screen-opening methods.
     */
    public void setTransactionListener(OutboundTransactionItemClickListener listener) {
        this.listener = listener;
    }


    private void init() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The adapter reports clicks back to this fragment, which relays them through the navigate
        // methods below.
        transactionHistoryRVAdapter = new InternationalOutboundTransactionHistoryRVAdapter(this);
        transactionRecyclerView.setAdapter(transactionHistoryRVAdapter);
        transactionRecyclerView.addItemDecoration(new LineDividerItemDecoration(transactionRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The subscription is made each time the view is created, also when the fragment is recreated
     * with saved state, as the recreated activity has a new presenter. The host activity must
     * implement TransactionHistoryV2ActionListener, or the cast throws.
     */
    private void performDefaultAction(Bundle savedInstanceState) {
        ((TransactionHistoryV2ActionListener) getActivity()).getPresenter()
                .subscribeToInternationalOutboundTransactionHistoryFetchinEvent()
                .subscribe(new TransactionHistoryDataObserver());
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void navigateToChangeTransactionScreen(InternationalOutboundTransactionHistoryItemModel item) {
        // Clicks that happen before a listener is set are silently dropped.
        if(listener!=null){
            listener.navigateToChangeTransactionScreen(item);
        }

    }

    @Override
    public void navigateToViewTransactionScreen(InternationalOutboundTransactionHistoryItemModel item) {
        if(listener!=null){
            listener.navigateToViewTransactionScreen(item);
        }
    }

    public void setType(OutboundTransactionHistoryActivityV2.TransactionHistoryViewType type) {
        this.type = type;
    }
    /**
     * Does nothing until a non-empty list has been loaded. Text that is not empty keeps the items
     * whose control number contains it, ignoring case; for example, "ab" matches "XAB12". Empty
     * text hides the keyboard and restores the full list.
     */
    @Override
    public void searchForText(String searchText) {
        if (data != null && data.size() > 0) {
            if (searchText.length() > 0) {
                List<InternationalOutboundTransactionHistoryItemModel> modifiedList = new ArrayList<>();
                for (InternationalOutboundTransactionHistoryItemModel singleItem : data) {
                    // Both sides are lowercased, so the substring test ignores letter case.
                    if (singleItem.getControlNo().toLowerCase()
                            .contains(searchText.toLowerCase())) {
                        modifiedList.add(singleItem);
                    }
                }
                // A search with no matches swaps the list for the not-found view. The adapter
                // still receives the empty list.
                if (modifiedList.size() > 0) {
                    showTransactionNotFoundView(false);
                } else {
                    showTransactionNotFoundView(true);
                }
                transactionHistoryRVAdapter.setData(modifiedList);
            } else {
                // Empty text means the search was cleared, for example by the container when the
                // page changes.
                hideKeyBoard();
                showTransactionNotFoundView(false);
                transactionHistoryRVAdapter.setData(data);
            }
        }
    }

    /**
     * The recycler view's visibility is the only state checked, so repeated calls with the same
     * flag change nothing. INVISIBLE keeps both views' layout space while they swap.
     */
    private void showTransactionNotFoundView(boolean shouldShow) {
        if (shouldShow) {
            if (transactionRecyclerView.getVisibility() == View.VISIBLE) {
                transactionRecyclerView.setVisibility(View.INVISIBLE);
                noTransactionFoundTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (transactionRecyclerView.getVisibility() != View.VISIBLE) {
                noTransactionFoundTextView.setVisibility(View.INVISIBLE);
                transactionRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives the result of the presenter's fetch. Any view work that arrives before isUIReady is
     * true is deferred through scheduleTaskLater, so views are not touched before they are ready.
     */
    public class TransactionHistoryDataObserver
            extends GenericApiObserverResponse<List<InternationalOutboundTransactionHistoryItemModel>>{

        @Override
        protected void onSuccess(List<InternationalOutboundTransactionHistoryItemModel> response) {
            if (isUIReady()) {
                // A null or empty response shows the not-found view. data is still assigned, and a
                // null or empty data makes later searches do nothing.
                if (response == null || response.size() < 1) {
                    showTransactionNotFoundView(true);
                }else{
                    showTransactionNotFoundView(false);
                }
                data = response;
                transactionHistoryRVAdapter.setData(response);
            } else {
                // Same steps as the ready branch, run once the UI is ready.
                scheduleTaskLater(()->{
                    if (response == null || response.size() < 1) {
                        showTransactionNotFoundView(true);
                    }else{
                        showTransactionNotFoundView(false);
                    }
                    data = response;
                    transactionHistoryRVAdapter.setData(response);
                });
            }
        }

        /**
         * Shows a failure dialog; pressing its action finishes the host activity.
         */
        @Override
        public void onFailed(String message) {
            if (isUIReady()) {
                showPopUpMessage(message,
                        CustomAlertDialog.AlertType.FAILED,
                        new CustomAlertDialog.CustomDialogActionListener() {
                            @Override
                            public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                                getActivity().finish();
                            }
                        });
            } else {
                scheduleTaskLater(() -> {
                    showPopUpMessage(message,
                            CustomAlertDialog.AlertType.FAILED,
                            new CustomAlertDialog.CustomDialogActionListener() {
                                @Override
                                public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                                    getActivity().finish();
                                }
                            });
                });
            }
        }

        /**
         * Shows a no-internet dialog whose action also finishes the host activity.
         */
        @Override
        protected void onConnectionNotEstablished(String message) {
            if (isUIReady()) {
                showPopUpMessage(message,
                        CustomAlertDialog.AlertType.NO_INTERNET,
                        new CustomAlertDialog.CustomDialogActionListener() {
                            @Override
                            public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                                getActivity().finish();
                            }
                        });
            } else {
                scheduleTaskLater(() -> {
                    showPopUpMessage(message,
                            CustomAlertDialog.AlertType.NO_INTERNET,
                            new CustomAlertDialog.CustomDialogActionListener() {
                                @Override
                                public void onCustomDialogActionPressed(CustomAlertDialog.AlertType alertType) {
                                    getActivity().finish();
                                }
                            });
                });
            }
        }

        @Override
        protected void unauthorizedAccess(String message) {
            // Clears the app's stored preferences before showing the alert; the alert's action
            // logs out.
            GmeApplication.getStorage().edit().clear().commit();
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT,
                    (type) -> logout());
        }
    }

    public void promptDatePicker(EditText locationToPopDown) {
        return;
    }
}
