/*
 * Room access to the hospital_bag table: blocking single-item writes, plus a per-bag query whose
 * LiveData delivers a fresh list after each change to the table.
 */
package com.quamenix.pregnancy.RoomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HospitalBagDao {

    @Insert
    void insert(HospitalBagModelClass item);

    /**
     * Update and delete find the row by id alone.
     */
    @Update
    void update(HospitalBagModelClass item);

    @Delete
    void delete(HospitalBagModelClass item);

    /**
     * The items of one bag in the order they were added.
     */
    @Query("SELECT * FROM hospital_bag WHERE bag = :bag ORDER BY id ASC")
    LiveData<List<HospitalBagModelClass>> getMomData(String bag);
}
