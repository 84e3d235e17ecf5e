/*
 * Stores and loads draft reports through the ReportsDatabase DAO, always off the calling thread.
 * Writes (insert, delete, edit) each start a plain Thread and invoke the callback on that worker
 * thread. Reads run through two AsyncTasks, whose results come back on the main thread. Read
 * results are also cached on the repository in mReports or mSelectedReport, and the tasks reach
 * the repository only through a WeakReference.
 */
package com.daldalix.lafargesafety.repositories.drafts;

import android.os.AsyncTask;

import com.daldalix.lafargesafety.database.Report;
import com.daldalix.lafargesafety.database.ReportsDatabase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProdDraftsRepository implements DraftsRepository {

    /**
     * Cache of the last list loaded by getDrafts; starts empty and is replaced wholesale, not
     * merged, by GetDraftsTask.
     */
    private List<Report> mReports = new ArrayList<>();
    /**
     * Last report loaded by getDraft; null until such a load completes or setSelectedReport is
     * called.
     */
    private Report mSelectedReport;
    ReportsDatabase mDatabaseInstance;

    public ProdDraftsRepository(ReportsDatabase db) {
        this.mDatabaseInstance = db;
    }

    public void setReports(List<Report> mReports) {
        this.mReports = mReports;
    }

    public List<Report> getReports() {
        return mReports;
    }

    public void setSelectedReport(Report selectedReport) {
        this.mSelectedReport = selectedReport;
    }

    public Report getSelectedReport() {
        return mSelectedReport;
    }

    @Override
    public void addToDrafts(final Report report, final OnDraftsResult onDraftsResult) {

        // The insert runs on a new worker thread and onSuccess(null) is called from that same
        // thread, so callers touching views must move to the main thread themselves; if the insert
        // throws, the callback is never reached.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabaseInstance.reportDao().insertReport(report);
                onDraftsResult.onSuccess(null);
            }
        }).start();
    }

    @Override
    public void getDrafts(final int empId, final OnDraftsResult onDraftsResult) {

        // Each call builds a fresh task because an AsyncTask instance can be executed only once.
        new GetDraftsTask(empId, mDatabaseInstance, this, onDraftsResult).execute();
    }

    @Override
    public void getDraft(final int id, final OnDraftsResult onDraftsResult) {
        new GetSingleDraftTask(mDatabaseInstance, this, id, onDraftsResult).execute();
    }

    @Override
    public void deleteReport(final Report report, final OnDraftsResult onDraftsResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabaseInstance.reportDao().deleteReport(report);
                onDraftsResult.onSuccess(null);
            }
        }).start();
    }

    @Override
    public void editReport(final Report report, final OnDraftsResult onDraftsResult) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                mDatabaseInstance.reportDao().editReport(report);
                // Unlike insert and delete, this path passes the string "Success" to the callback
                // rather than null.
                onDraftsResult.onSuccess("Success");
            }
        }).start();
    }

    /**
     * Loads one employee's reports in doInBackground on a worker thread and delivers them in
     * onPostExecute on the main thread.
     */
    private static class GetDraftsTask extends AsyncTask<Void, Void, List<Report>> {

        private ReportsDatabase mReportsDatabase;
        /**
         * Held weakly so a pending query does not keep the repository alive; if it has been
         * collected, the result still reaches the callback but is not cached.
         */
        private WeakReference<ProdDraftsRepository> mRepository;
        private int mEmpId;
        private OnDraftsResult mOnDraftsResult;

        public GetDraftsTask(int empId, ReportsDatabase reportsDatabase, ProdDraftsRepository repository, OnDraftsResult onDraftsResult) {
            this.mEmpId = empId;
            this.mReportsDatabase = reportsDatabase;
            this.mRepository = new WeakReference<ProdDraftsRepository>(repository);
            this.mOnDraftsResult = onDraftsResult;
        }

        @Override
        protected List<Report> doInBackground(Void... voids) {
            return mReportsDatabase.reportDao().getEmpReports(mEmpId);
        }

        @Override
        protected void onPostExecute(List<Report> reports) {
            // Caches the list on the repository first if it still exists, then hands the list to
            // the callback.
            ProdDraftsRepository repository = mRepository.get();
            if (repository != null) {
                repository.setReports(reports);
            }
            mOnDraftsResult.onSuccess(reports);
        }
    }

    /**
     * Same pattern as GetDraftsTask, but fetches one report by id and caches whatever the DAO
     * returns as the selected report.
     */
    private static class GetSingleDraftTask extends AsyncTask<Void, Void, Report> {

        private ReportsDatabase mReportsDatabase;
        private WeakReference<ProdDraftsRepository> mRepository;
        private int mId;
        private OnDraftsResult mOnDraftsResult;

        public GetSingleDraftTask(ReportsDatabase reportsDatabase, ProdDraftsRepository repository, int id, OnDraftsResult onDraftsResult) {
            this.mReportsDatabase = reportsDatabase;
            this.mRepository = new WeakReference<ProdDraftsRepository>(repository);
            this.mOnDraftsResult = onDraftsResult;
            this.mId = id;
        }

        @Override
        protected Report doInBackground(Void... voids) {
            return mReportsDatabase.reportDao().getReport(mId);
        }

        @Override
        protected void onPostExecute(Report report) {
            // Cache first, then notify, so a callback that reads getSelectedReport sees the new
            // value.
            ProdDraftsRepository repository = mRepository.get();
            if (repository != null) {
                repository.setSelectedReport(report);
            }
            mOnDraftsResult.onSuccess(report);
        }
    }
}
