package com.bm.rt.factorycheck.http;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps the server's envelope: status 0 gives its data, any other status fails the stream with
 * an ApiException carrying the server's msg. Transport errors pass through as they are.
 */
public class RxHelper {

    public static <T> Observable.Transformer<ResponseModel<T>, T> handleResult() {
        return new Observable.Transformer<ResponseModel<T>, T>() {
            @Override
            public Observable<T> call(Observable<ResponseModel<T>> observable) {
                return observable.flatMap(new Func1<ResponseModel<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(ResponseModel<T> model) {
                        if (model.status == 0) {
                            return Observable.just(model.data);
                        }
                        return Observable.error(new ApiException(model.msg));
                    }
                });
            }
        };
    }
}
