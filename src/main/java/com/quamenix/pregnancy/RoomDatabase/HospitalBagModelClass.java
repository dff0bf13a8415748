package com.quamenix.pregnancy.RoomDatabase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One hospital bag item. bag is the tab it belongs to (the mom or baby string) and category the
 * stage chosen for it.
 */
@Entity(tableName = "hospital_bag")
public class HospitalBagModelClass {
    private boolean is_checked;
    private String item_name;
    /**
     * On insert, an id of 0 means the database assigns one.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String bag;
    private String category;

    public HospitalBagModelClass(boolean is_checked, String item_name, int id, String bag, String category) {
        this.is_checked = is_checked;
        this.item_name = item_name;
        this.id = id;
        this.bag = bag;
        this.category = category;
    }

    public boolean getIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

    public String getItem_name() {
        return item_name;
    }

    public int getId() {
        return id;
    }

    public String getBag() {
        return bag;
    }

    public String getCategory() {
        return category;
    }
}
