/*
 * One complaint record: id, status, date, customer contact, purchase and invoice details, barcode
 * and frame numbers, product name, a comment, four image slots and a warranty flag. All values are
 * text, and only getters exist.
 */
package com.norvonex.model;

import java.io.Serializable;

/**
 * Serializable so a record can be passed between screens in an Intent or Bundle extra.
 */
public class ViewComplaintResultRes implements Serializable {
    private String id;
    private String status;
    private String date;
    private String customerName;
    private String mobile;
    private String email;
    private String purchased_from;
    private String invoice_no;
    private String invoice_date;
    private String barcode_no;
    private String frame_no;
    private String product_name;
    private String comment;
    /**
     * Images sit in four fixed slots rather than a list, and a slot the reply leaves out stays
     * null.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    /**
     * isWarranty is a String, not a boolean, so callers compare its text.
     */
    private String isWarranty;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getPurchased_from() {
        return purchased_from;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public String getBarcode_no() {
        return barcode_no;
    }

    public String getFrame_no() {
        return frame_no;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getComment() {
        return comment;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getIsWarranty() {
        return isWarranty;
    }
}
