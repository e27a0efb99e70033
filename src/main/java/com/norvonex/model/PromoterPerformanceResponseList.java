/*
 * Performance summary: value, volume, asp, total count and total BDP, each a String, so the
 * figures must be parsed before any arithmetic.
 */
package com.norvonex.model;

public class PromoterPerformanceResponseList {
    private String value;
    private String volume;
    private String asp;
    private String totalCount;
    private String totalBDP;

    public String getValue() {
        return value;
    }

    public String getVolume() {
        return volume;
    }

    public String getAsp() {
        return asp;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalBDP() {
        return totalBDP;
    }
}
