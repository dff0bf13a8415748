package com.quamenix.pregnancy.interfaces;

/**
 * Tells the screen which row of a list was tapped.
 */
public interface ItemClickListener {
    void onItmClicked(int position);
}
