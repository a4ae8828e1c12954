/*
 * Client breakdown for one outlet: the outlet name and a list of ClientSales rows from TotalSales,
 * matching SalesBreakdownSummary. The list keeps its null initializer when the key is absent.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *  Datamodel class for sales breakdown for a single outlet
 */
public class OutletSalesBreakdown {

    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("TotalSales")
    private List<ClientSales> totalSales = null;


    public String getOutletName() {
        return outletName;
    }


    public List<ClientSales> getTotalSales() {
        return totalSales;
    }


}
