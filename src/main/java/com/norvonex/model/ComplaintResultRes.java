/*
 * Complaint result with a single text id and no other data.
 */
package com.norvonex.model;

public class ComplaintResultRes {
    private String id;

    public String getId() {
        return id;
    }
}
