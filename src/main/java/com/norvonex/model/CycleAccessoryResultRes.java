/*
 * One accessory stock row: segment, accessory name, SKU number and stock count, all as text.
 */
package com.norvonex.model;

import java.io.Serializable;

/**
 * Serializable because CycleAccessoryStockActivity receives a list of these rows as a Bundle
 * extra.
 */
public class CycleAccessoryResultRes implements Serializable {
    private String segmentName;
    private String accessoryName;
    private String sku_number;
    private String stock;

    public String getSegmentName() {
        return segmentName;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public String getSku_number() {
        return sku_number;
    }

    public String getStock() {
        return stock;
    }
}
