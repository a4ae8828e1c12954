package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class LandingReport extends Report<LandingReport.Summary, LandingReport.Page> {

    public LandingReport(Summary summary, List<Page> details) {
        super(summary, details);
    }

    /**
     * Count is an int, so visit tallies here are whole numbers, unlike the double balanceAmount in
     * VisitsReport.
     */
    public static class Visit {
        private String name;
        private int count;

        public Visit(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Each page keeps its own list of transferTotals. The summary list is supplied separately and is not
     * built from the pages here.
     */
    public static class Page {
        private String name;
        private List<Visit> transferTotals;

        public Page(String name, List<Visit> transferTotals) {
            this.name = name;
            this.transferTotals = transferTotals;
        }

        public String getName() {
            return name;
        }

        public List<Visit> getTransferTotals() {
            return transferTotals;
        }
    }

    public static class Summary {
        private int count;
        private List<Visit> transferTotals;

        public Summary(int count, List<Visit> transferTotals) {
            this.count = count;
            this.transferTotals = transferTotals;
        }

        public int getCount() {
            return count;
        }

        public List<Visit> getTransferTotals() {
            return transferTotals;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
}
