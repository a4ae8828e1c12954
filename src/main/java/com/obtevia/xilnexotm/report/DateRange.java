/*
 * Pairs a start and an end Date; PeriodFilter fills them with the first and last millisecond of a
 * period.
 */
package com.obtevia.xilnexotm.report;

import java.util.Date;

public class DateRange {
    private Date start;
    private Date end;

    public DateRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
