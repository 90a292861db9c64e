/*
 * Loads the address list and lets the list screen edit or delete single entries, reporting each
 * outcome to an AddressListViewer. modifyAddress and remove take a list position and hand it back
 * in the success callback, so the viewer learns which row the result belongs to. The presenter
 * itself keeps no list state.
 */
package com.brinevo.shop.ui.mine.presenter;

import com.brinevo.shop.http.HttpOperation;
import com.brinevo.shop.ui.mine.bean.AddressBean;

import lib.base.core.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListPresenter extends BasePresenter<AddressListViewer> {

    private static final String TAG = "AddressListPresenter";

    public AddressListPresenter(AddressListViewer baseView) {
        super(baseView);
    }

    /**
     * Requests the whole list with no paging arguments and passes the decoded List<AddressBean>
     * straight to listSuccess.
     */
    public void addressList() {
        HttpOperation.getInstance().<List<AddressBean>>request(HttpOperation.getInstance().getApi().addressList(),
                compositeDisposable,
                new HttpOperation.HttpCallback<List<AddressBean>>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().listFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<AddressBean> response) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().listSuccess(response);
                    }
                });
    }

    /**
     * Builds the same eight-key map as AddAddressPresenter.modifyAddress. position is not sent to
     * the server; it only travels through the callback closure.
     */
    public void modifyAddress(String id, String province, String area, String city,
                              String address, boolean checked, String name, String phone, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("area", area);
        map.put("city", city);
        map.put("detailedAddress", address);
        // For example, checked = true is sent as "true", and the same boolean is returned later in
        // modifySuccess.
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
                        // Passes the captured position and checked values, not anything taken from
                        // the response. The viewer gets the row index and the checked flag that
                        // was sent.
                        getViewer().modifySuccess(response, position, checked);
                    }
                });
    }

    /**
     * Sends only the id; position is held back for the success callback.
     */
    public void remove(String id, int position) {
        HttpOperation.getInstance().<String>request(HttpOperation.getInstance().getApi().removeAddress(id),
                compositeDisposable,
                new HttpOperation.HttpCallback<String>() {
                    @Override
                    public void onFailed(String message, long code) {
                        if (getViewer() == null) {
                            return;
                        }
                        getViewer().removeFailed(code, message);
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (getViewer() == null) {
                            return;
                        }
                        // position is the value the caller supplied when the request started. If
                        // the list changed in the meantime, it may no longer point at the removed
                        // entry.
                        getViewer().removeSuccess(response, position);
                    }
                });
    }

}
