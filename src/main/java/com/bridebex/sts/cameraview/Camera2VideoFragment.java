/*
 * Records a video of capped length with camera2 and MediaRecorder, showing a live preview on a
 * TextureView and then a keep-or-retry screen. onResume starts a background HandlerThread and
 * opens a camera, preferring the back one, once the texture exists. The device callback then
 * starts a preview-only capture session. startRecording replaces that session with one that feeds
 * both the preview and the recorder surface. cameraLock is taken in openCamera and given back by
 * the device callback or by any early exit, so closeCamera waits for an open that is still in
 * progress. Stopping halts captures, stops and resets the recorder, and then either shows the
 * confirm controls or deletes the file.
 */
package com.bridebex.sts.cameraview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridebex.sts.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Records a short video through the camera2 API and MediaRecorder. The host activity implements
 * {@link VideoViewInterface}: it hears {@code videoFinal(path)} when the user keeps a recording and
 * {@code visibilityChanged(false)} when the user goes back to taking photos.
 */
public class Camera2VideoFragment extends Fragment implements View.OnClickListener {

    /**
     * Implemented by the host activity.
     */
    public interface VideoViewInterface {
        void visibilityChanged(boolean isVisible);

        void videoFinal(String path);
    }

    private static final String TAG = "Camera2VideoFragment";

    // Recordings stop on their own after this long, as in the photo screen's camera1 recorder.
    private static final long MAX_DURATION_MS = 16000;
    /**
     * Encoder settings are 4 Mbit/s H.264 at 30 fps; the width cap limits chooseVideoSize to sizes
     * no wider than 1280 pixels.
     */
    private static final int VIDEO_BIT_RATE = 4000000;
    private static final int VIDEO_FRAME_RATE = 30;
    private static final int MAX_VIDEO_WIDTH = 1280;

    private TextureView textureView;
    private ImageView imgRecord;
    private TextView textTimer, textPhotoMode;
    private View layoutControls, layoutConfirm;

    /**
     * Non-null from onOpened until the device is closed; openCamera returns early while it is set,
     * so the texture listener and onResume cannot open the camera twice.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    /**
     * Replaced by startPreview and startRecording; repeatRequest always builds from whichever of
     * them ran last.
     */
    private CaptureRequest.Builder requestBuilder;
    /**
     * One permit: openCamera takes it and the device StateCallback gives it back, so closeCamera
     * blocks until a pending open has finished.
     */
    private final Semaphore cameraLock = new Semaphore(1);
    /**
     * Camera and capture-session callbacks run on this thread's handler; it must exist before
     * openCamera passes backgroundHandler to the CameraManager.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;

    private Size previewSize, videoSize;
    private int sensorOrientation;
    private MediaRecorder mediaRecorder;
    /**
     * Set when the recorder is prepared, kept after a successful stop for the Use button, and
     * nulled by discardRecording.
     */
    private String recordingPath;
    /**
     * Becomes true only after mediaRecorder.start() succeeds on the UI thread, and false first
     * thing in stopRecording.
     */
    private boolean recording;
    private long recordingStart;

    private VideoViewInterface videoViewInterface;
    /**
     * Bound to the looper of the thread that built the fragment; work that touches views is posted
     * here from the camera thread.
     */
    private final Handler uiHandler = new Handler();

    public static Camera2VideoFragment newInstance() {
        return new Camera2VideoFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves it null, so the photo-mode and Use
        // taps then do nothing.
        if (context instanceof VideoViewInterface) {
            videoViewInterface = (VideoViewInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        videoViewInterface = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_camera2_video, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textureView = view.findViewById(R.id.mediaVideoTexture);
        imgRecord = view.findViewById(R.id.mediaVideoRecord);
        textTimer = view.findViewById(R.id.mediaVideoTimer);
        textPhotoMode = view.findViewById(R.id.mediaVideoPhotoMode);
        layoutControls = view.findViewById(R.id.mediaVideoControls);
        layoutConfirm = view.findViewById(R.id.mediaVideoConfirm);
        imgRecord.setOnClickListener(this);
        textPhotoMode.setOnClickListener(this);
        view.findViewById(R.id.mediaVideoRetry).setOnClickListener(this);
        view.findViewById(R.id.mediaVideoUse).setOnClickListener(this);
        showReadyState();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    public void onPause() {
        // The recording is stopped without keeping it while the session and recorder still exist;
        // closeCamera then releases the recorder and the thread is stopped last.
        if (recording) {
            stopRecording(false);
        }
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }

    /**
     * Called by the host when it shows this fragment again: back to a fresh recording state with
     * the camera open.
     */
    public void onResumeVisibility() {
        // Before onViewCreated the view fields are unset, so nothing can be reset yet.
        if (getView() == null) {
            return;
        }
        // A recording in progress is left running; otherwise any file awaiting confirmation is
        // deleted.
        if (!recording) {
            discardRecording();
            showReadyState();
        }
        if (cameraDevice == null && isResumed()) {
            startCamera();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mediaVideoRecord) {
            if (recording) {
                stopRecording(true);
            } else {
                startRecording();
            }
        } else if (id == R.id.mediaVideoPhotoMode) {
            // Switching to photo mode is ignored while recording.
            if (!recording && videoViewInterface != null) {
                videoViewInterface.visibilityChanged(false);
            }
        } else if (id == R.id.mediaVideoRetry) {
            discardRecording();
            showReadyState();
        } else if (id == R.id.mediaVideoUse) {
            if (recordingPath != null && videoViewInterface != null) {
                videoViewInterface.videoFinal(recordingPath);
            }
        }
    }

    private void showReadyState() {
        layoutControls.setVisibility(View.VISIBLE);
        layoutConfirm.setVisibility(View.GONE);
        textTimer.setVisibility(View.GONE);
        textPhotoMode.setVisibility(View.VISIBLE);
        imgRecord.setImageResource(R.drawable.media_record_start);
    }

    private void showConfirmState() {
        layoutControls.setVisibility(View.GONE);
        layoutConfirm.setVisibility(View.VISIBLE);
        textTimer.setVisibility(View.GONE);
    }

    private void startCamera() {
        // The thread must run first because openCamera hands its handler to
        // CameraManager.openCamera.
        startBackgroundThread();
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            // When the texture is not ready, opening waits for onSurfaceTextureAvailable.
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            // Runs on the background thread: it gives back the lock taken in openCamera and starts
            // the preview session.
            cameraDevice = camera;
            cameraLock.release();
            startPreview();
            // The transform touches the view, so it is posted to the UI thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (textureView != null) {
                        configureTransform(textureView.getWidth(), textureView.getHeight());
                    }
                }
            });
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The permit must be given back here as well, since openCamera holds it until one of
            // these callbacks arrives.
            cameraLock.release();
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            cameraLock.release();
            camera.close();
            cameraDevice = null;
            showMessage(R.string.media_camera_error);
        }
    };

    private void openCamera(int width, int height) {
        final Activity activity = getActivity();
        // A device that is already open makes this a no-op.
        if (activity == null || activity.isFinishing() || cameraDevice != null) {
            return;
        }
        // Both camera and microphone permissions are needed because the recorder takes audio from
        // MIC.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            showMessage(R.string.media_video_permissions);
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Waits up to 2.5 s for closeCamera or an earlier open to finish; each return after a
            // successful acquire below must release the permit.
            if (manager == null || !cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                showMessage(R.string.media_camera_error);
                return;
            }
            String cameraId = chooseCamera(manager);
            if (cameraId == null) {
                cameraLock.release();
                showMessage(R.string.media_no_camera);
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // Falls back to 90 degrees when the characteristic is missing; orientationHint uses
            // this value.
            sensorOrientation = orientation != null ? orientation : 90;
            if (map == null) {
                cameraLock.release();
                showMessage(R.string.media_camera_error);
                return;
            }
            // The video size is picked first, and the preview size is then matched to its aspect
            // ratio.
            videoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            previewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class), width, height, videoSize);
            configureTransform(width, height);
            // A single MediaRecorder is reused across recordings (reset after each one) until
            // closeCamera releases it.
            if (mediaRecorder == null) {
                mediaRecorder = new MediaRecorder();
            }
            // On success the permit stays held until stateCallback releases it.
            manager.openCamera(cameraId, stateCallback, backgroundHandler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            cameraLock.release();
            Log.e(TAG, "Cannot open the camera", e);
            showMessage(R.string.media_camera_error);
        } catch (InterruptedException e) {
            // No permit was acquired here, so only the interrupt flag is restored.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Returns the first back-facing id; if there is none, the first id of any facing; null when
     * the device lists no cameras.
     */
    private static String chooseCamera(CameraManager manager) throws CameraAccessException {
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        return ids.length > 0 ? ids[0] : null;
    }

    private void closeCamera() {
        try {
            // Blocks until any open in progress has reported back, so the device it closes is the
            // current one.
            cameraLock.acquire();
            // The session is closed before its device.
            closeSession();
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (mediaRecorder != null) {
                // Released here and created again by the next openCamera.
                mediaRecorder.release();
                mediaRecorder = null;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            cameraLock.release();
        }
    }

    private void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
    }

    private void startBackgroundThread() {
        // Only one thread is started, however many times startCamera runs.
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("CameraVideo");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    private void stopBackgroundThread() {
        if (backgroundThread != null) {
            // quitSafely lets queued callbacks finish, and join waits for the thread to end before
            // the handler is dropped.
            backgroundThread.quitSafely();
            try {
                backgroundThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    private void startPreview() {
        // Can run before the camera or texture is ready; it then does nothing, and a later
        // onOpened retries.
        if (cameraDevice == null || textureView == null || !textureView.isAvailable() || previewSize == null) {
            return;
        }
        try {
            // A session's outputs are fixed when it is created, so any recording session is closed
            // before a preview-only one replaces it.
            closeSession();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // The texture buffer must match previewSize, because configureTransform scales the
            // view on the assumption that it does.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface previewSurface = new Surface(texture);
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            requestBuilder.addTarget(previewSurface);
            cameraDevice.createCaptureSession(Collections.singletonList(previewSurface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                            // The session is stored only once configured; repeatRequest ignores a
                            // null session.
                            session = cameraCaptureSession;
                            repeatRequest();
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                            showMessage(R.string.media_camera_error);
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Preview failed", e);
        }
    }

    private void repeatRequest() {
        if (cameraDevice == null || session == null) {
            return;
        }
        try {
            // Auto 3A on the current builder; the request repeats until stopRepeating or until the
            // session closes.
            requestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            session.setRepeatingRequest(requestBuilder.build(), null, backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "Repeating request failed", e);
        }
    }

    private void setUpMediaRecorder() throws IOException {
        // The path is set before any setter can throw, so the failure path in startRecording can
        // delete the file.
        recordingPath = createVideoFile().getAbsolutePath();
        // MediaRecorder requires the sources before the output format, and the format before file,
        // size and encoders; prepare must come last.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(recordingPath);
        mediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE);
        mediaRecorder.setVideoFrameRate(VIDEO_FRAME_RATE);
        mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // With the 16000 ms limit the recorder stops itself and raises MAX_DURATION_REACHED, which
        // is turned into a normal kept stop.
        mediaRecorder.setMaxDuration((int) MAX_DURATION_MS);
        mediaRecorder.setOrientationHint(orientationHint());
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                    // The info callback may arrive off the UI thread; stopRecording touches views,
                    // so it is posted, and the recording check skips a stop that already happened.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (recording) {
                                stopRecording(true);
                            }
                        }
                    });
                }
            }
        });
        mediaRecorder.prepare();
    }

    private int orientationHint() {
        Activity activity = getActivity();
        int rotation = activity != null ? activity.getWindowManager().getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        // The rotation constants 0 to 3 become degrees; with sensor 90: ROTATION_0 gives 90,
        // ROTATION_90 gives 0, ROTATION_270 gives (90-270+360)%360 = 180.
        int degrees = rotation * 90;
        return (sensorOrientation - degrees + 360) % 360;
    }

    private File createVideoFile() {
        // Tries the public Movies/CameraVideos folder first; if it is missing and cannot be made,
        // the app's external Movies folder, then its internal files folder.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "CameraVideos");
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            if (dir == null) {
                dir = getActivity().getFilesDir();
            }
        }
        // The name carries the current time to the second, with a VID_ prefix and an .mp4 suffix.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(dir, "VID_" + timeStamp + ".mp4");
    }

    private void startRecording() {
        // Needs an open device, a ready texture, a chosen preview size and a recorder from
        // openCamera.
        if (cameraDevice == null || !textureView.isAvailable() || previewSize == null || mediaRecorder == null) {
            showMessage(R.string.media_camera_error);
            return;
        }
        try {
            // The preview session is closed because the new session needs the recorder surface
            // added to its fixed outputs.
            closeSession();
            // The recorder must be prepared before getSurface can return its input surface.
            setUpMediaRecorder();
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // TEMPLATE_RECORD with both surfaces as targets, so each frame goes to the screen and
            // to the encoder.
            requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            List<Surface> surfaces = new ArrayList<>();
            Surface previewSurface = new Surface(texture);
            surfaces.add(previewSurface);
            requestBuilder.addTarget(previewSurface);
            Surface recorderSurface = mediaRecorder.getSurface();
            surfaces.add(recorderSurface);
            requestBuilder.addTarget(recorderSurface);
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
                    session = cameraCaptureSession;
                    repeatRequest();
                    // Recording starts on the UI thread only after the session is streaming, so
                    // the file begins with frames.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                mediaRecorder.start();
                            } catch (RuntimeException e) {
                                Log.e(TAG, "Recording did not start", e);
                                mediaRecorder.reset();
                                discardRecording();
                                showMessage(R.string.media_camera_error);
                                startPreview();
                                return;
                            }
                            // recording and recordingStart are set only after a successful start,
                            // so the timer and the stop logic see a real recording.
                            recording = true;
                            recordingStart = SystemClock.elapsedRealtime();
                            imgRecord.setImageResource(R.drawable.media_record_stop);
                            textPhotoMode.setVisibility(View.INVISIBLE);
                            textTimer.setVisibility(View.VISIBLE);
                            // Starts the once-a-second timer at once; it shows 00 :00.
                            uiHandler.post(timerTick);
                        }
                    });
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
                    showMessage(R.string.media_camera_error);
                }
            }, backgroundHandler);
        } catch (CameraAccessException | IOException | IllegalStateException e) {
            Log.e(TAG, "Recording could not be set up", e);
            // Reset returns the recorder to idle so that setUpMediaRecorder can configure it
            // again.
            mediaRecorder.reset();
            discardRecording();
            showMessage(R.string.media_camera_error);
            startPreview();
        }
    }

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            // Whole seconds elapsed: 7500 ms gives 7, shown as 00 :07; the 16 s limit keeps this
            // within two digits.
            long seconds = (SystemClock.elapsedRealtime() - recordingStart) / 1000;
            textTimer.setText(String.format(Locale.US, "00 :%02d", seconds));
            // Reposts itself each second until recording is false or stopRecording removes it.
            uiHandler.postDelayed(this, 1000);
        }
    };

    /**
     * @param keep whether to offer the file to the user; a recording cut short by leaving the
     *             screen is thrown away
     */
    private void stopRecording(boolean keep) {
        // Cleared first, so pending timer ticks and a late max-duration post do nothing.
        recording = false;
        uiHandler.removeCallbacks(timerTick);
        boolean valid = true;
        try {
            if (session != null) {
                // Frames stop flowing into the recorder surface before the recorder is stopped.
                session.stopRepeating();
                session.abortCaptures();
            }
        } catch (CameraAccessException | IllegalStateException e) {
            Log.w(TAG, "Capture session not stopped cleanly", e);
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Thrown when stopped before any frame was written: there is no video.
            valid = false;
        }
        // Needed after both success and failure so the recorder can be set up for the next take.
        mediaRecorder.reset();
        if (keep && valid) {
            showConfirmState();
        } else {
            discardRecording();
            showReadyState();
            if (keep) {
                showMessage(R.string.media_video_too_short);
            }
        }
        // Preview restarts only for a user or timeout stop; from onPause (keep false) the camera
        // is about to close.
        if (keep) {
            startPreview();
        }
    }

    private void discardRecording() {
        // Deletes the file if present and nulls the path, so a later Use tap does nothing.
        if (recordingPath != null) {
            File file = new File(recordingPath);
            if (file.exists() && !file.delete()) {
                Log.w(TAG, "Could not delete " + recordingPath);
            }
            recordingPath = null;
        }
    }

    private void showMessage(final int messageId) {
        final Activity activity = getActivity();
        if (activity != null) {
            // Callers include camera-thread callbacks, so the toast is shown on the UI thread;
            // with no activity nothing is shown.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Turns and scales the preview so it stands upright and fills the view.
     */
    private void configureTransform(int viewWidth, int viewHeight) {
        Activity activity = getActivity();
        if (textureView == null || previewSize == null || activity == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        // Only ROTATION_90 and ROTATION_270 swap the buffer's axes against the view; portrait and
        // 180 use the else branch.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        float centerX = viewRect.centerX(), centerY = viewRect.centerY();
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            // The buffer rectangle uses swapped preview dimensions and is centred on the view, and
            // the FILL mapping makes them coincide.
            RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            // Example: a 1920x1080 view with a 1280x720 preview gives max(1080/720, 1920/1280) =
            // 1.5.
            float scale = Math.max((float) viewHeight / previewSize.getHeight(), (float) viewWidth / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            // ROTATION_90 (1) turns the image by -90 degrees and ROTATION_270 (3) by +90.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else {
            // Portrait: the buffer is landscape, shown turned; scale so it covers the view.
            float bufferW = previewSize.getHeight(), bufferH = previewSize.getWidth();
            // Example: a 1080x2160 view with a 1280x720 preview gives bufferW 720, bufferH 1280
            // and scale max(1.5, 1.6875) = 1.6875, so x scales by 1.125 and y by 1.0, cropping the
            // sides.
            float scale = Math.max(viewWidth / bufferW, viewHeight / bufferH);
            matrix.setScale(bufferW * scale / viewWidth, bufferH * scale / viewHeight, centerX, centerY);
            if (rotation == Surface.ROTATION_180) {
                matrix.postRotate(180, centerX, centerY);
            }
        }
        textureView.setTransform(matrix);
    }

    /**
     * A 16:9 (else 4:3, else any) size no wider than MAX_VIDEO_WIDTH, as large as possible.
     */
    private static Size chooseVideoSize(Size[] choices) {
        // With no sizes on offer, 1280x720 is assumed.
        if (choices == null || choices.length == 0) {
            return new Size(1280, 720);
        }
        Size best = null;
        // Example: from 1920x1080, 1280x720 and 640x480, the 16:9 pass drops 1920 as too wide and
        // returns 1280x720; 4:3 is tried only if no 16:9 size fits.
        for (double ratio : new double[]{16.0 / 9, 4.0 / 3}) {
            for (Size size : choices) {
                if (size.getWidth() <= MAX_VIDEO_WIDTH
                        && Math.abs((double) size.getWidth() / size.getHeight() - ratio) < 0.01
                        && (best == null || size.getWidth() > best.getWidth())) {
                    best = size;
                }
            }
            if (best != null) {
                return best;
            }
        }
        // Without either ratio under the cap, the smallest area is taken, whatever its width.
        return Collections.min(Arrays.asList(choices), new CompareSizesByArea());
    }

    /**
     * The smallest preview size with the video's ratio that still covers the view, or else the
     * largest with that ratio, or else the first.
     */
    private static Size choosePreviewSize(Size[] choices, int width, int height, Size ratioOf) {
        if (choices == null || choices.length == 0) {
            return ratioOf;
        }
        // The sensor is landscape; compare in its terms.
        int longSide = Math.max(width, height), shortSide = Math.min(width, height);
        List<Size> bigEnough = new ArrayList<>();
        List<Size> sameRatio = new ArrayList<>();
        for (Size option : choices) {
            // Cross-multiplying in long tests an exact ratio match without floating-point error,
            // so 1920x1080 matches a 1280x720 video.
            if ((long) option.getHeight() * ratioOf.getWidth() == (long) option.getWidth() * ratioOf.getHeight()) {
                sameRatio.add(option);
                if (option.getWidth() >= longSide && option.getHeight() >= shortSide) {
                    bigEnough.add(option);
                }
            }
        }
        // With a 1280x720 video and a 1080x1920 view, 1920x1080 qualifies and 1280x720 does not,
        // so 1920x1080 is chosen.
        if (!bigEnough.isEmpty()) {
            return Collections.min(bigEnough, new CompareSizesByArea());
        }
        if (!sameRatio.isEmpty()) {
            return Collections.max(sameRatio, new CompareSizesByArea());
        }
        return choices[0];
    }

    static class CompareSizesByArea implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // Areas are computed in long to avoid int overflow, and signum reduces the difference
            // to -1, 0 or 1.
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }
}
