/*
 * One speed option: its id and the speed text held in product_speed.
 */
package com.norvonex.model;

public class SpeedResultRes {
    private String speedId;
    private String product_speed;

    public String getSpeedId() {
        return speedId;
    }

    public String getProduct_speed() {
        return product_speed;
    }
}
