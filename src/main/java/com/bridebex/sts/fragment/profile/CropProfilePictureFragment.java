/*
 * A full-screen dialog that loads an image from the URI given to newInstance, lets the user crop
 * it to a locked square, and returns the crop to the host through CroppedImage. The host context
 * must implement CroppedImage, which onAttach checks and onDetach releases. CropImageView loads
 * and crops asynchronously, so its completion listeners are registered in setUpLayout before
 * setUpInfo starts the load. Crops from the view and from a crop activity result both go through
 * handleCropResult. That method delivers a URI when the result has one and a bitmap otherwise,
 * then closes the dialog.
 */
package com.bridebex.sts.fragment.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bridebex.sts.R;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.helper.imagecrop.CropImage;
import com.bridebex.sts.helper.imagecrop.CropImageView;

/**
 * <p>
 * CropProfilePictureFragment
 * This is a dialog fragment for cropping the selected profile picture
 */

public class CropProfilePictureFragment extends DialogFragment implements View.OnClickListener,
        CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {

    View mainView;
    private Typeface fontSFUITextSemiBold;
    Bundle bundle;
    Uri imageUri;
    private CropImageView mCropImageView;
    private Button btnDone;
    /**
     * The host callback; it is set in onAttach and becomes null after onDetach.
     */
    CroppedImage croppedImage;

    /*
    interface for croppedImage bitmap or uri
     */
    public interface CroppedImage {
        void croppedBitmap(Bitmap bitmap, int sampleSize);

        void croppedURI(Uri uri, int sampleSize);
    }

    public CropProfilePictureFragment() {
    }

    public static CropProfilePictureFragment newInstance(Uri uri) {
        CropProfilePictureFragment fragment = new CropProfilePictureFragment();
        Bundle args = new Bundle();
        // The URI is stored as a string in the arguments and parsed back in setUpInfo.
        args.putString("uri", uri.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InvitationDialog);
        bundle = getArguments();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // MATCH_PARENT in both directions makes the dialog fill the screen. This is set in
                // onStart, when the dialog's window exists.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setLayout(width, height);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.alert_crop_image, container, false);
        fontSFUITextSemiBold = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Semibold.otf");
        // Tapping outside does not close the dialog, so losing the crop by a stray touch is
        // avoided.
        getDialog().setCanceledOnTouchOutside(false);
        return mainView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here at attach means croppedImage is never null while the fragment is attached,
        // so handleCropResult calls it without a check.
        if (!(context instanceof CroppedImage)) {
            throw new RuntimeException(context.toString()
                    + " must implement STSBaseScreenInterface");
        }
        croppedImage = (CroppedImage) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        croppedImage = null;
    }

    private void init() {
        mCropImageView = (CropImageView) mainView.findViewById(R.id.cropImageView);
        Button btnCancel = (Button) mainView.findViewById(R.id.btnCancel);
        btnDone = (Button) mainView.findViewById(R.id.btnDone);
        btnCancel.setTypeface(fontSFUITextSemiBold);
        btnDone.setTypeface(fontSFUITextSemiBold);
        btnCancel.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        setUpLayout();
        setUpInfo();
    }

    /*
    Setup layout of ui according view
    */
    private void setUpLayout() {
        // Registered before setUpInfo starts the asynchronous load, so the completion callbacks
        // are in place before any result can arrive.
        mCropImageView.setOnSetImageUriCompleteListener(CropProfilePictureFragment.this);
        mCropImageView.setOnCropImageCompleteListener(CropProfilePictureFragment.this);
        Rect r = new Rect();
        // Starting crop window given as left, top, right, bottom, which is 400 wide and 900 tall.
        r.set(100, 300, 500, 1200);
        mCropImageView.setCropRect(r);
        CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        mCropImageView.setCropShape(cropShape);
        CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        mCropImageView.setGuidelines(guidelines);
        // A 1:1 ratio with the fixed flag set keeps the crop window square while the user drags
        // it.
        mCropImageView.setAspectRatio(1, 1);
        mCropImageView.setFixedAspectRatio(true);
        mCropImageView.setMultiTouchEnabled(true);
        mCropImageView.setShowCropOverlay(true);
        mCropImageView.setShowProgressBar(true);
        mCropImageView.setAutoZoomEnabled(true);
        mCropImageView.setMaxZoom(4);
    }

    /*
    Setup info for ui and setup information according bundle
    */
    private void setUpInfo() {
        bundle = getArguments();
        // Relies on the "uri" argument that newInstance stores.
        imageUri = Uri.parse(bundle.getString("uri"));
        mCropImageView.setImageUriAsync(imageUri);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                dismiss();
                break;
            case R.id.btnDone:
                // Returns at once; the crop arrives later in onCropImageComplete, which also
                // closes the dialog.
                mCropImageView.getCroppedImageAsync();

                break;
        }
    }

    @Override
    public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
        handleCropResult(result);
    }

    @Override
    public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the crop image activity
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            handleCropResult(result);
        }
    }

/*
    croppedimage result handling according bitmap or uri
    */
    private void handleCropResult(CropImageView.CropResult result) {
        if (result.getError() == null) {
            // A URI is preferred; the bitmap is only passed when the result has no URI.
            if (result.getUri() != null) {
                croppedImage.croppedURI(result.getUri(), result.getSampleSize());
            } else {
                croppedImage.croppedBitmap(result.getBitmap(), result.getSampleSize());
            }
        } else {
            // The toast uses btnDone as its view argument and includes the error's message.
            ConstantMethod.showToast(btnDone, "Image crop failed: " + result.getError().getMessage());
        }
        // Runs on success and on failure alike, so after a failed crop the user has to open the
        // dialog again to retry.
        dismiss();
    }
}
