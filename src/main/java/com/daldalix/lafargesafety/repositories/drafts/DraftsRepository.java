/*
 * Declares the asynchronous operations on locally stored draft reports; each one reports
 * completion through an OnDraftsResult callback instead of returning a value.
 */
package com.daldalix.lafargesafety.repositories.drafts;

import com.daldalix.lafargesafety.database.Report;

public interface DraftsRepository {

    void addToDrafts(Report report, OnDraftsResult onDraftsResult);

    void deleteReport(Report report, OnDraftsResult onDraftsResult);

    void editReport(Report report, OnDraftsResult onDraftsResult);

    void getDrafts(int id, OnDraftsResult onDraftsResult);

    void getDraft(int id, OnDraftsResult onDraftsResult);
}
