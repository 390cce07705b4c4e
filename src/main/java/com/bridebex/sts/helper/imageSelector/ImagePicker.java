package com.bridebex.sts.helper.imageSelector;

import android.app.Activity;
import android.content.Intent;

import com.bridebex.sts.activity.newsfeed.ImagePickerActivity;
import com.bridebex.sts.ws.model.ImageObject;

import java.util.ArrayList;

/**
 * Builder that opens {@link ImagePickerActivity} for a result. The chosen photos and videos come
 * back in onActivityResult as an ArrayList of ImageObject under
 * {@link ImagePickerActivity#EXTRA_SELECTED_IMAGES}.
 * <pre>
 * ImagePicker.create(this).folderMode(true).multi().limit(5).origin(current).start(requestCode);
 * </pre>
 */
public class ImagePicker {

    private final Activity activity;
    private boolean folderMode = true;
    private int mode = ImagePickerActivity.MODE_MULTIPLE;
    private int limit = ImagePickerActivity.DEFAULT_LIMIT;
    private String folderTitle;
    private String imageTitle;
    private ArrayList<ImageObject> origin = new ArrayList<>();

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /**
     * Whether the picker first lists folders to open, or shows every picture at once.
     */
    public ImagePicker folderMode(boolean folderMode) {
        this.folderMode = folderMode;
        return this;
    }

    public ImagePicker folderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
        return this;
    }

    public ImagePicker imageTitle(String imageTitle) {
        this.imageTitle = imageTitle;
        return this;
    }

    /**
     * One item: the first tap picks it and closes the picker.
     */
    public ImagePicker single() {
        this.mode = ImagePickerActivity.MODE_SINGLE;
        return this;
    }

    /**
     * Several items, up to {@link #limit(int)}, confirmed with Done.
     */
    public ImagePicker multi() {
        this.mode = ImagePickerActivity.MODE_MULTIPLE;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * Items already chosen, shown as selected (multi mode).
     */
    public ImagePicker origin(ArrayList<ImageObject> images) {
        this.origin = images != null ? new ArrayList<>(images) : new ArrayList<ImageObject>();
        return this;
    }

    public Intent getIntent() {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra(ImagePickerActivity.EXTRA_FOLDER_MODE, folderMode);
        intent.putExtra(ImagePickerActivity.EXTRA_MODE, mode);
        intent.putExtra(ImagePickerActivity.EXTRA_LIMIT, limit);
        intent.putParcelableArrayListExtra(ImagePickerActivity.EXTRA_SELECTED_IMAGES, origin);
        if (folderTitle != null) {
            intent.putExtra(ImagePickerActivity.EXTRA_FOLDER_TITLE, folderTitle);
        }
        if (imageTitle != null) {
            intent.putExtra(ImagePickerActivity.EXTRA_IMAGE_TITLE, imageTitle);
        }
        // The choice goes back to the caller rather than into a new post.
        intent.putExtra(ImagePickerActivity.EXTRA_ADD_POST, true);
        return intent;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(getIntent(), requestCode);
    }
}
