/*
 * Turns a Volley failure into user-facing text. Transport, timeout and parse failures map to fixed
 * string resources, and HTTP errors are chosen by status code. For a 400, the body is parsed as an
 * ApiResponse so that the server's own warning or error text can be shown.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ErrorMessages {
    private static final String TAG = "wb_volley";

    /**
     * Returns an appropriate message text for given Volley error types
     *
     * @param context  the context
     * @param volleyError the VolleyError object
     * @return string message text
     */
    public static String getErrorMessage(Context context, VolleyError volleyError) {
        // Checks run in order and the first match wins; volleyError must not be null, because the
        // networkResponse access below would throw.
        if (volleyError instanceof NetworkError) {
            return context.getString(R.string.volley_error_network);
        }
        else if (volleyError instanceof TimeoutError) {
            return context.getString(R.string.volley_error_timeout);
        }
        else if (volleyError instanceof ParseError) {
            Log.e(TAG, "getErrorMessage: ParseError", volleyError);
            return context.getString(R.string.volley_error_parse);
        }
        else if (volleyError.networkResponse != null) {
            switch (volleyError.networkResponse.statusCode) {
                case 400:
                    Gson gson = new Gson();
                    Type type = new TypeToken<ApiResponse<Object>>() {
                    }.getType();
                    ApiResponse<?> apiResponse;
                    try {
                        // Decodes the body with the platform default charset. A null body makes
                        // new String throw, and the catch turns that into the 400 parse message;
                        // an empty body makes Gson return null, which falls through to the 400
                        // default.
                        apiResponse = gson.fromJson(new String(volleyError.networkResponse.data), type);
                    } catch (Exception e) {
                        Log.e(TAG, "getErrorMessage: (400) ParseError", e);
                        return context.getString(R.string.volley_error_400_parse);
                    }
                    if (apiResponse != null) {
                        // Warning takes precedence, so a body with both a warning and an error
                        // shows only the warning.
                        if (apiResponse.getWarning() != null) {
                            return apiResponse.getWarning();
                        } else if (apiResponse.getError() != null) {
                            return apiResponse.getError();
                        }
                    }
                    return context.getString(R.string.volley_error_400_default);

                case 401:
                    return context.getString(R.string.volley_error_401_default);

                case 403:
                    return context.getString(R.string.volley_error_403_default);

                case 404:
                    return context.getString(R.string.volley_error_404_default);

                case 500:
                    return context.getString(R.string.volley_error_500_default);
            }

            // Any other status, such as 502, gets the general message.
            return context.getString(R.string.volley_error_general);
        }

        // Reached only when no response came back and no earlier type matched; the message can be
        // null.
        return volleyError.getMessage();
    }


}
