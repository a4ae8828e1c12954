/*
 * Declares the report loads behind the dashboard interactors. Each method takes the signed-in
 * UserAccount and a ReportRequest filter, and returns a Single that emits one report or an error.
 * The chart interactors call one method each, passing the user from the query's Tagged item and
 * the query's filter. The loaders subscribe on the io scheduler and observe on the main thread, so
 * these calls run off the main thread and their results are shown on it.
 */
package com.obtevia.xilnexotm.domain.repository;

import com.obtevia.xilnexotm.auth.model.UserAccount;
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

/**
 * Loads each report for a user and a filter; one method per report type.
 */
public interface DashboardSummaryRepository {

    /**
     * Called by PaxSalesInteractor.
     */
    Single<GeoReport> loadSalesByPax(UserAccount user, ReportRequest request);

    Single<ComparisonReport> loadAttendance(UserAccount user, ReportRequest request);

    /**
     * Called by TotalSalesDayInteractor.
     */
    Single<AdGroupReport> loadSalesByDay(UserAccount user, ReportRequest request);

    /**
     * Called by StockBalanceByOutletInteractor.
     */
    Single<VisitsReport> loadStockBalance(UserAccount user, ReportRequest request);

    /**
     * Called by PendingTransferInteractor, which PendingTransferLoader runs to show the result.
     */
    Single<LandingReport> loadPendingTransfers(UserAccount user, ReportRequest request);

    Single<CampaignReport> loadSalesByDuration(UserAccount user, ReportRequest request);

    /**
     * Called by SalesTargetByOutletInteractor.
     */
    Single<SalesReport> loadSalesTargets(UserAccount user, ReportRequest request);

    /**
     * Called by SalesPersonInteractor.
     */
    Single<PageReport> loadSalesBySalesPerson(UserAccount user, ReportRequest request);

    Single<TrendReport> loadAverageSalesByOutlet(UserAccount user, ReportRequest request);

    Single<ProgressReport> loadAverageSalesByQuantity(UserAccount user, ReportRequest request);

    /**
     * Called by SalesOrderInteractor.
     */
    Single<RevenueReport> loadSalesOrders(UserAccount user, ReportRequest request);

    /**
     * Called by VoidSalesByOutletInteractor, which VoidSalesByOutletLoader runs.
     */
    Single<ConversionReport> loadVoidSalesByOutlet(UserAccount user, ReportRequest request);

    Single<SearchReport> loadSalesByClientType(UserAccount user, ReportRequest request);

    /**
     * Called by TotalCollectionByMethodInteractor.
     */
    Single<KeywordReport> loadCollectionByMethod(UserAccount user, ReportRequest request);

    /**
     * Called by TotalSalesOutletInteractor.
     */
    Single<DeviceReport> loadSalesByOutlet(UserAccount user, ReportRequest request);

    /**
     * Called by VoidItemCountInteractor, which VoidItemCountLoader runs.
     */
    Single<BounceReport> loadVoidItemCount(UserAccount user, ReportRequest request);

    Single<ReferralReport> loadItemSalesByBrand(UserAccount user, ReportRequest request);

    Single<ExitReport> loadItemSalesByCategory(UserAccount user, ReportRequest request);

    Single<EntryReport> loadItemSalesByType(UserAccount user, ReportRequest request);

}
