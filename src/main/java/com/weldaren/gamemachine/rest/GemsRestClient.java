/*
 * Lazily builds one shared Retrofit client for GemsApiService and hands the same instance to every
 * caller. The method is synchronized, so two threads cannot build two copies.
 */
package com.weldaren.gamemachine.rest;

import android.os.Handler;
import android.os.Looper;

import com.weldaren.gamemachine.rest.api.GemsApiService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GemsRestClient {

    private static GemsApiService apiService;

    public static synchronized GemsApiService getApiService() {
        if (apiService == null) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            apiService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("gems.url", "http://localhost:8080/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post) // replies are handled on the main thread
                    .build()
                    .create(GemsApiService.class);
        }
        return apiService;
    }
}
