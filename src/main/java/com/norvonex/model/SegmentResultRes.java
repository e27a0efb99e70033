/*
 * One segment row: its segment id and display name, both text.
 */
package com.norvonex.model;

public class SegmentResultRes {
    private String segmentId;
    private String name;

    public String getSegmentId() {
        return segmentId;
    }

    public String getName() {
        return name;
    }
}
