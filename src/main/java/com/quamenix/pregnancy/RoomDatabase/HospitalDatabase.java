/*
 * Declares the Room database of kicks_counter and hospital_bag at schema version 1. getInstance
 * builds it lazily once per process, and callers take the two DAOs from it.
 */
package com.quamenix.pregnancy.RoomDatabase;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quamenix.pregnancy.RoomDatabase.dao.KickDao;
import com.quamenix.pregnancy.RoomDatabase.models.KickModel;

/**
 * The app's Room database: kick sessions and hospital bag items. One instance per process.
 */
@Database(entities = {KickModel.class, HospitalBagModelClass.class}, version = 1, exportSchema = false)
public abstract class HospitalDatabase extends RoomDatabase {
    private static HospitalDatabase instance;

    public abstract KickDao kicksDao();

    public abstract HospitalBagDao hospitalBagDao();

    // Synchronized so that two threads calling this at the same time cannot build two instances
    // over the same hospital_database file.
    public static synchronized HospitalDatabase getInstance(Application application) {
        if (instance == null) {
            instance = Room.databaseBuilder(application, HospitalDatabase.class, "hospital_database").build();
        }
        return instance;
    }
}
