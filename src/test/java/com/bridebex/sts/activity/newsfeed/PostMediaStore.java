package com.bridebex.sts.activity.newsfeed;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's media store for the post tests: a content provider on the "media" authority that
 * keeps the rows inserted through the ContentResolver (images and videos apart) and answers the
 * queried columns, newest first. A row inserted without a file (MediaStore.Images.Media.insertImage)
 * gets one in the app's Pictures folder, written through the resolver's output stream as a device's
 * media store would. Robolectric has no media provider of its own.
 */
public class PostMediaStore extends ContentProvider {

    private final List<ContentValues> images = new ArrayList<>();
    private final List<ContentValues> videos = new ArrayList<>();

    /** Registers the store for the running test. */
    public static void install() {
        Robolectric.setupContentProvider(PostMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a small real PNG of one colour in the folder and adds it to the store as a camera app would. */
    public static File addImage(String folder, String name, int color, long dateAdded) throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private List<ContentValues> rows(Uri uri) {
        return uri.getPath() != null && uri.getPath().contains("/video/") ? videos : images;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private long nextId = 1;

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<ContentValues> rows = rows(uri);
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, nextId++);
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        Uri item = ContentUris.withAppendedId(uri, row.getAsLong(MediaStore.MediaColumns._ID));
        if (row.getAsString(MediaStore.MediaColumns.DATA) == null) {
            File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("Pictures");
            dir.mkdirs();
            final File file = new File(dir, "IMG_" + row.getAsLong(MediaStore.MediaColumns._ID) + ".jpg");
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStreamSupplier(item, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        rows.add(row);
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
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> rows = find(uri);
        rows(uri).removeAll(rows);
        return rows.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> rows = find(uri);
        for (ContentValues row : rows) {
            row.putAll(values);
        }
        return rows.size();
    }
}
