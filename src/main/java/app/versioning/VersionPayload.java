package app.versioning;

import com.google.gson.annotations.SerializedName;

/**
 * A POJO type for the JSON response returned by /v1/version endpoint
 */
class VersionPayload {
    /**
     * Only the "android" object is read. Gson ignores any other keys in the response.
     */
    @SerializedName("android")
    private VersionInfo platform;

    public VersionInfo getPlatform() {
        return platform;
    }
}
