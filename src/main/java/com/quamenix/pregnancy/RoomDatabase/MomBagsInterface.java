package com.quamenix.pregnancy.RoomDatabase;

/**
 * A tap on a hospital bag row. action is "DEL" for the delete icon, else check is the new checked
 * state; position is the row in the list.
 */
public interface MomBagsInterface {
    void item_click(boolean check, String item_name, String action, int position);
}
