/*
 * Reply listing sizes: a textual success flag and size rows, each an id with a size label.
 */
package com.norvonex.model;

import java.util.List;

public class SizeModelResponse {
    private String isSuccess;
    private List<SizeResultRes> sizeResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<SizeResultRes> getSizeResultRes() {
        return sizeResultRes;
    }
}
