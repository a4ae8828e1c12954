/*
 * Combined PaxSales totals together with the number of outlets they cover, read from OutletCount
 * and TotalSales. The count reads 0 when its key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for outlet sales response
 */
public class OutletSalesTotal {

    @SerializedName("OutletCount")
    private int outletCount;

    @SerializedName("TotalSales")
    private PaxSales totalSales;



    public int getOutletCount() {
        return outletCount;
    }

    public PaxSales getTotalSales() {
        return totalSales;
    }


}
