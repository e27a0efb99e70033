/*
 * One product row: its id and its name, both as text.
 */
package com.norvonex.model;

public class ProductNameResultRes {
    private String productId;
    private String name;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }
}
