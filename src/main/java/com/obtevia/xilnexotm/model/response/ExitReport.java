/*
 * Models an exit report as a counted summary and a list of named pages, each holding ItemLine
 * exits, kept by the Report base and returned unchanged. The summary's exits list is passed in on
 * its own and is not assembled from the pages' lists.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class ExitReport extends Report<ExitReport.Summary, ExitReport.Page> {

    public ExitReport(Summary summary, List<Page> details) {
        super(summary, details);
    }

    public static class Page {
        private String name;
        private List<ItemLine> exits;

        public Page(String name, List<ItemLine> exits) {
            this.name = name;
            this.exits = exits;
        }

        public String getName() {
            return name;
        }

        public List<ItemLine> getExits() {
            return exits;
        }
    }

    public static class Summary {
        /**
         * Stored as passed; nothing compares it with the number of pages or exits.
         */
        private int count;
        private List<ItemLine> exits;

        public Summary(int count, List<ItemLine> exits) {
            this.count = count;
            this.exits = exits;
        }

        public int getCount() {
            return count;
        }

        public List<ItemLine> getExits() {
            return exits;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
}
