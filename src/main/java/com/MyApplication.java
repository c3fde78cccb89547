package com;

import android.app.Application;

import androidx.work.Configuration;

/** The application; its static instance is the app context that the helpers use. It configures WorkManager on demand. */
public class MyApplication extends Application implements Configuration.Provider {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
