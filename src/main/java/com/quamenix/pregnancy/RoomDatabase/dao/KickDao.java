/*
 * Declares the Room data-access contract for the kicks_counter table: single-row insert, delete
 * and update, plus a list of all rows ordered by id and delivered through LiveData.
 */
package com.quamenix.pregnancy.RoomDatabase.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.quamenix.pregnancy.RoomDatabase.models.KickModel;

import java.util.List;

@Dao
public interface KickDao {

    @Insert
    void insert(KickModel kick);

    @Delete
    void delete(KickModel kick);

    @Update
    void update(KickModel kick);

    @Query("SELECT * FROM kicks_counter ORDER BY id ASC")
    LiveData<List<KickModel>> getAllKicks();
}
