package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class DeviceReport extends Report<DeviceReport.Summary, DeviceReport.Device> {

    public DeviceReport(Summary summary, List<Device> details) {
        super(summary, details);
    }

    /**
     * Share is a double stored as given. Nothing here checks that it lies within a range or that
     * the shares add up.
     */
    public static class Device {
        private String name;
        private double share;

        public Device(String name, double share) {
            this.name = name;
            this.share = share;
        }

        public String getName() {
            return name;
        }

        public double getSalesAmount() {
            return share;
        }
    }

    /**
     * Count and share are independent inputs. Share is not derived from the device rows.
     */
    public static class Summary {
        private int count;
        private double share;

        public Summary(int count, double share) {
            this.count = count;
            this.share = share;
        }

        public int getCount() {
            return count;
        }

        public double getSalesAmount() {
            return share;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Device> getDevices() { return getDetails(); }
    public List<Device> getItems() { return getDetails(); }
}
