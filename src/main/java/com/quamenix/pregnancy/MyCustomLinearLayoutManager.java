package com.quamenix.pregnancy;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical list layout of the forum's lists.
 */
public class MyCustomLinearLayoutManager extends LinearLayoutManager {
    public MyCustomLinearLayoutManager(Context context) {
        super(context);
    }
}
