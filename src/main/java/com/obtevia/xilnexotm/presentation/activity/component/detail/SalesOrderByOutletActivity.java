/*
 * Shows one report as a divided list under a filter summary, on top of the base component flow.
 * onCreate binds the views, builds a ReportLoader around the interactor, sets up the list, then
 * passes the intent's "d_id" to loadComponent; the base class later calls loadData, which sends
 * the session, component id and current filter to the loader. The loader answers through the
 * Observer callbacks here, which switch between the spinner, the list, and an error or empty view
 * that reloads when tapped.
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
import com.obtevia.xilnexotm.domain.presenter.ComponentPresenter;
import com.obtevia.xilnexotm.domain.request.ReportQuery;
import com.obtevia.xilnexotm.domain.interactor.chart.SalesOrderInteractor;
import com.obtevia.xilnexotm.data.repository.DashboardSummaryRepositoryImpl;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.model.response.RevenueReport;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.loader.ReportLoader;
import com.obtevia.xilnexotm.auth.view.Observer;
import com.obtevia.app.presentation.adapter.component.detail.StockOrderComponentAdapter;
import com.obtevia.xilnexotm.data.remote.SalesReportService;
import com.obtevia.xilnexotm.util.errors.ErrorMessages;

import java.text.SimpleDateFormat;

public class SalesOrderByOutletActivity
		extends BaseComponentDetailActivity
		implements Observer<RevenueReport>
{

	/**
	 * A null id opens a new, unpinned component, and the base class then hides the delete item.
	 */
	public static void start(Context context, String componentId) {
		Intent intent = new Intent(context, SalesOrderByOutletActivity.class);
		intent.putExtra("d_id", componentId);
		context.startActivity(intent);
	}

	/**
	 * These three repeat the base class's field names and hide its fields; the generated binding
	 * fills both copies with the same views.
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

	private ComponentPresenter presenter;
	private StockOrderComponentAdapter adapter;

	@Override
	protected void openConfiguration() {
		super.openConfiguration();
	}

	@Override
	public ReportType getReportType() {
		return ReportType.SalesOrder_ByOutlet_BarChart;
	}

	@Override
	protected void loadData() {
		// Sends the filter as it is now, so a call after onActivityResult uses the newly chosen
		// values.
		presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
	}

	@Override
	public void onError(Throwable e) {
		// The filter summary is drawn even on failure, showing which values were requested.
		bindFilters(getFilter());
		vLoadingIcon.hide();
		vRecyclerViewContent.setVisibility(View.GONE);
		vErrorRetryView.show();
		vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(getApplicationContext(), e));
		// Tapping the error view reloads with the same key and the current filter.
		vErrorRetryView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.load(new ReportQuery(new Tagged(getSession(), getComponentId()), getFilter()));
			}
		});
	}
	@Override
	public void onComplete() {
		// Shows the loading state: spinner visible, list and error view hidden.
		vLoadingIcon.show();
		vRecyclerViewContent.setVisibility(View.GONE);
		vErrorRetryView.hide();
	}

	@Override
	public void onNext(RevenueReport report) {
		// Zero items switch to the no-results view; the adapter's earlier data is not replaced.
		if(report.getItems().size() == 0) {
			showEmptyState();
			return;
		}
		vLoadingIcon.hide();
		vRecyclerViewContent.setVisibility(View.VISIBLE);
		vErrorRetryView.hide();
		adapter.setResult(report);
	}

	public void showEmptyState() {
		bindFilters(getFilter());
		vLoadingIcon.hide();
		vRecyclerViewContent.setVisibility(View.GONE);
		vErrorRetryView.show();
		// Reuses the error view for the empty case, with the same reload on tap.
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
		// The base onCreate may already have finished the activity for a missing report type or
		// session; returning skips building views for a closing screen.
		if (isFinishing()) return;
		setContentView(R.layout.activity_component);
		ButterKnife.bind(this);

		// The loader gets this activity as its Observer and the interactor's execute as the work
		// it runs.
		presenter = new ReportLoader<>(this, new SalesOrderInteractor(new DashboardSummaryRepositoryImpl(new SalesReportService()))::execute);

		vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
		adapter = new StockOrderComponentAdapter(getSession(), this);
		vRecyclerViewContent.setAdapter(adapter);
		vRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, LinearLayout.VERTICAL));

		// Must come after binding and adapter setup, since it leads to setupToolbarAndFab and
		// loadData, which use them.
		loadComponent(getIntent().getStringExtra("d_id"));
	}

	@Override
	public void showFilterHeader(ReportRequest report) { bindFilters(report); }

	/**
	 * Start date, end date and sale status must be non-null, as each is formatted or read without
	 * a check.
	 */
	public void bindFilters(final ReportRequest report) {
		// Each date shows as year-month-day followed by the short weekday name in parentheses, in
		// the default locale.
		final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd(EEE)");

		if(report.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD){
			vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", df.format(report.getStartDate())), String.format("%s", df.format(report.getEndDate()))));
		}else {
			vDate.setText(getString(R.string.common_info_filterDates, String.format("%s", df.format(report.getStartDate())), String.format("%s", df.format(report.getEndDate()))));
		}
		// The outlet count comes from getItems(). Null or empty reads as all outlets. Otherwise
		// the plural text uses the count, for example 3 outlets.
		if(report.getItems() != null
				&& report.getItems().size() != 0) {
			final int outletsSize = report.getItems().size();
			if(outletsSize == 0){
				vOutletFilters.setText(getString(R.string.all_outlets));
			}else {
				vOutletFilters.setText(getResources().getQuantityString(R.plurals.numberOfOutlets, outletsSize, outletsSize));
			}
		}else {
			vOutletFilters.setText(getString(R.string.all_outlets));
		}

		vSalesStatusFilter.setText(report.getSaleStatus().getDisplayText());
	}
}
