/*
 * Models a keyword report as a summary with an int total and a keyword list, and a list of named
 * groups that each hold their own keywords, both stored by Report. Each Keyword pairs a methodName
 * with a collectedAmount. No alias getter is added, so callers read the groups through getDetails.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class KeywordReport extends Report<KeywordReport.Summary, KeywordReport.Group> {

    public KeywordReport(Summary summary, List<Group> details) {
        super(summary, details);
    }

    /**
     * methodName and collectedAmount are stored as given. Amounts are not normalised or sorted here.
     */
    public static class Keyword {
        private String methodName;
        private double collectedAmount;

        public Keyword(String methodName, double collectedAmount) {
            this.methodName = methodName;
            this.collectedAmount = collectedAmount;
        }

        public double getCollectedAmount() {
            return collectedAmount;
        }

        public String getMethodName() {
            return methodName;
        }
    }

    /**
     * Each group's keyword list is separate from the summary's list; the two are not merged or
     * compared here.
     */
    public static class Group {
        private String name;
        private List<Keyword> keywords;

        public Group(String name, List<Keyword> keywords) {
            this.name = name;
            this.keywords = keywords;
        }

        public String getName() {
            return name;
        }

        public List<Keyword> getKeywords() {
            return keywords;
        }
    }

    public static class Summary {
        /**
         * Stored as passed and not computed from the keywords list or from their collected
         * amounts.
         */
        private int total;
        private List<Keyword> keywords;

        public Summary(int total, List<Keyword> keywords) {
            this.total = total;
            this.keywords = keywords;
        }

        public int getTotal() {
            return total;
        }

        public List<Keyword> getKeywords() {
            return keywords;
        }
    }
}
