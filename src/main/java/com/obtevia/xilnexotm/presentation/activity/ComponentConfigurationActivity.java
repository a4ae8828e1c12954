/*
 * Lets the user edit one report component's filter (period, sale status, outlets and, when the
 * component has a QUERY_LIMIT group, a record limit) and returns it to the caller as an activity
 * result. Callers launch it through start or startForResult, which pack the dashboard instance,
 * component id, filter and a custom-period flag into extras. onCreate unpacks these, fills the
 * option lists from the component's filter groups, labels each row from the filter and wires the
 * row clicks. Each dialog writes straight into existingFilter and updates its row label. Outlet
 * lookups and the optional dashboard save run on RxJava io threads, deliver on the main thread,
 * and are tracked in one CompositeDisposable that onDestroy disposes.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.data.repository.OutletRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemSaver;
import com.obtevia.xilnexotm.data.usecase.option.RecordQueryLoader;
import com.obtevia.xilnexotm.data.usecase.option.OutletFinder;
import com.obtevia.xilnexotm.report.DateRange;
import com.obtevia.xilnexotm.report.ReportType;
import com.obtevia.xilnexotm.report.filter.FilterSelection;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.QueryLimitFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;
import com.obtevia.xilnexotm.model.response.ReportRequest;
import com.obtevia.xilnexotm.core.item.ItemPair;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.report.UserSetting;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.ui.dialog.CustomPeriodDialog;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ComponentConfigurationActivity extends AppCompatActivity {
    /**
     * Dashboard instance to save the filter into; when null the save checkbox row is hidden, so
     * saveFilter is only reachable with a value here.
     */
    private String userDashboardInstance;
    private UserAccount currentAccount;
    private RecordQueryLoader outletsUseCase;
    private ReportType component;
    private OutletFinder outletByIdUseCase;
    /**
     * Filter groups declared by the component; onCreate matches their ids case-insensitively
     * against PERIOD, SALE_STATUS and QUERY_LIMIT and ignores any other id.
     */
    private FilterSelection[]  filters;
    private ItemSaver updateDashboardUseCase;
    @BindView(R.id.vPeriodContainer) LinearLayout periodContainer;
    @BindView(R.id.vSalesStatusContainer) LinearLayout salesStatusContainer;
    @BindView(R.id.vOutletContainer) LinearLayout outletContainer;
    @BindView(R.id.vApplyFilter) Button applyFilter;
    @BindView(R.id.vSaveFilter) CheckBox vSaveFilter;
    @BindView(R.id.vSaveFilterRationale) TextView vSaveFilterRationale;
    @BindView(R.id.vRecordsLimitContainer) LinearLayout recordLimitContainer;
    @BindView(R.id.vSaveFilterContainer) LinearLayout saveFilterContainer;
    @BindView(R.id.vPeriodSelection) TextView vPeriodSelection;
    @BindView(R.id.vSalesStatusSelection) TextView vSalesStatusSelection;
    @BindView(R.id.vOutletSelection) TextView vOutletSelection;
    @BindView(R.id.vQuerySelection) TextView vQuerySelection;
    @BindView(R.id.vFiltersQuerySelections) ImageView vRecordsLimit;
    @BindView(R.id.vCoordinatorLayout) CoordinatorLayout vCoordinatorLayout;
    @BindView(R.id.vLoadingIcon) ProgressBar vLoadingIcon;
    @BindView(R.id.progressbar) ProgressBar vLoadingIconDemo;
    @BindView(R.id.vOutletsFilters) ImageView outletsFilters;
    @BindView(R.id.vFiltersPeriod) ImageView periodFilters;
    @BindView(R.id.vFiltersSalesStatus) ImageView salesStatusFilters;
    /**
     * These lists start empty and are replaced by fixed-size Arrays.asList views only when the
     * component has the matching group; a dialog opened without its group lists no options.
     */
    List<com.obtevia.xilnexotm.report.Option> periodOptions = new ArrayList<>();
    List<com.obtevia.xilnexotm.report.Option> salesStatusOptions = new ArrayList<>();
    List<com.obtevia.xilnexotm.report.Option> queryLimitOptions = new ArrayList<>();
    /**
     * The filter being edited. Every dialog mutates it in place, and both result paths return it.
     * onCreate dereferences it without a null check, so the launch intent must carry one.
     */
    private ReportRequest existingFilter;
    /**
     * Holds every lookup and save observer so onDestroy can cancel whichever are still pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Always passes true for the custom-period flag.
     */
    public static void start(Activity activity, int reqCode, String userDashboardInstance,
                             ReportType component, ReportRequest existingFilter) {
        startForResult(activity, reqCode, userDashboardInstance, component, existingFilter, true);
    }

    /**
     * component must be non-null because its id is read here. The caller receives the edited
     * filter in onActivityResult under reqCode, keyed by the same extra names.
     */
    public static void startForResult(Activity activity, int reqCode, String userDashboardInstance,
                                      ReportType component, ReportRequest existingFilter, boolean periodCustom) {
        Intent intent = new Intent(activity, ComponentConfigurationActivity.class);
        intent.putExtra(EXTRA_USER_DASHBOARD_INSTANCE, userDashboardInstance);
        intent.putExtra(EXTRA_ALLOW_CUSTOM_PERIOD, periodCustom);
        intent.putExtra(EXTRA_COMPONENT_ID, component.getId());
        intent.putExtra(EXTRA_FILTER, existingFilter);
        activity.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_component_configuration);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout.
        ButterKnife.bind(this);

        userDashboardInstance = getIntent().getStringExtra(EXTRA_USER_DASHBOARD_INSTANCE);
        currentAccount = SessionManager.getInstance().getCurrentUser();
        boolean allowCustomPeriod = getIntent().getBooleanExtra(EXTRA_ALLOW_CUSTOM_PERIOD, false);
        // An id that matches no component gives null, which is handled below.
        component = ReportType.get(getIntent().getStringExtra(EXTRA_COMPONENT_ID));
        existingFilter = getIntent().getParcelableExtra(EXTRA_FILTER);

        // Both spinners start hidden; vLoadingIconDemo is shown only while the outlet list loads
        // and hidden again by the outlet observers.
        vLoadingIcon.setVisibility(View.GONE);
        vLoadingIconDemo.setVisibility(View.GONE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.components_filters));

        // With an unknown component the activity finishes without calling setResult, so the caller
        // gets RESULT_CANCELED.
        if (component == null) {
            Toast.makeText(this, "An error occurred", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The use cases are built only after the component check, each over its own repository and
        // database source.
        updateDashboardUseCase = new ItemSaver(new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource()));
        outletsUseCase = new RecordQueryLoader(new OutletRepositoryImpl(new OutletDatabaseSource()));
        outletByIdUseCase = new OutletFinder(new OutletRepositoryImpl(new OutletDatabaseSource()));


        filters = component.getFilters();
        for (FilterSelection filterGroup : filters) {
            if (filterGroup.getFilterGroupId().equalsIgnoreCase("PERIOD")) {
                periodOptions = Arrays.asList(filterGroup.getOptions());
            } else if (filterGroup.getFilterGroupId().equalsIgnoreCase("SALE_STATUS")) {
                salesStatusOptions = Arrays.asList(filterGroup.getOptions());
            } else if (filterGroup.getFilterGroupId().equalsIgnoreCase("QUERY_LIMIT")) {
                // With a QUERY_LIMIT group, the filter's record count must hold an integer string.
                // showRecordLimitDialog writes it in that form.
                vQuerySelection.setText(QueryLimitFilter.getEnum(Integer.valueOf(existingFilter.getNumOfRecords())).getDisplayText());
                queryLimitOptions = Arrays.asList(filterGroup.getOptions());
                // The record-limit arrow and click handler are enabled only here, so components
                // without a QUERY_LIMIT group leave that row inert.
                vRecordsLimit.setVisibility(View.VISIBLE);
                recordLimitContainer.setClickable(true);
                bindRecordLimitClick();
            }
        }

        // Custom and date-range periods show fixed summary strings; any other type shows the
        // preset period's display text.
        if (existingFilter.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
            vPeriodSelection.setText(R.string.custom_summary);
        }else if (existingFilter.getPeriodType() == ReportRequest.PeriodType.DATE_RANGE) {
            vPeriodSelection.setText(R.string.date_range_summary);
        }else {
            vPeriodSelection.setText(existingFilter.getPeriod().getDisplayText());
        }
        vSalesStatusSelection.setText(existingFilter.getSaleStatus().getDisplayText());
        vOutletSelection.setText(getString(R.string.all));
        // A null or empty item list means all outlets. For 1 to 10 items the label is cleared and
        // each key is looked up separately, e.g. 3 items start 3 lookups whose OutletLoaders
        // append labels in completion order. Above 10, the "all outlets" string is shown and no
        // lookups run.
        if (existingFilter.getItems() != null && existingFilter.getItems().size() != 0) {
            vOutletSelection.setText(null);
            if (existingFilter.getItems().size() <= 10) {
                for (int x = 0; x < existingFilter.getItems().size(); x++) {
                    loadOutlet(existingFilter.getItems().get(x).getKey());
                }
            } else {
                vOutletSelection.setText(getString(R.string.all_outlets));
            }
        }

        outletContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outlet list is fetched fresh on every tap, and the picker opens only after
                // it arrives.
                loadOutlets(currentAccount);
            }
        });

        periodContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPeriodDialog(ComponentConfigurationActivity.this);
            }
        });

        salesStatusContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSalesStatusDialog(ComponentConfigurationActivity.this);
            }
        });

        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box checked, saveFilter returns the result once the save completes.
                if (vSaveFilter.isChecked()) {
                    saveFilter();
                    return;
                }
                // Without saving, the result carries the edited filter and the component id under
                // the launch keys.
                Intent data = new Intent();
                data.putExtra(EXTRA_FILTER, existingFilter);
                data.putExtra(EXTRA_COMPONENT_ID, component.getId());

                setResult(RESULT_OK, data);
                finish();
            }
        });

        // No dashboard instance means there is nowhere to save, so the checkbox row is removed
        // from the layout.
        if (userDashboardInstance == null) {
            saveFilterContainer.setVisibility(View.GONE);
        }

        vSaveFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the box while the period is custom is undone at once and the rationale
                // is shown, so a custom-period filter is never saved through this box.
                if (existingFilter.getPeriodType() == ReportRequest.PeriodType.CUSTOM_PERIOD) {
                    vSaveFilterRationale.setVisibility(View.VISIBLE);
                    vSaveFilterRationale.setText(R.string.customFilter_cant_Update);
                    vSaveFilter.setChecked(false);
                }
            }
        });
    }

    /**
     * Called only from onCreate for components with a QUERY_LIMIT group.
     */
    void bindRecordLimitClick(){
        recordLimitContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordLimitDialog(ComponentConfigurationActivity.this);
            }
        });
    }

    final void loadOutlets(UserAccount currentAccount) {
        // doOnSubscribe shows the spinner as soon as the query is subscribed; OutletsLoader hides
        // it again and opens the picker, or offers a retry on error.
        Single<List<Option>> outlets = outletsUseCase.query(currentAccount).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                vLoadingIconDemo.setVisibility(View.VISIBLE);
            }
        });
        OutletsLoader outletsLoader = new OutletsLoader(this, currentAccount);
        outlets.subscribeWith(outletsLoader);
        // Each call, including each retry, adds a new observer to the composite.
        disposables.add(outletsLoader);
    }

     /**
      * Looks up one outlet by key, sent as an Option with a null label inside a UserSetting for
      * the current account; OutletLoader appends the result to the outlet label.
      */
     void loadOutlet(String itemKey) {
         Single<Option> outlet = outletByIdUseCase.findOutlet(new UserSetting(currentAccount, new Option(itemKey, null))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         OutletLoader outletLoader = new OutletLoader(this, itemKey);
         outlet.subscribeWith(outletLoader);
         disposables.add(outletLoader);
     }

    private void showCustomPeriodDialog() {
        // Opening the custom picker unticks the save box first, in line with the rule in the
        // checkbox listener that custom periods are not saved.
        vSaveFilter.setChecked(false);
        vSaveFilterRationale.setText(R.string.customFilter_cant_Update);
            CustomPeriodDialog customPeriodDialog = new CustomPeriodDialog(this, new CustomPeriodDialog.CustomPeriodListener() {
                    @Override
                    public void onPeriodSelected(String from, String to) {
                        // Both strings must match day-month-year with dashes. If either fails to
                        // parse, the exception is logged and the filter and label stay as they
                        // were, because setCustomPeriod runs only after both parses succeed.
                        @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        Date dateFrom, dateTo;
                        try {
                            dateFrom = formatter.parse(from);
                            dateTo = formatter.parse(to);
                            existingFilter.setCustomPeriod(new DateRange(dateFrom, dateTo));
                            // The label shows the raw input strings joined by " to ", with
                            // "(Custom)" on a second line.
                            vPeriodSelection.setText(from + " to " + to + "\n(Custom)");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
            });
            // The button texts are set after show().
            customPeriodDialog.show();
            customPeriodDialog.setPositiveButtonText(getString(R.string.general_apply));
            customPeriodDialog.setNegativeButtonText(getString(R.string.general_cancel));
    }

     void saveFilter() {
         // Saves the component id and filter under the dashboard instance, tagged with the current
         // account. On completion it returns the same result as the plain apply path.
         Completable itemSaver = updateDashboardUseCase.save(new ItemPair(new Tagged(currentAccount, userDashboardInstance),
                 new NamedItem(userDashboardInstance, component.getId(), existingFilter)
         )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         DisposableCompletableObserver saveObserver = new DisposableCompletableObserver() {
             @Override
             public void onError(Throwable throwable) {
                 // The Retry button calls saveFilter again, which builds and registers a fresh
                 // observer rather than resubscribing this one.
                 new AlertDialog.Builder(ComponentConfigurationActivity.this)
                         .setMessage(getString(R.string.error_failed_to_update_dashboard))
                         .setPositiveButton(R.string.general_retry, new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int which) {
                                 saveFilter();
                             }
                         })
                         .show();
             }

             @Override
             public void onComplete() {
                 Intent data = new Intent();
                 data.putExtra(EXTRA_FILTER, existingFilter);
                 data.putExtra(EXTRA_COMPONENT_ID, component.getId());
                 setResult(RESULT_OK, data);
                 finish();
             }
         };
         itemSaver.subscribeWith(saveObserver);
         disposables.add(saveObserver);
     }

    /**
     * Opens the multi-choice outlet picker. Every row starts unchecked, whatever the filter held.
     * The current label is captured so Cancel can restore it.
     */
    public void showOutletsDialog(final Activity activity, final List<Option> outlets) {
        final List<Option> selectedOutlets = new ArrayList<>();
        final CharSequence selection = vOutletSelection.getText();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.select_outlets));
        final String outletsArray[] = new String[outlets.size()];
        for (int i = 0; i < outletsArray.length; i++) {
            outletsArray[i] = outlets.get(i).getLabel();
        }
        final boolean[] checkedItems = new boolean[outletsArray.length];
        builder.setMultiChoiceItems(outletsArray, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                checkedItems[which] = isChecked;
                // Any toggle clears the label; OK or Cancel then rebuilds it.
                vOutletSelection.setText(null);
            }
        });
        // "All outlets" stores an empty item list, which onCreate and the dashboard card show as
        // all outlets.
        builder.setNeutralButton(getString(R.string.all_outlets), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Checks every row and collects every outlet, but the filter gets an empty list,
                // meaning all. Dialog buttons dismiss the dialog by default, so show() reopens it
                // with all rows checked.
                ListView outletListView = ((AlertDialog) dialog).getListView();
                for (int i = 0; i < outletsArray.length; i++) {
                    outletListView.setItemChecked(i, true);
                    checkedItems[i] = true;
                    selectedOutlets.add(new Option(outlets.get(i).getKey(), outlets.get(i).getLabel()));
                }
                ((AlertDialog) dialog).show();
                vOutletSelection.setText(getString(R.string.all));
                existingFilter.setItems(new ArrayList<Option>());
            }
        });
        builder.setPositiveButton(getString(R.string.general_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Builds one line per checked outlet and collects its key and label for the
                // filter, from scratch: "All outlets" may have filled both already.
                selectedOutlets.clear();
                vOutletSelection.setText(null);
                for (int i = 0; i < checkedItems.length; i++) {
                    boolean checked = checkedItems[i];
                    if (checked) {
                        vOutletSelection.setText(vOutletSelection.getText() + outlets.get(i).getLabel() + "\n");
                        selectedOutlets.add(new Option(outlets.get(i).getKey(), outlets.get(i).getLabel()));
                    }
                }
                // trim drops the newline left after the last label, e.g. "A\nB\n" becomes "A\nB".
                // With nothing checked the label is empty and the filter gets an empty list.
                vOutletSelection.setText(vOutletSelection.getText().toString().trim().replaceFirst("\\n{2,}\\z$",""));
                existingFilter.setItems(selectedOutlets);
            }
        });
        builder.setNegativeButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The filter's outlets stay as they were, so their label does too.
                boolean all = existingFilter.getItems() == null || existingFilter.getItems().isEmpty();
                vOutletSelection.setText(all ? getString(R.string.all) : selection);
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Picking a preset clears any custom-period rationale and maps the option id to a
     * PeriodFilter. The neutral button opens the custom date picker instead.
     */
    public void showPeriodDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.select_period));
        ArrayAdapter<com.obtevia.xilnexotm.report.Option> optionsAdapter = new ArrayAdapter<com.obtevia.xilnexotm.report.Option>(ComponentConfigurationActivity.this, android.R.layout.simple_list_item_1, periodOptions);
        builder.setNegativeButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNeutralButton(getString(R.string.custom_date_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                showCustomPeriodDialog();
            }
        });
        builder.setAdapter(optionsAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                vSaveFilterRationale.setVisibility(View.INVISIBLE);
                // Indexes periodOptions by row position, which matches because the adapter is
                // built from the same list.
                existingFilter.setPeriod(PeriodFilter.getEnum(periodOptions.get(which).getId()));
                vPeriodSelection.setText(periodOptions.get(which).getDisplayText());
            }
        });
        builder.show();
    }

    /**
     * Stores the chosen limit both as the query limit and, as a decimal string, as the record count.
     * onCreate parses that label back with Integer.valueOf.
     */
    public void showRecordLimitDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.select_query_limit));
        ArrayAdapter<com.obtevia.xilnexotm.report.Option> optionsAdapter = new ArrayAdapter<com.obtevia.xilnexotm.report.Option>(ComponentConfigurationActivity.this, android.R.layout.simple_expandable_list_item_1, queryLimitOptions);
        builder.setNegativeButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setAdapter(optionsAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // An option whose id is 100, for example, is stored as the query limit for 100 and
                // as the record count "100".
                String queryLimitLabel = String.valueOf(queryLimitOptions.get(which).getId());
                existingFilter.setQueryLimit(QueryLimitFilter.getEnum(queryLimitOptions.get(which).getId()));
                existingFilter.setNumOfRecords(queryLimitLabel);
                vQuerySelection.setText(queryLimitOptions.get(which).getDisplayText());
            }
        });
        builder.show();
    }

    public void showSalesStatusDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.select_sales_status));

        ArrayAdapter<com.obtevia.xilnexotm.report.Option> optionsAdapter = new ArrayAdapter<com.obtevia.xilnexotm.report.Option>(ComponentConfigurationActivity.this, android.R.layout.simple_expandable_list_item_1, salesStatusOptions);
        builder.setNegativeButton(getString(R.string.general_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setAdapter(optionsAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The option id is mapped to a SaleStatusFilter, and the row shows the option's
                // own display text.
                existingFilter.setSaleStatus(SaleStatusFilter.getEnum(salesStatusOptions.get(which).getId()));
                vSalesStatusSelection.setText(salesStatusOptions.get(which).getDisplayText());
            }
        });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending outlet lookups and saves, so their callbacks never reach this
        // activity's views after destruction.
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Up navigation finishes without calling setResult, so the caller receives
            // RESULT_CANCELED.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The launch intent and the result intent share these keys; the filter and component id are
     * read back under the same names.
     */
    private static final String EXTRA_USER_DASHBOARD_INSTANCE = "extra.userDashboardInstance";
    private static final String EXTRA_COMPONENT_ID = "extra.componentId";
    private static final String EXTRA_FILTER = "extra.existingFilter";
    private static final String EXTRA_ALLOW_CUSTOM_PERIOD = "extra.allowCustomPeriod";
}
