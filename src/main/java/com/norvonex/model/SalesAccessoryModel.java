/*
 * Reply listing accessories: a textual success flag and rows of id and name, with no message
 * field.
 */
package com.norvonex.model;

import java.util.List;

public class SalesAccessoryModel {
    private String isSuccess;
    private List<SalesAccessoryResultRes> salesAccessoryResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<SalesAccessoryResultRes> getSalesAccessoryResultRes() {
        return salesAccessoryResultRes;
    }
}
