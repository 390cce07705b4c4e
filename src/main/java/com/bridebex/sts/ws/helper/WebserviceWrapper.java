/*
 * Sends JSON and multipart HTTP requests through Volley and hands each result back through the one
 * WebserviceResponse given at construction. Request bodies are built by serializing a
 * RequestObject with a shared Jackson mapper. Responses are either passed on as a JSONObject or
 * mapped onto the caller's class, and each Volley failure is turned into a user-facing message
 * before it reaches onErrorResponse. Every request is tagged so cancelRequestQueue can drop it. It
 * goes either to one lazily created shared queue or, for PARALLEL calls, to a fresh queue that
 * stops itself when its request finishes.
 */
package com.bridebex.sts.ws.helper;

import android.content.Context;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.bridebex.sts.constant.WSConstants;
import com.bridebex.sts.ws.model.CommonViewFileObject;
import com.bridebex.sts.ws.model.CommonViewInfo;
import com.bridebex.sts.ws.model.RequestObject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is send request to get data it can be any request GET/POST/PUT/MULTIPART(upload file)
 */

public class WebserviceWrapper {

    /**
     * Shared queue for QUEUE calls, created on first use by getRequestQueue; cancelRequestQueue
     * also goes through that getter, so cancelling before any request creates it.
     */
    private RequestQueue mRequestQueue;
    /**
     * Only its application context is passed to Volley when queues are built.
     */
    private Context mContext;
    /**
     * QUEUE routes a request to the single shared queue; PARALLEL gives it a new queue of its own,
     * with its own dispatcher threads.
     */
    public enum WebserviceCallType {
        QUEUE, PARALLEL
    }
    /**
     * Static, like mapper, so building the shared mapper is guarded across instances; the
     * synchronized keyword on getMapper only locks one instance.
     */
    private static final Lock lock = new ReentrantLock();
    private static ObjectMapper mapper = null;
    /**
     * Receives every success and failure from all three request kinds, including serialization and
     * file-reading errors raised before anything is sent.
     */
    private WebserviceResponse mWebserviceResponse;
    /**
     * Every queue made for a PARALLEL call, kept so cancelRequestQueue can reach requests outside
     * the shared queue.
     */
    private ArrayList<RequestQueue> arrayRequestsAll;

    public WebserviceWrapper(Context context, WebserviceResponse mWebserviceResponse) {
        this.arrayRequestsAll = new ArrayList<RequestQueue>();
        mContext = context;
        this.mWebserviceResponse = mWebserviceResponse;
    }

    /**
     * Cancels each request tagged strTag on the shared queue and on every parallel queue; Volley
     * then delivers neither a response nor an error for them. Queues that have already stopped are
     * still visited.
     */
    public void cancelRequestQueue(String strTag) {
        getRequestQueue().cancelAll(strTag);
        for (int i = 0; i < arrayRequestsAll.size(); i++) {
            arrayRequestsAll.get(i).cancelAll(strTag);
        }
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * A queue of its own for one PARALLEL call, started from the application context, kept in
     * arrayRequestsAll for cancellation and stopped once its request finishes.
     */
    private RequestQueue newParallelQueue() {
        // Added to arrayRequestsAll before the request is queued, so a cancel issued right after
        // the call still finds it.
        final RequestQueue arrayRequest = Volley.newRequestQueue(mContext.getApplicationContext());
        arrayRequestsAll.add(arrayRequest);
        arrayRequest.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                // Each such queue carries exactly one request, so stopping at the first finish
                // ends its dispatcher threads once that request completes.
                arrayRequest.stop();
            }
        });
        return arrayRequest;
    }

    /****
     * @param WS_ENDPOINT
     * @param WS_REQUEST_TYPE  It Can be GET /POST / PUT
     * @param requestObject
     * @param returnType
     * @param strTag
     * @param mHeaders
     * @param callType
     */
    public void addOrCallRequest(final String
                                         WS_ENDPOINT, final int WS_REQUEST_TYPE, RequestObject requestObject, final Object returnType, String strTag, final Map<String, String> mHeaders, WebserviceCallType callType) {
        // An empty string means no body: a null requestObject leaves it empty, and the
        // JsonObjectRequest below then gets a null JSONObject.
        String json = "";

        // Serializing through the shared mapper leaves out map entries whose value is null (see
        // getMapper).
        ObjectWriter ow = getMapper().writer();
        try {
            if (requestObject != null) {
                json = ow.writeValueAsString(requestObject);
            }

        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
            mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e1, "Please try again");
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }

        try {
            Log.v("Request URL", WSConstants.SERVER_MAIN_URL + WS_ENDPOINT);
            Log.v("Request ", json);
            // The Jackson string is re-parsed into an org.json JSONObject because that is the body
            // type JsonObjectRequest takes; a serialized value that is not a JSON object, such as
            // an array, throws JSONException, which is handled at the bottom. The URL is
            // SERVER_MAIN_URL followed by the endpoint, while callbacks get only the bare
            // endpoint.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(WS_REQUEST_TYPE, WSConstants.SERVER_MAIN_URL + WS_ENDPOINT, json.length() > 0 ? new JSONObject(json) : null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // returnType is compared by identity and then cast to Class, so it must be
                        // a Class object. JSONObject.class passes the response on as is; any other
                        // class, such as a model class, is filled by Jackson from the response
                        // text.
                        if (returnType == JSONObject.class) {
                            mWebserviceResponse.onResponse(WS_ENDPOINT, response);
                        } else {
                            mWebserviceResponse.onResponse(WS_ENDPOINT, getMapper().readValue(response.toString(),
                                    (Class) returnType));
                        }

                        Log.v("Response ", response.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                        mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Error occurred while parsing.");
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Maps Volley's error class to a user message. AuthFailureError gets the same
                    // connectivity text as NetworkError, and any type not listed leaves the
                    // message null, so receivers must accept a null errorString.
                    String strErrorMessage = null;
                    if (error instanceof NetworkError) {
                        strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        strErrorMessage = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        strErrorMessage = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        strErrorMessage = "Connection TimeOut! Please check your internet connection.";
                    }
                    mWebserviceResponse.onErrorResponse(WS_ENDPOINT, error, strErrorMessage);
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // A null map falls back to Volley's default headers; a given map replaces them
                    // entirely rather than adding to them.
                    return mHeaders == null ? super.getHeaders() : mHeaders;
                }
            };

            // cancelRequestQueue matches on this tag, so requests that share a tag are cancelled
            // together.
            jsObjRequest.setTag(strTag);
            // Each attempt may wait 120000 ms (two minutes) before timing out, with Volley's
            // default retry count and backoff multiplier, so a request can be sent again after a
            // timeout.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            if (callType == WebserviceCallType.QUEUE) {
                getRequestQueue().add(jsObjRequest);
            } else {
                newParallelQueue().add(jsObjRequest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Please try again");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as addOrCallRequest, except that WS_ENDPOINT is used as the whole URL with no
     * SERVER_MAIN_URL prefix, and its host can be swapped.
     */
    public void addOrCallRequestForSportsRadar(final String
                                                       WS_ENDPOINT, final int WS_REQUEST_TYPE, RequestObject requestObject, final Object returnType, String strTag, final Map<String, String> mHeaders, WebserviceCallType callType) {
        String json = "";

        ObjectWriter ow = getMapper().writer();
        try {
            if (requestObject != null) {
                json = ow.writeValueAsString(requestObject);
            }

        } catch (JsonProcessingException e1) {
            e1.printStackTrace();
            mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e1, "Please try again");
            return;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return;
        }

        try {
            Log.v("Request URL", WS_ENDPOINT);
            Log.v("Request ", json);
            // The "sts.sportsdata.host" setting, when set, replaces the scheme and host of the address (the stand-in).
            String sportsDataHost = System.getProperty("sts.sportsdata.host");
            // The pattern ^https?://[^/]+ matches the scheme plus everything up to the first
            // slash, so an endpoint made of scheme, host and path keeps only its path, appended to
            // the property value. An endpoint without an http or https scheme is left unchanged,
            // and a "$" or backslash in the property value is treated as replacement syntax by
            // replaceFirst. Callbacks still receive the original WS_ENDPOINT.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(WS_REQUEST_TYPE, sportsDataHost == null ? WS_ENDPOINT : WS_ENDPOINT.replaceFirst("^https?://[^/]+", sportsDataHost), json.length() > 0 ? new JSONObject(json) : null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (returnType == JSONObject.class) {
                            mWebserviceResponse.onResponse(WS_ENDPOINT, response);
                        } else {
                            mWebserviceResponse.onResponse(WS_ENDPOINT, getMapper().readValue(response.toString(),
                                    (Class) returnType));
                        }

                        Log.v("Response ", response.toString());
                    } catch (IOException e) {
                        e.printStackTrace();
                        mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Error occurred while parsing.");
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    String strErrorMessage = null;
                    if (error instanceof NetworkError) {
                        strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        strErrorMessage = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        strErrorMessage = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        strErrorMessage = "Connection TimeOut! Please check your internet connection.";
                    }
                    mWebserviceResponse.onErrorResponse(WS_ENDPOINT, error, strErrorMessage);
                }
            }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return mHeaders == null ? super.getHeaders() : mHeaders;
                }
            };

            jsObjRequest.setTag(strTag);
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                    120000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // Routing, tagging and timeout are the same as in addOrCallRequest.
            if (callType == WebserviceCallType.QUEUE) {
                getRequestQueue().add(jsObjRequest);
            } else {
                newParallelQueue().add(jsObjRequest);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Please try again");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies files from requestObject.getArrayFiles() and values from getArrayParams() to
     * MultipartRequest through the overrides below, always at SERVER_MAIN_URL plus the endpoint.
     * requestObject must not be null, because both overrides call its getters directly.
     */
    public void addOrCallMultiPartRequest(final String WS_ENDPOINT, final RequestObject requestObject, final Object returnType, String
            strTag, final Map<String, String> mHeaders, WebserviceCallType callType, final WebserviceProgressListener webserviceProgressListener) {

        MultipartRequest jsObjRequest = new MultipartRequest(WSConstants.SERVER_MAIN_URL + WS_ENDPOINT, mHeaders, new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                // The body bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String resultResponse = new String(response.data);
                try {
                    if (returnType == JSONObject.class) {
                        mWebserviceResponse.onResponse(WS_ENDPOINT, new JSONObject(resultResponse));
                    } else {
                        mWebserviceResponse.onResponse(WS_ENDPOINT, getMapper().readValue(resultResponse,
                                (Class) returnType));
                    }
                } catch (Exception e) {
                    // Either parse path fails here: JSONException from the JSONObject branch or
                    // Jackson's IOException from the mapped branch.
                    mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Error in parsing response");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same error-to-message mapping as the JSON requests; unlisted types give a null
                // message.
                String strErrorMessage = null;
                if (error instanceof NetworkError) {
                    strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    strErrorMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    strErrorMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    strErrorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    strErrorMessage = "Connection TimeOut! Please check your internet connection.";
                }
                mWebserviceResponse.onErrorResponse(WS_ENDPOINT, error, strErrorMessage);
            }
        }, new WebserviceProgressListener() {
            @Override
            public void onProgressResponse(long transferredBytes, long chunkTotalSize, long totalSize) {
                if (webserviceProgressListener != null) {
                    webserviceProgressListener.onProgressResponse(transferredBytes, totalSize, chunkTotalSize);
                }
            }
        }) {
            @Override
            protected Map<String, ArrayList<MultipartRequest.DataPart>> getByteData() throws AuthFailureError {

                // The file path below runs only when at least one file entry exists; otherwise
                // MultipartRequest's own default is returned.
                if (requestObject.getArrayFiles() != null && requestObject.getArrayFiles().size() > 0) {

                    // This JSON is built only for the log line below and is not part of the
                    // upload.
                    String json = "";

                    if (requestObject != null) {
                        ObjectWriter ow = getMapper().writer();
                        try {
                            json = ow.writeValueAsString(requestObject);
                        } catch (JsonProcessingException e1) {
                            e1.printStackTrace();
                        }

                    }
                    Log.v("Request URL", WSConstants.SERVER_MAIN_URL + WS_ENDPOINT);
                    Log.v("Request ", json);

                    // Maps each entry's item_head to its parts; a repeated item_head replaces the
                    // earlier entry's parts, because put overwrites.
                    Map<String, ArrayList<DataPart>> params = new HashMap<>();

                    for (int iCount = 0; iCount < requestObject.getArrayFiles().size(); iCount++) {

                        // An entry whose item_val is a single CommonViewFileObject becomes a
                        // one-part list, a list value goes to the branch below, and any other
                        // value is skipped.
                        if (requestObject.getArrayFiles().get(iCount).getItem_val() instanceof CommonViewFileObject) {
                            CommonViewFileObject commonViewFileObject = (CommonViewFileObject) requestObject.getArrayFiles().get
                                    (iCount).getItem_val();
                            File file = new File(commonViewFileObject.getFile_path());
                            // The whole file is read into a buffer sized from File.length(), which
                            // is 0 for a missing file, after which FileInputStream throws. A
                            // single read call fills the buffer.
                            byte[] byteData = new byte[(int) file.length()];
                            BufferedInputStream bufferedInputStream = null;
                            try {
                                bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                                bufferedInputStream.read(byteData, 0, byteData.length);
                                bufferedInputStream.close();
                                ArrayList<DataPart> arrayDataPart = new ArrayList<>();
                                arrayDataPart.add(new DataPart(file.getName(), byteData, getMimeType(commonViewFileObject.getFile_path()),commonViewFileObject.getFile_id()));
                                params.put(requestObject.getArrayFiles().get(iCount).getItem_head(), arrayDataPart);
                            } catch (Exception e) {
                                // A read failure is reported, but the loop goes on and this
                                // item_head is left out. The request is still sent with the
                                // remaining parts, so the caller can get this error and a later
                                // response too.
                                mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Error in uploading data");
                            } finally {
                                // Closes quietly if opening or reading failed; after the
                                // successful close above, closing the BufferedInputStream again
                                // has no further effect.
                                closeStream(bufferedInputStream);
                            }

                        } else if (requestObject.getArrayFiles().get(iCount).getItem_val() instanceof ArrayList) {
                            ArrayList<DataPart> arrayDataPart = new ArrayList<>();
                            // The files come from getItem_array(); item_val only selects this
                            // branch.
                            ArrayList<CommonViewFileObject> arrayCommonViewFileObject = requestObject.getArrayFiles().get
                                    (iCount).getItem_array();
                            for (int iPathCount = 0; iPathCount < arrayCommonViewFileObject.size(); iPathCount++) {
                                CommonViewFileObject commonViewFileObject = arrayCommonViewFileObject.get(iPathCount);
                                File file = new File(commonViewFileObject.getFile_path());
                                byte[] byteData = new byte[(int) file.length()];
                                BufferedInputStream bufferedInputStream = null;
                                try {
                                    bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
                                    bufferedInputStream.read(byteData, 0, byteData.length);
                                    bufferedInputStream.close();
                                    arrayDataPart.add(new DataPart(file.getName(), byteData, getMimeType(commonViewFileObject.getFile_path()),commonViewFileObject.getFile_id()));
                                } catch (Exception e) {
                                    // A failed file is reported and left out of the list, while
                                    // the other files under the same item_head are still sent.
                                    mWebserviceResponse.onErrorResponse(WS_ENDPOINT, e, "Error in uploading data");
                                } finally {
                                    closeStream(bufferedInputStream);
                                }
                            }
                            // Put even when every file failed, leaving an empty part list under
                            // this item_head.
                            params.put(requestObject.getArrayFiles().get(iCount).getItem_head(), arrayDataPart);
                        }
                    }
                    return params;
                }
                return super.getByteData();
            }

            @Override
            protected ArrayList<CommonViewInfo> getSTSPayloadData() throws AuthFailureError {
                // Values come straight from getArrayParams() when it has entries; a null or empty
                // list defers to MultipartRequest's default.
                if (requestObject.getArrayParams() != null && requestObject.getArrayParams().size() > 0) {
                    return requestObject.getArrayParams();
                }
                return super.getSTSPayloadData();
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return super.getParams();
            }
        };

        jsObjRequest.setTag(strTag);
        // Uploads get 300000 ms (five minutes) per attempt, with Volley's default retries, so a
        // timed-out upload can be sent in full again.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (callType == WebserviceCallType.QUEUE) {
            getRequestQueue().add(jsObjRequest);
        } else {
            newParallelQueue().add(jsObjRequest);
        }
    }

    /**
     * Once the mapper is built, it is returned without locking. The static lock makes creation
     * happen once across all instances, and the second null check covers a thread that waited on
     * the lock while another thread built the mapper.
     */
    private synchronized ObjectMapper getMapper() {
        if (mapper != null)
            return mapper;
        lock.lock();
        if (mapper == null) {
            mapper = new ObjectMapper();
            // With WRITE_NULL_MAP_VALUES off, map entries holding null are left out of serialized
            // request bodies.
            mapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, false);
        }
        lock.unlock();
        return mapper;
    }

    /**
     * Swallows the IOException from close, so cleanup cannot throw over an error that has already
     * been reported.
     */
    private static void closeStream(BufferedInputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Looks up a MIME type from the path's extension; an unknown or absent extension gives null,
     * which is passed into DataPart as is.
     */
    private String getMimeType(String url) {
        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

}
