/*
 * Lists saved kick-count sessions from the view model's LiveData in a RecyclerView and lets the
 * user edit or delete one in a bottom sheet. Tapping a row records selectedPosition, loads that
 * record's count and first and last kick times into the sheet and into the two Calendars, and
 * expands the sheet. The date and time pickers then change those Calendars in place. Update and
 * delete act on the kicksList entry at selectedPosition and collapse the sheet, and the LiveData
 * observer refills kicksList whenever the stored data changes.
 */
package com.quamenix.pregnancy.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.RoomDatabase.models.KickModel;
import com.quamenix.pregnancy.RoomDatabase.viewmodels.KicksViewModel;
import com.quamenix.pregnancy.adapter.KicksAdapter;
import com.quamenix.pregnancy.databinding.ActivityKicksDetailBinding;
import com.quamenix.pregnancy.helper.HelperMethods;
import com.quamenix.pregnancy.interfaces.ItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KicksDetailActivity extends BaseActivity implements ItemClickListener {

    ActivityKicksDetailBinding binding;
    /**
     * The adapter was given this same list object, so the observer clears and refills it rather
     * than assigning a new list.
     */
    private List<KickModel> kicksList = new ArrayList<>();
    KicksAdapter kicksAdapter;
    BottomSheetBehavior<NestedScrollView> mBottomSheetBehavior;
    KicksViewModel viewModel;
    /**
     * firstKickCalendar holds the first kick being edited and secKickCalendar the last; the date
     * picker sets only year, month and day and the time picker only hour and minute, so a separate
     * date and time combine into one instant.
     */
    Calendar firstKickCalendar;
    Calendar secKickCalendar;
    /**
     * Stays -1 until a row is tapped; onItmClicked sets it and the update and delete buttons read
     * it.
     */
    int selectedPosition = -1;

    /**
     * Kick count shown in the sheet; loaded from the tapped record and changed by the plus and
     * minus buttons, and the minus button stops at 0.
     */
    int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kicks_detail);
        init();
    }

    public void init() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvKicksRecord.setLayoutManager(linearLayoutManager);
        kicksAdapter = new KicksAdapter(kicksList, this, this);
        binding.rvKicksRecord.setAdapter(kicksAdapter);

        viewModel = new ViewModelProvider(this).get(KicksViewModel.class);
        // Each emission replaces the whole contents of kicksList, and notifyDataSetChanged redraws
        // every row.
        viewModel.getAllKicks().observe(this, kicksModels -> {
            kicksList.clear();
            kicksList.addAll(kicksModels);
            kicksAdapter.notifyDataSetChanged();
        });

        mBottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);

        firstKickCalendar = Calendar.getInstance();
        secKickCalendar = Calendar.getInstance();


        binding.btnBack.setOnClickListener(view -> finish());


        binding.btnDelete.setOnClickListener(view -> {
            viewModel.delete(kicksList.get(selectedPosition));
            // The sheet was made non-hideable when it opened, so hideability is restored before
            // collapsing it.
            mBottomSheetBehavior.setHideable(true);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

        binding.btnUpdate.setOnClickListener(view -> {
            // Rejects a last kick earlier than the first, while equal times pass; for example a
            // first kick at 10:30 and a last kick at 10:15 only shows the toast and nothing is
            // saved.
            if (secKickCalendar.getTimeInMillis() < firstKickCalendar.getTimeInMillis()) {
                Toast.makeText(this, "Last kick time should be after First kick time.", Toast.LENGTH_SHORT).show();
            } else if (counter < 1) {
                Toast.makeText(this, "Enter valid number of kicks.", Toast.LENGTH_SHORT).show();
            } else {
                KickModel kickModel = kicksList.get(selectedPosition);
                kickModel.setNoOfKicks(counter);
                // The session date is taken from the first kick time, so a changed first kick date
                // also moves the record's date.
                kickModel.setKickDate(firstKickCalendar.getTimeInMillis());
                kickModel.setFirstKick(firstKickCalendar.getTimeInMillis());
                kickModel.setLastKick(secKickCalendar.getTimeInMillis());
                // After the update the LiveData observer refreshes kicksList and the rows.
                viewModel.update(kickModel);
                mBottomSheetBehavior.setHideable(true);
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });



        // tvDate2 shows the first kick date (see onItmClicked), so it edits type 1.
        binding.tvDate2.setOnClickListener(view -> {
            showDatePickerDialog(1);

        });

        binding.tvDate1.setOnClickListener(view -> {
            showDatePickerDialog(2);
        });


        binding.tvTime1.setOnClickListener(view -> {
            showTimePickerDialog(1);
        });

        binding.tvTime2.setOnClickListener(view -> {
            showTimePickerDialog(2);
        });

        binding.ivAdd.setOnClickListener(view -> {
            counter++;
            binding.tvNoOfKicks.setText(String.valueOf(counter));
        });

        binding.ivMinus.setOnClickListener(view -> {
            if(counter > 0){
                counter--;
                binding.tvNoOfKicks.setText(String.valueOf(counter));
            }
        });

    }

    /**
     * Type 1 edits firstKickCalendar and tvDate2, and any other value edits secKickCalendar and
     * tvDate1. The dialog opens on that calendar's current date, and its month is 0-based like
     * Calendar.MONTH, so it passes straight into set.
     */
    private void showDatePickerDialog(final int type) {

        int mYear;
        int mMonth;
        int mDay;

        if (type == 1) {
            mYear = firstKickCalendar.get(Calendar.YEAR);
            mMonth = firstKickCalendar.get(Calendar.MONTH);
            mDay = firstKickCalendar.get(Calendar.DAY_OF_MONTH);
        } else {
            mYear = secKickCalendar.get(Calendar.YEAR);
            mMonth = secKickCalendar.get(Calendar.MONTH);
            mDay = secKickCalendar.get(Calendar.DAY_OF_MONTH);
        }


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                        if (type == 1) {
                            // set(year, month, day) leaves the hour and minute already in the
                            // calendar unchanged.
                            firstKickCalendar.set(year, monthOfYear, dayOfMonth);
                            binding.tvDate2.setText(HelperMethods.millisToShortDate(firstKickCalendar.getTimeInMillis()));
                        } else {
                            secKickCalendar.set(year, monthOfYear, dayOfMonth);
                            binding.tvDate1.setText(HelperMethods.millisToShortDate(secKickCalendar.getTimeInMillis()));
                        }

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Type 1 edits firstKickCalendar and tvTime1, any other value secKickCalendar and tvTime2; the
     * dialog opens at the stored hour and minute, and false shows a 12-hour clock.
     */
    private void showTimePickerDialog(final int type) {
        int hour;
        int min;

        if (type == 1) {
            hour = firstKickCalendar.get(Calendar.HOUR_OF_DAY);
            min = firstKickCalendar.get(Calendar.MINUTE);
        } else {
            hour = secKickCalendar.get(Calendar.HOUR_OF_DAY);
            min = secKickCalendar.get(Calendar.MINUTE);
        }

        TimePickerDialog mTimePicker;

        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                if (type == 1) {
                    // Only hour and minute change, so the date picked earlier is kept.
                    firstKickCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                    firstKickCalendar.set(Calendar.MINUTE, selectedMinute);
                    binding.tvTime1.setText(HelperMethods.millisToShortTime(firstKickCalendar.getTimeInMillis()));
                } else {
                    secKickCalendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                    secKickCalendar.set(Calendar.MINUTE, selectedMinute);
                    binding.tvTime2.setText(HelperMethods.millisToShortTime(secKickCalendar.getTimeInMillis()));
                }

            }
        }, hour, min, false);
        mTimePicker.show();
    }

    /**
     * Called through ItemClickListener when a row is tapped, with that row's index in kicksList.
     */
    @Override
    public void onItmClicked(int position) {
        selectedPosition = position;

        KickModel kickModel = kicksList.get(position);

        counter = kickModel.getNoOfKicks();
        binding.tvDate2.setText(HelperMethods.millisToShortDate(kickModel.getFirstKick()));
        binding.tvTime1.setText(HelperMethods.millisToShortTime(kickModel.getFirstKick()));
        binding.tvDate1.setText(HelperMethods.millisToShortDate(kickModel.getLastKick()));
        binding.tvTime2.setText(HelperMethods.millisToShortTime(kickModel.getLastKick()));
        binding.tvNoOfKicks.setText(String.valueOf(kickModel.getNoOfKicks()));
        // Non-hideable while a record is being edited, so the sheet cannot be swiped away; the
        // update, delete and back paths turn this off again.
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Reloading both Calendars makes the pickers open at the stored times, and an update with
        // no picker changes writes the same first and last times back.
        firstKickCalendar.setTimeInMillis(kickModel.getFirstKick());
        secKickCalendar.setTimeInMillis(kickModel.getLastKick());


    }

    @Override
    public void onBackPressed() {
        // Back while the sheet is expanded only collapses it; otherwise the activity handles back
        // normally.
        if(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){

            mBottomSheetBehavior.setHideable(true);
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        }
        else {
            super.onBackPressed();
        }
    }
}
