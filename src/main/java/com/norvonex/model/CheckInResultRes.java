/*
 * Check-in result holding a single total, kept as a String rather than a number.
 */
package com.norvonex.model;

public class CheckInResultRes {
    private String total;

    public String getTotal() {
        return total;
    }
}
