package com.daldalix.lafargesafety.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

// To use the room database, we must specify all the data entities we are going to need and we must
// specify the version of the database we are working with; reportDao() exposes the data access object
@Database(entities = {Report.class}, version = 36, exportSchema = false)
public abstract class ReportsDatabase extends RoomDatabase {
    // The file name the database is saved under
    private static final String DATABASE_NAME = "reports-database";
    // Built from the application context, so this static reference keeps no activity alive.
    private static ReportsDatabase sDatabaseInstance = null;
    // Returns the data access object for reports
    public abstract ReportDao reportDao();

    /**
     * Returns the shared database instance, building it on first use
     *
     * @param context context used to create database in it
     * @return ReportsDatabase the database instance
     */
    public static ReportsDatabase getDatabase(final Context context) {

        // First check whether an instance has already been built
        if (sDatabaseInstance == null) {
            // If not build a new one
            sDatabaseInstance = Room.databaseBuilder(context.getApplicationContext(),
                    ReportsDatabase.class, DATABASE_NAME)
                    // Destructive means that when ever the version changes in the database
                    // the database will reset, a developer can provide a migration strategy as well.
                    .fallbackToDestructiveMigration()
                    .build();
        }

        // Later calls return the same instance, and the context passed then is ignored.
        return sDatabaseInstance;
    }

    // Clears the cached instance so the next call to getDatabase builds a new one
    public static void destroyInstance() {
        // Only the reference is cleared. The previous instance is not closed by this method.
        sDatabaseInstance = null;
    }
}
