package com.obtevia.xilnexotm.d.repository;

import com.obtevia.xilnexotm.d.local.DashboardApi;
import com.obtevia.xilnexotm.domain.repository.DashboardSummaryRepository;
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

import e.a.l;

/**
 * Every method passes the user's token and the request unchanged to exactly one DashboardApi call
 * and returns that call's result. Nothing is mapped, cached or validated here. The pairing of each
 * method with its API call is fixed by the shared return type, so match on that type when
 * rewiring, because the method names and the API names differ. For example, loadSalesSummary
 * returns GeoReport from getOutletTypes, and loadLeadsSummary returns EntryReport from
 * getLoginResult. A null user throws NullPointerException before any API call is made, because the
 * token is read from it first. The request object goes through as is, so any period, filter or
 * outlet items it carries reach the API without checks.
 */
public class DashboardSummaryRepositoryImpl implements DashboardSummaryRepository {

    private final DashboardApi remote;

    public DashboardSummaryRepositoryImpl(DashboardApi remote) {
        this.remote = remote;
    }

    @Override
    public l<GeoReport> loadSalesSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletTypes(user.getToken(), request);
    }

    @Override
    public l<ComparisonReport> loadSalesTotals(UserAccount user, ReportRequest request) {
        return remote.getPaymentInfo(user.getToken(), request);
    }

    @Override
    public l<AdGroupReport> loadOrdersSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletList(user.getToken(), request);
    }

    @Override
    public l<VisitsReport> loadProductsSummary(UserAccount user, ReportRequest request) {
        return remote.getAccessRights(user.getToken(), request);
    }

    @Override
    public l<LandingReport> loadTrafficSummary(UserAccount user, ReportRequest request) {
        return remote.getRegionList(user.getToken(), request);
    }

    @Override
    public l<CampaignReport> loadCustomersSummary(UserAccount user, ReportRequest request) {
        return remote.getInstanceConfig(user.getToken(), request);
    }

    @Override
    public l<SalesReport> loadReturnsSummary(UserAccount user, ReportRequest request) {
        return remote.getUserProfile(user.getToken(), request);
    }

    @Override
    public l<PageReport> loadDiscountsSummary(UserAccount user, ReportRequest request) {
        return remote.getReportSummary(user.getToken(), request);
    }

    @Override
    public l<TrendReport> loadRevenueSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletDetails(user.getToken(), request);
    }

    @Override
    public l<ProgressReport> loadChannelsSummary(UserAccount user, ReportRequest request) {
        return remote.getCityList(user.getToken(), request);
    }

    @Override
    public l<RevenueReport> loadStockSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletImage(user.getToken(), request);
    }

    @Override
    public l<ConversionReport> loadPaymentsSummary(UserAccount user, ReportRequest request) {
        return remote.getComponentData(user.getToken(), request);
    }

    @Override
    public l<SearchReport> loadShippingSummary(UserAccount user, ReportRequest request) {
        return remote.getDashboardLayout(user.getToken(), request);
    }

    @Override
    public l<KeywordReport> loadTaxSummary(UserAccount user, ReportRequest request) {
        return remote.getInstanceList(user.getToken(), request);
    }

    @Override
    public l<DeviceReport> loadRefundsSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletStatus(user.getToken(), request);
    }

    @Override
    public l<BounceReport> loadCouponsSummary(UserAccount user, ReportRequest request) {
        return remote.getStoreHistory(user.getToken(), request);
    }

    @Override
    public l<ReferralReport> loadCartsSummary(UserAccount user, ReportRequest request) {
        return remote.getWidgetData(user.getToken(), request);
    }

    @Override
    public l<ExitReport> loadVisitsSummary(UserAccount user, ReportRequest request) {
        return remote.getFilterOptions(user.getToken(), request);
    }

    @Override
    public l<EntryReport> loadLeadsSummary(UserAccount user, ReportRequest request) {
        return remote.getLoginResult(user.getToken(), request);
    }

}
