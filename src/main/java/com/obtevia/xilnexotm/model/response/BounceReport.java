package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class BounceReport extends Report<BounceReport.Summary, BounceReport.Page> {

    public BounceReport(Summary summary, List<Page> details) {
        super(summary, details);
    }

    /**
     * The voided item count is an int, so fractional counts must be rounded before construction. No 0..100
     * range check is made.
     */
    public static class BounceRate {
        private int voidedItemCount;

        public BounceRate(int voidedItemCount) {
            this.voidedItemCount = voidedItemCount;
        }

        public int getVoidedItemCount() {
            return voidedItemCount;
        }
        public int getCount() { return getVoidedItemCount(); }
    }

    public static class Page {
        private String name;
        private BounceRate rate;

        public Page(String name, BounceRate rate) {
            this.name = name;
            this.rate = rate;
        }

        public String getName() {
            return name;
        }

        public BounceRate getRate() {
            return rate;
        }
    }

    /**
     * Count and rate are independent inputs. The summary rate is not computed from the page rates
     * here.
     */
    public static class Summary {
        private int count;
        private BounceRate rate;

        public Summary(int count, BounceRate rate) {
            this.count = count;
            this.rate = rate;
        }

        public int getCount() {
            return count;
        }

        public BounceRate getRate() {
            return rate;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
}
