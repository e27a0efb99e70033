/*
 * Retrofit definition for a streamed GET of a file at any given URL.
 */
package com.norvonex.networkHit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitInterface {

    @GET
    @Streaming
    Call<ResponseBody> downloadFileByUrl(@Url String fileUrl);
}
