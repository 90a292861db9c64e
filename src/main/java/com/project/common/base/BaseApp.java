package com.project.common.base;

import android.app.Application;

/**
 * The application base of the common module.
 */
public class BaseApp extends Application {
}
