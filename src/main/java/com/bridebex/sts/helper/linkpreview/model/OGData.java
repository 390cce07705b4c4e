package com.bridebex.sts.helper.linkpreview.model;

/**
 * What a page says about itself for a link preview: title, description, image address and the
 * page's address.
 */
public class OGData {

    private String title;
    private String description;
    private String image;
    private String url;

    public OGData() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
