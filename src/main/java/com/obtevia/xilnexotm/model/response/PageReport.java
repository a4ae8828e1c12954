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
        private String url;

        /**
         * Value comes before url in the constructor.
         */
        public Page(double value, String url) {
            this.value = value;
            this.url = url;
        }

        public double getValue() {
            return value;
        }

        public String getSalesPersonName() {
            return url;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
    public List<Page> getRows() { return getDetails(); }
}
