/*
 * Models a visits report as a summary with an int total and a double average, plus labelled rows
 * each with a balance amount, stored by Report without alias getters. The summary's average is
 * passed in and is not computed from the rows' amounts.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class VisitsReport extends Report<VisitsReport.Summary, VisitsReport.Row> {

    public VisitsReport(Summary summary, List<Row> details) {
        super(summary, details);
    }

    /**
     * The balance amount is a double, so fractional values are kept without rounding.
     */
    public static class Row {
        private String label;
        private double balanceAmount;

        public Row(String label, double balanceAmount) {
            this.label = label;
            this.balanceAmount = balanceAmount;
        }

        public String getLabel() {
            return label;
        }

        public double getBalanceAmount() {
            return balanceAmount;
        }
    }

    public static class Summary {
        private int total;
        /**
         * Stored as given, so for rows of 2.0 and 4.0 it reads 3.0 only if the caller passes 3.0.
         */
        private double average;

        public Summary(int total, double average) {
            this.total = total;
            this.average = average;
        }

        public int getTotal() {
            return total;
        }

        public double getAverage() {
            return average;
        }
    }
}
