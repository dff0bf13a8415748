/*
 * Opens one picture full screen: the "pic" string extra is loaded into the image view with Glide,
 * the locale is applied through BaseActivity, and the back icon closes the screen like the system
 * back action.
 */
package com.quamenix.pregnancy.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quamenix.pregnancy.R;

public class FullImageActivity extends BaseActivity {
    private ImageView image;
    private ImageView back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);

        String pic = getIntent().getStringExtra("pic");
        image  = findViewById(R.id.image);
        back  = findViewById(R.id.back);
        back.setOnClickListener(view -> onBackPressed());
        Glide.with(this).load(pic).into(image);
    }
}
