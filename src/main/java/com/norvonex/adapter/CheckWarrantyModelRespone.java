/*
 * Holds the details shown for one warranty check (purchase date, customer, segment, brand,
 * product, colour, size and speed), each as text set through its own setter.
 */
package com.norvonex.adapter;

public class CheckWarrantyModelRespone {
    /**
     * Every field is a String, size and speed included, so no parsing or range check happens here;
     * a field never set stays null.
     */
    private String datePurchased;
    private String customerName;
    private String segmentName;
    private String brandName;
    private String productName;
    private String colorName;
    private String size;
    private String speed;

    public void setDatePurchased(String datePurchased) {
        this.datePurchased = datePurchased;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setSegmentName(String segmentName) {
        this.segmentName = segmentName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }
}
