/*
 * Models a geographic report as a summary with a count and one Coordinates value, plus a list of
 * named regions, each with its own Coordinates, kept by the Report base. Each Coordinates holds a
 * sales amount and a pax count, both stored as given. getRegions and getRows both return the
 * details list.
 */
package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class GeoReport extends Report<GeoReport.Summary, GeoReport.Region> {

    public GeoReport(Summary summary, List<Region> details) {
        super(summary, details);
    }

    /**
     * The sales amount and pax count are plain doubles with no range check, so negative values
     * are accepted.
     */
    public static class Coordinates {
        private double salesAmount;
        /**
         * A double, so fractional pax counts pass through without rounding.
         */
        private double paxCount;

        public Coordinates(double salesAmount, double paxCount) {
            this.salesAmount = salesAmount;
            this.paxCount = paxCount;
        }

        public double getSalesAmount() {
            return salesAmount;
        }

        public double getPaxCount() {
            return paxCount;
        }
    }

    public static class Region {
        private String name;
        private Coordinates location;

        public Region(String name, Coordinates location) {
            this.name = name;
            this.location = location;
        }

        public String getName() {
            return name;
        }

        public Coordinates getLocation() {
            return location;
        }
    }

    public static class Summary {
        private int count;
        private Coordinates location;

        public Summary(int count, Coordinates location) {
            this.count = count;
            this.location = location;
        }

        public int getCount() {
            return count;
        }

        public Coordinates getLocation() {
            return location;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Region> getRegions() { return getDetails(); }
    /**
     * Returns the same list as getRegions and getDetails, so screens and adapters may use any of
     * the three names.
     */
    public List<Region> getRows() { return getDetails(); }
}
