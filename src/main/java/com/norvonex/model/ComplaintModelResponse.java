/*
 * Complaint submission reply: a textual success flag, a server message and a result carrying only
 * an id.
 */
package com.norvonex.model;

public class ComplaintModelResponse {
    private String isSuccess;
    private String message;
    private ComplaintResultRes complaintResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public ComplaintResultRes getComplaintResultRes() {
        return complaintResultRes;
    }
}
