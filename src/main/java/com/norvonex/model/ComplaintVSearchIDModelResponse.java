/*
 * Search-by-id reply: a textual success flag and a list of rows that each hold only an id; unlike
 * many replies, it has no message.
 */
package com.norvonex.model;

import java.util.List;

public class ComplaintVSearchIDModelResponse {
    private String isSuccess;
    private List<ComplaintVSearchByIdResultRes> complaintVSearchByIdResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<ComplaintVSearchByIdResultRes> getComplaintVSearchByIdResultRes() {
        return complaintVSearchByIdResultRes;
    }
}
