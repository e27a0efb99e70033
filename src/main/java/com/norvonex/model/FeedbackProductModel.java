/*
 * Feedback product reply: a textual success flag, a server message and a result type that has no
 * fields.
 */
package com.norvonex.model;

public class FeedbackProductModel {
    private String isSuccess;
    private String message;
    private FeedbackProductResultRes feedbackProductResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public FeedbackProductResultRes getFeedbackProductResultRes() {
        return feedbackProductResultRes;
    }
}
