/*
 * Stores the signed-in user's token, account and phone in the ".public_profile" preference store,
 * behind one shared instance.
 */
package app.prefs;

import java.io.Serializable;

import base.prefs.PreferenceStore;

public class UserProfile implements Serializable {

    public static volatile UserProfile instance = null;
    public PreferenceStore preferences = PreferenceStore
            .of(".public_profile");

    public static synchronized UserProfile getInstance() {
        if (instance == null) {
            synchronized (UserProfile.class) {
                if (instance == null) {
                    instance = new UserProfile();
                }
            }
        }
        return instance;
    }

    /**
     * 清空所有登录信息
     */
    public void clear() {
        // Wipes the whole store, so token, account and phone all go at once, and later reads
        // return the empty-string defaults.
        preferences.clear();
    }

    /**
     * 获取token
     *
     * @return String
     */
    public String getToken() {
        return preferences.getString("token", "");
    }

    /**
     * 获取账号
     *
     * @return String
     */
    public String getAccount() {
        // OssUploader reads this for the object key; with no account saved it returns an empty
        // string, which leaves an empty path segment.
        return preferences.getString("account", "");
    }

    /**
     * 设置token
     */
    public void setToken(String token) {
        preferences.putString("token", token);
    }

    /**
     * 设置账号
     */
    public void setAccount(String account) {
        preferences.putString("account", account);
    }

    /**
     * 设置 用户手机号
     */
    public void setUserPhone(String phone) {
        preferences.putString("user_phone", phone);
    }

}
