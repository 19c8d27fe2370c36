/*
 * Lets the user write a social post, attach an image from the camera or gallery, and share it,
 * either as a new post or as an edit of a post passed in the intent under "feed". onCreate fills
 * in the user's avatar and name and opens the image picker at once when the "id" extra is 1. In
 * edit mode it also prefills the text, image and privacy label. Sharing first uploads a newly
 * chosen image through the presenter, whose onSuccessuploadImage callback then sends the create or
 * update request with the returned image id; without a new image the request is sent directly. The
 * presenter reports back through onSuccessFeedCreated or showGeneralDialog, both of which close
 * the progress dialog.
 */
package com.galrorix.online.gmeremittance_native.socials.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeButton;
import com.galrorix.online.gmeremittance_native.customwidgets.GmeTextView;
import com.galrorix.online.gmeremittance_native.socials.SocialContract;
import com.galrorix.online.gmeremittance_native.socials.model.SocialModel;
import com.galrorix.online.gmeremittance_native.socials.model.data.FeedData;
import com.galrorix.online.gmeremittance_native.socials.model.data.NewFeedRequest;
import com.galrorix.online.gmeremittance_native.socials.model.data.UploadImageResponse;
import com.galrorix.online.gmeremittance_native.socials.presenter.SocialPresenter;
import com.galrorix.online.gmeremittance_native.utils.Utils;
import com.galrorix.online.gmeremittance_native.utils.other.DisplayUtils;
import com.galrorix.online.gmeremittance_native.utils.other.PersistenceStorageManager;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.google.android.material.snackbar.Snackbar;
import com.text.drawable.TextDrawable;

import java.io.File;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewSocialPostActivity extends AppCompatActivity implements SocialContract.NewPostView {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.toolbar_title)
    GmeTextView toolbarTitle;

    @BindView(R.id.iv_cancel)
    GmeTextView ivCancel;

    @BindView(R.id.iv_user)
    CircleImageView ivUser;

    @BindView(R.id.tv_username)
    GmeTextView tvUsername;

    @BindView(R.id.user_post)
    EditText userPost;

    @BindView(R.id.iv_post_image)
    ImageView ivPostImage;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.tv_photo_label)
    GmeTextView tvPhotoLabel;

    @BindView(R.id.btn_share)
    GmeButton btnShare;

    @BindView(R.id.spinner_public_private)
    Spinner spinnerPublicPrivate;

    @BindView(R.id.imagePickerLayout)
    RelativeLayout imagePickerLayout;
    /**
     * Where the camera app is told to write its photo; read back in onActivityResult for camera
     * results.
     */
    Uri imageoutputUri;
    /**
     * Image chosen for the post; when non-null, sharing uploads it before sending the post
     * request.
     */
    Uri imageResultUri;
    PersistenceStorageManager persistenceStorageManager;
    ProgressDialog progressDialog;
    SocialPresenter socialPresenter;
    NewFeedRequest newFeedRequest;
    /**
     * isUpdate is set only when a "feed" extra is present and switches sharing from create to
     * update. isUpdateImageChanged marks that a new image was picked during this edit; without it
     * the existing image id is kept.
     */
    boolean isUpdate;
    boolean isUpdateImageChanged;
    /**
     * feeds is the post being edited and positions comes from the "position" extra, defaulting to
     * 1 if missing. In create mode positions stays 0 and is still returned.
     */
    FeedData feeds;
    int positions;
    @BindView(R.id.privacyText)
    GmeTextView privacyText;
    @BindView(R.id.privacyLayout)
    RelativeLayout privacyLayout;
    /**
     * Set only in edit mode from the post's access type; it only decides whether loadFeed shows
     * "Private", while getAccessType reads the label instead.
     */
    boolean isPrivate;
    /**
     * Request codes route the results: the two image codes go through onActivityResult, the
     * permission code through onRequestPermissionsResult.
     */
    private static final int IMAGE_FROM_CAMERA = 1001;
    private static final int IMAGE_FROM_GALLERY = 2002;
    private static final int REQUEST_PERMISSION = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_social_post);
        ButterKnife.bind(this);
        persistenceStorageManager = new PersistenceStorageManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so it stays up until a presenter callback dismisses it.
        progressDialog.setCancelable(false);
        socialPresenter = new SocialPresenter(this, new SocialModel(this));
        ivCancel.setVisibility(View.GONE);
        toolbarTitle.setText("Share");

        // A stored image URL longer than one character is loaded as the avatar. Otherwise the
        // first letter of the full name, upper-cased, is drawn as a round blue badge, so a name
        // starting with 'j' shows 'J'. With neither, the avatar is left as in the layout.
        if (persistenceStorageManager.getImageUrl() != null && persistenceStorageManager.getImageUrl().length() > 1) {
            Utility.showImageFromServer(this, ivUser, persistenceStorageManager.getImageUrl());
        }else if(persistenceStorageManager.getFullName() != null && persistenceStorageManager.getFullName().length() > 0) {
            TextDrawable drawable = TextDrawable.builder().buildRound(String.valueOf(persistenceStorageManager.getFullName().toUpperCase().charAt(0)), getResources().getColor(R.color.blue));
            ivUser.setImageBitmap(DisplayUtils.drawableToBitmap(drawable));
        }
        tvUsername.setText(persistenceStorageManager.getFullName());
        newFeedRequest = new NewFeedRequest();
        publicPrivateDropView();
        if (getIntent().getIntExtra("id", 0) == 1) {
            askPermission(IMAGE_FROM_CAMERA, IMAGE_FROM_GALLERY, REQUEST_PERMISSION);
        }

        // A "feed" extra puts the screen in edit mode. A post whose access type equals "private"
        // in any case sets isPrivate before loadFeed fills the views.
        if(getIntent().getParcelableExtra("feed") !=null){
            feeds = getIntent().getParcelableExtra("feed");
            positions = getIntent().getIntExtra("position",1);
          isUpdate = true;
            if(feeds.getAccessType().equalsIgnoreCase("private")){
                isPrivate =true;
            }
            loadFeed();

        }
    }
    private void loadFeed(){
        if(feeds.getFeedText() !=null){
            userPost.setText(feeds.getFeedText());
        }
        // Only an image value longer than five characters is loaded. The view is bounded to the
        // screen width in both directions, and the photo label changes to offer replacing the
        // image.
        if(feeds.getFeedImage() !=null && feeds.getFeedImage().length() >5){
            Utility.showImageFromServer(this, ivPostImage, feeds.getFeedImage());
            ivPostImage.setVisibility(View.VISIBLE);
            ivPostImage.setMinimumWidth(DisplayUtils.getScreenWidth());
            ivPostImage.setMaxWidth(DisplayUtils.getScreenWidth());
            ivPostImage.setMaxHeight(DisplayUtils.getScreenWidth());
            ivPostImage.setMinimumHeight(DisplayUtils.getScreenWidth());
            tvPhotoLabel.setText("Change Photo");
            userPostCheck(userPost);
        }
        if(isPrivate){
            privacyText.setText("Private");
        }
    }
   @OnClick(R.id.imagePickerLayout)
    public void onImagePickerLayoutClicked(){
        askPermission(IMAGE_FROM_CAMERA, IMAGE_FROM_GALLERY, REQUEST_PERMISSION);
    }


    @OnClick(R.id.btn_share)
    public void onBtnShareClicked(){
        progressDialog.show();
        // In edit mode an upload happens only for an image picked in this session; otherwise the
        // request reuses the post's existing image id and updates by the post's id. In create mode
        // any chosen image is uploaded first. Either upload path continues in
        // onSuccessuploadImage.
        if(isUpdate) {
            if(imageResultUri != null && isUpdateImageChanged) {
                socialPresenter.uploadImage(persistenceStorageManager.getUserId(), imageResultUri);
            }else{
                newFeedRequest.setUserid(persistenceStorageManager.getUserId());
                newFeedRequest.setFeedtext(userPost.getText().toString().trim());
                newFeedRequest.setAccesstype(getAccessType());
                newFeedRequest.setFeedimageid(feeds.getFeedImageId());
                socialPresenter.updateFeed(newFeedRequest,feeds.getId());
            }
        }else {
            if (imageResultUri != null) {
                socialPresenter.uploadImage(persistenceStorageManager.getUserId(), imageResultUri);
            } else {
                newFeedRequest.setUserid(persistenceStorageManager.getUserId());
                newFeedRequest.setFeedtext(userPost.getText().toString().trim());
                newFeedRequest.setAccesstype(getAccessType());
                socialPresenter.createNewFeed(newFeedRequest);
            }
        }
    }

    public void cameraorGalleryChooser(int imageFromCamera, int imageFromGallery) {
        // Inflates a custom three-option dialog. The camera and gallery options launch their
        // intent with the given request code and then dismiss; cancel only dismisses.
        View promptsView = LayoutInflater.from(this).inflate(R.layout.layout_alert_camera_gallery, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        alertDialogBuilder.setView(promptsView);
        AlertDialog dialog = alertDialogBuilder.create();
        TextView cameraText = promptsView.findViewById(R.id.tv_photo);
        TextView galleryText = promptsView.findViewById(R.id.tv_gallery);
        TextView tvCancel = promptsView.findViewById(R.id.tv_cancel);
        cameraText.setOnClickListener(v -> {
            takeAPicture(imageFromCamera);
            dialog.dismiss();
        });
        galleryText.setOnClickListener(v -> {
            galleryIntent(imageFromGallery);
            dialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
        // Window attributes are changed after show, setting the dim behind the dialog to 0.8 and
        // enabling the dim flag.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public void takeAPicture(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = Utils.getOutputMediaFile();
        // The camera app writes the photo to this uri. The uri is kept in a field because
        // onActivityResult reads the photo from it rather than from the returned intent. From
        // Android 7 on, a file uri may not leave the app, so the app's FileProvider serves it.
        imageoutputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, "com.galrorix.online.gmeremittance_native.fileprovider", file)
                : Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageoutputUri);
        startActivityForResult(intent, requestCode);
    }

    private void galleryIntent(int imageFromGallery) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), imageFromGallery);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results carry no image in data, since the photo was written to imageoutputUri;
        // only a RESULT_OK result moves on.
        if(requestCode == IMAGE_FROM_CAMERA) {
            if (resultCode == RESULT_OK) {
                startCropActivity(imageoutputUri);
                }
        } else if(requestCode == IMAGE_FROM_GALLERY) {
            // Gallery results need RESULT_OK and a uri in data, so a cancelled pick leaves the
            // current image as it was.
            if (resultCode == RESULT_OK && data.getData() != null) {

                Log.d("extension",Utility.getMimeType(this,data.getData())+" ----");
                // GIFs are shown as picked, other images go through cropping
                if(Utility.getMimeType(this,data.getData()) != null && Utility.getMimeType(this,data.getData()).equalsIgnoreCase("gif")){
                    ivPostImage.setVisibility(View.VISIBLE);
                    userPostCheck(userPost);
                    ivPostImage.setMinimumWidth(DisplayUtils.getScreenWidth());
                    ivPostImage.setMaxWidth(DisplayUtils.getScreenWidth());
                    ivPostImage.setMaxHeight(DisplayUtils.getScreenWidth());
                    ivPostImage.setMinimumHeight(DisplayUtils.getScreenWidth());
                    ivPostImage.setImageURI(data.getData());
                    // Storing the uri and setting the changed flag is what makes the next share
                    // upload this image, in both create and edit mode.
                    imageResultUri = data.getData();
                    isUpdateImageChanged = true;
                }else {
                    startCropActivity(data.getData());
                }
            }
        }
    }
        /**
         * Adds a photo-specific hint only when the text box is empty, leaving typed text alone,
         * and relabels the picker as "Change Photo".
         */
        public void userPostCheck(EditText view){
            if(view.getText().length() <=0) {
                view.setHint("Share your story behind this photo");
            }
            tvPhotoLabel.setText("Change Photo");
        }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Results follow the order requested in askPermission: index 0 is write storage
                // and index 2 is camera, so the chooser opens when both are granted. Index 1, read
                // storage, is not checked. Any denial shows a snackbar instead.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(IMAGE_FROM_CAMERA,IMAGE_FROM_GALLERY);
                } else {
                    Snackbar.make(imagePickerLayout.getRootView(), "Permission is Disabled", Snackbar.LENGTH_LONG).show();
                }
                break;
        }

    }
    private void askPermission(int imageFromCamera, int imageFromGallery, int requestPermission) {
        // Below Android 6, permissions come with installation, so the chooser opens directly. From
        // Android 6 on, a missing write-storage or camera permission triggers one request for
        // write, read and camera, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
            boolean canWrite = ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            if (!canWrite || hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, requestPermission);
            } else {
                cameraorGalleryChooser(imageFromCamera,imageFromGallery);
            }
        }else{
            cameraorGalleryChooser(imageFromCamera,imageFromGallery);
        }
    }

    @Override
    public void onSuccessuploadImage(UploadImageResponse uploadImageResponse) {
        // Both branches build the request from the uploaded image's id and the user id returned by
        // the upload, plus the current text and access type. Edit mode updates the post by its id;
        // otherwise a new post is created.
        if(isUpdate){
            newFeedRequest.setFeedimageid(uploadImageResponse.id);
            newFeedRequest.setUserid(uploadImageResponse.userId);
            newFeedRequest.setFeedtext(userPost.getText().toString().trim());
            newFeedRequest.setAccesstype(getAccessType());
            socialPresenter.updateFeed(newFeedRequest,feeds.getId());
        }else {
            newFeedRequest.setFeedimageid(uploadImageResponse.id);
            newFeedRequest.setUserid(uploadImageResponse.userId);
            newFeedRequest.setFeedtext(userPost.getText().toString().trim());
            newFeedRequest.setAccesstype(getAccessType());
            socialPresenter.createNewFeed(newFeedRequest);
        }
    }

    /**
     * Called after both create and update. The returned post and position go back to the caller
     * with result code 102 when the privacy label reads "Private" in any case, and 101 otherwise.
     */
    @Override
    public void onSuccessFeedCreated(FeedData feedProductData) {
        progressDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("feed", feedProductData);
        intent.putExtra("position", positions);
        if(privacyText.getText().toString().equalsIgnoreCase("Private")) {
            setResult(102, intent);
            finish();
        }else{
                setResult(101, intent);
                finish();
        }


    }

    /**
     * Error path: the progress dialog is closed first so it does not stay over the message dialog.
     */
    @Override
    public void showGeneralDialog(String title, String message, String btnText) {
        progressDialog.dismiss();
        Utils.showDialog(this, title, message, btnText);
    }

    private void publicPrivateDropView() {
    }

    /**
     * Derives the access type from the privacy label text, not from isPrivate: "Private" in any
     * case gives "private", and any other label gives "public".
     */
    public String getAccessType() {
            if (privacyText.getText().toString().equalsIgnoreCase("Private")) {
                return "private";
            }
            return "public";
    }

    private void startCropActivity(Uri uri) {
    }
}
