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

import e.a.l;

public interface DashboardApi {

    /**
     * Returns VisitsReport, not an access-rights type; the name and response type differ as
     * declared.
     */
    l<VisitsReport> getAccessRights(Token token,
            ReportRequest request);

    l<LandingReport> getRegionList(Token token,
            ReportRequest request);

    l<ProgressReport> getCityList(Token token,
            ReportRequest request);

    l<EntryReport> getLoginResult(Token token,
            ReportRequest request);

    l<PageReport> getReportSummary(Token token,
            ReportRequest request);

    l<SalesReport> getUserProfile(Token token,
            ReportRequest request);

    l<ComparisonReport> getPaymentInfo(Token token,
            ReportRequest request);

    l<SearchReport> getDashboardLayout(Token token,
            ReportRequest request);

    l<KeywordReport> getInstanceList(Token token,
            ReportRequest request);

    l<ConversionReport> getComponentData(Token token,
            ReportRequest request);

    l<AdGroupReport> getOutletList(Token token,
            ReportRequest request);

    l<DeviceReport> getOutletStatus(Token token,
            ReportRequest request);

    l<CampaignReport> getInstanceConfig(Token token,
            ReportRequest request);

    l<TrendReport> getOutletDetails(Token token,
            ReportRequest request);

    l<ReferralReport> getWidgetData(Token token,
            ReportRequest request);

    l<RevenueReport> getOutletImage(Token token,
            ReportRequest request);

    l<GeoReport> getOutletTypes(Token token,
            ReportRequest request);

    l<BounceReport> getStoreHistory(Token token,
            ReportRequest request);

    /**
     * Returns ExitReport, whatever the name suggests.
     */
    l<ExitReport> getFilterOptions(Token token,
            ReportRequest request);
}
