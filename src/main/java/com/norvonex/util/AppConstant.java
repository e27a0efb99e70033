/*
 * Holds the two server base addresses and the string keys for region, state, city, user, dealer
 * and login values.
 */
package com.norvonex.util;

public class AppConstant {

    // The system property norvonex.baseUrl, when set, stands in for both server addresses.
    public static final String BASE_URL_SPRINT = System.getProperty("norvonex.baseUrl", "http://203.0.113.24/");
    public static final String BASE_URL_FILE = System.getProperty("norvonex.baseUrl", "http://203.0.113.10/");
    /**
     * These key strings match the parameter names ViewStockActivity sends with a check-in, for
     * example region_id and "regionId".
     */
    public static final String region_id = "regionId";
    public static final String state_id = "stateId";
    public static final String city_id = "cityId";
    public static final String userName = "user";
    public static final String userId = "id";
    public static final String dealer_id = "dealerId";
    public static final String dealer_name = "DealerName";
    public static final String loginEmail = "email";
    public static final String loginPass = "password";

}
