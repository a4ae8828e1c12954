/*
 * Immutable key and label pair that can be passed in an Android Parcel. toString returns the
 * label, so any display built from toString shows the label, not the key.
 */
package com.obtevia.xilnexotm.model.report;

import android.os.Parcel;
import android.os.Parcelable;

public class Option implements Parcelable {

    private final String key;
    private final String label;

    public Option(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getKey() {
        return key;
    }

    @Override
    public String toString() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The key is written before the label, and the Parcel constructor reads them in that same
        // order.
        dest.writeString(this.key);
        dest.writeString(this.label);
    }

    protected Option(Parcel in) {
        this.key = in.readString();
        this.label = in.readString();
    }

    /**
     * Android requires this static CREATOR field to rebuild an Option from a Parcel.
     */
    public static final Parcelable.Creator<Option> CREATOR = new Parcelable.Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel source) {
            return new Option(source);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
