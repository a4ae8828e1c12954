package com.obtevia.xilnexotm.network.api;

import com.obtevia.xilnexotm.request.Report;
import com.obtevia.xilnexotm.request.SalesQuery;
import com.obtevia.xilnexotm.network.model.report.OutletSales;
import com.obtevia.xilnexotm.model.summary.OutletSalesTotal;
import com.obtevia.xilnexotm.model.summary.DetailedReport;
import com.obtevia.xilnexotm.model.summary.OutletItemSales;
import com.obtevia.xilnexotm.model.summary.ItemSalesSummary;
import com.obtevia.xilnexotm.model.summary.AverageSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletAverageSales;
import com.obtevia.xilnexotm.model.summary.OutletTypeSales;
import com.obtevia.xilnexotm.model.summary.TypeSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletSalesTarget;
import com.obtevia.xilnexotm.model.summary.SalesTargetSummary;
import com.obtevia.xilnexotm.model.summary.OutletCategorySales;
import com.obtevia.xilnexotm.model.summary.CategorySalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletStock;
import com.obtevia.xilnexotm.model.summary.StockSummary;
import com.obtevia.xilnexotm.model.summary.OutletTransfer;
import com.obtevia.xilnexotm.model.summary.OutletCollection;
import com.obtevia.xilnexotm.model.summary.TransferSummary;
import com.obtevia.xilnexotm.model.summary.CollectionSummary;
import com.obtevia.xilnexotm.model.summary.OutletVoidSales;
import com.obtevia.xilnexotm.model.summary.OutletSalesBreakdown;
import com.obtevia.xilnexotm.model.summary.VoidSalesSummary;
import com.obtevia.xilnexotm.model.summary.SalesBreakdownSummary;
import com.obtevia.xilnexotm.model.summary.OutletVoidAmount;
import com.obtevia.xilnexotm.model.summary.OutletTimedSales;
import com.obtevia.xilnexotm.model.summary.VoidAmountSummary;
import com.obtevia.xilnexotm.model.summary.TimedSalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletDailySales;
import com.obtevia.xilnexotm.model.summary.DailySalesSummary;
import com.obtevia.xilnexotm.model.summary.OutletSummary;
import com.obtevia.xilnexotm.model.summary.OutletTotals;
import com.obtevia.xilnexotm.model.summary.AttendanceSummary;
import com.obtevia.xilnexotm.model.summary.OutletAttendance;
import com.obtevia.xilnexotm.model.summary.SalesOrderSummary;
import com.obtevia.xilnexotm.model.summary.OutletSalesOrder;

import i.x.h_2;
import i.x.i_2;
import i.x.l;

import java.util.List;

/**
 * Report endpoints. Each takes the user token and a SalesQuery. All but getSalesTotal return a
 * Report pairing a summary type with a per-outlet list. Several methods share one path and differ
 * only in the types the reply is read into. That reply must therefore fit every type mapped to
 * that path.
 */
public interface RetailApi {

    /**
     * retail/TotalSales is mapped six times: here and in getSalesTotal, getSalesByChannel,
     * getSalesByOutlet, getSalesByPeriod and getSalesSummary. Changing this path or the query
     * means rechecking all six.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSales")
    e.a.l<Report<DailySalesSummary, List<OutletDailySales>>> getSalesTotals(@h_2("token") String userToken,
                                                                            @i.x.a_2 SalesQuery accountRequest);

    /**
     * retail/TotalSalesItem is shared with getItemTotals and getItemSalesDetails. Each reads it
     * into its own summary and outlet types.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSalesItem")
    e.a.l<Report<TypeSalesSummary, List<OutletTypeSales>>> getSalesItemTotals(@h_2("token") String userToken,
                                                                              @i.x.a_2 SalesQuery accountRequest);

    /**
     * Same path as getSalesTotals, but the reply is read as one DetailedReport instead of a
     * summary plus outlet list.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSales")
    e.a.l<DetailedReport> getSalesTotal(@h_2("token") String userToken,
                                        @i.x.a_2 SalesQuery accountRequest);

    /**
     * retail/VoidSalesItem also backs getVoidedItemDetails, which reads the same reply into the
     * void-amount types.
     */
    @i_2("Content-Type: application/json")
    @l("retail/VoidSalesItem")
    e.a.l<Report<VoidSalesSummary, List<OutletVoidSales>>> getVoidedItems(@h_2("token") String userToken,
                                                                          @i.x.a_2 SalesQuery accountRequest);

    /**
     * One of only two operationinfo paths. The other is getCollectionByMethod, and every other
     * call is under retail.
     */
    @i_2("Content-Type: application/json")
    @l("operationinfo/Attendance")
    e.a.l<Report<AttendanceSummary, List<OutletAttendance>>> getAttendance(@h_2("token") String userToken,
                                                                           @i.x.a_2 SalesQuery accountRequest);

    @i_2("Content-Type: application/json")
    @l("retail/StockBalance")
    e.a.l<Report<StockSummary, List<OutletStock>>> getStockBalance(@h_2("token") String userToken,
                                                                   @i.x.a_2 SalesQuery accountRequest);

    @i_2("Content-Type: application/json")
    @l("retail/Transfer")
    e.a.l<Report<TransferSummary, List<OutletTransfer>>> getTransfers(@h_2("token") String userToken,
                                                                      @i.x.a_2 SalesQuery accountRequest);

    /**
     * Same retail/TotalSales request as getSalesTotals, read into outlet totals and outlet
     * summaries.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSales")
    e.a.l<Report<OutletTotals, List<OutletSummary>>> getSalesByChannel(@h_2("token") String userToken,
                                                                       @i.x.a_2 SalesQuery accountRequest);

    /**
     * Same retail/TotalSales request, read into the timed sales types.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSales")
    e.a.l<Report<TimedSalesSummary, List<OutletTimedSales>>> getSalesByOutlet(@h_2("token") String userToken,
                                                                              @i.x.a_2 SalesQuery accountRequest);

    /**
     * Same retail/TotalSales request, read into the sales breakdown types.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSales")
    e.a.l<Report<SalesBreakdownSummary, List<OutletSalesBreakdown>>> getSalesByPeriod(@h_2("token") String userToken,
                                                                                      @i.x.a_2 SalesQuery accountRequest);

    @i_2("Content-Type: application/json")
    @l("retail/VoidSalesItem")
    e.a.l<Report<VoidAmountSummary, List<OutletVoidAmount>>> getVoidedItemDetails(@h_2("token") String userToken,
                                                                                  @i.x.a_2 SalesQuery accountRequest);

    @i_2("Content-Type: application/json")
    @l("retail/SalesOrder")
    e.a.l<Report<SalesOrderSummary, List<OutletSalesOrder>>> getSalesOrders(@h_2("token") String userToken,
                                                                             @i.x.a_2 SalesQuery accountRequest);

    /**
     * Same retail/TotalSalesItem request as getSalesItemTotals, read into the category sales
     * types.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSalesItem")
    e.a.l<Report<CategorySalesSummary, List<OutletCategorySales>>> getItemTotals(@h_2("token") String userToken,
                                                                                 @i.x.a_2 SalesQuery accountRequest);

    @i_2("Content-Type: application/json")
    @l("retail/AveragePerSales")
    e.a.l<Report<AverageSalesSummary, List<OutletAverageSales>>> getAveragePerSales(@h_2("token") String userToken,
                                                                                    @i.x.a_2 SalesQuery accountRequest);

    @i_2("Content-Type: application/json")
    @l("retail/SalesTarget")
    e.a.l<Report<SalesTargetSummary, List<OutletSalesTarget>>> getSalesTargets(@h_2("token") String userToken,
                                                                               @i.x.a_2 SalesQuery accountRequest);

    /**
     * Second operationinfo path. It takes the same token and SalesQuery arguments as the retail
     * calls.
     */
    @i_2("Content-Type: application/json")
    @l("operationinfo/TotalCollectionByMethod")
    e.a.l<Report<CollectionSummary, List<OutletCollection>>> getCollectionByMethod(@h_2("token") String userToken,
                                                                                   @i.x.a_2 SalesQuery accountRequest);

    /**
     * Third retail/TotalSalesItem mapping, read into the item sales types.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSalesItem")
    e.a.l<Report<ItemSalesSummary, List<OutletItemSales>>> getItemSalesDetails(@h_2("token") String userToken,
                                                                               @i.x.a_2 SalesQuery accountRequest);

    /**
     * Last of the six retail/TotalSales mappings.
     */
    @i_2("Content-Type: application/json")
    @l("retail/TotalSales")
    e.a.l<Report<OutletSalesTotal, List<OutletSales>>> getSalesSummary(@h_2("token") String userToken,
                                                                       @i.x.a_2 SalesQuery accountRequest);
}
