/*
 * Wraps KickDao so callers share one LiveData of all kick rows and can queue writes without
 * blocking their thread. The constructor gets the DAO from the HospitalDatabase instance and
 * requests the LiveData once. Each insert, update or delete then starts a new AsyncTask that calls
 * the matching DAO method in the background.
 */
package com.quamenix.pregnancy.RoomDatabase.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.quamenix.pregnancy.RoomDatabase.HospitalDatabase;
import com.quamenix.pregnancy.RoomDatabase.dao.KickDao;
import com.quamenix.pregnancy.RoomDatabase.models.KickModel;

import java.util.List;

/* * REPOSITORY CLASS GIVES SIMPLE API TO ACCESS DATA
 * MAY SHARE ALL IT'S METHODS WITH THE DAO CLASS METHODS */

public class kicksRepository {

    private final KickDao dao;
    private final LiveData<List<KickModel>> allKicksRecord;

    public kicksRepository(Application application) {
        HospitalDatabase database = HospitalDatabase.getInstance(application);
        dao = database.kicksDao();
        // Fetched once, so every caller of getAllKicks observes the same LiveData instance.
        allKicksRecord = dao.getAllKicks();
    }

    public void insert(KickModel kick) {
        // execute returns at once and gives no completion signal. On AsyncTask's default serial
        // executor, queued writes run one after another in call order.
        new InsertKickAsyncTask(dao).execute(kick);
    }

    public void update(KickModel kick) {
        new UpdateKickAsyncTask(dao).execute(kick);
    }

    public void delete(KickModel kick) {
        new DeleteKickAsyncTask(dao).execute(kick);
    }

    public LiveData<List<KickModel>> getAllKicks() {
        return allKicksRecord;
    }

    /**
     * Static, so the task holds only the DAO and not the repository.
     */
    private static class InsertKickAsyncTask extends AsyncTask<KickModel, Void, Void> {
        private final KickDao dao;

        private InsertKickAsyncTask(KickDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(KickModel... model) {
            // Only the first argument is used, and execute here always passes exactly one model.
            dao.insert(model[0]);
            return null;
        }
    }

    private static class UpdateKickAsyncTask extends AsyncTask<KickModel, Void, Void> {
        private final KickDao dao;

        private UpdateKickAsyncTask(KickDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(KickModel... model) {
            dao.update(model[0]);
            return null;
        }
    }

    private static class DeleteKickAsyncTask extends AsyncTask<KickModel, Void, Void> {
        private final KickDao dao;

        private DeleteKickAsyncTask(KickDao dao) {
            this.dao = dao;
        }

        @Override
        protected Void doInBackground(KickModel... model) {
            dao.delete(model[0]);
            return null;
        }
    }
}
