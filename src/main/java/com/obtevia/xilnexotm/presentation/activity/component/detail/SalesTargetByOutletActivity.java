/*
 * Shows one dashboard component's sales-target-by-outlet report as a list in a RecyclerView.
 * onCreate binds the views, builds a ReportLoader presenter over a service, repository and
 * interactor chain, sets up the adapter, and then calls initComponent with the id passed in the
 * intent. loadData and requestData both hand the presenter a ReportQuery built from the session,
 * the component id and the current filter. Results come back through the Observer callbacks.
 * onNext fills the adapter or falls back to an empty state. onError and showEmpty redraw the
 * filter header and replace the list with a retry view whose click sends the same query again.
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
import com.obtevia.xilnexotm.domain.interactor.chart.SalesTargetByOutletInteractor;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.model.response.SalesReport;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.app.presentation.adapter.component.detail.SalesBarComponentAdapter;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

/**
 * Receives SalesReport results from the presenter through the Observer callbacks below and renders
 * them with the bar adapter.
 */
public class SalesTargetByOutletActivity extends BaseComponentDetailActivity implements Observer<SalesReport> {

    /**
     * ButterKnife.bind in onCreate fills these from R.layout.activity_component, so they are null
     * until that call has run.
     */
    @BindView(R.id.vCoordinatorLayout) CoordinatorLayout vCoordinatorLayout;
    @BindView(R.id.vLoadingIcon) ContentLoadingProgressBar vLoadingIcon;
    @BindView(R.id.vErrorRetryView) ErrorRetryView vErrorRetryView;
    @BindView(R.id.vRecyclerViewContent) RecyclerView vRecyclerViewContent;
    @BindView(R.id.vMovingFab) FloatingActionButton floatingButton;

    @BindView(R.id.vOutletsFilters) TextView vOutletFilters;
    @BindView(R.id.vSalesStatusFilters) TextView vSalesStatusFilter;
    @BindView(R.id.vDates) TextView vDate;
    @BindView(R.id.vDisplayFilterContainer) LinearLayout vDisplayFilterContainer;

    /**
     * Created in onCreate. Every load and retry goes through this presenter, with this activity as
     * the observer of its results.
     */
    private ComponentPresenter presenter;
    private SalesBarComponentAdapter adapter;

    /**
     * The component id travels under the "d_id" extra, the same key onCreate reads back, so the
     * two keys must stay equal.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, SalesTargetByOutletActivity.class);
        intent.putExtra("d_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void refresh() {
        super.refresh();
    }

    @Override
    public ReportType getReportType() {
        return ReportType.SalesTarget_ByOutlet_BarChart;
    }

    /**
     * Routes the base class's load hook into requestData, so both entry points send an identical
     * query.
     */
    @Override
    protected void loadData() { requestData(); }

    @Override
    protected void requestData() {
        // Builds a new query on each call, so a filter that changed since the last load takes
        // effect here.
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    @Override
    public void onError(Throwable e) {
        // The filter header is redrawn before the error is shown, so the user sees which filters
        // the failed request used.
        showFilterHeader(getReportRequest());

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        // ErrorMessages turns the throwable into text the user can read, using the application
        // context.
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), e));
        // Setting the listener replaces any earlier one, so repeated errors still leave a single
        // retry handler. Each click sends the same query that requestData builds.
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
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
    public void onNext(SalesReport model) { showResult(model); }

    public void showResult(SalesReport model) {

        // getDetails() is dereferenced here, so it must not be null. For example, zero details
        // leads to the "no results" state, while three details make the list visible and hand the
        // report to the adapter.
        if (model.getDetails().size() == 0){
            showEmpty();
        } else {
            vLoadingIcon.hide();
            vRecyclerViewContent.setVisibility(View.VISIBLE);
            vErrorRetryView.hide();

            // The adapter receives the whole report and draws its rows from it.
            adapter.setResult(model);
        }

    }

    /**
     * Reuses the error-retry view with the no_results_found text instead of an error message, and
     * keeps the same retry click.
     */
    public void showEmpty(){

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
        // If the base onCreate has already started finishing the activity, the method stops here
        // and skips layout inflation, binding and loading.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // The interactor's execute method is passed as a method reference, so the loader calls it
        // for each query and reports back to this observer.
        presenter = new ReportLoader<>(this, new SalesTargetByOutletInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalesBarComponentAdapter(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Runs last, so any load it triggers finds the presenter and adapter already set.
        initComponent(getIntent().getStringExtra("d_id"));
    }

    // Shows the active date range, outlet and sales status filters.
    @Override
    public void showFilterHeader(ReportRequest request) {
        // The pattern gives a four-digit year, month and day, followed by the short weekday name
        // in parentheses, all in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd(EEE)");

        // Custom and preset periods are formatted the same way: the start and end dates fill the
        // two arguments of common_info_filterDates.
        if (request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", sdf.format(request.getStartDate())),String.format("%s", sdf.format(request.getEndDate()))));
        }else{
            vDate.setText(getString(R.string.common_info_filterDates,String.format("%s", sdf.format(request.getStartDate())),String.format("%s", sdf.format(request.getEndDate()))));
        }

        // A null or empty outlet list shows all_outlets. Otherwise the count picks the plural
        // form, so 3 items produce the numberOfOutlets quantity string for 3, with 3 as its
        // argument.
        if(request.getItems() != null && request.getItems().size() != 0) {

            int count = request.getItems().size();
            if (count == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, count, count));
            }
        }else{
            vOutletFilters.setText(getString(R.string.all_outlets));
        }
        // getSaleStatus() must not be null here.
        vSalesStatusFilter.setText(request.getSaleStatus().getDisplayText());
    }
}
