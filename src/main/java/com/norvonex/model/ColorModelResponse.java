/*
 * Reply listing colours: a textual success flag and colour rows, each an id paired with a colour
 * name.
 */
package com.norvonex.model;

import java.util.List;

public class ColorModelResponse {
    private String isSuccess;
    private List<ColorResultRes> colorResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<ColorResultRes> getColorResultRes() {
        return colorResultRes;
    }
}
