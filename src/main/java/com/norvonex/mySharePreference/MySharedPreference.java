/*
 * Keeps the signed-in user's login, ids and dealer details as Strings in one private
 * SharedPreferences file, keyed by AppConstant names. LoginActivity fills it after a successful
 * login and reads it back for attendance.
 */
package com.norvonex.mySharePreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvonex.util.AppConstant;

public class MySharedPreference {

    private static final String PREF_NAME = "PromoterPreference";
    private SharedPreferences sharedPreferences;

    public MySharedPreference(Context context) {
        // Android returns the same SharedPreferences object for a given name within a process, so
        // every instance sees the others' writes.
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static MySharedPreference getMysharedPreferences(Context context) {
        return new MySharedPreference(context);
    }

    private String get(String key) {
        // A missing key yields an empty string rather than null, so callers test length, as
        // LoginActivity does to detect a stored login.
        return sharedPreferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public void setEmail_Pass(String email, String password) {
        // Both keys go in one edit, so they are stored together; a non-empty getEmail is what
        // marks a stored login.
        sharedPreferences.edit().putString(AppConstant.loginEmail, email)
                .putString(AppConstant.loginPass, password).apply();
    }

    public String getEmail() {
        return get(AppConstant.loginEmail);
    }

    public void logoutEmail_Pass() {
        // Removes only email and password; the ids and dealer details remain stored.
        sharedPreferences.edit().remove(AppConstant.loginEmail).remove(AppConstant.loginPass).apply();
    }

    public String getUserId() {
        return get(AppConstant.userId);
    }

    public void setUserId(String userId) {
        put(AppConstant.userId, userId);
    }

    public void setUserName(String userName) {
        put(AppConstant.userName, userName);
    }

    public String getRegionId() {
        return get(AppConstant.region_id);
    }

    public void setRegionId(String regionId) {
        put(AppConstant.region_id, regionId);
    }

    public String getStateId() {
        return get(AppConstant.state_id);
    }

    public void setStateId(String stateId) {
        put(AppConstant.state_id, stateId);
    }

    public String getCityId() {
        return get(AppConstant.city_id);
    }

    public void setCityId(String cityId) {
        put(AppConstant.city_id, cityId);
    }

    public String getDealerId() {
        return get(AppConstant.dealer_id);
    }

    public void setDealerId(String dealerId) {
        put(AppConstant.dealer_id, dealerId);
    }

    public String getDealerName() {
        return get(AppConstant.dealer_name);
    }

    public void setDealerName(String dealerName) {
        put(AppConstant.dealer_name, dealerName);
    }
}
