/*
 * Publishes the running Application in a static field set in onCreate, so the field is null until
 * then.
 */
package com.solrevo.greenwifi;

import android.app.Application;
import android.content.Context;

public class MainApp extends Application {
    public static MainApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }
}
