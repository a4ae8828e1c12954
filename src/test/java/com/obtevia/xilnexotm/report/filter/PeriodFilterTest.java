/*
 * Checks the start and end PeriodFilter gives for a reference time, with weeks starting on the
 * signed-in user's first weekday. Before each test a fresh UserAccount is made current in
 * SessionManager, so a test that never sets the weekday sees the default; times come from at(),
 * local and on the hour, and each range end is one millisecond before the next period's midnight.
 */
package com.obtevia.xilnexotm.report.filter;

import static org.junit.Assert.assertEquals;

import com.obtevia.xilnexotm.AppStatics;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.report.DateRange;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Week periods follow the signed-in user's first day of week (0 = Sunday .. 6 = Saturday).
 */
@RunWith(RobolectricTestRunner.class)
public class PeriodFilterTest {

    private UserAccount user;

    @Before
    public void signIn() throws Exception {
        AppStatics.reset();
        user = new UserAccount("tester", 1, null);
        SessionManager.getInstance().setCurrentUser(user);
    }

    @Test
    public void weeksStartOnMondayWhenTheUserChoseMonday() {
        // 1 selects Monday on the scale in the class comment.
        user.setFirstWeekday(1);

        // Wednesday 16 Dec 2026, 15:30.
        DateRange thisWeek = PeriodFilter.THIS_WEEK.getDateRange(at(2026, Calendar.DECEMBER, 16, 15));
        // From a Wednesday afternoon the week starts at midnight on the Monday two days earlier
        // and ends one millisecond before the next Monday.
        assertEquals(at(2026, Calendar.DECEMBER, 14, 0), thisWeek.getStart());
        assertEquals(at(2026, Calendar.DECEMBER, 21, 0).getTime() - 1, thisWeek.getEnd().getTime());

        // A Sunday still belongs to the week that began on the Monday before it.
        Date sunday = at(2026, Calendar.DECEMBER, 20, 9);
        assertEquals(at(2026, Calendar.DECEMBER, 14, 0), PeriodFilter.THIS_WEEK.getDateRange(sunday).getStart());
        DateRange lastWeek = PeriodFilter.LAST_WEEK.getDateRange(sunday);
        assertEquals(at(2026, Calendar.DECEMBER, 7, 0), lastWeek.getStart());
        assertEquals(at(2026, Calendar.DECEMBER, 14, 0).getTime() - 1, lastWeek.getEnd().getTime());
    }

    @Test
    public void weeksStartOnSundayByDefault() {
        // Without setFirstWeekday the same Wednesday falls in a week from the Sunday three days
        // before, and last week starts seven days before that.
        DateRange thisWeek = PeriodFilter.THIS_WEEK.getDateRange(at(2026, Calendar.DECEMBER, 16, 15));
        assertEquals(at(2026, Calendar.DECEMBER, 13, 0), thisWeek.getStart());
        assertEquals(at(2026, Calendar.DECEMBER, 6, 0),
                PeriodFilter.LAST_WEEK.getDateRange(at(2026, Calendar.DECEMBER, 16, 15)).getStart());
    }

    @Test
    public void aWeekdayOfThePastWeeksIsItsLatestWholeDayUpToToday() {
        user.setFirstWeekday(1);
        Date wednesday = at(2026, Calendar.DECEMBER, 16, 15);

        DateRange friday = PeriodFilter.FRIDAY.getDateRange(wednesday);
        // A Friday asked for on a Wednesday is the one five days back, from its midnight to one
        // millisecond before the next; asking for Wednesday itself gives today.
        assertEquals(at(2026, Calendar.DECEMBER, 11, 0), friday.getStart());
        assertEquals(at(2026, Calendar.DECEMBER, 12, 0).getTime() - 1, friday.getEnd().getTime());
        assertEquals(at(2026, Calendar.DECEMBER, 16, 0), PeriodFilter.WEDNESDAY.getDateRange(wednesday).getStart());
    }

    private static Date at(int year, int month, int day, int hour) {
        // The month is zero-based as in Calendar, minutes are 0 and the default time zone applies,
        // so expected values are local midnights.
        return new GregorianCalendar(year, month, day, hour, 0).getTime();
    }
}
