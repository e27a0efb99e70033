/*
 * One size option: its id and the size text held in product_size.
 */
package com.norvonex.model;

public class SizeResultRes {
    private String sizeId;
    private String product_size;

    public String getSizeId() {
        return sizeId;
    }

    public String getProduct_size() {
        return product_size;
    }
}
