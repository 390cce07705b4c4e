package com.bridebex.sts.ws.helper;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bridebex.sts.ws.model.CommonViewInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A POST of multipart/form-data for the uploads. The form fields come from getSTSPayloadData (one
 * text part per entry, so a name such as "hash_tags[]" may repeat) and getParams; the files come
 * from getByteData (one file part per DataPart, several parts may share a name such as
 * "feed_media[]"). Callers override those three methods. The answer is handed over as the raw
 * NetworkResponse.
 */
public class MultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    private final String boundary = "STSBoundary" + System.currentTimeMillis();
    private final Map<String, String> mHeaders;
    private final Response.Listener<NetworkResponse> mListener;
    private final WebserviceProgressListener mProgressListener;

    public MultipartRequest(String url, Map<String, String> headers, Response.Listener<NetworkResponse> listener,
                            Response.ErrorListener errorListener, WebserviceProgressListener progressListener) {
        super(Method.POST, url, errorListener);
        this.mHeaders = headers;
        this.mListener = listener;
        this.mProgressListener = progressListener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return (mHeaders != null) ? mHeaders : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    /**
     * The files to send, by part name. None by default.
     */
    protected Map<String, ArrayList<DataPart>> getByteData() throws AuthFailureError {
        return null;
    }

    /**
     * The text fields to send, in order. None by default.
     */
    protected ArrayList<CommonViewInfo> getSTSPayloadData() throws AuthFailureError {
        return null;
    }

    /**
     * Builds the body: the text parts of getSTSPayloadData and getParams, then the file parts of
     * getByteData, then the closing boundary. The progress listener hears of each part as it is
     * added, with the bytes so far, the part's size and the body's size.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        List<byte[]> parts = new ArrayList<>();
        try {
            ArrayList<CommonViewInfo> payload = getSTSPayloadData();
            if (payload != null) {
                for (CommonViewInfo info : payload) {
                    Object value = info.getItem_val();
                    if (info.getItem_head() != null && value != null) {
                        parts.add(textPart(info.getItem_head(), String.valueOf(value)));
                    }
                }
            }

            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        parts.add(textPart(entry.getKey(), entry.getValue()));
                    }
                }
            }

            Map<String, ArrayList<DataPart>> files = getByteData();
            if (files != null) {
                for (Map.Entry<String, ArrayList<DataPart>> entry : files.entrySet()) {
                    if (entry.getValue() == null) {
                        continue;
                    }
                    for (DataPart dataPart : entry.getValue()) {
                        parts.add(filePart(entry.getKey(), dataPart));
                    }
                }
            }
            parts.add((TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END).getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }

        long total = 0;
        for (byte[] part : parts) {
            total += part.length;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream((int) total);
        long written = 0;
        for (byte[] part : parts) {
            body.write(part, 0, part.length);
            written += part.length;
            if (mProgressListener != null) {
                mProgressListener.onProgressResponse(written, part.length, total);
            }
        }
        return body.toByteArray();
    }

    private byte[] textPart(String name, String value) throws UnsupportedEncodingException {
        String part = TWO_HYPHENS + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + escape(name) + "\"" + LINE_END
                + "Content-Type: text/plain; charset=UTF-8" + LINE_END
                + LINE_END
                + value + LINE_END;
        return part.getBytes("UTF-8");
    }

    private byte[] filePart(String name, DataPart dataPart) throws UnsupportedEncodingException {
        String head = TWO_HYPHENS + boundary + LINE_END
                + "Content-Disposition: form-data; name=\"" + escape(name) + "\"; filename=\""
                + escape(dataPart.getFileName()) + "\"" + LINE_END
                + "Content-Type: " + (dataPart.getType() != null ? dataPart.getType() : "application/octet-stream") + LINE_END
                + LINE_END;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(head.getBytes("UTF-8"));
            if (dataPart.getContent() != null) {
                out.write(dataPart.getContent());
            }
            out.write(LINE_END.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw e;
        } catch (IOException e) {
            // A ByteArrayOutputStream doesn't fail.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("\"", "%22").replace("\r", "").replace("\n", "");
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    /**
     * One file of the upload: its name, bytes, content type (null sends
     * application/octet-stream) and the id it has in the app.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;
        private final String type;
        private final long fileId;

        public DataPart(String fileName, byte[] content, String type, long fileId) {
            this.fileName = fileName;
            this.content = content;
            this.type = type;
            this.fileId = fileId;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public long getFileId() {
            return fileId;
        }
    }
}
