/*
 * Complaint listing reply: a textual success flag, a server message and a list of complaint
 * records with their details.
 */
package com.norvonex.model;

import java.util.List;

public class ViewComplaintModelResponse {
    private String isSuccess;
    private String message;
    private List<ViewComplaintResultRes> viewComplaintResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ViewComplaintResultRes> getViewComplaintResultRes() {
        return viewComplaintResultRes;
    }
}
