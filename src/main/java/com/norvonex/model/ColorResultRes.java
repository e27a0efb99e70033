/*
 * One colour option: its id and the colour text held in product_color.
 */
package com.norvonex.model;

public class ColorResultRes {
    private String colorId;
    private String product_color;

    public String getColorId() {
        return colorId;
    }

    public String getProduct_color() {
        return product_color;
    }
}
