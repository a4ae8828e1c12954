package com.obtevia.xilnexotm.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for generic response for a report
 *
 * @param <T> type of summary field
 * @param <D> type of details field
 */
public class Report<T, D> {

    /**
     * Defaults to 0 when the key is absent from the response.
     */
    @SerializedName("timestamp")
    @Expose
    private int timestamp;
    /**
     * T and D are erased at runtime, so parsing needs a TypeToken naming both. Without one, Gson
     * yields generic maps.
     */
    @SerializedName("Summary")
    @Expose
    private T summary;
    @SerializedName("Details")
    @Expose
    private D details;

    /**
     * get the details object of the report
     */
    public D getDetails() {
        return details;
    }

    /**
     * get the summary object of the report
     */
    public T getSummary() {
        return summary;
    }
}
