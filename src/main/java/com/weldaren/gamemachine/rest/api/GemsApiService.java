/*
 * Retrofit endpoint that posts a Gson-encoded GemsTokenRequest to popup/get, relative to the base
 * URL, and decodes the reply into GemsPopupsResponse.
 */
package com.weldaren.gamemachine.rest.api;

import com.weldaren.gamemachine.rest.request.GemsTokenRequest;
import com.weldaren.gamemachine.rest.response.GemsPopupsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GemsApiService {

    @POST("popup/get")
    Call<GemsPopupsResponse> popuGet(@Body GemsTokenRequest request);
}
