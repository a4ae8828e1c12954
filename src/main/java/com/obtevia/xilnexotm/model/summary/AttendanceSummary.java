/*
 * Gson maps a response with an OutletCount number and an Attendance object into this class. A
 * missing key leaves the count at 0 and the attendance null.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for all attendance response
 */
public class AttendanceSummary {

    @SerializedName("OutletCount")
    private int outletCount;

    @SerializedName("Attendance")
    private StaffAttendance attendance;

    public StaffAttendance getAttendance() {
        return attendance;
    }

    public int getOutletCount() {
        return outletCount;
    }
}
