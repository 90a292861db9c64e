// Stand-in for RxPanda 1.0.x's IApiData: the server's answer envelope.
package com.pandaq.rxpanda.entity;

public interface IApiData<T> {

    long getCode();

    String getMsg();

    T getData();
}
