/*
 * One part's warranty row: part name, status and an isWaranty flag, all text.
 */
package com.norvonex.model;

public class ViewWarrantyStResult {
    private String part_name;
    private String status;
    private String isWaranty;

    public String getPart_name() {
        return part_name;
    }

    public String getStatus() {
        return status;
    }

    public String getIsWaranty() {
        return isWaranty;
    }
}
