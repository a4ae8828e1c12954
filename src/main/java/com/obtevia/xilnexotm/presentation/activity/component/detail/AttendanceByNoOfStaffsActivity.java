/*
 * Shows the attendance-by-staff-count report as a list for one dashboard component. onCreate
 * builds a ReportLoader around AttendanceInteractor and gives it this activity as the Observer,
 * sets up the list, then passes the intent's id to setupComponent. Loads go through the presenter
 * with a ReportQuery tagged by session and component id. Results arrive in onNext, which fills the
 * adapter or falls back to the empty state, and failures arrive in onError. The error and empty
 * states share one ErrorRetryView whose tap reruns the same query, and both redraw the filter
 * header from getFilter().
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
import com.obtevia.xilnexotm.domain.interactor.chart.AttendanceInteractor;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ComparisonReport;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.app.presentation.adapter.component.detail.StaffSummaryAdapter;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

public class AttendanceByNoOfStaffsActivity extends BaseComponentDetailActivity implements Observer<ComparisonReport> {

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
     * Created in onCreate; every load and retry goes through it.
     */
    private ComponentPresenter presenter;
    private StaffSummaryAdapter adapter;

    /**
     * The id travels under the extra key d_id, which onCreate reads back.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent(context, AttendanceByNoOfStaffsActivity.class);
        intent.putExtra("d_id", detailId);
        context.startActivity(intent);
    }

    @Override
    protected void onInitialize() {
        super.onInitialize();
    }

    /**
     * Report type and chart type are the same value.
     */
    @Override
    public ReportType getReportType() { return getChartType(); }

    @Override
    public ReportType getChartType() {
        return ReportType.Attendance_ByStaffCount_BarChart;
    }

    @Override
    protected void loadData() {
        // Each load is tagged with the session and this component's id and uses the current report
        // filter.
        presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
    }

    /**
     * Hides the spinner and the list, then shows the retry view with a message from
     * ErrorMessages.toUserMessage. It also sets the view's click listener, replacing any earlier
     * one.
     */
    @Override
    public void onError(Throwable e) {
        showFilters(getFilter());
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.GONE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), e));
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
    public void onNext(ComparisonReport result) { onDataLoaded(result); }

    /**
     * An empty item list goes to showEmptyState instead of the adapter, so the adapter keeps its
     * previous result. getItems must not be null.
     */
    public void onDataLoaded(ComparisonReport result) {
        if (result.getItems().size() == 0) {
            showEmptyState();
            return;
        }
        vLoadingIcon.hide();
        vRecyclerViewContent.setVisibility(View.VISIBLE);
        vErrorRetryView.hide();
        adapter.setResult(result);
    }

    /**
     * Reuses the error view with a no-results message. Tapping it reloads with whatever getFilter
     * returns at that moment.
     */
    public void showEmptyState() {
        showFilters(getFilter());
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
        // Stops when the superclass has already begun finishing, before any view or presenter is
        // created.
        if (isFinishing()) return;
        setContentView(R.layout.activity_component);
        ButterKnife.bind(this);
        // The loader receives this activity as its observer and the interactor's execute method as
        // the work to run for each query.
        presenter = new ReportLoader<>(this,
                new AttendanceInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StaffSummaryAdapter(this);
        vRecyclerViewContent.setAdapter(adapter);
        vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Runs after the presenter and adapter are assigned, since loadData and onDataLoaded
        // dereference both.
        setupComponent(getIntent().getStringExtra("d_id"));
    }

    public void showFilters(ReportRequest request) { showFilterHeader(request); }

    @Override
    public void showFilterHeader(ReportRequest request) {
        // The pattern gives year-month-day followed by the abbreviated weekday in parentheses, in
        // the default locale. Both branches below format start and end the same way, so the period
        // type does not change the text.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd(EEE)");

        if (request.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", simpleDateFormat.format(request.getStartDate())),
                    String.format("%s", simpleDateFormat.format(request.getEndDate()))));
        } else {
            vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", simpleDateFormat.format(request.getStartDate())),
                    String.format("%s", simpleDateFormat.format(request.getEndDate()))));
        }

        // A null or empty outlet list reads as all outlets. Otherwise the plural resource gets the
        // count twice, once to choose the form and once as the argument, so 3 picks the form for 3
        // and shows 3.
        if (getFilter().getItems() == null || getFilter().getItems().size() == 0) {
            vOutletFilters.setText(getString(R.string.all_outlets));
        } else {
            int numberOfOutlet = getFilter().getItems().size();

            if (numberOfOutlet == 0) {
                vOutletFilters.setText(getString(R.string.all_outlets));
            } else {
                vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, numberOfOutlet, numberOfOutlet));
            }
        }

        // Outlets and sales status come from getFilter(), not from the parameter. The sales
        // status must be non-null.
        vSalesStatusFilter.setText(getFilter().getSaleStatus().getDisplayText());

    }


}
