/*
 * On every broadcast it receives, looks up the active network and shows a short toast when there
 * is none or it is not connected. A connected network produces nothing.
 */
package com.brinevo.shop.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the user when a connectivity change leaves no connected network.
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, "网络连接不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
