package com.bridebex.sts.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video picked from the device or taken with the camera. type is 1 for an image and
 * 3 for a video (the MediaStore media-type codes); duration is the video length in milliseconds (0
 * for images). Lists of these travel between screens as the "selectedImages" extra.
 */
public class ImageObject implements Parcelable {

    private long id;
    private String name;
    private String path;
    private boolean isSelected;
    private int type;
    private long duration;

    public ImageObject(long id, String name, String path, boolean isSelected, int type, long duration) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
        this.type = type;
        this.duration = duration;
    }

    protected ImageObject(Parcel in) {
        id = in.readLong();
        name = in.readString();
        path = in.readString();
        isSelected = in.readByte() != 0;
        type = in.readInt();
        duration = in.readLong();
    }

    public static final Creator<ImageObject> CREATOR = new Creator<ImageObject>() {
        @Override
        public ImageObject createFromParcel(Parcel in) {
            return new ImageObject(in);
        }

        @Override
        public ImageObject[] newArray(int size) {
            return new ImageObject[size];
        }
    };

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(type);
        dest.writeLong(duration);
    }
}
