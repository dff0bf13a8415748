/*
 * Shows and edits the baby's hospital-bag checklist. Items that ViewModal returns for the baby
 * string are observed into bagList, which the RecyclerView adapter renders. New items come from
 * the text field plus the selected spinner stage and go to ViewModal.insert. item_click takes a
 * row position and either deletes that item or stores its checked state. bagList is refilled only
 * in the observer, so inserts, updates and deletes appear once the LiveData emits.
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
import com.quamenix.pregnancy.databinding.FragmentChildHospitalBagBinding;

import java.util.ArrayList;
import java.util.List;

public class ChildHospitalBagFragment extends Fragment implements MomBagsInterface {
    private List<HospitalBagModelClass> bagList = new ArrayList<>();
    FragmentChildHospitalBagBinding binding;
    ViewModal viewmodal;
    LinearLayoutManager linearLayoutManager;
    MomBagAdaper bagAdapter;
    ArrayAdapter<String> spinnerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChildHospitalBagBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list is made each time the view is created. The adapter below is handed this
        // same instance, and onChanged refills it in place.
        bagList = new ArrayList<>();
        viewmodal = new ViewModelProvider(this).get(ViewModal.class);
        // The three stage labels come from resources, so a saved item stores the label text of the
        // current locale.
        String[] spinnerItems = new String[]{getResources().getString(R.string.labour_and_delivery), getResources().getString(R.string.after_delivery), getResources().getString(R.string.leaving_hospital)};
        spinnerAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.simple_spinner_dropdown_item, spinnerItems);
        binding.spinner.setAdapter(spinnerAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        binding.childRecycle.setLayoutManager(linearLayoutManager);
        bagAdapter = new MomBagAdaper(bagList, requireContext(), this);
        binding.childRecycle.setAdapter(bagAdapter);
        // The fragment view is the lifecycle owner here, so this observer goes with the view.
        viewmodal.getMomData(getResources().getString(R.string.baby)).observe(getViewLifecycleOwner(), new Observer<List<HospitalBagModelClass>>() {
            @Override
            public void onChanged(List<HospitalBagModelClass> hospitalBagModelClasses) {
                // The list is cleared before it is refilled so that rows deleted from the database
                // also leave the screen.
                bagList.clear();
                bagList.addAll(hospitalBagModelClasses);
                bagAdapter.notifyDataSetChanged();
            }
        });
        binding.btnSave.setOnClickListener(view1 -> {
            if (!binding.etItem.getText().toString().trim().isEmpty()) {
                // New items start unchecked, the typed name is trimmed again here, and the
                // category is the baby string, which is the same key the observer queries.
                HospitalBagModelClass hbmc = new HospitalBagModelClass(false, binding.etItem.getText().toString().trim(), 0, getResources().getString(R.string.baby), binding.spinner.getSelectedItem().toString());
                viewmodal.insert(hbmc);
                binding.etItem.setText("");
            }
        });
    }

    @Override
    public void item_click(boolean check, String item_name, String action, int position) {
        // position indexes bagList, so it must match the row the adapter shows. Any action other
        // than DEL, in any letter case, writes check to that item and updates it.
        if (action.equalsIgnoreCase("DEL")) {
            viewmodal.delete(bagList.get(position));
        } else {
            bagList.get(position).setIs_checked(check);
            viewmodal.update(bagList.get(position));
        }
    }
}
