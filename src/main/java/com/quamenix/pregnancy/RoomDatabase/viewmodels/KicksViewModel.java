/*
 * Gives the UI layer access to kick records by forwarding writes to a kicksRepository it creates
 * and handing out the LiveData list that repository cached. Because it extends AndroidViewModel,
 * the same repository and LiveData outlive configuration changes of the owning screen.
 */
package com.quamenix.pregnancy.RoomDatabase.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.quamenix.pregnancy.RoomDatabase.models.KickModel;
import com.quamenix.pregnancy.RoomDatabase.repository.kicksRepository;

import java.util.List;

public class KicksViewModel extends AndroidViewModel {

    private final kicksRepository repository;
    private final LiveData<List<KickModel>> allKicksRecord;

    public KicksViewModel(@NonNull Application application) {
        super(application);
        repository = new kicksRepository(application);
        allKicksRecord = repository.getAllKicks();
    }

    public void insert(KickModel kick) {
        repository.insert(kick);
    }

    public void update(KickModel kick) {
        repository.update(kick);
    }

    public void delete(KickModel kick) {
        repository.delete(kick);
    }

    public LiveData<List<KickModel>> getAllKicks() {
        return allKicksRecord;
    }
}
