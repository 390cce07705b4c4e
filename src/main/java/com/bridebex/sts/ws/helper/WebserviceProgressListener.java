/*
 * Callback for upload progress: bytes sent, total size and chunk size.
 */
package com.bridebex.sts.ws.helper;

public interface WebserviceProgressListener {
    void onProgressResponse(long transferredBytes, long totalSize, long chunkSize);
}
