package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class LandingReport extends Report<LandingReport.Summary, LandingReport.Page> {

    public LandingReport(Summary summary, List<Page> details) {
        super(summary, details);
    }

    /**
     * Count is an int, so visit tallies here are whole numbers, unlike the double visits in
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
     * Each page keeps its own list of visits. The summary list is supplied separately and is not
     * built from the pages here.
     */
    public static class Page {
        private String name;
        private List<Visit> visits;

        public Page(String name, List<Visit> visits) {
            this.name = name;
            this.visits = visits;
        }

        public String getName() {
            return name;
        }

        public List<Visit> getVisits() {
            return visits;
        }
    }

    public static class Summary {
        private int count;
        private List<Visit> visits;

        public Summary(int count, List<Visit> visits) {
            this.count = count;
            this.visits = visits;
        }

        public int getCount() {
            return count;
        }

        public List<Visit> getVisits() {
            return visits;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
}
