/*
 * Models a conversion report as a summary with a count and one ConversionRate, plus a list of
 * named goals, each with its own ConversionRate, passed to Report for storage. Each rate keeps a
 * voided amount and a voided quantity, with getAmount and getQuantity as aliases of the longer
 * getters. Nothing here links the summary rate to the goals' rates or computes one from the
 * others.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class ConversionReport extends Report<ConversionReport.Summary, ConversionReport.Goal> {

    public ConversionReport(Summary summary, List<Goal> details) {
        super(summary, details);
    }

    /**
     * The voided amount and quantity are doubles stored as given. Whether a goal is met is not decided here, so
     * callers compare the two.
     */
    public static class ConversionRate {
        private double voidedAmount;
        private double voidedQuantity;

        public ConversionRate(double voidedAmount, double voidedQuantity) {
            this.voidedAmount = voidedAmount;
            this.voidedQuantity = voidedQuantity;
        }

        public double getVoidedAmount() {
            return voidedAmount;
        }

        public double getVoidedQuantity() {
            return voidedQuantity;
        }
        /**
         * Short aliases that return exactly what getVoidedAmount and getVoidedQuantity return.
         */
        public double getAmount() { return getVoidedAmount(); }
        public double getQuantity() { return getVoidedQuantity(); }
    }

    public static class Goal {
        private String name;
        private ConversionRate rate;

        public Goal(String name, ConversionRate rate) {
            this.name = name;
            this.rate = rate;
        }

        public String getName() {
            return name;
        }

        public ConversionRate getRate() {
            return rate;
        }
    }

    public static class Summary  {
        /**
         * The count is taken as given and is not checked against the number of goals in the
         * details list.
         */
        private int count;
        private ConversionRate rate;

        public Summary(int count, ConversionRate rate) {
            this.count = count;
            this.rate = rate;
        }

        public int getCount() {
            return count;
        }

        public ConversionRate getRate() {
            return rate;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Goal> getPages() { return getDetails(); }
}
