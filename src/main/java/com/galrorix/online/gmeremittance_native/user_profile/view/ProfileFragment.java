/*
 * Shows the signed-in user's profile and opens the edit-profile, withdrawal and change-password
 * screens. onCreateView inflates the layout, binds the views, builds a presenter with a model and
 * asks it for the profile of the stored user id. The presenter answers through the view contract:
 * onSuccessUpdateUI fills the bound views, and the progress and general dialog methods report
 * loading and messages. The profile picture flow starts from a camera-or-gallery chooser, and its
 * request codes are checked again in onActivityResult. The views are bound before the presenter is
 * asked, so its callbacks can write into the bound fields.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.withdrawV2.view.WithdrawV2Activity;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends Fragment implements UserProfileContract.UserProfileView {


    @BindView(R.id.edit_profile)
    ImageView ivEditProfile;

    @BindView(R.id.rl_text_wallet_no)
    TextView tv_walletNo;

    @BindView(R.id.text_profile_image)
    ImageView text_profile_image;


    @BindView(R.id.iv_profile_image)
    CircleImageView profileImageView;
    @BindView(R.id.tv_username)
    TextView usernameTextView;
    @BindView(R.id.tv_phone_number)
    TextView phoneNumberTextView;
    @BindView(R.id.tv_email)
    TextView emailTextView;
    @BindView(R.id.tv_available_banlance)
    TextView availableBanlanceTextView;

    /**
     * Created in onCreateView with this fragment as its view, so results come back through the
     * UserProfileView methods below.
     */
    private UserProfileContract.UserProfilePresenter userProfilePresenter;
    private PersistenceStorageManager persistenceStorageManager;
    /**
     * Built once in onCreateView and shared by showProgressDialog and dismissProgressDialog.
     */
    private ProgressDialog dialog;

    /**
     * Prefix that setWalletNo puts in front of the highlighted wallet number.
     */
    String walletText = "GME Wallet No. ";
    String bankName = "(ABC Bank)";
    String next = "<font color='#ed1c24'>red</font>";
    String name = "Alex";

    public ProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Loading...");
        ButterKnife.bind(this, view);
        persistenceStorageManager = new PersistenceStorageManager(getActivity());
        userProfilePresenter = new UserProfilePresenter(this, new UserProfileModel(getActivity()));
        // The presenter request comes last, after the dialog, bound views and storage manager
        // exist.
        userProfilePresenter.userProfile(persistenceStorageManager.getUserId());

        return view;
    }

    /**
     * Builds one HTML string and renders it with Html.fromHtml: the prefix, then the number in
     * bold and coloured, then the bank in brackets. For example, wallet "123" with bank "X" gives
     * the prefix followed by a bold "123" and then " (X)". The bankName parameter hides the field
     * of the same name.
     */
    public void setWalletNo(String walletNumber, String bankName) {

        tv_walletNo.setText(Html.fromHtml(walletText + "<b><font color='#ed1c24'>" + walletNumber + "</font></b>" + " (" + bankName + ")"));

    }

    /**
     * Bound as a debounced click listener by ProfileFragment_ViewBinding. The edit icon only
     * becomes visible once a profile has loaded.
     */
    @OnClick(R.id.edit_profile)
    public void editProfile() {
        Intent userBankDetailIntent = new Intent(getActivity(), EditProfileDetailActivity.class);
        startActivity(userBankDetailIntent);

    }

    @OnClick(R.id.rl_withdraw_var)
    public void showWithDraw() {
        Intent userBankDetailIntent = new Intent(getActivity(), WithdrawV2Activity.class);
        startActivity(userBankDetailIntent);
    }
    @OnClick(R.id.iv_change_password)
    public void showChangePassword() {
        Intent changePasswordIntent = new Intent(getActivity(), ChangePasswordActivity.class);
        startActivity(changePasswordIntent);
    }

    /**
     * The two codes must differ, because they are passed through the chooser as request codes and
     * onActivityResult uses them to tell the result's source.
     */
    private static final int PROFILE_IMAGE_CAMERA = 11;
    private static final int PROFILE_IMAGE_GALLERY = 22;

    @OnClick(R.id.iv_uploadImage)
    public void uploadProfileImage() {
        cameraorGalleryChooser(PROFILE_IMAGE_CAMERA, PROFILE_IMAGE_GALLERY);
    }

    /**
     * Inflates a custom three-option dialog. Photo and gallery each launch their picker with the
     * matching code and then dismiss the dialog. Cancel only dismisses it.
     */
    public void cameraorGalleryChooser(int camera_code, int gallery_code) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_alert_camera_gallery, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        dialogBuilder.setView(dialogView);
        AlertDialog dialog_box = dialogBuilder.create();

        TextView tv_photo = (TextView) dialogView.findViewById(R.id.tv_photo);

        TextView text_gallery = (TextView) dialogView.findViewById(R.id.tv_gallery);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);


        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takeAPicture(camera_code);
                dialog_box.dismiss();
            }
        });

        text_gallery.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                galleryIntent(gallery_code);
                                                dialog_box.dismiss();
                                            }
                                        }
        );

        tv_cancel.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             dialog_box.dismiss();
                                         }
                                     }
        );

        // The window attributes are read and changed after show(). A dim amount of 0.8 darkens the
        // content behind the dialog to 80 percent, and the blur flag is added on top.
        dialog_box.show();
        WindowManager.LayoutParams wm = dialog_box.getWindow().getAttributes();
        wm.dimAmount = 0.8f;
        dialog_box.getWindow().setAttributes(wm);
        dialog_box.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);

    }

    Uri imageUriFront;

    /**
     * Starts an image-capture intent through the host activity's startActivityForResult, with side
     * as the request code. The EXTRA_OUTPUT extra asks the camera to write the picture to that
     * URI.
     */
    public void takeAPicture(int side) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFront);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        getActivity().startActivityForResult(intent, side);
    }

    private void galleryIntent(int side) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        getActivity().startActivityForResult(Intent.createChooser(intent, "Select File"), side);
    }

    /**
     * Only the two picker codes with RESULT_OK (-1) are handled. Cancel (0), other codes and
     * results that carry no picture address are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == PROFILE_IMAGE_CAMERA || requestCode == PROFILE_IMAGE_GALLERY) {
            if (resultCode == getActivity().RESULT_OK) {//-1 is ok,0 is cancel
                // Only results that carry a content URI in getData go on to cropping.
                if (data != null && data.getData() != null) {

                    startCropActivity(data.getData());
                }
            }
        }
    }

    private void startCropActivity(Uri data) {

    }

    @Override
    public void onSuccessProfilePicUpload(String imageUrl) {

    }

    /**
     * Fills the header from the loaded profile. The mobile number is null-checked because toString
     * is called on it. Email and balance go straight to setText.
     */
    @Override
    public void onSuccessUpdateUI(UserProfile userProfile) {
        usernameTextView.setText(userProfile.firstName + " " + userProfile.lastName);
        if (userProfile.mobileNumber != null) {
            phoneNumberTextView.setText(userProfile.mobileNumber.toString());
        }

        emailTextView.setText(userProfile.email);
        availableBanlanceTextView.setText(userProfile.availableBalance);

        // The bank name passed here is a fixed literal, not a value from the profile.
        setWalletNo(userProfile.walletNumber, "ABC Bank");

        // A picture URL is used only when it is non-null and longer than five characters. Glide
        // then loads it with DiskCacheStrategy.ALL, caching both the original and the resized
        // image, and the letter avatar is hidden.
        if (userProfile.dpUrl != null && userProfile.dpUrl.length() > 5) {
            Glide.with(getActivity())
                    .load(userProfile.dpUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(profileImageView);

            text_profile_image.setVisibility(View.GONE);
        } else {
            // Without a usable URL, a round grey avatar is drawn from the first character of
            // firstName. For example, "Sam" gives "S".
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound("" + userProfile.firstName.charAt(0), Color.GRAY);
            text_profile_image.setImageDrawable(drawable);
        }
        ivEditProfile.setVisibility(View.VISIBLE);
    }

    /*
     * Interface to show Progress Loader
     */
    @Override
    public void showProgressDialog() {
        dialog.show();
    }

    /*
     * Interface to hide Progress Loader
     */
    @Override
    public void dismissProgressDialog() {
        // Checked first so that a dismiss call arriving after the dialog has already closed does
        // nothing.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void showGeneralDialog(String title, String message, String type) {
        // Delegates to the shared dialog helper, with the host activity as context.
        Utils.showDialog(getActivity(), title, message, type);
    }
}
