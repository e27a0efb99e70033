/*
 * The logged-in user: user id, name, the region, state, city and dealer ids, and the dealer name.
 * LoginActivity copies each into MySharedPreference, and the id later goes out as promoter_Id.
 */
package com.norvonex.model;

public class LoginResultRes {
    private String id;
    private String name;
    private String regionId;
    private String stateId;
    private String cityId;
    private String dealerId;
    private String dealerName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getStateId() {
        return stateId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }
}
