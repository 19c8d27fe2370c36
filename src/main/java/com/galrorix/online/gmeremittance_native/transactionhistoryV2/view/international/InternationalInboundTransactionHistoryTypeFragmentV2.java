/*
 * Shows a user's international inbound transaction history in a RecyclerView and lets it be
 * filtered by account number. After the view is created, ButterKnife binds the views, the adapter
 * is set up, and the fragment subscribes to the host activity presenter's inbound-history event.
 * TransactionHistoryDataObserver keeps the full result in data and feeds the adapter; if the UI is
 * not ready, it defers that work through scheduleTaskLater. searchForText filters data into the
 * adapter and swaps between the list and the not-found text. Outbound item callbacks are passed on
 * to the listener set by setTransactionListener.
 */
package com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.LineDividerItemDecoration;
import com.galrorix.online.gmeremittance_native.inboundreceipt.view.InboundRemitReceiptActivity;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalInboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.model.InternationalOutboundTransactionHistoryItemModel;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.OutboundTransactionHistoryActivityV2;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.TransactionHistoryV2ActionListener;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.InternationalInboundTransactionHistoryRVAdapter;
import com.galrorix.online.gmeremittance_native.transactionhistoryV2.view.international.adapter.InternationalOutboundTransactionHistoryRVAdapter;
import com.galrorix.online.gmeremittance_native.utils.https.GenericApiObserverResponse;

import java.util.ArrayList;
import java.util.List;

public class InternationalInboundTransactionHistoryTypeFragmentV2 extends BaseFragment implements View.OnClickListener,
        InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener,
        InternationalTransactionHistoryContainerFragmentV2.SearchableTransactionHistory, InternationalInboundTransactionHistoryRVAdapter.TransactionItemClickListener {

    /**
     * Assigned by the generated _ViewBinding class during ButterKnife.bind.
     */
    @BindView(R.id.transactionHistoryRv)
    RecyclerView transactionRecyclerView;
    @BindView(R.id.noTransactionFoundTextView)
    EditText noTransactionFoundTextView;
    InternationalInboundTransactionHistoryRVAdapter transactionHistoryRVAdapter;
    /**
     * Optional; the outbound navigation callbacks do nothing while it is null.
     */
    private InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener listener;
    private OutboundTransactionHistoryActivityV2.TransactionHistoryViewType type;
    /**
     * The full, unfiltered list from the last successful fetch. Search filters from it and never
     * overwrites it. It stays null until the first result arrives.
     */
    private List<InternationalInboundTransactionHistoryItemModel> data;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_transaction_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before init, because setupRecyclerView uses the bound transactionRecyclerView.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    public void setTransactionListener(InternationalOutboundTransactionHistoryRVAdapter.OutboundTransactionItemClickListener listener) {
        this.listener = listener;
    }

    private void init() {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The fragment is the adapter's click listener, so inbound row taps arrive at
        // navigateToViewTransactionDetailScreen.
        transactionHistoryRVAdapter = new InternationalInboundTransactionHistoryRVAdapter(this);
        transactionRecyclerView.setAdapter(transactionHistoryRVAdapter);
        transactionRecyclerView.addItemDecoration(new LineDividerItemDecoration(transactionRecyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void performDefaultAction(Bundle savedInstanceState) {
        // Subscribes each time the view is created, also when restored from saved state, as the
        // recreated activity has a new presenter. The host activity must implement
        // TransactionHistoryV2ActionListener, or this cast throws.
        ((TransactionHistoryV2ActionListener) getActivity()).getPresenter().subscribeToInternationalInboundTransactionHistoryFetchinEvent().subscribe(new TransactionHistoryDataObserver());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            default:
                break;
        }
    }


    /**
     * Outbound-list callback, forwarded only when a listener has been set.
     */
    @Override
    public void navigateToChangeTransactionScreen(InternationalOutboundTransactionHistoryItemModel item) {

        if (listener != null) {

            listener.navigateToChangeTransactionScreen(item);
        }
    }

    @Override
    public void navigateToViewTransactionScreen(InternationalOutboundTransactionHistoryItemModel item) {

        if (listener != null) {

            listener.navigateToViewTransactionScreen(item);
        }
    }

    public void setType(OutboundTransactionHistoryActivityV2.TransactionHistoryViewType type) {
        this.type = type;
    }

    @Override
    public void searchForText(String searchCriteria) {
        // Does nothing until a fetch has produced at least one item; before that, a search neither
        // filters nor changes visibility.
        if (data != null && data.size() > 0) {

            if (searchCriteria.length() > 0) {
                List<InternationalInboundTransactionHistoryItemModel> reducedObject = new ArrayList<>();
                for (InternationalInboundTransactionHistoryItemModel item : data) {
                    // Case-insensitive substring match, so the criteria "ab1" matches account
                    // "XAB123". getAccountNo must not return null.
                    if (item.getAccountNo().toLowerCase().contains(searchCriteria.toLowerCase())) {
                        reducedObject.add(item);
                    }
                }
                // With no matches, the not-found text is shown; setData ignores the empty list, so
                // the old rows stay in the adapter but the list is hidden.
                if (reducedObject.size() > 0) {
                    showTransactionNotFoundView(false);
                } else {
                    showTransactionNotFoundView(true);
                }
                transactionHistoryRVAdapter.setData(reducedObject);
            } else {
                // Empty criteria restore the full list and close the keyboard.
                hideKeyBoard();
                showTransactionNotFoundView(false);
                transactionHistoryRVAdapter.setData(data);
            }
        }
    }

    /**
     * Each view is toggled only when the list's current visibility differs from the request, so
     * repeated calls with the same flag change nothing. INVISIBLE keeps each view's layout space.
     */
    private void showTransactionNotFoundView(boolean show) {
        if (show) {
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


    @Override
    public void navigateToViewTransactionDetailScreen(InternationalInboundTransactionHistoryItemModel item) {
        // Opens the inbound receipt screen using the item's control number.
        InboundRemitReceiptActivity.showInboundReceipt(item.getControlNo(), getActivity());
    }

    public void promptDatePicker(EditText view) {
    }

    /**
     * Inner class, so it reaches the fragment's views, adapter and data field directly.
     */
    public class TransactionHistoryDataObserver extends GenericApiObserverResponse<List<InternationalInboundTransactionHistoryItemModel>> {

        @Override
        protected void onSuccess(List<InternationalInboundTransactionHistoryItemModel> data) {
            // When the UI is not ready, the same steps are queued with scheduleTaskLater to run
            // later instead of touching views now.
            if (isUIReady()) {


                // A null or empty result shows the not-found text. data is still assigned, so a
                // later searchForText does nothing.
                if (data != null && data.size() >= 1) {
                    showTransactionNotFoundView(false);
                } else {
                    showTransactionNotFoundView(true);
                }

                // Stored before the adapter update so that search filters against this fetch's
                // full result.
                InternationalInboundTransactionHistoryTypeFragmentV2.this.data = data;
                transactionHistoryRVAdapter.setData(data);

            } else {
                scheduleTaskLater(() -> {
                    if (data != null && data.size() >= 1) {
                        showTransactionNotFoundView(false);
                    } else {
                        showTransactionNotFoundView(true);
                    }

                    InternationalInboundTransactionHistoryTypeFragmentV2.this.data = data;
                    transactionHistoryRVAdapter.setData(data);

                });
            }


        }

        @Override
        public void onFailed(String message) {

            // Shows a failure popup; pressing its action finishes the host activity.
            if (isUIReady()) {

                showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, new CustomAlertDialog.CustomDialogActionListener() {
                    @Override
                    public void onCustomDialogActionPressed(CustomAlertDialog.AlertType response) {

                        getActivity().finish();
                    }
                });

            } else {
                scheduleTaskLater(() -> {

                    showPopUpMessage(message, CustomAlertDialog.AlertType.FAILED, new CustomAlertDialog.CustomDialogActionListener() {
                        @Override
                        public void onCustomDialogActionPressed(CustomAlertDialog.AlertType response) {

                            getActivity().finish();
                        }
                    });
                });
            }
        }

        @Override
        protected void onConnectionNotEstablished(String message) {

            if (isUIReady()) {
                showPopUpMessage(message,
                        CustomAlertDialog.AlertType.NO_INTERNET, new CustomAlertDialog.CustomDialogActionListener() {
                            @Override
                            public void onCustomDialogActionPressed(CustomAlertDialog.AlertType response) {

                                getActivity().finish();
                            }
                        });
            } else {
                scheduleTaskLater(() -> {
                    showPopUpMessage(message,
                            CustomAlertDialog.AlertType.NO_INTERNET, new CustomAlertDialog.CustomDialogActionListener() {
                                @Override
                                public void onCustomDialogActionPressed(CustomAlertDialog.AlertType response) {

                                    getActivity().finish();
                                }
                            });
                });
            }
        }

        @Override
        protected void unauthorizedAccess(String message) {

            // Clears stored app preferences right away, without the isUIReady check used by the
            // other handlers. Logout runs only when the popup action is pressed.
            GmeApplication.getStorage().edit().clear().apply();
            showPopUpMessage(message, CustomAlertDialog.AlertType.ALERT, response -> logout());

        }
    }
}
