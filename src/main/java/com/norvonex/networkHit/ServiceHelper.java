/*
 * Builds one Retrofit client on first use, with Gson converting bodies, and hands out the same
 * IAPIService from then on.
 */
package com.norvonex.networkHit;

import com.norvonex.util.AppConstant;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceHelper {

    private static IAPIService iapiService;

    public static IAPIService getServices() {
        if (iapiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstant.BASE_URL_SPRINT)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            iapiService = retrofit.create(IAPIService.class);
        }
        return iapiService;
    }
}
