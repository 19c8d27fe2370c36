/*
 * Shows a borderless support dialog that offers a phone number, a Facebook page, an in-app chat
 * and a live call, choosing the number and page from the country code kept in app storage. After
 * binding its views, onCreateView fills the call row and the notification badge from the
 * arguments, and sets the live-call row from the list that the TorbeRen repository returns. Call,
 * cancel and live-call clicks go to the presenter, and the view methods this class implements open
 * the dialer, start the TorbeRen call or close the dialog. A chat tap first asks for confirmation,
 * then fetches channel-talk data and boots ChannelIO with this fragment as boot listener;
 * onCompletion hides the progress, hands off to the host activity or opens the chat, and closes
 * the dialog.
 */
package com.galrorix.online.gmeremittance_native.customer_support.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseUseCase;
import com.galrorix.online.gmeremittance_native.customer_support.CustomerSupportContract;
import com.galrorix.online.gmeremittance_native.customer_support.presenter.CustomerSupportPresenter;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomAlertDialog;
import com.galrorix.online.gmeremittance_native.customwidgets.CustomProgressDialog;
import com.galrorix.online.gmeremittance_native.homeV2.HomeParentViewContractV2;
import com.galrorix.online.gmeremittance_native.supportV2.view.SupportActivityV2;
import com.galrorix.online.gmeremittance_native.util.channeltalk.repo.ChannelTalkRepository;
import com.galrorix.online.gmeremittance_native.util.torberen.TorbeRenUtil;
import com.galrorix.online.gmeremittance_native.utils.ChatUtils;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.dordavel.channel.plugin.android.ChannelIO;
import com.dordavel.channel.plugin.android.ChannelPluginCompletionStatus;
import com.dordavel.channel.plugin.android.OnBootListener;
import com.dordavel.channel.plugin.android.User;

public class CustomerSupportFragment extends DialogFragment implements CustomerSupportContract.IView, OnBootListener {

    /**
     * Argument keys that newInstance writes and performDefaultAction reads back.
     */
    private static final String CUSTOMER_SUPPORT_FRAG_ARG_BUNDLE_KEY = "customerSupporBundleKeyArg";
    private static final String CUSTOMER_SUPPORT_IS_GUEST_USER = "GUEST_USER_BUNDLE_KEY";

    @BindView(R.id.viewFaceBook)
    View viewFaceBook;
    @BindView(R.id.viewCall)
    View viewCall;
    @BindView(R.id.chatView)
    View chatView;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    @BindView(R.id.callTxtView)
    TextView callTxtView;
    @BindView(R.id.notificationCounterTxtView)
    TextView notificationCounterTxtView;
    @BindView(R.id.liveCall)
    LinearLayout liveCall;
    /**
     * The presenter is created in init, once the views are bound.
     */
    private CustomerSupportPresenter presenter;
    private CustomProgressDialog dialog;
    /**
     * Tracks whether dialog is on screen, so showProgressBar can reuse it instead of stacking a
     * second progress dialog.
     */
    private boolean isProgressBarShowing;
    private CustomAlertDialog customAlertDialog;
    /**
     * Read from the arguments in performDefaultAction and used later, when the chat is booted, to
     * pick guest or member credentials.
     */
    private boolean shouldStartChatAsGuestUser;
    private TorbeRenUtil torbeRen;

    /**
     * The count is shown as a badge only when it is non-empty; the guest flag is passed to the
     * chat setup when the user confirms a chat.
     */
    public static CustomerSupportFragment newInstance(String currentNotificationCount, boolean shouldStartChatAsGuestUser) {

        Bundle bundle = new Bundle();
        bundle.putString(CUSTOMER_SUPPORT_FRAG_ARG_BUNDLE_KEY, currentNotificationCount);
        bundle.putBoolean(CUSTOMER_SUPPORT_IS_GUEST_USER, shouldStartChatAsGuestUser);
        CustomerSupportFragment customerSupportFragment = new CustomerSupportFragment();
        customerSupportFragment.setArguments(bundle);

        return customerSupportFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a translucent, title-less theme, so only the inflated layout is drawn over
        // the host screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_customer_support, container, false);
        // init must run first because performDefaultAction writes to the views it binds.
        init(view);

        performDefaultAction();

        return view;
    }

    /**
     * Expects the arguments from newInstance, since getArguments() is read without a null check.
     * Example: a stored code of "MN" maps to an empty contact, so the call row is hidden.
     */
    private void performDefaultAction() {

        //show and hide view as per the country code
        if(getCustomerSupportContact().isEmpty()){
            viewCall.setVisibility(View.GONE);
        }else{
            viewCall.setVisibility(View.VISIBLE);
            callTxtView.setText(getCustomerSupportContact());
        }

        //getting arguments
        String currentNotificationCount = getArguments().getString(CUSTOMER_SUPPORT_FRAG_ARG_BUNDLE_KEY, "");
        shouldStartChatAsGuestUser = getArguments().getBoolean(CUSTOMER_SUPPORT_IS_GUEST_USER,false);

        // With no count the badge keeps whatever visibility the layout gives it.
        if (currentNotificationCount != null && currentNotificationCount.length() > 0) {
            notificationCounterTxtView.setText(currentNotificationCount);
            notificationCounterTxtView.setVisibility(View.VISIBLE);
        }


        //show and hide livecall based on countrycode

        if(getActivity() != null){
            // Kept in a field so handleTorbeRen can launch the call later. Without an activity it
            // stays null, and a live-call click then does nothing.
            torbeRen = new TorbeRenUtil(getActivity());
            torbeRen.getRepo().getTorbeRenData(response -> {
                // An empty list leaves the live-call row as the layout set it; the row is only
                // shown or hidden when the list has entries.
                if(!response.getTorbeRenDataList().isEmpty()){
                    boolean torbeRenDataFound = false;
                    // This is the stored country name under "USER_COUNTRY_V2", not the two-letter
                    // code that the contact and Facebook lookups read.
                    String currentCountryCode = GmeApplication.getStorage().getString("USER_COUNTRY_V2", "");

                    // Spaces are stripped on both sides and case is ignored, so a stored
                    // "South Korea" matches an entry named "southkorea".
                    if (currentCountryCode != null && !currentCountryCode.isEmpty())
                        currentCountryCode = currentCountryCode.replace(" ", "");
                    for (int index = 0; index < response.getTorbeRenDataList().size(); index++) {
                        String snapCountryName = response.getTorbeRenDataList().get(index).getCountryName();
                        if (!snapCountryName.isEmpty())
                            snapCountryName = snapCountryName.replace(" ", "");
                        // the first entry of the current country decides
                        if (currentCountryCode != null && currentCountryCode.equalsIgnoreCase(snapCountryName)) {
                            String torbeRenKey = response.getTorbeRenDataList().get(index).getTorberenKey();
                            if (!torbeRenKey.isEmpty()) {
                                torbeRenDataFound = true;
                            }
                            break;
                        }
                    }

                    // The row shows only when the matching entry has a non-empty key; no match, or
                    // a match with an empty key, hides it.
                    if(torbeRenDataFound){
                        liveCall.setVisibility(View.VISIBLE);
                    }else{
                        liveCall.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void showFaceBookPage() {
        String facebookPageId = getFacebookUri();
        //deeplink for the app if installed, else the url for the browser
        String facebookUrl = Utils.isAppInstalled("com.facebook.katana", getActivity().getPackageManager())
                ? "fb://facewebmodal/f?href=" + facebookPageId : facebookPageId;
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
        startActivity(facebookIntent);

       // The support dialog closes once the page has been launched.
       dismissDialog();
    }

    /**
     * A show request while a dialog is already up only changes its message. A hide request
     * dismisses the dialog and drops it, so the next show request creates a fresh one. Any
     * exception thrown on the way is caught and ignored.
     */
    public void showProgressBar(boolean showProgress, String message) {
        try {
            if (showProgress) {
                if (dialog != null && isProgressBarShowing) {
                    dialog.updateMessage(message);
                    return;
                }

                dialog = new CustomProgressDialog();
                dialog.setMessage(message);
                // The progress dialog goes into the activity's fragment manager, not this
                // fragment's, so it is shown beside the support dialog rather than inside it.
                FragmentManager fm = getActivity().getSupportFragmentManager();
                if (fm != null) {
                    dialog.show(fm, "CustomProgressBar");
                }
                isProgressBarShowing = true;
            } else {
                if (dialog != null) {
                    dialog.dismiss();
                    isProgressBarShowing = false;
                    dialog = null;
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Reads the stored country code with "NP" as the default, case-insensitively. Example: "kz"
     * becomes "KZ" and returns "0000-0003"; "MN" returns "", which hides the call row; a code with
     * no case, such as "US", gets the same number as "NP".
     */
    private String getCustomerSupportContact(){
        String currentCountryCode = GmeApplication.getStorage().getString("USER_COOUNTRY_CODE_V2", "NP");
        Log.d("CurrentUserNativeCode", currentCountryCode);
        switch (currentCountryCode.toUpperCase()){

            case "NP": return "0000-0001";
            case "IN": case "PK": return "000-0000-0002";
            case "RU": case "KZ": case "TJ": case "KG": case "UZ":case "UA":
                case "BY":
                return "0000-0003";
            case "BD": return "0000-0004";
            case "PH": return "0000-0005";
            case "LK": return "0000-0006";
            case "TH": return "0000-0007";
            case "MM": return "0000-0008";
            case "ID": return "0000-0009";
            case "VN": return "0000-0010";
            case "KH": return "00-0000-0011";
            case "MN": return "";

        }
        return "0000-0001";
    }

    private void init(View view) {
        // Binding has to happen before any bound field is touched; the generated binding also
        // attaches the click listeners for onClick.
        ButterKnife.bind(this, view);
        presenter = new CustomerSupportPresenter(this);
    }

    @OnClick({R.id.viewFaceBook, R.id.viewCall, R.id.chatView, R.id.btnCancel, R.id.liveCall})
    public void onClick(View view) {

        // All five clickable views arrive here and are told apart by id.
        switch (view.getId()) {
            case R.id.viewCall:
                presenter.onSupportCallClicked();
                break;

            case R.id.viewFaceBook:
                showFaceBookPage();
                break;

            case R.id.chatView:
                // The chat flow runs in this fragment and does not go through the presenter.
                promptToChat();
                break;
            case R.id.btnCancel:
                presenter.onCancelClicked();
                break;

            case R.id.liveCall:
                presenter.onLiveCallClicked();
                break;
        }
    }

    private void promptToChat() {
       try {
           FragmentManager fm = getActivity().getSupportFragmentManager();

           if (fm == null)
               return;

           // A confirmation that is already added is not shown twice, so a double tap opens only
           // one.
           if (customAlertDialog != null && customAlertDialog.isAdded()) {
               return;
           }

           customAlertDialog = new CustomAlertDialog();
           customAlertDialog.setMessage(getString(R.string.check_start_chat_text));
           customAlertDialog.setAlertType(CustomAlertDialog.AlertType.ALERT);
           customAlertDialog.setPositiveBtnString(getString(R.string.yes_text));
           customAlertDialog.setNegativeBtnString(getString(R.string.no_text));

           // The listener does not look at type. Whatever action it receives, it fetches the
           // channel-talk data, shows the progress dialog and boots ChannelIO with this fragment
           // as the listener, so onCompletion takes over from there.
           customAlertDialog.setActionListener(type -> {
               ChannelTalkRepository repo = new ChannelTalkRepository(new BaseUseCase(getContext()));
               repo.getChannelTalkData(response -> {
                   // The guest flag from the arguments decides which credentials the settings and
                   // profile are built with.
                   ChatUtils.ChatInitData chatInitData = ChatUtils.startChannelIoCredential(shouldStartChatAsGuestUser, response);
                   showProgressBar(true, getString(R.string.processing_request_text));
                   ChannelIO.boot(chatInitData.getChannelPluginSettings(), chatInitData.getProfile(), this);
               });

           });

           customAlertDialog.show(fm, "CustomerMes");
       }catch (Exception ex){

       }
    }

    @Override
    public void dismissDialog() {
        // Closes this support dialog itself; showFaceBookPage and onCompletion both finish with
        // it.
        dismiss();
    }

    @Override
    public void showWriteFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.cs_message_dialog, null);
        builder.setView(view);

        EditText etMessage = view.findViewById(R.id.etCustomerMessage);
        // Cancelable, so touching outside or pressing back closes it as the Send button does.
        builder.setCancelable(true);

        builder.setPositiveButton("Send", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void handleCall() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves the user to place the
        // call. The number is the one performDefaultAction put into callTxtView.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel: "+callTxtView.getText().toString()));
        startActivity(intent);
    }

    @Override
    public void handleTorbeRen() {
        // torbeRen is null when there was no activity during performDefaultAction.
        if(torbeRen != null){
            torbeRen.launchCall();
        }
    }

    @Override
    public void handleLiveChat() {
        // Live chat only shows a toast here.
        Toast.makeText(getActivity().getApplicationContext(), "Coming Soon", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleSendEmail() {
        // Email support opens SupportActivityV2 over the current screen.
        startActivity(new Intent(getActivity(), SupportActivityV2.class));
    }

    @Override
    public void onCompletion(ChannelPluginCompletionStatus channelPluginCompletionStatus, User user) {
        // Hides the progress dialog that the chat flow opened before booting.
        showProgressBar(false,"");
        // A host that implements HomeParentViewContractV2 gets the boot status and user through
        // its own listener; any other host has the chat opened directly.
        if(getActivity() instanceof HomeParentViewContractV2) {
            ((HomeParentViewContractV2) getActivity()).getChannelOnBootListener().onCompletion(channelPluginCompletionStatus, user);
        }else{
            ChannelIO.open(getActivity());
        }
        dismissDialog();
    }

    /**
     * Uses the same storage key and "NP" default as getCustomerSupportContact. RU and UA share one
     * page, and codes with no case of their own, such as "KZ", get the "NP" page.
     */
    public String getFacebookUri(){
        String currentCountryCode = GmeApplication.getStorage().getString("USER_COOUNTRY_CODE_V2", "NP");
        Log.d("CurrentUserNativeCode", currentCountryCode);
        switch (currentCountryCode.toUpperCase()){
            case "RU": return "https://www.facebook.com/examplerussia/?ref=br_rs";
            case "UA": return "https://www.facebook.com/examplerussia/?ref=br_rs";
            case "UZ": return "https://www.facebook.com/exampleuzbekistan/?ref=br_rs";
            case "BD": return "https://www.facebook.com/examplebangladesh/?ref=br_rs";
            case "PK": return "https://www.facebook.com/examplepakistan/?ref=br_rs";
            case "LK": return "https://www.facebook.com/examplesrilanka/?ref=br_rs";
            case "IN": return "https://www.facebook.com/exampleindia/?ref=br_rs";
            case "NP": return "https://www.facebook.com/examplenepal/?ref=br_rs";
            case "KH": return "https://www.facebook.com/examplecambodia/?ref=br_rs";
            case "TH": return "https://www.facebook.com/examplethailand/?ref=br_rs";
            case "PH": return "https://www.facebook.com/examplephilippines/?ref=br_rs";
            case "VN": return "https://www.facebook.com/examplevietnam/?ref=br_rs";
            case "ID": return "https://www.facebook.com/exampleindonesia/?ref=br_rs";
            case "MM": return "https://www.facebook.com/examplemyanmar/?ref=br_rs";
            case "MN": return "https://www.facebook.com/examplemongolia/?ref=br_rs";
        }
        return "https://www.facebook.com/examplenepal/?ref=br_rs";
    }
}
