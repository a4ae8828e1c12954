/*
 * Pairs one outlet's name with its StaffAttendance counts, read from OutletName and Attendance. It
 * is the per-outlet form of AttendanceSummary, which carries an outlet count instead of a name.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel class for outlet attendance response
 */
public class OutletAttendance {

    @SerializedName("OutletName")
    private String outletName;

    @SerializedName("Attendance")
    private StaffAttendance attendance;

    public StaffAttendance getAttendance() {
        return attendance;
    }

    public String getOutletName() {
        return outletName;
    }
}
