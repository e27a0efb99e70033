/*
 * One accessory row: just an id and a name.
 */
package com.norvonex.model;

public class SalesAccessoryResultRes {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
