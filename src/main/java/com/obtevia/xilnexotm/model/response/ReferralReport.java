/*
 * Models a referral report as a counted summary with ItemLine referrals, plus named sources each
 * with their own ItemLine referrals, kept by Report. getSources and getRows return the details
 * list and getData returns the summary, so screens can use whichever name they expect.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class ReferralReport extends Report<ReferralReport.Summary, ReferralReport.Source> {
    public ReferralReport(Summary summary, List<Source> details) {
        super(summary, details);
    }

    public static class Source {
        private String name;
        private List<ItemLine> referrals;

        public Source(String name, List<ItemLine> referrals) {
            this.name = name;
            this.referrals = referrals;
        }

        public String getName() {
            return name;
        }

        public List<ItemLine> getReferrals() {
            return referrals;
        }
    }

    public static class Summary {
        private int count;
        private List<ItemLine> referrals;

        public Summary(int count, List<ItemLine> referrals) {
            this.count = count;
            this.referrals = referrals;
        }

        public int getCount() {
            return count;
        }

        public List<ItemLine> getReferrals() {
            return referrals;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Source> getSources() { return getDetails(); }
    public List<Source> getRows() { return getDetails(); }
    /**
     * Returns the same Summary object as getSummary.
     */
    public Summary getData() { return getSummary(); }
}
