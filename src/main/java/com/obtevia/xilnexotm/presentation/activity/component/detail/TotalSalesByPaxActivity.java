/*
 * Shows the pax sales report for one dashboard component as a list, with a header giving the date
 * range, outlet count and sales status the report was run with. onCreate binds the views, builds a
 * ReportLoader presenter around a PaxSalesInteractor and attaches a SalesPaxAdapter. It then calls
 * loadComponent with the dashboard id from the launch intent. requestData builds a ReportQuery
 * from the session, component id and filter and hands it to the presenter, which is given this
 * activity as its Observer. onNext shows either the rows or the empty state, onError shows a
 * message with retry, and both of those paths redraw the filter header from getReportRequest
 * first.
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
import com.obtevia.xilnexotm.domain.interactor.chart.PaxSalesInteractor;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.GeoReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.app.presentation.adapter.component.detail.SalesPaxAdapter;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

/**
 * Implementing Observer<GeoReport> lets the presenter created in onCreate send results, errors and
 * completion back to this activity.
 */
public class TotalSalesByPaxActivity extends BaseComponentDetailActivity implements Observer<GeoReport>  {

    /**
     * Assigned in onCreate. requestData and both retry listeners dereference it, so it has to be
     * set before any of them run.
     */
    private ComponentPresenter presenter;
    /**
     * Receives each GeoReport that has rows through setResult. It is built with the session and
     * this activity.
     */
    private SalesPaxAdapter adapter;

    /**
     * ButterKnife.bind in onCreate assigns these from R.layout.activity_component, so they are
     * null until that call. ButterKnife needs them to be non-private.
     */
    @BindView(R.id.vMovingFab)
    FloatingActionButton floatingButton;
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
    @BindView(R.id.vDisplayFilterContainer)
    LinearLayout vDisplayFilterContainer;

    /**
     * The dashboard id travels under the "d_id" extra, which onCreate reads back for
     * loadComponent, so both places must use the same key.
     */
    public static void launch(Context context, String dashboardId) {
        Intent intent = new Intent(context, TotalSalesByPaxActivity.class);
        intent.putExtra("d_id", dashboardId);
        context.startActivity(intent);
    }


    @Override
    protected void onPrepare() {
        super.onPrepare();
    }

    /**
     * Returns whatever getChartType returns, so both lookups resolve to the pax bar chart type.
     */
    @Override
    public ReportType getReportType() { return getChartType(); }

    @Override
    public ReportType getChartType() {
        return ReportType.TotalSales_ByPax_BarChart;
    }

    /**
     * Delegates straight to requestData, so a first load and a reload send the same kind of query.
     */
    @Override
    protected void loadData() { requestData(); }

    @Override
    protected void requestData() {
        // A new query is built on each call, so it picks up the session, component id and filter
        // current at that moment.
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    /**
     * Fills the date, outlet and sales status lines from the request the report was built with.
     * onError and showEmptyState call it so that their message appears next to the filters that
     * produced it.
     */
    @Override
    public void showFilterHeader(ReportRequest reportRequest) {
        // Dates print as year-month-day followed by the short weekday name in brackets, using the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd(EEE)");


        // Custom and preset periods both put the request's start and end dates into
        // common_info_filterDates.
        if (reportRequest.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", sdf.format(reportRequest.getStartDate())), String.format("%s", sdf.format(reportRequest.getEndDate()))));
        } else {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", sdf.format(reportRequest.getStartDate())), String.format("%s", sdf.format(reportRequest.getEndDate()))));
        }


        // A null or empty item list means no outlet restriction and shows the all-outlets text.
        // Otherwise the count picks the plural form and is also the number printed, so three items
        // give the numberOfOutlets text for three.
        if (reportRequest.getItems() == null || reportRequest.getItems().size() == 0) {
            vOutletFilters.setText(getString(R.string.all_outlets));
        } else {
            int count = reportRequest.getItems().size();
            if (count == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, count, count));
            }
        }

        // getSaleStatus() must not return null at this point.
        vSalesStatusFilter.setText(reportRequest.getSaleStatus().getDisplayText());

    }

    @Override
    public void onError(Throwable throwable) {
        // The header is redrawn first so the error appears beside the filters that were in effect.
        showFilterHeader(getReportRequest());

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        // ErrorMessages turns the throwable into text for the user, using the application context.
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(),throwable));
        // Retrying runs the same query as requestData, built from the current session, component id and
        // filter.
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
            }
        });
    }

    @Override
    public void  onComplete() {
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    /**
     * Each result is passed unchanged to onSuccess.
     */
    @Override
    public void onNext(GeoReport report) { onSuccess(report); }

    /**
     * No rows leads to the empty state. Otherwise the list is shown and the whole report is handed
     * to the adapter. getRows() is used without a null check, so the report must carry a row list.
     */
    public void onSuccess(GeoReport report) {
        if (report.getRows().size() == 0) {
            showEmptyState();
        } else {
            vLoadingIcon.hide();
            vRecyclerViewContent.setVisibility(View.VISIBLE);
            vErrorRetryView.hide();
            adapter.setResult(report);
        }
    }

    /**
     * Reuses the error view to show a no-results message. Tapping it reloads with whatever filter
     * is current then.
     */
    public void showEmptyState() {
        showFilterHeader(getReportRequest());

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(getString(R.string.no_results_found));
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If finish() was already called during super.onCreate, the method returns before any view
        // setup, leaving the views, presenter and adapter unset.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        // Binding has to follow setContentView so that the ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);

        // The chain wraps a SalesReportService in the repository and then in the interactor. The
        // interactor's execute is handed to the loader as a method reference, together with this
        // activity as the observer.
        presenter = new ReportLoader<>(this, new PaxSalesInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalesPaxAdapter(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Runs last, once the presenter and adapter exist. A missing "d_id" extra gives null here.
        loadComponent(getIntent().getStringExtra("d_id"));
    }

}
