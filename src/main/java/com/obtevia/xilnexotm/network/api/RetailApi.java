/*
 * Declares the report calls as Retrofit methods. Each is a POST to a path resolved against the
 * client's base URL, with a fixed JSON Content-Type header, the token sent as the token header and
 * the SalesQuery serialized as the body. The eighteen methods cover ten paths, eight under retail
 * and two under operationinfo, and the report a caller gets is fixed by the method it calls, that
 * is, by the type the reply is parsed into. Each Single sends its request when subscribed and
 * emits one parsed reply or an error.
 */
package com.obtevia.xilnexotm.network.api;

import com.obtevia.xilnexotm.request.Report;
import com.obtevia.xilnexotm.request.SalesQuery;
import com.obtevia.xilnexotm.model.summary.OutletSales;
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

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import java.util.List;

/**
 * Report endpoints. Each takes the user token and a SalesQuery. All but getSalesBySalesPerson return a
 * Report pairing a summary type with a per-outlet list. Several methods share one path and differ
 * only in the types the reply is read into. That reply must therefore fit every type mapped to
 * that path.
 */
public interface RetailApi {

    /**
     * retail/TotalSales is mapped six times: here and in getSalesBySalesPerson, getTotalSalesByOutlet,
     * getSalesByDuration, getSalesByClientType and getSalesByPax. Changing this path or the query
     * means rechecking all six.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSales")
    Single<Report<DailySalesSummary, List<OutletDailySales>>> getDailySales(@Header("token") String userToken,
                                                                            @Body SalesQuery salesQuery);

    /**
     * retail/TotalSalesItem is shared with getItemSalesByCategory and getItemSalesByBrand. Each reads it
     * into its own summary and outlet types.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSalesItem")
    Single<Report<TypeSalesSummary, List<OutletTypeSales>>> getItemSalesByType(@Header("token") String userToken,
                                                                              @Body SalesQuery salesQuery);

    /**
     * Same path as getDailySales, but the reply is read as one DetailedReport instead of a
     * summary plus outlet list.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSales")
    Single<DetailedReport> getSalesBySalesPerson(@Header("token") String userToken,
                                        @Body SalesQuery salesQuery);

    /**
     * retail/VoidSalesItem also backs getVoidAmountsByOutlet, which reads the same reply into the
     * void-amount types.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/VoidSalesItem")
    Single<Report<VoidSalesSummary, List<OutletVoidSales>>> getVoidItemCounts(@Header("token") String userToken,
                                                                          @Body SalesQuery salesQuery);

    /**
     * One of the two operationinfo paths here, with getCollectionByMethod; no other method maps
     * operationinfo/Attendance, so its reply only has to fit AttendanceSummary and the
     * OutletAttendance list.
     */
    @Headers("Content-Type: application/json")
    @POST("operationinfo/Attendance")
    Single<Report<AttendanceSummary, List<OutletAttendance>>> getAttendance(@Header("token") String userToken,
                                                                           @Body SalesQuery salesQuery);

    /**
     * retail/StockBalance has only this mapping. As with every method here, a null token leaves
     * the token header out, while a null SalesQuery makes Retrofit fail the call before anything
     * is sent.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/StockBalance")
    Single<Report<StockSummary, List<OutletStock>>> getStockBalance(@Header("token") String userToken,
                                                                   @Body SalesQuery salesQuery);

    /**
     * retail/Transfer is likewise mapped once; the reply is read as a TransferSummary with a list
     * of OutletTransfer entries.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/Transfer")
    Single<Report<TransferSummary, List<OutletTransfer>>> getTransfers(@Header("token") String userToken,
                                                                      @Body SalesQuery salesQuery);

    /**
     * Same retail/TotalSales request as getDailySales, read into outlet totals and outlet
     * summaries.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSales")
    Single<Report<OutletTotals, List<OutletSummary>>> getTotalSalesByOutlet(@Header("token") String userToken,
                                                                       @Body SalesQuery salesQuery);

    /**
     * Fourth mapping of retail/TotalSales: the request differs from the one getDailySales sends
     * only in the SalesQuery the caller passes, and the reply is read into the timed-sales types.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSales")
    Single<Report<TimedSalesSummary, List<OutletTimedSales>>> getSalesByDuration(@Header("token") String userToken,
                                                                              @Body SalesQuery salesQuery);

    /**
     * Fifth retail/TotalSales mapping, read into SalesBreakdownSummary and OutletSalesBreakdown;
     * those types must parse whatever reply that path returns for the caller's SalesQuery.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSales")
    Single<Report<SalesBreakdownSummary, List<OutletSalesBreakdown>>> getSalesByClientType(@Header("token") String userToken,
                                                                                      @Body SalesQuery salesQuery);

    /**
     * Second mapping of retail/VoidSalesItem. Renaming a field in VoidAmountSummary or
     * OutletVoidAmount affects only this method's parsing, but a change to the path or the query
     * also affects getVoidItemCounts.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/VoidSalesItem")
    Single<Report<VoidAmountSummary, List<OutletVoidAmount>>> getVoidAmountsByOutlet(@Header("token") String userToken,
                                                                                  @Body SalesQuery salesQuery);

    /**
     * retail/SalesOrder is mapped only here, read as a SalesOrderSummary with a list of
     * OutletSalesOrder entries; subscribing twice to the returned Single sends two POSTs.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/SalesOrder")
    Single<Report<SalesOrderSummary, List<OutletSalesOrder>>> getSalesOrders(@Header("token") String userToken,
                                                                             @Body SalesQuery salesQuery);

    /**
     * Same retail/TotalSalesItem request as getItemSalesByType, read into the category sales
     * types.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSalesItem")
    Single<Report<CategorySalesSummary, List<OutletCategorySales>>> getItemSalesByCategory(@Header("token") String userToken,
                                                                                 @Body SalesQuery salesQuery);

    /**
     * retail/AveragePerSales is mapped once, into AverageSalesSummary and the OutletAverageSales
     * list.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/AveragePerSales")
    Single<Report<AverageSalesSummary, List<OutletAverageSales>>> getAveragePerSales(@Header("token") String userToken,
                                                                                    @Body SalesQuery salesQuery);

    /**
     * retail/SalesTarget is mapped once, into SalesTargetSummary and the OutletSalesTarget list.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/SalesTarget")
    Single<Report<SalesTargetSummary, List<OutletSalesTarget>>> getSalesTargets(@Header("token") String userToken,
                                                                               @Body SalesQuery salesQuery);

    /**
     * The second operationinfo path, mapped only here; the reply is read as a CollectionSummary
     * with OutletCollection entries.
     */
    @Headers("Content-Type: application/json")
    @POST("operationinfo/TotalCollectionByMethod")
    Single<Report<CollectionSummary, List<OutletCollection>>> getCollectionByMethod(@Header("token") String userToken,
                                                                                   @Body SalesQuery salesQuery);

    /**
     * Third retail/TotalSalesItem mapping, after getItemSalesByType and getItemSalesByCategory; it
     * reads the reply into ItemSalesSummary and OutletItemSales.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSalesItem")
    Single<Report<ItemSalesSummary, List<OutletItemSales>>> getItemSalesByBrand(@Header("token") String userToken,
                                                                               @Body SalesQuery salesQuery);

    /**
     * Sixth and last retail/TotalSales mapping. Its summary type is OutletSalesTotal, and its list
     * holds this package's summary OutletSales, not the data-model OutletSales that
     * DashboardInstanceDatabaseSource builds.
     */
    @Headers("Content-Type: application/json")
    @POST("retail/TotalSales")
    Single<Report<OutletSalesTotal, List<OutletSales>>> getSalesByPax(@Header("token") String userToken,
                                                                       @Body SalesQuery salesQuery);
}
