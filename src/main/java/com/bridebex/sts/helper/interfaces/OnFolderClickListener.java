/*
 * Single callback that receives the FolderObject that was clicked.
 */
package com.bridebex.sts.helper.interfaces;

import com.bridebex.sts.ws.model.FolderObject;

public interface OnFolderClickListener {
    void onFolderClick(FolderObject folderObject);
}
