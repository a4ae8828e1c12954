/*
 * Shows a RecyclerView of dashboard cards, one per saved component, and draws each as a bar, line
 * or pie chart. Binding a row looks up the stored component by account and name on an IO thread,
 * fills the card header on the main thread, then builds a SalesChartPresenter with the card holder
 * as its PagedObserver and asks it for the component's report. The holder's onComplete, onPage and
 * onError switch the card between the loading icon, the chart and the retry view, and onPage turns
 * the report object into labels and float datasets for a chart binder. The ReportType picks the
 * layout, the holder, the request and the report class to cast to, so those switches must stay in
 * step. Every item lookup joins one CompositeDisposable, which is disposed when the adapter is
 * detached.
 */
package com.obtevia.xilnexotm.ui.chart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.presenter.ChartPresenter;
import com.obtevia.xilnexotm.domain.interactor.chart.AverageOutletInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.AverageQuantityInteractor;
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
import com.obtevia.xilnexotm.domain.interactor.chart.AttendanceInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.VoidItemCountInteractor;
import com.obtevia.xilnexotm.domain.interactor.chart.VoidSalesByOutletInteractor;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemLoader;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.data.repository.DashboardSummaryRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.core.Core;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.AdGroupReport;
import com.obtevia.xilnexotm.model.response.ComparisonReport;
import com.obtevia.xilnexotm.model.response.BounceReport;
import com.obtevia.xilnexotm.model.response.CampaignReport;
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
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.xilnexotm.presentation.activity.component.detail.AttendanceByNoOfStaffsActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.AverageSalesByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.AverageSalesByQuantityActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.SalesOrderByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.SalesTargetByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.StockBalanceByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalCollectionByMethodActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByClientTypeActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByDurationActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByOccurrenceDayActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByOutletActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesByPaxActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesBySalesPersonActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemBrandActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemCategoryActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TotalSalesItemByItemTypeActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.TransferByPendingTransferActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.VoidSalesItemByItemCountActivity;
import com.obtevia.xilnexotm.presentation.activity.component.detail.VoidSalesItemByOutletActivity;
import com.obtevia.xilnexotm.ui.view.BarChartBinder;
import com.obtevia.xilnexotm.ui.view.LineChartBinder;
import com.obtevia.xilnexotm.ui.view.PieChartBinder;
import com.obtevia.xilnexotm.chart.presenter.SalesChartPresenter;
import com.obtevia.xilnexotm.auth.view.PagedObserver;
import com.obtevia.xilnexotm.model.ChartBundle;
import com.obtevia.xilnexotm.model.ChartModel;
import com.obtevia.xilnexotm.model.ChartSpec;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each row's view type is the layout resource id itself, and onBindViewHolder casts the holder
 * back to the class built for that layout. A ReportType must therefore map to the same layout in
 * getItemViewType and to the matching holder cast in onBindViewHolder. The holders are inner
 * classes because they read componentList, context, dashboardAccount and the repositories of the
 * enclosing adapter.
 */
public class DashboardChartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to read strings and plurals for the card headers and to start the detail activities.
     * One lookup error string is read from the holder's own itemView context instead.
     */
    private Context context;
    /**
     * Set once in the constructor and read at every load. It is the first half of each Tagged key,
     * and its usesBusinessDate() value is written into the request before every chart query.
     */
    private UserAccount dashboardAccount;
    /**
     * Overwritten by every bindChartPresenter call from any holder, so it holds whichever
     * presenter was built last. Each holder keeps its own reference in cardPresenter so that it
     * can dispose its own presenter.
     */
    private ChartPresenter chartPresenter;
    private ReportType currentChartType;
    /**
     * Never null after construction, because setComponents swaps a null list for an empty one. The
     * list passed in is assigned as is, so the caller and the adapter share the same list object.
     */
    private List<NamedItem> componentList;
    /**
     * One composite is shared by every card. Each load adds its observer here, and the override of
     * onDetachedFromRecyclerView disposes all of them at once when that method runs.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced with a new ItemLoader over dashboardRepository at the start of every card load. All
     * holders share this field, and each load subscribes to the Single it returned straight away
     * on the main thread.
     */
    private ItemLoader itemLoader;
    /**
     * Built once per adapter and handed to every interactor of every presenter the holders create,
     * so all chart requests go through this one SalesReportService instance.
     */
    private DashboardSummaryRepositoryImpl dashboardDataSource = new DashboardSummaryRepositoryImpl(new SalesReportService());
    /**
     * The store of dashboard components that ItemLoader reads by the (account, name) key. One
     * instance serves every card.
     */
    private DashboardInstanceRepositoryImpl dashboardRepository = new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource());

    /**
     * A null list is accepted and becomes empty. dashboardAccount becomes part of every load key and
     * sets the request's enabled flag before each chart load.
     */
    public DashboardChartAdapter(Context context, List<NamedItem> componentList, UserAccount dashboardAccount) {
        // setComponents runs before dashboardAccount is assigned. Neither step reads the other,
        // and no load starts until RecyclerView binds a row, so the order here does not matter.
        this.context = context;
        setComponents(componentList);
        this.dashboardAccount = dashboardAccount;
    }

    /**
     * Converts the region id string back to a ReportType and opens the matching detail screen for
     * the named item. The id must resolve to a constant, because switching on a null enum throws
     * NullPointerException. A type with no case here opens nothing. Callers pass
     * getComponentType().getId(), so the string always comes from a ReportType.
     */
    private void openComponentDetail(String type, String itemName) {
        currentChartType = ReportType.get(type);
        // The sales person, pax and item brand screens are opened through launch, and the rest
        // through start. Both forms take the adapter context and the component's name.
        switch (currentChartType) {
            case SalesTarget_ByOutlet_BarChart:
                SalesTargetByOutletActivity.start(context, itemName);
                break;
            case TotalSales_ByOutlet_BarChart:
                TotalSalesByOutletActivity.start(context, itemName);
                break;
            case TotalSales_ByOccurrenceDay_BarChart:
                TotalSalesByOccurrenceDayActivity.start(context, itemName);
                break;
            case TotalSales_BySalesPerson_BarChart:
                TotalSalesBySalesPersonActivity.launch(context, itemName);
                break;
            case TotalSales_ByDuration_LineChart:
                TotalSalesByDurationActivity.start(context, itemName);
                break;
            case TotalSales_ByClientType_PieChart:
                TotalSalesByClientTypeActivity.start(context, itemName);
                break;
            case TotalSales_ByPax_BarChart:
                TotalSalesByPaxActivity.launch(context, itemName);
                break;
            case TotalSalesItem_ByItemType_BarChart:
                TotalSalesItemByItemTypeActivity.start(context, itemName);
                break;
            case TotalSalesItem_ByItemBrand_BarChart:
                TotalSalesItemByItemBrandActivity.launch(context, itemName);
                break;
            case TotalSalesItem_ByItemCategory_BarChart:
                TotalSalesItemByItemCategoryActivity.start(context, itemName);
                break;
            case TotalCollection_ByMethod_BarChart:
                TotalCollectionByMethodActivity.start(context, itemName);
                break;
            case Average_ByOutlet_BarChart:
                AverageSalesByOutletActivity.start(context, itemName);
            break;
            case Average_ByQuantity_BarChart:
                AverageSalesByQuantityActivity.start(context, itemName);
                break;
            case Transfer_ByPendingTransferBarChart:
                TransferByPendingTransferActivity.start(context, itemName);
                break;
            case VoidSalesItem_ByOutlet_BarChart:
                VoidSalesItemByOutletActivity.start(context, itemName);
                break;
            case VoidSalesItem_ByItemCount_BarChart:
                VoidSalesItemByItemCountActivity.start(context, itemName);
                break;
            case StockBalance_ByOutlet_BarChart:
                StockBalanceByOutletActivity.start(context, itemName);
                break;
            case Attendance_ByStaffCount_BarChart:
                AttendanceByNoOfStaffsActivity.start(context, itemName);
                break;
            case SalesOrder_ByOutlet_BarChart:
                SalesOrderByOutletActivity.start(context, itemName);
                break;
        }
    }

    /**
     * Keeps componentList non-null, so getItemCount and the position lookups never see a null
     * list.
     */
    private void setComponents(List<NamedItem> items) {
        componentList = (items == null) ? new ArrayList<NamedItem>() : items;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so each visible card starts a fresh item
     * lookup and chart request. The new list replaces the old one wholesale, and no per-item
     * change is reported.
     */
    public void updateComponents(List<NamedItem> items) {
        setComponents(items);
        notifyDataSetChanged();
    }

    /**
     * With a null or empty list passed in, the count is 0 and RecyclerView creates no holders.
     */
    @Override
    public int getItemCount() {
        return componentList.size();
    }

    /**
     * The returned layout id doubles as the view type. The seventeen bar types share
     * cardview_barchart, so their holders can be recycled between one another, while the line type
     * and the pie type each have their own layout. Any other type throws IllegalStateException
     * while RecyclerView lays out the list.
     */
    @Override
    public int getItemViewType(int position) {
        switch (componentList.get(position).getComponentType()) {

            // Bar Chart Dashboard Component
            case SalesTarget_ByOutlet_BarChart:
            case TotalSales_ByOccurrenceDay_BarChart:
            case TotalSales_ByOutlet_BarChart:
            case TotalSales_BySalesPerson_BarChart:
            case TotalSales_ByPax_BarChart:
            case TotalSalesItem_ByItemType_BarChart:
            case TotalSalesItem_ByItemBrand_BarChart:
            case TotalSalesItem_ByItemCategory_BarChart:
            case TotalCollection_ByMethod_BarChart:
            case Average_ByOutlet_BarChart:
            case Average_ByQuantity_BarChart:
            case Transfer_ByPendingTransferBarChart:
            case VoidSalesItem_ByOutlet_BarChart:
            case VoidSalesItem_ByItemCount_BarChart:
            case StockBalance_ByOutlet_BarChart:
            case Attendance_ByStaffCount_BarChart:
            case SalesOrder_ByOutlet_BarChart:
                return R.layout.cardview_barchart;

            // Line Chart Dashboard Component
            case TotalSales_ByDuration_LineChart:
                return R.layout.cardview_linechart;

            // Pie Chart Dashboard Component
            case TotalSales_ByClientType_PieChart:
                return R.layout.cardview_piechart;

            default:
                throw new IllegalStateException("invalid ViewType");
        }
    }


    /**
     * The casts hold only because getItemViewType returned the matching layout for the same type
     * and onCreateViewHolder built the matching holder. Binding any listed type starts a new load,
     * even when the holder is rebound to the row it already shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (componentList.get(position).getComponentType()) {

            // Bar Chart Dashboard Component
            case SalesTarget_ByOutlet_BarChart:
            case TotalSales_ByOccurrenceDay_BarChart:
            case TotalSales_ByOutlet_BarChart:
            case TotalSales_BySalesPerson_BarChart:
            case TotalSales_ByPax_BarChart:
            case TotalSalesItem_ByItemType_BarChart:
            case TotalSalesItem_ByItemBrand_BarChart:
            case TotalSalesItem_ByItemCategory_BarChart:
            case TotalCollection_ByMethod_BarChart:
            case Average_ByOutlet_BarChart:
            case Average_ByQuantity_BarChart:
            case Transfer_ByPendingTransferBarChart:
            case VoidSalesItem_ByOutlet_BarChart:
            case VoidSalesItem_ByItemCount_BarChart:
            case StockBalance_ByOutlet_BarChart:
            case Attendance_ByStaffCount_BarChart:
            case SalesOrder_ByOutlet_BarChart:
                ((BarChartCardHolder) holder).loadBarChart(componentList.get(position));
                break;

            // Line Chart Dashboard Component
            case TotalSales_ByDuration_LineChart:
                ((LineChartCardHolder) holder).loadLineChart(componentList.get(position));
                break;

            // Pie Chart Dashboard Component
            case TotalSales_ByClientType_PieChart:
                ((PieChartCardHolder) holder).loadPieChart(componentList.get(position));
                break;
            // A type without a layout never gets here, because getItemViewType already threw for
            // that position.
            default:
                break;
        }
    }

    /**
     * Inflates with attachToRoot set to false, because RecyclerView adds the view itself. The
     * viewType values come from getItemViewType, so the default branch is reached only if the two
     * switches name different layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case R.layout.cardview_barchart: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_barchart, parent, false);
                return new BarChartCardHolder(view);
            }

            case R.layout.cardview_linechart: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_linechart, parent, false);
                return new LineChartCardHolder(view);
            }

            case R.layout.cardview_piechart: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.cardview_piechart, parent, false);
                return new PieChartCardHolder(view);
            }
            default:
                throw new IllegalStateException("invalid ViewHolder");
        }
    }

    /**
     * Disposing the composite cancels every item lookup still running. A disposed
     * CompositeDisposable disposes any observer added to it afterwards at once, so a lookup
     * started after this call delivers nothing.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        disposables.dispose();
    }

    /**
     * Card used for every bar-chart ReportType. It is the PagedObserver handed to its own
     * presenter, and its views move between three states: loading from onComplete, the chart from
     * onPage, and a message from onError or showNoResults.
     */
    class BarChartCardHolder extends RecyclerView.ViewHolder implements PagedObserver {
        private TextView groupNameView, componentNameView, filtersView;
        private BarChartBinder chartRenderer;
        private ErrorRetryView errorRetryView;
        private ContentLoadingProgressBar loadingIcon;
        BarChart barChart;
        List<ChartModel.Dataset> barSeriesList = new ArrayList<>();
        // This card's own loads, cancelled when the card is loaded again for the same or another row.
        private Disposable cardLoad;
        /**
         * The presenter built by this holder's last bindChartPresenter. It is kept here because
         * the adapter's chartPresenter field may by then point at another card's presenter.
         */
        private ChartPresenter cardPresenter;

        BarChartCardHolder(View view) {
            super(view);
            // The chart view and its binder are created once per holder and reused for every row
            // the holder is bound to.
            barChart = view.findViewById(R.id.vBarChart);
            groupNameView = (TextView) view.findViewById(R.id.vComponentGroupName);
            componentNameView = (TextView) view.findViewById(R.id.vComponentName);
            filtersView = (TextView) view.findViewById(R.id.vComponentFilters);
            // Kept as a local because only its click listener is needed, and that listener reads
            // the row at click time, as the retry view does.
            ImageView Detail = (ImageView) view.findViewById(R.id.vDetails);
            errorRetryView = (ErrorRetryView) view.findViewById(R.id.vErrorRetryView);
            loadingIcon = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingIcon);
            // The icon starts hidden and first appears when onComplete runs for a chart request.
            loadingIcon.setVisibility(View.GONE);
            // showBarChart hands each new ChartModel to this binder, which wraps this holder's
            // chart.
            chartRenderer = new BarChartBinder(barChart, context);
            // Retry reads the item at getAdapterPosition() when clicked rather than capturing one at construction,
            // because a recycled holder must reload the row it currently shows.
            errorRetryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadBarChart(componentList.get(getAdapterPosition()));
                }
            });
            Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the type id and the name come from the row at click time. The id is
                    // turned into a string by getId() and turned back into a ReportType by
                    // ReportType.get in openComponentDetail.
                    openComponentDetail(componentList.get(getAdapterPosition())
                                    .getComponentType().getId(),
                            componentList.get(getAdapterPosition()).getName());
                }
            });
        }

        /**
         * Loads the saved component by the key (dashboardAccount, name). On success it fills the
         * header texts and then starts the chart request. On failure it shows the fixed dashboard
         * error and removes the chart from the layout with GONE. The observer joins the shared
         * composite so the load can be disposed along with the others.
         */
        private void loadBarChart(final NamedItem component) {
            // CompositeDisposable.remove also disposes the removed observer, so a rebind cancels
            // the previous lookup before it can fill this card with the old row's header. The
            // previous presenter is then asked to dispose its own work.
            if (cardLoad != null) disposables.remove(cardLoad);
            if (cardPresenter != null) cardPresenter.dispose();
            // A fresh loader is made for each call and stored in the shared adapter field. The
            // Single it returns is subscribed a few lines below, before any other card can replace
            // the field.
            itemLoader = new ItemLoader(dashboardRepository);
            // The lookup runs on an IO thread and its result comes back on the main thread, where
            // the callbacks change views. The key pairs the adapter's account with the row's
            // component name, so two rows with the same name load the same stored component.
            Single<NamedItem> observable = itemLoader.load(new Tagged(dashboardAccount, component.getName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<NamedItem> observer = new DisposableSingleObserver<NamedItem>() {
                @Override
                public void onError(Throwable e) {
                    // A failed lookup removes the chart from the layout and shows a fixed
                    // dashboard error rather than text derived from the throwable. Tapping the
                    // retry view repeats the lookup for the current row.
                    barChart.setVisibility(View.GONE);
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(itemView.getContext().getString(R.string.error_failed_to_get_dashboard));
                    loadingIcon.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(NamedItem t) {
                    // The header is filled from the stored item t, not from the row's component,
                    // which only supplied the name for the key. The component name and the
                    // period's display text are combined through one format string.
                    groupNameView.setText(t.getComponentType().getComponentGroup().getName());
                    componentNameView.setText(context.getString(R.string.dashboard_componentNameLabel_and_PeriodLabel, t.getComponentType().getName(), t.getFilterRequest().getPeriod().getDisplayText()));
                    // An empty outlet selection is shown as all outlets. With 0 selected, the
                    // label is the all_outlets string; with 3 selected, the numberOfOutlets plural
                    // form for 3 is chosen and 3 is passed as its format argument.
                    int selectedCount = t.getFilterRequest().getItems().size();
                    String countLabel = (selectedCount == 0) ? context.getString(R.string.all_outlets) : context.getResources().getQuantityString(R.plurals.numberOfOutlets, selectedCount, selectedCount);
                    // The outlet label and the sale status's display text fill the two slots of
                    // one format string.
                    filtersView.setText(context.getString(R.string.dashboard_sales_status_and_outlet_label, countLabel, t.getFilterRequest().getSaleStatus().getDisplayText()));
                    // The chart request is made only after a successful lookup, so a failed lookup
                    // never builds a presenter.
                    bindChartPresenter(t);
                }
            };
            // subscribeWith returns the observer passed in, so the same object is added to the
            // composite and kept as cardLoad for the next rebind to cancel.
            observable.subscribeWith(observer);
            disposables.add(observer);
            cardLoad = observer;
        }

        /**
         * Changes the request in place and also returns it; the caller ignores the return value
         * and keeps using the same object. From a start date S it sets four dates, newest first:
         * S, S minus 7 days, S minus 14 days and S minus 21 days, each at S's time of day.
         * Calendar.add carries into larger fields, so a start in the first week of a year yields
         * dates in the year before.
         */
        private ReportRequest addPastWeekDates(ReportRequest request) {
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(request.getStartDate());
            // Each step clones the previous Calendar before subtracting, so the earlier values
            // stay unchanged for the list built below.
            Calendar previousWeek1WeekAgo = (Calendar) currentDate.clone();
            previousWeek1WeekAgo.add(Calendar.WEEK_OF_YEAR, -1);
            Calendar previousWeek2WeeksAgo = (Calendar) previousWeek1WeekAgo.clone();
            previousWeek2WeeksAgo.add(Calendar.WEEK_OF_YEAR, -1);
            Calendar previousWeek3WeeksAgo = (Calendar) previousWeek2WeeksAgo.clone();
            previousWeek3WeeksAgo.add(Calendar.WEEK_OF_YEAR, -1);

            ArrayList<Date> dates = new ArrayList<>();
            dates.add(currentDate.getTime());
            dates.add(previousWeek1WeekAgo.getTime());
            dates.add(previousWeek2WeeksAgo.getTime());
            dates.add(previousWeek3WeeksAgo.getTime());
            request.setDates(dates);
            return request;
        }

        /**
         * Builds a new SalesChartPresenter after each successful lookup, with this holder as its
         * PagedObserver. It then requests the item's report under the same account and name key as
         * the lookup. Only the bar types listed in the switch send a request; any other type
         * leaves the card as it is.
         */
        private void bindChartPresenter(final NamedItem component) {
            // The request's business date flag is set from dashboardAccount before any presenter
            // is built, so every loadChart call below sees the current value.
            component.getFilterRequest().setBusinessDate(dashboardAccount.usesBusinessDate());
            // Every interactor shares dashboardDataSource. The arguments are positional, so their
            // order has to match the SalesChartPresenter constructor.
            chartPresenter = new SalesChartPresenter(
                    this
                    , new SalesTargetByOutletInteractor(dashboardDataSource)
                    , new TotalSalesOutletInteractor(dashboardDataSource)
                    , new TotalSalesDayInteractor(dashboardDataSource)
                    , new DurationInteractor(dashboardDataSource)
                    , new SalesPersonInteractor(dashboardDataSource)
                    , new ClientTypeInteractor(dashboardDataSource)
                    , new PaxSalesInteractor(dashboardDataSource)
                    , new ItemTypeInteractor(dashboardDataSource)
                    , new ItemBrandInteractor(dashboardDataSource)
                    , new ItemCategoryInteractor(dashboardDataSource)
                    , new TotalCollectionByMethodInteractor(dashboardDataSource)
                    , new AverageOutletInteractor(dashboardDataSource)
                    , new AverageQuantityInteractor(dashboardDataSource)
                    , new PendingTransferInteractor(dashboardDataSource)
                    , new VoidSalesByOutletInteractor(dashboardDataSource)
                    , new VoidItemCountInteractor(dashboardDataSource)
                    , new StockBalanceByOutletInteractor(dashboardDataSource)
                    , new SalesOrderInteractor(dashboardDataSource)
                    , new AttendanceInteractor(dashboardDataSource)
            );
            // Kept on the holder so the next load for this card can dispose this presenter, even
            // after another card has replaced chartPresenter.
            cardPresenter = chartPresenter;
            switch (component.getComponentType()) {

                // Only the occurrence-day chart needs the extra date list. The four weekly dates
                // are written into the stored request before the query is built from it.
                case TotalSales_ByOccurrenceDay_BarChart: {
                    ReportRequest request = component.getFilterRequest();
                    addPastWeekDates(request);
                    chartPresenter.loadChart(component.getComponentType(),
                            new ReportQuery(new Tagged(dashboardAccount, component.getName()), request));
                    break;
                }

                // Every other bar type sends the stored request with no change beyond the business
                // date flag set above.
                case StockBalance_ByOutlet_BarChart:
                case VoidSalesItem_ByOutlet_BarChart:
                case Average_ByOutlet_BarChart:
                case Average_ByQuantity_BarChart:
                case SalesTarget_ByOutlet_BarChart:
                case TotalSales_ByOutlet_BarChart:
                case TotalSales_BySalesPerson_BarChart:
                case TotalSales_ByPax_BarChart:
                case TotalSalesItem_ByItemType_BarChart:
                case TotalSalesItem_ByItemBrand_BarChart:
                case TotalSalesItem_ByItemCategory_BarChart:
                case TotalCollection_ByMethod_BarChart:
                case VoidSalesItem_ByItemCount_BarChart:
                case Transfer_ByPendingTransferBarChart:
                case SalesOrder_ByOutlet_BarChart:
                case Attendance_ByStaffCount_BarChart:
                    chartPresenter.loadChart(component.getComponentType(),
                            new ReportQuery(new Tagged(dashboardAccount, component.getName()), component.getFilterRequest()));
                    break;


                default:
                    break;
            }

        }

        /**
         * Index i of every dataset belongs to labels.get(i), and each case in onPage fills its
         * arrays and the label list in one loop to keep them aligned. The model carries three
         * nulls and NORMAL_GROUP, and drawing is left to BarChartBinder.update.
         */
        void showBarChart(List<String> labels, List<ChartModel.Dataset> dataSets) {
            barChart.notifyDataSetChanged();
            barChart.invalidate();
            ChartModel viewModel = new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, dataSets);
            chartRenderer.update(viewModel);
        }


        /**
         * A failed chart request shows text built from the throwable by ErrorMessages with the
         * application context. A failed item lookup instead shows a fixed string. Retry repeats
         * both the lookup and the request.
         */
        @Override
        public void onError(Throwable e) {
            barChart.setVisibility(View.GONE);
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setErrorDescription(ErrorMessages.toUserMessage(Core.getAppContext(), e));
            loadingIcon.setVisibility(View.GONE);
        }

        /**
         * The no-results text goes into the retry view as well, so tapping it repeats the lookup
         * and the chart request.
         */
        public void showNoResults() {
            barChart.setVisibility(View.GONE);
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setErrorDescription(context.getString(R.string.no_results_found));
            loadingIcon.setVisibility(View.GONE);
        }

        /**
         * Hides the loading icon and shows the chart before the switch; an empty report then hides
         * the chart again through showNoResults. objData is cast to the report class paired with
         * each type, so a report of another class throws ClassCastException. A type with no case
         * here, such as the line or pie type, leaves the chart visible with its previous contents.
         */
        @Override
        public void onPage(ReportType type, Object objData) {
            loadingIcon.setVisibility(View.GONE);
            barChart.setVisibility(View.VISIBLE);

            switch (type) {

                // Each outlet row gives two datasets, actual then target. For row A with achieved
                // sales 1200.5 and goal 1000, and row B with 800 and 900, the labels are [A, B],
                // Actual Sales is [1200.5, 800] and Target Sales is [1000, 900].
                case SalesTarget_ByOutlet_BarChart: {
                    SalesReport reportSalesTargetByOutlet = (SalesReport) objData;
                    if (reportSalesTargetByOutlet.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();

                        float[] actualSales = null;
                        float[] targetSales = null;
                        if (reportSalesTargetByOutlet.getDetails() != null) {
                            actualSales = new float[reportSalesTargetByOutlet.getDetails().size()];
                            targetSales = new float[reportSalesTargetByOutlet.getDetails().size()];

                            for (int i = 0; i < reportSalesTargetByOutlet.getDetails().size(); i++) {
                                SalesReport.Row row = reportSalesTargetByOutlet.getDetails().get(i);
                                labels.add(row.getLabel());
                                // The cast from double to float keeps about seven significant
                                // digits, so a value of 12345678.9 is charted as 12345679.0.
                                actualSales[i] = (float) row.getAchievedSales();
                                targetSales[i] = (float) row.getSalesGoal();
                            }
                        }
                        if (actualSales != null) {
                            dataSets.add(new ChartModel.Dataset("Actual Sales", actualSales));
                        }
                        if (targetSales != null) {
                            dataSets.add(new ChartModel.Dataset("Target Sales", targetSales));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // One value per outlet, taken from getSalesAmount() of each detail entry.
                case TotalSales_ByOutlet_BarChart: {
                    DeviceReport reportTotalSalesByOutlet = (DeviceReport) objData;
                    if (reportTotalSalesByOutlet.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportTotalSalesByOutlet.getDetails() != null) {
                            values = new float[reportTotalSalesByOutlet.getDetails().size()];
                            for (int i = 0; i < reportTotalSalesByOutlet.getDetails().size(); i++) {
                                DeviceReport.Device device = reportTotalSalesByOutlet.getDetails().get(i);
                                labels.add(device.getName());
                                values[i] = (float) device.getSalesAmount();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Actual Sales", values));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // Whether the chart is empty is decided by the details, but the bars come from the
                // summary's campaign list, labelled and valued from each entry. A null summary
                // leaves values null, so showBarChart receives labels and datasets that are both
                // empty.
                case TotalSales_ByOccurrenceDay_BarChart: {
                    AdGroupReport reportTotalSalesByOccurrenceDay = (AdGroupReport) objData;
                    if (reportTotalSalesByOccurrenceDay.getDetails().size() == 0) {
                        showNoResults();
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportTotalSalesByOccurrenceDay.getSummary() != null) {
                            values = new float[reportTotalSalesByOccurrenceDay.getSummary().getCampaigns().size()];
                            for (int i = 0; i < reportTotalSalesByOccurrenceDay.getSummary().getCampaigns().size(); i++) {
                                AdGroupReport.Summary summary = reportTotalSalesByOccurrenceDay.getSummary();
                                labels.add(summary.getCampaigns().get(i).getLabel());
                                values[i] = (float) summary.getCampaigns().get(i).getValue();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("All Outlets", values));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // Each region's sales and pax share one label and go into two datasets, Sales
                // first. Both values come from the row's location.
                case TotalSales_ByPax_BarChart: {
                    GeoReport reportTotalSalesByPax = (GeoReport) objData;
                    if (reportTotalSalesByPax.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] totalSales = null;
                        float[] totalPax = null;
                        if (reportTotalSalesByPax.getDetails() != null) {
                            totalSales = new float[reportTotalSalesByPax.getDetails().size()];
                            totalPax = new float[reportTotalSalesByPax.getDetails().size()];
                            for (int i = 0; i < reportTotalSalesByPax.getDetails().size(); i++) {
                                GeoReport.Region row = reportTotalSalesByPax.getDetails().get(i);
                                labels.add(row.getName());
                                totalSales[i] = (float) row.getLocation().getSalesAmount();
                                totalPax[i] = (float) row.getLocation().getPaxCount();
                            }
                        }
                        if (totalSales != null) {
                            dataSets.add(new ChartModel.Dataset("Sales", totalSales));
                        }
                        if (totalPax != null) {
                            dataSets.add(new ChartModel.Dataset("Pax", totalPax));
                        }
                        showBarChart(labels, dataSets);
                        break;
                    }
                }

                // Whether the chart is empty is decided by the details, while the summary's
                // entries supply the names and amounts for a single Total Sales dataset.
                case TotalSalesItem_ByItemType_BarChart: {
                    EntryReport reportTotalSalesItemByItemType = (EntryReport) objData;
                    if (reportTotalSalesItemByItemType.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportTotalSalesItemByItemType.getSummary() != null) {
                            values = new float[reportTotalSalesItemByItemType.getSummary().getEntries().size()];
                            for (int i = 0; i < reportTotalSalesItemByItemType.getSummary().getEntries().size(); i++) {
                                EntryReport.Summary summary = reportTotalSalesItemByItemType.getSummary();
                                labels.add(summary.getEntries().get(i).getName());
                                values[i] = (float) summary.getEntries().get(i).getAmount();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Total Sales", values));
                        }
                        showBarChart(labels, dataSets);
                        break;
                    }
                }

                // Follows the item-type case, but reads names and amounts from the summary's
                // referrals list.
                case TotalSalesItem_ByItemBrand_BarChart: {
                    ReferralReport reportTotalSalesItemByItemBrand = (ReferralReport) objData;
                    if (reportTotalSalesItemByItemBrand.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportTotalSalesItemByItemBrand.getSummary() != null) {
                            values = new float[reportTotalSalesItemByItemBrand.getSummary().getReferrals().size()];
                            for (int i = 0; i < reportTotalSalesItemByItemBrand.getSummary().getReferrals().size(); i++) {
                                ReferralReport.Summary summary = reportTotalSalesItemByItemBrand.getSummary();
                                labels.add(summary.getReferrals().get(i).getName());
                                values[i] = (float) summary.getReferrals().get(i).getAmount();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Total Sales", values));
                        }
                        showBarChart(labels, dataSets);
                        break;
                    }
                }

                // Follows the item-type case, but reads names and amounts from the summary's exits
                // list.
                case TotalSalesItem_ByItemCategory_BarChart: {
                    ExitReport reportTotalSalesItemByItemCategory = (ExitReport) objData;
                    if (reportTotalSalesItemByItemCategory.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportTotalSalesItemByItemCategory.getSummary() != null) {
                            values = new float[reportTotalSalesItemByItemCategory.getSummary().getExits().size()];
                            for (int i = 0; i < reportTotalSalesItemByItemCategory.getSummary().getExits().size(); i++) {
                                ExitReport.Summary summary = reportTotalSalesItemByItemCategory.getSummary();
                                labels.add(summary.getExits().get(i).getName());
                                values[i] = (float) summary.getExits().get(i).getAmount();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Total Sales", values));
                        }
                        showBarChart(labels, dataSets);
                        break;
                    }
                }

                // Each row gives its sample's total, then its sample's average. The labels and
                // both arrays share index i, so bar i of each dataset belongs to the same outlet.
                case Average_ByOutlet_BarChart: {
                    TrendReport reportAverageSalesByOutlet = (TrendReport) objData;
                    if (reportAverageSalesByOutlet.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();

                        float[] salesTotals = null;
                        float[] averageSales = null;
                        if (reportAverageSalesByOutlet.getDetails() != null) {
                            salesTotals = new float[reportAverageSalesByOutlet.getDetails().size()];
                            averageSales = new float[reportAverageSalesByOutlet.getDetails().size()];

                            for (int i = 0; i < reportAverageSalesByOutlet.getDetails().size(); i++) {
                                TrendReport.Row row = reportAverageSalesByOutlet.getDetails().get(i);
                                labels.add(row.getLabel());
                                salesTotals[i] = (float) row.getSample().getTotal();
                                averageSales[i] = (float) row.getSample().getAverage();
                            }
                        }
                        if (salesTotals != null) {
                            dataSets.add(new ChartModel.Dataset("Total Sales", salesTotals));
                        }
                        if (averageSales != null) {
                            dataSets.add(new ChartModel.Dataset("Average Dollar Per Sales", averageSales));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // Three datasets per row: averageQuantities holds the average quantity (ratio),
                // quantities holds the quantity (quantitySold), and salesCounts holds the sales count.
                case Average_ByQuantity_BarChart: {
                    ProgressReport reportAverageSalesByQuantity = (ProgressReport) objData;
                    if (reportAverageSalesByQuantity.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] averageQuantities = null, quantities = null, salesCounts = null;
                        if (reportAverageSalesByQuantity.getDetails() != null) {
                            averageQuantities = new float[reportAverageSalesByQuantity.getDetails().size()];
                            quantities = new float[reportAverageSalesByQuantity.getDetails().size()];
                            salesCounts = new float[reportAverageSalesByQuantity.getDetails().size()];
                            for (int i = 0; i < reportAverageSalesByQuantity.getDetails().size(); i++) {
                                ProgressReport.Row row = reportAverageSalesByQuantity.getDetails().get(i);
                                labels.add(row.getLabel());
                                averageQuantities[i] = (float) row.getSample().getQuantityPerSale();
                                quantities[i] = (float) row.getSample().getQuantitySold();
                                // Assigned without a cast, so getCount() returns a type that Java
                                // widens to float on its own.
                                salesCounts[i] = row.getSample().getCount();
                            }
                        }
                        if (averageQuantities != null) {
                            dataSets.add(new ChartModel.Dataset("Average Quantity Sales", averageQuantities));
                        }
                        if (quantities != null) {
                            dataSets.add(new ChartModel.Dataset("Quantity", quantities));
                        }
                        if (salesCounts != null) {
                            dataSets.add(new ChartModel.Dataset("Sales Count", salesCounts));
                        }
                        showBarChart(labels, dataSets);
                        break;
                    }
                }

                // Each collection method is a bar: the label is the keyword's methodName and the value
                // is its collectedAmount, taken from the summary list.
                case TotalCollection_ByMethod_BarChart: {
                    KeywordReport reportTotalCollectionByMethod = (KeywordReport) objData;
                    if (reportTotalCollectionByMethod.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        // A null summary leaves values null, so the chart gets no dataset and the
                        // label list stays empty.
                        if (reportTotalCollectionByMethod.getSummary() != null) {
                            values = new float[reportTotalCollectionByMethod.getSummary().getKeywords().size()];
                            for (int i = 0; i < reportTotalCollectionByMethod.getSummary().getKeywords().size(); i++) {
                                KeywordReport.Summary summary = reportTotalCollectionByMethod.getSummary();
                                labels.add(summary.getKeywords().get(i).getMethodName());
                                values[i] = (float) summary.getKeywords().get(i).getCollectedAmount();
                            }
                        }

                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Collections Method", values));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // One Stock Order dataset with one bar per row, valued by the value of the row's
                // amount.
                case SalesOrder_ByOutlet_BarChart: {
                    RevenueReport reportSalesOrderByOutlet = (RevenueReport) objData;
                    if (reportSalesOrderByOutlet.getDetails().size() == 0) {
                        showNoResults();
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportSalesOrderByOutlet.getDetails() != null) {
                            values = new float[reportSalesOrderByOutlet.getDetails().size()];
                            for (int i = 0; i < reportSalesOrderByOutlet.getDetails().size(); i++) {
                                RevenueReport.Row row = reportSalesOrderByOutlet.getDetails().get(i);
                                labels.add(row.getLabel());
                                values[i] = (float) row.getAmount().getValue();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Stock Order", values));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // One bar per page, named by the page and valued by its rate's voided item count,
                // which is assigned without a cast.
                case VoidSalesItem_ByItemCount_BarChart: {
                    BounceReport reportVoidSalesItemByItemCount = (BounceReport) objData;
                    if (reportVoidSalesItemByItemCount.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportVoidSalesItemByItemCount.getDetails() != null) {
                            values = new float[reportVoidSalesItemByItemCount.getDetails().size()];
                            for (int i = 0; i < reportVoidSalesItemByItemCount.getDetails().size(); i++) {
                                BounceReport.Page page = reportVoidSalesItemByItemCount.getDetails().get(i);
                                labels.add(page.getName());
                                values[i] = page.getRate().getVoidedItemCount();
                            }
                        }

                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Void Item Counts", values));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // Both values come from each goal's rate. Void Amount is added before Void
                // Quantity, so it is dataset 0.
                case VoidSalesItem_ByOutlet_BarChart: {
                    ConversionReport reportVoidSalesItemByOutlet = (ConversionReport) objData;
                    if (reportVoidSalesItemByOutlet.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        float[] voidQuantities = null;
                        if (reportVoidSalesItemByOutlet.getDetails() != null) {
                            values = new float[reportVoidSalesItemByOutlet.getDetails().size()];
                            voidQuantities = new float[reportVoidSalesItemByOutlet.getDetails().size()];
                            for (int i = 0; i < reportVoidSalesItemByOutlet.getDetails().size(); i++) {
                                ConversionReport.Goal goal = reportVoidSalesItemByOutlet.getDetails().get(i);
                                labels.add(goal.getName());
                                values[i] = (float) goal.getRate().getVoidedAmount();
                                voidQuantities[i] = (float) goal.getRate().getVoidedQuantity();
                            }
                        }

                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Void Amount", values));
                        }
                        if (voidQuantities != null) {
                            dataSets.add(new ChartModel.Dataset("Void Quantity", voidQuantities));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // Bars come from the summary's transferTotals list. Details only decide whether the chart
                // is empty.
                case Transfer_ByPendingTransferBarChart: {
                    LandingReport reportTransferByPendingTransfer = (LandingReport) objData;
                    if (reportTransferByPendingTransfer.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] totalPendingTransfer = null;
                        if (reportTransferByPendingTransfer.getSummary() != null) {
                            totalPendingTransfer = new float[reportTransferByPendingTransfer.getSummary().getTransferTotals().size()];
                            for (int i = 0; i < reportTransferByPendingTransfer.getSummary().getTransferTotals().size(); i++) {
                                LandingReport.Visit row = reportTransferByPendingTransfer.getSummary().getTransferTotals().get(i);
                                labels.add(row.getName());
                                // getCount() is assigned without a cast and widens to float.
                                totalPendingTransfer[i] = row.getCount();
                            }
                        }

                        if (totalPendingTransfer != null) {
                            dataSets.add(new ChartModel.Dataset("Transfer", totalPendingTransfer));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // One value per outlet, taken from the row's getBalanceAmount().
                case StockBalance_ByOutlet_BarChart: {
                    VisitsReport reportStockBalanceByOutlet = (VisitsReport) objData;
                    if (reportStockBalanceByOutlet.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] stockBalance = null;
                        if (reportStockBalanceByOutlet.getDetails() != null) {
                            stockBalance = new float[reportStockBalanceByOutlet.getDetails().size()];
                            for (int i = 0; i < reportStockBalanceByOutlet.getDetails().size(); i++) {
                                VisitsReport.Row row = reportStockBalanceByOutlet.getDetails().get(i);
                                labels.add(row.getLabel());
                                // The cast from double to float applies to each balance before it
                                // is charted.
                                stockBalance[i] = (float) row.getBalanceAmount();
                            }
                        }

                        if (stockBalance != null) {
                            dataSets.add(new ChartModel.Dataset("Stock Balance", stockBalance));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // One value per sales person, taken from each page: the name holds the sales
                // person and the value the sales.
                case TotalSales_BySalesPerson_BarChart: {
                    PageReport salesPersonReport = (PageReport) objData;
                    if (salesPersonReport.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (salesPersonReport.getDetails() != null) {
                            values = new float[salesPersonReport.getDetails().size()];
                            for (int i = 0; i < salesPersonReport.getDetails().size(); i++) {
                                PageReport.Page page = salesPersonReport.getDetails().get(i);
                                labels.add(page.getSalesPersonName());
                                values[i] = (float) page.getValue();
                            }
                        }

                        if (values != null) {
                            dataSets.add(new ChartModel.Dataset("Total Sales", values));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }

                // Two datasets per outlet from the row's dimensions: the number of staff (width)
                // first, then the staff who clocked in (height).
                case Attendance_ByStaffCount_BarChart: {
                    ComparisonReport attendanceReport = (ComparisonReport) objData;
                    if (attendanceReport.getDetails().size() == 0) {
                        showNoResults();
                        break;
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartModel.Dataset> dataSets = new ArrayList<>();
                        float[] staffCount = null;
                        float[] clockedIn = null;
                        if (attendanceReport.getDetails() != null) {
                            staffCount = new float[attendanceReport.getDetails().size()];
                            clockedIn = new float[attendanceReport.getDetails().size()];
                            for (int i = 0; i < attendanceReport.getDetails().size(); i++) {
                                ComparisonReport.Row row = attendanceReport.getDetails().get(i);
                                labels.add(row.getLabel());
                                // An outlet with 12 staff, 9 of them clocked in, yields 12 in the
                                // first dataset and 9 in the second, under the same label.
                                staffCount[i] = row.getDimensions().getTotal();
                                clockedIn[i] = row.getDimensions().getClockedIn();
                            }
                        }

                        if (staffCount != null) {
                            dataSets.add(new ChartModel.Dataset("Number of Staff", staffCount));
                        }
                        if (clockedIn != null) {
                            dataSets.add(new ChartModel.Dataset("Clocked In Staff", clockedIn));
                        }
                        showBarChart(labels, dataSets);
                    }
                    break;
                }
            }
        }

        /**
         * Shows the loading state and hides both the chart and the error. A later onPage,
         * onError or showNoResults hides the loading icon again and sets the final visibility.
         */
        @Override
        public void onComplete() {
            // The bar card hides its chart with GONE here, so the card shrinks while loading. The
            // line and pie cards use INVISIBLE and keep their height.
            loadingIcon.setVisibility(View.VISIBLE);
            errorRetryView.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
        }
    }
    /**
     * Card for the single line-chart type. It follows the bar card's lookup and presenter flow,
     * but hides its chart with INVISIBLE rather than GONE, so the card keeps the chart's space
     * while loading or while showing a message.
     */
    class LineChartCardHolder extends RecyclerView.ViewHolder implements PagedObserver {
        private TextView groupNameView, componentNameView, filtersView;
        private LineChartBinder chartRenderer;
        private ErrorRetryView errorRetryView;
        private ContentLoadingProgressBar loadingIcon;
        LineChart lineChart;
        List<ChartBundle.Dataset> lineSeriesList = new ArrayList<>();
        // This card's own loads, cancelled when the card is loaded again for the same or another row.
        private Disposable cardLoad;
        /**
         * Disposed on this holder's next load, for the same reason as in the bar card.
         */
        private ChartPresenter cardPresenter;

        LineChartCardHolder(View view) {
            super(view);
            lineChart = view.findViewById(R.id.vLineChart);
            groupNameView = (TextView) view.findViewById(R.id.vComponentGroupName);
            componentNameView = (TextView) view.findViewById(R.id.vComponentName);
            filtersView = (TextView) view.findViewById(R.id.vComponentFilters);
            ImageView Detail = (ImageView) view.findViewById(R.id.vDetails);
            errorRetryView = (ErrorRetryView) view.findViewById(R.id.vErrorRetryView);
            loadingIcon = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingIcon);
            loadingIcon.setVisibility(View.GONE);
            chartRenderer = new LineChartBinder(lineChart, context);
            errorRetryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry reloads the item at getAdapterPosition() as it is when clicked, so a recycled holder
                    // reloads its current row.
                    loadLineChart(componentList.get(getAdapterPosition()));
                }
            });
            Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openComponentDetail(componentList.get(getAdapterPosition()).getComponentType().getId(),
                            componentList.get(getAdapterPosition()).getName());
                }
            });
        }

        private void loadLineChart(final NamedItem component) {
            // Cancels the previous lookup, since remove disposes it, and then the previous
            // presenter, before starting the lookup for the row now bound.
            if (cardLoad != null) disposables.remove(cardLoad);
            if (cardPresenter != null) cardPresenter.dispose();
            itemLoader = new ItemLoader(dashboardRepository);
            Single<NamedItem> observable = itemLoader.load(new Tagged(dashboardAccount, component.getName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<NamedItem> observer = new DisposableSingleObserver<NamedItem>() {
                @Override
                public void onError(Throwable e) {
                    // A failed lookup keeps the chart's space with INVISIBLE and shows the fixed
                    // dashboard error.
                    lineChart.setVisibility(View.INVISIBLE);
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(itemView.getContext().getString(R.string.error_failed_to_get_dashboard));
                    loadingIcon.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(NamedItem t) {
                    // The header text comes from the stored item, as in the bar card; only the
                    // chart request differs.
                    groupNameView.setText(t.getComponentType().getComponentGroup().getName());
                    componentNameView.setText(context.getString(R.string.dashboard_componentNameLabel_and_PeriodLabel, t.getComponentType().getName(), t.getFilterRequest().getPeriod().getDisplayText()));
                    int selectedCount = t.getFilterRequest().getItems().size();
                    String countLabel = (selectedCount == 0) ? context.getString(R.string.all_outlets) : context.getResources().getQuantityString(R.plurals.numberOfOutlets, selectedCount, selectedCount);
                    filtersView.setText(context.getString(R.string.dashboard_sales_status_and_outlet_label, countLabel, t.getFilterRequest().getSaleStatus().getDisplayText()));
                    bindChartPresenter(t);
                }
            };
            observable.subscribeWith(observer);
            disposables.add(observer);
            cardLoad = observer;
        }

        /**
         * Same presenter set-up as the bar card. Only TotalSales_ByDuration_LineChart sends a
         * request, and any other type leaves the card untouched.
         */
        private void bindChartPresenter(final NamedItem component) {
            // The business date flag is set on the stored request before the query wraps it.
            component.getFilterRequest().setBusinessDate(dashboardAccount.usesBusinessDate());
            chartPresenter = new SalesChartPresenter(
                    this
                    , new SalesTargetByOutletInteractor(dashboardDataSource)
                    , new TotalSalesOutletInteractor(dashboardDataSource)
                    , new TotalSalesDayInteractor(dashboardDataSource)
                    , new DurationInteractor(dashboardDataSource)
                    , new SalesPersonInteractor(dashboardDataSource)
                    , new ClientTypeInteractor(dashboardDataSource)
                    , new PaxSalesInteractor(dashboardDataSource)
                    , new ItemTypeInteractor(dashboardDataSource)
                    , new ItemBrandInteractor(dashboardDataSource)
                    , new ItemCategoryInteractor(dashboardDataSource)
                    , new TotalCollectionByMethodInteractor(dashboardDataSource)
                    , new AverageOutletInteractor(dashboardDataSource)
                    , new AverageQuantityInteractor(dashboardDataSource)
                    , new PendingTransferInteractor(dashboardDataSource)
                    , new VoidSalesByOutletInteractor(dashboardDataSource)
                    , new VoidItemCountInteractor(dashboardDataSource)
                    , new StockBalanceByOutletInteractor(dashboardDataSource)
                    , new SalesOrderInteractor(dashboardDataSource)
                    , new AttendanceInteractor(dashboardDataSource)
            );
            cardPresenter = chartPresenter;
            switch (component.getComponentType()) {

                case TotalSales_ByDuration_LineChart:
                    chartPresenter.loadChart(component.getComponentType(),
                            new ReportQuery(new Tagged(dashboardAccount, component.getName()), component.getFilterRequest()));
                    break;

                default:
                    break;
            }

        }

        /**
         * Builds a ChartBundle, the model type this binder takes, with the labels aligned to each
         * dataset's values.
         */
        void showLineChart(List<String> labels, List<ChartBundle.Dataset> dataSets) {
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
            ChartBundle viewModel = new ChartBundle(null, null, null,
                    ChartBundle.GroupKind.NORMAL_GROUP, labels, dataSets);
            chartRenderer.update(viewModel);
        }

        /**
         * Uses the same message rule as the bar card: the text comes from ErrorMessages for the
         * throwable.
         */
        @Override
        public void onError(Throwable e) {
            lineChart.setVisibility(View.INVISIBLE);
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setErrorDescription(ErrorMessages.toUserMessage(Core.getAppContext(), e));
            loadingIcon.setVisibility(View.GONE);
        }

        /**
         * Shows the no-results text in the retry view and hides the chart without giving up its
         * space.
         */
        public void showNoResults() {
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setErrorDescription(context.getString(R.string.no_results_found));
            lineChart.setVisibility(View.INVISIBLE);
            loadingIcon.setVisibility(View.GONE);
        }

        /**
         * Only the duration type has a case; any other type leaves the chart visible as it was.
         */
        @Override
        public void onPage(ReportType type, Object objData) {
            loadingIcon.setVisibility(View.GONE);
            lineChart.setVisibility(View.VISIBLE);

            switch (type) {

                case TotalSales_ByDuration_LineChart: {
                    CampaignReport reportTotalSalesByDuration = (CampaignReport) objData;
                    // Both the details and the summary's campaign list must be non-empty. Details
                    // with 5 rows but 0 campaigns still show the no-results message.
                    if (reportTotalSalesByDuration.getDetails().size() == 0 || reportTotalSalesByDuration.getSummary().getCampaigns().size() == 0) {
                        showNoResults();
                    } else {
                        List<String> labels = new ArrayList<>();
                        List<ChartBundle.Dataset> dataSets = new ArrayList<>();
                        float[] values = null;
                        if (reportTotalSalesByDuration.getSummary() != null && reportTotalSalesByDuration.getDetails() != null) {
                            values = new float[reportTotalSalesByDuration.getSummary().getCampaigns().size()];
                            // Points come from the summary's campaigns in list order, with one
                            // label and one value per entry, all in a single Total Sales dataset.
                            for (int i = 0; i < reportTotalSalesByDuration.getSummary().getCampaigns().size(); i++) {
                                CampaignReport.Summary summary = reportTotalSalesByDuration.getSummary();
                                labels.add(summary.getCampaigns().get(i).getLabel());
                                values[i] = (float) summary.getCampaigns().get(i).getValue();
                            }
                        }
                        if (values != null) {
                            dataSets.add(new ChartBundle.Dataset("Total Sales", values));
                        }
                        showLineChart(labels, dataSets);
                    }
                    break;
                }

            }
        }

        /**
         * Loading state for the line card. The chart keeps its space with INVISIBLE.
         */
        @Override
        public void onComplete() {
            loadingIcon.setVisibility(View.VISIBLE);
            errorRetryView.setVisibility(View.GONE);
            lineChart.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Card for the single pie-chart type, using the same lookup and presenter flow as the other
     * cards. Its data path differs: the slices form one dataset that carries both the labels and
     * the values, kept in pieSeriesList.
     */
    class PieChartCardHolder extends RecyclerView.ViewHolder implements PagedObserver {
        private TextView groupNameView, componentNameView, filtersView;
        private PieChartBinder chartRenderer;
        private ErrorRetryView errorRetryView;
        private ContentLoadingProgressBar loadingIcon;
        PieChart pieChart;
        /**
         * Cleared and refilled on each successful page, so repeated loads do not stack datasets.
         */
        List<ChartSpec.Dataset> pieSeriesList = new ArrayList<>();
        // This card's own loads, cancelled when the card is loaded again for the same or another row.
        private Disposable cardLoad;
        private ChartPresenter cardPresenter;

        PieChartCardHolder(View view) {
            super(view);
            pieChart = view.findViewById(R.id.vPieChart);
            groupNameView = (TextView) view.findViewById(R.id.vComponentGroupName);
            componentNameView = (TextView) view.findViewById(R.id.vComponentName);
            filtersView = (TextView) view.findViewById(R.id.vComponentFilters);
            ImageView Detail = (ImageView) view.findViewById(R.id.vDetails);
            errorRetryView = (ErrorRetryView) view.findViewById(R.id.vErrorRetryView);
            loadingIcon = (ContentLoadingProgressBar) view.findViewById(R.id.vLoadingIcon);
            loadingIcon.setVisibility(View.GONE);
            chartRenderer = new PieChartBinder(pieChart, context);
            errorRetryView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry reloads the item at getAdapterPosition() as it is when clicked.
                    loadPieChart(componentList.get(getAdapterPosition()));
                }
            });
            Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openComponentDetail(componentList.get(getAdapterPosition()).getComponentType().getId(),
                            componentList.get(getAdapterPosition()).getName());
                }
            });
        }

        private void loadPieChart(final NamedItem component) {
            // Same cancellation order as the other cards before a new lookup starts.
            if (cardLoad != null) disposables.remove(cardLoad);
            if (cardPresenter != null) cardPresenter.dispose();
            itemLoader = new ItemLoader(dashboardRepository);
            Single<NamedItem> observable = itemLoader.load(new Tagged(dashboardAccount, component.getName()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            DisposableSingleObserver<NamedItem> observer = new DisposableSingleObserver<NamedItem>() {
                @Override
                public void onError(Throwable e) {
                    // A failed lookup keeps the chart's space and shows the fixed dashboard error.
                    pieChart.setVisibility(View.INVISIBLE);
                    errorRetryView.setVisibility(View.VISIBLE);
                    errorRetryView.setErrorDescription(itemView.getContext().getString(R.string.error_failed_to_get_dashboard));
                    loadingIcon.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(NamedItem t) {
                    // The header is filled from the stored item in the same way as on the bar and
                    // line cards.
                    groupNameView.setText(t.getComponentType().getComponentGroup().getName());
                    componentNameView.setText(context.getString(R.string.dashboard_componentNameLabel_and_PeriodLabel, t.getComponentType().getName(), t.getFilterRequest().getPeriod().getDisplayText()));
                    int selectedCount = t.getFilterRequest().getItems().size();
                    String countLabel = (selectedCount == 0) ? context.getString(R.string.all_outlets) : context.getResources().getQuantityString(R.plurals.numberOfOutlets, selectedCount, selectedCount);
                    filtersView.setText(context.getString(R.string.dashboard_sales_status_and_outlet_label, countLabel, t.getFilterRequest().getSaleStatus().getDisplayText()));
                    bindChartPresenter(t);
                }
            };
            observable.subscribeWith(observer);
            disposables.add(observer);
            cardLoad = observer;
        }

        /**
         * Same presenter set-up as the other cards. The if check takes the place of their switch,
         * and only the client-type pie sends a request.
         */
        private void bindChartPresenter(final NamedItem component) {
            component.getFilterRequest().setBusinessDate(dashboardAccount.usesBusinessDate());
            chartPresenter = new SalesChartPresenter(
                    this
                    , new SalesTargetByOutletInteractor(dashboardDataSource)
                    , new TotalSalesOutletInteractor(dashboardDataSource)
                    , new TotalSalesDayInteractor(dashboardDataSource)
                    , new DurationInteractor(dashboardDataSource)
                    , new SalesPersonInteractor(dashboardDataSource)
                    , new ClientTypeInteractor(dashboardDataSource)
                    , new PaxSalesInteractor(dashboardDataSource)
                    , new ItemTypeInteractor(dashboardDataSource)
                    , new ItemBrandInteractor(dashboardDataSource)
                    , new ItemCategoryInteractor(dashboardDataSource)
                    , new TotalCollectionByMethodInteractor(dashboardDataSource)
                    , new AverageOutletInteractor(dashboardDataSource)
                    , new AverageQuantityInteractor(dashboardDataSource)
                    , new PendingTransferInteractor(dashboardDataSource)
                    , new VoidSalesByOutletInteractor(dashboardDataSource)
                    , new VoidItemCountInteractor(dashboardDataSource)
                    , new StockBalanceByOutletInteractor(dashboardDataSource)
                    , new SalesOrderInteractor(dashboardDataSource)
                    , new AttendanceInteractor(dashboardDataSource)
            );
            cardPresenter = chartPresenter;
            if (component.getComponentType() == ReportType.TotalSales_ByClientType_PieChart) {
                chartPresenter.loadChart(component.getComponentType(),
                        new ReportQuery(new Tagged(dashboardAccount, component.getName()), component.getFilterRequest()));
            }

        }

        /**
         * Builds a ChartSpec, the model type the pie binder takes. onPage clears pieSeriesList
         * before filling it, so the list passed in holds only the latest page's dataset.
         */
        void showPieChart(List<String> labels, List<ChartSpec.Dataset> dataSets) {
            pieChart.notifyDataSetChanged();
            pieChart.invalidate();
            ChartSpec viewModel = new ChartSpec(null, null, null,
                    ChartSpec.GroupKind.NORMAL_GROUP, labels, dataSets);
            chartRenderer.update(viewModel);
        }

        /**
         * A failed chart request shows text from ErrorMessages, while the chart keeps its space.
         */
        @Override
        public void onError(Throwable e) {
            pieChart.setVisibility(View.INVISIBLE);
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setErrorDescription(ErrorMessages.toUserMessage(Core.getAppContext(), e));
            loadingIcon.setVisibility(View.GONE);
        }

        /**
         * The no-results text goes into the retry view, so a tap requests the chart again.
         */
        public void showNoResults() {
            pieChart.setVisibility(View.INVISIBLE);
            errorRetryView.setVisibility(View.VISIBLE);
            errorRetryView.setErrorDescription(context.getString(R.string.no_results_found));
            loadingIcon.setVisibility(View.GONE);
        }

        /**
         * Shows no results when the details are empty or the summary is null. Otherwise each
         * summary query gives one slice, labelled by its text and sized by its sales percentage;
         * for example, queries (Walk-in, 60.0) and (Member, 40.0) give labels [Walk-in, Member]
         * and values [60, 40].
         */
        @Override
        public void onPage(ReportType type, Object objData) {
            loadingIcon.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);

            if (type == ReportType.TotalSales_ByClientType_PieChart) {
                SearchReport reportTotalSalesByClientType = (SearchReport) objData;
                if (reportTotalSalesByClientType.getDetails().size() == 0 || reportTotalSalesByClientType.getSummary() == null) {
                    showNoResults();
                } else {
                    List<String> labels = new ArrayList<>();
                    float[] values = null;
                    if (reportTotalSalesByClientType.getSummary() != null && reportTotalSalesByClientType.getDetails() != null) {
                        values = new float[reportTotalSalesByClientType.getSummary().getQueries().size()];
                        for (int i = 0; i < reportTotalSalesByClientType.getSummary().getQueries().size(); i++) {
                            SearchReport.Summary summary = reportTotalSalesByClientType.getSummary();
                            labels.add(summary.getQueries().get(i).getText());
                            values[i] = (float) summary.getQueries().get(i).getSalesPercentage();
                        }
                    }
                    if (values != null) {
                        // After the clear and the add, the list holds exactly one dataset.
                        pieSeriesList.clear();
                        pieSeriesList.add(new ChartSpec.Dataset(labels, values));
                    }
                    // The labels go to the model and are also held inside the dataset.
                    showPieChart(labels, pieSeriesList);

                }
            }
        }

        /**
         * Loading state for the pie card. The chart keeps its space with INVISIBLE.
         */
        @Override
        public void onComplete() {
            loadingIcon.setVisibility(View.VISIBLE);
            errorRetryView.setVisibility(View.GONE);
            pieChart.setVisibility(View.INVISIBLE);
        }
    }

}
