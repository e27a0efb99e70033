/*
 * Reply listing brands: a textual success flag and the brand rows, each a name with its id.
 */
package com.norvonex.model;

import java.util.List;

public class BrandModelResponse {
    private String isSuccess;
    private List<BrandResultRes> brandResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<BrandResultRes> getBrandResultRes() {
        return brandResultRes;
    }
}
