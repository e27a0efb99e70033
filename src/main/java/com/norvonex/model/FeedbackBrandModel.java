/*
 * Brand list reply for feedback: a textual success flag, a server message and brand rows that also
 * carry a segment id.
 */
package com.norvonex.model;

import java.util.List;

public class FeedbackBrandModel {
    private String isSuccess;
    private String message;
    private List<FeedbackBrandResultRes> feedbackBrandResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<FeedbackBrandResultRes> getFeedbackBrandResultRes() {
        return feedbackBrandResultRes;
    }
}
