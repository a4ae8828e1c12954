/*
 * Main screen after sign-in. It lists the dashboards of the account named by the "extra.un" extra
 * and hosts a drawer for switching or adding accounts, logging out, settings and remote permission
 * codes. Dashboards come from ItemListLoader.loadAll on an io thread and are delivered on the main
 * thread to DashboardChartAdapter. A load runs in onCreate, on every onResume, on swipe-to-refresh
 * and on retry after an error. The drawer header swaps the menu between the main items and an
 * account list. Account changes go through the SessionManager singleton, then control passes to
 * AuthenticationActivity.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.data.repository.DashboardInstanceRepositoryImpl;
import com.obtevia.xilnexotm.database.repository.DashboardInstanceDatabaseSource;
import com.obtevia.xilnexotm.data.usecase.dashboard.ItemListLoader;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.item.NamedItem;
import com.obtevia.xilnexotm.core.item.Tagged;
import com.obtevia.xilnexotm.ui.chart.adapter.DashboardChartAdapter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * True while the drawer shows the account list instead of the main menu. It is saved and
     * restored through the instance state bundle.
     */
    private boolean isHeaderOpened;
    @BindView(R.id.my_recycler_view)
    RecyclerView vRecyclerViewContent;
    @BindView(R.id.empty_view)
    TextView vEmptyRecyclerView;
    @BindView(R.id.vSwipeContainer)
    SwipeRefreshLayout vSwipeRefreshLayout;
    /**
     * Set by the first back press and cleared 2000 ms later. A second press while it is true
     * leaves the screen.
     */
    boolean backPressedOnce = false;
    private ItemListLoader dashboardUseCase;
    private DashboardChartAdapter dashboardAdapter;
    /**
     * Filled in onCreate and read by the header click handler, which adds one menu entry for each
     * account in it.
     */
    private List<UserAccount> signedInAccounts;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ImageView navHeaderArrow;
    private ActionBarDrawerToggle drawerToggle;
    private UserAccount selectedAccount;
    private TextView navHeaderEmail;
    /**
     * Collects the observer of every dashboard load, and onDestroy disposes them so no result
     * reaches views after the activity is destroyed.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Id of the item checked in the main menu. It is re-checked when the drawer goes back from the
     * account list and is saved across recreation.
     */
    private int menuOneSelectedItemId;

    /**
     * The username travels as the "extra.un" extra. onCreate uses it both to find the account and
     * as the text in the drawer header.
     */
    public static void start(Context context, String username) {
        Intent starter = new Intent(context, HomeActivity.class);
        starter.putExtra("extra.un", username);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homescreen);
        ButterKnife.bind(this);
        // Order matters here. The account and account list must be loaded before setupViews builds
        // the adapter with selectedAccount and before the header reads signedInAccounts. setupViews must
        // also run before setupNavigationHeader, because the header code uses navigationView.
        selectedAccount = SessionManager.getInstance().findUser(getIntent().getStringExtra("extra.un"));
        signedInAccounts = SessionManager.getInstance().getUsers();
        setupViews();
        setupNavigationHeader();
        // On a fresh start the Dashboard item is checked. After recreation the saved menu state is
        // restored instead, which needs navHeaderArrow and is why setupNavigationHeader runs
        // first.
        if (savedInstanceState == null) {
            selectDashboardMenuItem();
        } else
            restoreMenuState(savedInstanceState);
        // loadDashboards uses this loader, so it must be created before the first load call below.
        dashboardUseCase = new ItemListLoader(new DashboardInstanceRepositoryImpl(new DashboardInstanceDatabaseSource()));
        loadDashboards(selectedAccount);

        // The floating button opens the component list so the user can pick a report.
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.vFab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ComponentListActivity.start(HomeActivity.this);
            }
        });

        // The spinner is drawn in orange on a transparent disc. A pull runs the same load for the
        // current account that onResume runs.
        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orange_500));
        vSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(Color.TRANSPARENT);
        vSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDashboards(selectedAccount);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * Each call builds a new Single that subscribes on the io scheduler and observes on the main
     * thread, so the observer can touch views directly. Earlier loads are not cancelled.
     * Overlapping loads, such as the ones from onCreate and onResume on first start, can each call
     * updateComponents in turn.
     */
    private void loadDashboards(final UserAccount dashboardInstanceUser) {
        Single<List<NamedItem>> dashboardsSource = dashboardUseCase.loadAll(new Tagged(dashboardInstanceUser, null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<List<NamedItem>> dashboardsObserver = new DisposableSingleObserver<List<NamedItem>>() {
            @Override
            public void onError(Throwable e) {
                // On failure the spinner is stopped and a dialog is shown. Its positive button
                // starts a new load for selectedAccount, so the dialog appears again for as long
                // as loading keeps failing.
                vSwipeRefreshLayout.setRefreshing(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                builder.setMessage(getString(R.string.error_failed_to_get_dashboards));
                builder.setPositiveButton(R.string.general_dismiss, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadDashboards(selectedAccount);
                    }
                });
                builder.show();
            }

            @Override
            public void onSuccess(List<NamedItem> charts) {

                // An empty list shows the empty-state text and a non-empty list hides it. The
                // adapter receives the list in both cases.
                if (charts.isEmpty()) {
                    vEmptyRecyclerView.setText(getString(R.string.cell_dashboard_emptyBroken));
                    vEmptyRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    vEmptyRecyclerView.setVisibility(View.GONE);
                }

                dashboardAdapter.updateComponents(charts);
                vSwipeRefreshLayout.setRefreshing(false);
            }
        };
        dashboardsSource.subscribeWith(dashboardsObserver);
        disposables.add(dashboardsObserver);
    }

    /**
     * Starts the sign-in screen with no username and finishes this one, so back does not return
     * here.
     */
    private void returnToAuthentication() {
        AuthenticationActivity.start(this, null);
        finish();
    }

    private void setupNavigationHeader() {
        // getHeaderView(0) is the NavigationView's first header. Its click handler uses the view's
        // selected flag to tell which menu is currently showing.
        View navigationViewHeader = navigationView.getHeaderView(0);
        // Tapping the header toggles between the main menu and the account list
        navigationViewHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening unchecks the first main-menu item, swaps in nav_menu_two and appends one
                // entry for each signed-in account, titled with its username. Items added this way
                // get id 0, which onNavigationItemSelected handles as an account switch.
                if (!view.isSelected()) {
                    isHeaderOpened = true;
                    navigationView.getMenu().getItem(0).setChecked(false);
                    navigationView.getMenu().clear();
                    navigationView.inflateMenu(R.menu.nav_menu_two);
                    for (int i = 0; i < signedInAccounts.size(); i++) {

                        navigationView.getMenu().add(signedInAccounts.get(i).getUsername()).setIcon(R.drawable.ic_person_black_24dp);

                    }
                    view.setSelected(true);
                } else {
                    // Closing swaps nav_menu_one back in and re-checks the item recorded in
                    // menuOneSelectedItemId.
                    isHeaderOpened = false;
                    navigationView.getMenu().clear();
                    navigationView.inflateMenu(R.menu.nav_menu_one);
                    navigationView.setCheckedItem(menuOneSelectedItemId);
                    view.setSelected(false);
                }
            }
        });
        navHeaderEmail = (TextView) navigationViewHeader.findViewById(R.id.nav_header_emailaddress);

        // The header shows the username from the intent extra exactly as it was passed.
        navHeaderEmail.setText(getIntent().getStringExtra("extra.un"));
        navHeaderArrow = (ImageView) navigationViewHeader.findViewById(R.id.vNavHeaderArrow);
    }

    private void selectDashboardMenuItem() {
        navigationView.setCheckedItem(R.id.vDashboardIcon);
        // The id is recorded so that closing the account list can check this item again.
        menuOneSelectedItemId = R.id.vDashboardIcon;
    }

    private void setupViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_main);
        navigationView = (NavigationView) findViewById(R.id.main_navigationview_id);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView.setNavigationItemSelectedListener(this);
        // The adapter is created before any data exists. Charts arrive later through
        // updateComponents in the load's success callback.
        dashboardAdapter = new DashboardChartAdapter(this, null, selectedAccount);
        // Declares that the RecyclerView's own size does not change with the adapter's contents,
        // so updates do not trigger a relayout of the list's bounds.
        vRecyclerViewContent.setHasFixedSize(true);
        vRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        vRecyclerViewContent.setAdapter(dashboardAdapter);
        setupDrawerToggle();
    }

    /**
     * Confirming removes the current user from SessionManager and overwrites the Crashlytics user
     * id and the "tkn" custom key. If accounts remain, the first becomes current. Both branches
     * then return to authentication. Cancel or tapping outside just dismisses the dialog.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.home_logout_prompt);
        builder.setPositiveButton(R.string.home_logout_action, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                SessionManager.getInstance().removeUser(selectedAccount.getUsername());
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setUserId("");
                crashlytics.setCustomKey("tkn", "");
                List<UserAccount> remainingAccounts = SessionManager.getInstance().getUsers();
                if (remainingAccounts.size() == 0) {
                    returnToAuthentication();
                } else {
                    SessionManager.getInstance().setCurrentUser(remainingAccounts.get(0));
                    returnToAuthentication();
                }
            }
        });
        builder.setNegativeButton(R.string.general_cancel, null);
        builder.setCancelable(true);
        builder.show();
    }

    private void setupDrawerToggle() {
        // The toggle needs the drawer layout that setupViews just found. syncState makes the
        // action bar icon match whether the drawer is open.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.Open, R.string.Close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Every branch falls through to closing the drawer and returning true, which tells
        // NavigationView to show the item as selected.
        int id = item.getItemId();

        switch (id) {
            case R.id.vLogoutIcon:
                showLogoutDialog();
                break;
            case R.id.vRemotePermissionIcon:
                RemotePermissionCodeGenerationActivity.start(this, selectedAccount.getUsername());
                break;
            case R.id.vDashboardIcon:

                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.vSettingsIcon:
                SettingsActivity.start(this);
                item.setChecked(false);
                break;

            // Account entries added from the header have no id
            case 0:
                UserAccount newSelectedAccount = SessionManager.getInstance().findUser(item.getTitle().toString());

                // The accounts are compared by reference. Tapping the current account's own name
                // only closes the drawer. Any other account becomes current, and the app goes back
                // through authentication.
                if (newSelectedAccount != selectedAccount) {
                    SessionManager.getInstance().setCurrentUser(newSelectedAccount);
                    returnToAuthentication();
                }

                break;
            case R.id.vAddAccount:
                // The current user is cleared and the sign-in screen receives the current
                // username, then this screen finishes.
                SessionManager.getInstance().setCurrentUser(null);
                AuthenticationActivity.start(this, selectedAccount.getUsername());
                finish();
                break;
        }

        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {

        // For example, with the drawer open, the first press only closes it. With the drawer
        // closed, a press sets backPressedOnce and shows a toast. A second press within 2000 ms
        // calls super and leaves. After 2000 ms the Handler resets the flag and the cycle starts
        // over.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        if (backPressedOnce) {
            super.onBackPressed();
            return;
        }

        backPressedOnce = true;
        Toast.makeText(this, getString(R.string.back_pressed_message_action), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int itemId = item.getItemId();


        // The drawer toggle consumes the home button to open or close the drawer; only other items
        // go past this line.
        if (drawerToggle.onOptionsItemSelected(item)) return true;

        if (itemId == R.id.vNavHeaderArrow) {
            navHeaderArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!view.isSelected()) {

                        Log.d("MYTAG", "onClick: Setting to true");
                        isHeaderOpened = true;
                        menuOneSelectedItemId = item.getItemId();
                        navigationView.getMenu().clear();
                        navigationView.inflateMenu(R.menu.nav_menu_two);
                        view.setSelected(true);
                    } else {
                        Log.d("MYTAG", "onClick: Setting to false");
                        isHeaderOpened = false;
                        navigationView.getMenu().clear();
                        navigationView.inflateMenu(R.menu.navigation_menu);
                        navigationView.setCheckedItem(menuOneSelectedItemId);
                        view.setSelected(false);
                    }
                }
            });
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground. On first start this comes after
        // the load already started in onCreate.
        loadDashboards(selectedAccount);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the drawer's two menu fields are saved. The account comes back from the intent
        // extra and the dashboards from a new load.
        super.onSaveInstanceState(outState);
        outState.putBoolean("isHeaderOpened", isHeaderOpened);
        outState.putInt("menuOneSelectedItemId", menuOneSelectedItemId);
    }

    /**
     * Called from onCreate after setupNavigationHeader, which has set navHeaderArrow. It restores
     * the flag and the checked id, then inflates nav_menu_two or navigation_menu to match the
     * flag.
     */
    private void restoreMenuState(Bundle savedInstanceState) {

        isHeaderOpened = savedInstanceState.getBoolean("isHeaderOpened");
        menuOneSelectedItemId = savedInstanceState.getInt("menuOneSelectedItemId");

        Log.d("MYTAG", "initializeDefault: boolean is " + isHeaderOpened);

        if (isHeaderOpened) {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.nav_menu_two);
            navHeaderArrow.setSelected(true);
        } else {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.navigation_menu);
            navHeaderArrow.setSelected(false);
        }

    }
}
