package com.obtevia.xilnexotm.data.repository;

import com.obtevia.xilnexotm.data.remote.DashboardApi;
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
 * rewiring, because the report model names do not follow the reports. For example, loadSalesByPax
 * returns GeoReport from fetchSalesByPax, and loadItemSalesByType returns EntryReport from
 * fetchItemSalesByType. A null user throws NullPointerException before any API call is made, because the
 * token is read from it first. The request object goes through as is, so any period, filter or
 * outlet items it carries reach the API without checks.
 */
public class DashboardSummaryRepositoryImpl implements DashboardSummaryRepository {

    private final DashboardApi remote;

    public DashboardSummaryRepositoryImpl(DashboardApi remote) {
        this.remote = remote;
    }

    @Override
    public Single<GeoReport> loadSalesByPax(UserAccount user, ReportRequest request) {
        return remote.fetchSalesByPax(user.getToken(), request);
    }

    @Override
    public Single<ComparisonReport> loadAttendance(UserAccount user, ReportRequest request) {
        return remote.fetchAttendance(user.getToken(), request);
    }

    @Override
    public Single<AdGroupReport> loadSalesByDay(UserAccount user, ReportRequest request) {
        return remote.fetchSalesByDay(user.getToken(), request);
    }

    @Override
    public Single<VisitsReport> loadStockBalance(UserAccount user, ReportRequest request) {
        return remote.fetchStockBalance(user.getToken(), request);
    }

    @Override
    public Single<LandingReport> loadPendingTransfers(UserAccount user, ReportRequest request) {
        return remote.fetchPendingTransfers(user.getToken(), request);
    }

    @Override
    public Single<CampaignReport> loadSalesByDuration(UserAccount user, ReportRequest request) {
        return remote.fetchSalesByDuration(user.getToken(), request);
    }

    @Override
    public Single<SalesReport> loadSalesTargets(UserAccount user, ReportRequest request) {
        return remote.fetchSalesTargets(user.getToken(), request);
    }

    @Override
    public Single<PageReport> loadSalesBySalesPerson(UserAccount user, ReportRequest request) {
        return remote.fetchSalesBySalesPerson(user.getToken(), request);
    }

    @Override
    public Single<TrendReport> loadAverageSalesByOutlet(UserAccount user, ReportRequest request) {
        return remote.fetchAverageSalesByOutlet(user.getToken(), request);
    }

    @Override
    public Single<ProgressReport> loadAverageSalesByQuantity(UserAccount user, ReportRequest request) {
        return remote.fetchAverageSalesByQuantity(user.getToken(), request);
    }

    @Override
    public Single<RevenueReport> loadSalesOrders(UserAccount user, ReportRequest request) {
        return remote.fetchSalesOrders(user.getToken(), request);
    }

    @Override
    public Single<ConversionReport> loadVoidSalesByOutlet(UserAccount user, ReportRequest request) {
        return remote.fetchVoidSalesByOutlet(user.getToken(), request);
    }

    @Override
    public Single<SearchReport> loadSalesByClientType(UserAccount user, ReportRequest request) {
        return remote.fetchSalesByClientType(user.getToken(), request);
    }

    @Override
    public Single<KeywordReport> loadCollectionByMethod(UserAccount user, ReportRequest request) {
        return remote.fetchCollectionByMethod(user.getToken(), request);
    }

    @Override
    public Single<DeviceReport> loadSalesByOutlet(UserAccount user, ReportRequest request) {
        return remote.fetchSalesByOutlet(user.getToken(), request);
    }

    @Override
    public Single<BounceReport> loadVoidItemCount(UserAccount user, ReportRequest request) {
        return remote.fetchVoidItemCount(user.getToken(), request);
    }

    @Override
    public Single<ReferralReport> loadItemSalesByBrand(UserAccount user, ReportRequest request) {
        return remote.fetchItemSalesByBrand(user.getToken(), request);
    }

    @Override
    public Single<ExitReport> loadItemSalesByCategory(UserAccount user, ReportRequest request) {
        return remote.fetchItemSalesByCategory(user.getToken(), request);
    }

    @Override
    public Single<EntryReport> loadItemSalesByType(UserAccount user, ReportRequest request) {
        return remote.fetchItemSalesByType(user.getToken(), request);
    }

}
