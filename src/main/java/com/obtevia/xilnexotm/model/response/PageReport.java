package com.obtevia.xilnexotm.model.response;

import java.util.List;

/**
 * The summary type is Void, so the only summary this report can hold is null.
 */
public class PageReport extends Report<Void, PageReport.Page> {
    public PageReport(Void summary, List<Page> details) {
        super(summary, details);
    }

    public static class Page {
        private double value;
        private String salesPersonName;

        /**
         * Value comes before the sales person name in the constructor.
         */
        public Page(double value, String salesPersonName) {
            this.value = value;
            this.salesPersonName = salesPersonName;
        }

        public double getValue() {
            return value;
        }

        public String getSalesPersonName() {
            return salesPersonName;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
    public List<Page> getRows() { return getDetails(); }
}
