package com.bm.rt.factorycheck.http;

/**
 * The message passed in is the one getMessage returns. The user-center fragment shows it as a
 * toast.
 */
public class ApiException extends Exception {
    private String message;
    public ApiException(String detailMessage) {
        super(detailMessage);
        this.message = detailMessage;
    }

    /**
     * 错误信息
     */
    @Override
    public String getMessage() {
        return message;
    }
}
