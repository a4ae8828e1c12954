/*
 * Lets a signed-in account pick one of its outlets, fetch a code for it, then share or copy that
 * code. onCreate resolves the account from the "extra.un" extra, builds the two loaders and calls
 * loadOutlets, whose OutletsObserver fills the spinner through showOutlets. The generate button
 * calls loadPassword, whose PasswordObserver fills the result views. Both loads run on the io
 * scheduler and deliver on the main thread. Each registers its observer in one
 * CompositeDisposable, which onDestroy disposes. The observers write the package-private view
 * fields directly, so those fields must stay visible within the package.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.data.repository.OutletPermissionRepositoryImpl;
import com.obtevia.xilnexotm.data.repository.OutletRepositoryImpl;
import com.obtevia.xilnexotm.data.usecase.entry.EntryLoader;
import com.obtevia.xilnexotm.data.usecase.option.RecordQueryLoader;
import com.obtevia.xilnexotm.database.repository.OutletDatabaseSource;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.model.report.UserOption;
import com.obtevia.xilnexotm.data.remote.OutletRemoteSource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the spinner's selection listener, but both callbacks are empty;
 * the choice is read only when the generate button is tapped.
 */
public class RemotePermissionCodeGenerationActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    @BindView(R.id.vOutletSpinner)
    Spinner vOutletSpinner;
    @BindView(R.id.vGenerateCode)
    Button vGenerateCode;
    @BindView(R.id.vRemotePassword)
    TextView vPassword;
    @BindView(R.id.vOutletName)
    TextView vOutletName;
    @BindView(R.id.vLoadingIcon)
    ProgressBar vLoadingIcon;
    @BindView(R.id.vShare)
    Button vShare;
    @BindView(R.id.vCopy)
    Button vCopy;
    @BindView(R.id.vCopyPassword)
    Button vCopyPassword;
    @BindView(R.id.vRemotePasswordContainer)
    LinearLayout vRemoteLayoutContainer;
    @BindView(R.id.vErrorRetryView)
    ErrorRetryView vErrorRetryView;

    /**
     * Looked up once in onCreate and reused for the outlet query and for every UserOption built by
     * the generate button.
     */
    private UserAccount session;
    private RecordQueryLoader outletsUseCase;
    private EntryLoader passwordUseCase;
    /**
     * Holds every observer subscribed by loadOutlets and loadPassword. After onDestroy disposes
     * it, any observer added later is disposed at once by the composite.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Replaces the primary clip with a plain-text clip labelled "Remote Password". Both copy
     * buttons use it.
     */
    private void copyToClipboard(String text){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Remote Password", text);
        clipboard.setPrimaryClip(clipData);
    }
    /**
     * Package-private so that OutletsObserver can call it again on retry. Each call subscribes a
     * new observer and adds it to disposables.
     */
    final void loadOutlets(final UserAccount user) {
        Single<List<Option>> outletsObservable = outletsUseCase.query(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so this runs on the thread that
                        // calls subscribe (the main thread here). The spinner therefore shows and
                        // any stale error hides before the query starts.
                        vLoadingIcon.setVisibility(View.VISIBLE);
                        vErrorRetryView.hide();
                    }
                });
        OutletsObserver observer = new OutletsObserver(this, user);
        outletsObservable.subscribe(observer);
        // The observer is its own Disposable, so adding it lets onDestroy cancel a pending query
        // and suppress its callbacks.
        disposables.add(observer);
    }

    /**
     * Same pattern as loadOutlets, but through EntryLoader with the chosen outlet.
     * PasswordObserver calls it again on retry.
     */
    final void loadPassword(final UserOption userOption) {
        Single<LabeledOption> passwordObservable = passwordUseCase.load(userOption)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // Hides the previous code before the new request starts, so an old value
                        // is never shown while a different outlet's code is loading.
                        vRemoteLayoutContainer.setVisibility(View.GONE);
                        vLoadingIcon.setVisibility(View.VISIBLE);
                    }
                });
        PasswordObserver observer = new PasswordObserver(this, userOption);
        passwordObservable.subscribe(observer);
        disposables.add(observer);
    }


    public static void start(Context context, String accountName) {
        Intent intent = new Intent(context, RemotePermissionCodeGenerationActivity.class);
        // onCreate reads the account name back under this same key.
        intent.putExtra("extra.un", accountName);
        context.startActivity(intent);
    }

    /**
     * Puts a placeholder at position 0 ahead of the given outlets, so the real outlets start at
     * position 1. For example, two outlets give a three-entry adapter whose positions 1 and 2 are
     * the outlets.
     */
    void showOutlets(List<Option> outlets) {
        List<Option> spinnerOutlets = new ArrayList<>();
        spinnerOutlets.add(new Option("selected_outlet_id", "-Select Outlet-"));
        spinnerOutlets.addAll(outlets);

        ArrayAdapter<Option> adapter =
                new ArrayAdapter<Option>(this,
                        android.R.layout.simple_spinner_item, spinnerOutlets);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vOutletSpinner.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_permission_code_generation);
        // Binding must follow setContentView so that every bound id exists in the inflated layout.
        ButterKnife.bind(this);
        // The Up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.remote_permission_title));

        // Loading, error and result views all start hidden until a load changes them.
        vLoadingIcon.setVisibility(View.GONE);
        vErrorRetryView.hide();
        vRemoteLayoutContainer.setVisibility(View.GONE);
        // This must run before loadOutlets and before any tap on the generate button, since both
        // use session.
        session = SessionManager.getInstance().findUser(getIntent().getStringExtra("extra.un"));
        outletsUseCase = new RecordQueryLoader(new OutletRepositoryImpl(new OutletDatabaseSource()));
        passwordUseCase = new EntryLoader(new OutletPermissionRepositoryImpl(new OutletRemoteSource()));
        loadOutlets(session);
        vOutletSpinner.setOnItemSelectedListener(this);
        vGenerateCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Option selectedOption = (Option) vOutletSpinner.getSelectedItem();
                // Position 0 is the placeholder added by showOutlets. If the list never loaded,
                // the spinner has no adapter and reports -1 (AdapterView.INVALID_POSITION). Both
                // cases fall through to the alert.
                if(vOutletSpinner.getSelectedItemPosition() > 0){
                    // Pairs the current account with the chosen outlet for the code request.
                    loadPassword(new UserOption(session,selectedOption));
                } else {
                    // show alert that no outlet has been selected
                    AlertDialog.Builder builder = new AlertDialog.Builder(RemotePermissionCodeGenerationActivity.this);
                    builder.setMessage(R.string.select_outlet);
                    builder.setPositiveButton(R.string.general_dismiss, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });

        vShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Sharing text
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Shares whatever vPassword currently shows, and only that text, through any app
                // that accepts plain text.
                intent.putExtra(Intent.EXTRA_TEXT, vPassword.getText());
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        vCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds two lines, outlet name then code, so the pasted text names the outlet the
                // code belongs to.
                StringBuilder sb = new StringBuilder();
                sb.append(vOutletName.getText());
                sb.append("\n");
                sb.append(vPassword.getText());
                copyToClipboard(sb.toString());
                Toast.makeText(RemotePermissionCodeGenerationActivity.this, R.string.copy_password,
                        Toast.LENGTH_SHORT).show();
            }
        });
        vCopyPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the code alone, without the outlet name.
                copyToClipboard(vPassword.getText().toString());
                Toast.makeText(RemotePermissionCodeGenerationActivity.this, R.string.copy_password,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels outstanding loads, so neither observer touches the views of a
        // destroyed activity.
        disposables.dispose();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the Up/home item is handled here, by finishing back to the previous screen; other
        // items go to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        this.finish();
        return true;
    }
}
