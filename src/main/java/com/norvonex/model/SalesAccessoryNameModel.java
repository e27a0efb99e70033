/*
 * Reply listing priced accessories: a textual success flag and SaleAccessoryNameResultRes rows
 * carrying id, name, MRP and SKU.
 */
package com.norvonex.model;

import java.util.List;

public class SalesAccessoryNameModel {
    private String isSuccess;
    private List<SaleAccessoryNameResultRes> saleAccessoryNameResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<SaleAccessoryNameResultRes> getSaleAccessoryNameResultRes() {
        return saleAccessoryNameResultRes;
    }
}
