/*
 * Staff headcount and how many of them are clocked in, read as ints from NumberOfStaff and
 * TotalClockedInStaff. Both read 0 when their key is missing.
 */
package com.obtevia.xilnexotm.model.summary;

import com.google.gson.annotations.SerializedName;

/**
 * Datamodel for staff attendance response
 */
public class StaffAttendance {

    @SerializedName("NumberOfStaff")
    private int numberOfStaff;

    @SerializedName("TotalClockedInStaff")
    private int totalClockedInStaff;

    public int getNumberOfStaff() {
        return numberOfStaff;
    }

    public int getTotalClockedInStaff() {
        return totalClockedInStaff;
    }


}
