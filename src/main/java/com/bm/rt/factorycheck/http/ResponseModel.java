package com.bm.rt.factorycheck.http;

/**
 * Envelope that every RetrofitHttpClient call returns. RxHelper.handleResult turns a
 * ResponseModel<T> stream into a stream of T.
 */
public class ResponseModel<T> {
    public  String msg;
    public  int status;
    public T data;
}
