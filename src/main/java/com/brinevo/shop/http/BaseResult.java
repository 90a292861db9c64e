/*
 * Generic response envelope that implements RxPanda's IApiData; it exposes code, message and
 * payload only through that interface's getters and has no setters.
 */
package com.brinevo.shop.http;

import com.pandaq.rxpanda.entity.IApiData;

/**
 * 接口返回外层 {code, msg, data}，code 为 200 时成功
 */
public class BaseResult<T> implements IApiData<T> {

    private long code;
    private String msg;
    private T data;

    @Override
    public long getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }
}
