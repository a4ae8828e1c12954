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

import io.reactivex.Single;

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
    public Single<GeoReport> loadSalesSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletTypes(user.getToken(), request);
    }

    @Override
    public Single<ComparisonReport> loadSalesTotals(UserAccount user, ReportRequest request) {
        return remote.getPaymentInfo(user.getToken(), request);
    }

    @Override
    public Single<AdGroupReport> loadOrdersSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletList(user.getToken(), request);
    }

    @Override
    public Single<VisitsReport> loadProductsSummary(UserAccount user, ReportRequest request) {
        return remote.getAccessRights(user.getToken(), request);
    }

    @Override
    public Single<LandingReport> loadTrafficSummary(UserAccount user, ReportRequest request) {
        return remote.getRegionList(user.getToken(), request);
    }

    @Override
    public Single<CampaignReport> loadCustomersSummary(UserAccount user, ReportRequest request) {
        return remote.getInstanceConfig(user.getToken(), request);
    }

    @Override
    public Single<SalesReport> loadReturnsSummary(UserAccount user, ReportRequest request) {
        return remote.getUserProfile(user.getToken(), request);
    }

    @Override
    public Single<PageReport> loadDiscountsSummary(UserAccount user, ReportRequest request) {
        return remote.getReportSummary(user.getToken(), request);
    }

    @Override
    public Single<TrendReport> loadRevenueSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletDetails(user.getToken(), request);
    }

    @Override
    public Single<ProgressReport> loadChannelsSummary(UserAccount user, ReportRequest request) {
        return remote.getCityList(user.getToken(), request);
    }

    @Override
    public Single<RevenueReport> loadStockSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletImage(user.getToken(), request);
    }

    @Override
    public Single<ConversionReport> loadPaymentsSummary(UserAccount user, ReportRequest request) {
        return remote.getComponentData(user.getToken(), request);
    }

    @Override
    public Single<SearchReport> loadShippingSummary(UserAccount user, ReportRequest request) {
        return remote.getDashboardLayout(user.getToken(), request);
    }

    @Override
    public Single<KeywordReport> loadTaxSummary(UserAccount user, ReportRequest request) {
        return remote.getInstanceList(user.getToken(), request);
    }

    @Override
    public Single<DeviceReport> loadRefundsSummary(UserAccount user, ReportRequest request) {
        return remote.getOutletStatus(user.getToken(), request);
    }

    @Override
    public Single<BounceReport> loadCouponsSummary(UserAccount user, ReportRequest request) {
        return remote.getStoreHistory(user.getToken(), request);
    }

    @Override
    public Single<ReferralReport> loadCartsSummary(UserAccount user, ReportRequest request) {
        return remote.getWidgetData(user.getToken(), request);
    }

    @Override
    public Single<ExitReport> loadVisitsSummary(UserAccount user, ReportRequest request) {
        return remote.getFilterOptions(user.getToken(), request);
    }

    @Override
    public Single<EntryReport> loadLeadsSummary(UserAccount user, ReportRequest request) {
        return remote.getLoginResult(user.getToken(), request);
    }

}
