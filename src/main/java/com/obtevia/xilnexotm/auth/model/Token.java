/*
 * Holds an access token string and its expiry Date. Gson writes them under the names "at" and
 * "te", and the Parcelable methods move them between Android components.
 */
package com.obtevia.xilnexotm.auth.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Token implements Parcelable {

    @SerializedName("at")
    private String accessToken;
    @SerializedName("te")
    private Date expiry;

    public Token(String accessToken, Date expiry) {
        this.accessToken = accessToken;
        this.expiry = expiry;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Date getExpiry() {
        return expiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        // A null expiry travels as -1 and is read back as null. The fields are written string
        // first, then long, and the Parcel constructor must read them in that same order.
        dest.writeLong(this.expiry != null ? this.expiry.getTime() : -1);
    }

    protected Token(Parcel in) {
        this.accessToken = in.readString();
        long tmpExpiry = in.readLong();
        this.expiry = tmpExpiry == -1 ? null : new Date(tmpExpiry);
    }

    /**
     * Android requires this static CREATOR field to rebuild a Token from a Parcel or to size an
     * array of them.
     */
    public static final Parcelable.Creator<Token> CREATOR = new Parcelable.Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel source) {
            return new Token(source);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
