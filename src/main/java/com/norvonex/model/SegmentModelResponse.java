/*
 * Reply listing segments: a textual success flag and segment rows, each an id with a name.
 */
package com.norvonex.model;

import java.util.List;

public class SegmentModelResponse {
    private String isSuccess;
    private List<SegmentResultRes> segmentResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<SegmentResultRes> getSegmentResultRes() {
        return segmentResultRes;
    }
}
