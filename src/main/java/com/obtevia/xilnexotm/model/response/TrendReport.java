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
     * Peak, count and mean are independent inputs. Mean is not computed from peak or count here,
     * so the caller keeps them consistent.
     */
    public static class Sample {
        private double peak;
        private int count;
        private double mean;

        public Sample(double peak, int count, double mean) {
            this.peak = peak;
            this.count = count;
            this.mean = mean;
        }

        public double getMean() {
            return mean;
        }

        public double getPeak() {
            return peak;
        }

        public int getCount() {
            return count;
        }
        public double getAverage() { return getMean(); }
        public double getTotal() { return getPeak(); }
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
