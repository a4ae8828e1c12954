/*
 * Turns a requested chart type into one asynchronous report fetch and hands the outcome to a paged
 * view. loadChart picks the interactor that matches the ReportType, runs its Single on the RxJava
 * io scheduler, and delivers the result or error back on the Android main thread through an
 * observer that calls the view. Every observer it creates goes into one CompositeDisposable, so
 * dispose() can cancel all pending fetches together and then drop the view. Each callback reads
 * the view field when it fires rather than a copy taken earlier, so clearing that field in
 * dispose() also affects observers already in flight.
 */
package com.obtevia.xilnexotm.chart.presenter;

import com.obtevia.xilnexotm.auth.view.PagedObserver;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.presenter.ChartPresenter;
import com.obtevia.xilnexotm.domain.interactor.chart.AverageOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.AverageQuantityInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.AttendanceInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.ClientTypeInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.DurationInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemBrandInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.PaxSalesInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemCategoryInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemTypeInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesOrderInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesPersonInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesTargetByOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.StockBalanceByOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.PendingTransferInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalCollectionByMethodInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalSalesDayInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalSalesOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.VoidItemCountInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.VoidSalesByOutletInteractor;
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
import com.obtevia.xilnexotm.model.response.RevenueReport;
import com.obtevia.xilnexotm.model.response.SalesReport;
import com.obtevia.xilnexotm.model.response.SearchReport;
import com.obtevia.xilnexotm.model.response.TrendReport;
import com.obtevia.xilnexotm.model.response.VisitsReport;
import com.obtevia.xilnexotm.report.ReportType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds no chart data of its own; it only routes a ReportQuery to an interactor and routes the
 * interactor's result or failure to the view.
 */
public class SalesChartPresenter implements ChartPresenter {

    /**
     * Not final because dispose() clears it. The anonymous observers in loadChart reach it through
     * the enclosing instance at call time, so they see whatever value the field has when their
     * callback runs.
     */
    private PagedObserver view;

    /**
     * Collects every observer created by loadChart(). Nothing in this class removes entries,
     * so each call adds one more until dispose() runs.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * One interactor per supported chart, and each is used by exactly one case of loadChart. Each
     * execute(ReportQuery) hands back a Single whose element type fixes the report class that
     * case's observer is declared with.
     */
    private final SalesTargetByOutletInteractor salesTargetUseCase;
    private final TotalSalesOutletInteractor totalSalesOutletUseCase;
    private final TotalSalesDayInteractor totalSalesDayUseCase;
    private final DurationInteractor totalSalesDurationUseCase;
    private final SalesPersonInteractor totalSalesPersonUseCase;
    private final ClientTypeInteractor totalSalesClientTypeUseCase;
    private final PaxSalesInteractor totalSalesPaxUseCase;
    private final ItemTypeInteractor totalSalesItemTypeUseCase;
    private final ItemBrandInteractor totalSalesItemBrandUseCase;
    private final ItemCategoryInteractor totalSalesItemCategoryUseCase;
    private final TotalCollectionByMethodInteractor totalCollectionMethodUseCase;
    private final AverageOutletInteractor averageOutletUseCase;
    private final AverageQuantityInteractor averageQuantityUseCase;
    private final PendingTransferInteractor transferPendingUseCase;
    private final VoidSalesByOutletInteractor voidSalesItemOutletUseCase;
    private final VoidItemCountInteractor voidSalesItemCountUseCase;
    private final StockBalanceByOutletInteractor stockBalanceUseCase;
    private final AttendanceInteractor attendanceUseCase;
    private final SalesOrderInteractor salesOrderUseCase;



    /**
     * All dependencies arrive here and none are created inside. The last two parameters come as
     * salesOrderUseCase then attendanceUseCase, the reverse of the field order. Their types
     * differ, so passing them swapped fails to compile instead of mixing up two charts. No
     * argument is checked for null; a null interactor only fails, with a NullPointerException,
     * when loadChart reaches its case.
     */
    public SalesChartPresenter(PagedObserver view,
                               SalesTargetByOutletInteractor salesTargetUseCase,
                               TotalSalesOutletInteractor totalSalesOutletUseCase,
                               TotalSalesDayInteractor totalSalesDayUseCase,
                               DurationInteractor totalSalesDurationUseCase,
                               SalesPersonInteractor totalSalesPersonUseCase,
                               ClientTypeInteractor totalSalesClientTypeUseCase,
                               PaxSalesInteractor totalSalesPaxUseCase,
                               ItemTypeInteractor totalSalesItemTypeUseCase,
                               ItemBrandInteractor totalSalesItemBrandUseCase,
                               ItemCategoryInteractor totalSalesItemCategoryUseCase,
                               TotalCollectionByMethodInteractor totalCollectionMethodUseCase,
                               AverageOutletInteractor averageOutletUseCase,
                               AverageQuantityInteractor averageQuantityUseCase,
                               PendingTransferInteractor transferPendingUseCase,
                               VoidSalesByOutletInteractor voidSalesItemOutletUseCase,
                               VoidItemCountInteractor voidSalesItemCountUseCase,
                               StockBalanceByOutletInteractor stockBalanceUseCase,
                               SalesOrderInteractor salesOrderUseCase,
                               AttendanceInteractor attendanceUseCase) {
        // Stored as given. A null view is not rejected here and would only show up once a callback
        // calls it.
        this.view = view;
        this.salesTargetUseCase = salesTargetUseCase;
        this.totalSalesOutletUseCase = totalSalesOutletUseCase;
        this.totalSalesDayUseCase = totalSalesDayUseCase;
        this.totalSalesDurationUseCase = totalSalesDurationUseCase;
        this.totalSalesPersonUseCase = totalSalesPersonUseCase;
        this.totalSalesClientTypeUseCase = totalSalesClientTypeUseCase;
        this.totalSalesPaxUseCase = totalSalesPaxUseCase;
        this.totalSalesItemTypeUseCase = totalSalesItemTypeUseCase;
        this.totalSalesItemBrandUseCase = totalSalesItemBrandUseCase;
        this.totalSalesItemCategoryUseCase = totalSalesItemCategoryUseCase;
        this.totalCollectionMethodUseCase = totalCollectionMethodUseCase;
        this.averageOutletUseCase = averageOutletUseCase;
        this.averageQuantityUseCase = averageQuantityUseCase;
        this.transferPendingUseCase = transferPendingUseCase;
        this.voidSalesItemOutletUseCase = voidSalesItemOutletUseCase;
        this.voidSalesItemCountUseCase = voidSalesItemCountUseCase;
        this.stockBalanceUseCase = stockBalanceUseCase;
        // Assigned by name, so the differing parameter order above has no effect on which field
        // gets which interactor.
        this.attendanceUseCase = attendanceUseCase;
        this.salesOrderUseCase = salesOrderUseCase;
    }

    /**
     * Returns as soon as the fetch is subscribed; the result arrives later through the view.
     * Calling it twice, even for the same type, starts two independent fetches, and their results
     * reach the view in the order the fetches finish, not the order of the calls.
     */
    @Override
    public void loadChart(ReportType reportType, ReportQuery request) {

        // Every case follows one pattern and differs only in the interactor and the report class.
        // The braces around each case give it its own scope, which is what lets every case declare
        // a local named observer without clashing.
        switch (reportType) {
            case SalesTarget_ByOutlet_BarChart: {
                // A new observer is built on every call because a DisposableSingleObserver may be
                // subscribed only once. It cannot be kept in a field and reused for a second
                // request.
                DisposableSingleObserver<SalesReport> observer = new DisposableSingleObserver<SalesReport>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the interactor's Single, including one raised while it
                        // runs on the io thread, is passed here on the main thread. It goes to the
                        // view unchanged, with no retry and no fallback report.
                        view.onError(e);
                    }

                    // Runs once, when subscribeWith attaches this observer, before the fetch has
                    // produced anything.
                    @Override
                    protected void onStart() {
                        // The view therefore receives onComplete for this request ahead of its
                        // onPage or onError.
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(SalesReport report) {
                        // A Single emits at most one value, so onPage is called at most once per
                        // loadChart call, and never when onError is called instead. The reportType
                        // argument of loadChart is captured here so the view can tell which chart
                        // the report belongs to.
                        view.onPage(reportType, report);
                    }
                };
                // The chain is started by subscribeWith(observer) before the observer goes into disposables.
                // Every branch uses the same three calls with the same arguments, so keep them in
                // step when changing any one.
                salesTargetUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                // Registering the observer is what lets dispose() reach this
                // request later.
                disposables.add(observer);
                // Without the break, execution would fall into the next case and also start that
                // chart's fetch.
                break;
            }

            // Outlet totals reach the view as a DeviceReport. The report class for each constant
            // is fixed in this switch, so whatever reads onPage for this constant must expect that
            // class.
            case TotalSales_ByOutlet_BarChart: {
                DisposableSingleObserver<DeviceReport> observer = new DisposableSingleObserver<DeviceReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(DeviceReport report) {
                        view.onPage(reportType, report);
                    }
                };
                // The interactor builds its Single from request. subscribeOn(Schedulers.io())
                // moves that work off the caller's thread, and observeOn puts the callbacks back
                // on the main thread, where the view can be touched.
                totalSalesOutletUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                // Once dispose() has run, the CompositeDisposable disposes anything added later
                // straight away, so an observer added here after that point is cancelled at once.
                disposables.add(observer);
                break;
            }

            // Daily totals come from totalSalesDayUseCase and are handed on as an AdGroupReport.
            case TotalSales_ByOccurrenceDay_BarChart: {
                DisposableSingleObserver<AdGroupReport> observer = new DisposableSingleObserver<AdGroupReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(AdGroupReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesDayUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // The only line chart in this switch. Apart from the interactor and the CampaignReport
            // type, it is handled exactly like the bar charts.
            case TotalSales_ByDuration_LineChart: {
                DisposableSingleObserver<CampaignReport> observer = new DisposableSingleObserver<CampaignReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(CampaignReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesDurationUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // Totals per sales person arrive as a PageReport from totalSalesPersonUseCase.
            case TotalSales_BySalesPerson_BarChart: {
                DisposableSingleObserver<PageReport> observer = new DisposableSingleObserver<PageReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(PageReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesPersonUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // The only pie chart case. Client type totals reach the view as a SearchReport, with
            // the same start, success and error handling as the other cases.
            case TotalSales_ByClientType_PieChart: {
                DisposableSingleObserver<SearchReport> observer = new DisposableSingleObserver<SearchReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(SearchReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesClientTypeUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // Pax totals come from totalSalesPaxUseCase as a GeoReport.
            case TotalSales_ByPax_BarChart: {
                DisposableSingleObserver<GeoReport> observer = new DisposableSingleObserver<GeoReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(GeoReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesPaxUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // Item type totals are delivered as an EntryReport.
            case TotalSalesItem_ByItemType_BarChart: {
                DisposableSingleObserver<EntryReport> observer = new DisposableSingleObserver<EntryReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(EntryReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesItemTypeUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Item brand totals are delivered as a ReferralReport from totalSalesItemBrandUseCase.
            case TotalSalesItem_ByItemBrand_BarChart: {
                DisposableSingleObserver<ReferralReport> observer = new DisposableSingleObserver<ReferralReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ReferralReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesItemBrandUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // Item category totals are delivered as an ExitReport.
            case TotalSalesItem_ByItemCategory_BarChart: {
                DisposableSingleObserver<ExitReport> observer = new DisposableSingleObserver<ExitReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ExitReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesItemCategoryUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                // As in every case, the add happens after subscribeWith, so the fetch is already
                // running when the observer is registered.
                disposables.add(observer);
                break;
            }


            // Collection totals by method come from totalCollectionMethodUseCase as a
            // KeywordReport.
            case TotalCollection_ByMethod_BarChart: {
                DisposableSingleObserver<KeywordReport> observer = new DisposableSingleObserver<KeywordReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(KeywordReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalCollectionMethodUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Outlet averages arrive as a TrendReport from averageOutletUseCase.
            case Average_ByOutlet_BarChart: {
                DisposableSingleObserver<TrendReport> observer = new DisposableSingleObserver<TrendReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(TrendReport report) {
                        view.onPage(reportType, report);
                    }
                };
                averageOutletUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // Quantity averages arrive as a ProgressReport from averageQuantityUseCase.
            case Average_ByQuantity_BarChart: {
                DisposableSingleObserver<ProgressReport> observer = new DisposableSingleObserver<ProgressReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ProgressReport report) {
                        view.onPage(reportType, report);
                    }
                };
                averageQuantityUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Pending transfers come from transferPendingUseCase and are handed on as a
            // LandingReport.
            case Transfer_ByPendingTransferBarChart: {
                DisposableSingleObserver<LandingReport> observer = new DisposableSingleObserver<LandingReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(LandingReport report) {
                        view.onPage(reportType, report);
                    }
                };
                transferPendingUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // Void sales per outlet arrive as a ConversionReport.
            case VoidSalesItem_ByOutlet_BarChart: {
                DisposableSingleObserver<ConversionReport> observer = new DisposableSingleObserver<ConversionReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ConversionReport report) {
                        view.onPage(reportType, report);
                    }
                };
                voidSalesItemOutletUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Void item counts arrive as a BounceReport from voidSalesItemCountUseCase.
            case VoidSalesItem_ByItemCount_BarChart: {
                DisposableSingleObserver<BounceReport> observer = new DisposableSingleObserver<BounceReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(BounceReport report) {
                        view.onPage(reportType, report);
                    }
                };
                voidSalesItemCountUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Stock balance per outlet comes from stockBalanceUseCase as a VisitsReport.
            case StockBalance_ByOutlet_BarChart: {
                DisposableSingleObserver<VisitsReport> observer = new DisposableSingleObserver<VisitsReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(VisitsReport report) {
                        view.onPage(reportType, report);
                    }
                };
                stockBalanceUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Staff count attendance is delivered as a ComparisonReport. Its interactor is the
            // constructor's last parameter.
            case Attendance_ByStaffCount_BarChart: {
                DisposableSingleObserver<ComparisonReport> observer = new DisposableSingleObserver<ComparisonReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(ComparisonReport report) {
                        view.onPage(reportType, report);
                    }
                };
                attendanceUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }


            // Sales orders per outlet arrive as a RevenueReport from salesOrderUseCase, the
            // constructor's second-to-last parameter.
            case SalesOrder_ByOutlet_BarChart: {
                DisposableSingleObserver<RevenueReport> observer = new DisposableSingleObserver<RevenueReport>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onStart() {
                        view.onComplete();
                    }

                    @Override
                    public void onSuccess(RevenueReport report) {
                        view.onPage(reportType, report);
                    }
                };
                salesOrderUseCase.execute(request)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(observer);
                disposables.add(observer);
                break;
            }

            // A ReportType with no case above ends here and nothing happens. No fetch starts, no
            // observer is registered, and the view gets none of onComplete, onPage or onError for
            // that request.
            default:
                break;
        }
    }

    /**
     * Call once when the view goes away. Afterwards the presenter holds no view, so later
     * loadChart() calls would run view methods on null when their callbacks fire.
     */
    @Override
    public void dispose() {
        // Disposes every observer collected so far. Fetches still pending stop reporting to the
        // view, and a disposed DisposableSingleObserver gets neither onSuccess nor onError.
        disposables.dispose();
        // This comes after disposing, so observers already in flight are cancelled before the
        // field they read becomes null. It also drops the presenter's reference to the view.
        view = null;
    }
}
