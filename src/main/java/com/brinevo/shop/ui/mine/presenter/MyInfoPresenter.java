/*
 * Updates one profile field at a time (nickname, sex or avatar) through the same modifyUserInfo
 * endpoint, and reports each result to a MyInfoViewer. Each method sends a map with a single key,
 * so other fields are not part of the request. On success the viewer receives the value that was
 * sent, not the server response.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class MyInfoPresenter extends BasePresenter<MyInfoViewer> {

    private static final String TAG = "MyInfoPresenter";

    public MyInfoPresenter(MyInfoViewer baseView) {
        super(baseView);
    }


    /**
     * Sends a one-entry map {"nickName": value}; for example, value "abc" yields {"nickName":
     * "abc"}.
     */
    public void modifyName(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("nickName", value);
        HttpOperation.getInstance().<String>request(
                HttpOperation.getInstance().getApi().modifyUserInfo(map),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifyNameFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        // Echoes the captured value and ignores the String response.
                        getViewer().modifyNameSuccess(value);
                    }
                });
    }

    /**
     * Sends {"sex": value}. The value goes out exactly as given, so the caller must already use
     * whatever form the server expects.
     */
    public void modifySex(String value) {
        Map<String, String> map = new HashMap<>();
        map.put("sex", value);
        HttpOperation.getInstance().<String>request(
                HttpOperation.getInstance().getApi().modifyUserInfo(map),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifySexFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifySexSuccess(value);
                    }
                });
    }

    /**
     * Sends {"avatar": url}: only the url string goes out, with no image data.
     */
    public void modifyAvatar(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", url);
        HttpOperation.getInstance().<String>request(
                HttpOperation.getInstance().getApi().modifyUserInfo(map),
                compositeDisposable, new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifyAvatarFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        // Returns the url that was sent, so the viewer can show the new avatar
                        // without another request.
                        getViewer().modifyAvatarSuccess(url);
                    }
                });
    }

}
