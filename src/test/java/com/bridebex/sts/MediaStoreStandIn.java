package com.bridebex.sts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's media store for the tests: a content provider on the "media" authority that keeps
 * the rows inserted through the ContentResolver (images and videos apart) and answers the queried
 * columns, newest first, with each row's file path in the data column (what a device's media
 * provider does). A row inserted without a file (MediaStore.Images.Media.insertImage, a camera
 * app) gets one in the app's Pictures folder. Each row's streams are served straight from its file:
 * closing a file-descriptor stream needs JDK internals the test JVM does not open. Robolectric has
 * no media provider of its own.
 */
public class MediaStoreStandIn extends ContentProvider {

    private final List<ContentValues> images = new ArrayList<>();
    private final List<ContentValues> videos = new ArrayList<>();
    private long nextId = 1;

    /** Registers the store for the running test. */
    public static MediaStoreStandIn install() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Writes a small real PNG of one colour in the folder and adds it to the store as a camera app would. */
    public static File addImage(String folder, String name, int color, long dateAdded) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        writePng(file, color, 48);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** Adds a photo (one solid colour) the store files itself, as the device's camera would, answering its content URI. */
    public static Uri addPhoto(int color) throws IOException {
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        cursor.close();
        writePng(file, color, 400);
        return uri;
    }

    private static void writePng(File file, int color, int size) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private List<ContentValues> rows(Uri uri) {
        return uri.getPath() != null && uri.getPath().contains("/video/") ? videos : images;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, nextId++);
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        Uri item = ContentUris.withAppendedId(uri, row.getAsLong(MediaStore.MediaColumns._ID));
        if (row.getAsString(MediaStore.MediaColumns.DATA) == null) {
            File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + row.getAsLong(MediaStore.MediaColumns._ID) + ".jpg");
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        }
        final File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.registerInputStreamSupplier(item, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        resolver.registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        rows(uri).add(row);
        return item;
    }

    /** The rows the uri names: one item (…/media/id) or the whole table. */
    private List<ContentValues> find(Uri uri) {
        List<ContentValues> out = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (ContentValues row : rows(uri)) {
            if (last == null || !last.matches("\\d+") || last.equals(row.getAsString(MediaStore.MediaColumns._ID))) {
                out.add(row);
            }
        }
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<ContentValues> rows = find(uri);
        if (rows.size() != 1) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File(rows.get(0).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (projection == null) {
            projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        }
        List<ContentValues> rows = find(uri);
        rows.sort((a, b) -> Long.compare(b.getAsLong(MediaStore.MediaColumns.DATE_ADDED), a.getAsLong(MediaStore.MediaColumns.DATE_ADDED)));
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        List<ContentValues> rows = find(uri);
        String type = rows.size() == 1 ? rows.get(0).getAsString(MediaStore.MediaColumns.MIME_TYPE) : null;
        return type != null ? type : "image/jpeg";
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> rows = find(uri);
        rows(uri).removeAll(rows);
        return rows.size();
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> rows = find(uri);
        for (ContentValues row : rows) {
            row.putAll(values);
        }
        return rows.size();
    }
}
