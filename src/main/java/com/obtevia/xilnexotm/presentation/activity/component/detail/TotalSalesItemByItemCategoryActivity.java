/*
 * Shows a total-sales report grouped by item category as a list built from an ExitReport. start()
 * passes a component id under "d_id"; onCreate binds views, builds the loader, interactor,
 * repository and service chain and the adapter, then gives that id to initComponent. loadData
 * sends a ReportQuery through the presenter, and the Observer callbacks switch the screen between
 * a spinner, a filled list and a retry view that holds either an error or a no-results message.
 * Both retry paths also refresh the filter labels.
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
import com.obtevia.xilnexotm.domain.interactor.chart.ItemCategoryInteractor;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.loader.ItemCategoryLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.app.presentation.adapter.component.detail.SalesGroupAdapter;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

public class TotalSalesItemByItemCategoryActivity extends BaseComponentDetailActivity implements Observer<ExitReport> {

    /**
     * Package-private so the generated binding in this package can assign it; set when
     * ButterKnife.bind runs in onCreate.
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

    private SalesGroupAdapter adapter;

    /**
     * Null until onCreate builds it around this activity as Observer<ExitReport>, so loadData
     * cannot run before that.
     */
    private ComponentPresenter presenter;

    @Override
    protected void refresh() {
        super.refresh();
    }

    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, TotalSalesItemByItemCategoryActivity.class);
        // This key has to match the one onCreate reads back for initComponent.
        intent.putExtra("d_id", targetId);
        context.startActivity(intent);
    }

    @Override
    public ReportType getReportType() { return getChartType(); }

    @Override
    public ReportType getChartType() {
        return ReportType.TotalSalesItem_ByItemCategory_BarChart;
    }

    @Override
    protected void loadData() {
        //Load data
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    @Override
    public void onError(Throwable error) {
        showFilterHeader(getReportRequest());

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);

        vErrorRetryView.show();
        // ErrorMessages turns the throwable into text using the application context;
        // setOnClickListener replaces any earlier listener, so repeated errors leave a single
        // retry action.
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(this.getApplicationContext(), error));
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    public void onComplete() {
        // Puts the screen in its loading look: spinner on, list and retry view hidden.
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    @Override
    public void onNext(ExitReport result) { showData(result); }

    public void showData(ExitReport result) {
        // Either list being empty counts as no data: a summary with four exits but no detail rows
        // goes to showEmptyState, and the adapter only gets results where both lists are
        // non-empty.
        if (result.getSummary().getExits().size() == 0 || result.getDetails().size() == 0) {
            showEmptyState();
        } else {
            vLoadingIcon.hide();
            vRecyclerViewContent.setVisibility(View.VISIBLE);
            vErrorRetryView.hide();
            adapter.setResult(result);
        }
    }

    public void showEmptyState() {
        showFilterHeader(getReportRequest());

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);

        vErrorRetryView.show();
        // Fixed no_results_found text instead of an error message; tapping still runs loadData
        // again.
        vErrorRetryView.setErrorDescription(getString(R.string.no_results_found));
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate already finished the activity, skip inflating, binding and the
        // request.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        ButterKnife.bind(this);

        //Presenter
        presenter = new ItemCategoryLoader(this, new ItemCategoryInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService())));

        //RecyclerView view
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        // Presenter and adapter both exist before initComponent below, so anything it triggers
        // finds them set.
        adapter = new SalesGroupAdapter(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //Start Request
        initComponent(getIntent().getStringExtra("d_id"));
    }

    @Override
    public void showFilterHeader(ReportRequest request) {
        //Time Display
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd(EEE)");

        // Both branches print the start and end dates with the pattern yyyy-MM-dd(EEE), where the
        // day name is abbreviated in the default locale.
        if (request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", simpleDateFormat.format(request.getStartDate())), String.format("%s", simpleDateFormat.format(request.getEndDate()))));
        } else {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", simpleDateFormat.format(request.getStartDate())), String.format("%s", simpleDateFormat.format(request.getEndDate()))));
        }

        //Outlets
        if (request.getItems() == null || request.getItems().size() == 0) {
            vOutletFilters.setText(getString(R.string.all_outlets));
        } else {
            int count = request.getItems().size();
            if (count == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                // A null or empty getItems() reads as all outlets; with three entries the plural
                // for quantity 3 is chosen and 3 fills its placeholder.
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, count, count));
            }
        }

        //Sales Status
        vSalesStatusFilter.setText(request.getSaleStatus().getDisplayText());
    }
}
