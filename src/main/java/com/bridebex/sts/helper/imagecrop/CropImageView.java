/*
 * Loads an image from a URI on a worker task, draws it fitted to the view with a zoom about a
 * chosen bitmap point, and keeps a crop window in bitmap pixels that the inner canvas moves and
 * resizes from touches. Drawing, hit-testing and clamping all go through imageMatrix, so cropRect,
 * zoom and the zoom centre are the state shared by the outer view and CropCanvas. Until a load
 * succeeds and onImageLoaded sets the bitmap, touches are not consumed, a crop request reports an
 * error, and setCropRect only stores its request. Both tasks hold the view weakly and report back
 * on the main thread through onImageLoaded and deliverCrop, which clear the flags that drive the
 * progress bar.
 */
package com.bridebex.sts.helper.imagecrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Shows an image loaded from a URI with a crop window over it. The window is moved by dragging
 * inside it and resized by dragging its edges and corners (or by pinching, with multi-touch on),
 * keeping a fixed aspect ratio when asked; with auto-zoom on, the image zooms in (up to the max
 * zoom) when the window gets small and back out when it gets large. The cropped part comes back
 * through {@link OnCropImageCompleteListener}.
 */
public class CropImageView extends FrameLayout {

    /**
     * Shape of the crop window as drawn.
     */
    public enum CropShape {
        RECTANGLE,
        /**
         * OVAL changes only the drawing; the crop itself is still the window's bounding rectangle.
         */
        OVAL
    }

    /**
     * When the rule-of-thirds lines are drawn inside the crop window.
     */
    public enum Guidelines {
        OFF,
        /**
         * Drawn only while touching is true, from a down event until the following up or cancel.
         */
        ON_TOUCH,
        ON
    }

    /**
     * Called for each load whose URI is still the latest one requested. On success error is null
     * and the new bitmap is already shown.
     */
    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /**
     * Called once for each crop that starts or fails at once; a request made while a crop is
     * running is dropped and gets no call.
     */
    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /**
     * Outcome of a crop: the cropped bitmap or the URI it was saved to, or the error; the sample
     * size the image was loaded with (1 = full resolution).
     */
    public static class CropResult {
        /**
         * A result from CropTask carries either bitmap or error, with uri left null.
         */
        private final Bitmap bitmap;
        private final Uri uri;
        private final Exception error;
        /**
         * A cropped bitmap is in sampled pixels, so multiplying by this gives its extent in the
         * original image, e.g. 1000 px wide at sample 4 covers about 4000 original pixels.
         */
        private final int sampleSize;

        public CropResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = uri;
            this.error = error;
            this.sampleSize = sampleSize;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }

        public int getSampleSize() {
            return sampleSize;
        }
    }

    // Largest side an image is decoded at; bigger images are sampled down.
    private static final int MAX_DECODE_SIDE = 2048;

    /**
     * Draws the image and overlay and takes the touches; fills the whole view.
     */
    private final CropCanvas canvasView;
    /**
     * Visible only while showProgressBar is on and a load or crop runs.
     */
    private final ProgressBar progressBar;

    private OnSetImageUriCompleteListener setImageUriCompleteListener;
    private OnCropImageCompleteListener cropImageCompleteListener;

    /**
     * The decoded, upright and possibly downsampled image. Null until the first load succeeds; a
     * later failed load keeps the previous one.
     */
    private Bitmap bitmap;
    /**
     * The power of two the current bitmap was decoded at.
     */
    private int loadedSampleSize = 1;
    /**
     * URI of the latest request; finished loads for any other URI are ignored.
     */
    private Uri imageUri;
    private boolean loading, cropping;

    private CropShape cropShape = CropShape.RECTANGLE;
    private Guidelines guidelines = Guidelines.ON_TOUCH;
    /**
     * Used only while fixAspectRatio is true; both stay positive because setAspectRatio rejects
     * zero or negative values.
     */
    private int aspectRatioX = 1, aspectRatioY = 1;
    private boolean fixAspectRatio;
    private boolean multiTouchEnabled;
    /**
     * When false, nothing of the window is drawn and the canvas consumes no touches.
     */
    private boolean showCropOverlay = true;
    private boolean showProgressBar = true;
    private boolean autoZoomEnabled = true;
    /**
     * Upper bound on zoom, as a factor over the fit-to-view scale.
     */
    private int maxZoom = 4;
    /**
     * Requested window in full-resolution image pixels; kept, so every later load reapplies it.
     */
    private Rect initialCropRect;

    // Crop window in bitmap pixels; zoom and the bitmap point shown at the view centre.
    private final RectF cropRect = new RectF();
    /**
     * At zoom 1 the whole image fits, so the zoom centre matters only on an axis where the zoomed
     * image is larger than the view.
     */
    private float zoom = 1f, zoomCenterX, zoomCenterY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Canvas first, progress bar second, so the bar draws on top of the image.
        canvasView = new CropCanvas(context);
        addView(canvasView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        setImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        cropImageCompleteListener = listener;
    }

    public void setCropShape(CropShape cropShape) {
        // Null falls back to the default; only drawing changes, so invalidating the canvas is
        // enough.
        this.cropShape = cropShape != null ? cropShape : CropShape.RECTANGLE;
        canvasView.invalidate();
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines != null ? guidelines : Guidelines.ON_TOUCH;
        canvasView.invalidate();
    }

    /**
     * Sets the ratio the crop window keeps while {@link #setFixedAspectRatio(boolean)} is on.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Checked before any field changes, so a rejected pair leaves the previous ratio in place.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Aspect ratio values must be greater than 0");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // With the ratio not fixed the values are only stored and take effect when
        // setFixedAspectRatio(true) is called.
        if (fixAspectRatio) {
            applyAspectRatio();
        }
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        this.fixAspectRatio = fixAspectRatio;
        // Turning it on shrinks the current window around its centre at once; turning it off
        // leaves the window as it is.
        if (fixAspectRatio) {
            applyAspectRatio();
        }
    }

    public void setMultiTouchEnabled(boolean multiTouchEnabled) {
        // Read on every touch event, so a change applies from the next event.
        this.multiTouchEnabled = multiTouchEnabled;
    }

    public void setShowCropOverlay(boolean showCropOverlay) {
        this.showCropOverlay = showCropOverlay;
        canvasView.invalidate();
    }

    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        // Rechecks visibility at once, so hiding works even while a task runs.
        updateProgressBar();
    }

    public void setAutoZoomEnabled(boolean autoZoomEnabled) {
        this.autoZoomEnabled = autoZoomEnabled;
        // Snaps back to the fit scale; the zoom centre is left as is and has no effect at zoom 1.
        if (!autoZoomEnabled && zoom != 1f) {
            zoom = 1f;
            canvasView.invalidate();
        }
    }

    public void setMaxZoom(int maxZoom) {
        // Zero or negative values are ignored; a lower limit pulls a larger current zoom down to
        // it.
        if (maxZoom > 0) {
            this.maxZoom = maxZoom;
            if (zoom > maxZoom) {
                zoom = maxZoom;
                canvasView.invalidate();
            }
        }
    }

    /**
     * Sets the crop window in the image's own pixels. Given before the image has loaded, it is
     * applied once it has.
     */
    public void setCropRect(Rect rect) {
        // Copied, so later changes to the caller's Rect do not move the window. Null clears the
        // request and the next reset uses the default window.
        initialCropRect = rect != null ? new Rect(rect) : null;
        // Without a bitmap only the request is stored; onImageLoaded applies it through
        // resetCropRect.
        if (bitmap != null) {
            resetCropRect();
        }
    }

    /**
     * Loads the image at uri off the main thread and shows it; the listener set with
     * {@link #setOnSetImageUriCompleteListener} hears when it is done or failed.
     */
    public void setImageUriAsync(Uri uri) {
        // A null URI is ignored: no load starts and no listener is called.
        if (uri == null) {
            return;
        }
        // Recorded before starting, so a load still running for an earlier URI is discarded when
        // it finishes.
        imageUri = uri;
        loading = true;
        updateProgressBar();
        // The thread pool executor lets this load run alongside other tasks such as a crop.
        new LoadImageTask(this, uri).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Crops the shown image to the crop window off the main thread; the listener set with
     * {@link #setOnCropImageCompleteListener} gets the result.
     */
    public void getCroppedImageAsync() {
        // With nothing loaded the listener gets an error result at once rather than no call.
        if (bitmap == null) {
            deliverCrop(new CropResult(null, null, new IllegalStateException("No image to crop"), loadedSampleSize));
            return;
        }
        // A second request while one runs is dropped without a callback.
        if (cropping) {
            return;
        }
        cropping = true;
        updateProgressBar();
        Rect rect = new Rect();
        // Rounds each edge to whole pixels, e.g. edges at 10.4 and 99.6 become 10 and 100;
        // CropTask then clips the result to the bitmap.
        cropRect.round(rect);
        // The task gets the current bitmap and a fresh Rect, so later edits to the window do not
        // change this crop.
        new CropTask(this, bitmap, rect, loadedSampleSize).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void onImageLoaded(Uri uri, Bitmap loaded, int sampleSize, Exception error) {
        // Drops results of superseded loads; the loading flag stays set for the newer one.
        if (!uri.equals(imageUri)) {
            return;
        }
        loading = false;
        updateProgressBar();
        // On failure the previous bitmap, window and zoom stay as they were, but the listener
        // still hears the error.
        if (loaded != null) {
            bitmap = loaded;
            loadedSampleSize = sampleSize;
            // A new image starts unzoomed and centred, with the window rebuilt from
            // initialCropRect or the default.
            zoom = 1f;
            zoomCenterX = bitmap.getWidth() / 2f;
            zoomCenterY = bitmap.getHeight() / 2f;
            resetCropRect();
        }
        if (setImageUriCompleteListener != null) {
            setImageUriCompleteListener.onSetImageUriComplete(this, uri, error);
        }
    }

    private void deliverCrop(CropResult result) {
        // Cleared before the listener runs, so the listener may start another crop.
        cropping = false;
        updateProgressBar();
        if (cropImageCompleteListener != null) {
            cropImageCompleteListener.onCropImageComplete(this, result);
        }
    }

    private void updateProgressBar() {
        progressBar.setVisibility(showProgressBar && (loading || cropping) ? View.VISIBLE : View.GONE);
    }

    private void resetCropRect() {
        float width = bitmap.getWidth(), height = bitmap.getHeight();
        cropRect.setEmpty();
        if (initialCropRect != null) {
            // initialCropRect is in full-resolution pixels; dividing by the sample size moves it
            // into bitmap pixels, e.g. left 800 at sample 2 becomes 400.
            RectF requested = new RectF(initialCropRect.left / (float) loadedSampleSize,
                    initialCropRect.top / (float) loadedSampleSize,
                    initialCropRect.right / (float) loadedSampleSize,
                    initialCropRect.bottom / (float) loadedSampleSize);
            // Clipped to the bitmap; a request lying wholly outside it leaves cropRect empty.
            if (requested.intersect(0, 0, width, height)) {
                cropRect.set(requested);
            }
        }
        // Falls back to the middle 80% when there is no usable request or less than a pixel
        // remains on a side, e.g. a 1000x500 bitmap gets 100,50 to 900,450.
        if (cropRect.width() < 1 || cropRect.height() < 1) {
            cropRect.set(width * 0.1f, height * 0.1f, width * 0.9f, height * 0.9f);
        }
        // Applied after the window is chosen, so the ratio can only shrink it.
        if (fixAspectRatio) {
            applyAspectRatio();
        }
        canvasView.invalidate();
    }

    // Shrinks the crop window around its centre to the fixed ratio.
    private void applyAspectRatio() {
        // Does nothing before a load or with an empty window.
        if (bitmap == null || cropRect.isEmpty()) {
            return;
        }
        float ratio = aspectRatioX / (float) aspectRatioY;
        float cx = cropRect.centerX(), cy = cropRect.centerY();
        float w = cropRect.width(), h = cropRect.height();
        // The side too long for the ratio is shortened, e.g. a 400x300 window at 1:1 becomes
        // 300x300 about the same centre.
        if (w / h > ratio) {
            w = h * ratio;
        } else {
            h = w / ratio;
        }
        cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        canvasView.invalidate();
    }

    /**
     * Bitmap-to-view mapping: fit inside the view, times the zoom, centred on the zoom centre
     * without leaving a gap where the image could fill the view.
     */
    private Matrix imageMatrix() {
        Matrix matrix = new Matrix();
        // Identity before a bitmap exists or before layout has given the canvas a width.
        if (bitmap == null || canvasView.getWidth() == 0) {
            return matrix;
        }
        float viewW = canvasView.getWidth(), viewH = canvasView.getHeight();
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        // Fit scale is the smaller axis ratio, so the whole image shows at zoom 1, e.g. a
        // 2000x1000 bitmap in a 1000x1000 view fits at 0.5 and zoom 2 makes it 1.
        float scale = Math.min(viewW / bw, viewH / bh) * zoom;
        // The zoom centre is passed in view pixels, scaled by the same factor as the image.
        float tx = axisOffset(viewW, bw * scale, zoomCenterX * scale);
        float ty = axisOffset(viewH, bh * scale, zoomCenterY * scale);
        // Scale first, then translate, so tx and ty are in view pixels.
        matrix.setScale(scale, scale);
        matrix.postTranslate(tx, ty);
        return matrix;
    }

    /**
     * An image no longer than the view is centred. A longer one puts the centre point at mid-view,
     * clamped so no image edge comes inside the view, e.g. view 1000, image 2000, centre 1800:
     * offset -1300 clamps to -1000, showing the last 1000 pixels.
     */
    private static float axisOffset(float view, float image, float center) {
        if (image <= view) {
            return (view - image) / 2;
        }
        float offset = view / 2 - center;
        return Math.max(view - image, Math.min(0, offset));
    }

    /**
     * With only scale and translate in the matrix, the X scale entry is the uniform factor from
     * bitmap to view pixels.
     */
    private float currentScale() {
        float[] values = new float[9];
        imageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    // The part of the bitmap the crop window may cover: the image as far as it is visible.
    private RectF allowedBounds() {
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix inverse = new Matrix();
        // The view rectangle mapped back into bitmap pixels; when zoomed in, this keeps the window
        // within the part on screen.
        if (imageMatrix().invert(inverse)) {
            RectF visible = new RectF(0, 0, canvasView.getWidth(), canvasView.getHeight());
            inverse.mapRect(visible);
            bounds.intersect(visible);
        }
        return bounds;
    }

    /**
     * Runs only when a gesture ends, from ACTION_UP or ACTION_CANCEL.
     */
    private void autoZoom() {
        if (!autoZoomEnabled || bitmap == null) {
            return;
        }
        RectF shown = new RectF(cropRect);
        imageMatrix().mapRect(shown);
        float viewW = canvasView.getWidth(), viewH = canvasView.getHeight();
        float newZoom = zoom;
        // Zooms in when the window covers under half the view on both axes, toward 64% on the
        // tighter axis and capped at maxZoom; zooms out when over 65% on either axis, toward 51%
        // and not below 1. E.g. at zoom 1 a 200x100 on-screen window in a 1000x1000 view gives
        // min(640/200, 640/100) = 3.2.
        if (zoom < maxZoom && shown.width() < viewW * 0.5f && shown.height() < viewH * 0.5f) {
            newZoom = Math.min(maxZoom, zoom * Math.min(viewW * 0.64f / shown.width(), viewH * 0.64f / shown.height()));
        } else if (zoom > 1 && (shown.width() > viewW * 0.65f || shown.height() > viewH * 0.65f)) {
            newZoom = Math.max(1, zoom * Math.min(viewW * 0.51f / shown.width(), viewH * 0.51f / shown.height()));
        }
        if (newZoom != zoom) {
            zoom = newZoom;
            // Centres the new zoom on the window; axisOffset then keeps the image edges out of
            // view.
            zoomCenterX = cropRect.centerX();
            zoomCenterY = cropRect.centerY();
            canvasView.invalidate();
        }
    }

    /**
     * Draws the image and the crop overlay, and turns touches into moves and resizes of the
     * crop window.
     */
    private class CropCanvas extends View {

        /**
         * touchTarget is NONE, MOVE, or a set of edge bits, so a corner is two flags, e.g.
         * LEFT|TOP = 6.
         */
        private static final int NONE = 0, MOVE = 1;
        private static final int LEFT = 2, TOP = 4, RIGHT = 8, BOTTOM = 16;

        private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Slop around each edge and corner for hits: 24 dp in pixels.
         */
        private final float touchRadius;
        /**
         * Smallest window side on screen, 42 dp; drag and pinch divide it by the current scale to
         * get bitmap pixels.
         */
        private final float minCropSize;
        private final ScaleGestureDetector scaleDetector;

        private int touchTarget = NONE;
        private float lastX, lastY;
        /**
         * True from down until up or cancel; decides the ON_TOUCH guidelines.
         */
        private boolean touching;

        CropCanvas(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(Color.argb(170, 255, 255, 255));
            borderPaint.setStrokeWidth(3 * density);
            guidelinePaint.setStyle(Paint.Style.STROKE);
            guidelinePaint.setColor(Color.argb(170, 255, 255, 255));
            guidelinePaint.setStrokeWidth(density);
            cornerPaint.setStyle(Paint.Style.STROKE);
            cornerPaint.setColor(Color.WHITE);
            cornerPaint.setStrokeWidth(5 * density);
            shadePaint.setColor(Color.argb(119, 0, 0, 0));
            touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            minCropSize = 42 * density;
            // Fed events only while multi-touch is on; each pinch step rescales the window around
            // its centre.
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    scaleCropWindow(detector.getScaleFactor());
                    return true;
                }
            });
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A new size changes the fit scale in imageMatrix, so image and window need redrawing.
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Nothing is drawn before a bitmap is loaded.
            if (bitmap == null) {
                return;
            }
            Matrix matrix = imageMatrix();
            canvas.drawBitmap(bitmap, matrix, bitmapPaint);
            if (!showCropOverlay) {
                return;
            }
            // cropRect is in bitmap pixels, so it is mapped to view pixels for drawing.
            RectF shown = new RectF(cropRect);
            matrix.mapRect(shown);

            Path shade = new Path();
            // Even-odd fill of the view rectangle plus the window shape shades only the area
            // outside the window.
            shade.setFillType(Path.FillType.EVEN_ODD);
            shade.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (cropShape == CropShape.OVAL) {
                shade.addOval(shown, Path.Direction.CW);
            } else {
                shade.addRect(shown, Path.Direction.CW);
            }
            canvas.drawPath(shade, shadePaint);

            if (guidelines == Guidelines.ON || (guidelines == Guidelines.ON_TOUCH && touching)) {
                float thirdW = shown.width() / 3, thirdH = shown.height() / 3;
                for (int i = 1; i <= 2; i++) {
                    canvas.drawLine(shown.left + thirdW * i, shown.top, shown.left + thirdW * i, shown.bottom, guidelinePaint);
                    canvas.drawLine(shown.left, shown.top + thirdH * i, shown.right, shown.top + thirdH * i, guidelinePaint);
                }
            }

            if (cropShape == CropShape.OVAL) {
                canvas.drawOval(shown, borderPaint);
            } else {
                canvas.drawRect(shown, borderPaint);
            }
            // Corner marks are 24 dp long but at most a quarter of the shorter side, so they
            // cannot meet on a small window.
            float len = Math.min(touchRadius, Math.min(shown.width(), shown.height()) / 4);
            drawCorner(canvas, shown.left, shown.top, len, len);
            drawCorner(canvas, shown.right, shown.top, -len, len);
            drawCorner(canvas, shown.left, shown.bottom, len, -len);
            drawCorner(canvas, shown.right, shown.bottom, -len, -len);
        }

        /**
         * dx and dy give length and direction of the two strokes from the corner point; their
         * signs point them into the window.
         */
        private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
            canvas.drawLine(x, y, x + dx, y, cornerPaint);
            canvas.drawLine(x, y, x, y + dy, cornerPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false lets touches pass to views behind when there is nothing to edit.
            if (bitmap == null || !showCropOverlay || !isEnabled()) {
                return false;
            }
            if (multiTouchEnabled) {
                // The detector sees every event before the switch, so it can follow a pinch that
                // starts after the first finger.
                scaleDetector.onTouchEvent(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    lastX = event.getX();
                    lastY = event.getY();
                    // The target is chosen once, at down; the gesture keeps it even when the
                    // finger leaves the edge.
                    touchTarget = findTarget(lastX, lastY);
                    // Keeps a scrolling parent from taking over the drag until the finger lifts.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // A second finger turns the gesture into a pinch.
                    touchTarget = NONE;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Only one-finger moves drag. After a second finger the target stays NONE
                    // until the next down, even if a finger lifts.
                    if (touchTarget != NONE && event.getPointerCount() == 1) {
                        float scale = currentScale();
                        // Screen deltas divided by the scale give bitmap pixels, e.g. a 30 px move
                        // at scale 1.5 moves the window 20 bitmap pixels.
                        drag(touchTarget, (event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                        lastX = event.getX();
                        lastY = event.getY();
                        invalidate();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    touching = false;
                    touchTarget = NONE;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // Auto-zoom waits for the finger to lift, so the image never rescales under a
                    // drag in progress.
                    autoZoom();
                    invalidate();
                    return true;
            }
            return true;
        }

        /**
         * Hit test in view pixels: an edge counts within touchRadius of its line and within
         * touchRadius beyond the window's span along it, so near a corner two flags combine.
         */
        private int findTarget(float x, float y) {
            RectF shown = new RectF(cropRect);
            imageMatrix().mapRect(shown);
            int target = NONE;
            boolean nearX = x > shown.left - touchRadius && x < shown.right + touchRadius;
            boolean nearY = y > shown.top - touchRadius && y < shown.bottom + touchRadius;
            if (nearY && Math.abs(x - shown.left) < touchRadius) target |= LEFT;
            if (nearY && Math.abs(x - shown.right) < touchRadius) target |= RIGHT;
            if (nearX && Math.abs(y - shown.top) < touchRadius) target |= TOP;
            if (nearX && Math.abs(y - shown.bottom) < touchRadius) target |= BOTTOM;
            // A window narrower than two radii can match both edges; the nearer wins, e.g. left
            // 100, right 130 and a touch at 110 picks LEFT.
            if ((target & LEFT) != 0 && (target & RIGHT) != 0) {
                target &= Math.abs(x - shown.left) < Math.abs(x - shown.right) ? ~RIGHT : ~LEFT;
            }
            if ((target & TOP) != 0 && (target & BOTTOM) != 0) {
                target &= Math.abs(y - shown.top) < Math.abs(y - shown.bottom) ? ~BOTTOM : ~TOP;
            }
            // Inside the window but away from every edge moves it; anywhere else stays NONE and
            // the drag is ignored.
            if (target == NONE && shown.contains(x, y)) {
                target = MOVE;
            }
            return target;
        }

        /**
         * Moves or resizes the crop window by dx, dy bitmap pixels, keeping it inside the image
         * and at least the minimum size, and at the fixed ratio when one is set.
         */
        private void drag(int target, float dx, float dy) {
            // Bounds and minimum side are in bitmap pixels, taken at the current zoom.
            RectF bounds = allowedBounds();
            float min = minCropSize / currentScale();
            RectF r = new RectF(cropRect);
            if (target == MOVE) {
                // A move clamps the delta rather than the result, so the window slides up to the
                // bound and keeps its size, e.g. 10 px from the left bound a dx of -25 becomes
                // -10.
                dx = Math.max(bounds.left - r.left, Math.min(bounds.right - r.right, dx));
                dy = Math.max(bounds.top - r.top, Math.min(bounds.bottom - r.bottom, dy));
                r.offset(dx, dy);
                cropRect.set(r);
                return;
            }
            // Each dragged edge stays inside the bounds and at least min away from the opposite
            // edge.
            if ((target & LEFT) != 0) r.left = Math.max(bounds.left, Math.min(r.right - min, r.left + dx));
            if ((target & RIGHT) != 0) r.right = Math.min(bounds.right, Math.max(r.left + min, r.right + dx));
            if ((target & TOP) != 0) r.top = Math.max(bounds.top, Math.min(r.bottom - min, r.top + dy));
            if ((target & BOTTOM) != 0) r.bottom = Math.min(bounds.bottom, Math.max(r.top + min, r.bottom + dy));
            if (fixAspectRatio) {
                fitRatio(r, target, bounds);
            }
            cropRect.set(r);
        }

        // Brings r back to the fixed ratio, anchored on the side opposite the dragged one.
        private void fitRatio(RectF r, int target, RectF bounds) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            boolean horizontal = (target & (LEFT | RIGHT)) != 0;
            boolean vertical = (target & (TOP | BOTTOM)) != 0;
            float w = r.width(), h = r.height();
            // A side drag sets the other dimension from the dragged one. For a corner the side too
            // long for the ratio is cut, e.g. 300x100 at 1:1 gives w/h = 3, not under 1, so w
            // becomes 100.
            if (horizontal && (!vertical || w / h < ratio)) {
                h = w / ratio;
            } else {
                w = h * ratio;
            }
            // Shrink to what the bounds allow on the growing sides.
            float maxW = (target & LEFT) != 0 ? r.right - bounds.left
                    : (target & RIGHT) != 0 ? bounds.right - r.left : Math.min(r.centerX() - bounds.left, bounds.right - r.centerX()) * 2;
            float maxH = (target & TOP) != 0 ? r.bottom - bounds.top
                    : (target & BOTTOM) != 0 ? bounds.bottom - r.top : Math.min(r.centerY() - bounds.top, bounds.bottom - r.centerY()) * 2;
            // Width is limited first, then height, each cut rescaling the other; a cut only
            // shrinks, so both limits hold afterwards, e.g. maxW 200 at 2:1 turns a 300-wide
            // window into 200x100.
            if (w > maxW) {
                w = maxW;
                h = w / ratio;
            }
            if (h > maxH) {
                h = maxH;
                w = h * ratio;
            }
            // Rebuilds from the fixed opposite edge, or about the centre on an axis that was not
            // dragged.
            float cx = r.centerX(), cy = r.centerY();
            if ((target & LEFT) != 0) r.left = r.right - w;
            else if ((target & RIGHT) != 0) r.right = r.left + w;
            else { r.left = cx - w / 2; r.right = cx + w / 2; }
            if ((target & TOP) != 0) r.top = r.bottom - h;
            else if ((target & BOTTOM) != 0) r.bottom = r.top + h;
            else { r.top = cy - h / 2; r.bottom = cy + h / 2; }
        }

        /**
         * Scales about the centre by the pinch factor, e.g. 1.1 turns 200x100 into 220x110,
         * keeping each side at least min, then shrinks uniformly to fit the bounds and slides the
         * centre so the window lies inside them.
         */
        private void scaleCropWindow(float factor) {
            RectF bounds = allowedBounds();
            float min = minCropSize / currentScale();
            float cx = cropRect.centerX(), cy = cropRect.centerY();
            float w = Math.max(min, cropRect.width() * factor);
            float h = Math.max(min, cropRect.height() * factor);
            if (fixAspectRatio) {
                // With a fixed ratio the height follows the width.
                h = w * aspectRatioY / aspectRatioX;
            }
            // fit is at most 1, so this step only ever shrinks.
            float fit = Math.min(1f, Math.min(bounds.width() / w, bounds.height() / h));
            w *= fit;
            h *= fit;
            cx = Math.max(bounds.left + w / 2, Math.min(bounds.right - w / 2, cx));
            cy = Math.max(bounds.top + h / 2, Math.min(bounds.bottom - h / 2, cy));
            cropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            invalidate();
        }
    }

    /**
     * Decodes the image at a sample size that keeps it under MAX_DECODE_SIDE and turns it upright
     * by its EXIF orientation.
     */
    private static class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
        /**
         * Weak, so a pending load does not keep the view of a closed screen alive.
         */
        private final WeakReference<CropImageView> viewRef;
        private final Context context;
        private final Uri uri;
        /**
         * Set in the background and read in onPostExecute, so the view learns the factor that was
         * used.
         */
        private int sampleSize = 1;
        /**
         * Set on any exception, with a null bitmap returned alongside it.
         */
        private Exception error;

        LoadImageTask(CropImageView view, Uri uri) {
            this.viewRef = new WeakReference<>(view);
            this.context = view.getContext().getApplicationContext();
            this.uri = uri;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // The first pass reads only the size, no pixels, to choose the sample size.
                bounds.inJustDecodeBounds = true;
                InputStream in = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(in, null, bounds);
                if (in != null) {
                    in.close();
                }
                // A size that is not positive means the stream did not decode as an image.
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    throw new IllegalArgumentException("Not an image: " + uri);
                }
                // Doubles until the longer side fits 2048, e.g. 5000x3000: 5000/2 = 2500 is still
                // over, 5000/4 = 1250 fits, so sample 4.
                while (Math.max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_DECODE_SIDE) {
                    sampleSize *= 2;
                }
                // A fresh stream is opened for the real decode because the first was read and
                // closed.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sampleSize;
                in = context.getContentResolver().openInputStream(uri);
                Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
                if (in != null) {
                    in.close();
                }
                if (decoded == null) {
                    throw new IllegalArgumentException("Could not decode " + uri);
                }
                // Orientation is read from the source and applied to the sampled bitmap.
                int degrees = readRotation();
                if (degrees != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degrees);
                    Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                    // createBitmap may hand back its source; only a distinct source is recycled,
                    // so the result stays valid.
                    if (rotated != decoded) {
                        decoded.recycle();
                    }
                    decoded = rotated;
                }
                return decoded;
            } catch (Exception e) {
                // The exception becomes the error passed to the listener.
                error = e;
                return null;
            }
        }

        private int readRotation() {
            try {
                ExifInterface exif;
                // From API 24 EXIF can be read from a stream, so content URIs work; earlier, only
                // file URIs are read, by path, and others count as upright.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    InputStream in = context.getContentResolver().openInputStream(uri);
                    if (in == null) {
                        return 0;
                    }
                    try {
                        exif = new ExifInterface(in);
                    } finally {
                        in.close();
                    }
                } else if ("file".equals(uri.getScheme())) {
                    exif = new ExifInterface(uri.getPath());
                } else {
                    return 0;
                }
                // Only plain rotations are handled; any other orientation value counts as 0.
                switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (Exception e) {
                // An unreadable EXIF block leaves the image as decoded.
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            CropImageView view = viewRef.get();
            // When the view is gone the new bitmap is recycled, since nothing else refers to it.
            if (view != null) {
                view.onImageLoaded(uri, result, sampleSize, error);
            } else if (result != null) {
                result.recycle();
            }
        }
    }

    private static class CropTask extends AsyncTask<Void, Void, CropResult> {
        private final WeakReference<CropImageView> viewRef;
        /**
         * The bitmap shown when the crop started, even if a new image loads meanwhile.
         */
        private final Bitmap source;
        private final Rect rect;
        private final int sampleSize;

        CropTask(CropImageView view, Bitmap source, Rect rect, int sampleSize) {
            this.viewRef = new WeakReference<>(view);
            this.source = source;
            this.rect = rect;
            this.sampleSize = sampleSize;
        }

        @Override
        protected CropResult doInBackground(Void... params) {
            try {
                // intersect clips rect to the bitmap in place; no overlap or an empty remainder
                // gives an error result.
                if (!rect.intersect(0, 0, source.getWidth(), source.getHeight()) || rect.isEmpty()) {
                    throw new IllegalStateException("The crop window is outside the image");
                }
                Bitmap cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                return new CropResult(cropped, null, null, sampleSize);
            } catch (Exception e) {
                // Any exception is returned as the result's error rather than thrown.
                return new CropResult(null, null, e, sampleSize);
            }
        }

        @Override
        protected void onPostExecute(CropResult result) {
            CropImageView view = viewRef.get();
            // When the view is gone the result is dropped, and the cropping flag and listener are
            // never reached.
            if (view != null) {
                view.deliverCrop(result);
            }
        }
    }
}
