/*
 * Cycle stock reply: a textual success flag, a server message and rows of the type that
 * CycleStockDetailActivity displays.
 */
package com.norvonex.model;

import java.util.List;

public class CycleStockAllModelResonse {
    private String isSuccess;
    private String message;
    private List<CycleStockAllResultRes> cycleStockAllResultResList;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<CycleStockAllResultRes> getCycleStockAllResultResList() {
        return cycleStockAllResultResList;
    }
}
