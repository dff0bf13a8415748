package com.quamenix.pregnancy.RoomDatabase.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "kicks_counter")
public class KickModel {
    /**
     * An id of 0 means the row is not stored yet, because the insert statement turns 0 into NULL
     * so SQLite picks the id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "kickDate")
    private Long kickDate;
    @ColumnInfo(name = "firstKick")
    private Long firstKick;
    @ColumnInfo(name = "lastKick")
    private Long lastKick;
    @ColumnInfo(name = "noOfKicks")
    private int noOfKicks;

    public KickModel(int id, Long kickDate, Long firstKick, Long lastKick, int noOfKicks) {
        this.id = id;
        this.kickDate = kickDate;
        this.firstKick = firstKick;
        this.lastKick = lastKick;
        this.noOfKicks = noOfKicks;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Long getKickDate() {
        return kickDate;
    }

    public void setKickDate(Long kickDate) {
        this.kickDate = kickDate;
    }

    public Long getFirstKick() {
        return firstKick;
    }

    public void setFirstKick(Long firstKick) {
        this.firstKick = firstKick;
    }

    public Long getLastKick() {
        return lastKick;
    }

    public void setLastKick(Long lastKick) {
        this.lastKick = lastKick;
    }

    public int getNoOfKicks() {
        return noOfKicks;
    }

    public void setNoOfKicks(int noOfKicks) {
        this.noOfKicks = noOfKicks;
    }
}
