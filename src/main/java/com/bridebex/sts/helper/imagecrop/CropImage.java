package com.bridebex.sts.helper.imagecrop;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Entry points for picking a picture to crop: a chooser that offers the camera apps and the
 * gallery apps, reading back the chosen image's URI, and the permission checks that go with it.
 * The picked URI is then shown in a {@link CropImageView}.
 */
public final class CropImage {

    private static final String TAG = "CropImage";

    /**
     * Request code of {@link #startPickImageActivity(Activity)}.
     */
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    /**
     * Request code under which a crop result (read with {@link #getActivityResult(Intent)}) comes back.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    /**
     * Extras of a crop result intent.
     */
    public static final String CROP_IMAGE_EXTRA_RESULT_URI = "crop_image_result_uri";
    public static final String CROP_IMAGE_EXTRA_ERROR = "crop_image_error";
    public static final String CROP_IMAGE_EXTRA_SAMPLE_SIZE = "crop_image_sample_size";

    private static final String PREFS = "crop_image";
    private static final String KEY_CAPTURE_URI = "capture_uri";

    private CropImage() {
    }

    /**
     * Opens a chooser of every app that can take a photo or hand back an existing image; the
     * result arrives in the activity's onActivityResult under
     * {@link #PICK_IMAGE_CHOOSER_REQUEST_CODE}.
     */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(getPickImageChooserIntent(activity), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    private static Intent getPickImageChooserIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<Intent> allIntents = new ArrayList<>();

        // Camera apps write the photo into a media store row made for it beforehand.
        if (!isExplicitCameraPermissionRequired(context)) {
            Uri captureUri = createCaptureUri(context);
            if (captureUri != null) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                for (ResolveInfo res : packageManager.queryIntentActivities(captureIntent, 0)) {
                    Intent intent = new Intent(captureIntent);
                    intent.setClassName(res.activityInfo.packageName, res.activityInfo.name);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    allIntents.add(intent);
                }
            }
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        for (ResolveInfo res : packageManager.queryIntentActivities(galleryIntent, 0)) {
            Intent intent = new Intent(galleryIntent);
            intent.setClassName(res.activityInfo.packageName, res.activityInfo.name);
            allIntents.add(intent);
        }

        Intent target;
        if (allIntents.isEmpty()) {
            target = galleryIntent;
        } else {
            target = allIntents.remove(allIntents.size() - 1);
        }
        Intent chooser = Intent.createChooser(target, "Select source");
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Intent[allIntents.size()]));
        return chooser;
    }

    /**
     * The URI of the picked image: the camera's photo when the result carries no data (camera
     * apps return none when given an output URI), otherwise the gallery's URI.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        boolean isCamera = true;
        Uri captureUri = getCaptureUri(context);
        if (data != null && data.getData() != null) {
            String action = data.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)
                    || data.getData().equals(captureUri);
        }
        if (isCamera) {
            // Taken by the photo now; a later pick must not treat it as unused.
            saveCaptureUri(context, null);
            return captureUri != null ? captureUri : (data != null ? data.getData() : null);
        }
        // The row made for the camera went unused.
        if (captureUri != null) {
            try {
                context.getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException e) {
                Log.w(TAG, "Could not remove unused capture row", e);
            }
            saveCaptureUri(context, null);
        }
        return data.getData();
    }

    /**
     * True when the app declares the camera permission but the user has not granted it yet; camera
     * apps then refuse to start for it, so the caller asks for the permission first.
     */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && hasPermissionInManifest(context, Manifest.permission.CAMERA)
                && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the picked URI can only be read with the storage permission, which is not granted.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && isUriRequiresPermissions(context, uri);
    }

    private static boolean isUriRequiresPermissions(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream != null) {
                stream.close();
            }
            return false;
        } catch (SecurityException e) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasPermissionInManifest(Context context, String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (p.equalsIgnoreCase(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "Own package not found", e);
        }
        return false;
    }

    /**
     * The crop result carried by a result intent (see the CROP_IMAGE_EXTRA_* keys). A missing
     * intent is a result with an error, so the caller's error path runs.
     */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null) {
            return new CropImageView.CropResult(null, null, new Exception("No crop result"), 1);
        }
        Uri uri = data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT_URI);
        Exception error = (Exception) data.getSerializableExtra(CROP_IMAGE_EXTRA_ERROR);
        int sampleSize = data.getIntExtra(CROP_IMAGE_EXTRA_SAMPLE_SIZE, 1);
        if (uri == null && error == null) {
            error = new Exception("No crop result");
        }
        return new CropImageView.CropResult(null, uri, error, sampleSize);
    }

    private static Uri createCaptureUri(Context context) {
        // A row left from a cancelled pick is never filled, so it goes.
        Uri unused = getCaptureUri(context);
        try {
            if (unused != null) {
                context.getContentResolver().delete(unused, null, null);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Could not remove unused capture row", e);
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, "Picture_" + System.currentTimeMillis());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            saveCaptureUri(context, uri);
            return uri;
        } catch (RuntimeException e) {
            // Without storage access only the gallery is offered.
            Log.w(TAG, "No media store row for a camera photo", e);
            return null;
        }
    }

    // Kept in preferences, as the picking screen may be recreated while the camera app runs.
    private static void saveCaptureUri(Context context, Uri uri) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        if (uri == null) {
            editor.remove(KEY_CAPTURE_URI);
        } else {
            editor.putString(KEY_CAPTURE_URI, uri.toString());
        }
        editor.apply();
    }

    private static Uri getCaptureUri(Context context) {
        String value = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CAPTURE_URI, null);
        return value != null ? Uri.parse(value) : null;
    }
}
