/*
 * Check-in reply: a textual success flag, a server message and a result whose only field is a
 * total.
 */
package com.norvonex.model;

public class CheckInModel {
    private String isSuccess;
    private String message;
    private CheckInResultRes checkInResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public CheckInResultRes getCheckInResultRes() {
        return checkInResultRes;
    }
}
