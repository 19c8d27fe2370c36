/*
 * Lets the user supply five photos (selfie, ID front, ID back, passbook and passport), each from
 * the camera or the gallery, then crops and compresses each one and passes it to the host
 * activity's presenter. A tap on an image area goes through askPermission, which either requests
 * permissions (answered in onRequestPermissionsResult) or opens the camera-or-gallery dialog. The
 * chosen source returns to onActivityResult, which sends the image to the crop screen. The crop
 * result is compressed and passed to checkImageStatus under the request code saved when cropping
 * began. photoURI and currentRequest carry state across these separate activity results, and the
 * host activity must implement KYCV2ActionListener because it is cast to it.
 */
package com.galrorix.online.gmeremittance_native.kycV2.view.view3;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrorix.online.gmeremittance_native.R;
import com.galrorix.online.gmeremittance_native.base.BaseFragment;
import com.galrorix.online.gmeremittance_native.kycV2.KYCV2ActionListener;
import com.galrorix.online.gmeremittance_native.kycV2.presenter.kyc.KYCV2PresenterInterface;
import com.galrorix.online.gmeremittance_native.utils.other.Utility;
import com.theartofdev.edmodo.cropper.CropImage;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KYCView3Fragment extends BaseFragment implements View.OnClickListener,
        KYCV2PresenterInterface.KYCV2ContractInterface.KYCView3ContractInterface {


    /**
     * Camera request codes are 1, 2, 3, 4 and 10, and gallery codes are 11, 22, 33, 44 and 110.
     * onActivityResult names only the camera codes and the crop library's code, so it treats any
     * other request code as a gallery pick. FRONT_REGID has the same value as FRONT_REGID_CAMERA.
     */
    public static final int FRONT_REGID = 1;
    public static final int BACK_REGID_CAMERA = 2;
    public static final int PASSBOOKREQ_CAMERA = 3;
    public static final int PASSPORTREQ_CAMERA = 4;
    public static final int SELFIE_REGID_CAMERA = 10;
    public static final int FRONT_REGID_CAMERA = 1;
    public static final int FRONT_REGID_GALLERY = 11;
    public static final int SELFIE_REGID_GALLERY = 110;
    public static final int BACK_REGID_GALLERY = 22;
    public static final int PASSBOOKREQ_GALLERY = 33;
    public static final int PASSPORTREQ_GALLERY = 44;
    /**
     * Each image has its own permission request code, so onRequestPermissionsResult can reopen the
     * right chooser once access is granted.
     */
    public static final int REQUEST_PERMISSION_SELFIE = 2000;
    public static final int REQUEST_PERMISSION_FRONT = 2001;
    public static final int REQUEST_PERMISSION_BACK = 2002;
    public static final int REQUEST_PERMISSION_PASSBOOK = 2003;
    public static final int REQUEST_PERMISSION_PASSPORT = 2004;
    /**
     * JPEG quality, on a 0 to 100 scale, used when compressing the cropped image.
     */
    private static final int COMPRESS_QUALITY = 70;

    /**
     * ButterKnife.bind in onViewCreated fills these fields, and the binding's unbind sets them
     * back to null.
     */
    @BindView(R.id.iv_passport_id)
    ImageView frontRegIdImage;
    @BindView(R.id.iv_alternate_id)
    ImageView backRegIdImage;
    @BindView(R.id.iv_passport_image)
    ImageView passportImage;
    @BindView(R.id.iv_passbook_image)
    ImageView passbookImage;
    @BindView(R.id.iv_selfie_image)
    ImageView selfieImage;
    @BindView(R.id.btn_submit)
    Button submit;

    /**
     * Created in init, so it is null until onViewCreated runs. onDestroy disposes it only if it
     * exists and is not already disposed.
     */
    CompositeDisposable compositeDisposable=null;

    /**
     * Temp file in the cache directory that the camera app writes the photo into.
     */
    private File photoFile;
    /**
     * Camera or gallery code of the image being cropped. The crop result arrives under the crop
     * library's own code, so this field is how checkImageStatus learns which image the result
     * belongs to.
     */
    private int currentRequest;
    /**
     * Input to the cropper: either the FileProvider URI of the camera output file or the URI
     * returned by a gallery pick.
     */
    private Uri photoURI = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kyc_view3_v2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before init runs or any callback touches them.
        ButterKnife.bind(this, view);
        init();
        performDefaultAction(savedInstanceState);
    }

    private void init() {
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The submit listener exists only between onStart and onStop, so taps are ignored while
        // the fragment is not started.
        submit.setOnClickListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        submit.setOnClickListener(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable!=null && !compositeDisposable.isDisposed())
            compositeDisposable.dispose();
    }

    /**
     * sidesNumber is written into the camera-facing extra. cameraorGalleryChooser passes 1 for the
     * selfie and 0 for every other image.
     */
    public void takeAPicture(int currentRequest, int sidesNumber) {
        takeAPictureV2(currentRequest, sidesNumber);
    }

    private void takeAPictureV2(int currentRequest, int sidesNumber) {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", sidesNumber);

        // Nothing is launched if no activity can handle image capture. Nothing is launched either
        // if the temp file cannot be created, because the exception is swallowed and photoFile
        // stays null.
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            photoFile = null;
            try {
                photoFile = createImageFileInCache();
            } catch (Exception ignored) {
            }
            if (photoFile != null) {
                // The camera app writes the full photo to this content URI through EXTRA_OUTPUT.
                // The authority string has to match the FileProvider the app declares.
                photoURI = FileProvider.getUriForFile(getActivity(), "com.galrorix.online.gmeremittance_native.fileprovider", photoFile);
                // On API 21 and below the URI grant is not taken from EXTRA_OUTPUT. The URI is
                // therefore put into ClipData with read and write grant flags so the camera app
                // can write to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    takePictureIntent.setClipData(ClipData.newRawUri("", photoURI));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result comes back to onActivityResult under one of the camera codes.
                startActivityForResult(takePictureIntent, currentRequest);
            }
        }

    }

    private File createImageFileInCache() throws Exception {
        // The name is JPEG_ plus a date-time stamp and an underscore. createTempFile adds a unique
        // suffix and .jpg, so two shots in the same second still get different files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(imageFileName, ".jpg", getActivity().getCacheDir());
    }

    private void galleryIntent(int currentRequest) {
        Intent intent = new Intent();
        // Accepts any image MIME type. ACTION_GET_CONTENT returns the picked item's URI in the
        // result data.
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), currentRequest);
    }

    /**
     * Shows a dimmed dialog offering camera, gallery or cancel, and every option dismisses it. The
     * camera path starts an activity whose result comes back under requestCodeCamera, and the
     * gallery path under requestCodeGallery.
     */
    public void cameraorGalleryChooser(final int requestCodeCamera, final int requestCodeGallery) {

        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_alert_camera_gallery, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        builder.setView(dialogView);

        final AlertDialog dialog = builder.create();

        TextView tvPhoto = dialogView.findViewById(R.id.tv_photo);
        TextView tvGallery = dialogView.findViewById(R.id.tv_gallery);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);


        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selfies use the front-facing camera
                if (requestCodeCamera == SELFIE_REGID_CAMERA) {
                    takeAPicture(requestCodeCamera, 1);
                } else {
                    takeAPicture(requestCodeCamera, 0);
                }
                dialog.dismiss();
            }
        });
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                galleryIntent(requestCodeGallery);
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
        // The dim settings are applied after show() and raise the background dim to 0.8.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        lp.dimAmount = 0.8f;
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    @Override
    public void onClick(View v) {

        // Checking isEnabled keeps a disabled button from submitting; enableForm3Button sets that
        // state.
        if (v.getId() == R.id.btn_submit && submit.isEnabled()) {
            ((KYCV2ActionListener) getActivity()).getPresenter().prepareToSendData();
        }
    }

    /**
     * Below API 23 permissions are granted at install, so the chooser opens directly. From API 23
     * it opens only when both camera and write-storage are already granted; otherwise all three
     * permissions are requested under permisisonRequestCode.
     */
    private void askPermission(int requestCodeCamera, int requestCodeGallery, int permisisonRequestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasCameraPermission = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest
                        .permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, permisisonRequestCode);
            } else {
                cameraorGalleryChooser(requestCodeCamera, requestCodeGallery);
            }
        } else {
            cameraorGalleryChooser(requestCodeCamera, requestCodeGallery);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Result indexes follow the request array in askPermission: 0 is write storage, 1 is read
        // storage and 2 is camera. Only 0 and 2 are checked. An empty or denied result shows a
        // toast, and the chooser stays closed.
        switch (requestCode) {

            case REQUEST_PERMISSION_SELFIE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(SELFIE_REGID_CAMERA, SELFIE_REGID_GALLERY);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }

                break;

            case REQUEST_PERMISSION_FRONT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(FRONT_REGID_CAMERA, FRONT_REGID_GALLERY);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_PERMISSION_BACK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(BACK_REGID_CAMERA, BACK_REGID_GALLERY);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_PERMISSION_PASSBOOK:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(PASSBOOKREQ_CAMERA, PASSBOOKREQ_GALLERY);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_PERMISSION_PASSPORT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraorGalleryChooser(PASSPORTREQ_CAMERA, PASSPORTREQ_GALLERY);
                } else {
                    Toast.makeText(getContext(), R.string.grant_permission_text, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null result, such as a missing data intent, throws NullPointerException. It is caught
        // below and only printed, so that image is simply not updated.
        try {
            // For a camera result the photo is already at photoURI, so cropping starts from that
            // URI. A cancelled capture is ignored.
            if ((requestCode == SELFIE_REGID_CAMERA) || (requestCode == FRONT_REGID_CAMERA)
                    || (requestCode == BACK_REGID_CAMERA) || (requestCode == PASSBOOKREQ_CAMERA)
                    || (requestCode == PASSPORTREQ_CAMERA)) {

                if (resultCode == Activity.RESULT_OK) {

                    requestToCropImageV2(requestCode);

                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // On success the cropped file is compressed and reported with currentRequest (the
                // camera or gallery code), not with the crop code. On failure the crop error
                // message is shown as a toast.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    File compressedImageFile = createCompressedImageFileFromUri(result.getUri());
                    ((KYCV2ActionListener) getActivity()).getPresenter().checkImageStatus(currentRequest, resultCode, compressedImageFile);
                } else {
                    showToastMessage(result.getError().getMessage());
                }
            } else {
                // gallery result: crop the picked image
                if (resultCode == Activity.RESULT_OK) {
                    photoURI = data.getData();
                    requestToCropImageV2(requestCode);
                }
            }

        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void requestToCropImageV2(int requestCode) {
        // Saved so the crop result can be matched back to the image it belongs to.
        currentRequest = requestCode;
        // start(context, fragment) delivers the crop result to this fragment's onActivityResult
        // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage
                .activity(photoURI)
                .setCropMenuCropButtonTitle(getString(R.string.done_text))
                .start(getContext(), this);
    }

    /**
     * Reads the crop output by file path, so uri must be a file URI, and re-encodes it as JPEG at
     * quality 70. Any exception leaves the result null, and that null is passed on to
     * checkImageStatus.
     */
    private File createCompressedImageFileFromUri(Uri uri) {
        File compressedImage = null;
        try {
            compressedImage = new Compressor(getActivity())
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setQuality(COMPRESS_QUALITY)
                    .compressToFile(new File(uri.getPath()));

        } catch (Exception ignored) {
        }
        return compressedImage;
    }


    /**
     * Each image area starts the same flow with its own camera, gallery and permission codes.
     */
    @OnClick(R.id.selfieImage_layout)
    public void setSelfieImage() {
        askPermission(SELFIE_REGID_CAMERA, SELFIE_REGID_GALLERY, REQUEST_PERMISSION_SELFIE);
    }

    @OnClick(R.id.frontImage_layout)
    public void regfrontid() {
        askPermission(FRONT_REGID_CAMERA, FRONT_REGID_GALLERY, REQUEST_PERMISSION_FRONT);
    }

    @OnClick(R.id.backImage_layout)
    public void regbackid() {
        askPermission(BACK_REGID_CAMERA, BACK_REGID_GALLERY, REQUEST_PERMISSION_BACK);
    }

    @OnClick(R.id.passbookImage_layout)
    public void setPassbookreq() {
        askPermission(PASSBOOKREQ_CAMERA, PASSBOOKREQ_GALLERY, REQUEST_PERMISSION_PASSBOOK);
    }

    @OnClick(R.id.passportImage_layout)
    public void setPassportreq() {
        askPermission(PASSPORTREQ_CAMERA, PASSPORTREQ_GALLERY, REQUEST_PERMISSION_PASSPORT);
    }

    /**
     * The example buttons only show a titled dialog with a sample image and change no state.
     */
    @OnClick(R.id.txt_passport_id_sample)
    public void setFrontExample() {

        Utility.showImageDialog(getActivity(), getString(R.string.verification_id_front_text), R.drawable.ic_example_front);

    }

    @OnClick(R.id.txt_another_id_sample)
    public void setBackExample() {

        Utility.showImageDialog(getActivity(), getString(R.string.verification_id_back_text), R.drawable.ic_back_example);

    }

    @OnClick(R.id.passbook_example)
    public void setPassbookExample() {
        Utility.showImageDialog(getActivity(), getString(R.string.passbook_text), R.drawable.ic_passbook_example);
    }

    @OnClick(R.id.passport_example)
    public void setPassportExample() {

        Utility.showImageDialog(getActivity(), getString(R.string.passport_text), R.drawable.ic_passport_example);

    }

    @OnClick(R.id.selfie_example)
    public void setSelfieExample() {

        Utility.showImageDialog(getActivity(), getString(R.string.selfie_with_verification_id_front_text), R.drawable.ic_selfie_example);

    }


    private void performDefaultAction(Bundle savedInstanceState) {
        //nothing
    }

    /**
     * Contract callbacks: each one shows the given bitmap in its matching image view.
     */
    @Override
    public void setFrontImage(Bitmap bitmap) {
        Utility.showImageFromBitmap(getActivity(), frontRegIdImage, bitmap);
    }

    @Override
    public void setBackImage(Bitmap bitmap) {
        Utility.showImageFromBitmap(getActivity(), backRegIdImage, bitmap);
    }

    @Override
    public void setPassbookImage(Bitmap bitmap) {
        Utility.showImageFromBitmap(getActivity(), passbookImage, bitmap);
    }

    @Override
    public void setPassportImage(Bitmap bitmap) {
        Utility.showImageFromBitmap(getActivity(), passportImage, bitmap);
    }

    @Override
    public void setSelfieImage(Bitmap bitmap) {
        Utility.showImageFromBitmap(getActivity(), selfieImage, bitmap);
    }

    @Override
    public void enableForm3Button(boolean b) {
        submit.setEnabled(b);
    }

    /**
     * Each call builds and returns a new KYCView3VModel, and nothing is read from the views into
     * it.
     */
    @Override
    public KYCView3VModel getView3RelatedData() {
        return createViewModelDataFromView();
    }

    private KYCView3VModel createViewModelDataFromView() {
        KYCView3VModel kycView3VModel = new KYCView3VModel();

        return kycView3VModel;
    }
}
