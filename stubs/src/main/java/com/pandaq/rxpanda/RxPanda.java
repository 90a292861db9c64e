// Stand-in for RxPanda 1.0.x's entry point: holds the one global HTTP config.
package com.pandaq.rxpanda;

import com.pandaq.rxpanda.config.HttpGlobalConfig;

public class RxPanda {

    private static final HttpGlobalConfig CONFIG = new HttpGlobalConfig();

    public static HttpGlobalConfig globalConfig() {
        return CONFIG;
    }
}
