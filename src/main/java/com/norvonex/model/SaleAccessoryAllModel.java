/*
 * Accessory sale reply: a textual success flag, a server message and a result holding an id and a
 * customer mobile.
 */
package com.norvonex.model;

public class SaleAccessoryAllModel {
    private String isSuccess;
    private String message;
    private SaleAccessoryAllResultRes saleAccessoryAllResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public SaleAccessoryAllResultRes getSaleAccessoryAllResultRes() {
        return saleAccessoryAllResultRes;
    }
}
