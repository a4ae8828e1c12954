package com.obtevia.xilnexotm.d.local;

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
     * Returns VisitsReport, not an access-rights type; the name and response type differ as
     * declared.
     */
    Single<VisitsReport> getAccessRights(Token token,
            ReportRequest request);

    Single<LandingReport> getRegionList(Token token,
            ReportRequest request);

    Single<ProgressReport> getCityList(Token token,
            ReportRequest request);

    Single<EntryReport> getLoginResult(Token token,
            ReportRequest request);

    Single<PageReport> getReportSummary(Token token,
            ReportRequest request);

    Single<SalesReport> getUserProfile(Token token,
            ReportRequest request);

    Single<ComparisonReport> getPaymentInfo(Token token,
            ReportRequest request);

    Single<SearchReport> getDashboardLayout(Token token,
            ReportRequest request);

    Single<KeywordReport> getInstanceList(Token token,
            ReportRequest request);

    Single<ConversionReport> getComponentData(Token token,
            ReportRequest request);

    Single<AdGroupReport> getOutletList(Token token,
            ReportRequest request);

    Single<DeviceReport> getOutletStatus(Token token,
            ReportRequest request);

    Single<CampaignReport> getInstanceConfig(Token token,
            ReportRequest request);

    Single<TrendReport> getOutletDetails(Token token,
            ReportRequest request);

    Single<ReferralReport> getWidgetData(Token token,
            ReportRequest request);

    Single<RevenueReport> getOutletImage(Token token,
            ReportRequest request);

    Single<GeoReport> getOutletTypes(Token token,
            ReportRequest request);

    Single<BounceReport> getStoreHistory(Token token,
            ReportRequest request);

    /**
     * Returns ExitReport, whatever the name suggests.
     */
    Single<ExitReport> getFilterOptions(Token token,
            ReportRequest request);
}
