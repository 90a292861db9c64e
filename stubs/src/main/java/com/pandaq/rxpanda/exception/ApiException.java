// Part of the RxPanda 1.0.x stand-in: an answer whose code is not the success code.
package com.pandaq.rxpanda.exception;

import java.io.IOException;

public class ApiException extends IOException {

    private final long code;

    public ApiException(long code, String msg) {
        super(msg);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
