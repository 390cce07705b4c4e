/*
 * Hosts a full-screen capture screen that returns either a still photo or a recorded video to the
 * caller as an ArrayList of ImageObject under the "selectedImages" extra with RESULT_OK. Photos
 * flow from the CameraView callback into mCropBitmap and a preview layout. On confirmation they
 * are optionally rotated by a cached EXIF angle, inserted into MediaStore, and read back as an
 * ImageObject. Video uses Camera2VideoFragment on Lollipop and later, and otherwise a
 * MediaRecorder on the legacy camera, capped by a 16-second CountDownTimer. Camera, storage and
 * audio permissions are requested one after another each time onResume runs. A single lazily
 * created HandlerThread runs file and bitmap work off the UI thread.
 */
package com.bridebex.sts.activity.newsfeed;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.bridebex.sts.R;
import com.bridebex.sts.cameraview.Camera2VideoFragment;
import com.bridebex.sts.cameraview.CameraView;
import com.bridebex.sts.constant.ConstantMethod;
import com.bridebex.sts.constant.STSConstant;
import com.bridebex.sts.constant.UserDefault;
import com.bridebex.sts.helper.AppProgressLoader;
import com.bridebex.sts.helper.Debug;
import com.bridebex.sts.helper.alertViews.AlertPopUP;
import com.bridebex.sts.helper.alertViews.AlertPopUpVideoPreview;
import com.bridebex.sts.ws.model.ImageObject;
import com.bridebex.sts.ws.model.UserObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own click listener, permission-result receiver and Camera2VideoFragment callback, so
 * all three kinds of events meet in this one instance and share its fields.
 */
public class CameraActivity extends AppCompatActivity implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback, Camera2VideoFragment.VideoViewInterface {

    private CameraView mCameraView;

    private Handler mBackgroundHandler;

    private ImageView imgFlash, imgSwitchCamera, imagePreview, imgMediaType;
    private FloatingActionButton takePicture;
    private FrameLayout layoutCaptureImage, layoutImagePreview, layoutVideo;
    private TextView textRetry, textOk, textVideoDuration;

    /**
     * Result list for photos; it is a field, so any ImageObject added by an earlier confirmation
     * in the same instance is still present when a later one calls setResult.
     */
    private ArrayList<ImageObject> imageObjects = new ArrayList<>();

    private static final int REQUEST_CAMERA_PERMISSION = 1111;
    public static final int PICK_IMAGE_PERMISSIONS_WRITE_CODE = 2222;

    /**
     * Index into FLASH_OPTIONS and FLASH_ICONS; it starts at 0 and only onClick advances it.
     */
    private int mCurrentFlash;
    // auto, off, on
    private static final int[] FLASH_OPTIONS = {
            3, 0, 1
    };
    /**
     * Parallel to FLASH_OPTIONS: the icon at index i is shown while the option at index i is
     * applied, so both arrays must keep the same length and order.
     */
    private static final int[] FLASH_ICONS = {
            R.drawable.ic_flash_auto, R.drawable.ic_flash_off, R.drawable.ic_flash_on
    };

    /**
     * Capture gate: set true only once the camera has started with all permissions, cleared on
     * each shutter press and on pause, and set again when the previous picture's handling is done,
     * so a second press cannot fire before the first picture is processed.
     */
    private boolean safeToTakePicture = false;

    private ImageView btnRecord;

    private static final String TAG = "CameraActivity";

    private Typeface fontSFUITextRegular;
    /**
     * Toggled only on pre-Lollipop devices; the Camera2 path never changes it.
     */
    STSConstant.MediaType mediaType = STSConstant.MediaType.IMAGE;

    /**
     * Created on first switch to video on Lollipop and later, then reused so later switches only
     * call onResumeVisibility.
     */
    Camera2VideoFragment camera2VideoFragment;

    /**
     * Holds the last captured photo between onPictureTaken and the Retry/OK buttons, and also
     * parks a bitmap while write permission is being requested in getImageUri.
     */
    private Bitmap mCropBitmap;

    public MixpanelAPI mixpanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the camera check so that onDestroy can always flush it, even when
        // onCreate exits early.
        mixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
        if (!hasCamera(CameraActivity.this.getActivity())) {
            AlertPopUP.showAlertCustom(getActivity(),
                    getString(R.string.app_name),
                    "Your device does not support video capture.",
                    getString(R.string.app_name),
                    null,
                    true,
                    null);
            // Returning before setContentView leaves every view field null, including mCameraView;
            // the null checks in onResume and onPause rely on this.
            return;
        }

        setContentView(R.layout.activity_camera);

        // The matching reverse transition is applied in onBackPressed and after each finish that
        // returns a result.
        overridePendingTransition(R.anim.right_to_left_simple, R.anim.translate);
        fontSFUITextRegular = ConstantMethod.setCustomFont(getActivity(), "SFUIText_Regular.otf");
        initView();
    }

    private void initView() {
        mCameraView = findViewById(R.id.camera);

        imgFlash = findViewById(R.id.imgFlash);
        imgSwitchCamera = findViewById(R.id.imgSwitchCamera);
        imagePreview = findViewById(R.id.imagePreview);
        imgMediaType = findViewById(R.id.imgMediaType);
        layoutCaptureImage = findViewById(R.id.layoutCaptureImage);
        layoutImagePreview = findViewById(R.id.layoutImagePreview);
        layoutVideo = findViewById(R.id.layoutVideo);

        textRetry = findViewById(R.id.textRetry);
        textOk = findViewById(R.id.textOk);
        textVideoDuration = findViewById(R.id.textVideoDuration);
        btnRecord = findViewById(R.id.btnRecord);
        takePicture = findViewById(R.id.btnTakePicture);

        // The callback must be registered before the camera starts, because pictures reach this
        // activity only through mCallback.onPictureTaken.
        if (mCameraView != null) {
            mCameraView.addCallback(mCallback);
        }

        takePicture.setOnClickListener(this);
        imgFlash.setOnClickListener(this);
        imgSwitchCamera.setOnClickListener(this);
        textRetry.setOnClickListener(this);
        textOk.setOnClickListener(this);
        imgMediaType.setOnClickListener(this);
        btnRecord.setOnClickListener(this);

        layoutImagePreview.setVisibility(View.GONE);

        textRetry.setTypeface(fontSFUITextRegular);
        textOk.setTypeface(fontSFUITextRegular);
        textVideoDuration.setTypeface(fontSFUITextRegular);

        btnRecord.setVisibility(View.GONE);

        textVideoDuration.setVisibility(View.GONE);
        layoutVideo.setVisibility(View.GONE);


        // The switch button is made visible only when a front camera exists; otherwise it keeps
        // whatever visibility the layout declares.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            imgSwitchCamera.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs the whole permission chain on every resume, which is how the camera starts after
        // the user answers a permission dialog: no result handler calls initializeCameraParam
        // directly.
        if (mCameraView != null) {
            initializeCameraParam();
        }
        // onPause stopped the recording and its timer: end it now as the timer would have.
        if (videoStatus == VideoStatus.Recording && countDownTimer != null) {
            countDownTimer.onFinish();
        }
    }

    /**
     * Checks permissions in a fixed order (camera, then write storage, then record audio) and asks
     * for only the first one missing. The camera starts and capture is enabled only when all three
     * are granted. For example, with camera granted and storage denied, only the storage request
     * is made; audio is checked on a later resume.
     */
    private void initializeCameraParam() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {

                    requestRecordAudio();
                } else {
                    // Capture is enabled only after start has been called, so a shutter press
                    // before all permissions are granted does nothing.
                    mCameraView.start();
                    safeToTakePicture = true;
                }

            } else {
                requestWriteExternalPermission();
            }

        } else {

            // When the system says a rationale is due, the request goes through
            // ConfirmationDialogFragment, whose OK button issues the same request code so the
            // result lands in onRequestPermissionsResult.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ConfirmationDialogFragment
                        .newInstance(R.string.camera_permission_not_granted,
                                new String[]{Manifest.permission.CAMERA},
                                REQUEST_CAMERA_PERMISSION, R.string.camera_permission_not_granted)
                        .show(getSupportFragmentManager(), FRAGMENT_DIALOG);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is stopped, any recording is released and the timer is cancelled together, so
        // a recording never outlives the visible activity.
        if (mCameraView != null) {
            mCameraView.stop();
        }
        safeToTakePicture = false;
        // Releasing here also relocks the legacy camera; onResume then finishes the interrupted
        // recording through countDownTimer.onFinish.
        releaseMediaRecorder();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // mixpanel is never null here because onCreate assigns it before any early return.
        mixpanel.flush();
        super.onDestroy();

        // On API 18 and later quitSafely lets already-due background tasks finish; older releases
        // only offer quit, which drops pending tasks.
        if (mBackgroundHandler != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                mBackgroundHandler.getLooper().quitSafely();
            } else {
                mBackgroundHandler.getLooper().quit();
            }
            mBackgroundHandler = null;
        }

        // The bitmap is recycled but the field is not cleared, so nothing may read mCropBitmap
        // after this point.
        if (mCropBitmap != null) {
            mCropBitmap.recycle();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {

            case UserDefault.PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // Both an empty result array, from an interrupted request, and a denial lead to
                // the toast and finish, since the screen cannot save media without storage access.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Reads the stored user object under "k_user_obj" from preferences and passes
                    // it, with the analytics instance, to the shared permission reporter.
                    ConstantMethod.sendPermissionInfo(getActivity(),mixpanel, (UserObject) ConstantMethod.getPreferenceObjectJson(getActivity(), "k_user_obj", UserObject.class));

                    Debug.d(TAG, "Write External permission granted");
                } else {
                    Toast.makeText(this, R.string.storage_permission_not_granted, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            }

            case REQUEST_CAMERA_PERMISSION: {
                // Both camera requests ask for exactly one permission. An interrupted request
                // returns empty arrays and is ignored; any other array length is treated as an error.
                if (grantResults.length == 0) {
                    break;
                }
                if (permissions.length != 1 || grantResults.length != 1) {
                    throw new RuntimeException("Error on requesting camera permission.");
                }
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.camera_permission_not_granted,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }

            // Reached after getImageUri parked a bitmap in mCropBitmap and asked for write access
            // during a save.
            case PICK_IMAGE_PERMISSIONS_WRITE_CODE: {

                // Passes false because the parked bitmap is the one getImageUri received, which on
                // the rotate path is already rotated; rotating it again would turn it twice.
                if (mCropBitmap != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    croppedBitmap(mCropBitmap, false);
                } else {
                    Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }

    }


    /**
     * Uses a stored "writeExternalRequested" flag to tell apart the two cases in which
     * shouldShowRequestPermissionRationale is false: never asked yet, and asked before with no
     * rationale now offered. In the first case it asks and sets the flag; in the second it shows a
     * Snackbar that opens the app settings page.
     */
    private void requestWriteExternalPermission() {
        // Permission has not been granted and must be requested.
        Log.w(TAG, "Write External permission is not granted. Requesting permission");
        String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // A pending rationale means the user denied once but can still be asked, so the request is
        // simply repeated without extra explanation.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, perms,
                    UserDefault.PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {

            // The flag is written only after the request is issued, so the first call always asks
            // and every later call without a rationale goes to settings.
            if (!isPermissionRequested("writeExternalRequested")) {
                // Request the permission. The result will be received in onRequestPermissionResult().
                ActivityCompat.requestPermissions(this, perms,
                        UserDefault.PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
                setPermissionRequested("writeExternalRequested");
            } else {

                // The Snackbar is anchored to btnRecord and stays until acted on or dismissed; its
                // action is the only route offered to grant the permission from here.
                Snackbar snackbar = Snackbar.make(btnRecord, R.string.msg_no_write_external_permission,
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.ALT_OK,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAppSettings();
                            }
                        });
                snackbar.show();

            }
        }

    }

    /**
     * Same three-way flow as requestWriteExternalPermission, using the "recordAudioRequested" flag
     * and the record-audio request code.
     */
    private void requestRecordAudio() {
        String permission = Manifest.permission.RECORD_AUDIO;
        String[] perms = {permission};

        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            ActivityCompat.requestPermissions(this, perms,
                    UserDefault.PERMISSION_REQUEST_RECORD_AUDIO);
        } else {

            if (!isPermissionRequested("recordAudioRequested")) {
                // Request the permission. The result will be received in onRequestPermissionResult().
                ActivityCompat.requestPermissions(this, perms,
                        UserDefault.PERMISSION_REQUEST_RECORD_AUDIO);
                setPermissionRequested("recordAudioRequested");
            } else {

                Snackbar snackbar = Snackbar.make(btnRecord, R.string.msg_no_write_record_audio, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.ALT_OK, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openAppSettings();
                    }
                });
                snackbar.show();


            }
        }
    }

    /**
     * Returns false for any key never written, so a fresh install always counts as not yet
     * requested.
     */
    private boolean isPermissionRequested(String permission) {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(permission, false);
    }

    /**
     * apply writes asynchronously, but the in-memory preferences update at once, so an immediate
     * isPermissionRequested call already sees true.
     */
    private void setPermissionRequested(String permission) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(permission, true);
        editor.apply();
    }

    /**
     * Opens the system details page for this package, where the user can grant permissions by
     * hand.
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.getPackageName(), null));
        // NEW_TASK opens the settings page in its own task rather than on top of this activity's
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private static final String FRAGMENT_DIALOG = "dialog";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnTakePicture:
                // Clearing the gate right after takePicture blocks repeat presses; it is set true
                // again only in onPictureTaken.
                if (mCameraView != null && safeToTakePicture == true) {
                    mCameraView.takePicture();
                    safeToTakePicture = false;
                }
                break;
            case R.id.imgFlash:
                if (mCameraView != null) {
                    // Cycles the index through 0, 1, 2 and back to 0. For example, from index 2
                    // the next press gives (2 + 1) % 3 = 0, and the icon and option at index 0 are
                    // applied.
                    mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
                    imgFlash.setImageResource(FLASH_ICONS[mCurrentFlash]);
                    mCameraView.setFlash(FLASH_OPTIONS[mCurrentFlash]);
                }
                break;
            case R.id.imgSwitchCamera:
                if (mCameraView != null) {
                    // Any facing value other than 1 switches to 1, and 1 switches to 0, so
                    // repeated presses alternate between those two values.
                    int facing = mCameraView.getFacing();
                    // toggle the camera facing
                    mCameraView.setFacing(facing != 1 ? 1 : 0);
                }

                break;
            case R.id.textRetry:
                // Retry only frees the bitmap and hides the preview; capture was already
                // re-enabled when onPictureTaken finished.
                if (mCropBitmap != null) {
                    mCropBitmap.recycle();
                }
                layoutImagePreview.setVisibility(View.GONE);
                break;
            case R.id.textOk:
                // Runs on the background HandlerThread, so saving and reading back the image
                // happen off the UI thread and after any EXIF probe already queued on that thread.
                getBackgroundHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        AppProgressLoader.showInView(getActivity(), "", true);
                        croppedBitmap(mCropBitmap, true);
                    }
                });

                break;
            case R.id.btnRecord:

                // Stopping by hand follows the same steps as the timer's onFinish: release, mark
                // Stop, cancel the timer, reset the icon and open the preview.
                if (videoStatus == VideoStatus.Recording) {
                    releaseMediaRecorder();
                    videoStatus = VideoStatus.Stop;
                    countDownTimer.cancel();
                    btnRecord.setImageResource(R.drawable.img_start_record);
                    textVideoDuration.setVisibility(View.GONE);
                    showVideoPreview(mOutputFile.getPath());
                } else {
                    // Any state other than Recording (None or Stop) starts a new recording,
                    // because prepare and start block and so run off the UI thread.
                    new MediaPrepareTask().execute(null, null, null);
                }
                break;
            case R.id.imgMediaType:

                // On Lollipop and later every press opens the Camera2 video fragment; returning to
                // photo mode happens through the fragment's visibilityChanged callback, which
                // restarts this activity.
                if (isNeedToUseCamera2()) {
                    setVideoViewVisibility(true);
                } else {
                    if (mediaType == STSConstant.MediaType.IMAGE) {
                        setVideoViewVisibility(true);
                        mediaType = STSConstant.MediaType.VIDEO;
                    } else {
                        setVideoViewVisibility(false);
                        mediaType = STSConstant.MediaType.IMAGE;
                    }
                }

                break;
        }

    }

    /**
     * Non-null only while the legacy camera is recording; releaseMediaRecorder uses this to decide
     * whether any cleanup is needed.
     */
    private MediaRecorder mMediaRecorder;
    private File mOutputFile;

    /**
     * Stops, resets and releases the recorder, then locks the legacy camera back so CameraView can
     * use it again. When the recorder is already null it does nothing, so calling it from both
     * onPause and the stop paths is harmless.
     */
    private void releaseMediaRecorder() {

        if (mMediaRecorder != null) {
            // stop and clear recorder configuration
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was recorded,
                // such as a stop just after start; it is logged so the release steps below still
                // run.
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.d(TAG, "MediaRecorder stop failed: " + e.getMessage());
            }
            mMediaRecorder.reset();
            // release the recorder object
            mMediaRecorder.release();
            // Cleared before the camera is locked, so a second call skips the whole block.
            mMediaRecorder = null;
            // Lock camera for later use i.e taking it back from MediaRecorder
            mCameraView.getCamera1View().lock();
        }
    }

    /**
     * Check if this device has a camera
     */
    public static boolean hasCamera(Context context) {
        // True when either the back or the front camera feature is present; a device with only a
        // front camera still passes.
        if (context.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA) || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }


    /**
     * Moves None to Recording when a legacy recording starts, and to Stop when it ends;
     * setVideoViewVisibility resets it to None.
     */
    VideoStatus videoStatus = VideoStatus.None;

    /**
     * Asynchronous task for preparing the {@link MediaRecorder} since it's a long blocking
     * operation.
     */
    class MediaPrepareTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Runs the blocking prepare and start on a worker thread and marks the status Recording
         * only once the recorder has started.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            // initialize video camera
            if (prepareVideoRecorderCamera1()) {
                // Camera is available and unlocked, MediaRecorder is prepared,
                // now you can start recording
                videoStatus = VideoStatus.Recording;
                return true;
            } else {
                // prepare didn't work, release the camera
                releaseMediaRecorder();
                return false;
            }
        }

        /**
         * UI changes happen here on the main thread, and the 16-second limit timer starts only
         * after a successful start.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if (!result) {
                return;
            }
            // inform the user that recording has started
            btnRecord.setImageResource(R.drawable.img_stop_record);
            textVideoDuration.setVisibility(View.VISIBLE);
            setRemainingTimer();
        }
    }

    /**
     * Builds a MediaRecorder for the legacy camera in the order MediaRecorder requires: unlock and
     * attach the camera, set audio and video sources, apply a profile, set the output file, then
     * prepare and start. It returns false when no video size fits, no output file can be made, or
     * prepare or start fails; the last case also releases the recorder.
     */
    private boolean prepareVideoRecorderCamera1() {

        mMediaRecorder = new MediaRecorder();

        if (mCameraView.getCamera1View() == null) {
            Log.i("getCamera1View", "null");
        } else if (mCameraView.getCamera2View() == null) {
            Log.i("getCamera2View", "null");
        }

        // Step 1: Unlock and set mCamera1View to MediaRecorder
        android.hardware.Camera.Parameters param;
        // Supported preview and video sizes come from the camera's current parameters, and the
        // view's pixel size is the target the chosen size should match.
        param = mCameraView.getCamera1View().getParameters();
        List<android.hardware.Camera.Size> previewSizes = param.getSupportedPreviewSizes();
        List<android.hardware.Camera.Size> videoSizes = param.getSupportedVideoSizes();
        int screenWidth = mCameraView.getWidth();
        int screenHeight = mCameraView.getHeight();

        // A null result means neither list offered a usable size, so recording is abandoned before
        // the camera is unlocked.
        Camera.Size optimalVideoSize = getOptimalVideoSize(videoSizes, previewSizes, screenWidth, screenHeight);
        if (optimalVideoSize == null) {
            return false;
        }

        // Starts from the device's high-quality profile, so bitrate and codecs come from it and
        // only the frame size is replaced with the chosen one.
        CamcorderProfile camcorderProfile_HQ = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
        camcorderProfile_HQ.videoFrameWidth = optimalVideoSize.width;
        camcorderProfile_HQ.videoFrameHeight = optimalVideoSize.height;

        param.setPreviewSize(camcorderProfile_HQ.videoFrameWidth, camcorderProfile_HQ.videoFrameHeight);
        // The camera must be unlocked before setCamera, otherwise MediaRecorder cannot take it
        // over.
        mCameraView.getCamera1View().unlock();

        mMediaRecorder.setCamera(mCameraView.getCamera1View());

        // Step 2: Set sources
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        // Both sources must be set before setProfile, which configures the audio and video
        // encoders for them.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

        // Step 3: Set a CamcorderProfile
        mMediaRecorder.setProfile(camcorderProfile_HQ);

        // Step 4: Set output file
        mOutputFile = getOutputMediaFile(MEDIA_TYPE_VIDEO);
        // The output path depends on mounted external storage; without it the recorder is left
        // unprepared and the task's failure path releases it.
        if (mOutputFile == null) {
            return false;
        }

        mMediaRecorder.setOutputFile(mOutputFile.getPath());

        // Step 5: Prepare configured MediaRecorder
        try {
            // Any failure in prepare or start releases the recorder at once, which also relocks
            // the camera.
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            Log.d(TAG, "IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            Log.d(TAG, "IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        }
        return true;
    }


    /**
     * Picks the video size whose height is closest to h, first among sizes within 0.1 of the w/h
     * ratio and then, if none qualify, among all sizes. Every pick must also appear in
     * previewSizes. For w=1920 and h=1080 (ratio 1.778), 1920x1080 wins with difference 0 over
     * 1280x720 with 360, and 640x480 (1.333) is skipped. For a portrait view of 1080x1920 (0.5625)
     * no landscape size fits the ratio, so the second pass picks 1920x1080, since 840 beats 1200.
     */
    public static Camera.Size getOptimalVideoSize(List<Camera.Size> supportedVideoSizes,
                                                  List<Camera.Size> previewSizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        double targetRatio = (double) w / h;
        // Devices that report no separate video sizes give null here, so the preview sizes are
        // used as candidates.
        if (supportedVideoSizes == null) {
            supportedVideoSizes = previewSizes;
        }

        Camera.Size optimalSize = null;

        // Start with max value and refine as we iterate over available video sizes. This is the
        // minimum difference between view and camera height.
        double minDiff = Double.MAX_VALUE;

        // Target view height
        int targetHeight = h;

        // Try to find a video size that matches aspect ratio and the target view size.
        // Iterate over all available sizes and pick the one whose height is closest to the view
        // height while keeping the aspect ratio.
        for (Camera.Size size : supportedVideoSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
                continue;
            // contains relies on Camera.Size equality by width and height, so only sizes the
            // preview also supports are accepted.
            if (Math.abs(size.height - targetHeight) < minDiff && previewSizes.contains(size)) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find video size that matches the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Reset so the fallback pass compares from scratch; it returns null only when no
            // candidate is in previewSizes, including when the candidate list is empty.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : supportedVideoSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff && previewSizes.contains(size)) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * The only value passed to getOutputMediaFile here; the method builds the same .mp4 path
     * whatever the value.
     */
    static final int MEDIA_TYPE_VIDEO = 3;

    /**
     * Create a File for saving a video
     */
    public static File getOutputMediaFile(int type) {

        // Returns null rather than throwing when external storage is not mounted; callers treat
        // null as "cannot record".
        if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return null;
        }

        // Videos go into a "CameraSample" folder under the public Pictures directory, which is
        // created on first use.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "CameraSample");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("CameraSample", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;

        // The name is "VID_" plus the yyyyMMdd_HHmmss timestamp plus ".mp4"; the file itself is
        // created later by MediaRecorder.
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");


        return mediaFile;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
    }

    /**
     * Kept as a field so onPause, the stop button and onResume can cancel it or end it early.
     */
    CountDownTimer countDownTimer;

    /**
     * Counts up in whole seconds: the first tick fires at start showing 0, and each later tick
     * about a second apart shows the next value. After 16000 ms onFinish ends the recording, which
     * caps legacy clips at about 16 seconds.
     */
    private void setRemainingTimer() {

        // A one-element array lets the anonymous timer change the counter, since a captured local
        // must be final.
        final int[] i = {0};
        countDownTimer = new CountDownTimer(16000L, 1000) {

            public void onTick(long millisUntilFinished) {
                textVideoDuration.setText("00 :" + ConstantMethod.validateHours(i[0]));
                i[0]++;
            }

            // Also called directly from onResume to finish a recording that onPause cut short; the
            // extra cancel and release then find nothing running.
            public void onFinish() {
                releaseMediaRecorder();
                videoStatus = VideoStatus.Stop;
                countDownTimer.cancel();
                btnRecord.setImageResource(R.drawable.img_start_record);
                textVideoDuration.setVisibility(View.GONE);
                // showVideoPreview
                showVideoPreview(mOutputFile.getPath());
            }
        }.start();
    }

    /**
     * Reads the cached EXIF angle and, when isNeedRotate is true and the angle parses above 0,
     * hands rotation to RotateTask. Otherwise it saves the bitmap at once. For example, "90"
     * rotates by 90 degrees first, while "0", an empty value, or a call with isNeedRotate false
     * saves as is.
     */
    private void croppedBitmap(Bitmap iBitmap, boolean isNeedRotate) {
        String angle = ConstantMethod.getPreference(getActivity(), "k_exif_rotation");

        // The length check keeps an empty preference, stored before any probe has run, from being
        // parsed.
        if (angle.length() > 0 && ConstantMethod.validateInteger(angle) > 0 && isNeedRotate) {
            new RotateTask(iBitmap, ConstantMethod.validateInteger(angle)).execute();
        } else {
            // A null Uri means the save failed or write permission was just requested; either way
            // the loader is dismissed and the activity stays open.
            Uri tempUri = getImageUri(getActivity(), iBitmap);

            if (tempUri != null) {
                ImageObject img = getRealPathFromURI(tempUri);
                if (img != null) {
                    imageObjects.add(img);
                }
                // After the loader is dismissed, the result carries every ImageObject gathered so
                // far in imageObjects.
                AppProgressLoader.dismiss(getActivity());

                Intent intent = new Intent();
                intent.putExtra("selectedImages", imageObjects);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
            } else {
                AppProgressLoader.dismiss(getActivity());
            }

        }
    }

    /**
     * Rotates the photo by the cached EXIF angle on a worker thread, then saves it and returns the
     * result on the main thread exactly as croppedBitmap's save branch does.
     */
    public class RotateTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Holds the rotated copy only weakly; the bitmap is also handed straight to onPostExecute
         * as the task result.
         */
        private WeakReference<Bitmap> rotateBitmap;
        private Bitmap rotated;
        private int angle;

        public RotateTask(Bitmap rotated, int angle) {
            this.rotated = rotated;
            this.angle = angle;
        }

        /**
         * createBitmap with filter true builds a new rotated bitmap; for 90 or 270 degrees the
         * width and height of the result are swapped.
         */
        @Override
        protected Bitmap doInBackground(Void... params) {
            Matrix matrix = new Matrix();
            matrix.postRotate(this.angle);
            rotateBitmap = new WeakReference<Bitmap>(Bitmap.createBitmap(rotated, 0, 0, this.rotated.getWidth(), this.rotated.getHeight(), matrix, true));
            return rotateBitmap.get();
        }

        protected void onPreExecute() {
        }

        /**
         * Mirrors the save branch of croppedBitmap; if getImageUri has to request write
         * permission, the rotated bitmap is parked and later saved with isNeedRotate false.
         */
        @Override
        protected void onPostExecute(Bitmap result) {

            Uri tempUri = getImageUri(getActivity(), result);
            if (tempUri != null) {
                ImageObject img = getRealPathFromURI(tempUri);
                if (img != null) {
                    imageObjects.add(img);
                }
                AppProgressLoader.dismiss(getActivity());

                Intent intent = new Intent();
                intent.putExtra("selectedImages", imageObjects);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
            } else {
                AppProgressLoader.dismiss(getActivity());
            }
        }
    }

    /**
     * Receives camera events from CameraView; only onPictureTaken does real work, and both
     * lifecycle callbacks just log.
     */
    private CameraView.Callback mCallback
            = new CameraView.Callback() {
        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // The decoded full-size bitmap is what gets saved on OK; Glide is used separately to
            // show the preview image.
            mCropBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            layoutImagePreview.setVisibility(View.VISIBLE);

            Glide.with(getActivity()).load(data).asBitmap().placeholder(R.drawable.img_placeholder).into(imagePreview);

            // the EXIF rotation is read once from a saved picture and cached in preferences
            if (ConstantMethod.getPreference(getActivity(), "k_exif_rotation").length() > 0) {
                safeToTakePicture = true;
            } else {
                // First capture with no cached angle: the JPEG is written to disk once just to
                // read its EXIF orientation, and the loader blocks the screen until that finishes.
                AppProgressLoader.showInView(getActivity(), "", true);
                getBackgroundHandler().post(new Runnable() {
                    @Override
                    public void run() {

                        // Every exit path from this runnable dismisses the loader and re-enables
                        // capture, so a failed probe still leaves the camera usable.
                        String state = Environment.getExternalStorageState();
                        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                            AppProgressLoader.dismiss(getActivity());
                            safeToTakePicture = true;
                            return;
                        }

                        File pictureDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES);

                        // The probe file goes under Pictures/RDCCameraImages, and the directory is
                        // created when it is missing.
                        File file = new File(pictureDir, "RDCCameraImages");
                        if (!file.exists() && !file.mkdirs()) {
                            Log.d(TAG, "Can't create directory to save image.");
                            AppProgressLoader.dismiss(getActivity());
                            safeToTakePicture = true;
                            return;
                        }

                        // The name uses the current time in milliseconds, so successive probes do
                        // not reuse a path.
                        String filename = "Picture_" + Calendar.getInstance().getTimeInMillis() + ".jpg";
                        String imgPath = file.getPath() + File.separator + filename;

                        File imgFile = new File(imgPath);
                        try {
                            FileOutputStream fos = new FileOutputStream(imgFile);
                            try {
                                fos.write(data);
                            } finally {
                                fos.close();
                            }

                            // EXIF can only be read from a file path here, which is why the bytes
                            // are written out before being inspected.
                            ExifInterface exif = new ExifInterface(imgPath);
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                                    ExifInterface.ORIENTATION_UNDEFINED);
                            // Only the four plain rotations are cached; other orientation values
                            // store nothing, so the next picture runs the probe again.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_NORMAL:
                                    ConstantMethod.setPreference(getActivity(), "0", "k_exif_rotation");
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    ConstantMethod.setPreference(getActivity(), "90", "k_exif_rotation");
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    ConstantMethod.setPreference(getActivity(), "180", "k_exif_rotation");
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    ConstantMethod.setPreference(getActivity(), "270", "k_exif_rotation");
                                    break;
                            }

                            // The file served only for the EXIF read and is deleted once the angle
                            // is stored.
                            imgFile.delete();
                            AppProgressLoader.dismiss(getActivity());
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppProgressLoader.dismiss(getActivity());
                        }

                        // Reached after both success and a caught exception, since the catch block
                        // does not return.
                        safeToTakePicture = true;
                    }
                });
            }
        }


    };

    /**
     * Creates one HandlerThread on first use and reuses it, so posted tasks run one at a time in
     * the order posted; onDestroy quits its looper.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    /**
     * Saves the bitmap into MediaStore and returns its content Uri, or null on failure. On
     * Marshmallow and later without write permission, it parks the bitmap in mCropBitmap, requests
     * PICK_IMAGE_PERMISSIONS_WRITE_CODE and returns null; the save is resumed from
     * onRequestPermissionsResult.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fixMediaDir();

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
                return path != null ? Uri.parse(path) : null;
            } else {
                // Parking the bitmap is what lets onRequestPermissionsResult finish the save after
                // the user grants access.
                this.mCropBitmap = inImage;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICK_IMAGE_PERMISSIONS_WRITE_CODE);
                return null;
            }
        } else {
            fixMediaDir();
            String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
            return path != null ? Uri.parse(path) : null;
        }
    }

    /**
     * Creates DCIM/Camera on external storage when it is missing; both branches of getImageUri
     * call it before insertImage.
     */
    void fixMediaDir() {
        File sdcard = Environment.getExternalStorageDirectory();
        if (sdcard != null) {
            File mediaDir = new File(sdcard, "DCIM/Camera");
            if (!mediaDir.exists()) {
                mediaDir.mkdirs();
            }
        }
    }

    /**
     * Finds or creates the MediaStore video row for a file path and reads back its id, display
     * name, path and duration. It looks up _ID by DATA first, and inserts a row holding only DATA
     * when none matches. It returns null when the final query finds no row.
     */
    public ImageObject getRealVideoPath(String path) {

        Uri uri = null;
        // Matches the exact DATA path, so a video already indexed is reused instead of inserted
        // again.
        Cursor cursor = getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                MediaStore.Video.Media.DATA + "=? ",
                new String[]{path}, null);
        // The cursor is closed on both branches before the row Uri is built or inserted.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // The new row is registered with only its file path; DISPLAY_NAME and DURATION are
            // read back from whatever the provider stores.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }

        String[] proj = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        String selection = MediaStore.Video.Media.DATA + "=?";
        String[] selectionArgs = {path};
        // loadInBackground runs the query synchronously on the calling thread.
        CursorLoader loader = new CursorLoader(getActivity(), uri, proj, selection, selectionArgs, null);
        Cursor imagecursor = loader.loadInBackground();

        if (imagecursor != null && imagecursor.moveToFirst()) {

            long id = imagecursor.getLong(imagecursor.getColumnIndex(proj[0]));
            String displayName = imagecursor.getString(imagecursor.getColumnIndex(proj[1]));
            String imagePath = imagecursor.getString(imagecursor.getColumnIndex(proj[2]));
            long duration = imagecursor.getLong(imagecursor.getColumnIndex(proj[3]));

            imagecursor.close();
            // Duration comes from the MediaStore row; the constant 3 marks this ImageObject apart
            // from the 1 used for photos.
            return new ImageObject(id, displayName, imagePath, false, 3, duration);
        }

        if (imagecursor != null) {
            imagecursor.close();
        }
        return null;
    }

    /**
     * Reads _ID, DISPLAY_NAME and DATA for the row behind a Uri returned by insertImage, and
     * returns null when the row is not found.
     */
    public ImageObject getRealPathFromURI(Uri contentUri) {

        String[] proj = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(CameraActivity.this.getActivity(), contentUri, proj, null, null, null);

        // The query runs synchronously on the calling thread, so callers on the background handler
        // keep it off the UI thread.
        Cursor imagecursor = loader.loadInBackground();

        if (imagecursor != null && imagecursor.moveToFirst()) {
            long id = imagecursor.getLong(imagecursor.getColumnIndex(proj[0]));
            String displayName = imagecursor.getString(imagecursor.getColumnIndex(proj[1]));
            String imagePath = imagecursor.getString(imagecursor.getColumnIndex(proj[2]));
            imagecursor.close();
            // Photos carry duration 0 and the constant 1, unlike the video objects built in
            // getRealVideoPath.
            return new ImageObject(id, displayName, imagePath, false, 1, 0);
        }
        if (imagecursor != null) {
            imagecursor.close();
        }
        return null;
    }

    /**
     * Returns this activity as a Context, so helper calls read the same way inside anonymous
     * classes.
     */
    private Context getActivity() {
        return CameraActivity.this;
    }

    // Camera2VideoFragment callbacks
    @Override
    public void visibilityChanged(boolean isVisible) {
        // Leaving the Camera2 video fragment starts a fresh copy of this activity and finishes
        // this one, which resets every field and view to photo mode.
        startActivity(new Intent(this, CameraActivity.class));
        finish();
    }

    @Override
    public void videoFinal(String path) {
        // Uses a new local list, so the result holds only this video and none of the photos kept
        // in the field.
        ArrayList<ImageObject> imageObjects = new ArrayList<>();
        ImageObject img = getRealVideoPath(path);
        if (img != null) {
            imageObjects.add(img);
        }
        Intent intent = new Intent();
        intent.putExtra("selectedImages", imageObjects);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);

    }

    /**
     * Switches the screen between photo and video. On Lollipop and later video means showing
     * Camera2VideoFragment in layoutVideo and stopping CameraView. Earlier releases keep
     * CameraView running and only swap the shutter and record buttons.
     */
    private void setVideoViewVisibility(boolean isVisible) {

        if (isVisible) {
            // The fragment is created and committed once; later calls only ask it to resume
            // showing.
            if (isNeedToUseCamera2()) {

                if (camera2VideoFragment != null) {
                    camera2VideoFragment.onResumeVisibility();
                } else {
                    camera2VideoFragment = Camera2VideoFragment.newInstance();
                    layoutVideo.setVisibility(View.VISIBLE);
                    layoutCaptureImage.setVisibility(View.GONE);

                    getSupportFragmentManager().beginTransaction().replace(R.id.layoutVideo, camera2VideoFragment).commit();
                }
                // CameraView is stopped whenever the fragment is shown, in both branches above.
                mCameraView.stop();
                layoutVideo.setVisibility(View.VISIBLE);
            } else {
                // The legacy video mode resets the status to None, so the next record press starts
                // a new recording.
                btnRecord.setVisibility(View.VISIBLE);
                takePicture.setVisibility(View.GONE);
                imgMediaType.setImageResource(R.drawable.ic_photo_camera);
                videoStatus = VideoStatus.None;
            }
        } else {
            if (isNeedToUseCamera2()) {
                // Restarts CameraView for photos and hides the fragment's container.
                mCameraView.start();
                layoutVideo.setVisibility(View.GONE);
            } else {
                takePicture.setVisibility(View.VISIBLE);
                btnRecord.setVisibility(View.GONE);
                textVideoDuration.setVisibility(View.GONE);
                imgMediaType.setImageResource(R.drawable.ic_videocam);
            }
        }
    }

    /**
     * The Camera2 video path is chosen purely by API level 21 and above.
     */
    private boolean isNeedToUseCamera2() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * None before any recording, Recording between start and stop, and Stop after a clip ends.
     */
    enum VideoStatus {
        None, Recording, Stop
    }

    /**
     * Shows the recorded clip in AlertPopUpVideoPreview, using the same "dialog" tag as the
     * permission dialog. Confirming returns the video as the activity result.
     */
    private void showVideoPreview(final String path) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // An existing fragment under that tag is removed in the same transaction, so only one
        // dialog shows at a time.
        Fragment prev = getSupportFragmentManager().findFragmentByTag(FRAGMENT_DIALOG);
        if (prev != null) {
            ft.remove(prev);
        }
        // Adding to the back stack lets Back pop the preview instead of finishing the activity.
        ft.addToBackStack(null);
        // Its videoFinal mirrors the activity's own videoFinal: a one-item list, setResult, then
        // finish.
        AlertPopUpVideoPreview alertPopUpVideo = AlertPopUpVideoPreview.newInstance(path, new AlertPopUpVideoPreview.PopUpVideoPreviewEvents() {
            @Override
            public void videoFinal(String path) {

                ArrayList<ImageObject> imageObjects = new ArrayList<>();
                ImageObject img = getRealVideoPath(path);
                if (img != null) {
                    imageObjects.add(img);
                }
                Intent intent = new Intent();
                intent.putExtra("selectedImages", imageObjects);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.translate, R.anim.left_to_right_simple);
            }

            @Override
            public void videoRetry(String path) {

            }
        });
        alertPopUpVideo.show(ft, FRAGMENT_DIALOG);

    }

    /**
     * Shows OK/Cancel confirmation dialog about camera permission.
     */
    public static class ConfirmationDialogFragment extends DialogFragment {

        private static final String ARG_MESSAGE = "message";
        private static final String ARG_PERMISSIONS = "permissions";
        private static final String ARG_REQUEST_CODE = "request_code";
        private static final String ARG_NOT_GRANTED_MESSAGE = "not_granted_message";

        /**
         * Keeps every value in the arguments Bundle rather than in fields, so the dialog still has
         * them after the system recreates the fragment.
         */
        public static ConfirmationDialogFragment newInstance(@StringRes int message,
                                                             String[] permissions, int requestCode, @StringRes int notGrantedMessage) {
            ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_MESSAGE, message);
            args.putStringArray(ARG_PERMISSIONS, permissions);
            args.putInt(ARG_REQUEST_CODE, requestCode);
            args.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage);
            fragment.setArguments(args);
            return fragment;
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Arguments are final and captured by both button listeners; they are read when a
            // button is clicked, not when the dialog is built.
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setMessage(args.getInt(ARG_MESSAGE))
                    .setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] permissions = args.getStringArray(ARG_PERMISSIONS);
                                    if (permissions == null) {
                                        throw new IllegalArgumentException();
                                    }
                                    // Requests through the host activity, so the answer arrives in
                                    // CameraActivity.onRequestPermissionsResult under the stored
                                    // request code.
                                    ActivityCompat.requestPermissions(getActivity(),
                                            permissions, args.getInt(ARG_REQUEST_CODE));
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel only shows the stored message; no request is made,
                                    // and the next onResume runs the permission chain again.
                                    Toast.makeText(getActivity(), args.getInt(ARG_NOT_GRANTED_MESSAGE),
                                            Toast.LENGTH_SHORT).show();
                                }
                            })
                    .create();
        }

    }
}
