package com.obtevia.xilnexotm.chart.presenter;

import com.obtevia.xilnexotm.auth.view.PagedObserver;
import com.obtevia.xilnexotm.domain.request.ReportRequest;
import com.obtevia.xilnexotm.domain.presenter.ChartPresenter;
import com.obtevia.xilnexotm.domain.interactor.chart.AverageOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.AverageQuantityInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.AttendanceInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.ClientTypeInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.DurationInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.ItemBrandRepository;
import com.obtevia.xilnexotm.domain.interactor.chart.PaxSalesRepository;
import com.obtevia.xilnexotm.domain.interactor.chart.QuerySource;
import com.obtevia.xilnexotm.domain.interactor.chart.RecordSource;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesOrderInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesPersonRepository;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesTargetByOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.StockBalanceByOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.TokenSource;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalCollectionByMethodInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalSalesDayInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalSalesOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.UnitSource;
import com.obtevia.xilnexotm.domain.interactor.chart.VersionSource;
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

/**
 * Presenter that maps each chart ReportType to one use case and forwards that use case's results
 * to the single PagedObserver. Every case below has the same shape; only the use case and the
 * report class differ, so a change to one branch usually has to be copied to all of them.
 */
public class SalesChartPresenter implements ChartPresenter {

    /**
     * Not final because dispose() sets it to null. The anonymous observers read this field when a
     * callback fires, not a copy taken at subscription time, so clearing it affects every observer
     * still registered.
     */
    private PagedObserver view;

    /**
     * Collects every observer created by loadChartData(). Nothing in this class removes entries,
     * so each call adds one more until dispose() runs.
     */
    private e.a.r.a_2 disposables = new e.a.r.a_2();

    /**
     * One use case per supported ReportType. The field type names do not always follow the field
     * names; the field name is what ties each one to its chart case.
     */
    private final SalesTargetByOutletInteractor salesTargetUseCase;
    private final TotalSalesOutletInteractor totalSalesOutletUseCase;
    private final TotalSalesDayInteractor totalSalesDayUseCase;
    private final DurationInteractor totalSalesDurationUseCase;
    private final SalesPersonRepository totalSalesPersonUseCase;
    private final ClientTypeInteractor totalSalesClientTypeUseCase;
    private final PaxSalesRepository totalSalesPaxUseCase;
    private final RecordSource totalSalesItemTypeUseCase;
    private final ItemBrandRepository totalSalesItemBrandUseCase;
    private final QuerySource totalSalesItemCategoryUseCase;
    private final TotalCollectionByMethodInteractor totalCollectionMethodUseCase;
    private final AverageOutletInteractor averageOutletUseCase;
    private final AverageQuantityInteractor averageQuantityUseCase;
    private final TokenSource transferPendingUseCase;
    private final VersionSource voidSalesItemOutletUseCase;
    private final UnitSource voidSalesItemCountUseCase;
    private final StockBalanceByOutletInteractor stockBalanceUseCase;
    private final AttendanceInteractor attendanceUseCase;
    private final SalesOrderInteractor salesOrderUseCase;



    /**
     * The last two parameters are salesOrderUseCase then attendanceUseCase, the reverse of the
     * field order above. Callers must follow this parameter order. Swapping the two arguments does
     * not compile, because their types differ.
     */
    public SalesChartPresenter(PagedObserver view,
                               SalesTargetByOutletInteractor salesTargetUseCase,
                               TotalSalesOutletInteractor totalSalesOutletUseCase,
                               TotalSalesDayInteractor totalSalesDayUseCase,
                               DurationInteractor totalSalesDurationUseCase,
                               SalesPersonRepository totalSalesPersonUseCase,
                               ClientTypeInteractor totalSalesClientTypeUseCase,
                               PaxSalesRepository totalSalesPaxUseCase,
                               RecordSource totalSalesItemTypeUseCase,
                               ItemBrandRepository totalSalesItemBrandUseCase,
                               QuerySource totalSalesItemCategoryUseCase,
                               TotalCollectionByMethodInteractor totalCollectionMethodUseCase,
                               AverageOutletInteractor averageOutletUseCase,
                               AverageQuantityInteractor averageQuantityUseCase,
                               TokenSource transferPendingUseCase,
                               VersionSource voidSalesItemOutletUseCase,
                               UnitSource voidSalesItemCountUseCase,
                               StockBalanceByOutletInteractor stockBalanceUseCase,
                               SalesOrderInteractor salesOrderUseCase,
                               AttendanceInteractor attendanceUseCase) {
        // Kept until dispose(). Each observer's callbacks run view methods directly, so the view
        // must stay valid for as long as any request is still registered in disposables.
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
        // Assigned out of parameter order, matching the field order rather than the argument list.
        this.attendanceUseCase = attendanceUseCase;
        this.salesOrderUseCase = salesOrderUseCase;
    }

    /**
     * Starts one request for the given chart and returns without waiting. Results arrive later
     * through view.onPage, view.onError and view.onComplete. Calling it again for the same type
     * starts a second, independent request; earlier ones are not cancelled.
     */
    @Override
    public void loadChartData(ReportType reportType, ReportRequest request) {

        // A null reportType makes this switch throw NullPointerException before any request
        // starts.
        switch (reportType) {
            case SalesTarget_ByOutlet_BarChart: {
                // A new observer is built for every call. It is never shared, because each one is
                // both subscribed and added to disposables. The type argument must match what this
                // use case's execute() returns, and the report passes unchanged to onPage.
                e.a.v.b_2<SalesReport> observer = new e.a.v.b_2<SalesReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(SalesReport report) {
                        view.onPage(reportType, report);
                    }
                };
                // The chain is started by k(observer) before the observer goes into disposables.
                // Every branch uses the same three calls with the same arguments, so keep them in
                // step when changing any one.
                salesTargetUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                // The cast is checked at run time and throws ClassCastException if the observer is
                // not an e.a.r.b_2. Registering the observer is what lets dispose() reach this
                // request later.
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            // The report class for each case is whatever the matching use case emits. The view
            // receives it together with reportType, so any renaming has to stay consistent with
            // the view's handling of that type.
            case TotalSales_ByOutlet_BarChart: {
                e.a.v.b_2<DeviceReport> observer = new e.a.v.b_2<DeviceReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(DeviceReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesOutletUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case TotalSales_ByOccurrenceDay_BarChart: {
                e.a.v.b_2<AdGroupReport> observer = new e.a.v.b_2<AdGroupReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(AdGroupReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesDayUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case TotalSales_ByDuration_LineChart: {
                e.a.v.b_2<CampaignReport> observer = new e.a.v.b_2<CampaignReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(CampaignReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesDurationUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case TotalSales_BySalesPerson_BarChart: {
                e.a.v.b_2<PageReport> observer = new e.a.v.b_2<PageReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(PageReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesPersonUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case TotalSales_ByClientType_PieChart: {
                e.a.v.b_2<SearchReport> observer = new e.a.v.b_2<SearchReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(SearchReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesClientTypeUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case TotalSales_ByPax_BarChart: {
                e.a.v.b_2<GeoReport> observer = new e.a.v.b_2<GeoReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(GeoReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesPaxUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case TotalSalesItem_ByItemType_BarChart: {
                e.a.v.b_2<EntryReport> observer = new e.a.v.b_2<EntryReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(EntryReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesItemTypeUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case TotalSalesItem_ByItemBrand_BarChart: {
                e.a.v.b_2<ReferralReport> observer = new e.a.v.b_2<ReferralReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(ReferralReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesItemBrandUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case TotalSalesItem_ByItemCategory_BarChart: {
                e.a.v.b_2<ExitReport> observer = new e.a.v.b_2<ExitReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(ExitReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalSalesItemCategoryUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case TotalCollection_ByMethod_BarChart: {
                e.a.v.b_2<KeywordReport> observer = new e.a.v.b_2<KeywordReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(KeywordReport report) {
                        view.onPage(reportType, report);
                    }
                };
                totalCollectionMethodUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case Average_ByOutlet_BarChart: {
                e.a.v.b_2<TrendReport> observer = new e.a.v.b_2<TrendReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(TrendReport report) {
                        view.onPage(reportType, report);
                    }
                };
                averageOutletUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case Average_ByQuantity_BarChart: {
                e.a.v.b_2<ProgressReport> observer = new e.a.v.b_2<ProgressReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(ProgressReport report) {
                        view.onPage(reportType, report);
                    }
                };
                averageQuantityUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case Transfer_ByPendingTransferBarChart: {
                e.a.v.b_2<LandingReport> observer = new e.a.v.b_2<LandingReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(LandingReport report) {
                        view.onPage(reportType, report);
                    }
                };
                transferPendingUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            case VoidSalesItem_ByOutlet_BarChart: {
                e.a.v.b_2<ConversionReport> observer = new e.a.v.b_2<ConversionReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(ConversionReport report) {
                        view.onPage(reportType, report);
                    }
                };
                voidSalesItemOutletUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case VoidSalesItem_ByItemCount_BarChart: {
                e.a.v.b_2<BounceReport> observer = new e.a.v.b_2<BounceReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(BounceReport report) {
                        view.onPage(reportType, report);
                    }
                };
                voidSalesItemCountUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            case StockBalance_ByOutlet_BarChart: {
                e.a.v.b_2<VisitsReport> observer = new e.a.v.b_2<VisitsReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(VisitsReport report) {
                        view.onPage(reportType, report);
                    }
                };
                stockBalanceUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            // Uses attendanceUseCase, the last constructor argument.
            case Attendance_ByStaffCount_BarChart: {
                e.a.v.b_2<ComparisonReport> observer = new e.a.v.b_2<ComparisonReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(ComparisonReport report) {
                        view.onPage(reportType, report);
                    }
                };
                attendanceUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }


            // Uses salesOrderUseCase, the second-to-last constructor argument.
            case SalesOrder_ByOutlet_BarChart: {
                e.a.v.b_2<RevenueReport> observer = new e.a.v.b_2<RevenueReport>() {
                    @Override
                    public void b(Throwable e) {
                        view.onError(e);
                    }

                    @Override
                    protected void d() {
                        view.onComplete();
                    }

                    @Override
                    public void c(RevenueReport report) {
                        view.onPage(reportType, report);
                    }
                };
                salesOrderUseCase.execute(request)
                        .j(e.a.x.a_2.a())
                        .h(e.a.q.b.a_2.a())
                        .k(observer);
                disposables.c((e.a.r.b_2) observer);
                break;
            }

            // A ReportType without a case here starts no request and makes no view callback at
            // all, not even onComplete. A view waiting for a callback on such a type waits
            // indefinitely.
            default:
                break;
        }
    }

    /**
     * Call once when the view goes away. Afterwards the presenter holds no view, so later
     * loadChartData() calls would run view methods on null when their callbacks fire.
     */
    @Override
    public void dispose() {
        // Disposes all registered observers before the view reference is dropped, so registered
        // requests are handled first.
        disposables.dispose();
        // Releases the view. Each anonymous observer also holds an implicit reference to this
        // presenter, so the view would otherwise stay reachable through any observer that outlives
        // the screen.
        view = null;
    }
}
