/*
 * Sends a Volley request whose body is serialized by Gson and turns the response bytes back into
 * an object of a runtime Type for a single listener. The constructor chain serializes the body,
 * stores the type, listener and optional headers, and installs a retry policy. Volley then calls
 * parseNetworkResponse on a worker thread and passes its result to deliverResponse. A static
 * helper writes a request's URL, method, headers and body to the log.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.Map;

public class GsonRequest<T> extends JsonRequest<T> {
    private static final String TAG = "wb_Request";

    private final Gson gson = new Gson();
    /**
     * A full Type rather than a Class, so generic targets built with TypeToken keep their type
     * arguments.
     */
    private final Type responseType;
    private final Response.Listener<T> listener;
    /**
     * Null means no custom headers, and getHeaders then falls back to the base class.
     */
    private final Map<String, String> headers;

    // when set, only the status code is checked and no body is parsed
    private boolean returnRaw = false;

    /**
     * Default request timeout applied to these requests
     */
    public static int DEFAULT_TIMEOUT_MS = 35000;

    /**
     * Reads DEFAULT_TIMEOUT_MS as each request is built, so changing that static affects only
     * later requests; with zero retries and a multiplier of 1, a request gets one 35-second
     * attempt.
     */
    private void applyRetryPolicy() {
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                DEFAULT_TIMEOUT_MS,
                0 /* maximum retry */,
                1f /* multiplier of the timeout value after a failed retry */
        );

        setRetryPolicy(retryPolicy);
    }

    private GsonRequest(int method, Type responseType, String url, String requestBody, Response.Listener<T> listener,
                        Response.ErrorListener errorListener, Map<String, String> headers) {
        super(method, url, requestBody, listener, errorListener);
        this.responseType = responseType;
        this.listener = listener;
        this.headers = headers;

        // Runs inside the constructor, so a policy set afterwards with setRetryPolicy, as
        // VersioningManager does, replaces this one.
        applyRetryPolicy();
    }

    public GsonRequest(int method, String url, Type responseType, Object requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener, Map<String, String> headers) {
        // A null requestBody is serialized to the JSON text null, not to an absent body.
        this(method, responseType, url, (new Gson()).toJson(requestBody), listener, errorListener, headers);
    }

    /**
     * Logs the given request to console
     *
     * @param isDebug true if log is needed
     * @param request the request object to log
     */
    public static void logRequest(boolean isDebug, JsonRequest request) {
        // Nothing is logged unless isDebug is true and a request is given.
        if (isDebug && request != null) {
            Log.d(TAG, "");
            Log.d(TAG, "logRequest : ================================================== ");
            Log.d(TAG, "       url : " + request.getUrl());

            switch (request.getMethod()) {
                case Request.Method.POST:
                    Log.d(TAG, "    method : POST");
                    break;

                case Request.Method.PUT:
                    Log.d(TAG, "    method : PUT");
                    break;

                case Request.Method.DELETE:
                    Log.d(TAG, "    method : DELETE");
                    break;

                case Request.Method.GET:
                    Log.d(TAG, "    method : GET");
                    break;

                case Request.Method.HEAD:
                    Log.d(TAG, "    method : HEAD");
                    break;

                case Request.Method.OPTIONS:
                    Log.d(TAG, "    method : OPTIONS");
                    break;

                case Request.Method.TRACE:
                    Log.d(TAG, "    method : TRACE");
                    break;

                case Request.Method.PATCH:
                    Log.d(TAG, "    method : PATCH");
                    break;

                case Request.Method.DEPRECATED_GET_OR_POST:
                    Log.d(TAG, "    method : DEPRECATED_GET_OR_POST");
                    break;

                default:
                    Log.d(TAG, "    method : UNKNOWN");
                    break;
            }

            Map<String, String> headers = null;

            // If getHeaders throws, the error is logged and the request is then reported as having
            // no headers.
            try {
                headers = request.getHeaders();
            } catch (AuthFailureError authFailureError) {
                Log.e(TAG, "   headers : AuthFailureError exception were thrown while getting headers() from the request");
            }

            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    Log.d(TAG, "   headers : [" + entry.getKey() + "] " + entry.getValue());
                }
            } else {
                Log.d(TAG, "   headers : No headers");
            }

            // The body bytes are decoded with the platform default charset for display only.
            Log.d(TAG, "      body : " + (request.getBody() == null ? "No content" : new String(request.getBody())));
            Log.d(TAG, "logRequest : ======================= END ====================== ");
            Log.d(TAG, "");
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // In raw mode a 2xx status yields a success with a null result and no parsing; any other
        // status returns null instead of a Response.
        if (returnRaw) {
            if (response.statusCode >= 200 && response.statusCode <= 299) {
                return Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
            }

            return null;
        }

        try {
            // The charset is taken from the Content-Type header, and the cache headers travel with
            // the success Response.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // Gson returns null for an empty body, so a success can carry a null object that
            // listeners must handle.
            return Response.success(gson.fromJson(json, responseType), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Only decoding and JSON syntax failures become ParseErrors, which ErrorMessages maps
            // to its parse message.
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        // Forwards the parsed object, possibly null, to the listener given at construction.
        listener.onResponse(response);
    }

    public void logRequestIfEnabled(boolean isDebug) {
        logRequest(isDebug, this);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers == null ? super.getHeaders() : headers;
    }
}
