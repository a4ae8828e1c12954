package com.obtevia.xilnexotm.model.response;

import java.util.List;

/**
 * The summary holds the overall count and dimensions, and each detail row pairs a label with its
 * own dimensions.
 */
public class ComparisonReport extends Report<ComparisonReport.Summary, ComparisonReport.Row> {

    public ComparisonReport(Summary summary, List<Row> details) {
        super(summary, details);
    }

    /**
     * The staff total and clocked-in count are fixed at construction and have no setters. Neither is
     * range-checked, so zero or negative counts pass through.
     */
    public static class Dimensions {
        private int total;
        private int clockedIn;

        public Dimensions(int total, int clockedIn) {
            this.total = total;
            this.clockedIn = clockedIn;
        }

        public int getTotal() {
            return total;
        }

        public int getClockedIn() {
            return clockedIn;
        }
    }

    public static class Row {
        private String label;
        private Dimensions dimensions;

        public Row(String label, Dimensions dimensions) {
            this.label = label;
            this.dimensions = dimensions;
        }

        public Dimensions getDimensions() {
            return dimensions;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Summary {
        private int count;
        private Dimensions dimensions;

        public Summary(int count, Dimensions dimensions) {
            this.count = count;
            this.dimensions = dimensions;
        }

        public Dimensions getDimensions() {
            return dimensions;
        }

        public int getCount() {
            return count;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Row> getRows() { return getDetails(); }
    public List<Row> getItems() { return getDetails(); }
}
