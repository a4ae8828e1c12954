/*
 * Shows the average-sales-by-quantity report as a list. onCreate binds the views, builds a
 * ReportLoader presenter over the chain SalesReportService, DashboardSummaryRepositoryImpl and
 * AverageQuantityInteractor, attaches a QuantityComponentAdapter, and calls loadComponent with the
 * id from the intent. loadData, the base class hook, sends a ReportQuery. Results come back as
 * ProgressReport through onNext, onError and onComplete: records fill the list, while an empty
 * result or an error shows the ErrorRetryView with a retry. The presenter, the adapter and the
 * views are set in onCreate and must exist before any callback fires.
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
import com.obtevia.xilnexotm.domain.interactor.chart.AverageQuantityInteractor;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ProgressReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.app.presentation.adapter.component.detail.QuantityComponentAdapter;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

public class AverageSalesByQuantityActivity extends BaseComponentDetailActivity implements Observer<ProgressReport> {
    /**
     * Assigned only in onCreate, so loadData and every retry listener depend on onCreate having
     * completed.
     */
    private ComponentPresenter presenter;
    /**
     * Receives each ProgressReport that has at least one record.
     */
    private QuantityComponentAdapter adapter;

    /**
     * ButterKnife fills these fields through the generated _ViewBinding class by direct
     * assignment, so they stay package-private.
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

    /**
     * The date, outlet and sales status text views are written only by showFilterHeader.
     */
    @BindView(R.id.vOutletsFilters)
    TextView vOutletFilters;
    @BindView(R.id.vSalesStatusFilters)
    TextView vSalesStatusFilter;
    @BindView(R.id.vDates)
    TextView vDate;

    @BindView(R.id.vDisplayFilterContainer)
    LinearLayout vDisplayFilterContainer;

    /**
     * The component id travels under the "d_id" key, and onCreate reads it back under the same
     * key, so both places must use the same string.
     */
    public static void start(Context context, String storedComponentId) {
        Intent intent = new Intent(context, AverageSalesByQuantityActivity.class);
        intent.putExtra("d_id", storedComponentId);
        context.startActivity(intent);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
    }

    @Override
    public ReportType getReportType() {
        // Tells the base class which report type this screen represents.
        return ReportType.Average_ByQuantity_BarChart;
    }

    @Override
    protected void loadData() {
        // The request is keyed by session and component id. getFilter is read at call
        // time, so each load uses the current filters.
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    @Override
    public void onError(Throwable e) {
        // The header is redrawn from the current report request before the list is hidden, so the
        // user sees which filters failed.
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        // The throwable is converted to a user-facing message with the application context.
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), e));
        // A new listener replaces any earlier one. Its query is built on click, so it uses the
        // filters current at that moment.
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
            }
        });
    }

    @Override
    public void onComplete() {
        // Sets the loading look: the spinner is shown while the list and the error view are
        // hidden.
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    @Override
    public void onNext(ProgressReport progressReport) {
        // Zero records routes to showEmptyState and returns, so the adapter is not given the empty
        // report and keeps its previous data.
        if (progressReport.getRecords().size() == 0) {
            showEmptyState();
            return;
        }
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.VISIBLE);
        vErrorRetryView.hide();
        // The adapter is updated only after the list has been made visible.
        adapter.setResult(progressReport);
    }

    /**
     * Follows the same steps as onError, with the no_results_found string as the description.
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
        // If the base onCreate has already begun finishing the activity, the layout, binding and
        // loading are skipped.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        // Binding must come after setContentView, since the views are found in the inflated
        // layout.
        ButterKnife.bind(this);
        // The interactor's execute method becomes the loader's fetch function, and this activity
        // receives the results.
        presenter = new ReportLoader<>(this,
                new AverageQuantityInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);

        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built from the session and this activity.
        adapter = new QuantityComponentAdapter(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Uses the "d_id" extra written by start; it is null if that extra was never set.
        loadComponent(getIntent().getStringExtra("d_id"));

    }

    // Shows the active date, outlet and sales status filters.
    @Override
    public void showFilterHeader(ReportRequest reportRequest) {
        // A new formatter is made per call. The pattern is year-month-day plus the short day name
        // in brackets, in the default locale.
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd(EEE)");
        // The custom-period branch and the other branch produce the same date text.
        if (reportRequest.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", sdfDate.format(reportRequest.getStartDate())), String.format("%s", sdfDate.format(reportRequest.getEndDate()))));
        } else {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", sdfDate.format(reportRequest.getStartDate())), String.format("%s", sdfDate.format(reportRequest.getEndDate()))));
        }

        // A null or empty item list shows all_outlets. Otherwise the plural string is used with
        // the count, for example 2 items gives numberOfOutlets with quantity 2 and argument 2.
        if (null != reportRequest.getItems() && reportRequest.getItems().size() != 0) {
            int outLetSize = reportRequest.getItems().size();
            if (outLetSize == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, outLetSize, outLetSize));
            }
        } else {
            vOutletFilters.setText(getString(R.string.all_outlets));
        }

        // The sales status line takes the display text of the request's sale status.
        vSalesStatusFilter.setText(reportRequest.getSaleStatus().getDisplayText());
    }
}
