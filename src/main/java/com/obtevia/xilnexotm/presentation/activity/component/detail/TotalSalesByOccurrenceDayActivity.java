/*
 * Shows a detail screen that runs a report query for the component whose id arrives in the
 * launching intent, and lists the result in a RecyclerView through a bar adapter. onCreate binds
 * the views, builds the presenter from an interactor, repository and service chain, then passes
 * the id to loadComponent. Before each query is sent, toWeeklyReportRequest rewrites the request
 * so that one start date becomes that date plus the same weekday in each of the three weeks
 * before. Results come back through the Observer callbacks: onNext fills the adapter or falls to
 * an empty state, and onError shows the retry view. The presenter and adapter exist only once
 * onCreate has run, so the load and retry paths rely on it having run first.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.data.repository.DashboardSummaryRepositoryImpl;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.TotalSalesDayInteractor;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.AdGroupReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.app.presentation.adapter.component.detail.OutletSalesBarComponent;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Receives AdGroupReport results as the observer that onCreate hands to the presenter.
 */
public class TotalSalesByOccurrenceDayActivity extends BaseComponentDetailActivity implements Observer<AdGroupReport> {


    @BindView(R.id.vCoordinatorLayout)
    CoordinatorLayout vCoordinatorLayout;

    @BindView(R.id.vLoadingIcon)
    ContentLoadingProgressBar vLoadingIcon;

    @BindView(R.id.vErrorRetryView)
    ErrorRetryView vErrorRetryView;

    @BindView(R.id.vRecyclerViewContent)
    RecyclerView vRecyclerViewContent;

    @BindView(R.id.vOutletsFilters)
    TextView vOutletFilters;

    @BindView(R.id.vSalesStatusFilters)
    TextView vSalesStatusFilter;

    @BindView(R.id.vDates)
    TextView vDate;

    @BindView(R.id.vMovingFab)
    FloatingActionButton floatingButton;

    @BindView(R.id.vDisplayFilterContainer)
    LinearLayout vDisplayFilterContainer;

    /**
     * Built in onCreate; every load and every retry sends its ReportQuery through this one
     * presenter.
     */
    private ComponentPresenter presenter;

    /**
     * Gets each non-empty report through setResult; it is created in onCreate with the session and
     * this activity.
     */
    private OutletSalesBarComponent adapter;



    // Copies the request with the start date and the same day of the three weeks before;
    // a date range request is used as it is.
    private ReportRequest toWeeklyReportRequest(ReportRequest request){

        // Only the business date, status, record count, limit and items are set on the copy. Its
        // dates come only from setDates below.
        ReportRequest copyReportRequest = new ReportRequest();

        copyReportRequest.setBusinessDate(request.isBusinessDate());

        copyReportRequest.setSaleStatus(request.getSaleStatus());

        copyReportRequest.setNumOfRecords(request.getNumOfRecords());

        copyReportRequest.setQueryLimit(request.getQueryLimit());

        copyReportRequest.setItems(request.getItems());

        if(request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            // Only the start date is read here, so an end date on the incoming request never
            // reaches the copy.
            copyReportRequest.setDates(getWekListStartDate(request.getStartDate()));
            return copyReportRequest;
        }else if(request.getPeriodType() == ReportRequest.PeriodType.DATE_RANGE){
            // The original object is sent as it is, so its own dates and every other field reach
            // the query untouched.
            return request;
        }else {
            copyReportRequest.setDates(getWekListStartDate(request.getStartDate()));
            return copyReportRequest;
        }
    }


    /**
     * Builds four dates one week apart, going back from startDate with the newest first. Each step
     * clones the previous calendar and adds -1 to WEEK_OF_YEAR, which moves back seven days and
     * keeps the time of day. A start date D therefore yields [D, D minus 7 days, D minus 14 days,
     * D minus 21 days]. Calendar.add carries the change across month and year bounds, so a start
     * date early in January yields December dates.
     */
    private List<Date> getWekListStartDate(Date startDate){
        List<Date> dateArrayList = new ArrayList<>();

        // Calendar.getInstance uses the default time zone and locale, so the weekly steps are
        // taken in local time.
        Calendar calForCurrentDate = Calendar.getInstance();
        calForCurrentDate.setTime(startDate);

        // Cloning leaves calForCurrentDate untouched, so the first list entry is still the start
        // date itself.
        Calendar calForLastWeek = (Calendar)calForCurrentDate.clone();
        calForLastWeek.add(Calendar.WEEK_OF_YEAR,-1);

        Calendar calForSecondLastWeek = (Calendar)calForLastWeek.clone();
        calForSecondLastWeek.add(Calendar.WEEK_OF_YEAR,-1);

        Calendar calForThirdLastWeek = (Calendar)calForSecondLastWeek.clone();
        calForThirdLastWeek.add(Calendar.WEEK_OF_YEAR,-1);

        dateArrayList.add(calForCurrentDate.getTime());
        dateArrayList.add(calForLastWeek.getTime());
        dateArrayList.add(calForSecondLastWeek.getTime());
        dateArrayList.add(calForThirdLastWeek.getTime());

        return dateArrayList;
    }

    /**
     * Opens this screen for a component id, stored under the "d_id" extra that onCreate reads
     * back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, TotalSalesByOccurrenceDayActivity.class);
        starter.putExtra("d_id", id);
        context.startActivity(starter);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
    }

    @Override
    public ReportType getReportType() {
        return ReportType.TotalSales_ByOccurrenceDay_BarChart;
    }

    @Override
    protected void loadData() { loadReport(); }

    @Override
    protected void loadReport() {

        // Tags the query with the current session and component id. The weekly request is rebuilt
        // from getReportRequest on every call, so a changed filter is picked up on the next load.
        presenter.execute(new ReportQuery(new Tagged(getSession(), getComponentId()),
                toWeeklyReportRequest(getReportRequest())));
    }

    @Override
    public void onError(Throwable throwable) {
        // The header is drawn from the request as it stands, not from the weekly copy that was
        // sent.
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        // The shown text is derived from the throwable for the user, in place of the list.
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), throwable));

        // Each call replaces any earlier listener, so a tap retries with a freshly built weekly
        // request rather than reusing the one that failed.
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.execute(new ReportQuery(new Tagged(getSession(), getComponentId()),
                        toWeeklyReportRequest(getReportRequest())));
            }
        });
    }

    @Override
    public void onComplete() {
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    @Override
    public void onNext(AdGroupReport adGroupReport) { showData(adGroupReport); }

    public void showData(AdGroupReport adGroupReport) {
        // An empty item list shows a no-results state with its own retry, and the adapter keeps
        // whatever it showed before.
        if(adGroupReport.getItems().size() == 0){
            showEmptyState();

            return;
        }

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.VISIBLE);
        vErrorRetryView.hide();
        adapter.setResult(adGroupReport);
    }

    /**
     * Follows the same steps as onError, except that the message comes from the no_results_found
     * string.
     */
    public void showEmptyState() {
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(getString(R.string.no_results_found));

        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.execute(new ReportQuery(new Tagged(getSession(), getComponentId()),
                        toWeeklyReportRequest(getReportRequest())));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already finished the activity, the rest is skipped, so no
        // layout is set and no load starts.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        // Binding must come after setContentView, because it looks up the annotated views in the
        // layout just set.
        ButterKnife.bind(this);
        // The presenter gets this activity as its observer and the interactor's execute as the
        // work it runs.
        presenter = new ReportLoader<>(this, new TotalSalesDayInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);
        // Setup the recycler view
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutletSalesBarComponent(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Loading starts last, once the presenter and adapter exist; if the extra is absent, null
        // is passed on.
        loadComponent(getIntent().getStringExtra("d_id"));
    }


    @Override
    public void showFilterHeader(ReportRequest request) {

        if(request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            // The date line always shows a fixed summary string, since the four weekly dates are
            // not formatted here.
            vDate.setText(getString(R.string.date_range_summary));
        }else {
            vDate.setText(getString(R.string.date_range_summary));
        }

        // A null or empty outlet list reads as all outlets. Otherwise the count picks the plural
        // string: 3 outlets selects the form for 3 and formats 3 into it.
        if(request.getItems() == null || request.getItems().size() == 0) {
            vOutletFilters.setText(getString(R.string.all_outlets));
        }else {
            int outletsCount = request.getItems().size();

            if (outletsCount == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, outletsCount, outletsCount));
            }
        }
        // The status label is fixed to completed, whatever sale status the request carries.
        vSalesStatusFilter.setText(getString(R.string.completed));

    }
}
