/*
 * Shows and edits the mom's hospital-bag checklist. ViewModal's items for the mom string are
 * observed into mom_bag_list, and momBagAdaper renders them in a vertical RecyclerView. The save
 * button builds an unchecked item from the trimmed text and the selected stage and inserts it.
 * item_click maps a row position back to the list to delete the item or persist its checked flag.
 * Changes reach the screen only through the LiveData observer, which replaces the list contents.
 */
package com.quamenix.pregnancy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quamenix.pregnancy.R;
import com.quamenix.pregnancy.RoomDatabase.HospitalBagModelClass;
import com.quamenix.pregnancy.RoomDatabase.MomBagsInterface;
import com.quamenix.pregnancy.RoomDatabase.ViewModal;
import com.quamenix.pregnancy.adapter.MomBagAdaper;
import com.quamenix.pregnancy.databinding.FragmentMomHospitalBagBinding;

import java.util.ArrayList;
import java.util.List;

public class MomHospitalBagFragment extends Fragment implements  MomBagsInterface {
LinearLayoutManager linearLayoutManager;
    private List<HospitalBagModelClass> mom_bag_list = new ArrayList<>();
    MomBagAdaper momBagAdaper;
    ViewModal viewmodal;
    ArrayAdapter<String> spinnerAdapter;
    FragmentMomHospitalBagBinding momHospitalBagBinding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        momHospitalBagBinding = FragmentMomHospitalBagBinding.inflate(inflater,container,false);
        return momHospitalBagBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Recreated per view; the adapter is built from this instance below, so later updates must
        // change it in place, never reassign it.
        mom_bag_list = new ArrayList<HospitalBagModelClass>();
        viewmodal = new ViewModelProvider(this).get(ViewModal.class);
        // The order here sets the spinner order. The chosen label text is stored on each item as
        // its stage.
        String[] spinnerItems = new String[] {
                getResources().getString(R.string.labour_and_delivery),
                getResources().getString(R.string.after_delivery),
                getResources().getString(R.string.leaving_hospital)
        };
        spinnerAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        momHospitalBagBinding.spinner.setAdapter(spinnerAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        momHospitalBagBinding.momRecycle.setLayoutManager(linearLayoutManager);
        momBagAdaper = new MomBagAdaper(mom_bag_list, requireContext(),  this);
        momHospitalBagBinding.momRecycle.setAdapter(momBagAdaper);

        // The observer is bound to the fragment view's lifecycle, so it goes with the view.
        viewmodal.getMomData(getResources().getString(R.string.mom)).observe(getViewLifecycleOwner(), new Observer<List<HospitalBagModelClass>>() {

            @Override
            public void onChanged(List<HospitalBagModelClass> hospitalBagModelClasses) {
                // The adapter keeps a reference to this list, so it is cleared and refilled
                // instead of replaced. The clear also drops rows removed from the database.
                mom_bag_list.clear();
                mom_bag_list.addAll(hospitalBagModelClasses);
                momBagAdaper.notifyDataSetChanged();
            }
        });
        momHospitalBagBinding.btnSave.setOnClickListener(view1 -> {
            // Blank or whitespace-only input is ignored, and the field keeps its text in that
            // case.
            if (!momHospitalBagBinding.etItem.getText().toString().trim().isEmpty()) {
                // The category is the mom string, the same key passed to getMomData above, so the
                // observer picks the new item up.
                HospitalBagModelClass hbmc = new HospitalBagModelClass(false, momHospitalBagBinding.etItem.getText().toString().trim(), 0, getResources().getString(R.string.mom),momHospitalBagBinding.spinner.getSelectedItem().toString());
                viewmodal.insert(hbmc);
                // The field is emptied only after a successful insert call.
                momHospitalBagBinding.etItem.setText("");
            }
        });
    }

    @Override
    public void item_click(boolean check, String item_name,String action, int position) {
        // Any action other than DEL, compared case-insensitively, is treated as a check change.
        // position must be a valid index into mom_bag_list.
        if (action.equalsIgnoreCase("DEL")){
            viewmodal.delete(mom_bag_list.get(position));
        }else{
            mom_bag_list.get(position).setIs_checked(check);
            viewmodal.update(mom_bag_list.get(position));
        }
    }
}
