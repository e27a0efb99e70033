/*
 * One feedback brand row: brand id, segment id and display name, each kept as a String.
 */
package com.norvonex.model;

public class FeedbackBrandResultRes {
    private String brandId;
    private String segmentId;
    private String name;

    public String getBrandId() {
        return brandId;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getName() {
        return name;
    }
}
