/*
 * Sets up the SQLite store for a single `reports` table through Room. `createOpenHelper` gives a
 * `RoomOpenHelper` a delegate that creates, drops and checks the schema and forwards create and
 * open events to registered callbacks. The resulting configuration goes to the helper factory
 * taken from `DatabaseConfiguration`. The invalidation tracker watches only `reports`, and
 * `clearAllTables` empties it inside a transaction. `reportDao` lazily builds one `ReportDao_Impl`
 * that all callers share.
 */
package com.daldalix.lafargesafety.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class ReportsDatabase_Impl extends ReportsDatabase {
  /**
   * Declared volatile so that the double-checked locking in `reportDao` never hands another thread
   * a partly built DAO.
   */
  private volatile ReportDao _reportDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 36 is the schema version given to Room; `RoomOpenHelper` compares it with the version stored
    // in the file and decides between creating the tables, running migrations or dropping and
    // recreating them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(36) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must match the map built in
        // `validateMigration` exactly, or opening the database after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reports` (`reportId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `media_uri` TEXT, `location_id` INTEGER NOT NULL, `location_name` TEXT, `department_id` INTEGER NOT NULL, `department_name` TEXT, `body` TEXT, `reportDate` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `category_name` TEXT, `category_image` TEXT, `category_description` TEXT, `supervisor_id` INTEGER NOT NULL, `supervisor_name` TEXT, `mentioned_user_id` TEXT, `mentioned_user_name` TEXT, `mentioned_user_image` TEXT, `mentioned_user_job` TEXT, `priority` INTEGER NOT NULL, `emp_id` INTEGER NOT NULL, `pattern_number` TEXT, `specification_id` INTEGER NOT NULL, `specification_name` TEXT, `report_language` TEXT, `is_road_observation` INTEGER NOT NULL, `is_vpc` INTEGER NOT NULL, `category_type` INTEGER NOT NULL, `media_paths` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // `INSERT OR REPLACE` keeps a single row for this id, so creating the tables again
        // overwrites the stored hash instead of adding a second row; the hash must equal the first
        // hash string passed to `RoomOpenHelper` below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0c6811c2d5d2fdc803ae563c30011a44\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; `room_master_table` stays and is rewritten when
        // `createAllTables` runs again.
        _db.execSQL("DROP TABLE IF EXISTS `reports`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // `mCallbacks` is null when no callbacks were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored before the invalidation tracker is initialised and before
        // callbacks run, so both already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 28 matches the 28 columns declared in the `CREATE TABLE` statement.
        final HashMap<String, TableInfo.Column> _columnsReports = new HashMap<String, TableInfo.Column>(28);
        // The last argument is the column's position in the primary key; only `reportId` has 1,
        // and every other column has 0.
        _columnsReports.put("reportId", new TableInfo.Column("reportId", "INTEGER", true, 1));
        _columnsReports.put("media_uri", new TableInfo.Column("media_uri", "TEXT", false, 0));
        _columnsReports.put("location_id", new TableInfo.Column("location_id", "INTEGER", true, 0));
        _columnsReports.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0));
        _columnsReports.put("department_id", new TableInfo.Column("department_id", "INTEGER", true, 0));
        _columnsReports.put("department_name", new TableInfo.Column("department_name", "TEXT", false, 0));
        _columnsReports.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsReports.put("reportDate", new TableInfo.Column("reportDate", "INTEGER", true, 0));
        _columnsReports.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsReports.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0));
        _columnsReports.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0));
        _columnsReports.put("category_description", new TableInfo.Column("category_description", "TEXT", false, 0));
        _columnsReports.put("supervisor_id", new TableInfo.Column("supervisor_id", "INTEGER", true, 0));
        _columnsReports.put("supervisor_name", new TableInfo.Column("supervisor_name", "TEXT", false, 0));
        _columnsReports.put("mentioned_user_id", new TableInfo.Column("mentioned_user_id", "TEXT", false, 0));
        _columnsReports.put("mentioned_user_name", new TableInfo.Column("mentioned_user_name", "TEXT", false, 0));
        _columnsReports.put("mentioned_user_image", new TableInfo.Column("mentioned_user_image", "TEXT", false, 0));
        _columnsReports.put("mentioned_user_job", new TableInfo.Column("mentioned_user_job", "TEXT", false, 0));
        _columnsReports.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0));
        _columnsReports.put("emp_id", new TableInfo.Column("emp_id", "INTEGER", true, 0));
        _columnsReports.put("pattern_number", new TableInfo.Column("pattern_number", "TEXT", false, 0));
        _columnsReports.put("specification_id", new TableInfo.Column("specification_id", "INTEGER", true, 0));
        _columnsReports.put("specification_name", new TableInfo.Column("specification_name", "TEXT", false, 0));
        _columnsReports.put("report_language", new TableInfo.Column("report_language", "TEXT", false, 0));
        _columnsReports.put("is_road_observation", new TableInfo.Column("is_road_observation", "INTEGER", true, 0));
        _columnsReports.put("is_vpc", new TableInfo.Column("is_vpc", "INTEGER", true, 0));
        _columnsReports.put("category_type", new TableInfo.Column("category_type", "INTEGER", true, 0));
        _columnsReports.put("media_paths", new TableInfo.Column("media_paths", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReports = new TableInfo("reports", _columnsReports, _foreignKeysReports, _indicesReports);
        // Reads the schema actually present in the file, so that it can be compared with the
        // expected description built above.
        final TableInfo _existingReports = TableInfo.read(_db, "reports");
        // Any difference fails the open, whether in a column, its type or nullability, the key,
        // the foreign keys or the indices; for example, a migration that adds a column without a
        // matching entry in this map throws here.
        if (! _infoReports.equals(_existingReports)) {
          throw new IllegalStateException("Migration didn't properly handle reports(com.daldalix.lafargesafety.database.Report).\n"
                  + " Expected:\n" + _infoReports + "\n"
                  + " Found:\n" + _existingReports);
        }
      }
    }, "0c6811c2d5d2fdc803ae563c30011a44", "7d1bfb35cbbecc05a472fee11327d5c5");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only changes to `reports` notify observers, because it is the only table named.
    return new InvalidationTracker(this, "reports");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the `RoomDatabase` methods rather than the raw handle, so
      // Room's own transaction bookkeeping sees it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reports`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so pages in the write-ahead log are folded
      // into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller still holds an
      // outer one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ReportDao reportDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each creating one.
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }
}
