/*
 * Builds one Retrofit instance lazily, based at Constants.SERVICE_PATH with Gson conversion and
 * RxJava call adapters, and creates both service interfaces from it. getInstance is synchronized,
 * so concurrent first calls still build a single instance.
 */
package com.bm.rt.factorycheck.http;

import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.widget.pdf.api.ApiManagerService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app, on Constants.SERVICE_PATH with Gson and RxJava 1, for the
 * API calls and the file downloads.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private final RetrofitHttpClient httpClient;
    private final ApiManagerService apiManagerService;

    private RetrofitHelper() {
        // Both services share this Retrofit, and so the same base URL, converter and call adapter.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.SERVICE_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        httpClient = retrofit.create(RetrofitHttpClient.class);
        apiManagerService = retrofit.create(ApiManagerService.class);
    }

    /**
     * Built on the first call; every later call returns the same object.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public RetrofitHttpClient getHttpClient() {
        return httpClient;
    }

    public ApiManagerService getApiManagerService() {
        return apiManagerService;
    }
}
