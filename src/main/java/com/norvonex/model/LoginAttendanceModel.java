/*
 * Attendance reply after login; LoginActivity opens the home screen on receiving it without
 * reading either field.
 */
package com.norvonex.model;

public class LoginAttendanceModel {
    private String isSuccess;
    private String message;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
