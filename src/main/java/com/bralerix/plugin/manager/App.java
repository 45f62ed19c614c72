package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import appstate.AppState;

/**
 * The application; keeps itself for code that needs the application context.
 */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppState.countLaunch(this);
    }

    public static Context getContext() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }
}
