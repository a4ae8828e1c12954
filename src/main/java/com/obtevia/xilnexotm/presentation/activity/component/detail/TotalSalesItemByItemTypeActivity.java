/*
 * Shows a total-sales report grouped by item type, listing an EntryReport through a
 * SalesCategoryAdapter. Callers open it with start() and a component id; onCreate inflates and
 * binds the layout, wires an ItemTypeLoader over an interactor, repository and service, sets up
 * the list, and passes the id to initComponent. Each loadData call goes through the presenter,
 * whose Observer callbacks move the screen between loading, list, and a retry view that shows
 * either the error text or no results. Whenever the retry view appears, showFilterHeader first
 * rewrites the date, outlet and sales-status labels.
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
import com.obtevia.xilnexotm.domain.interactor.chart.ItemTypeInteractor;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.loader.ItemTypeLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.app.presentation.adapter.component.detail.SalesCategoryAdapter;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

public class TotalSalesItemByItemTypeActivity extends BaseComponentDetailActivity implements Observer<EntryReport> {

    /**
     * No private modifier, because the generated ItemType binding class writes these fields
     * straight from the same package during ButterKnife.bind.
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

    private SalesCategoryAdapter adapter;

    /**
     * Assigned only in onCreate, with this activity passed as its Observer<EntryReport>; any
     * loadData call before that would hit a null presenter.
     */
    private ComponentPresenter presenter;

    @Override
    protected void refresh() {
        super.refresh();
    }

    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, TotalSalesItemByItemTypeActivity.class);
        // onCreate reads "d_id" back, so the two keys must stay equal.
        intent.putExtra("d_id", targetId);
        context.startActivity(intent);
    }

    @Override
    public ReportType getReportType() { return getChartType(); }

    @Override
    public ReportType getChartType() {
        return ReportType.TotalSalesItem_ByItemType_BarChart;
    }

    @Override
    protected void loadData() {
        //Load data
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    @Override
    public void onError(Throwable error) {
        // Labels are rebuilt from getReportRequest before the retry view shows, so the header
        // reflects the current request next to the error.
        showFilterHeader(getReportRequest());

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);

        vErrorRetryView.show();
        // The user-facing text comes from ErrorMessages; because setOnClickListener replaces the
        // previous listener, a second error still leaves one retry handler.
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
        // Spinner shown, list and retry view hidden, the same state a fresh load starts from.
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    @Override
    public void onNext(EntryReport result) { showData(result); }

    public void showData(EntryReport result) {
        // A report counts as empty when either list has no elements: zero summary entries with two
        // detail rows still shows no results; only both non-empty reach adapter.setResult.
        if (result.getSummary().getEntries().size() == 0 || result.getDetails().size() == 0) {
            showEmptyState();
        } else {
            vLoadingIcon.hide();
            vRecyclerViewContent.setVisibility(View.VISIBLE);
            vErrorRetryView.hide();
            adapter.setResult(result);
        }
    }

    /**
     * Refreshes the filter labels, hides the list and shows the no-results message; tapping it
     * loads again.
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
                loadData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns early when the base onCreate has finished the activity, so no layout is inflated
        // and no request starts.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        // Must follow setContentView, since the bindings search the layout just inflated.
        ButterKnife.bind(this);

        //Presenter
        presenter = new ItemTypeLoader(this, new ItemTypeInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService())));

        //RecyclerView view
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        // The adapter and presenter are ready before initComponent runs below, so whatever it sets
        // off can use them.
        adapter = new SalesCategoryAdapter(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //Start Request
        initComponent(getIntent().getStringExtra("d_id"));
    }

    @Override
    public void showFilterHeader(ReportRequest request) {
        //Time Display
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd(EEE)");

        // Custom and other period types yield the same text: start and end dates, each formatted
        // as yyyy-MM-dd(EEE) with a day name from the default locale.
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
                // When getItems() is null or empty the label says all outlets; five entries pick
                // the numberOfOutlets plural for quantity 5 and also pass 5 as its argument.
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, count, count));
            }
        }

        //Sales Status
        vSalesStatusFilter.setText(request.getSaleStatus().getDisplayText());
    }
}
