/*
 * Shows and edits the signed-in user's display preferences: currency, compact numbers, business
 * date and first weekday. onCreate copies each value from SessionManager's current user into
 * fields and widgets, then attaches listeners. Every change is written back to that same user
 * object at once, with no separate save step. The two dialog methods also update the local fields,
 * so a reopened dialog preselects the latest choice. onCreate must run before either dialog, since
 * the fields and bound views are set there.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.core.currency.CurrencyRegistry;
import com.obtevia.xilnexotm.auth.model.SessionManager;

import java.util.List;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.vCurrencyContainer)
    LinearLayout currencyContainer;
    @BindView(R.id.vCurrencyExample)
    TextView currencyNote;
    @BindView(R.id.vNumberFormatterContainer)
    LinearLayout vNumberFormatter;
    @BindView(R.id.vBusinessDateContainer)
    LinearLayout vBusinessDateFormat;
    @BindView(R.id.vWeekDayFormatterContainer)
    LinearLayout vWeekDayFormat;
    @BindView(R.id.vNumberFormatterCheckBox)
    CheckBox vNumberFormatCheckbox;
    @BindView(R.id.vBusinessDateFormat)
    CheckBox vBusinessDateCheckbox;
    @BindView(R.id.vApplicationVersion)
    TextView vApplicationVersion;
    @BindView(R.id.vWeekDay)
    TextView vWeekDay;

    /**
     * Current selection, set in onCreate and replaced on each pick in the currency dialog.
     * onCreate dereferences it for the summary text, so the user's currency must not be null.
     */
    private Currency currency;
    /**
     * Position of currency in the registry list as found by indexOf. It is -1 when the currency is
     * absent, which opens the dialog with no item checked.
     */
    private int currencyIndex;
    private boolean numberFormatEnabled = false;
    private boolean businessDateEnabled = false;
    /**
     * Index into weekDays, so it must lie in 0..6. For example, 1 shows Monday, while any other
     * value makes the array lookup in onCreate throw.
     */
    private int firstDayOfWeek;

    /**
     * Order is significant: the dialog position chosen here is the exact value passed to
     * setFirstWeekday, so Sunday is 0 and Saturday is 6.
     */
    String[] weekDays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * Labels come from String.valueOf on each registry entry and are built by index, so label i
     * and currencyList element i are the same currency. That holds only while getCurrencies
     * returns the same contents on each call. The activity argument is used only as the dialog's
     * context.
     */
    public void showCurrencyDialog(final Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Currency:-");
        String[] currencies = new String[CurrencyRegistry.getInstance().getCurrencies().size()];

        final List<Currency> currencyList = CurrencyRegistry.getInstance().getCurrencies();

        for (int i = 0; i < currencies.length; i++) {
            currencies[i] = String.valueOf(CurrencyRegistry.getInstance().getCurrencies().get(i));
        }

        currencyIndex = currencyList.indexOf(currency);

        builder.setSingleChoiceItems(currencies, currencyIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Writes to the session's user first, then mirrors the choice locally so the note
                // and the next dialog's preselection agree.
                SessionManager.getInstance().getCurrentUser().setCurrency(currencyList.get(i));
                currency = currencyList.get(i);
                currencyNote.setText(getString(R.string.pref_currency_sync_summary_updated, currency.getName(), currency.getCode()));
                Toast.makeText(SettingsActivity.this, R.string.pref_currency_updated, Toast.LENGTH_LONG).show();
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Same pattern as the currency dialog, but the tapped position itself is stored: tapping
     * Wednesday stores 3 and shows its name.
     */
    public void showFirstDayOfWeekDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select First day of week:-");

        builder.setSingleChoiceItems(weekDays, firstDayOfWeek, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                SessionManager.getInstance().getCurrentUser().setFirstWeekday(i);
                firstDayOfWeek = i;
                vWeekDay.setText(weekDays[i]);
                dialogInterface.dismiss();
            }
        });

        builder.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.settings_title));

        currency = SessionManager.getInstance().getCurrentUser().getCurrency();
        numberFormatEnabled = SessionManager.getInstance().getCurrentUser().usesCompactNumbers();
        businessDateEnabled = SessionManager.getInstance().getCurrentUser().usesBusinessDate();
        firstDayOfWeek = SessionManager.getInstance().getCurrentUser().getFirstWeekday();

        // The initial state is set before the listener is attached, so this setChecked does not
        // write back to the user.
        if (numberFormatEnabled) {
            vNumberFormatCheckbox.setChecked(true);
        } else {
            vNumberFormatCheckbox.setChecked(false);
        }

        vNumberFormatCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SessionManager.getInstance().getCurrentUser().setUsesCompactNumbers(b);
            }
        });

        // Tapping the row flips the checkbox, which fires the listener above, so saving goes
        // through that single path.
        vNumberFormatter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vNumberFormatCheckbox.setChecked(!vNumberFormatCheckbox.isChecked());
            }
        });

        if (businessDateEnabled) {
            vBusinessDateCheckbox.setChecked(true);
        } else {
            vBusinessDateCheckbox.setChecked(false);
        }

        vBusinessDateCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SessionManager.getInstance().getCurrentUser().setUsesBusinessDate(b);
            }
        });

        vBusinessDateFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vBusinessDateCheckbox.setChecked(!vBusinessDateCheckbox.isChecked());
            }
        });

        vWeekDayFormat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFirstDayOfWeekDialog(SettingsActivity.this);
            }
        });


        vWeekDay.setText(weekDays[firstDayOfWeek]);
        // The version shown is a fixed literal, not read from the package.
        vApplicationVersion.setText(getString(R.string.title_application_version_summary, "2.4.4"));

        currencyNote.setText(getString(R.string.pref_currency_sync_summary_current, currency.getName(), currency.getCode()));
        currencyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCurrencyDialog(SettingsActivity.this);
            }
        });
    }


    /**
     * The action-bar up arrow finishes this screen and returns to whatever started it; other items
     * go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
