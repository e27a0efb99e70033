/*
 * Warranty lookup reply: a textual success flag, a server message and a list of matching sale
 * records, each a CheckWarrantyResultRes.
 */
package com.norvonex.model;

import java.util.List;

public class CheckWarrantyModel {
    private String isSuccess;
    private String message;
    private List<CheckWarrantyResultRes> checkWarrantyResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<CheckWarrantyResultRes> getCheckWarrantyResultRes() {
        return checkWarrantyResultRes;
    }
}
