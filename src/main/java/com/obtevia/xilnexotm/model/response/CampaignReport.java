/*
 * Models a campaign report as a summary with a double total and labelled metrics, plus a list of
 * campaigns that each hold ad groups with a cost, all handed to the generic Report base. Values
 * are fixed at construction and only read back, and nothing sums ad-group costs into the summary
 * total. Several getters are aliases that return the same underlying list under another name.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class CampaignReport extends Report<CampaignReport.Summary, CampaignReport.Campaign> {

    public CampaignReport(Summary summary, List<Campaign> details) {
        super(summary, details);
    }

    public static class Campaign {
        private String name;
        private List<AdGroup> adGroups;

        public Campaign(String name, List<AdGroup> adGroups) {
            this.name = name;
            this.adGroups = adGroups;
        }

        public List<AdGroup> getAdGroups() {
            return adGroups;
        }

        public String getName() {
            return name;
        }

        /**
         * AdGroup's name is returned by getTimeSlot and its cost by getSalesAmount.
         */
        public static class AdGroup {
            private String name;
            private double cost;

            public AdGroup(String name, double cost) {
                this.name = name;
                this.cost = cost;
            }

            public String getTimeSlot() {
                return name;
            }

            public double getSalesAmount() {
                return cost;
            }
        }
        /**
         * Alias of getAdGroups, returning the same list object.
         */
        public List<AdGroup> getEntries() { return getAdGroups(); }
    }

    public static class Summary {
        /**
         * A double total, whereas the AdGroupReport summary keeps an int total.
         */
        private double total;
        private List<Metric> campaigns;

        public Summary(double total, List<Metric> campaigns) {
            this.total = total;
            this.campaigns = campaigns;
        }

        public double getTotal() {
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
     * Both getCampaigns and getEntries return the list given to the constructor, so either name
     * can be used.
     */
    public List<Campaign> getEntries() { return getDetails(); }
}
