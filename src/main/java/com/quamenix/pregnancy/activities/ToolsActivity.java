/*
 * Menu screen that opens the hospital bag and kick counter tools and loads a banner ad. Every way
 * out sets RESULT_OK with a boolean "showChineseCal" extra. It is true only when leaving through
 * the chineseCal view, and false for the back button and the system back press, so the caller can
 * tell which exit was taken.
 */
package com.quamenix.pregnancy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.databinding.ActivityToolsBinding;

public class ToolsActivity extends BaseActivity {
    ActivityToolsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil both inflates and sets the layout, so binding is ready when init runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tools);
        init();
    }

    public void init() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);
        binding.llHospitalBags.setOnClickListener(v -> {
            startActivity(new Intent(ToolsActivity.this,HospitalBagActivity.class));
        });

        binding.llKickCounter.setOnClickListener(v->{
            startActivity(new Intent(ToolsActivity.this,KicksInputActivity.class));
        });

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("showChineseCal", false);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        binding.chineseCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so that it reaches the caller.
                closeActivity(true);
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity.
        closeActivity(false);
        super.onBackPressed();
    }

    private void closeActivity(boolean showChineseCal) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("showChineseCal", showChineseCal);
        setResult(RESULT_OK, returnIntent);
    }
}
