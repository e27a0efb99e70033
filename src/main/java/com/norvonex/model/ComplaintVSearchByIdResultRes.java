/*
 * One row of a search-by-id reply; it holds only a text id.
 */
package com.norvonex.model;

public class ComplaintVSearchByIdResultRes {
    private String id;

    public String getId() {
        return id;
    }
}
