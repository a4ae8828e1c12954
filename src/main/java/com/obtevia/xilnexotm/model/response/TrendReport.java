package com.obtevia.xilnexotm.model.response;

import java.util.List;

/**
 * The summary is a single Point identified by an int id, while the details are labelled rows. Both
 * carry a Sample.
 */
public class TrendReport extends Report<TrendReport.Point, TrendReport.Row> {
    public TrendReport(Point summary, List<Row> details) {
        super(summary, details);
    }

    /**
     * Total, count and average are independent inputs. The average is not computed from the total
     * or count here, so the caller keeps them consistent.
     */
    public static class Sample {
        private double salesTotal;
        private int count;
        private double averagePerSale;

        public Sample(double salesTotal, int count, double averagePerSale) {
            this.salesTotal = salesTotal;
            this.count = count;
            this.averagePerSale = averagePerSale;
        }

        public double getAverage() {
            return averagePerSale;
        }

        public double getTotal() {
            return salesTotal;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Row {
        private String label;
        private Sample sample;

        public Row(String label, Sample sample) {
            this.label = label;
            this.sample = sample;
        }

        public Sample getSample() {
            return sample;
        }

        public String getLabel() {
            return label;
        }
    }

    public static class Point {
        private int id;
        private Sample sample;

        public Point(int id, Sample sample) {
            this.id = id;
            this.sample = sample;
        }

        public Sample getSample() {
            return sample;
        }

        public int getId() {
            return id;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Row> getRecords() { return getDetails(); }
}
