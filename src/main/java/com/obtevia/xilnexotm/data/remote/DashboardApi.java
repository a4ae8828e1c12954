/*
 * Declares the contract for loading dashboard reports: each of the nineteen methods takes a Token
 * and a ReportRequest and returns an RxJava Single that either emits one report model or signals
 * an error. Each method is paired with its own model type, and that type does not follow the
 * method's name, so callers must read each result through the type declared here.
 */
package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.model.response.AdGroupReport;
import com.obtevia.xilnexotm.model.response.BounceReport;
import com.obtevia.xilnexotm.model.response.CampaignReport;
import com.obtevia.xilnexotm.model.response.ComparisonReport;
import com.obtevia.xilnexotm.model.response.ConversionReport;
import com.obtevia.xilnexotm.model.response.DeviceReport;
import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.model.response.GeoReport;
import com.obtevia.xilnexotm.model.response.KeywordReport;
import com.obtevia.xilnexotm.model.response.LandingReport;
import com.obtevia.xilnexotm.model.response.PageReport;
import com.obtevia.xilnexotm.model.response.ProgressReport;
import com.obtevia.xilnexotm.model.response.ReferralReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.model.response.RevenueReport;
import com.obtevia.xilnexotm.model.response.SalesReport;
import com.obtevia.xilnexotm.model.response.SearchReport;
import com.obtevia.xilnexotm.model.response.TrendReport;
import com.obtevia.xilnexotm.model.response.VisitsReport;

import io.reactivex.Single;

public interface DashboardApi {

    /**
     * Returns VisitsReport, the model the stock balance report is read into.
     */
    Single<VisitsReport> fetchStockBalance(Token token,
            ReportRequest request);

    /**
     * The pending transfers result comes back as a LandingReport.
     */
    Single<LandingReport> fetchPendingTransfers(Token token,
            ReportRequest request);

    /**
     * Average sales by quantity is read into ProgressReport.
     */
    Single<ProgressReport> fetchAverageSalesByQuantity(Token token,
            ReportRequest request);

    Single<EntryReport> fetchItemSalesByType(Token token,
            ReportRequest request);

    /**
     * Sales by sales person is read into PageReport.
     */
    Single<PageReport> fetchSalesBySalesPerson(Token token,
            ReportRequest request);

    Single<SalesReport> fetchSalesTargets(Token token,
            ReportRequest request);

    /**
     * Attendance comes back as a ComparisonReport.
     */
    Single<ComparisonReport> fetchAttendance(Token token,
            ReportRequest request);

    Single<SearchReport> fetchSalesByClientType(Token token,
            ReportRequest request);

    /**
     * Collection by method is read into KeywordReport.
     */
    Single<KeywordReport> fetchCollectionByMethod(Token token,
            ReportRequest request);

    Single<ConversionReport> fetchVoidSalesByOutlet(Token token,
            ReportRequest request);

    /**
     * Sales by day comes back as an AdGroupReport.
     */
    Single<AdGroupReport> fetchSalesByDay(Token token,
            ReportRequest request);

    Single<DeviceReport> fetchSalesByOutlet(Token token,
            ReportRequest request);

    /**
     * Sales by duration is read into CampaignReport.
     */
    Single<CampaignReport> fetchSalesByDuration(Token token,
            ReportRequest request);

    Single<TrendReport> fetchAverageSalesByOutlet(Token token,
            ReportRequest request);

    /**
     * Item sales by brand comes back as a ReferralReport.
     */
    Single<ReferralReport> fetchItemSalesByBrand(Token token,
            ReportRequest request);

    Single<RevenueReport> fetchSalesOrders(Token token,
            ReportRequest request);

    /**
     * Sales by pax is read into GeoReport.
     */
    Single<GeoReport> fetchSalesByPax(Token token,
            ReportRequest request);

    /**
     * Void item count comes back as a BounceReport.
     */
    Single<BounceReport> fetchVoidItemCount(Token token,
            ReportRequest request);

    /**
     * Returns ExitReport, the model the item sales by category report is read into.
     */
    Single<ExitReport> fetchItemSalesByCategory(Token token,
            ReportRequest request);
}
