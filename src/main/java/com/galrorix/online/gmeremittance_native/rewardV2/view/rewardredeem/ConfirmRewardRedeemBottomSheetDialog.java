/*
 * Shows a bottom sheet that asks the user to confirm a reward redemption, either for a receiver
 * with a location or for a product. showConfirmationView builds the instance, copies the Param
 * values into both the fields and the fragment arguments, and attaches the listener. onCreate
 * reloads the fields from those arguments. onCreateView inflates the layout, binds the views,
 * fills in the text and lets uiControl hide the rows that do not apply. The continue button
 * dismisses the sheet and then notifies the listener, while the close button only dismisses.
 */
package com.galrorix.online.gmeremittance_native.rewardV2.view.rewardredeem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ConfirmRewardRedeemBottomSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.txt_reciever_name_title)
    TextView txtReceiverNameTitle;
    @BindView(R.id.txt_reciever_name)
    TextView txtReceiverName;
    @BindView(R.id.txt_reciever_mobile_title)
    TextView txtReceiverMobileTitle;
    @BindView(R.id.txt_reciever_mobile)
    TextView txtReceiverMobile;
    @BindView(R.id.txt_reciever_location_title)
    TextView txtReceiverLocationTitle;
    @BindView(R.id.txt_reciever_location)
    TextView txtReceiverLocation;
    @BindView(R.id.txt_product_name_title)
    TextView txtProductNameTitle;
    @BindView(R.id.txt_product_name)
    TextView txtProductName;
    @BindView(R.id.txt_header)
    TextView txtHeader;

    /**
     * These values are also kept in fragment arguments, so an instance that the framework rebuilds
     * restores them. The listener is not: a rebuilt instance has none.
     */
    private String recieverName, mobileNumber, location, productName;

    private static final String ARG_RECEIVER_NAME = "arg_receiver_name";
    private static final String ARG_MOBILE_NUMBER = "arg_mobile_number";
    private static final String ARG_LOCATION = "arg_location";
    private static final String ARG_PRODUCT_NAME = "arg_product_name";
    private static final String ARG_TYPE = "arg_type";

    private RewardRedeemConfirmationListener listener;

    private int type;
    private static final int GIFT_CARD = 0;
    private static final int ANOTHER = 1;

    /**
     * Use this factory rather than the constructor. A plain instance has no arguments and its
     * setters are private, so its type stays 0 and it shows the product layout with empty text.
     * The caller must still show the returned dialog.
     */
    public static ConfirmRewardRedeemBottomSheetDialog showConfirmationView(Param param, RewardRedeemConfirmationListener listener) {
        ConfirmRewardRedeemBottomSheetDialog dialog = new ConfirmRewardRedeemBottomSheetDialog();
        dialog.setLocation(param.location);
        dialog.setMobileNumber(param.mobileNumber);
        dialog.setRecieverName(param.receiverName);
        dialog.setProductName(param.productName);
        dialog.setType(param.type);
        dialog.setListener(listener);
        Bundle args = new Bundle();
        args.putString(ARG_RECEIVER_NAME, param.receiverName);
        args.putString(ARG_MOBILE_NUMBER, param.mobileNumber);
        args.putString(ARG_LOCATION, param.location);
        args.putString(ARG_PRODUCT_NAME, param.productName);
        args.putInt(ARG_TYPE, param.type);
        dialog.setArguments(args);
        return dialog;
    }

    private void setListener(RewardRedeemConfirmationListener listener) {
        this.listener = listener;
    }

    public static class Param {
        String receiverName, mobileNumber, location, productName;
        /**
         * Defaults to 1, the value uiControl treats as the receiver layout, so the three-argument
         * receiver constructor gets that layout without passing a type.
         */
        int type = 1;

        /**
         * Product form: the receiver name and location stay null, and the type passed in picks the
         * layout; 0 gives the product header and hides the receiver rows.
         */
        public Param(String mobileNumber, String productName, int type) {
            this.mobileNumber = mobileNumber;
            this.productName = productName;
            this.type = type;
        }

        public Param(String receiverName, String mobileNumber, String location) {
            this.receiverName = receiverName;
            this.mobileNumber = mobileNumber;
            this.location = location;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getLocation() {
            return location;
        }

    }

    private void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    private void setProductName(String productName) {
        this.productName = productName;
    }

    private void setType(int type) {
        this.type = type;
    }

    private void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    private void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            recieverName = args.getString(ARG_RECEIVER_NAME);
            mobileNumber = args.getString(ARG_MOBILE_NUMBER);
            location = args.getString(ARG_LOCATION);
            productName = args.getString(ARG_PRODUCT_NAME);
            // getInt falls back to the current field value if the key is absent; a bundle made by
            // the factory always contains it.
            type = args.getInt(ARG_TYPE, type);
        }
        // setStyle has to run before the dialog is created, which is why it is called here and not
        // in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.confirm_reward_redeem_bottom_sheet, container, false);
        // Binding must happen before the setText calls below, since the view fields are null until
        // then; a missing or wrongly typed view in the layout makes bind throw.
        ButterKnife.bind(this, view);
        txtReceiverName.setText(recieverName);
        txtReceiverMobile.setText(mobileNumber);
        txtReceiverLocation.setText(location);
        txtProductName.setText(productName);
        uiControl(type);
        return view;
    }

    /**
     * Only type 1 shows the receiver layout; any other value, including 0 or an unexpected number,
     * falls to the product branch. Example: new Param(name, mobile, location) carries type 1, so
     * the product rows are hidden and the default confirm title is shown.
     */
    private void uiControl(int type) {
        if (type == ANOTHER) {
            txtProductName.setVisibility(View.GONE);
            txtProductNameTitle.setVisibility(View.GONE);

            txtHeader.setText(R.string.confirm_viewconroller_default_title_text);
        } else {
            txtReceiverNameTitle.setVisibility(View.GONE);
            txtReceiverName.setVisibility(View.GONE);
            txtReceiverLocationTitle.setVisibility(View.GONE);
            txtReceiverLocation.setVisibility(View.GONE);
            txtHeader.setText(R.string.purchase_git_card_title);
        }
    }

    /**
     * Dismisses first and then calls the listener, so the listener runs while the sheet is already
     * closing. On an instance the framework rebuilt, the listener is null and the click only
     * closes the sheet.
     */
    @OnClick(R.id.continueBtn)
    public void onConfirmationDone() {
        dismiss();
        if (listener != null) {
            listener.onRewardRedeemConfirmed();
        }
    }

    @OnClick(R.id.img_close)
    public void onCloseButtonClicked() {
        dismiss();
    }

    public interface RewardRedeemConfirmationListener {

        void onRewardRedeemConfirmed();

    }
}
