/*
 * One selectable entry under a sport group, carrying a display name, the name of an enum constant
 * that identifies it, and a favorite flag. It can be sent through an Android Parcel, and equality
 * depends on the name and the favorite flag.
 */
package com.bridebex.sts.ws.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SportsSubName implements Parcelable {

    private String name;
    private String enumName;
    private boolean isFavorite;

    public SportsSubName(String name, boolean isFavorite , String enumName) {
        this.name = name;
        this.isFavorite = isFavorite;
        this.enumName = enumName;
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; isFavorite is not in the
     * parcel, so it stays false here.
     */
    protected SportsSubName(Parcel in) {
        name = in.readString();
        enumName = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getEnumName() {
        return enumName;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * enumName is not compared, and two null names count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SportsSubName)) return false;

        SportsSubName that = (SportsSubName) o;

        if (isFavorite() != that.isFavorite()) return false;

        return getName() != null
                ? getName().equals(that.getName())
                : that.getName() != null ? false : true;

    }

    @Override
    public int hashCode() {
        // Mirrors equals: the name's hash, or 0 when the name is null, times 31, plus 1 when the
        // entry is a favorite. For example, a null name with favorite true hashes to 1.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (isFavorite() ? 1 : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(enumName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportsSubName> CREATOR = new Creator<SportsSubName>() {
        @Override
        public SportsSubName createFromParcel(Parcel in) {
            return new SportsSubName(in);
        }

        @Override
        public SportsSubName[] newArray(int size) {
            return new SportsSubName[size];
        }
    };
}
