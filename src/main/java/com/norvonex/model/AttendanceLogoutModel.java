/*
 * Attendance logout reply: a textual success flag plus a result object that carries no fields.
 */
package com.norvonex.model;

public class AttendanceLogoutModel {
    private String isSuccess;
    private AttendanceLogoutResponseObject attendanceLogoutResponseObject;

    public String getIsSuccess() {
        return isSuccess;
    }

    public AttendanceLogoutResponseObject getAttendanceLogoutResponseObject() {
        return attendanceLogoutResponseObject;
    }
}
