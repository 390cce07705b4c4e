package com.bridebex.sts.ws.model;

import java.io.Serializable;

/**
 * A local file to upload in a multipart request: its path and the id the picker gave it (0 when
 * there is none).
 */
public class CommonViewFileObject implements Serializable {

    private String file_path;
    private long file_id;

    public CommonViewFileObject(String filePath, long fileId) {
        this.file_path = filePath;
        this.file_id = fileId;
    }

    public String getFile_path() {
        return file_path;
    }

    public long getFile_id() {
        return file_id;
    }
}
