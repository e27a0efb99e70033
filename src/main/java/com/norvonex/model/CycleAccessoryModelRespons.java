/*
 * Accessory stock reply: a textual success flag, a server message and rows of the type that
 * CycleAccessoryStockActivity lists.
 */
package com.norvonex.model;

import java.util.List;

public class CycleAccessoryModelRespons {
    private String isSuccess;
    private String message;
    private List<CycleAccessoryResultRes> cycleAccessoryResultRes;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<CycleAccessoryResultRes> getCycleAccessoryResultRes() {
        return cycleAccessoryResultRes;
    }
}
