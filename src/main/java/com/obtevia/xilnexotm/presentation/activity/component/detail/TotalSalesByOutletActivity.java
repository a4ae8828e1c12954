/*
 * Shows a detail screen that runs a report query for the component whose id arrives in the
 * launching intent, and lists the returned DeviceReport through a count bar adapter. onCreate
 * binds the views, builds the presenter from the outlet interactor chain, and passes the id to
 * loadComponent. loadReport and each retry send the request from getReportRequest without changing
 * it. The Observer callbacks drive the screen: onNext fills the adapter or shows an empty state,
 * and onError shows a retry view. Both of those paths redraw the filter header with the request's
 * formatted start and end dates, its outlet count and its sale status.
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
import com.obtevia.xilnexotm.domain.interactor.chart.TotalSalesOutletInteractor;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.DeviceReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.app.presentation.adapter.component.detail.OutletCountBarComponent;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

/**
 * Receives DeviceReport results as the observer that onCreate hands to the presenter.
 */
public class TotalSalesByOutletActivity extends BaseComponentDetailActivity implements Observer<DeviceReport> {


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
     * Built in onCreate; every load and every retry goes through this one presenter.
     */
    private ComponentPresenter presenter;

    /**
     * Gets each non-empty report through setResult and is created in onCreate.
     */
    private OutletCountBarComponent adapter;

    /**
     * Opens this screen for a component id, stored under the "d_id" extra that onCreate reads
     * back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, TotalSalesByOutletActivity.class);
        starter.putExtra("d_id", id);
        context.startActivity(starter);
    }


    @Override
    protected void refreshContent() {
        super.refreshContent();
    }

    @Override
    public ReportType getReportType() {
        return ReportType.TotalSales_ByOutlet_BarChart;
    }

    @Override
    protected void loadData() { loadReport(); }

    @Override
    protected void loadReport() {

        // The request is taken fresh from getReportRequest on each call, so the current filters
        // are used as they are.
        presenter.execute(new ReportQuery(new Tagged(getSession(), getComponentId()),
                getReportRequest()));
    }

    @Override
    public void onError(Throwable throwable) {
        // Redraws the header first, so the filters stay visible next to the error message.
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), throwable));

        // Replaces any earlier listener, so a tap re-sends the current request.
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.execute(new ReportQuery(new Tagged(getSession(), getComponentId()),
                        getReportRequest()));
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
    public void onNext(DeviceReport deviceReport) { showData(deviceReport); }

    public void showData(DeviceReport deviceReport) {
        // An empty item list leads to the no-results state, and the adapter keeps its previous
        // data.
        if(deviceReport.getItems().size() == 0){
            showEmptyState();

            return;
        }

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.VISIBLE);
        vErrorRetryView.hide();
        adapter.setResult(deviceReport);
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
                        getReportRequest()));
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
        ButterKnife.bind(this);
        // The presenter gets this activity as its observer and the outlet interactor's execute as
        // the work it runs.
        presenter = new ReportLoader<>(this, new TotalSalesOutletInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);
        // Setup the recycler view
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutletCountBarComponent(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Loading starts last, once the presenter and adapter exist.
        loadComponent(getIntent().getStringExtra("d_id"));
    }


    @Override
    public void showFilterHeader(ReportRequest request) {

        // The pattern puts the short weekday in parentheses after a year-month-day date, with the
        // day name taken from the default locale. A new formatter is made on each call.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd(EEE)");

        if(request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            // The start date fills the first argument of common_info_filterDates and the end date
            // the second.
            vDate.setText(getString(R.string.common_info_filterDates,
                    String.format("%s", df.format(request.getStartDate())),
                    String.format("%s", df.format(request.getEndDate()))));
        }else {
            vDate.setText(getString(R.string.common_info_filterDates,
                    String.format("%s", df.format(request.getStartDate())),
                    String.format("%s", df.format(request.getEndDate()))));
        }

        // A null or empty outlet list reads as all outlets. Otherwise the count picks the plural
        // string: 2 outlets selects the form for 2 and formats 2 into it.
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
        // The status label comes from the request's filter, so getSaleStatus() must not be null here.
        vSalesStatusFilter.setText(request.getSaleStatus().getDisplayText());
    }
}
