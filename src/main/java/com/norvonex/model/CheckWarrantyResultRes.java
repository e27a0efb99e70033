/*
 * One sale record returned by a warranty lookup: dates, dealer, customer contact, frame and SKU
 * numbers, product attributes and two prices. Every value is text, and the class has only getters,
 * so it cannot be changed once filled.
 */
package com.norvonex.model;

import java.io.Serializable;

/**
 * Serializable so these records can be put in a Bundle or Intent extra; every field is a String,
 * which Java serialization handles.
 */
public class CheckWarrantyResultRes implements Serializable {
    private String date;
    /**
     * Field names mix snake_case and camelCase; under Gson's default mapping each must equal its
     * JSON key, so renaming one leaves it null.
     */
    private String created_at;
    private String dealerName;
    private String customer_name;
    private String customer_mobile;
    private String customer_email;
    private String frame_no;
    private String skuNumber;
    private String product_segment;
    private String product_brand;
    private String product_brandId;
    private String product_name;
    private String product_color;
    private String product_size;
    private String product_speed;
    private String product_mrp;
    private String product_bdp;

    public String getDate() {
        return date;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_mobile() {
        return customer_mobile;
    }

    public String getCustomer_email() {
        return customer_email;
    }

    public String getFrame_no() {
        return frame_no;
    }

    public String getSkuNumber() {
        return skuNumber;
    }

    public String getProduct_segment() {
        return product_segment;
    }

    public String getProduct_brand() {
        return product_brand;
    }

    public String getProduct_brandId() {
        return product_brandId;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_color() {
        return product_color;
    }

    public String getProduct_size() {
        return product_size;
    }

    public String getProduct_speed() {
        return product_speed;
    }

    public String getProduct_mrp() {
        return product_mrp;
    }

    public String getProduct_bdp() {
        return product_bdp;
    }
}
