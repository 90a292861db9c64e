/*
 * Builds an address form map and sends it to create or update an address, reporting the outcome to
 * an AddAddressViewer. Both methods fill the same seven keys, and modifyAddress adds an "id" key
 * as well. Responses are plain strings passed through unchanged. Each callback returns early when
 * getViewer() is null.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class AddAddressPresenter extends BasePresenter<AddAddressViewer> {

    private static final String TAG = "AddAddressPresenter";

    public AddAddressPresenter(AddAddressViewer baseView) {
        super(baseView);
    }

    /**
     * The parameter order (province, area, city, ...) differs from the order in which the map is
     * filled. Callers must pass values by position, so swapping area and city would silently send
     * each under the other's key.
     */
    public void addAddress(String province, String area, String city, String address, boolean checked, String name, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("area", area);
        map.put("city", city);
        map.put("detailedAddress", address);
        // The flag is sent as text: true becomes "true" and false becomes "false".
        map.put("isChecked", String.valueOf(checked));
        map.put("name", name);
        map.put("phone", phone);
        map.put("province", province);
        // The String response goes to addSuccess as is; the viewer names that parameter id.
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().addAddress(map),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().addFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().addSuccess(response);
                    }
                });
    }

    /**
     * Sends the same fields as addAddress, with the record id as the first argument. HashMap
     * accepts null values, so a null id is still kept in the map as an "id" entry.
     */
    public void modifyAddress(String id, String province, String area, String city, String address, boolean checked, String name, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("area", area);
        map.put("city", city);
        map.put("detailedAddress", address);
        map.put("isChecked", String.valueOf(checked));
        map.put("name", name);
        map.put("phone", phone);
        map.put("province", province);
        map.put("id", id);
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().modifyAddress(map),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifyFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().modifySuccess(response);
                    }
                });
    }

}
