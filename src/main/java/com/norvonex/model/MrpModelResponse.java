/*
 * Price reply: a textual success flag and rows of MRP and BDP prices per SKU.
 */
package com.norvonex.model;

import java.util.List;

public class MrpModelResponse {
    private String isSuccess;
    private List<MrpResultRes> mrpResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public List<MrpResultRes> getMrpResultRes() {
        return mrpResultRes;
    }
}
