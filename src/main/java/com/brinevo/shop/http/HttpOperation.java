/*
 * Gives one shared entry point for network calls. Headers go into RxPanda's global config, and
 * getApi builds the Retrofit service once from that config. request runs any Observable off the
 * main thread and hands its result, or a mapped error, to an HttpCallback on the main thread. The
 * subscription joins the caller's CompositeDisposable, so disposing it stops delivery.
 */
package com.brinevo.shop.http;

import com.pandaq.rxpanda.RxPanda;
import com.pandaq.rxpanda.exception.ApiException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * 网络请求
 */
public class HttpOperation {

    private static final HttpOperation INSTANCE = new HttpOperation();
    /**
     * Null until the first getApi call, then reused by every later call.
     */
    private ApiServiceInterface api;

    public static HttpOperation getInstance() {
        return INSTANCE;
    }

    public void addHeader(String key, String value) {
        RxPanda.globalConfig().addGlobalHeader(key, value);
    }

    /**
     * Built once from RxPanda's global config. With the system property shop.backend set, requests
     * to BASE_URL or the config's base URL go to that address instead, with the same path and query.
     */
    public ApiServiceInterface getApi() {
        if (api == null) {
            Retrofit retrofit = RxPanda.globalConfig().retrofit();
            String backend = System.getProperty("shop.backend");
            if (backend != null) {
                String baseUrl = retrofit.baseUrl().toString();
                // Retrofit base URLs end in a slash; it is dropped here so the remaining path
                // starts with one. ApiServices.BASE_URL is checked first.
                String[] prefixes = {ApiServices.BASE_URL, baseUrl.substring(0, baseUrl.length() - 1)};
                // Derives a client from the configured one, keeping its settings, and adds an
                // interceptor that rewrites every request URL. The cast requires the call factory
                // to be an OkHttpClient.
                OkHttpClient client = ((OkHttpClient) retrofit.callFactory()).newBuilder()
                        .addInterceptor(chain -> chain.proceed(toBackend(chain.request(), backend, prefixes)))
                        .build();
                retrofit = retrofit.newBuilder().client(client).build();
            }
            api = retrofit.create(ApiServiceInterface.class);
        }
        return api;
    }

    private static Request toBackend(Request request, String backend, String[] prefixes) {
        String url = request.url().toString();
        for (String prefix : prefixes) {
            if (url.startsWith(prefix)) {
                // Keeps what follows the first matching prefix: with prefix P, a request to P +
                // "/user?id=3" becomes backend + "/user?id=3". Requests that match no prefix pass
                // through unchanged.
                return request.newBuilder().url(backend + url.substring(prefix.length())).build();
            }
        }
        return request;
    }

    public <T> void request(Observable<T> observable, CompositeDisposable compositeDisposable, HttpCallback<T> callback) {
        // Subscribes on the io scheduler and observes on the main thread, so both callback methods
        // run on the main thread.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T data) {
                        // Called for every emitted item; completion itself is never reported to
                        // the callback.
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An ApiException keeps its own code and an HTTP error keeps its status
                        // code, such as 404. An I/O failure gets a fixed message and -1. Anything
                        // else gets -1 with its message, and String.valueOf turns a null message
                        // into "null".
                        if (e instanceof ApiException) {
                            callback.onFailed(e.getMessage(), ((ApiException) e).getCode());
                        } else if (e instanceof HttpException) {
                            callback.onFailed(e.getMessage(), ((HttpException) e).code());
                        } else if (e instanceof IOException) {
                            callback.onFailed("网络连接失败，请检查网络", -1);
                        } else {
                            callback.onFailed(String.valueOf(e.getMessage()), -1);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public interface HttpCallback<T> {

        void onSuccess(T data);

        void onFailed(String message, long code);
    }
}
