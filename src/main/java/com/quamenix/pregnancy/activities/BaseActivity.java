/*
 * Every activity extending this gets its base context replaced by PregnancyHelper.setLocale before
 * attachment, so resources load in the language that helper selects.
 */
package com.quamenix.pregnancy.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.quamenix.pregnancy.PregnancyHelper;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        Context context = PregnancyHelper.setLocale(newBase);
        super.attachBaseContext(context);
    }
}
