/*
 * Gson maps the backend's JSON envelope onto these fields by their @SerializedName keys; only
 * error and warning have getters, so data, ok, status and timestamp can be seen only through
 * toString.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

/**
 * A generic class representing REST API response which comes from backend
 *
 * @param <T> the type of data structure
 */
public class ApiResponse<T> {
    @SerializedName("data")
    private T data;

    @SerializedName("error")
    private String error;

    @SerializedName("ok")
    private boolean ok;

    @SerializedName("status")
    private String status;

    /**
     * Declared as int, so a JSON number beyond the int range makes Gson throw, and ErrorMessages
     * turns that into its 400 parse message.
     */
    @SerializedName("timestamp")
    private int timestamp;

    @SerializedName("warning")
    private String warning;

    public String getError() {
        return error;
    }

    public String getWarning() {
        return warning;
    }

    @Override
    public String toString() {
        return "WbResponse{" +
                "ok=" + ok +
                ", status='" + status + '\'' +
                ", warning='" + warning + '\'' +
                ", error='" + error + '\'' +
                ", data=" + data +
                ", timestamp=" + timestamp +
                '}';
    }
}
