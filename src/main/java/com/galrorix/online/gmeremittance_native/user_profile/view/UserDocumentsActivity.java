package com.galrorix.online.gmeremittance_native.user_profile.view;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.user_profile.model.data.KYCUserProfile;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;

/*
Class UserDocumentsActivity Details
================================================================================================
This class contains source code of the screen to show the entire list of documents of a user.
*/
public class UserDocumentsActivity extends AppCompatActivity {
    /**
     * Views of the layout file, bound with ButterKnife.
     */
    @BindView(R.id.iv_passport_id)
    ImageView ivFrontImage;
    @BindView(R.id.iv_alternate_id)
    ImageView ivBackImage;
    @BindView(R.id.iv_passbook_image)
    ImageView ivPassbookImage;
    @BindView(R.id.iv_passport_image)
    ImageView ivPassportImage;
    @BindView(R.id.iv_selfie_image)
    ImageView ivSelfieImage;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Set from the intent extra in onCreate. Every click handler below reads its URL fields, so
     * they all rely on onCreate having stored a profile first.
     */
    private KYCUserProfile kycUserProfile;

    /**
     * Sets the layout of the activity, binds the views with ButterKnife, sets the title of the toolbar
     * and shows the documents of the profile passed in the intent.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_documents);
        // Binding must come after setContentView, because ButterKnife looks the views up in the
        // inflated layout. toolbarTitle is usable only after this call.
        ButterKnife.bind(this);
        toolbarTitle.setText("Profile");
        // The extra key "KYCGeneralObject" must match the key used by whoever starts this screen.
        // UserGeneralDetailActivity reads the same key.
        kycUserProfile = getIntent().getParcelableExtra("KYCGeneralObject");
        setDocuments(kycUserProfile);
    }

    /**
     * This method sets the images of all documents of user.
     * @param kycUserProfile
     */
    private void setDocuments(KYCUserProfile kycUserProfile) {
        // Each image view gets the URL of its own document. The ID card front and back go into the
        // views with ids iv_passport_id and iv_alternate_id.
        Utility.showImageFromServer(this, ivFrontImage, kycUserProfile.regIdcardFrontUrl);
        Utility.showImageFromServer(this, ivBackImage, kycUserProfile.regIdcardBackUrl);
        Utility.showImageFromServer(this, ivPassbookImage, kycUserProfile.passbookUrl);
        Utility.showImageFromServer(this, ivPassportImage, kycUserProfile.passportUrl);
        Utility.showImageFromServer(this, ivSelfieImage, kycUserProfile.selfieUrl);
    }

    /**
     * This method is invoked when the user clicks on the front image of the document. It shows the uploaded front image
     * if there is one, else an example image.
     */
    @OnClick(R.id.frontImageLayout)
    public void setFrontExample() {
        // Only null picks the example image. A non-null URL, even an empty one, goes to the server
        // dialog. The same rule holds for the other document handlers.
        if (kycUserProfile.regIdcardFrontUrl != null) {
            Utility.showImageFromServerDialog(this, "National/Alien Reg ID Front", kycUserProfile.regIdcardFrontUrl);
        } else {
            Utility.showImageDialog(this, "National/Alien Reg ID Front", R.drawable.ic_example_front);
        }
    }

    /**
     * This method is invoked when the user clicks on the back image of the document. It shows the uploaded back image
     * if there is one, else an example image.
     */
    @OnClick(R.id.backImageLayout)
    public void setBackExample() {
        if (kycUserProfile.regIdcardBackUrl != null) {
            Utility.showImageFromServerDialog(this, "National/Alien Reg ID Back", kycUserProfile.regIdcardBackUrl);
        } else {
            Utility.showImageDialog(this, "National/Alien Reg ID Back", R.drawable.ic_back_example);
        }
    }

    /**
     * This method is invoked when the user clicks on the image of passbook. It checks if there is image of the passbook and sets
     * function to show the image if the image exists.
     */
    @OnClick(R.id.passbookImageLayout)
    public void setPassbookExample() {
        if (kycUserProfile.passbookUrl != null) {
            Utility.showImageFromServerDialog(this, "Passbook", kycUserProfile.passbookUrl);
        } else {
            Utility.showImageDialog(this, "Passbook", R.drawable.ic_passbook_example);
        }
    }

    /**
     * This method is invoked when the user clicks on the image of passport. It checks if there is image of the passport and sets
     * function to show the image if the image exists.
     */
    @OnClick(R.id.passportImageLayout)
    public void setPassportExample() {
        if (kycUserProfile.passportUrl != null) {
            Utility.showImageFromServerDialog(this, "Passport", kycUserProfile.passportUrl);
        } else {
            Utility.showImageDialog(this, "Passport", R.drawable.ic_passport_example);
        }
    }

    /**
     * This method is invoked when the user clicks on the image of selfie. It checks if there is image of the selfie and sets
     * function to show the image if the image exists.
     */
    @OnClick(R.id.selfieImageLayout)
    public void setSelfieExample() {
        if (kycUserProfile.selfieUrl != null) {
            Utility.showImageFromServerDialog(this, "Selfie", kycUserProfile.selfieUrl);
        } else {
            Utility.showImageDialog(this, "Selfie", R.drawable.ic_selfie_example);
        }
    }

    /**
     * This method is invoked when the user clicks on the back button and it closes this screen.
     */
    @OnClick(R.id.back_button)
    public void setBack() {
        finish();
    }

    /**
     * This method is invoked when the user clicks on the cancel button and it directs to the home page.
     */
    @OnClick(R.id.iv_cancel)
    public void setCancel() {
        Utility.intetToHome(this);
    }

    /**
     * This method is invoked when the user clicks on the done button.
     */
    @OnClick(R.id.btn_submit)
    public void setDone() {
        // Done only closes the screen, like the back button. Nothing is saved here.
        finish();
    }
}
