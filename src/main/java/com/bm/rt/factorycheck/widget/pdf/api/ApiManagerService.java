/*
 * Retrofit GET whose @Url argument supplies the whole address, returning the raw body.
 */
package com.bm.rt.factorycheck.widget.pdf.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiManagerService {

    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String fileUrl);

}
