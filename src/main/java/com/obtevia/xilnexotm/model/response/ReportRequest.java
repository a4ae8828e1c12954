/*
 * Carries the parameters a report is requested with: a period chosen as a preset filter, a custom
 * date range or a list of dates, plus item options, a record count, a sale status, a query limit
 * and a business-date flag. setPeriod, setCustomPeriod and setDates each set periodType and clear
 * the fields the chosen mode does not use, so the last of them called decides the mode. The class
 * is Parcelable, so writeToParcel writes every field in a fixed order and the Parcel constructor
 * reads them back in that same order.
 */
package com.obtevia.xilnexotm.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.report.DateRange;
import com.obtevia.xilnexotm.report.filter.PeriodFilter;
import com.obtevia.xilnexotm.report.filter.QueryLimitFilter;
import com.obtevia.xilnexotm.report.filter.SaleStatusFilter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents input parameters and date values that report is generated for
 */
public class ReportRequest implements Parcelable {

    /**
     * Stays NOT_SPECIFIED until one of the three period setters runs.
     */
    private PeriodType periodType = PeriodType.NOT_SPECIFIED;
    private PeriodFilter period;
    private Date startDate;
    private Date endDate;
    private List<Date> dates;
    private List<Option> items;
    private String numOfRecords;
    private SaleStatusFilter saleStatus;
    private QueryLimitFilter queryLimit;
    private boolean businessDate;

    public ReportRequest() {

    }

    public List<Option> getItems() {
        return items;
    }

    public List<Date> getDates() {
        return dates;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getNumOfRecords() {
        return numOfRecords;
    }

    public PeriodFilter getPeriod() {
        return period;
    }

    public PeriodType getPeriodType() {
        return periodType;
    }

    public QueryLimitFilter getQueryLimit() {
        return queryLimit;
    }

    public SaleStatusFilter getSaleStatus() {
        return saleStatus;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isBusinessDate() {
        return businessDate;
    }

    public void setItems(List<Option> items) {
        this.items = items;
    }

    public void setCustomPeriod(DateRange dateRange) {
        this.periodType = PeriodType.CUSTOM_PERIOD;

        // Clearing these stops a preset period or date list left from an earlier call from being
        // read alongside the custom range.
        this.period = null;
        this.dates = null;

        this.startDate = dateRange.getStart();
        this.endDate = dateRange.getEnd();
    }

    public void setDates(List<Date> dates) {
        this.periodType = PeriodType.DATE_RANGE;

        this.period = null;

        this.dates = dates;

        // Dates mode carries no range, so start and end are cleared instead of being left over
        // from an earlier period.
        this.startDate = null;
        this.endDate = null;
    }

    public void setNumOfRecords(String numOfRecords) {
        this.numOfRecords = numOfRecords;
    }

    public void setPeriod(PeriodFilter period) {
        this.periodType = PeriodType.PERIOD;

        this.period = period;

        this.dates = null;

        // Start and end are copied from the filter's range at call time, so period must not be
        // null; a null argument throws NullPointerException here, after periodType and period have
        // already been assigned.
        this.startDate = period.getDateRange().getStart();
        this.endDate = period.getDateRange().getEnd();
    }

    public void setQueryLimit(QueryLimitFilter queryLimit) {
        this.queryLimit = queryLimit;
    }

    public void setSaleStatus(SaleStatusFilter saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setBusinessDate(boolean businessDate) {
        this.businessDate = businessDate;
    }

    public enum PeriodType {
        /**
         * Specifies that the report was requested for a specific period
         */
        PERIOD,

        /**
         * Specifies that the report was requested for a custom period
         */
        CUSTOM_PERIOD,

        /**
         * Specifies that the report was requested for specific dates
         */
        DATE_RANGE,

        NOT_SPECIFIED

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are written as ordinals with -1 for null and read back by position, so reordering
        // the constants of PeriodType, PeriodFilter, SaleStatusFilter or QueryLimitFilter changes
        // what a written ordinal decodes to.
        dest.writeInt(this.periodType == null ? -1 : this.periodType.ordinal());
        dest.writeInt(this.period == null ? -1 : this.period.ordinal());
        // Dates are written as epoch milliseconds, with -1 marking a null date.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeList(this.dates);
        dest.writeTypedList(this.items);
        dest.writeString(this.numOfRecords);
        dest.writeInt(this.saleStatus == null ? -1 : this.saleStatus.ordinal());
        dest.writeInt(this.queryLimit == null ? -1 : this.queryLimit.ordinal());
        // The flag is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.businessDate ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so a new field must be
     * added at the same position in both methods.
     */
    protected ReportRequest(Parcel in) {
        int tmpPeriodType = in.readInt();
        this.periodType = tmpPeriodType == -1 ? null : PeriodType.values()[tmpPeriodType];
        int tmpPeriod = in.readInt();
        this.period = tmpPeriod == -1 ? null : PeriodFilter.values()[tmpPeriod];
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        // The list is created first because readList fills an existing list rather than returning
        // one.
        this.dates = new ArrayList<Date>();
        in.readList(this.dates, Date.class.getClassLoader());
        // Items are rebuilt through Option.CREATOR, matching the writeTypedList call in
        // writeToParcel.
        this.items = in.createTypedArrayList(Option.CREATOR);
        this.numOfRecords = in.readString();
        int tmpSaleStatus = in.readInt();
        this.saleStatus = tmpSaleStatus == -1 ? null : SaleStatusFilter.values()[tmpSaleStatus];
        int tmpQueryLimit = in.readInt();
        this.queryLimit = tmpQueryLimit == -1 ? null : QueryLimitFilter.values()[tmpQueryLimit];
        this.businessDate = in.readByte() != 0;
    }

    public static final Creator<ReportRequest> CREATOR = new Creator<ReportRequest>() {
        @Override
        public ReportRequest createFromParcel(Parcel source) {
            return new ReportRequest(source);
        }

        @Override
        public ReportRequest[] newArray(int size) {
            return new ReportRequest[size];
        }
    };
}
