package com.bridebex.sts.ws.model;

import java.util.ArrayList;

/**
 * A folder of the device's pictures and videos as the image picker lists it: its name and the
 * items in it.
 */
public class FolderObject {

    private String folderName;
    private ArrayList<ImageObject> images;

    public FolderObject(String folderName) {
        this.folderName = folderName;
        this.images = new ArrayList<>();
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public ArrayList<ImageObject> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageObject> images) {
        this.images = images;
    }
}
