/*
 * Counts kicks live in one session: each tap on the plus button or the counter area appends the
 * current time to kicksTimeList, and the first tap of a session also stamps the session date. The
 * first and last entries of that list are shown as first and last kick times. Minus drops the
 * latest entry, and reaching zero resets the session. Complete stores one KickModel with the date,
 * first and last times and count through the view model and then resets. counter equals the size
 * of kicksTimeList, since every path that changes one changes the other.
 */
package com.quamenix.pregnancy.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.RoomDatabase.models.KickModel;
import com.quamenix.pregnancy.RoomDatabase.viewmodels.KicksViewModel;
import com.quamenix.pregnancy.databinding.ActivityKicksInputBinding;
import com.quamenix.pregnancy.helper.HelperMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KicksInputActivity extends BaseActivity {

    ActivityKicksInputBinding binding;
    /**
     * Epoch milliseconds of each tap in order: index 0 is the first kick and the last index is the
     * latest.
     */
    List<Long> kicksTimeList = new ArrayList<>();
    KicksViewModel viewModel;
    Date selectedDate;
    /**
     * False until the first tap of a session; reset sets it back so the next tap stamps a new
     * date.
     */
    boolean isDateSet = false;
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kicks_input);
        init();
    }

    public void init() {

        viewModel = new ViewModelProvider(this).get(KicksViewModel.class);


        binding.btnBack.setOnClickListener(view -> finish());

        binding.btnPlus.setOnClickListener(view -> {
            // Only the first tap fixes selectedDate and shows it as dd/MM/yyyy in the default
            // locale.
            if (!isDateSet) {
                isDateSet = true;
                Calendar calendar = Calendar.getInstance();
                selectedDate = calendar.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String newDate = simpleDateFormat.format(selectedDate);
                binding.tvDate.setText(newDate);
            }

            kicksTimeList.add(Calendar.getInstance().getTime().getTime());
            counter++;
            binding.tvKicks.setText(String.valueOf(counter));
            setUpKickTime();

        });

        // Same steps as the plus button, so tapping the counter area also counts a kick.
        binding.llCounter.setOnClickListener(view -> {
            if (!isDateSet) {
                isDateSet = true;
                Calendar calendar = Calendar.getInstance();
                selectedDate = calendar.getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String newDate = simpleDateFormat.format(selectedDate);
                binding.tvDate.setText(newDate);
            }

            kicksTimeList.add(Calendar.getInstance().getTime().getTime());
            counter++;
            binding.tvKicks.setText(String.valueOf(counter));
            setUpKickTime();

        });


        binding.btnMinus.setOnClickListener(view -> {
            if (counter > 0) {
                counter--;
                binding.tvKicks.setText(String.valueOf(counter));
                // Removing the latest tap moves the shown last kick time back to the previous tap.
                kicksTimeList.remove(kicksTimeList.size() - 1);
                setUpKickTime();

                // setUpKickTime does nothing on an empty list, so at zero the texts and date are
                // cleared here through reset.
                if (counter == 0)
                    reset();
            }
        });


        binding.btnReset.setOnClickListener(view -> reset());

        binding.btnComplete.setOnClickListener(view -> {
            // With no kicks nothing is saved; when the list has entries a tap has already set
            // selectedDate.
            if (!kicksTimeList.isEmpty()) {
                KickModel kickModel = new KickModel(0, selectedDate.getTime(), kicksTimeList.get(0), kicksTimeList.get(kicksTimeList.size() - 1), counter);
                viewModel.insert(kickModel);
                Toast.makeText(KicksInputActivity.this, getResources().getString(R.string.save), Toast.LENGTH_SHORT).show();
                reset();
            }
        });

        // Opens the list of saved sessions.
        binding.clPreSession.setOnClickListener(view -> startActivity(new Intent(KicksInputActivity.this, KicksDetailActivity.class)));
    }

    public void reset() {
        isDateSet = false;
        binding.tvKicks.setText("0");
        binding.tvDate.setText("");
        binding.tvFirstKick.setText("");
        binding.tvLastKick.setText("");
        this.counter = 0;
        kicksTimeList.clear();
    }

    /**
     * Shows the first and last recorded tap times; an empty list leaves the texts as they are.
     */
    public void setUpKickTime() {
        if (!kicksTimeList.isEmpty()) {
            binding.tvFirstKick.setText(HelperMethods.millisToTime(kicksTimeList.get(0)));
            binding.tvLastKick.setText(HelperMethods.millisToTime(kicksTimeList.get(kicksTimeList.size() - 1)));
        }
    }
}
