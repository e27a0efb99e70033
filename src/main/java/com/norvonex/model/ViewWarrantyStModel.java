/*
 * Warranty status reply: a textual success flag, a server message and per-part rows, each naming a
 * part, its status and a warranty flag.
 */
package com.norvonex.model;

import java.util.List;

public class ViewWarrantyStModel {
    private String isSuccess;
    private String message;
    private List<ViewWarrantyStResult> viewWarrantyStResults;

    public String getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public List<ViewWarrantyStResult> getViewWarrantyStResults() {
        return viewWarrantyStResults;
    }
}
