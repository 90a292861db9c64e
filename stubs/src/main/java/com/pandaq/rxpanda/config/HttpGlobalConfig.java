// Stand-in for RxPanda 1.0.x's HttpGlobalConfig: builds a Retrofit on OkHttp from these settings.
package com.pandaq.rxpanda.config;

import com.pandaq.rxpanda.converter.ApiDataConverterFactory;
import com.pandaq.rxpanda.entity.IApiData;
import com.pandaq.rxpanda.entity.NullDataValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HttpGlobalConfig {

    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private String baseUrl;
    private Interceptor netInterceptor;
    private long apiSuccessCode;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    private OkHttpClient.Builder client = new OkHttpClient.Builder();
    private NullDataValue defaultValue = new NullDataValue();
    private Class<? extends IApiData> apiDataClazz;

    public HttpGlobalConfig baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpGlobalConfig netInterceptor(Interceptor netInterceptor) {
        this.netInterceptor = netInterceptor;
        return this;
    }

    // A null value (e.g. no ANDROID_ID on this device) sends no such header.
    public HttpGlobalConfig addGlobalHeader(String key, String value) {
        if (value == null) {
            headers.remove(key);
        } else {
            headers.put(key, value);
        }
        return this;
    }

    public HttpGlobalConfig apiSuccessCode(Long apiSuccessCode) {
        this.apiSuccessCode = apiSuccessCode;
        return this;
    }

    public HttpGlobalConfig connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public HttpGlobalConfig readTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public HttpGlobalConfig writeTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public HttpGlobalConfig client(OkHttpClient.Builder client) {
        this.client = client;
        return this;
    }

    public HttpGlobalConfig defaultValue(NullDataValue defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public HttpGlobalConfig apiDataClazz(Class<? extends IApiData> apiDataClazz) {
        this.apiDataClazz = apiDataClazz;
        return this;
    }

    // Nothing in this stand-in differs between debug and release.
    public HttpGlobalConfig debug(boolean debug) {
        return this;
    }

    public Retrofit retrofit() {
        OkHttpClient okHttpClient = client.build().newBuilder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                })
                .addNetworkInterceptor(netInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(new ApiDataConverterFactory(apiDataClazz, apiSuccessCode, defaultValue))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
