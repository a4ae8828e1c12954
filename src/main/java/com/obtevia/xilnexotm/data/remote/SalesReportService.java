/*
 * Serves the dashboard's report requests against the retail reporting API and reshapes each reply
 * into a display model. Every public method follows the same path: buildRequest turns the caller's
 * ReportRequest into a SalesQuery tagged with a report type, getApi supplies the RetailApi proxy,
 * the endpoint is called with the token's access token, and a flatMap function maps the reply's
 * summary block and per-outlet details into one report. The query and the access token are read
 * when the fetch method is called, while the mapping runs only when the returned Single delivers a
 * reply. The only shared state is a static RetailApi that is created on first use and reused by
 * every instance.
 */
package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.response.CampaignReport;
import com.obtevia.xilnexotm.model.response.ComparisonReport;
import com.obtevia.xilnexotm.model.response.ConversionReport;
import com.obtevia.xilnexotm.model.response.DeviceReport;
import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.model.response.GeoReport;
import com.obtevia.xilnexotm.model.response.ItemLine;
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
import com.obtevia.xilnexotm.model.response.AdGroupReport;
import com.obtevia.xilnexotm.model.response.BounceReport;
import com.obtevia.xilnexotm.network.api.RetailApi;
import com.obtevia.xilnexotm.request.Report;
import com.obtevia.xilnexotm.request.SalesQuery;
import com.obtevia.xilnexotm.error.ResponseParseException;
import com.obtevia.xilnexotm.model.summary.OutletSales;
import com.obtevia.xilnexotm.model.summary.OutletSalesTotal;
import com.obtevia.xilnexotm.model.summary.DetailedReport;
import com.obtevia.xilnexotm.model.summary.OutletItemSales;
import com.obtevia.xilnexotm.model.summary.ItemSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletTypeSales;
import com.obtevia.xilnexotm.model.summary.TypeSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletSalesTarget;
import com.obtevia.xilnexotm.model.summary.OutletCategorySales;
import com.obtevia.xilnexotm.model.summary.CategorySalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletTransfer;
import com.obtevia.xilnexotm.model.summary.TransferSummary;
import com.obtevia.xilnexotm.model.summary.OutletVoidSales;
import com.obtevia.xilnexotm.model.summary.OutletSalesBreakdown;
import com.obtevia.xilnexotm.model.summary.SalesBreakdownSummary;
import com.obtevia.xilnexotm.model.summary.VoidSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletVoidAmount;
import com.obtevia.xilnexotm.model.summary.OutletTimedSales;
import com.obtevia.xilnexotm.model.summary.VoidAmountSummary;
import com.obtevia.xilnexotm.model.summary.TimedSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletDailySales;
import com.obtevia.xilnexotm.model.summary.DailySalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletSummary;
import com.obtevia.xilnexotm.model.summary.OutletTotals;
import com.obtevia.xilnexotm.model.summary.AverageSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletAverageSales;
import com.obtevia.xilnexotm.model.summary.SalesTargetSummary;
import com.obtevia.xilnexotm.model.summary.OutletStock;
import com.obtevia.xilnexotm.model.summary.StockSummary;
import com.obtevia.xilnexotm.model.summary.OutletCollection;
import com.obtevia.xilnexotm.model.summary.CollectionSummary;
import com.obtevia.xilnexotm.model.summary.AttendanceSummary;
import com.obtevia.xilnexotm.model.summary.OutletAttendance;
import com.obtevia.xilnexotm.model.summary.SalesOrderSummary;
import com.obtevia.xilnexotm.model.summary.OutletSalesOrder;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DashboardApi by calling one RetailApi endpoint per method with a fixed report type
 * string. Each method rebuilds the response into the report model its signature declares. Every
 * mapper first checks the parts it treats as required; if a check fails, it returns Single.error with a new
 * ResponseParseException. Lists that are present but empty still yield a report with empty rows.
 */
public class SalesReportService extends ApiClient implements DashboardApi {

    /**
     * Static, so all instances of this class share one proxy. It stays null until the first getApi
     * call and is never cleared here, so the Retrofit instance in use at that first call serves
     * every later request.
     */
    private static RetailApi api;

    // Builds the report query for the given report type from the user's filter selection.
    private SalesQuery buildRequest(String reportType, ReportRequest request) {
        // reportType is passed exactly as each caller spells it, mixed case included. "ByOutlet"
        // appears in three methods and "byOutlet" in three others, so the case is part of the
        // value handed to the builder and must be kept when copying a call.
        SalesQuery.Builder builder = new SalesQuery.Builder(reportType);

        // With a null request none of the setters below run, so the query carries only what the
        // builder's constructor set from reportType. A null request is accepted rather than
        // rejected.
        if (request != null) {
            // Start date, end date and record count are copied as the request holds them. No range
            // or ordering check happens here, so a start after the end reaches the query
            // unchanged.
            builder.setFromDate(request.getStartDate());
            builder.setToDate(request.getEndDate());
            builder.setNumOfRecords(request.getNumOfRecords());
            // getSaleStatus() is dereferenced with no check, so any non-null request must carry a
            // non-null filter.
            builder.setSalesStatus(request.getSaleStatus().getDisplayText());
            // The business-date flag and the dates list are passed on in addition to the start and
            // end dates set above. Both kinds of date input go to the builder.
            builder.setBusinessDate(request.isBusinessDate());
            builder.setDateRange(request.getDates());

            // A null item list leaves setBranches uncalled, while an empty list still calls it
            // with an empty list, so the two cases reach the builder differently.
            if(request.getItems() != null){
                List<String> filteredItems = new ArrayList<>();

                // Only each Option's key is kept, in the request's order and with duplicates left
                // in. For selected options keyed "A" and "B", the branches list becomes ["A",
                // "B"]. A null element in the list throws on getKey.
                for(Option option : request.getItems()){
                    filteredItems.add(option.getKey());
                }
                // The selected item keys become the query's branches.
                builder.setBranches(filteredItems);
            }
        }

        return builder.build();
    }

    /**
     * Creates the shared RetailApi from getRetrofit() on the first call and returns the cached
     * proxy afterwards. The null check and the creation run while holding this instance's lock.
     * Every fetch method goes through here rather than reading the field directly.
     */
    protected synchronized RetailApi getApi() {
        if (api == null) {
            api = getRetrofit().create(RetailApi.class);
        }
        return api;
    }

    /**
     * Runs buildRequest and token.getAccessToken() before returning. A null token, or a request
     * with a null sale status, therefore throws straight from this method instead of producing an
     * error Single.
     */
    @Override
    public Single<ConversionReport> fetchVoidSalesByOutlet(Token token, ReportRequest request) {
        // Outlet-level void amounts. The summary's voidSalesItem amount and quantity become the
        // overall ConversionRate, and each outlet's amount and quantity become one Goal.
        return getApi().getVoidAmountsByOutlet(token.getAccessToken(), buildRequest("ByOutlet", request))
                .flatMap(new Function<Report<VoidAmountSummary,List<OutletVoidAmount>>, SingleSource<? extends ConversionReport>>(){
                    @Override
                    public SingleSource<? extends ConversionReport> apply(Report<VoidAmountSummary,List<OutletVoidAmount>> response) {
                        // Only the summary and its voidSalesItem are guarded. The details list and
                        // each outlet's voidSalesItem are read unchecked. RxJava turns an
                        // exception thrown inside apply into the Single's error, so such a reply
                        // fails with that exception rather than a ResponseParseException.
                        if (response.getSummary() != null && response.getSummary().getVoidSalesItem() != null) {
                            ConversionReport.ConversionRate conversionRate =
                                    new ConversionReport.ConversionRate(response.getSummary().getVoidSalesItem().getVoidAmount(), response.getSummary().getVoidSalesItem().getVoidQty());
                            ConversionReport.Summary summary =
                                    new ConversionReport.Summary(response.getSummary().getOutletCount(), conversionRate);

                            List<ConversionReport.Goal> goal = new ArrayList<>();
                            // One Goal per outlet, in the order the details list gives. For
                            // example, two outlets with void amounts 12.5 and 3.0 and quantities 2
                            // and 1 give Goals holding ConversionRate(12.5, 2) and
                            // ConversionRate(3.0, 1). The amount comes first, then the quantity,
                            // as in the summary rate.
                            for (int i=0;i<response.getDetails().size();i++){
                                goal.add(new ConversionReport .Goal(response.getDetails().get(i).getOutletName(),
                                        new ConversionReport.ConversionRate(response.getDetails().get(i).getVoidSalesItem().getVoidAmount(),
                                                response.getDetails().get(i).getVoidSalesItem().getVoidQty())));
                            }
                            return Single.just(new ConversionReport(summary, goal));
                        }
                        // Reached when the summary or its voidSalesItem is null. The subscriber
                        // receives a ResponseParseException built with no arguments, which does
                        // not say which part was missing.
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Daily sales with report type "byDay". The summary's per-date totals and each outlet's
     * per-date totals both become pairs of sales and date.
     */
    @Override
    public Single<AdGroupReport> fetchSalesByDay(Token token, ReportRequest request) {
        return getApi().getDailySales(token.getAccessToken(), buildRequest("byDay", request))
                .flatMap(new Function<Report<DailySalesSummary,List<OutletDailySales>>, SingleSource<? extends AdGroupReport>>(){

                    @Override
                    public SingleSource<? extends AdGroupReport> apply(Report<DailySalesSummary,List<OutletDailySales>> response) {
                        // The guard checks the summary and details objects but not the summary's
                        // totalSales list or any outlet's totalSales list. The loops below read
                        // those lists directly.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            List<AdGroupReport.Summary.Metric> metrics = new ArrayList<>();
                            for (int i=0;i<response.getSummary().getTotalSales().size();i++){
                                // Metric takes sales first and date second. The per-outlet Entry
                                // below uses the same order, unlike the duration mapper, where the
                                // two classes take their values in opposite orders.
                                metrics.add(new AdGroupReport.Summary.Metric(response.getSummary().getTotalSales().get(i).getSales(),
                                        response.getSummary().getTotalSales().get(i).getDate()));
                            }

                            AdGroupReport.Summary summary = new AdGroupReport.Summary(response.getSummary().getOutletCount(), metrics);

                            List<AdGroupReport.Campaign> campaign = new ArrayList<>();
                            // Rows keep the details order, and each outlet's entries keep its
                            // totalSales order. Nothing is sorted or merged, so two entries with
                            // the same date stay as separate entries.
                            for (int i=0;i<response.getDetails().size();i++){
                                List<AdGroupReport.Campaign.Entry> entries = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTotalSales().size();j++){
                                    entries.add(new AdGroupReport.Campaign.Entry(response.getDetails().get(i).getTotalSales().get(j).getSales(),
                                            response.getDetails().get(i).getTotalSales().get(j).getDate()));
                                }
                                campaign.add(new AdGroupReport.Campaign(response.getDetails().get(i).getOutletName(), entries));
                            }
                            return Single.just(new AdGroupReport(summary, campaign));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Same shape as fetchSalesByDay, but keyed by time slot and requested with report type
     * "byDuration".
     */
    @Override
    public Single<CampaignReport> fetchSalesByDuration(Token token, ReportRequest request) {
        return getApi().getSalesByDuration(token.getAccessToken(), buildRequest("byDuration", request))
                .flatMap(new Function<Report<TimedSalesSummary, List<OutletTimedSales>>, SingleSource<? extends CampaignReport>>(){
                    @Override
                    public SingleSource<? extends CampaignReport> apply(Report<TimedSalesSummary, List<OutletTimedSales>> response) {
                        // Unlike the daily mapper, the summary's totalSales list is part of the
                        // guard. Each outlet's totalSales list is still read unchecked in the
                        // inner loop.
                        if (response.getSummary() != null && response.getSummary().getTotalSales() != null && response.getDetails() != null) {
                            List<CampaignReport.Summary.Metric> metrics = new ArrayList<>();
                            for (int i=0;i<response.getSummary().getTotalSales().size();i++){
                                // Summary metrics take sales first and time second.
                                metrics.add(new CampaignReport.Summary.Metric(response.getSummary().getTotalSales().get(i).getSales(),
                                        response.getSummary().getTotalSales().get(i).getTime()));
                            }
                            CampaignReport.Summary summary = new CampaignReport.Summary(response.getSummary().getOutletCount(), metrics);

                            List<CampaignReport.Campaign> campaign = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                List<CampaignReport.Campaign.AdGroup> adGroups = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTotalSales().size();j++){
                                    // AdGroup takes time first and sales second, the reverse of
                                    // Metric above. A single totalSales entry with time t and
                                    // sales 90 becomes Metric(90, t) in the summary but AdGroup(t,
                                    // 90) per outlet, so the two calls cannot be swapped when
                                    // edited.
                                    adGroups.add(new CampaignReport.Campaign.AdGroup(response.getDetails().get(i).getTotalSales().get(j).getTime(),
                                            response.getDetails().get(i).getTotalSales().get(j).getSales()));
                                }
                                campaign.add(new CampaignReport.Campaign(response.getDetails().get(i).getOutletName(), adGroups));
                            }

                            return Single.just(new CampaignReport(summary, campaign));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Collections by payment method with report type "ByMethod". The summary and each outlet both
     * become lists of Keyword built from method and collection, in that order.
     */
    @Override
    public Single<KeywordReport> fetchCollectionByMethod(Token token, ReportRequest request) {
        return getApi().getCollectionByMethod(token.getAccessToken(), buildRequest("ByMethod", request))
                .flatMap(new Function<Report<CollectionSummary,List<OutletCollection>>, SingleSource<? extends KeywordReport>>(){

                    @Override
                    public SingleSource<? extends KeywordReport> apply(Report<CollectionSummary,List<OutletCollection>> response) {
                        // Only the summary and details objects are guarded. The summary's
                        // totalCollection and each outlet's totalCollection are iterated without a
                        // null check.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            List<KeywordReport.Keyword> summaryKeyword = new ArrayList<>();
                            for (int i=0;i<response.getSummary().getTotalCollection().size();i++){
                                summaryKeyword.add(new KeywordReport.Keyword(response.getSummary().getTotalCollection().get(i).getMethod(),
                                        response.getSummary().getTotalCollection().get(i).getCollection()));
                            }
                            KeywordReport.Summary summary = new KeywordReport.Summary(response.getSummary().getOutletCount(), summaryKeyword);

                            List<KeywordReport.Group> group = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                List<KeywordReport.Keyword> keyword = new ArrayList<>();
                                // Entries keep the reply's order. For example, an outlet whose
                                // totalCollection holds two methods with collections 100 and 40
                                // yields one Group with Keyword(method1, 100) followed by
                                // Keyword(method2, 40).
                                for (int j=0;j<response.getDetails().get(i).getTotalCollection().size();j++){
                                    keyword.add(new KeywordReport.Keyword(response.getDetails().get(i).getTotalCollection().get(j).getMethod(),
                                            response.getDetails().get(i).getTotalCollection().get(j).getCollection()));
                                }
                                group.add(new KeywordReport.Group(response.getDetails().get(i).getOutletName(), keyword));
                            }
                            return Single.just(new KeywordReport(summary, group));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * This mapper differs from the others: the endpoint returns a DetailedReport instead of a
     * Report with summary and details, and no outlet count is read. The request uses report type
     * "bySalesPerson".
     */
    @Override
    public Single<PageReport> fetchSalesBySalesPerson(Token token, ReportRequest request) {
        return getApi().getSalesBySalesPerson(token.getAccessToken(), buildRequest("bySalesPerson", request))
                .flatMap(new Function<DetailedReport, SingleSource<? extends PageReport>>(){
                    @Override
                    public SingleSource<? extends PageReport> apply(DetailedReport response) {
                        // Both the details object and its totalSales list are guarded, so a reply
                        // lacking either becomes a ResponseParseException.
                        if (response.getDetails() != null && response.getDetails().getTotalSales() != null) {
                            List<PageReport.Page> page = new ArrayList<>();
                            for (int i=0;i<response.getDetails().getTotalSales().size();i++){
                                // Page takes sales first and the salesperson second. Rows follow
                                // the totalSales order, and a salesperson listed twice yields two
                                // pages.
                                page.add(new PageReport.Page(response.getDetails().getTotalSales().get(i).getSales(),
                                        response.getDetails().getTotalSales().get(i).getSalesPerson()));
                            }
                            // The summary is passed as null, which no other method in this class
                            // does, so code that reads a PageReport from here must cope with a
                            // missing summary.
                            return Single.just(new PageReport(null, page));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Sales against target per outlet with report type "byOutlet".
     */
    @Override
    public Single<SalesReport> fetchSalesTargets(Token token, ReportRequest request) {
        return getApi().getSalesTargets(token.getAccessToken(), buildRequest("byOutlet", request))
                .flatMap(new Function<Report<SalesTargetSummary,List<OutletSalesTarget>>, SingleSource<? extends SalesReport>>(){
                    @Override
                    public SingleSource<? extends SalesReport> apply(Report<SalesTargetSummary,List<OutletSalesTarget>> response) {
                        // summary.getSalesTarget() and each outlet's getSalesTarget() are outside
                        // the guard and are dereferenced directly below.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            // Summary takes the outlet count, total sales, target sales and sales
                            // per target. Row takes the same three figures after the outlet name,
                            // so the figure order matches at both levels. Sales per target is
                            // copied from the reply, not computed from the other two figures.
                            SalesReport.Summary summary = new SalesReport.Summary(response.getSummary().getOutletCount(), response.getSummary().getSalesTarget().getTotalSales(),
                                    response.getSummary().getSalesTarget().getTargetSales(), response.getSummary().getSalesTarget().getSalesPerTarget());
                            List<SalesReport.Row> row = new ArrayList<>();

                            // The for-each keeps the details order. Each entry's salesTarget is
                            // fetched three times, once per figure.
                            for(OutletSalesTarget salesEntry : response.getDetails()){
                                row.add(new SalesReport.Row(salesEntry.getOutletName(), salesEntry.getSalesTarget().getTotalSales(),
                                        salesEntry.getSalesTarget().getTargetSales(), salesEntry.getSalesTarget().getSalesPerTarget()));
                            }
                            return Single.just(new SalesReport(summary, row));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Item sales grouped by brand with report type "ByItemBrand". The brand, type and category
     * mappers all fill ItemLine with a label, sales and quantity; here the label comes from
     * itemBrand.
     */
    @Override
    public Single<ReferralReport> fetchItemSalesByBrand(Token token, ReportRequest request) {
        return getApi().getItemSalesByBrand(token.getAccessToken(), buildRequest("ByItemBrand", request))
                .flatMap(new Function<Report<ItemSalesSummary,List<OutletItemSales>>, SingleSource<? extends ReferralReport>>(){
                    @Override
                    public SingleSource<? extends ReferralReport> apply(Report<ItemSalesSummary,List<OutletItemSales>> response) {
                        // The guard leaves the summary's totalSalesItem list and each outlet's
                        // totalSalesItem list unchecked, although both are iterated.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            List<ItemLine> item = new ArrayList<>();
                            for (int i=0;i<response.getSummary().getTotalSalesItem().size();i++){
                                item.add(new ItemLine(response.getSummary().getTotalSalesItem().get(i).getItemBrand(),
                                        response.getSummary().getTotalSalesItem().get(i).getSales(), response.getSummary().getTotalSalesItem().get(i).getQuantity()));
                            }
                            ReferralReport.Summary summary = new ReferralReport.Summary(response.getSummary().getOutletCount(), item);

                            List<ReferralReport.Source> source = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                List<ItemLine> sourceItem = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTotalSalesItem().size();j++){
                                    // For example, an outlet line with sales 250.0 and quantity 5
                                    // becomes ItemLine(brand, 250.0, 5) inside that outlet's
                                    // Source, in the reply's order.
                                    sourceItem.add(new ItemLine(response.getDetails().get(i).getTotalSalesItem().get(j).getItemBrand(),
                                            response.getDetails().get(i).getTotalSalesItem().get(j).getSales(), response.getDetails().get(i).getTotalSalesItem().get(j).getQuantity()));
                                }
                                source.add(new ReferralReport.Source(response.getDetails().get(i).getOutletName(), sourceItem));
                            }
                            return Single.just(new ReferralReport(summary, source));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Average amount per sale with report type "byQuantity", shaped into a ProgressReport of one
     * summary Stage plus one Row per outlet.
     */
    @Override
    public Single<ProgressReport> fetchAverageSalesByQuantity(Token token, ReportRequest request) {
        // getAveragePerSales is called with byQuantity here and with byOutlet in fetchAverageSalesByOutlet.
        // The response type is the same, but the two methods map it into different report models
        // with different argument orders.
        return getApi().getAveragePerSales(token.getAccessToken(), buildRequest("byQuantity", request))
                .flatMap(new Function<Report<AverageSalesSummary,List<OutletAverageSales>>, SingleSource<? extends ProgressReport>>(){
                    @Override
                    public SingleSource<? extends ProgressReport> apply(Report<AverageSalesSummary,List<OutletAverageSales>> response) {
                        // The summary's averageAmountPerSales is guarded, but each outlet's is
                        // not, so a detail row without it throws inside apply.
                        if (response.getSummary() != null && response.getSummary().getAverageAmountPerSales() != null && response.getDetails() != null) {
                            // Ratio takes the sales count, the average per sale and the sales
                            // total. For example, a summary with 4 sales totalling 100 and an
                            // average of 25 gives Ratio(4, 25, 100). The average is read from the
                            // reply, not computed here.
                            ProgressReport.Ratio staff = new ProgressReport.Ratio(response.getSummary().getAverageAmountPerSales().getSalesCount(),
                                    response.getSummary().getAverageAmountPerSales().getAvgDollarPerSales(), response.getSummary().getAverageAmountPerSales().getSales());
                            // Stage pairs the reply's outlet count with the summary ratio.
                            ProgressReport.Stage stage = new ProgressReport.Stage(response.getSummary().getOutletCount(), staff);

                            List<ProgressReport.Row> city = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                // One Row per outlet in details order, with the Ratio arguments in
                                // the same order as the summary's.
                                city.add(new ProgressReport.Row(response.getDetails().get(i).getOutletName(),
                                        new ProgressReport.Ratio(response.getDetails().get(i).getAverageAmountPerSales().getSalesCount(),
                                                response.getDetails().get(i).getAverageAmountPerSales().getAvgDollarPerSales(),
                                                response.getDetails().get(i).getAverageAmountPerSales().getSales())));
                            }
                            return Single.just(new ProgressReport(stage, city));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Total sales per outlet with report type "ByOutlet". Each outlet becomes a Device holding its
     * name and total sales.
     */
    @Override
    public Single<DeviceReport> fetchSalesByOutlet(Token token, ReportRequest request) {
        return getApi().getTotalSalesByOutlet(token.getAccessToken(), buildRequest("ByOutlet", request))
                .flatMap(new Function<Report<OutletTotals,List<OutletSummary>>, SingleSource<? extends DeviceReport>>(){
                    @Override
                    public SingleSource<? extends DeviceReport> apply(Report<OutletTotals,List<OutletSummary>> response) {
                        // Only the summary and details objects are guarded, and no nested value is
                        // read without them.
                        if (response.getSummary() != null && response.getDetails() != null) {

                            List<DeviceReport.Device> device = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                device.add(new DeviceReport.Device(response.getDetails().get(i).getOutletName(), response.getDetails().get(i).getTotalSales()));
                            }

                            // The summary is built after the rows, and neither depends on the
                            // other. It takes the reply's outlet count and overall total sales as
                            // given, without summing the Device rows.
                            DeviceReport.Summary summary = new DeviceReport.Summary(response.getSummary().getOutletCount(), response.getSummary().getTotalSales());
                            return Single.just(new DeviceReport(summary, device));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    @Override
    public Single<TrendReport> fetchAverageSalesByOutlet(Token token, ReportRequest request) {
        return getApi().getAveragePerSales(token.getAccessToken(), buildRequest("byOutlet", request))
                .flatMap(new Function<Report<AverageSalesSummary,List<OutletAverageSales>>, SingleSource<? extends TrendReport>>(){
                    @Override
                    public SingleSource<? extends TrendReport> apply(Report<AverageSalesSummary,List<OutletAverageSales>> response) {
                        // Same guard as fetchAverageSalesByQuantity, including the unchecked per-outlet
                        // averageAmountPerSales.
                        if (response.getSummary() != null && response.getSummary().getAverageAmountPerSales() != null && response.getDetails() != null) {

                            // TrendReport.Sample takes (sales, count, average).
                            // ProgressReport.Ratio in fetchAverageSalesByQuantity takes (count, average, sales).
                            // Both read the same getAveragePerSales fields, so keep each
                            // constructor's own order when editing either method.
                            TrendReport.Sample sample = new TrendReport.Sample(response.getSummary().getAverageAmountPerSales().getSales(),
                                    response.getSummary().getAverageAmountPerSales().getSalesCount(), response.getSummary().getAverageAmountPerSales().getAvgDollarPerSales());
                            // Point pairs the reply's outlet count with the summary sample.
                            TrendReport.Point point = new TrendReport.Point(response.getSummary().getOutletCount(), sample);

                            List<TrendReport.Row> row = new ArrayList<TrendReport.Row>();
                            // Rows follow the details order. For example, an outlet with 10 sales
                            // totalling 300 and an average of 30 becomes a Row holding Sample(300,
                            // 10, 30).
                            for (int i=0;i<response.getDetails().size();i++){
                                row.add(new TrendReport.Row(response.getDetails().get(i).getOutletName(),
                                        new TrendReport.Sample(response.getDetails().get(i).getAverageAmountPerSales().getSales(),
                                                response.getDetails().get(i).getAverageAmountPerSales().getSalesCount(),
                                                response.getDetails().get(i).getAverageAmountPerSales().getAvgDollarPerSales())));
                            }
                            return Single.just(new TrendReport(point, row));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Item sales grouped by item type with report type "ByItemType". This is the same shape as the
     * brand mapper, with the label taken from itemType.
     */
    @Override
    public Single<EntryReport> fetchItemSalesByType(Token token, ReportRequest request) {
        return getApi().getItemSalesByType(token.getAccessToken(), buildRequest("ByItemType", request))
                .flatMap(new Function<Report<TypeSalesSummary, List<OutletTypeSales>>, SingleSource<? extends EntryReport>>(){
                    @Override
                    public SingleSource<? extends EntryReport> apply(Report<TypeSalesSummary, List<OutletTypeSales>> response) {
                        // The totalSalesItem lists at both levels are iterated without a null
                        // check; only the summary and details objects are guarded.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            List<ItemLine> item = new ArrayList<>();
                            for (int i=0;i<response.getSummary().getTotalSalesItem().size();i++){
                                // ItemLine gets the item type, sales and quantity as the reply
                                // holds them.
                                item.add(new ItemLine(response.getSummary().getTotalSalesItem().get(i).getItemType(),
                                        response.getSummary().getTotalSalesItem().get(i).getSales(), response.getSummary().getTotalSalesItem().get(i).getQuantity()));
                            }
                            EntryReport.Summary summary = new EntryReport.Summary(response.getSummary().getOutletCount(), item);

                            List<EntryReport.Page> page = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                List<ItemLine> pageItem = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTotalSalesItem().size();j++){
                                    pageItem.add(new ItemLine(response.getDetails().get(i).getTotalSalesItem().get(j).getItemType(),
                                            response.getDetails().get(i).getTotalSalesItem().get(j).getSales(), response.getDetails().get(i).getTotalSalesItem().get(j).getQuantity()));

                                }
                                // One Page per outlet, in details order, with that outlet's lines
                                // in reply order.
                                page.add(new EntryReport.Page(response.getDetails().get(i).getOutletName(), pageItem));
                            }
                            return Single.just(new EntryReport(summary, page));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Pending transfers with report type "ByPendingTransfer". Only transaction quantities per
     * transfer type are read, for the summary and for each outlet.
     */
    @Override
    public Single<LandingReport> fetchPendingTransfers(Token token, ReportRequest request) {
        return getApi().getTransfers(token.getAccessToken(), buildRequest("ByPendingTransfer", request))
                .flatMap(new Function<Report<TransferSummary, List<OutletTransfer>>, SingleSource<? extends LandingReport>>(){
                    @Override
                    public SingleSource<? extends LandingReport> apply(Report<TransferSummary, List<OutletTransfer>> response) {
                        // The guard covers the summary and its transfer list, but not the details
                        // list, which the outlet loop reads directly, nor each outlet's transfer
                        // list.
                        if (response.getSummary() != null && response.getSummary().getTransfer() != null) {
                            List<LandingReport.Visit> visit = new ArrayList<>();

                            for (int i=0;i<response.getSummary().getTransfer().size();i++){
                                // Visit takes the transfer type first and the transaction quantity
                                // second, at both levels.
                                visit.add(new LandingReport.Visit(response.getSummary().getTransfer().get(i).getTransferType(),
                                        response.getSummary().getTransfer().get(i).getTransactionQty()));
                            }

                            LandingReport.Summary summary = new LandingReport.Summary(response.getSummary().getOutletCount(), visit);

                            List<LandingReport.Page> page = new ArrayList<>();
                            // Pages keep the details order, and each outlet's visits keep its
                            // transfer order.
                            for (int i=0;i<response.getDetails().size();i++){
                                List<LandingReport.Visit> pageVisit = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTransfer().size();j++){
                                    pageVisit.add(new LandingReport.Visit(response.getDetails().get(i).getTransfer().get(j).getTransferType(),
                                            response.getDetails().get(i).getTransfer().get(j).getTransactionQty()));
                                }
                                page.add(new LandingReport.Page(response.getDetails().get(i).getOutletName(), pageVisit));
                            }
                            return Single.just(new LandingReport(summary, page));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Item sales grouped by category with report type "ByItemCategory". The label comes from
     * itemCategory.
     */
    @Override
    public Single<ExitReport> fetchItemSalesByCategory(Token token, ReportRequest request) {
        return getApi().getItemSalesByCategory(token.getAccessToken(), buildRequest("ByItemCategory", request))
                .flatMap(new Function<Report<CategorySalesSummary, List<OutletCategorySales>>, SingleSource<? extends ExitReport>>(){
                    @Override
                    public SingleSource<? extends ExitReport> apply(Report<CategorySalesSummary, List<OutletCategorySales>> response) {
                        if (response.getSummary() != null && response.getDetails() != null) {
                            List<ItemLine> item = new ArrayList<>();
                            // Apart from the category label and the doubleValue() calls, this loop
                            // matches the brand and type mappers. The guard again leaves the
                            // totalSalesItem lists unchecked.
                            for (int i=0;i<response.getSummary().getTotalSalesItem().size();i++){
                                // getSales() and getQuantity() are unboxed here with
                                // doubleValue(), unlike the brand and type mappers. A missing
                                // key reads as 0.0, so neither is null.
                                item.add(new ItemLine(response.getSummary().getTotalSalesItem().get(i).getItemCategory(),
                                        response.getSummary().getTotalSalesItem().get(i).getSales().doubleValue(), response.getSummary().getTotalSalesItem().get(i).getQuantity().doubleValue()));
                            }
                            // Summary pairs the reply's outlet count with the category lines.
                            ExitReport.Summary summary = new ExitReport.Summary(response.getSummary().getOutletCount(), item);

                            List<ExitReport.Page> page = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                List<ItemLine> pageItem = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTotalSalesItem().size();j++){
                                    // Outlet lines are unboxed the same way as summary lines, so
                                    // ItemLine receives primitive doubles at both levels in this
                                    // mapper.
                                    pageItem.add(new ItemLine(response.getDetails().get(i).getTotalSalesItem().get(j).getItemCategory(),
                                            response.getDetails().get(i).getTotalSalesItem().get(j).getSales().doubleValue(), response.getDetails().get(i).getTotalSalesItem().get(j).getQuantity().doubleValue()));
                                }
                                page.add(new ExitReport.Page(response.getDetails().get(i).getOutletName(), pageItem));
                            }
                            return Single.just(new ExitReport(summary, page));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Void item counts with report type "ByItemCount", using an endpoint separate from the
     * void-amount one.
     */
    @Override
    public Single<BounceReport> fetchVoidItemCount(Token token, ReportRequest request) {
        // ByItemCount void sales. Only the void item count of each voidSalesItem is kept, once for the
        // summary and once per outlet page.
        return getApi().getVoidItemCounts(token.getAccessToken(), buildRequest("ByItemCount", request))
                .flatMap(new Function<Report<VoidSalesSummary,List<OutletVoidSales>>, SingleSource<? extends BounceReport>>(){
                    @Override
                    public SingleSource<? extends BounceReport> apply(Report<VoidSalesSummary,List<OutletVoidSales>> response) {
                        if (response.getSummary() != null && response.getDetails() != null) {
                            // A missing summary voidSalesItem falls back to BounceRate(0) instead
                            // of failing. For example, a reply with outlet count 3 and no
                            // voidSalesItem gives a Summary of 3 with BounceRate(0).
                            BounceReport.BounceRate voidRate = (response.getSummary().getVoidSalesItem() == null) ? new BounceReport.BounceRate(0) :
                                    new BounceReport.BounceRate(response.getSummary().getVoidSalesItem().getVoidItemCount());
                            BounceReport.Summary summary = new BounceReport.Summary(response.getSummary().getOutletCount(), voidRate);

                            List<BounceReport.Page> page = new ArrayList<>();
                            // The per-outlet voidSalesItem gets no such fallback and is
                            // dereferenced directly, so every detail row must carry one.
                            for (int i=0;i<response.getDetails().size();i++){
                                page.add(new BounceReport.Page(response.getDetails().get(i).getOutletName(),
                                        new BounceReport.BounceRate(response.getDetails().get(i).getVoidSalesItem().getVoidItemCount())));
                            }
                            return Single.just(new BounceReport(summary, page));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Stock balance per outlet with report type "byOutlet".
     */
    @Override
    public Single<VisitsReport> fetchStockBalance(Token token, ReportRequest request) {
        return getApi().getStockBalance(token.getAccessToken(), buildRequest("byOutlet", request))
                .flatMap(new Function<Report<StockSummary,List<OutletStock>>, SingleSource<? extends VisitsReport>>(){
                    @Override
                    public SingleSource<? extends VisitsReport> apply(Report<StockSummary,List<OutletStock>> response) {
                        if (response.getSummary() != null && response.getDetails() != null) {

                            // Summary carries the reply's overall stock balance as given, not a
                            // sum of the per-outlet balances.
                            VisitsReport.Summary summary = new VisitsReport.Summary(response.getSummary().getOutletCount(), response.getSummary().getStockBalance());

                            List<VisitsReport.Row> row = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                // One Row per outlet, holding its name and stock balance, in
                                // details order.
                                row.add(new VisitsReport.Row(response.getDetails().get(i).getOutletName(), response.getDetails().get(i).getStockBalance()));
                            }
                            return Single.just(new VisitsReport(summary, row));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    @Override
    public Single<ComparisonReport> fetchAttendance(Token token, ReportRequest request) {
        // ByNoOfStaff attendance. The staff total and clocked-in count go into Dimensions in that
        // order, for the summary and for each outlet.
        return getApi().getAttendance(token.getAccessToken(), buildRequest("ByNoOfStaff", request))
                .flatMap(new Function<Report<AttendanceSummary, List<OutletAttendance>>, SingleSource<? extends ComparisonReport>>(){
                    @Override
                    public SingleSource<? extends ComparisonReport> apply(Report<AttendanceSummary, List<OutletAttendance>> response) {
                        // The guard does not cover summary.getAttendance() or any outlet's
                        // getAttendance(), and both are dereferenced below.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            ComparisonReport.Summary summary = new ComparisonReport.Summary(response.getSummary().getOutletCount(),
                                    new ComparisonReport.Dimensions(response.getSummary().getAttendance().getNumberOfStaff(),response.getSummary().getAttendance().getTotalClockedInStaff()));

                            List<ComparisonReport.Row> row = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                // For example, an outlet with 8 staff of whom 5 clocked in gives a
                                // Row holding Dimensions(8, 5). No attendance rate is computed
                                // here.
                                row.add(new ComparisonReport.Row(response.getDetails().get(i).getOutletName(),
                                        new ComparisonReport.Dimensions(response.getDetails().get(i).getAttendance().getNumberOfStaff(), response.getDetails().get(i).getAttendance().getTotalClockedInStaff())));
                            }
                            return Single.just(new ComparisonReport(summary, row));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Sales order amounts per outlet with report type "ByOutlet".
     */
    @Override
    public Single<RevenueReport> fetchSalesOrders(Token token, ReportRequest request) {
        return getApi().getSalesOrders(token.getAccessToken(), buildRequest("ByOutlet", request))
                .flatMap(new Function<Report<SalesOrderSummary,List<OutletSalesOrder>>, SingleSource<? extends RevenueReport>>(){
                    @Override
                    public SingleSource<? extends RevenueReport> apply(Report<SalesOrderSummary,List<OutletSalesOrder>> response) {
                        // Only the summary and details objects are guarded. getSalesOrder() is
                        // read unchecked at both levels.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            // Amount wraps only the sales order amount. The summary and the rows
                            // use it the same way.
                            RevenueReport.Summary summary = new RevenueReport.Summary(response.getSummary().getOutletCount(),
                                                    new RevenueReport.Amount(response.getSummary().getSalesOrder().getSalesOrderAmount()));

                            List<RevenueReport.Row> row = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                row.add(new RevenueReport.Row(response.getDetails().get(i).getOutletName(),
                                        new RevenueReport.Amount(response.getDetails().get(i).getSalesOrder().getSalesOrderAmount())));
                            }
                            return Single.just(new RevenueReport(summary, row));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    @Override
    public Single<GeoReport> fetchSalesByPax(Token token, ReportRequest request) {
        // byPax. The summary's totalSales supplies the sales amount and pax count pair for
        // Coordinates. The summary's totalSales is checked, but each outlet's is not.
        return getApi().getSalesByPax(token.getAccessToken(), buildRequest("byPax", request))
                .flatMap(new Function<Report<OutletSalesTotal,List<OutletSales>>, SingleSource<? extends GeoReport>>(){
                    @Override
                    public SingleSource<? extends GeoReport> apply(Report<OutletSalesTotal,List<OutletSales>> response) {
                        // A summary without totalSales is rejected here with a
                        // ResponseParseException.
                        if (response.getSummary() != null && response.getSummary().getTotalSales() != null && response.getDetails() != null) {

                            GeoReport.Summary summary = new GeoReport.Summary(response.getSummary().getOutletCount(),
                                    new GeoReport.Coordinates(response.getSummary().getTotalSales().getSales(),response.getSummary().getTotalSales().getPax()));

                            List<GeoReport.Region> region = new ArrayList<GeoReport.Region>();
                            for (int i=0;i<response.getDetails().size();i++){
                                // For example, an outlet with sales 480 over 12 pax gives a Region
                                // holding Coordinates(480, 12). No per-pax figure is computed.
                                region.add(new GeoReport.Region(response.getDetails().get(i).getOutletName(),
                                        new GeoReport.Coordinates(response.getDetails().get(i).getTotalSales().getSales(), response.getDetails().get(i).getTotalSales().getPax())));
                            }

                            return Single.just(new GeoReport(summary, region));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }

    /**
     * Sales split by client type with report type "byClientType". The summary and each outlet both
     * become lists of Query.
     */
    @Override
    public Single<SearchReport> fetchSalesByClientType(Token token, ReportRequest request) {
        return getApi().getSalesByClientType(token.getAccessToken(), buildRequest("byClientType", request))
                .flatMap(new Function<Report<SalesBreakdownSummary,List<OutletSalesBreakdown>>, SingleSource<? extends SearchReport>>(){
                    @Override
                    public SingleSource<? extends SearchReport> apply(Report<SalesBreakdownSummary,List<OutletSalesBreakdown>> response) {
                        // Only the summary and details objects are guarded. The totalSales lists
                        // at both levels are iterated without a null check.
                        if (response.getSummary() != null && response.getDetails() != null) {
                            List<SearchReport.Query> query = new ArrayList<>();
                            for (int i=0;i<response.getSummary().getTotalSales().size();i++){
                                // Query takes the client type, the percentage and the sales, in
                                // that order. The percentage is copied from the reply, not
                                // recomputed from the sales values.
                                query.add(new SearchReport.Query(response.getSummary().getTotalSales().get(i).getClientType(),
                                                                response.getSummary().getTotalSales().get(i).getPercentage(),
                                                                response.getSummary().getTotalSales().get(i).getSales()));
                            }
                            SearchReport.Summary summary = new SearchReport.Summary(response.getSummary().getOutletCount(), query);

                            List<SearchReport.Group> group = new ArrayList<>();
                            for (int i=0;i<response.getDetails().size();i++){
                                List<SearchReport.Query> groupQuery = new ArrayList<>();
                                for (int j=0;j<response.getDetails().get(i).getTotalSales().size();j++){
                                    // Each outlet's queries keep the reply's order and use the
                                    // same argument order as the summary queries.
                                    groupQuery.add(new SearchReport.Query(response.getDetails().get(i).getTotalSales().get(j).getClientType(),
                                            response.getDetails().get(i).getTotalSales().get(j).getPercentage(),
                                            response.getDetails().get(i).getTotalSales().get(j).getSales()));
                                }
                                group.add(new SearchReport.Group(response.getDetails().get(i).getOutletName(), groupQuery));
                            }
                            return Single.just(new SearchReport(summary, group));
                        }
                        return Single.error(new ResponseParseException());
                    }
                });
    }
}
