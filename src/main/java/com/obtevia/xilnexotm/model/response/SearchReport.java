package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class SearchReport extends Report<SearchReport.Summary, SearchReport.Group> {

    public SearchReport(Summary summary, List<Group> details) {
        super(summary, details);
    }

    /**
     * The sales percentage and client type sales are doubles stored as given. No percentage is derived here,
     * so zero sales needs no special case in this class.
     */
    public static class Query {
        private String text;
        private double salesPercentage;
        private double clientTypeSales;

        public Query(String text, double salesPercentage, double clientTypeSales) {
            this.text = text;
            this.salesPercentage = salesPercentage;
            this.clientTypeSales = clientTypeSales;
        }

        public String getText() {
            return text;
        }

        public double getSalesPercentage() {
            return salesPercentage;
        }

        public double getClientTypeSales() {
            return clientTypeSales;
        }
    }

    /**
     * Each group keeps the caller's query list by reference. The summary holds a separate flat
     * list of the same Query type.
     */
    public static class Group {
        private String name;
        private List<Query> queries;

        public Group(String name, List<Query> queries) {
            this.name = name;
            this.queries = queries;
        }

        public String getName() {
            return name;
        }

        public List<Query> getQueries() {
            return queries;
        }
    }

    public static class Summary {
        private int total;
        private List<Query> queries;

        public Summary(int total, List<Query> queries) {
            this.total = total;
            this.queries = queries;
        }

        public int getTotal() {
            return total;
        }

        public List<Query> getQueries() {
            return queries;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Group> getEntries() { return getDetails(); }
}
