package com.bridebex.sts.activity.newsfeed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;

/**
 * The host's camera for the post tests: Robolectric's camera hands an empty JPEG to the picture
 * callbacks; this one hands a real small JPEG (one green square), as a device's camera would.
 */
@Implements(Camera.class)
public class PostCameraShadow extends ShadowCamera {

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(0xFF2E9E48);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }
}
