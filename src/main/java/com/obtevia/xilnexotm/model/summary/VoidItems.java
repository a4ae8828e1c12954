package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Data model for void items count
 */
public class VoidItems {

    @SerializedName("VoidItemCount")
    private int voidItemCount;


    /**
     * Returns 0 when "VoidItemCount" is missing from the response.
     */
    public int getVoidItemCount() {
        return voidItemCount;
    }


}
