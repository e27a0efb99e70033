/*
 * Service feedback submission reply: a textual success flag, a server message and a list whose
 * element type has no fields.
 */
package com.norvonex.model;

import java.util.List;

public class ServiceFeedSubmitModel {
    private String isSuccess;
    private String message;
    private List<ServiceFeedSubmitResultRes> serviceFeedSubmitResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ServiceFeedSubmitResultRes> getServiceFeedSubmitResultRes() {
        return serviceFeedSubmitResultRes;
    }
}
