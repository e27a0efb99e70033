/*
 * Sale entry result: an id and the customer's mobile, the latter held under the snake_case name
 * customer_mobile.
 */
package com.norvonex.model;

public class SaleEntryResultRes {
    private String id;
    private String customer_mobile;

    public String getId() {
        return id;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }
}
