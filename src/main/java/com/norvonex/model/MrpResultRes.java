/*
 * One price row: its id, the product_mrp and product_bdp prices, the SKU number and an item
 * description. Prices are Strings, so arithmetic needs parsing.
 */
package com.norvonex.model;

public class MrpResultRes {
    private String mrpId;
    private String product_mrp;
    private String product_bdp;
    private String skuNumber;
    private String itemDescription;

    public String getMrpId() {
        return mrpId;
    }

    public String getProduct_mrp() {
        return product_mrp;
    }

    public String getProduct_bdp() {
        return product_bdp;
    }

    public String getSkuNumber() {
        return skuNumber;
    }

    public String getItemDescription() {
        return itemDescription;
    }
}
