package com.zalbetec.app.data;

import U1.q_2;

import dao.SpotPhotoDao;
import app.spots.SpotRepository2;

import database.AppDatabaseCompanion;

public abstract class AppDatabase extends q_2 {
    public static final AppDatabaseCompanion lock;
    /**
     * Volatile, so a value written by one thread is visible to other threads without a lock.
     */
    public static volatile AppDatabase instance;

    public abstract SpotRepository2 getPinDao();
    public abstract SpotPhotoDao getSpotDao();

    static {
        lock = new AppDatabaseCompanion(21);
    }
}
