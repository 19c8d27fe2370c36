/*
 * Displays a user's profile and leads from it to the edit, withdrawal and profile listing screens.
 * onCreate binds the views and builds a non-cancelable progress dialog and the presenter. Each
 * onResume then asks the presenter to load the profile for the id stored under USER_ID_V2. The
 * presenter answers through the view callbacks, chiefly onSuccessUpdateUI, which fills the name,
 * phone, email, balance, wallet, yearly limit, referral and a letter avatar. Activity results are
 * routed by request code: a finished withdrawal rereads the balance from shared preferences, and
 * camera or gallery picks go to startCropActivity.
 */
package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.GmeApplication;
import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.profile.view.profilelisting.ProfileInfoListingActivity;
import com.galrorix.online.gmeremittance_native.user_profile.UserProfileContract;
import com.galrorix.online.gmeremittance_native.user_profile.model.UserProfileModel;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.UserProfile;
import com.galrorix.online.gmeremittance_native.user_profile.presenter.UserProfilePresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.galrorix.online.gmeremittance_native.withdrawV2.view.WithdrawV2Activity;
import com.google.android.material.snackbar.Snackbar;
import com.text.drawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ProfileActivity extends AppCompatActivity implements UserProfileContract.UserProfileView {
    /**
     * Request code matched in onRequestPermissionsResult to open the camera or gallery chooser.
     */
    private static final int REQUEST_PERMISSION = 1001;
    Bitmap bitmap;
    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;
    @BindView(R.id.iv_cancel)
    GmeTextView ivCancel;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.text_profile_image)
    ImageView textProfileImage;
    @BindView(R.id.iv_edit_profile)
    ImageView ivEditProfile;
    @BindView(R.id.tv_user_name)
    GmeTextView tvUserName;
    @BindView(R.id.tv_phone_number)
    GmeTextView tvPhoneNumber;
    @BindView(R.id.tv_email)
    GmeTextView tvEmail;
    @BindView(R.id.tv_balance)
    GmeTextView tvBalance;
    @BindView(R.id.tv_wallet_number)
    GmeTextView tvWalletNumber;
    @BindView(R.id.tv_sendmoney)
    GmeTextView tv_withdraw;
    @BindView(R.id.tv_yearly_remaining)
    GmeTextView tv_yearly_remaining;
    @BindView(R.id.tv_referral)
    GmeTextView tv_referral;

    private SharedPreferences myPreferences;
    private PersistenceStorageManager persistenceStorageManager;
    private UserProfileContract.UserProfilePresenter userProfilePresenter;
    private ProgressDialog dialog;
    /**
     * The three request codes differ so that onActivityResult can tell camera, gallery and
     * withdrawal results apart.
     */
    private static final int PROFILE_IMAGE_CAMERA = 11;
    private static final int PROFILE_IMAGE_GALLERY = 22;
    private static final int WITHDRAW_REQUEST_CODE = 34456;
    /**
     * Set by takeAPicture before the camera starts, and read back when the PROFILE_IMAGE_CAMERA
     * result arrives.
     */
    Uri imageoutputUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // Binding must follow setContentView, because the binding searches the decor view and
        // throws on any missing required id.
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.profile_text));
        ivCancel.setVisibility(View.GONE);

        dialog = new ProgressDialog(ProfileActivity.this);
        dialog.setMessage("Loading...");
        // Back presses cannot close the dialog; only dismissProgressDialog or showGeneralDialog
        // closes it.
        dialog.setCancelable(false);

        persistenceStorageManager = new PersistenceStorageManager(this);
        myPreferences = GmeApplication.getStorage();
        userProfilePresenter = new UserProfilePresenter(ProfileActivity.this, new UserProfileModel(this));

        // Passes true only if USER_VERIFIED_V2 is true and USER_PENNY_TEST_V2 equals "2", ignoring
        // case. A missing penny value defaults to "" and gives false.
        showWithdrawView(myPreferences.getBoolean("USER_VERIFIED_V2", false)
                && myPreferences.getString("USER_PENNY_TEST_V2", "").equalsIgnoreCase("2"));
    }

    @OnClick({R.id.iv_back, R.id.iv_uploadImage, R.id.iv_edit_profile, R.id.tv_sendmoney, R.id.tv_profile_listing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_edit_profile:
                Intent edit_profile_intent = new Intent(this, EditProfileDetailActivity.class);
                startActivity(edit_profile_intent);
                break;
            case R.id.tv_sendmoney:
                Intent withdraw_intent = new Intent(this, WithdrawV2Activity.class);
                // Started for a result so that onActivityResult can refresh the balance when the
                // withdrawal screen returns RESULT_OK.
                startActivityForResult(withdraw_intent, WITHDRAW_REQUEST_CODE);
                break;
            case R.id.tv_profile_listing:

                Intent profile_listing = new Intent(this, ProfileInfoListingActivity.class);
                startActivity(profile_listing);
                break;
            default:
                break;
        }
    }

    /**
     * Example: wallet null and bank "ABC" give the label followed by a bold red " N/A" and then "
     * - ABC". An empty or null bank adds nothing after the number.
     */
    public void setWalletNo(String wallet, String bank) {
        String wallet_id = (wallet == null || wallet.length() <= 0) ? "N/A" : wallet;
        bank = (bank != null && bank.length() > 0) ? " - " + bank : "";

        String wallet_no_text = getString(R.string.gme_wallet_no_text);
        // Html.fromHtml turns the b and font tags into styled spans, so only the wallet id appears
        // bold and red.
        tvWalletNumber.setText(Html.fromHtml(wallet_no_text + "<b><font color='#ed1c24'> " + wallet_id + "</font></b>" + bank));
    }

    public void showWithdrawView(Boolean show) {
    }

    public void cameraorGalleryChooser(final int camera, final int gallery) {
        // A freshly built VmPolicy has no checks enabled, so installing it replaces whatever VM
        // policy was active. This happens before takeAPicture hands a file Uri to the camera app.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        AlertDialog.Builder dialogBuilder;
        View alert;
        LayoutInflater inflater;
        inflater = LayoutInflater.from(this);
        alert = inflater.inflate(R.layout.layout_alert_camera_gallery, null);
        dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        dialogBuilder.setView(alert);
        final AlertDialog dialog = dialogBuilder.create();

        TextView tvCamera = alert.findViewById(R.id.tv_photo);
        TextView tvGallery = alert.findViewById(R.id.tv_gallery);
        TextView tvCancel = alert.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeAPicture(camera);
                dialog.dismiss();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryIntent(gallery);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The window attributes are changed after show(). A dimAmount of 0.8 darkens the screen
        // behind the dialog, and FLAG_BLUR_BEHIND asks for it to be blurred.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
    }

    public void takeAPicture(int cameraRequestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File outputFile = Utils.getOutputMediaFile();
        // The Uri is kept in the field because, with EXTRA_OUTPUT set, the camera writes the
        // picture to that location rather than returning it in the result data.
        imageoutputUri = Uri.fromFile(outputFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageoutputUri);
        startActivityForResult(intent, cameraRequestCode);
    }

    private void galleryIntent(int galleryRequestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only after create, so the profile is reloaded after returning
        // from the edit or listing screens. An absent id is sent as an empty string.
        userProfilePresenter.userProfile(myPreferences.getString("USER_ID_V2", ""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case WITHDRAW_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Reads the balance from preferences under USER_AVAILABLE_BALANCE_V2 rather
                    // than from the result intent. A missing key gives null, which updateBalance
                    // ignores.
                    updateBalance(myPreferences.getString("USER_AVAILABLE_BALANCE_V2", null));
                }
                break;
            case PROFILE_IMAGE_CAMERA:
                if (resultCode == RESULT_OK) {
                    startCropActivity(imageoutputUri);
                }
                break;
            case PROFILE_IMAGE_GALLERY:
                if (resultCode == RESULT_OK) {
                    // A gallery result that carries no Uri is ignored.
                    if (data.getData() != null) {
                        startCropActivity(data.getData());
                    }
                }
                break;
        }
    }

    private void startCropActivity(Uri data) {
        // Converts the Uri to its string form and logs only the final path segment under the tag
        // "filename".
        String filename = data + "";
        File file = new File(filename);
        Log.d("filename",""+file.getName());
        file.getName();
    }

    private void updateBalance(String amount) {
        // A null amount leaves the previous balance text untouched, while an empty string shows
        // "N/A".
        if (amount != null) {
            if (amount.length() > 0) {
                try {
                    // Example: "1500" parses to 1500.0 and is passed to Utils.amountFormat. "abc"
                    // throws NumberFormatException, which is caught, so the raw "abc" is shown.
                    tvBalance.setText(Utils.amountFormat(Double.parseDouble(amount)));
                } catch (Exception e) {
                    tvBalance.setText(amount);
                }
            } else {
                tvBalance.setText("N/A");
            }
        }
    }

    @Override
    public void onSuccessUpdateUI(UserProfile userProfile) {
        tvUserName.setText(Utility.getName(userProfile.firstName, userProfile.middleName, userProfile.lastName));

        // A null phone number keeps whatever text the view already had.
        if (userProfile.mobileNumber != null)
            tvPhoneNumber.setText(userProfile.mobileNumber.toString());

        tvEmail.setText(userProfile.email);
        updateBalance(userProfile.availableBalance);
        setWalletNo(userProfile.walletNumber, userProfile.primaryBankName);
        tv_yearly_remaining.setText(userProfile.yearlyLimit);

        String referral = userProfile.referral;
        if (referral == null || referral.length() < 1) {
            referral = getString(R.string.na_text);
        }
        // The greedy regex removes everything from the first "(" to the last ")", so "Referral
        // code (share)" becomes "Referral code ". The code itself then goes on the next line.
        String referralText = getString(R.string.referral_code_text).replaceAll("\\(.*\\)", "");
        tv_referral.setText(String.format("%s\n%s", referralText, referral));

        String userName = userProfile.firstName;
        // The avatar is the first letter of the first name, uppercased, on a round blue drawable.
        // A null or empty first name leaves the previous image.
        if (userName != null && userName.length() > 0) {
            TextDrawable drawable = TextDrawable.builder().buildRound("" + userName.toUpperCase().charAt(0), getResources().getColor(R.color.blue));
            textProfileImage.setImageDrawable(drawable);
        }
    }

    @Override
    public void showProgressDialog() {
        dialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        // The check means dismiss is only called on a dialog that is currently showing.
        if (dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void onSuccessProfilePicUpload(String message) {
        // Shows the bitmap held in the field and stores the returned message as the image URL
        // through PersistenceStorageManager.
        profileImage.setImageBitmap(bitmap);
        persistenceStorageManager.setImageUrl(message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // The chooser opens only when the results at index 0 and index 2 are both granted.
                // Any other outcome shows a long snackbar anchored to the root view.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(PROFILE_IMAGE_CAMERA, PROFILE_IMAGE_GALLERY);
                } else {
                    Snackbar.make(tvBalance.getRootView(), "Permission is Disabled", Snackbar.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void showGeneralDialog(String title, String message, String buttonText) {
        // The progress dialog is closed first so it is not left on screen over the message dialog.
        if (dialog.isShowing())
            dialog.dismiss();
        Utils.showDialog(ProfileActivity.this, title, message, buttonText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
