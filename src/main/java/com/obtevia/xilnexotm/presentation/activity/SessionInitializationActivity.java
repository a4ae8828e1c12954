/*
 * Runs a list of sync steps for the account named in the "extra.un" extra before opening
 * HomeActivity. onCreate builds the two loaders, initTasks fills the task list, and runTask walks
 * that list by index, executing each step that is not yet done. When the index passes the end,
 * completeSync makes the account current and opens home. The single outlet step fetches outlets
 * through RecordFlatLoader and saves them through OutletListSaver. The save's completion calls
 * completeSync directly, not advanceTask. Fetch failures show the error view and save failures
 * show a dialog; either retry restarts from fetching. The task index survives activity recreation
 * through the saved state.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.data.repository.OutletPermissionRepositoryImpl;
import com.obtevia.xilnexotm.data.repository.OutletRepositoryImpl;
import com.obtevia.xilnexotm.data.usecase.option.OutletListSaver;
import com.obtevia.xilnexotm.data.usecase.option.RecordFlatLoader;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.report.UserOptions;
import com.obtevia.xilnexotm.data.remote.OutletRemoteSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Before navigating to the home screen, syncs the resources required for the logged-in
 * user (the outlets). This activity runs the sync tasks one after another.
 */
public class SessionInitializationActivity extends AppCompatActivity {

    @BindView(R.id.vBackToLoginButton)
    Button vBackToLoginButton;
    @BindView(R.id.vProgressContainer)
    LinearLayout vProgressContainer;
    @BindView(R.id.vCurrentExecutingTaskDescription)
    TextView vCurrentExecutingTaskDescription;
    @BindView(R.id.vErrorRetryView)
    ErrorRetryView vErrorRetryView;
    @BindView(R.id.vLoadingIcon)
    ProgressBar vLoadingIcon;

    /**
     * Fetches the account's outlet list. Used by both the outlet task and every retry through
     * loadOutlets.
     */
    private RecordFlatLoader syncOutletsUseCase;
    /**
     * Writes the fetched outlets. Success here is what ends the sync.
     */
    private OutletListSaver saveOutletsUseCase;
    private String username;
    private Token sessionToken;
    /**
     * Index of the task runTask last started. It is saved under "out.ct.tk.id", so a recreated
     * activity resumes at the same task.
     */
    private int currentTaskIndex;
    /**
     * Built by initTasks and read by runTask, so initTasks must run before the first runTask.
     */
    private List<SyncTask> tasks;
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Resolved from the username in onCreate, before super.onCreate, and used by the outlet task's
     * fetch and save.
     */
    private UserAccount session;

    /**
     * On the last task this reaches completeSync through runTask's end-of-list check.
     */
    private void advanceTask() {
        runTask(currentTaskIndex + 1);
    }

    /**
     * Every retry button calls this. It repeats the fetch and save without going through runTask,
     * so currentTaskIndex stays unchanged. It resolves the account again by username instead of
     * using session.
     */
    private void loadOutlets() {
        Single<List<Option>> outletsObservable = syncOutletsUseCase.queryFlat(SessionManager.getInstance().findUser(username))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableSingleObserver<List<Option>> observer = new DisposableSingleObserver<List<Option>>() {
            @Override
            public void onError(Throwable e) {
                showLoadError(e, true);
            }

            @Override
            public void onSuccess(List<Option> outlets) {
                // An empty list is shown as a retryable error instead of being saved as a finished
                // sync.
                if (outlets.size() == 0 || outlets == null) {
                    showNoOutletsError();
                } else {
                    saveOutlets(session, outlets);
                }
            }
        };
        outletsObservable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Stores the fetched outlets for the user through OutletListSaver. Only after this completes is
     * the session made current and home opened. On failure, retry restarts from fetching, not from
     * saving.
     */
    private void saveOutlets(UserAccount user, List<Option> outlets) {
        // UserOptions pairs the account with its outlets so the saver knows whose list it is
        // storing.
        Completable saveOutletsObservable = saveOutletsUseCase.saveAll(new UserOptions(user, outlets))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        DisposableCompletableObserver observer = new DisposableCompletableObserver() {
            @Override
            public void onError(Throwable e) {
                // A save failure shows a dialog instead of the error view. Its retry goes back to
                // fetching, because the fetched list is not kept.
                AlertDialog.Builder builder = new AlertDialog.Builder(SessionInitializationActivity.this);
                builder.setMessage(getString(R.string.error_failed_to_update_outlets));
                builder.setPositiveButton(R.string.general_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        loadOutlets();
                    }
                });
                builder.show();
            }

            @Override
            public void onComplete() {
                // Completion ends the whole sync here, without passing through advanceTask.
                completeSync();
            }
        };
        saveOutletsObservable.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Looks the account up again by username, makes it current, and tags Crashlytics reports with
     * its username. It then starts HomeActivity and finishes, so Back does not return to this
     * screen.
     */
    private void completeSync() {
        UserAccount user = SessionManager.getInstance().findUser(username);
        SessionManager.getInstance().setCurrentUser(user);
        vCurrentExecutingTaskDescription.setText(getString(R.string.sync_Success));
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(user.getUsername());
        vLoadingIcon.setVisibility(View.GONE);
        HomeActivity.start(SessionInitializationActivity.this, username);
        finish();
    }

    /**
     * Swaps the progress area for the error view, which shows the throwable's message, and offers
     * the back-to-login button. INVISIBLE keeps the container's space in the layout.
     */
    private void showLoadError(Throwable e, boolean retryable) {
        vBackToLoginButton.setVisibility(View.VISIBLE);
        vProgressContainer.setVisibility(View.INVISIBLE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(e.getMessage());
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOutlets();
            }
        });
    }

    /**
     * onCreate reads the username back under "extra.un" and the token under "extra.tn.sn" with
     * getParcelableExtra, so the token travels as a Parcelable.
     */
    public static void start(Context context, String username, Token sessionToken) {
        Intent intent = new Intent(context, SessionInitializationActivity.class);
        intent.putExtra("extra.un", username);
        intent.putExtra("extra.tn.sn", sessionToken);
        context.startActivity(intent);
    }

    /**
     * Same screen state as showLoadError, but with a fixed message for an account with no outlets.
     */
    private void showNoOutletsError() {
        vBackToLoginButton.setVisibility(View.VISIBLE);
        vProgressContainer.setVisibility(View.INVISIBLE);
        vErrorRetryView.show();
        vErrorRetryView.setErrorDescription(getString(R.string.no_outlets_sync_error));
        vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOutlets();
            }
        });
    }

    /**
     * Stores the index before anything else, so a state save records it even when the method
     * returns early. With the one task, runTask(0) executes the outlet step, and runTask(1), from
     * advanceTask or a restored index of 1, goes straight to completeSync. The index is passed to
     * the progress text as is, so the first task is shown with 0.
     */
    protected void runTask(int index) {
        currentTaskIndex = index;
        // Stops once finish has been requested, for example after completeSync or the
        // back-to-login button.
        if (isFinishing()) return;

        if (index >= tasks.size()) {
            completeSync();
            return;
        }

        SyncTask currentTask = tasks.get(index);
        vBackToLoginButton.setVisibility(View.GONE);
        vErrorRetryView.hide();
        vProgressContainer.setVisibility(View.VISIBLE);
        vCurrentExecutingTaskDescription.setText(getString(R.string.sync_executingTask,
                index,
                currentTask.getDescription() == null ? "" : currentTask.getDescription()));
        // A task that reports done is skipped by moving straight to the next index. The only task
        // here always reports false, so it always executes.
        if (currentTask.isDone()) {
            advanceTask();
        } else {
            currentTask.execute();
        }
    }

    /**
     * The list order is the execution order. The task's execute reads session and the loaders, so
     * onCreate must set those before runTask is called.
     */
    protected void initTasks() {
        tasks = new ArrayList<>();
        tasks.add(new SyncTask() {
            @Override
            public boolean isDone() {
                return false;
            }

            @Override
            public String getDescription() {
                return getString(R.string.sync_outlet_desc);
            }

            @Override
            public void execute() {
                Single<List<Option>> getOutletsObservable =
                        syncOutletsUseCase.queryFlat(session)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                DisposableSingleObserver<List<Option>> observer = new DisposableSingleObserver<List<Option>>() {
                    @Override
                    public void onError(Throwable e) {
                        showLoadError(e, true);
                    }

                    @Override
                    public void onSuccess(List<Option> outlets) {
                        // Same empty-list rule as loadOutlets.
                        if (outlets.size() == 0 || outlets == null) {
                            showNoOutletsError();
                        } else {
                            // The save's completion calls completeSync, so this step never calls
                            // advanceTask itself.
                            saveOutlets(session, outlets);
                        }
                    }
                };
                getOutletsObservable.subscribe(observer);
                disposables.add(observer);
            }
        });
    }

    /**
     * One sync step. runTask uses isDone to skip the step and getDescription for the progress
     * text. execute starts the work and must itself move the flow on.
     */
    interface SyncTask {
        boolean isDone();

        String getDescription();

        void execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the restored index decides which task runTask starts
        // with.
        if (savedInstanceState != null) currentTaskIndex = savedInstanceState.getInt("out.ct.tk.id");
        username = getIntent().getStringExtra("extra.un");
        sessionToken = getIntent().getParcelableExtra("extra.tn.sn");
        // Looked up once here. loadOutlets and completeSync look the account up again by username.
        session = SessionManager.getInstance().findUser(username);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_session_initialization);
        ButterKnife.bind(this);
        syncOutletsUseCase = new RecordFlatLoader(new OutletPermissionRepositoryImpl(new OutletRemoteSource()));
        saveOutletsUseCase = new OutletListSaver(new OutletRepositoryImpl(new OutletDatabaseSource()));
        vBackToLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current account before returning to AuthenticationActivity, then
                // finishes this screen.
                SessionManager.getInstance().setCurrentUser(null);
                AuthenticationActivity.start(SessionInitializationActivity.this, null);
                finish();
            }
        });
        initTasks();
        // Must follow initTasks, because runTask indexes the task list.
        runTask(currentTaskIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one onCreate reads from savedInstanceState.
        outState.putInt("out.ct.tk.id", currentTaskIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels a pending fetch or save, so no callback touches views or starts
        // HomeActivity after the activity is destroyed.
        disposables.dispose();
    }
}
