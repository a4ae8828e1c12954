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

    Single<GeoReport> loadSalesSummary(UserAccount user, ReportRequest request);

    Single<ComparisonReport> loadSalesTotals(UserAccount user, ReportRequest request);

    Single<AdGroupReport> loadOrdersSummary(UserAccount user, ReportRequest request);

    Single<VisitsReport> loadProductsSummary(UserAccount user, ReportRequest request);

    Single<LandingReport> loadTrafficSummary(UserAccount user, ReportRequest request);

    Single<CampaignReport> loadCustomersSummary(UserAccount user, ReportRequest request);

    Single<SalesReport> loadReturnsSummary(UserAccount user, ReportRequest request);

    Single<PageReport> loadDiscountsSummary(UserAccount user, ReportRequest request);

    Single<TrendReport> loadRevenueSummary(UserAccount user, ReportRequest request);

    Single<ProgressReport> loadChannelsSummary(UserAccount user, ReportRequest request);

    Single<RevenueReport> loadStockSummary(UserAccount user, ReportRequest request);

    Single<ConversionReport> loadPaymentsSummary(UserAccount user, ReportRequest request);

    Single<SearchReport> loadShippingSummary(UserAccount user, ReportRequest request);

    Single<KeywordReport> loadTaxSummary(UserAccount user, ReportRequest request);

    Single<DeviceReport> loadRefundsSummary(UserAccount user, ReportRequest request);

    Single<BounceReport> loadCouponsSummary(UserAccount user, ReportRequest request);

    Single<ReferralReport> loadCartsSummary(UserAccount user, ReportRequest request);

    Single<ExitReport> loadVisitsSummary(UserAccount user, ReportRequest request);

    Single<EntryReport> loadLeadsSummary(UserAccount user, ReportRequest request);

}
