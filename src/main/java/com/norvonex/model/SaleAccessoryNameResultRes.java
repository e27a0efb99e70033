/*
 * One sellable accessory: id, name, MRP and SKU number. The MRP is text, and sku_number keeps its
 * snake_case name.
 */
package com.norvonex.model;

public class SaleAccessoryNameResultRes {
    private String id;
    private String name;
    private String mrp;
    private String sku_number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMrp() {
        return mrp;
    }

    public String getSku_number() {
        return sku_number;
    }
}
