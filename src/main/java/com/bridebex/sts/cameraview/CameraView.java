/*
 * Shows a live camera1 preview in a SurfaceView and takes JPEG stills, dispatching camera events
 * to registered callbacks. start() finds a camera id for the wanted facing, opens it and sets
 * preview size, picture size, focus, JPEG rotation, flash and display orientation. The preview
 * starts then if the surface is already valid, or later from surfaceChanged. surfaceDestroyed only
 * stops the preview, and releaseCamera frees the device and notifies listeners. onLayout sizes the
 * SurfaceView to the preview's aspect ratio and centres it, cropping the overflow. The flags
 * showingPreview and takingPicture track the camera's state between these paths.
 */
package com.bridebex.sts.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview that takes still pictures through {@link android.hardware.Camera}. Call
 * {@link #start()} once the camera permission is granted (onResume) and {@link #stop()} in
 * onPause; {@link #takePicture()} hands the JPEG bytes to every {@link Callback}. The camera
 * object itself is open to the host ({@link #getCamera1View()}) so that it can record video
 * with MediaRecorder.
 * <p>
 * It needs no XML attributes: it starts on the back camera with automatic flash.
 */
public class CameraView extends FrameLayout {

    /**
     * Mapped to Camera.CameraInfo facing values in findCameraId.
     */
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;

    /**
     * applyFlash turns these into Camera.Parameters modes; any other value means off.
     */
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    private static final String TAG = "CameraView";

    /**
     * Receives the camera's events, on the main thread.
     */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        /**
         * @param data the picture, JPEG encoded (its EXIF orientation tells how to turn it)
         */
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    /**
     * addCallback refuses nulls and duplicates, and dispatch iterates over a copy so a callback
     * may add or remove itself.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private final SurfaceView surfaceView;

    private Camera camera;
    /**
     * Set by findCameraId, which also fills cameraInfo; the orientation helpers read that shared
     * instance.
     */
    private int cameraId = -1;
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private Camera.Size previewSize;
    /**
     * Lets setUpPreview stop a running preview first, and lets takePicture start one when none is
     * running.
     */
    private boolean showingPreview;
    private boolean takingPicture;
    /**
     * Set by start and cleared by stop; onDetachedFromWindow releases the camera only while it is
     * set.
     */
    private boolean started;

    private int facing = FACING_BACK;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Surface changes restart the preview on an open camera, which covers opening
                // before the surface existed.
                if (camera != null) {
                    setUpPreview();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (camera != null) {
                    // The camera stays open; only the preview stops, and the next surfaceChanged
                    // restarts it.
                    camera.stopPreview();
                    showingPreview = false;
                }
            }
        });
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Opens the camera of the current facing and starts the preview once the surface is ready.
     */
    public void start() {
        // Already open: no-op; started is still set even when opening fails.
        if (camera != null) {
            return;
        }
        started = true;
        openCamera();
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void stop() {
        started = false;
        releaseCamera();
    }

    public boolean isCameraOpened() {
        return camera != null;
    }

    /**
     * Takes a still picture; the JPEG arrives in {@link Callback#onPictureTaken}. Ignored while the
     * camera is closed or a picture is already being taken.
     */
    public void takePicture() {
        // A second call while a capture is pending is dropped.
        if (camera == null || takingPicture) {
            Log.w(TAG, "takePicture: camera not ready");
            return;
        }
        takingPicture = true;
        try {
            // camera1 can only take a picture while the preview is running.
            if (!showingPreview) {
                camera.startPreview();
                showingPreview = true;
            }
            // Shutter and raw callbacks are null, so only the JPEG callback fires.
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    // The flag is cleared before dispatch, so a callback may take another picture
                    // at once.
                    takingPicture = false;
                    // The preview stops after a capture on most devices.
                    if (camera != null) {
                        try {
                            camera.startPreview();
                            showingPreview = true;
                        } catch (RuntimeException e) {
                            showingPreview = false;
                        }
                    }
                    // A null JPEG is not passed on.
                    if (data != null) {
                        for (Callback callback : new ArrayList<>(callbacks)) {
                            callback.onPictureTaken(CameraView.this, data);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            // A failing takePicture clears the flag so later calls are not blocked.
            takingPicture = false;
            Log.e(TAG, "takePicture failed", e);
        }
    }

    /**
     * @param facing {@link #FACING_BACK} or {@link #FACING_FRONT}; an open camera is reopened on
     *               the other side
     */
    public void setFacing(int facing) {
        // When the camera is closed the facing is only stored and used by the next start.
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (camera != null) {
            releaseCamera();
            openCamera();
        }
    }

    public int getFacing() {
        return facing;
    }

    /**
     * @param flash one of FLASH_OFF, FLASH_ON, FLASH_TORCH, FLASH_AUTO, FLASH_RED_EYE
     */
    public void setFlash(int flash) {
        this.flash = flash;
        // Stored for the next configureParameters when closed; otherwise applied at once, but only
        // when the device supports the mode.
        if (camera != null) {
            try {
                Camera.Parameters parameters = camera.getParameters();
                if (applyFlash(parameters)) {
                    camera.setParameters(parameters);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "Flash mode not applied", e);
            }
        }
    }

    public int getFlash() {
        return flash;
    }

    /**
     * The open {@link android.hardware.Camera}, or null while closed. The host may unlock it for
     * MediaRecorder and must lock it again afterwards.
     */
    public Camera getCamera1View() {
        return camera;
    }

    /**
     * The camera2 device; always null, as this view drives the camera through
     * {@link android.hardware.Camera} (video on camera2 is recorded by {@link Camera2VideoFragment}).
     */
    public CameraDevice getCamera2View() {
        return null;
    }

    private void openCamera() {
        // Also loads cameraInfo, which the orientation math below depends on.
        cameraId = findCameraId();
        if (cameraId < 0) {
            Log.w(TAG, "No camera facing " + facing);
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not open camera " + cameraId, e);
            camera = null;
            return;
        }
        // A null camera is treated as not opened, and no callbacks fire.
        if (camera == null) {
            return;
        }
        configureParameters();
        // Starts the preview now only if the surface already exists; otherwise surfaceChanged does
        // it.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            setUpPreview();
        }
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraOpened(this);
        }
    }

    private int findCameraId() {
        int wanted = facing == FACING_FRONT ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == wanted) {
                return i;
            }
        }
        // The asked-for side is missing: use whatever camera there is.
        if (count > 0) {
            Camera.getCameraInfo(0, cameraInfo);
            return 0;
        }
        return -1;
    }

    private void configureParameters() {
        try {
            Camera.Parameters parameters = camera.getParameters();
            // Before the first layout the width and height are 0, so display metrics stand in.
            int viewWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int viewHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
            int displayOrientation = displayOrientation();
            // Sideways when the display orientation is 90 or 270; for a portrait back camera with
            // orientation 90, a 1080x1920 view becomes a 1920x1080 target.
            boolean sideways = displayOrientation % 180 != 0;
            // Camera sizes are given in the sensor's landscape terms.
            previewSize = chooseSize(parameters.getSupportedPreviewSizes(),
                    sideways ? viewHeight : viewWidth, sideways ? viewWidth : viewHeight);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            // The largest picture with the preview's ratio, so the still frames what the preview
            // showed.
            Camera.Size pictureSize = largestWithRatio(parameters.getSupportedPictureSizes(), previewSize);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            // Sets the JPEG rotation from the camera and screen orientation.
            parameters.setRotation(jpegRotation());
            applyFlash(parameters);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(displayOrientation);
        } catch (RuntimeException e) {
            Log.w(TAG, "Camera parameters not applied", e);
        }
        // onLayout needs the new previewSize to size the SurfaceView.
        requestLayout();
    }

    /**
     * Returns true only when the mapped mode is supported and has been set; otherwise the
     * parameters stay unchanged.
     */
    private boolean applyFlash(Camera.Parameters parameters) {
        String mode;
        switch (flash) {
            case FLASH_ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_TORCH:
                mode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            case FLASH_RED_EYE:
                mode = Camera.Parameters.FLASH_MODE_RED_EYE;
                break;
            case FLASH_AUTO:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            default:
                mode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            return true;
        }
        return false;
    }

    private void setUpPreview() {
        try {
            // A running preview must stop before the display target changes.
            if (showingPreview) {
                camera.stopPreview();
            }
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            showingPreview = true;
        } catch (IOException | RuntimeException e) {
            // Any failure leaves showingPreview false, so takePicture will try startPreview again.
            showingPreview = false;
            Log.e(TAG, "Preview could not start", e);
        }
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        try {
            // stopPreview errors are ignored so release always runs.
            camera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        camera.release();
        camera = null;
        // Flags are cleared so a reopened camera starts from a clean state, and a dropped capture
        // does not block takePicture.
        showingPreview = false;
        takingPicture = false;
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onCameraClosed(this);
        }
    }

    private int screenRotationDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int displayOrientation() {
        int degrees = screenRotationDegrees();
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored; example: orientation 270 at ROTATION_0 gives (360 - 270)
            // % 360 = 90.
            return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
        }
        // Example: a back camera with orientation 90 gives 90 in portrait and 0 at ROTATION_90.
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    private int jpegRotation() {
        int degrees = screenRotationDegrees();
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: orientation 270 at ROTATION_0 gives 270; the JPEG is not mirrored,
            // unlike the display.
            return (cameraInfo.orientation + degrees) % 360;
        }
        return (cameraInfo.orientation - degrees + 360) % 360;
    }

    /**
     * The smallest size at least as large as the view with the closest ratio, else the largest.
     */
    private static Camera.Size chooseSize(List<Camera.Size> sizes, int width, int height) {
        if (sizes == null || sizes.isEmpty() || width <= 0 || height <= 0) {
            // With no usable target size, the first size is returned, or null when none are
            // offered.
            return sizes == null || sizes.isEmpty() ? null : sizes.get(0);
        }
        double target = (double) width / height;
        Camera.Size best = null;
        double bestRatioDiff = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double diff = Math.abs((double) size.width / size.height - target);
            boolean bigEnough = size.width >= width && size.height >= height;
            // A ratio closer by more than 0.01 always wins; near ties go to isBetterSize. Example:
            // target 1920x1080 with sizes 1280x720 and 1920x1080, both exact, picks 1920x1080
            // because only it is big enough.
            if (best == null || diff < bestRatioDiff - 0.01
                    || (Math.abs(diff - bestRatioDiff) <= 0.01 && isBetterSize(size, best, width, height, bigEnough))) {
                best = size;
                bestRatioDiff = diff;
            }
        }
        return best;
    }

    private static boolean isBetterSize(Camera.Size size, Camera.Size best, int width, int height, boolean bigEnough) {
        boolean bestBigEnough = best.width >= width && best.height >= height;
        // A size that covers the view beats one that does not.
        if (bigEnough != bestBigEnough) {
            return bigEnough;
        }
        long area = (long) size.width * size.height, bestArea = (long) best.width * best.height;
        // Among sizes that cover the view the smaller area wins; among those that don't, the
        // larger.
        return bigEnough ? area < bestArea : area > bestArea;
    }

    private static Camera.Size largestWithRatio(List<Camera.Size> sizes, Camera.Size ratioOf) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            // A null ratio accepts every size, giving the largest overall; the 0.05 tolerance
            // allows near matches.
            boolean sameRatio = ratioOf == null
                    || Math.abs((double) size.width / size.height - (double) ratioOf.width / ratioOf.height) < 0.05;
            if (sameRatio && (best == null || (long) size.width * size.height > (long) best.width * best.height)) {
                best = size;
            }
        }
        // With no size near the ratio, the first listed size is used.
        return best != null ? best : sizes.get(0);
    }

    /**
     * The preview fills the view without distortion (centre crop).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left, height = bottom - top;
        if (previewSize == null || width == 0 || height == 0) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        // The preview's axes swap when the display is turned 90 or 270 degrees.
        boolean sideways = displayOrientation() % 180 != 0;
        float previewW = sideways ? previewSize.height : previewSize.width;
        float previewH = sideways ? previewSize.width : previewSize.height;
        // Example: a 1080x2160 view with a sideways 1920x1080 preview gives 1080x1920 and scale
        // max(1, 1.125) = 1.125, so the child is 1215x2160 at left (1080-1215)/2 = -67.
        float scale = Math.max(width / previewW, height / previewH);
        int childW = Math.round(previewW * scale), childH = Math.round(previewH * scale);
        int childLeft = (width - childW) / 2, childTop = (height - childH) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == surfaceView) {
                child.measure(MeasureSpec.makeMeasureSpec(childW, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(childH, MeasureSpec.EXACTLY));
                child.layout(childLeft, childTop, childLeft + childW, childTop + childH);
            } else {
                // Other children are placed at the top left with their measured size.
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A camera opened by start is freed when the view leaves its window, even without stop.
        if (started) {
            releaseCamera();
        }
        super.onDetachedFromWindow();
    }
}
