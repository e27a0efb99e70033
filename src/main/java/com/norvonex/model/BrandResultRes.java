/*
 * One brand row: its display name and its id, both as text.
 */
package com.norvonex.model;

public class BrandResultRes {
    private String name;
    private String brandId;

    public String getName() {
        return name;
    }

    public String getBrandId() {
        return brandId;
    }
}
