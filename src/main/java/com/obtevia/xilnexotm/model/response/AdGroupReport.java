/*
 * Holds an ad-group report as a summary plus a list of campaigns, each carrying dated cost
 * entries, by passing both to the generic Report base, which returns them unchanged through
 * getSummary and getDetails. All values are set once in constructors and only read through
 * getters, with no setters, checks or derived figures. The summary's campaign metrics are supplied
 * apart from the detail campaigns, so nothing ties their totals to the entries.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class AdGroupReport extends Report<AdGroupReport.Summary, AdGroupReport.Campaign> {

    public AdGroupReport(Summary summary, List<Campaign> details) {
        super(summary, details);
    }

    public static class Campaign {
        private String name;
        private List<Entry> entries;

        public Campaign(String name, List<Entry> entries) {
            this.name = name;
            this.entries = entries;
        }

        public String getName() {
            return name;
        }

        public List<Entry> getEntries() {
            return entries;
        }

        /**
         * Entry exposes its label through getSalesDate and its cost through getSalesAmount, so
         * callers reading the sales fields get these two constructor arguments.
         */
        public static class Entry {
            private double cost;
            private String label;

            public Entry(double cost, String label) {
                this.cost = cost;
                this.label = label;
            }

            public String getSalesDate() {
                return label;
            }

            public double getSalesAmount() {
                return cost;
            }
        }
    }

    public static class Summary {
        /**
         * A whole-number total, unlike the double values held by each Metric.
         */
        private int total;
        private List<Metric> campaigns;

        public Summary(int total, List<Metric> campaigns) {
            this.total = total;
            this.campaigns = campaigns;
        }

        public int getTotal() {
            return total;
        }

        public List<Metric> getCampaigns() {
            return campaigns;
        }

        public static class Metric {
            private double value;
            private String label;

            public Metric(double value, String label) {
                this.value = value;
                this.label = label;
            }

            public String getLabel() {
                return label;
            }

            public double getValue() {
                return value;
            }
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Campaign> getCampaigns() { return getDetails(); }
    /**
     * Returns the same list object as getDetails and getCampaigns, so a change made through one is
     * seen through the others.
     */
    public List<Campaign> getItems() { return getDetails(); }
}
