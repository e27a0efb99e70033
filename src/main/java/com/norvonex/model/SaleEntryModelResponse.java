/*
 * Sale entry reply: a textual success flag, a server message and a result with an id and a
 * customer mobile.
 */
package com.norvonex.model;

public class SaleEntryModelResponse {
    private String isSuccess;
    private String message;
    private SaleEntryResultRes saleEntryResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public SaleEntryResultRes getSaleEntryResultRes() {
        return saleEntryResultRes;
    }
}
