/*
 * Holds one process-wide Application; getApplication returns null until init runs, and
 * PreferenceStore.of depends on it having run.
 */
package app.common.core;

import android.app.Application;

/**
 * Keeps the Application for the utilities that take no Context.
 */
public class AppInitializer {

    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
