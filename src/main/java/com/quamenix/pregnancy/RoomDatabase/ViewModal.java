package com.quamenix.pregnancy.RoomDatabase;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Hospital bag items for the bag fragments. Writes run on AsyncTask's serial executor, in the
 * order they are called, and show up later through the LiveData.
 */
public class ViewModal extends AndroidViewModel {

    private final HospitalBagDao dao;

    public ViewModal(@NonNull Application application) {
        super(application);
        dao = HospitalDatabase.getInstance(application).hospitalBagDao();
    }

    /**
     * The items stored under one bag (the mom or baby string).
     */
    public LiveData<List<HospitalBagModelClass>> getMomData(String bag) {
        return dao.getMomData(bag);
    }

    public void insert(HospitalBagModelClass item) {
        AsyncTask.execute(() -> dao.insert(item));
    }

    public void update(HospitalBagModelClass item) {
        AsyncTask.execute(() -> dao.update(item));
    }

    public void delete(HospitalBagModelClass item) {
        AsyncTask.execute(() -> dao.delete(item));
    }
}
