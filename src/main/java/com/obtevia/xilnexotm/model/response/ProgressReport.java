/*
 * Models a progress report whose summary is a Stage, an index with a Ratio sample, and whose
 * details are labelled Rows with their own Ratio samples, held by Report. A Ratio carries a count,
 * a per-sale ratio and a quantity sold, each supplied separately. getAverage and getTotal are
 * aliases for getQuantityPerSale and getCount, and getRecords returns the details list.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class ProgressReport extends Report<ProgressReport.Stage, ProgressReport.Row> {
    public ProgressReport(Stage summary, List<Row> details) {
        super(summary, details);
    }

    /**
     * Ratio and quantity sold are stored separately and neither is derived from the other, so nothing
     * here keeps them in step.
     */
    public static class Ratio {
        private int count;
        /**
         * Returned by getQuantityPerSale; it is stored, not computed, so count 4 with quantitySold
         * 10 gives 2.5 only if the caller passes 2.5.
         */
        private double ratio;
        private double quantitySold;

        public Ratio(int count, double ratio, double quantitySold) {
            this.count = count;
            this.ratio = ratio;
            this.quantitySold = quantitySold;
        }

        public double getQuantitySold() {
            return quantitySold;
        }

        public int getCount() {
            return count;
        }

        public double getQuantityPerSale() {
            return ratio;
        }
        public double getAverage() { return getQuantityPerSale(); }
        public int getTotal() { return getCount(); }
    }

    public static class Row {
        private String label;
        private Ratio sample;

        public Row(String label, Ratio sample) {
            this.label = label;
            this.sample = sample;
        }

        public Ratio getSample() {
            return sample;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Stage {
        /**
         * Stored as passed, with no bounds check against the rows.
         */
        private int index;
        private Ratio sample;

        public Stage(int index, Ratio sample) {
            this.index = index;
            this.sample = sample;
        }

        public Ratio getSample() {
            return sample;
        }

        public int getIndex() {
            return index;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Row> getRecords() { return getDetails(); }
}
