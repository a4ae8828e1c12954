/*
 * Models a revenue report as a summary with an int total and one Amount, plus labelled rows each
 * with an Amount, stored by Report. Amount wraps a single double, and the summary amount is
 * supplied rather than summed from the rows. getItems returns the details list under another name.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class RevenueReport extends Report<RevenueReport.Summary, RevenueReport.Row> {

    public RevenueReport(Summary summary, List<Row> details) {
        super(summary, details);
    }

    public static class Amount {
        private double value;

        public Amount(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }
    }

    public static class Row {
        private String label;
        private Amount amount;

        public Row(String label, Amount amount) {
            this.label = label;
            this.amount = amount;
        }

        public String getLabel() {
            return label;
        }

        public Amount getAmount() {
            return amount;
        }
    }

    public static class Summary {
        /**
         * A whole-number total stored as passed, separate from the double summary amount.
         */
        private int total;
        private Amount amount;

        public Summary(int total, Amount amount) {
            this.total = total;
            this.amount = amount;
        }

        public int getTotal() {
            return total;
        }

        public Amount getAmount() {
            return amount;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Row> getItems() { return getDetails(); }
}
