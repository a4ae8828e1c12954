/*
 * Models a sales report as a counted summary and labelled rows, each holding a revenue and a cost,
 * stored by Report with no alias getters. In both Row and Summary, getSalesGoal returns the cost
 * argument and getAchievedSales returns the revenue argument. Summary values are supplied
 * directly, not totalled from the rows.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class SalesReport extends Report<SalesReport.Summary, SalesReport.Row> {

    public SalesReport(Summary summary, List<Row> details) {
        super(summary, details);
    }

    public static class Row {
        private String label;
        private double revenue;
        private double cost;

        /**
         * The second argument becomes getAchievedSales and the third becomes getSalesGoal, so
         * swapping them swaps the two figures.
         */
        public Row(String label, double revenue, double cost, double profit) {
            this.label = label;
            this.revenue = revenue;
            this.cost = cost;
        }

        public String getLabel() {
            return label;
        }

        public double getSalesGoal() {
            return cost;
        }

        public double getAchievedSales() {
            return revenue;
        }
    }

    /**
     * Summary takes revenue and cost second and third, in the same order as Row.
     */
    public static class Summary {
        private int count;
        private double revenue;
        private double cost;

        public Summary(int count, double revenue, double cost, double profit) {
            this.count = count;
            this.revenue = revenue;
            this.cost = cost;
        }

        public int getCount() {
            return count;
        }

        public double getSalesGoal() {
            return cost;
        }

        public double getAchievedSales() {
            return revenue;
        }
    }
}
