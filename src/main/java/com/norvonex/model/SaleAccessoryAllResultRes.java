/*
 * Accessory sale result: an id and the customer mobile, named in camelCase, unlike in
 * SaleEntryResultRes.
 */
package com.norvonex.model;

public class SaleAccessoryAllResultRes {
    private String id;
    private String customerMobile;

    public String getId() {
        return id;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }
}
