/*
 * Defines selectable reporting periods and turns each one into a concrete start and end instant.
 * Each constant carries a numeric id, resolved through a SparseArray built when the enum loads,
 * and a display text. Several FilterSelection constants bundle subsets of the periods with a
 * default. A range is computed by copying a reference date into a Calendar, taking the week start
 * from the current session user, truncating to local midnight, and then moving by months, weeks or
 * days for the chosen constant. Every end is inclusive, one millisecond before the next period
 * begins.
 */
package com.obtevia.xilnexotm.report.filter;

import android.util.SparseArray;

import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.exception.CoreException;
import com.obtevia.xilnexotm.report.DateRange;
import com.obtevia.xilnexotm.report.Option;

import java.util.Calendar;
import java.util.Date;

/**
 * Each id is a lookup key separate from the ordinal, so reordering the constants does not change
 * what an id resolves to.
 */
public enum PeriodFilter implements Option {
    LAST_THREE_MONTHS(1, "Last 3 months"),
    LAST_TWO_MONTHS(2, "Last 2 months"),
    LAST_MONTH(3, "Last month"),
    LAST_WEEK(4, "Last week"),
    YESTERDAY(5, "Yesterday"),
    TODAY(6, "Today"),
    THIS_WEEK(7, "This week"),
    THIS_MONTH(8, "This month"),
    MONTH_BEFORE_LAST(9, "Month before last"),
    MONDAY(10, "Monday"),
    TUESDAY(11, "Tuesday"),
    WEDNESDAY(12, "Wednesday"),
    THURSDAY(13, "Thursday"),
    FRIDAY(14, "Friday"),
    SATURDAY(15, "Saturday"),
    SUNDAY(16, "Sunday");

    public static final String DISPLAY_NAME = "Period";
    public static final String FILTER_GROUP_ID = "PERIOD";

    public static final String DESCRIPTION = null;
    /**
     * Each selection pairs an option list with a default taken from that list; this one offers
     * months, weeks and days reaching three months back, and defaults to TODAY.
     */
    public static final FilterSelection<PeriodFilter> UP_TO_THREE_MONTHS_HISTORY =
            new FilterSelection<PeriodFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    new PeriodFilter[]{
                            LAST_THREE_MONTHS,
                            LAST_TWO_MONTHS,
                            LAST_MONTH,
                            LAST_WEEK,
                            YESTERDAY,
                            TODAY,
                            THIS_WEEK,
                            THIS_MONTH
                    },
                    TODAY
            );

    /**
     * Same as the selection above, without the two- and three-month options.
     */
    public static final FilterSelection<PeriodFilter> UP_TO_ONE_MONTH_HISTORY =
            new FilterSelection<PeriodFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    new PeriodFilter[]{
                            LAST_MONTH,
                            LAST_WEEK,
                            YESTERDAY,
                            TODAY,
                            THIS_WEEK,
                            THIS_MONTH,
                    },
                    TODAY
            );

    /**
     * Offers only month-sized choices and defaults to the current month.
     */
    public static final FilterSelection<PeriodFilter> MONTHLY_UP_TO_THREE_MONTHS_HISTORY =
            new FilterSelection<PeriodFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    new PeriodFilter[]{
                            LAST_THREE_MONTHS,
                            LAST_TWO_MONTHS,
                            LAST_MONTH,
                            THIS_MONTH,
                    },
                    THIS_MONTH
            );

    public static final FilterSelection<PeriodFilter> MONTHLY_UP_TO_MONTH_BEFORE_LAST =
            new FilterSelection<PeriodFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    new PeriodFilter[]{
                            MONTH_BEFORE_LAST,
                            LAST_MONTH,
                            THIS_MONTH,
                    },
                    THIS_MONTH
            );

    /**
     * Each weekday option resolves to a day within the last seven days, today included; they sit
     * alongside YESTERDAY and TODAY, with TODAY as the default.
     */
    public static final FilterSelection<PeriodFilter> PAST_FOURS_WEEKS_OF_TODAY =
            new FilterSelection<PeriodFilter>(
                    FILTER_GROUP_ID,
                    DISPLAY_NAME,
                    DESCRIPTION,
                    new PeriodFilter[]{
                            MONDAY,
                            TUESDAY,
                            WEDNESDAY,
                            THURSDAY,
                            FRIDAY,
                            SATURDAY,
                            SUNDAY,
                            YESTERDAY,
                            TODAY,
                    },
                    TODAY
            );

    private static final SparseArray<PeriodFilter> _DATE_FILTER_MAP = new SparseArray<PeriodFilter>();

    static {
        // Runs after all constants and the selections above exist; a repeated id throws during
        // class initialization, so the enum cannot load at all.
        for (PeriodFilter filter : values()) {
            if (_DATE_FILTER_MAP.indexOfKey(filter.getId()) >= 0) {
                throw new IllegalStateException("Duplicate keys '" + filter.getId() + "'");
            }
            _DATE_FILTER_MAP.put(filter.getId(), filter);
        }
    }

    private String displayText;
    private int id;

    PeriodFilter(int id, String displayText) {
        this.id = id;
        this.displayText = displayText;
    }

    /**
     * Utility function to get enum with the specified  id
     *
     * @param id filter id
     * @return PeriodFilter for the id, or null if there is none
     */
    public static PeriodFilter getEnum(int id) {
        // Delegates with a null default, so an unknown id yields null.
        return getEnum(id, null);
    }

    /**
     * Maps the user's zero-based first day of week (0 = Sunday) to a Calendar day constant.
     */
    private static int getUserFirstDayOfWeek() {
        // Read from the current session user on every range computation. Values 0 to 6 map to
        // Sunday through Saturday; anything else throws CoreException, so no range can be built
        // without a valid setting.
        switch (SessionManager.getInstance().getCurrentUser().getFirstWeekday()) {

            case 0:
                return Calendar.SUNDAY;
            case 1:
                return Calendar.MONDAY;
            case 2:
                return Calendar.TUESDAY;
            case 3:
                return Calendar.WEDNESDAY;
            case 4:
                return Calendar.THURSDAY;
            case 5:
                return Calendar.FRIDAY;
            case 6:
                return Calendar.SATURDAY;
            default:
                throw new CoreException("Unsupported operation with getFirstWeekday");
        }
    }

    public DateRange getDateRange() {

        // Uses the current moment as the reference, so the result changes at each local midnight.
        return getDateRange(new Date());
    }


    @Override
    public String getDisplayText() {
        return displayText;
    }

    @Override
    public int getId() {
        return id;
    }

    public String getFilterGroupId() {
        return FILTER_GROUP_ID;
    }

    @Override
    public String toString() {
        return displayText;
    }

    public static PeriodFilter getEnum(int id, PeriodFilter defEnum) {
        // SparseArray returns defEnum when the id has no entry.
        return _DATE_FILTER_MAP.get(id, defEnum);
    }

    public DateRange getDateRange(Date referenceDate) {
        return getDateRange(this, referenceDate);
    }

    private static DateRange getDateRange(PeriodFilter filter, Date reference) {
        Date start = null;
        Date end = null;

        // Calendar.getInstance uses the default time zone and locale, so every boundary is a
        // local-time instant.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(reference);
        // Set before any week arithmetic or DAY_OF_WEEK assignment below, since both depend on the
        // first day of the week; it replaces the locale's default.
        calendar.setFirstDayOfWeek(getUserFirstDayOfWeek());
        // Truncating to 00:00:00.000 makes every start a local midnight, and every end, one
        // millisecond before the next boundary, 23:59:59.999.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Each case below sets start to the first millisecond and end to the last millisecond of
        // its period, both inclusive.
        switch (filter) {
            case LAST_THREE_MONTHS:
                //go back to first day of month
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // Day 1 is set before moving back so that differing month lengths cannot clamp the
                // day. From 15 May the start becomes 1 Feb 00:00, and three months forward minus 1
                // ms gives 30 Apr 23:59:59.999: three whole months before the current one.
                calendar.add(Calendar.MONTH, -3);
                start = calendar.getTime();
                calendar.add(Calendar.MONTH, 3);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case LAST_TWO_MONTHS:
                //go back to first day of month
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // From 15 May this gives 1 Mar 00:00 through 30 Apr 23:59:59.999.
                calendar.add(Calendar.MONTH, -2);
                start = calendar.getTime();
                calendar.add(Calendar.MONTH, 2);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case LAST_MONTH:
                //go back to first day of month
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // From 15 May this gives 1 Apr 00:00 through 30 Apr 23:59:59.999.
                calendar.add(Calendar.MONTH, -1);
                start = calendar.getTime();
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            // With Monday as the first day (2) and a Wednesday reference (4), 2 - 4 is not
            // positive, so the calendar moves 2 - 4 - 7 = -9 days to the Monday of the previous
            // week. With a Sunday reference (1) the difference is 1, so it moves 2 - 1 - 14 = -13
            // days, because that Sunday closes a week that began six days earlier.
            case LAST_WEEK:
                //go back to first day of previous week
                if ((calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK)) > 0)
                    calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK) - 14);
                else
                    calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK) - 7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case YESTERDAY:
                // From 15 May 10:30 this gives 14 May 00:00 to 14 May 23:59:59.999; adding to
                // DAY_OF_MONTH rolls across month and year edges, so a 1 Jan reference gives 31
                // Dec.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case TODAY:
                // Runs from midnight of the reference day to its last millisecond.
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            // Uses the same arithmetic one week later. With Monday first, a Wednesday reference
            // moves -2 days and a Sunday reference moves 2 - 1 - 7 = -6 days, both landing on the
            // Monday that starts the current week; the range then spans seven days.
            case THIS_WEEK:
                //go back to first day of week
                if ((calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK)) > 0)
                    calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK) - 7);
                else
                    calendar.add(Calendar.DAY_OF_MONTH, calendar.getFirstDayOfWeek() - calendar.get(Calendar.DAY_OF_WEEK));
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case THIS_MONTH:
                //go back to first day of month
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // From 15 May this gives 1 May 00:00 through 31 May 23:59:59.999, which includes
                // the days after the reference.
                start = calendar.getTime();
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case MONTH_BEFORE_LAST:
                //go back to first day of month
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // From 15 May the start is 1 Mar; one month forward minus 1 ms gives an end of 31
                // Mar 23:59:59.999, a single month unlike LAST_TWO_MONTHS.
                calendar.add(Calendar.MONTH, -2);
                start = calendar.getTime();
                calendar.add(Calendar.MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case MONDAY:
                // The weekday is set within the week holding the reference, as bounded by the
                // user's first day; one that falls after the reference is taken a week earlier. The
                // range covers that whole day.
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                // Midnight of the chosen day is compared with the full reference time, so the
                // reference's own weekday always stays in the current week. With Monday first and
                // a Wednesday 10:00 reference, MONDAY moves back two days and is kept, while
                // SUNDAY lands four days ahead, is after the reference and moves back to three
                // days ago. Each weekday case below repeats this.
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case TUESDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case WEDNESDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case THURSDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case FRIDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case SATURDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            case SUNDAY:
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                if (calendar.getTime().after(reference))
                    calendar.add(Calendar.DAY_OF_MONTH, -7);
                start = calendar.getTime();
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MILLISECOND, -1);
                end = calendar.getTime();
                break;
            // Reached only by a constant with no case above; no range is built and CoreException
            // is thrown instead.
            default:
                throw new CoreException("Unsupported operation");
        }

        // Both dates are separate Date objects from calendar.getTime, so later calendar changes
        // cannot alter them.
        return new DateRange(start, end);
    }
}
