package com.gz.tfw.healthysports.breed.app;

import android.app.Application;

import com.gz.tfw.healthysports.breed.player.SleepMusicService;

public class BaseApplication extends Application {
    /**
     * Gets the first page of the prenatal music tracks.
     */
    public static SleepMusicService mSleepMusicService;

    @Override
    public void onCreate() {
        super.onCreate();
        mSleepMusicService = new SleepMusicService();
    }
}
