/*
 * Room database exposing the pin and spot photo DAOs; getInstance hands off to a companion object
 * built once in the static initializer, and the volatile instance field makes a stored database
 * visible to all threads.
 */
package com.zalbetec.app.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.spots.SpotPhotoDao;
import app.spots.SpotDataSource;

import database.AppDatabaseCompanion;

public abstract class AppDatabase extends RoomDatabase {
    public static final AppDatabaseCompanion lock;
    public static volatile AppDatabase instance;

    public abstract SpotDataSource getPinDao();
    public abstract SpotPhotoDao getSpotPhotoDao();

    public static AppDatabase getInstance(Context context) {
        return lock.getInstance(context);
    }

    static {
        lock = new AppDatabaseCompanion(21);
    }
}
