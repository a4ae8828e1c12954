/*
 * Models an entry report as a counted summary and a list of named pages, each holding ItemLine
 * entries, stored through Report and read back unchanged. The summary's entries list is supplied
 * separately rather than gathered from the pages.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class EntryReport extends Report<EntryReport.Summary, EntryReport.Page> {

    public EntryReport(Summary summary, List<Page> details) {
        super(summary, details);
    }

    public static class Page {
        private String name;
        private List<ItemLine> entries;

        public Page(String name, List<ItemLine> entries) {
            this.name = name;
            this.entries = entries;
        }

        public String getName() {
            return name;
        }

        public List<ItemLine> getEntries() {
            return entries;
        }
    }

    public static class Summary {
        /**
         * Stored as passed, so it need not equal the size of either entries list.
         */
        private int count;
        private List<ItemLine> entries;

        public Summary(int count, List<ItemLine> entries) {
            this.count = count;
            this.entries = entries;
        }

        public int getCount() {
            return count;
        }

        public List<ItemLine> getEntries() {
            return entries;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Page> getPages() { return getDetails(); }
}
