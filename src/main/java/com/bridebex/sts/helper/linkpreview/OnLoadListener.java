package com.bridebex.sts.helper.linkpreview;

/**
 * Callbacks for the loading of a link preview
 */

public abstract class OnLoadListener {

    /**
     * No-op defaults; package-private, so only subclasses in this package can override them.
     */
    void onLoadStart() {
    }

    void onLoadFinish() {
    }

    void onLoadError() {
    }
}
