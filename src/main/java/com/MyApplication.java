package com;

import android.app.Application;

/** The application; its static instance is the app context that the helpers use. */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
