/*
 * Shows the pending-transfer report as a vertical list with dividers, under a header that restates
 * the date range, outlet count and sale status in use. onCreate builds the presenter chain,
 * passing this activity in as its observer. The chain runs SalesReportService into
 * DashboardSummaryRepositoryImpl, then PendingTransferInteractor, then PendingTransferLoader.
 * onCreate then hands the "d_id" extra to loadComponent. Loads start from loadData or from a retry
 * tap, and each one builds a fresh ReportQuery from the session, the component id and the current
 * filter. Results arrive through onNext, onError and onComplete, which switch between the loading
 * icon, the list and the error view, and redraw the header on an error or an empty result.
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
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.PendingTransferInteractor;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.LandingReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.app.presentation.adapter.component.detail.TransferDetailComponent;
import com.obtevia.xilnexotm.loader.PendingTransferLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.xilnexotm.data.repository.DashboardSummaryRepositoryImpl;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

/**
 * Detail screen for the pending-transfer report. The presenter answers through showData, onError
 * and onComplete. showFilterHeader redraws the filter header from a ReportRequest.
 */
public class TransferByPendingTransferActivity extends BaseComponentDetailActivity implements Observer<LandingReport> {
    /**
     * component presenter
     */
    private ComponentPresenter presenter;

    /**
     * Floating button
     */
    @BindView(R.id.vMovingFab)
    FloatingActionButton floatingButton;

    /**
     * coordinator layout
     */
    @BindView(R.id.vCoordinatorLayout)
    CoordinatorLayout vCoordinatorLayout;

    /**
     * Date for filtering
     */
    @BindView(R.id.vDates)
    TextView vDate;

    /**
     * Loading icon
     */
    @BindView(R.id.vLoadingIcon)
    ContentLoadingProgressBar vLoadingIcon;

    /**
     * Recycler view
     */
    @BindView(R.id.vRecyclerViewContent)
    RecyclerView vRecyclerViewContent;

    /**
     * Created in onCreate with the current session. It only receives reports that have details.
     */
    private TransferDetailComponent adapter;


    /**
     * Error retry view
     */
    @BindView(R.id.vErrorRetryView)
    ErrorRetryView vErrorRetryView;

    /**
     * Outlet filters
     */
    @BindView(R.id.vOutletsFilters)
    TextView vOutletFilters;


    /**
     * Sales status filters
     */
    @BindView(R.id.vSalesStatusFilters)
    TextView vSalesStatusFilter;

    @BindView(R.id.vDisplayFilterContainer)
    LinearLayout vDisplayFilterContainer;



    /**
     * Only defers to the base class; nothing specific to this report is set up here.
     */
    @Override
    protected void onInitData() {
        super.onInitData();
    }

    /**
     * Report type and chart type are the same constant, so changing getChartType also changes what
     * getReportType returns.
     */
    @Override
    public ReportType getReportType() { return getChartType(); }

    @Override
    public ReportType getChartType() {
        return ReportType.Transfer_ByPendingTransferBarChart;
    }

    @Override
    protected void loadData() {
        // The session and component id are wrapped together in a Tagged, and getFilter is read at
        // call time, so each load uses whatever filter is current.
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    @Override
    public void onError(Throwable throwable) {
        // The header is redrawn from getReportRequest before the error view appears, so it shows
        // the filters that were active when the load failed.
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        // ErrorMessages maps the throwable to user-facing text using the application context, not
        // this activity.
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(),throwable));
        // A new listener is installed each time an error is shown; a tap rebuilds the query
        // exactly as loadData does, with the session, id and filter read at tap time.
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
            }
        });
    }

    @Override
    public void onComplete() {
        // Shows the loading icon and hides both the list and the error view; the adapter and
        // header are left unchanged.
        vLoadingIcon.show();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.hide();
    }

    @Override
    public void onNext(LandingReport landingReport) { showData(landingReport); }

    /**
     * A report with zero details goes to the empty state rather than the adapter, so the adapter
     * only ever receives non-empty results. For example, 0 detail rows show no_results_found,
     * while 3 rows show the list.
     */
    public void showData(LandingReport landingReport) {
        if (landingReport.getDetails().size() == 0){
            showEmptyState();
        }
        else {
            vLoadingIcon.hide();
            vRecyclerViewContent.setVisibility(View.VISIBLE);
            vErrorRetryView.hide();
            // The adapter is given the whole report, not only its details list.
            adapter.setResult(landingReport);
        }
    }

    public void showEmptyState() {
        // Follows the same steps as onError but shows the fixed no_results_found text; a retry tap
        // reloads with the current filter.
        showFilterHeader(getReportRequest());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(getString(R.string.no_results_found));
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the base onCreate has already finished the activity, setup stops here, so no views
        // are bound and no load is started.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in it.
        ButterKnife.bind(this);

        // The presenter and adapter are assigned before loadComponent runs, so any load that call
        // starts finds them set.
        presenter = new PendingTransferLoader(this, new PendingTransferInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService())));
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransferDetailComponent(getSession(), this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Reads the id that start stores under "d_id"; getStringExtra gives null if the activity
        // was launched without it.
        loadComponent(getIntent().getStringExtra("d_id"));
    }
    @Override
    public void showFilterHeader(ReportRequest reportRequest) {

        // The formatter is created on each call, in the default locale, and renders year-month-day
        // followed by the abbreviated weekday in parentheses.
        SimpleDateFormat df= new SimpleDateFormat("yyyy-MM-dd(EEE)");
        // Both period branches pass the formatted start and end dates to common_info_filterDates
        // in the same way.
        if(reportRequest.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates,
                    String.format("%s", df.format(reportRequest.getStartDate())), String.format("%s", df.format(reportRequest.getEndDate()))));
        }else {
            vDate.setText(getString(R.string.common_info_filterDates,
                    String.format("%s", df.format(reportRequest.getStartDate())), String.format("%s", df.format(reportRequest.getEndDate()))));
        }
        // A null or empty item list shows all_outlets; otherwise the item count selects the
        // numberOfOutlets plural, so 3 items give the form for quantity 3 with 3 as its argument.
        if(reportRequest.getItems()!=null && reportRequest.getItems().size() !=0){
            int selectedOutletCount = reportRequest.getItems().size();

            if(selectedOutletCount==0){
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                vOutletFilters.setText(getResources().getQuantityString( R.plurals.numberOfOutlets, selectedOutletCount, selectedOutletCount));
            }
        }else {
            vOutletFilters.setText(getString(R.string.all_outlets));
        }
        // getSaleStatus() must not be null here.
        vSalesStatusFilter.setText(reportRequest.getSaleStatus().getDisplayText());
    }

    /**
     * The extra key written here must match the one onCreate reads back.
     */
    public static void start(Context context, String d_id) {
        Intent starter = new Intent(context, TransferByPendingTransferActivity.class);
        starter.putExtra("d_id", d_id);
        context.startActivity(starter);
    }
}
