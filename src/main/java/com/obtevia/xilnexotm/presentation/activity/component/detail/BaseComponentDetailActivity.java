/*
 * Shows one report component: it either reopens a stored (pinned) component by id or starts a new
 * one under a random id, completes its filter, and has the subclass load data. A subclass calls
 * loadComponent after binding its views; that path ends in applyFilter, which fills default filter
 * values and then calls loadData. The configuration screen returns a changed filter through
 * onActivityResult, and pin and unpin go through ItemSaver and ItemDeleter. Async work runs on the
 * io scheduler, reports on the main thread, and is held in one CompositeDisposable that onDestroy
 * disposes.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemDeleter;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemLoader;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemSaver;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.report.filter.FilterSelection;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.QueryLimitFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.ItemPair;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.presentation.activity.ComponentConfigurationActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Subclasses supply getReportType and loadData and must bind the views below before calling
 * loadComponent, since setupToolbarAndFab uses them.
 */
public abstract class BaseComponentDetailActivity extends AppCompatActivity {

	/**
	 * Filled by the generated view binding; package access lets SaveComponentObserver read them
	 * too.
	 */
	@BindView(R.id.vMovingFab)
	FloatingActionButton floatingButton;
	@BindView(R.id.vCoordinatorLayout)
	CoordinatorLayout vCoordinatorLayout;
	@BindView(R.id.vDisplayFilterContainer)
	LinearLayout vDisplayFilterContainer;
	/**
	 * Taken from the menu in onPrepareOptionsMenu; deleteComponent and SaveComponentObserver
	 * toggle it, so the menu must be prepared before those callbacks run.
	 */
	MenuItem deleteMenuItem;

	private ReportRequest filter;
	/**
	 * True while the component is stored: set when an existing id is loaded or a save completes,
	 * cleared when a delete completes.
	 */
	boolean pinned = false;
	private ReportType reportType;
	/**
	 * The id from the launching intent, or a random UUID for a new component.
	 */
	private String componentId;

	private CompositeDisposable disposables = new CompositeDisposable();

	private ItemLoader loadUseCase;
	private ItemDeleter deleteUseCase;
	private ItemSaver saveUseCase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final DashboardInstanceRepositoryImpl repository = new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource());
		this.loadUseCase = new ItemLoader(repository);
		this.saveUseCase = new ItemSaver(repository);
		this.deleteUseCase = new ItemDeleter(repository);

		// The activity finishes here but onCreate still returns normally, so a subclass must check
		// isFinishing before going on.
		if(getReportType() == null){
			Toast.makeText(this, "Component not found or no longer supported", Toast.LENGTH_SHORT).show();
			finish();
		}else if(getSession() == null ) {
			Toast.makeText(this, "Invalid user session (ERR_SESSION_TOKEN)", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.filter, menu);
		// A new component also has a non-blank id (its UUID), so onPrepareOptionsMenu hides the
		// item again when the intent carried no "d_id".
		if(getComponentId() != null && getComponentId().trim().length() > 0) {
			menu.findItem(R.id.action_Delete).setVisible(true);
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Disposing stops pending load, save and delete callbacks from reaching views after
		// destroy.
		disposables.dispose();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				return true;
			case R.id.action_Filter:
				openConfiguration();
				return true;
			case R.id.action_Delete:
				showDeleteDialog();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}


	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs on every menu invalidation, not only once, and keeps the item for later show and
		// hide calls.
		deleteMenuItem = menu.findItem(R.id.action_Delete);
		if(getIntent().getStringExtra("d_id") == null) {
			deleteMenuItem.setVisible(false);
		}
		return true;
	}

	protected abstract void loadData();
	public abstract ReportType getReportType();

	/**
	 * Fills missing values from the report type's default options, then stores the filter and
	 * calls loadData. Values already set are never overwritten; only the business-date flag is
	 * always reset from the session.
	 */
	private void applyFilter(ReportRequest filters) {

		if(filters == null) {
			filters = new ReportRequest();
		}

		filters.setBusinessDate(getSession().usesBusinessDate());

		// Group ids match case-insensitively; any other group is ignored.
		for(FilterSelection filterSelection : getReportType().getFilters()) {
			// Use the default filter logic here..
			if(filterSelection.getFilterGroupId().equalsIgnoreCase("PERIOD")) {
				final PeriodFilter defaultFilter = (PeriodFilter) filterSelection.getDefaultOption();
				if(defaultFilter != null) {
					// Either end of the range being null is enough, so a request with a start date
					// but no end date gets the default period.
					if(filters.getStartDate() == null || filters.getEndDate() == null) {
						filters.setPeriod(defaultFilter);
					}
				}
			}else if(filterSelection.getFilterGroupId().equalsIgnoreCase("SALE_STATUS")) {
				final SaleStatusFilter defaultFilter = (SaleStatusFilter)filterSelection.getDefaultOption();
				if(defaultFilter != null) {
					if(filters.getSaleStatus() == null) {
						filters.setSaleStatus(defaultFilter);
					}
				}
			}else if(filterSelection.getFilterGroupId().equalsIgnoreCase("QUERY_LIMIT")) {
				final QueryLimitFilter defaultFilter = (QueryLimitFilter)filterSelection.getDefaultOption();
				if(defaultFilter != null) {
					if(filters.getQueryLimit() == null) {
						filters.setQueryLimit(defaultFilter);
						// The record count is the default option's id as text. For example, id 10 gives
						// "10".
						filters.setNumOfRecords(String.valueOf(defaultFilter.getId()));
					}
				}
			}
		}
		// Stored before loadData so the subclass reads the completed request through getFilter.
		this.filter = filters;
		loadData();
	}

	/**
	 * A non-blank id marks the component pinned and loads its saved filter first. A null or blank
	 * id, such as "  ", gets a fresh UUID, stays unpinned and starts from defaults only.
	 */
	protected final void loadComponent(String componentId) {
		if(componentId != null && componentId.trim().length() > 0) {
			invalidateOptionsMenu();
			this.componentId = componentId;

			// Set before the load returns, so setupToolbarAndFab in onSuccess already hides the
			// pin button.
			pinned = true;
			disposables.add(loadUseCase
					.load(new Tagged(getSession(), componentId))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeWith(new DisposableSingleObserver<NamedItem>() {
						@Override
						public void onError(Throwable e) {
							// On failure only a dialog appears: the toolbar is not set up and
							// loadData is never called.
							AlertDialog.Builder builder;
							builder = new AlertDialog.Builder(BaseComponentDetailActivity.this);
							builder.setMessage(getString(R.string.error_failed_to_get_dashboard));
							builder.setPositiveButton(R.string.general_dismiss, null);
							builder.show();
						}

						@Override
						public void onSuccess(NamedItem response) {
							setupToolbarAndFab();
							applyFilter(response.getFilterRequest());
						}
					}));


		}else {
			this.componentId = UUID.randomUUID().toString();
			setupToolbarAndFab();
			applyFilter(null);
		}
	}

	/**
	 * componentId is kept, so pinning again saves under the same id.
	 */
	void deleteComponent() {
		disposables.add(deleteUseCase
				.delete(new Tagged(getSession(), getComponentId()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableCompletableObserver() {
					@Override
					public void onError(Throwable e) {
						AlertDialog.Builder builder = new AlertDialog.Builder(BaseComponentDetailActivity.this);
						builder.setMessage(getString(R.string.error_failed_to_delete_component));
						builder.setPositiveButton(R.string.general_retry, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Retry starts a new delete with the same key; each failure opens
								// another retry dialog.
								deleteComponent();
							}
						}).show();
					}

					@Override
					public void onComplete() {
						pinned = false;
						deleteMenuItem.setVisible(false);
						floatingButton.show();
						Snackbar.make(vCoordinatorLayout, getString(R.string.instance_removed_from_dashboard), Snackbar.LENGTH_SHORT).show();
					}
				}));
	}

	/**
	 * Request code 1000 must match the check in onActivityResult. The component id is sent only
	 * while pinned; otherwise null.
	 */
	protected void openConfiguration() {
		if(isPinned()) {
			ComponentConfigurationActivity.start(this, 1000, getComponentId(), getReportType(), getFilter());
		}else {
			ComponentConfigurationActivity.start(this, 1000, null, getReportType(), getFilter());
		}
	}

	@SuppressWarnings("ConstantConditions")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if(requestCode == 1000) {
			if(resultCode == AppCompatActivity.RESULT_OK && data != null) {
				filter = data.getParcelableExtra("extra.existingFilter");
				reportType = ReportType.get(data.getStringExtra("extra.componentId"));
				// For this bar chart the returned filter is used as is, with only the
				// business-date flag refreshed and no defaults added; every other type goes
				// through applyFilter.
				if(reportType == ReportType.TotalSales_ByOccurrenceDay_BarChart){
					filter.setBusinessDate(getSession().usesBusinessDate());
					loadData();
				}else {
					applyFilter(filter);
				}

			}
		}
		// Checked for any request code: a cancelled result reloads with the current filter.
		if(resultCode == AppCompatActivity.RESULT_CANCELED){
			applyFilter(filter);
		}
	}

	public final ReportRequest getFilter() {
		return filter;
	}

	public final String getComponentId() {
		return componentId;
	}

	/**
	 * Read from SessionManager on each call, not cached, so it can be null; onCreate finishes when
	 * it is.
	 */
	protected final UserAccount getSession() {
		return SessionManager.getInstance().getCurrentUser();
	}

	public final boolean isPinned() {
		return pinned;
	}

	/**
	 * Stores the report type's id and the given filters under the session and componentId key; the
	 * observer keeps the filters so a retry resends the same values.
	 */
	void saveComponent(final ReportRequest selectedFilters) {
		disposables.add(saveUseCase
				.save(new ItemPair(
						new Tagged(getSession(), getComponentId()),
						new NamedItem(getComponentId(), getReportType().getId(), selectedFilters)))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new SaveComponentObserver(this, selectedFilters)));
	}

	void showDeleteDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.delete_dashboard);
		builder.setPositiveButton(getString(R.string.dashboard_unpin), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				deleteComponent();
			}
		});
		builder.setNegativeButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}
	void showPinDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.pin_dashboard);
		builder.setPositiveButton(getString(R.string.dashboard_pin), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				saveComponent(getFilter());
			}
		});
		builder.setNegativeButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	/**
	 * Needs an action bar. When the component is neither pinned nor pinnable, the pin button's
	 * visibility is left as it was.
	 */
	protected void setupToolbarAndFab() {
		//noinspection ConstantConditions
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getReportType().getComponentGroup().getName());
		getSupportActionBar().setSubtitle(getReportType().getName());

		if(isPinned()) {
			floatingButton.hide();
		}else if(getReportType().isPinnable()){
			floatingButton.show();
		}

		floatingButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A custom date range cannot be pinned; a message shows instead of the pin dialog.
				if(getFilter().getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD){
					Snackbar.make(vCoordinatorLayout,getString(R.string.not_able_to_update_customFilter), Snackbar.LENGTH_SHORT).show();
				}else {
					showPinDialog();
				}

			}
		});

		vDisplayFilterContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openConfiguration();
			}
		});
	}

	// Other names the detail screens use for the members above.
	protected ReportRequest getReportRequest() { return getFilter(); }
	/**
	 * Both run loadComponent, so the new-or-stored rules apply.
	 */
	protected void initComponent(String componentId) { loadComponent(componentId); }
	protected void setupComponent(String componentId) { loadComponent(componentId); }
	public ReportType getChartType() { return getReportType(); }
	/**
	 * These call loadData directly, without applyFilter filling defaults.
	 */
	protected void requestData() { loadData(); }
	protected void loadReport() { loadData(); }
	// Hooks some screens override by passing through to these.
	protected void refresh() {}
	/**
	 * Empty here; nothing in this class calls them.
	 */
	protected void refreshContent() {}
	protected void setupViews() {}
	protected void onPrepare() {}
	protected void onPrepareContent() {}
	protected void onInitData() {}
	protected void onInitialize() {}
}
