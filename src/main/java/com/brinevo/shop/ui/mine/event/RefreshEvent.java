/*
 * Carries a refresh request as an integer event code plus an optional string payload. The code is
 * meant to be one of the three EVENT_REFRESH constants, but neither the constructor nor setEvent
 * checks it.
 */
package com.brinevo.shop.ui.mine.event;

public class RefreshEvent {

    private static final String TAG = "RefreshEvent";

    /**
     * 刷新名称
     */
    public final static int EVENT_REFRESH_NAME = 0;

    /**
     * 刷新头像
     */
    public final static int EVENT_REFRESH_AVATAR = 1;

    /**
     * 刷新首页
     */
    public final static int EVENT_REFRESH_HOME = 2;

    private int event;

    private String value;

    /**
     * Takes the payload first and the event code second.
     */
    public RefreshEvent(String value, int event) {
        this.value = value;
        this.event = event;
    }

    public int getEvent() {
        return event;
    }

    public String getValue() {
        return value;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
