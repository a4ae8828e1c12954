package com.obtevia.xilnexotm.model.response;

import java.util.List;

public class DeviceReport extends Report<DeviceReport.Summary, DeviceReport.Device> {

    public DeviceReport(Summary summary, List<Device> details) {
        super(summary, details);
    }

    /**
     * The sales amount is a double stored as given. Nothing here checks that it lies within a range or that
     * the amounts add up.
     */
    public static class Device {
        private String name;
        private double salesAmount;

        public Device(String name, double salesAmount) {
            this.name = name;
            this.salesAmount = salesAmount;
        }

        public String getName() {
            return name;
        }

        public double getSalesAmount() {
            return salesAmount;
        }
    }

    /**
     * Count and sales amount are independent inputs. The sales amount is not derived from the device rows.
     */
    public static class Summary {
        private int count;
        private double salesAmount;

        public Summary(int count, double salesAmount) {
            this.count = count;
            this.salesAmount = salesAmount;
        }

        public int getCount() {
            return count;
        }

        public double getSalesAmount() {
            return salesAmount;
        }
    }

    // Other names the screens and adapters read the details by.
    public List<Device> getDevices() { return getDetails(); }
    public List<Device> getItems() { return getDetails(); }
}
