package com.daldalix.lafargesafety.database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

// Room is used as an abstraction layer for sqlite that ROOM builds for us.
// In room we have the DataAccessObject that lets the developer access the database.
// it acts as the intermediary between the database and the developer.
@Dao
public interface ReportDao {

    // ROOM queries are written in raw SQL.
    // This is used to get the report from the database with that specific report id
    @Query("SELECT * from reports where reportId LIKE :id")
    Report getReport(int id);

    // This is used to get the entire list of reports from the database
    @Query("SELECT * from reports")
    List<Report> getAll();

    // This is used to get the reports of a specific employee
    @Query("SELECT * from reports where emp_id LIKE :id")
    List<Report> getEmpReports(int id);

    // Deletes the given report from the database
    @Delete
    void deleteReport(Report report);

    // Updates the given report in the database
    @Update
    void editReport(Report report);

    // Inserts the given report into the database
    @Insert
    void insertReport(Report report);
}
