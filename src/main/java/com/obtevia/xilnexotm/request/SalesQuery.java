/*
 * Builds the body of a sales query. Callers create a Builder with the required type, call its
 * setters in any order, then call build(). build() turns each Date into a yyyy-MM-dd string and
 * passes every value to the private constructor. SalesQuery itself has no getters or setters; Gson
 * maps its fields to FromDate, ToDate, Branches and the other keys.
 */
package com.obtevia.xilnexotm.request;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SalesQuery {
    @SerializedName("FromDate")
    private String fromDate;
    @SerializedName("ToDate")
    private String toDate;
    @SerializedName("Branches")
    private List<String> branches;
    @SerializedName("NumOfRecords")
    private String numOfRecords;
    @SerializedName("SalesStatus")
    private String salesStatus;
    @SerializedName("IsBusinessDate")
    private boolean businessDate;
    @SerializedName("DateRange")
    private List<String> dateRange;
    @SerializedName("Type")
    private String type;

    /**
     * Private, so a query can only come from Builder.build, which has already formatted the dates.
     */
    private SalesQuery(String fromDate, String toDate, List<String> branches, String numOfRecords, String salesStatus, boolean businessDate, List<String> dateRange, String type) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.branches = branches;
        this.numOfRecords = numOfRecords;
        this.salesStatus = salesStatus;
        this.businessDate = businessDate;
        this.dateRange = dateRange;
        this.type = type;
    }

    public static class Builder {
        /**
         * One formatter shared by every Builder. SimpleDateFormat formats in the device's default
         * time zone, so the same Date near midnight can map to different days in different zones.
         */
        @SuppressLint("SimpleDateFormat")
        private final static SimpleDateFormat DATE_FORMAT=new SimpleDateFormat("yyyy-MM-dd");

        private Date fromDate;
        private Date toDate;
        private List<String> branches;
        private String numOfRecords;
        private String salesStatus;
        private boolean businessDate;
        private List<Date> dateRange;
         /**
          * Required and set only by the constructor, unlike the other fields, which default to
          * null or false.
          */
         private final String type;

        public Builder(String type){
            this.type=type;
        }

        /**
         * An unset date stays null instead of being passed to the formatter.
         */
        private String formatDate(Date date){
            if(date==null) {
                return null;
            }
            return DATE_FORMAT.format(date);
        }

        /**
         * Builds a new list for the date range, so the caller's Date list is left unaltered. A
         * null range stays null, an empty one gives an empty list, and a null entry gives a null
         * string. branches is passed on as the same list the caller gave.
         */
        public SalesQuery build(){
            List<String> range = null;
            if(dateRange!=null) {
               range = new ArrayList<>();
                for (Date date : dateRange) {
                    range.add(formatDate(date));
                }
            }
            return new SalesQuery(formatDate(fromDate),
                    formatDate(toDate),
                    branches,numOfRecords,salesStatus,businessDate,range,type);
        }

        /**
         * If this is never called, businessDate stays false.
         */
        public Builder setBusinessDate(boolean businessDate) {
            this.businessDate = businessDate;
            return this;
        }

        public Builder setBranches(List<String> branches) {
            // An empty list is stored as null, so build() gives the same Branches value for an
            // empty list as for no list at all. A null argument also stays null.
            if(branches!=null&&branches.size()==0){
                this.branches=null;
            }else {
                this.branches = branches;
            }
            return this;
        }

        public Builder setDateRange(List<Date> dateRange) {
            this.dateRange = dateRange;
            return this;
        }

        public Builder setFromDate(Date fromDate) {
            this.fromDate = fromDate;
            return this;
        }

        public Builder setSalesStatus(String salesStatus) {
            this.salesStatus = salesStatus;
            return this;
        }

        /**
         * The record count is a string and is passed on unchanged; nothing checks that it is
         * numeric.
         */
        public Builder setNumOfRecords(String numOfRecords) {
            this.numOfRecords = numOfRecords;
            return this;
        }

        public Builder setToDate(Date toDate) {
            this.toDate = toDate;
            return this;
        }
    }
}
