/*
 * Reply listing service feedback questions: a textual success flag and the question rows, with no
 * message field.
 */
package com.norvonex.model;

import java.util.List;

public class GetServiceFeedbackModel {
    private String isSuccess;
    private List<GetServiceFeedBackResultRes> getServiceFeedBackResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<GetServiceFeedBackResultRes> getGetServiceFeedBackResultRes() {
        return getServiceFeedBackResultRes;
    }
}
