/*
 * Performance reply: a textual success flag, a server message and one
 * PromoterPerformanceResponseList, which is a single summary object rather than a collection.
 */
package com.norvonex.model;

public class PromoterPerformanceModel {
    private String isSuccess;
    private String message;
    private PromoterPerformanceResponseList promoterPerformanceObject;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public PromoterPerformanceResponseList getPromoterPerformanceObject() {
        return promoterPerformanceObject;
    }
}
