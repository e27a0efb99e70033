/*
 * One cycle stock row: segment, brand, product name, size, speed, colour, SKU number and stock
 * count. Every value is text, the count included, so any sum or comparison needs parsing first.
 */
package com.norvonex.model;

import java.io.Serializable;

/**
 * Serializable because CycleStockDetailActivity reads a list of these from its Bundle.
 */
public class CycleStockAllResultRes implements Serializable {
    private String segmentName;
    private String brandName;
    private String productName;
    private String productSize;
    private String productSpeed;
    private String productColor;
    private String skuNumber;
    private String stock;

    public String getSegmentName() {
        return segmentName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSize() {
        return productSize;
    }

    public String getProductSpeed() {
        return productSpeed;
    }

    public String getProductColor() {
        return productColor;
    }

    public String getSkuNumber() {
        return skuNumber;
    }

    public String getStock() {
        return stock;
    }
}
