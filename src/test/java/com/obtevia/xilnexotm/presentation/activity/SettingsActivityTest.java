/*
 * Changes every setting on the settings screen for the current account, then checks that the
 * changes persist and take effect. A second screen instance shows the stored choices. The current
 * user's currency formatter applies the chosen currency and compact numbers, and the week-start
 * choice moves the start of PeriodFilter.THIS_WEEK. The supervisor account, saved beforehand and
 * never changed, keeps its own formats, which shows that settings are kept per account.
 */
package com.obtevia.xilnexotm.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.CurrencyRegistry;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void changesAreKeptForTheAccountAndChangeReportAmountsAndPeriods() throws Exception {
        AppStatics.reset();
        SessionManager.getInstance().setCurrentUser(new UserAccount("manager", 1, new Token("t", new Date())));
        UserAccount other = new UserAccount("supervisor", 2, new Token("u", new Date()));
        // Saved but not made current, so the changes below must not reach this account.
        SessionManager.getInstance().saveUser(other);

        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.findViewById(R.id.vCurrencyContainer).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(
                CurrencyRegistry.getInstance().getCurrencies().indexOf(CurrencyRegistry.getInstance().getCurrency("GBP")));
        // Each tap on these two rows toggles its checkbox; both are checked again below on the new
        // screen.
        screen.findViewById(R.id.vNumberFormatterContainer).performClick();
        screen.findViewById(R.id.vBusinessDateContainer).performClick();
        screen.findViewById(R.id.vWeekDayFormatterContainer).performClick();
        // Item 1 of the week-day chooser is Monday, as the assertion further down reads.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        // A fresh screen has only the stored settings to show, so this proves they were saved.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("United Kingdom Pound (GBP)", ((TextView) again.findViewById(R.id.vCurrencyExample)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.vNumberFormatterCheckBox)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.vBusinessDateFormat)).isChecked());
        assertEquals("Monday", ((TextView) again.findViewById(R.id.vWeekDay)).getText().toString());

        UserAccount user = SessionManager.getInstance().getCurrentUser();
        // In compact form 1234567 becomes 1.2M with the pound sign. The supervisor's unchanged
        // settings still give the full amount, grouped and with two decimals.
        assertEquals("£ 1.2M", user.getCurrency().formatAmount(1234567, user.usesCompactNumbers()));
        assertEquals("RM 1,234,567.00", other.getCurrency().formatAmount(1234567, other.usesCompactNumbers()));
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Sunday 13 December 2026: with weeks starting on Monday, "this week" began on the 7th.
        assertEquals("2026-12-07", day.format(PeriodFilter.THIS_WEEK.getDateRange(day.parse("2026-12-13")).getStart()));
        // With the supervisor current, whose week start was never changed, the week begins on the
        // given Sunday itself.
        SessionManager.getInstance().setCurrentUser(other);
        assertEquals("2026-12-13", day.format(PeriodFilter.THIS_WEEK.getDateRange(day.parse("2026-12-13")).getStart()));
    }
}
