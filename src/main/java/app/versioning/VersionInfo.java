package app.versioning;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Gson fills the three annotated fields from the "android" object. cachedAt is never in the JSON;
 * it is set only by the constructor.
 */
public class VersionInfo {
    @SerializedName("latestVersion")
    private int latestVersion;

    @SerializedName("minimumVersion")
    private int minimumVersion;

    @SerializedName("packageName")
    private String packageName;

    /**
     * The date and time when this version was cached. Not directly returned by the endpoint!
     */
    private Date cachedAt;

    /**
     * Used when rebuilding an instance from saved preferences.
     */
    VersionInfo(Date cachedAt, String packageName, int minimumVersion, int latestVersion) {
        this.cachedAt = cachedAt;
        this.packageName = packageName;
        this.minimumVersion = minimumVersion;
        this.latestVersion = latestVersion;
    }

    public int getLatestVersion() {
        return latestVersion;
    }

    public int getMinimumVersion() {
        return minimumVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public Date getCachedAt() {
        return cachedAt;
    }

    /**
     * Checks whether the parsed data is valid or not
     *
     * @return true if valid
     */
    boolean isValid() {
        // check if required params are present
        if (cachedAt == null
                || TextUtils.isEmpty(packageName)
                || minimumVersion <= 0
                || latestVersion <= 0
                || latestVersion < minimumVersion) {
            // Missing ints come through as 0 and fail here. So does minimum 5 with latest 3,
            // because latest must be at least minimum.
            return false;
        }

        return true;
    }
}
