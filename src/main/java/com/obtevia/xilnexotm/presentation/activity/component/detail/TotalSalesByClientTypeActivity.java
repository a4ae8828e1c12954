/*
 * Shows the detail screen for the pie-chart report of total sales split by client type, listing
 * the results in a RecyclerView. onCreate builds a ReportLoader that runs the client-type
 * interactor's execute with this activity as its observer, then hands the component id from the
 * launching intent to the base class. Each load wraps the session, the component id and the
 * current report request in a ReportQuery. Results come back through onNext, onError and
 * onComplete, which switch between the loading icon, the list and the error-retry view. The error
 * and empty states also redraw the filter header from that same report request.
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
import com.obtevia.xilnexotm.domain.interactor.chart.ClientTypeInteractor;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.model.response.SearchReport;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.app.presentation.adapter.component.detail.SalesByClientTypeComponentAdapter;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.xilnexotm.data.repository.DashboardSummaryRepositoryImpl;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

public class TotalSalesByClientTypeActivity extends BaseComponentDetailActivity implements Observer<SearchReport> {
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
     * Built in onCreate; loadData and both retry listeners call load on it, so none of them may
     * run before onCreate has assigned it.
     */
    private ComponentPresenter presenter;

    /**
     * Receives each non-empty report in onNext; it is created in onCreate with the session and
     * this activity.
     */
    private SalesByClientTypeComponentAdapter adapter;

    /**
     * Launches this screen; the id is stored under the "d_id" key that onCreate reads back, so the
     * two keys must stay equal.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TotalSalesByClientTypeActivity.class);
        intent.putExtra("d_id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onPrepareContent() {
        super.onPrepareContent();
    }

    @Override
    public ReportType getReportType() { return getChartType(); }

    /**
     * Fixed report type for this screen, which getReportType also returns.
     */
    @Override
    public ReportType getChartType() {
        return ReportType.TotalSales_ByClientType_PieChart;
    }

    /**
     * Builds a fresh query from the session, the component id and the report request as they stand
     * when this is called.
     */
    @Override
    protected void loadData() {
        this.presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getReportRequest()));
    }

    /**
     * The filter header is refreshed first so the user sees which filters the failed load used.
     * The whole retry view then becomes clickable and sends a new query built from the request
     * current at click time.
     */
    @Override
    public void onError(Throwable throwable) {
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), throwable));
        vErrorRetryView.setOnClickListener(view ->
                this.presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getReportRequest())));
    }

    @Override
    public void onComplete() {
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    /**
     * An empty entry list goes to showEmpty and returns before setResult, so the adapter keeps
     * whatever result it held before.
     */
    @Override
    public void onNext(SearchReport value) {
        if(value.getEntries().size() == 0) {
            showEmpty();
            return;
        }

        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.VISIBLE);
        vErrorRetryView.hide();

        adapter.setResult(value);
    }

    /**
     * Uses the same layout as the error state but shows the no-results text; tapping the retry
     * view reloads with the current report request.
     */
    public void showEmpty() {
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(getString(R.string.no_results_found));
        vErrorRetryView.setOnClickListener(view ->
                this.presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getReportRequest())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base class's onCreate has already finished the activity, stop before inflating
        // the layout and building the loader.
        if (isFinishing()) return;

        setContentView(R.layout.activity_component);
        // Fills the annotated view fields through the matching _ViewBinding class, so the views
        // can only be used after this call.
        ButterKnife.bind(this);

        presenter = new ReportLoader<>(this,
                new ClientTypeInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);

        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SalesByClientTypeComponentAdapter(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Reads the id stored by start; if the activity was launched without that extra, null is
        // passed on.
        loadComponent(getIntent().getStringExtra("d_id"));
    }

    @Override
    public void showFilterHeader(ReportRequest request) {
        // The pattern gives year-month-day followed by the abbreviated weekday in parentheses, in
        // the default locale. A new formatter is made on each call.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd(EEE)");
        // Both branches format the start and end dates the same way into the shared dates string.
        if(request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates,
                    String.format("%s", df.format(request.getStartDate())), String.format("%s", df.format(request.getEndDate()))));
        }else {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", df.format(request.getStartDate())),
                    String.format("%s", df.format(request.getEndDate()))));
        }

        // A null or empty item list shows all outlets. Otherwise the item count chooses the plural
        // form and also fills it; for example, three items pass 3 as both the quantity and the
        // format argument.
        if(request.getItems() != null && request.getItems().size() != 0) {
            int outlets = request.getItems().size();
            if(outlets == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            }else {
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, outlets, outlets));
            }
        }else {
            vOutletFilters.setText(getString(R.string.all_outlets));
        }

        // The request must carry a sale status, because it is dereferenced here for its display
        // text.
        vSalesStatusFilter.setText(request.getSaleStatus().getDisplayText());
    }
}
