package com.quamenix.pregnancy.helper;

/**
 * Asks for the row at position to be edited.
 */
public interface UpdateIntetface {
    void update(int position);
}
