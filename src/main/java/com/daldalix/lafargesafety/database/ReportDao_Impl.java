/*
 * Maps Report objects to rows of the SQLite table `reports` and back, implementing ReportDao on
 * top of a RoomDatabase. The constructor builds three statement adapters: an insert, a delete
 * matched by reportId, and a full-row update. Their bind methods write each Report field to a
 * numbered placeholder, turning list fields into strings through Converters and booleans into 1 or
 * 0. insertReport, deleteReport and editReport each run one adapter inside its own transaction.
 * getAll, getEmpReports and getReport run a SELECT * through a pooled RoomSQLiteQuery, find column
 * positions by name and rebuild Reports with the reverse conversions, closing the cursor and
 * releasing the query even when mapping fails.
 */
package com.daldalix.lafargesafety.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state beyond the database handle and the three adapters. All four are set once
 * in the constructor and reused by every write, so repeated calls do not rebuild SQL text.
 */
public class ReportDao_Impl implements ReportDao {
  /**
   * Shared by the transaction calls in the write methods, the SELECTs in the read methods and all
   * three adapters. Adapter writes therefore belong to the same database whose transactions are
   * opened here.
   */
  private final RoomDatabase db;

  /**
   * Used only by insertReport. Its bind fills the 28 INSERT placeholders in the column order
   * listed in its query.
   */
  private final EntityInsertionAdapter insertionAdapterOfReport;

  /**
   * Used only by deleteReport. Only the key is bound, so the other fields of the passed Report
   * have no effect on which row is removed.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfReport;

  /**
   * Used only by editReport. It binds 29 values: the 28 new column values, then the key again for
   * the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter updateAdapterOfReport;

  /**
   * The adapters' SQL and bind indexes must stay aligned with the reports columns and with the
   * read mapping in the three query methods. Writers address columns by placeholder position and
   * readers by column name, so adding or renaming a column means editing both adapters' queries
   * and binds and all three readers.
   */
  public ReportDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfReport = new EntityInsertionAdapter<Report>(db) {
      // Placeholder order here sets the index each bind call uses: reportId is 1, media_uri 2, and
      // so on up to media_paths at 28. nullif(?, 0) stores a bound reportId of 0 as NULL; for an
      // INTEGER PRIMARY KEY column SQLite then assigns a new rowid, while a nonzero id is stored
      // as given. OR ABORT makes a constraint violation, such as an id already present, fail the
      // statement with an exception.
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `reports`(`reportId`,`media_uri`,`location_id`,`location_name`,`department_id`,`department_name`,`body`,`reportDate`,`category_id`,`category_name`,`category_image`,`category_description`,`supervisor_id`,`supervisor_name`,`mentioned_user_id`,`mentioned_user_name`,`mentioned_user_image`,`mentioned_user_job`,`priority`,`emp_id`,`pattern_number`,`specification_id`,`specification_name`,`report_language`,`is_road_observation`,`is_vpc`,`category_type`,`media_paths`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 28 from value. Primitive getters go straight to bindLong. Each
      // String getter, and each converter result, is checked first, so a null is stored as SQL
      // NULL instead of being passed to bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        stmt.bindLong(1, value.getReportId());
        final String _tmp;
        // The media URI list is flattened to one string by the string-list converter. If the
        // converter yields null, the column gets SQL NULL. The readers reverse this with
        // Converters.fromString.
        _tmp = Converters.fromStringArrayList(value.getMediaUri());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Int ids are widened to long when bound here and narrowed back with getInt when read, so
        // any int value makes the round trip unchanged.
        stmt.bindLong(3, value.getLocationId());
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        stmt.bindLong(5, value.getDepartmentId());
        if (value.getDepartmentName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentName());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        // reportDate is a long on both sides: bound with bindLong and read with getLong, so all 64
        // bits are kept.
        stmt.bindLong(8, value.getReportDate());
        stmt.bindLong(9, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getCategoryImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryImageUrl());
        }
        if (value.getCategoryDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryDescription());
        }
        stmt.bindLong(13, value.getSupervisorId());
        if (value.getSupervisorName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSupervisorName());
        }
        final String _tmp_1;
        // The mentioned users take four separate columns, 15 to 18, and each list is encoded on
        // its own. Ids go through the integer-list converter and are read back with fromInteger;
        // names, images and jobs go through the string-list converter. Nothing here checks that
        // the four lists have the same length.
        _tmp_1 = Converters.fromIntegerArrayList(value.getMentionedUsersIds());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromStringArrayList(value.getMentionedUsersNames());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromStringArrayList(value.getMentionedUsersImages());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromStringArrayList(value.getMentionedUsersJobs());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        // Priority, employee id and, below, specification id and category type are plain ints and
        // are never null, so they always bind a number, including 0.
        stmt.bindLong(19, value.getPriority());
        stmt.bindLong(20, value.getEmpId());
        if (value.getPatternNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPatternNumber());
        }
        stmt.bindLong(22, value.getSpecificationId());
        if (value.getSpecificationName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSpecificationName());
        }
        if (value.getReportLanguage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReportLanguage());
        }
        final int _tmp_5;
        // Stored as 1 for true and 0 for false, because the column holds an integer rather than a
        // Java boolean.
        _tmp_5 = value.isRoadObservation() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isVpc() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        stmt.bindLong(27, value.getCategoryType());
        final String _tmp_7;
        // Media paths use the same string-list encoding as media_uri and fill the last
        // placeholder, 28, matching the last column named in the INSERT.
        _tmp_7 = Converters.fromStringArrayList(value.getMediaPath());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
      }
    };
    // The delete adapter binds only the key.
    this.deletionAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(db) {
      @Override
      public String createQuery() {
        // A Report whose reportId is not in the table matches no rows. That raises nothing,
        // because deleteReport ignores the row count returned by handle.
        return "DELETE FROM `reports` WHERE `reportId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        stmt.bindLong(1, value.getReportId());
      }
    };
    this.updateAdapterOfReport = new EntityDeletionOrUpdateAdapter<Report>(db) {
      @Override
      public String createQuery() {
        // Every column is set, reportId included, so an edit replaces the whole stored row with
        // the passed Report's fields. Fields that are null or 0 in the object overwrite what was
        // stored. OR ABORT fails the statement with an exception on a constraint violation.
        return "UPDATE OR ABORT `reports` SET `reportId` = ?,`media_uri` = ?,`location_id` = ?,`location_name` = ?,`department_id` = ?,`department_name` = ?,`body` = ?,`reportDate` = ?,`category_id` = ?,`category_name` = ?,`category_image` = ?,`category_description` = ?,`supervisor_id` = ?,`supervisor_name` = ?,`mentioned_user_id` = ?,`mentioned_user_name` = ?,`mentioned_user_image` = ?,`mentioned_user_job` = ?,`priority` = ?,`emp_id` = ?,`pattern_number` = ?,`specification_id` = ?,`specification_name` = ?,`report_language` = ?,`is_road_observation` = ?,`is_vpc` = ?,`category_type` = ?,`media_paths` = ? WHERE `reportId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Report value) {
        // Placeholders 1 to 28 repeat the insertion bind exactly. reportId is bound plainly here,
        // without nullif, so the SET writes the same id that the WHERE clause matches.
        stmt.bindLong(1, value.getReportId());
        final String _tmp;
        _tmp = Converters.fromStringArrayList(value.getMediaUri());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getLocationId());
        if (value.getLocationName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocationName());
        }
        stmt.bindLong(5, value.getDepartmentId());
        if (value.getDepartmentName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDepartmentName());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        stmt.bindLong(8, value.getReportDate());
        stmt.bindLong(9, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategoryName());
        }
        if (value.getCategoryImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCategoryImageUrl());
        }
        if (value.getCategoryDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCategoryDescription());
        }
        stmt.bindLong(13, value.getSupervisorId());
        if (value.getSupervisorName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSupervisorName());
        }
        final String _tmp_1;
        // The encodings must match the insertion bind column for column, or an edited row would
        // read back differently from an inserted one.
        _tmp_1 = Converters.fromIntegerArrayList(value.getMentionedUsersIds());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromStringArrayList(value.getMentionedUsersNames());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromStringArrayList(value.getMentionedUsersImages());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromStringArrayList(value.getMentionedUsersJobs());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        stmt.bindLong(19, value.getPriority());
        stmt.bindLong(20, value.getEmpId());
        if (value.getPatternNumber() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPatternNumber());
        }
        stmt.bindLong(22, value.getSpecificationId());
        if (value.getSpecificationName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSpecificationName());
        }
        if (value.getReportLanguage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getReportLanguage());
        }
        final int _tmp_5;
        _tmp_5 = value.isRoadObservation() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isVpc() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
        stmt.bindLong(27, value.getCategoryType());
        final String _tmp_7;
        _tmp_7 = Converters.fromStringArrayList(value.getMediaPath());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        // Placeholder 29 is the WHERE key. It equals placeholder 1, so the key is rewritten to
        // itself. If the id is not in the table, the update matches no rows and raises no error.
        stmt.bindLong(29, value.getReportId());
      }
    };
  }

  /**
   * If insert throws, for example when OR ABORT meets an id already present,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls the work
   * back. On Android, when this runs inside an outer transaction, the unmarked inner one makes the
   * outer one roll back too. Any generated rowid is not returned to the caller.
   */
  @Override
  public void insertReport(final Report report) {
    db.beginTransaction();
    try {
      insertionAdapterOfReport.insert(report);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Uses the same begin, mark successful, end-in-finally pattern as insertReport, so an exception
   * from handle leaves the transaction unmarked and it rolls back.
   */
  @Override
  public void deleteReport(final Report report) {
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 or 1 for a key match, but the count is
      // dropped here.
      deletionAdapterOfReport.handle(report);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Matches the stored row only by reportId. To change a report's key, delete it and insert it
   * again; an edit here always writes back the id it matched.
   */
  @Override
  public void editReport(final Report report) {
    db.beginTransaction();
    try {
      // A failure in the update, such as a constraint violation under OR ABORT, skips
      // setTransactionSuccessful, so endTransaction rolls back the whole row change.
      updateAdapterOfReport.handle(report);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Reads every row of reports with no ORDER BY, so callers get rows in whatever order SQLite
   * returns them. An empty table gives an empty list, not null.
   */
  @Override
  public List<Report> getAll() {
    final String _sql = "SELECT * from reports";
    // acquire takes a query object from Room's shared pool, here with zero arguments. It must be
    // released exactly once after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are found once, by name, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing, for example a table without media_paths.
      // In that case the finally block still closes the cursor.
      final int _cursorIndexOfReportId = _cursor.getColumnIndexOrThrow("reportId");
      final int _cursorIndexOfMediaUri = _cursor.getColumnIndexOrThrow("media_uri");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfReportDate = _cursor.getColumnIndexOrThrow("reportDate");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryImage = _cursor.getColumnIndexOrThrow("category_image");
      final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("category_description");
      final int _cursorIndexOfSupervisorId = _cursor.getColumnIndexOrThrow("supervisor_id");
      final int _cursorIndexOfSupervisorName = _cursor.getColumnIndexOrThrow("supervisor_name");
      final int _cursorIndexOfMentionedUsersIds = _cursor.getColumnIndexOrThrow("mentioned_user_id");
      final int _cursorIndexOfMentionedUsersNames = _cursor.getColumnIndexOrThrow("mentioned_user_name");
      final int _cursorIndexOfMentionedUsersImages = _cursor.getColumnIndexOrThrow("mentioned_user_image");
      final int _cursorIndexOfMentionedUsersJobs = _cursor.getColumnIndexOrThrow("mentioned_user_job");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("emp_id");
      final int _cursorIndexOfPatternNumber = _cursor.getColumnIndexOrThrow("pattern_number");
      final int _cursorIndexOfSpecificationId = _cursor.getColumnIndexOrThrow("specification_id");
      final int _cursorIndexOfSpecificationName = _cursor.getColumnIndexOrThrow("specification_name");
      final int _cursorIndexOfReportLanguage = _cursor.getColumnIndexOrThrow("report_language");
      final int _cursorIndexOfIsRoadObservation = _cursor.getColumnIndexOrThrow("is_road_observation");
      final int _cursorIndexOfIsVpc = _cursor.getColumnIndexOrThrow("is_vpc");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfMediaPath = _cursor.getColumnIndexOrThrow("media_paths");
      // Sized to the row count up front, so adding rows never has to grow the list.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      // Each pass builds a new Report and fills it with setters, in the same column order as the
      // insert bind. No object is reused between rows.
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final int _tmpReportId;
        _tmpReportId = _cursor.getInt(_cursorIndexOfReportId);
        _item.setReportId(_tmpReportId);
        final String _tmp;
        // The stored string is decoded back into a list with fromString, the inverse of the
        // string-list converter used when writing. A SQL NULL arrives here as a null string.
        _tmp = _cursor.getString(_cursorIndexOfMediaUri);
        _item.setMediaUri(Converters.fromString(_tmp));
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        _item.setLocationName(_tmpLocationName);
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _item.setDepartmentName(_tmpDepartmentName);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final long _tmpReportDate;
        _tmpReportDate = _cursor.getLong(_cursorIndexOfReportDate);
        _item.setReportDate(_tmpReportDate);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryImageUrl;
        _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImage);
        _item.setCategoryImageUrl(_tmpCategoryImageUrl);
        final String _tmpCategoryDescription;
        _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
        _item.setCategoryDescription(_tmpCategoryDescription);
        final int _tmpSupervisorId;
        _tmpSupervisorId = _cursor.getInt(_cursorIndexOfSupervisorId);
        _item.setSupervisorId(_tmpSupervisorId);
        final String _tmpSupervisorName;
        _tmpSupervisorName = _cursor.getString(_cursorIndexOfSupervisorName);
        _item.setSupervisorName(_tmpSupervisorName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMentionedUsersIds);
        // Ids use fromInteger, the counterpart of fromIntegerArrayList. The other three
        // mentioned-user lists use fromString.
        _item.setMentionedUsersIds(Converters.fromInteger(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMentionedUsersNames);
        _item.setMentionedUsersNames(Converters.fromString(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMentionedUsersImages);
        _item.setMentionedUsersImages(Converters.fromString(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMentionedUsersJobs);
        _item.setMentionedUsersJobs(Converters.fromString(_tmp_4));
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final int _tmpEmpId;
        _tmpEmpId = _cursor.getInt(_cursorIndexOfEmpId);
        _item.setEmpId(_tmpEmpId);
        final String _tmpPatternNumber;
        _tmpPatternNumber = _cursor.getString(_cursorIndexOfPatternNumber);
        _item.setPatternNumber(_tmpPatternNumber);
        final int _tmpSpecificationId;
        _tmpSpecificationId = _cursor.getInt(_cursorIndexOfSpecificationId);
        _item.setSpecificationId(_tmpSpecificationId);
        final String _tmpSpecificationName;
        _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        _item.setSpecificationName(_tmpSpecificationName);
        final String _tmpReportLanguage;
        _tmpReportLanguage = _cursor.getString(_cursorIndexOfReportLanguage);
        _item.setReportLanguage(_tmpReportLanguage);
        final boolean _tmpIsRoadObservation;
        final int _tmp_5;
        // Any nonzero value reads as true: a stored 1 or 2 gives true, and only 0 gives false.
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRoadObservation);
        _tmpIsRoadObservation = _tmp_5 != 0;
        _item.setRoadObservation(_tmpIsRoadObservation);
        final boolean _tmpIsVpc;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVpc);
        _tmpIsVpc = _tmp_6 != 0;
        _item.setVpc(_tmpIsVpc);
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.setCategoryType(_tmpCategoryType);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMediaPath);
        _item.setMediaPath(Converters.fromString(_tmp_7));
        // Rows are added in cursor order, so the list order is the order SQLite returned the rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing happen even if a setter or converter throws partway through a row;
      // the half-built list is then discarded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Report> getEmpReports(int empId) {
    // LIKE with a bound integer compares the text forms of both sides. The pattern has no % or _,
    // so only an exact textual match passes: empId 42 matches emp_id 42 but not 420 or 142. Case
    // folding in LIKE does not affect digits.
    final String _sql = "SELECT * from reports where emp_id LIKE ?";
    // The 1 is the argument count. It must equal the number of ? in the SQL so the pooled query
    // has a slot for index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // empId fills the only placeholder. An employee with no reports gives an empty list, not null.
    _statement.bindLong(_argIndex, empId);
    final Cursor _cursor = db.query(_statement);
    try {
      // Same name lookups as getAll, so a missing column throws here too.
      final int _cursorIndexOfReportId = _cursor.getColumnIndexOrThrow("reportId");
      final int _cursorIndexOfMediaUri = _cursor.getColumnIndexOrThrow("media_uri");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfReportDate = _cursor.getColumnIndexOrThrow("reportDate");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryImage = _cursor.getColumnIndexOrThrow("category_image");
      final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("category_description");
      final int _cursorIndexOfSupervisorId = _cursor.getColumnIndexOrThrow("supervisor_id");
      final int _cursorIndexOfSupervisorName = _cursor.getColumnIndexOrThrow("supervisor_name");
      final int _cursorIndexOfMentionedUsersIds = _cursor.getColumnIndexOrThrow("mentioned_user_id");
      final int _cursorIndexOfMentionedUsersNames = _cursor.getColumnIndexOrThrow("mentioned_user_name");
      final int _cursorIndexOfMentionedUsersImages = _cursor.getColumnIndexOrThrow("mentioned_user_image");
      final int _cursorIndexOfMentionedUsersJobs = _cursor.getColumnIndexOrThrow("mentioned_user_job");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("emp_id");
      final int _cursorIndexOfPatternNumber = _cursor.getColumnIndexOrThrow("pattern_number");
      final int _cursorIndexOfSpecificationId = _cursor.getColumnIndexOrThrow("specification_id");
      final int _cursorIndexOfSpecificationName = _cursor.getColumnIndexOrThrow("specification_name");
      final int _cursorIndexOfReportLanguage = _cursor.getColumnIndexOrThrow("report_language");
      final int _cursorIndexOfIsRoadObservation = _cursor.getColumnIndexOrThrow("is_road_observation");
      final int _cursorIndexOfIsVpc = _cursor.getColumnIndexOrThrow("is_vpc");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfMediaPath = _cursor.getColumnIndexOrThrow("media_paths");
      // From here on, the mapping repeats getAll line for line. A column change must be made in
      // all three readers, or one of them will leave a field unset.
      final List<Report> _result = new ArrayList<Report>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Report _item;
        _item = new Report();
        final int _tmpReportId;
        _tmpReportId = _cursor.getInt(_cursorIndexOfReportId);
        _item.setReportId(_tmpReportId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMediaUri);
        _item.setMediaUri(Converters.fromString(_tmp));
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _item.setLocationId(_tmpLocationId);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        _item.setLocationName(_tmpLocationName);
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _item.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _item.setDepartmentName(_tmpDepartmentName);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final long _tmpReportDate;
        _tmpReportDate = _cursor.getLong(_cursorIndexOfReportDate);
        _item.setReportDate(_tmpReportDate);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _item.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryImageUrl;
        _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImage);
        _item.setCategoryImageUrl(_tmpCategoryImageUrl);
        final String _tmpCategoryDescription;
        _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
        _item.setCategoryDescription(_tmpCategoryDescription);
        final int _tmpSupervisorId;
        _tmpSupervisorId = _cursor.getInt(_cursorIndexOfSupervisorId);
        _item.setSupervisorId(_tmpSupervisorId);
        final String _tmpSupervisorName;
        _tmpSupervisorName = _cursor.getString(_cursorIndexOfSupervisorName);
        _item.setSupervisorName(_tmpSupervisorName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMentionedUsersIds);
        // Mentioned-user ids are decoded with the integer-list reader, as in getAll.
        _item.setMentionedUsersIds(Converters.fromInteger(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMentionedUsersNames);
        _item.setMentionedUsersNames(Converters.fromString(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMentionedUsersImages);
        _item.setMentionedUsersImages(Converters.fromString(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMentionedUsersJobs);
        _item.setMentionedUsersJobs(Converters.fromString(_tmp_4));
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final int _tmpEmpId;
        _tmpEmpId = _cursor.getInt(_cursorIndexOfEmpId);
        _item.setEmpId(_tmpEmpId);
        final String _tmpPatternNumber;
        _tmpPatternNumber = _cursor.getString(_cursorIndexOfPatternNumber);
        _item.setPatternNumber(_tmpPatternNumber);
        final int _tmpSpecificationId;
        _tmpSpecificationId = _cursor.getInt(_cursorIndexOfSpecificationId);
        _item.setSpecificationId(_tmpSpecificationId);
        final String _tmpSpecificationName;
        _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        _item.setSpecificationName(_tmpSpecificationName);
        final String _tmpReportLanguage;
        _tmpReportLanguage = _cursor.getString(_cursorIndexOfReportLanguage);
        _item.setReportLanguage(_tmpReportLanguage);
        final boolean _tmpIsRoadObservation;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRoadObservation);
        _tmpIsRoadObservation = _tmp_5 != 0;
        _item.setRoadObservation(_tmpIsRoadObservation);
        final boolean _tmpIsVpc;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVpc);
        _tmpIsVpc = _tmp_6 != 0;
        _item.setVpc(_tmpIsVpc);
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _item.setCategoryType(_tmpCategoryType);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMediaPath);
        _item.setMediaPath(Converters.fromString(_tmp_7));
        // Every row whose emp_id text matches is included, in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to Room's pool only after the cursor is closed, and both happen
      // whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Report getReport(int reportId) {
    // Matches with the same textual LIKE rule as getEmpReports: reportId 7 matches only a stored
    // 7, not 17 or 70.
    final String _sql = "SELECT * from reports where reportId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // reportId fills the single placeholder declared by acquire's argument count.
    _statement.bindLong(_argIndex, reportId);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are found before checking for a row, so a missing column throws even when
      // no report matches.
      final int _cursorIndexOfReportId = _cursor.getColumnIndexOrThrow("reportId");
      final int _cursorIndexOfMediaUri = _cursor.getColumnIndexOrThrow("media_uri");
      final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("location_id");
      final int _cursorIndexOfLocationName = _cursor.getColumnIndexOrThrow("location_name");
      final int _cursorIndexOfDepartmentId = _cursor.getColumnIndexOrThrow("department_id");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("department_name");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfReportDate = _cursor.getColumnIndexOrThrow("reportDate");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCategoryImage = _cursor.getColumnIndexOrThrow("category_image");
      final int _cursorIndexOfCategoryDescription = _cursor.getColumnIndexOrThrow("category_description");
      final int _cursorIndexOfSupervisorId = _cursor.getColumnIndexOrThrow("supervisor_id");
      final int _cursorIndexOfSupervisorName = _cursor.getColumnIndexOrThrow("supervisor_name");
      final int _cursorIndexOfMentionedUsersIds = _cursor.getColumnIndexOrThrow("mentioned_user_id");
      final int _cursorIndexOfMentionedUsersNames = _cursor.getColumnIndexOrThrow("mentioned_user_name");
      final int _cursorIndexOfMentionedUsersImages = _cursor.getColumnIndexOrThrow("mentioned_user_image");
      final int _cursorIndexOfMentionedUsersJobs = _cursor.getColumnIndexOrThrow("mentioned_user_job");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfEmpId = _cursor.getColumnIndexOrThrow("emp_id");
      final int _cursorIndexOfPatternNumber = _cursor.getColumnIndexOrThrow("pattern_number");
      final int _cursorIndexOfSpecificationId = _cursor.getColumnIndexOrThrow("specification_id");
      final int _cursorIndexOfSpecificationName = _cursor.getColumnIndexOrThrow("specification_name");
      final int _cursorIndexOfReportLanguage = _cursor.getColumnIndexOrThrow("report_language");
      final int _cursorIndexOfIsRoadObservation = _cursor.getColumnIndexOrThrow("is_road_observation");
      final int _cursorIndexOfIsVpc = _cursor.getColumnIndexOrThrow("is_vpc");
      final int _cursorIndexOfCategoryType = _cursor.getColumnIndexOrThrow("category_type");
      final int _cursorIndexOfMediaPath = _cursor.getColumnIndexOrThrow("media_paths");
      final Report _result;
      // moveToFirst is false when nothing matched. Only the first row is mapped, and any further
      // rows in the cursor are not read.
      if(_cursor.moveToFirst()) {
        _result = new Report();
        final int _tmpReportId;
        _tmpReportId = _cursor.getInt(_cursorIndexOfReportId);
        _result.setReportId(_tmpReportId);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMediaUri);
        _result.setMediaUri(Converters.fromString(_tmp));
        final int _tmpLocationId;
        _tmpLocationId = _cursor.getInt(_cursorIndexOfLocationId);
        _result.setLocationId(_tmpLocationId);
        final String _tmpLocationName;
        _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
        _result.setLocationName(_tmpLocationName);
        final int _tmpDepartmentId;
        _tmpDepartmentId = _cursor.getInt(_cursorIndexOfDepartmentId);
        _result.setDepartmentId(_tmpDepartmentId);
        final String _tmpDepartmentName;
        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _result.setDepartmentName(_tmpDepartmentName);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _result.setBody(_tmpBody);
        final long _tmpReportDate;
        _tmpReportDate = _cursor.getLong(_cursorIndexOfReportDate);
        _result.setReportDate(_tmpReportDate);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        _result.setCategoryName(_tmpCategoryName);
        final String _tmpCategoryImageUrl;
        _tmpCategoryImageUrl = _cursor.getString(_cursorIndexOfCategoryImage);
        _result.setCategoryImageUrl(_tmpCategoryImageUrl);
        final String _tmpCategoryDescription;
        _tmpCategoryDescription = _cursor.getString(_cursorIndexOfCategoryDescription);
        _result.setCategoryDescription(_tmpCategoryDescription);
        final int _tmpSupervisorId;
        _tmpSupervisorId = _cursor.getInt(_cursorIndexOfSupervisorId);
        _result.setSupervisorId(_tmpSupervisorId);
        final String _tmpSupervisorName;
        _tmpSupervisorName = _cursor.getString(_cursorIndexOfSupervisorName);
        _result.setSupervisorName(_tmpSupervisorName);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfMentionedUsersIds);
        // The field mapping is the same as in the list readers. A change in one reader must be
        // made in this one too.
        _result.setMentionedUsersIds(Converters.fromInteger(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfMentionedUsersNames);
        _result.setMentionedUsersNames(Converters.fromString(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfMentionedUsersImages);
        _result.setMentionedUsersImages(Converters.fromString(_tmp_3));
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfMentionedUsersJobs);
        _result.setMentionedUsersJobs(Converters.fromString(_tmp_4));
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _result.setPriority(_tmpPriority);
        final int _tmpEmpId;
        _tmpEmpId = _cursor.getInt(_cursorIndexOfEmpId);
        _result.setEmpId(_tmpEmpId);
        final String _tmpPatternNumber;
        _tmpPatternNumber = _cursor.getString(_cursorIndexOfPatternNumber);
        _result.setPatternNumber(_tmpPatternNumber);
        final int _tmpSpecificationId;
        _tmpSpecificationId = _cursor.getInt(_cursorIndexOfSpecificationId);
        _result.setSpecificationId(_tmpSpecificationId);
        final String _tmpSpecificationName;
        _tmpSpecificationName = _cursor.getString(_cursorIndexOfSpecificationName);
        _result.setSpecificationName(_tmpSpecificationName);
        final String _tmpReportLanguage;
        _tmpReportLanguage = _cursor.getString(_cursorIndexOfReportLanguage);
        _result.setReportLanguage(_tmpReportLanguage);
        final boolean _tmpIsRoadObservation;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsRoadObservation);
        _tmpIsRoadObservation = _tmp_5 != 0;
        _result.setRoadObservation(_tmpIsRoadObservation);
        final boolean _tmpIsVpc;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsVpc);
        _tmpIsVpc = _tmp_6 != 0;
        _result.setVpc(_tmpIsVpc);
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        _result.setCategoryType(_tmpCategoryType);
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMediaPath);
        // Media paths are decoded last, matching the last column the adapters bind.
        _result.setMediaPath(Converters.fromString(_tmp_7));
      } else {
        // No matching row gives null rather than an empty Report, so callers must check before
        // using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released both when a Report is returned and when null
      // is returned.
      _cursor.close();
      _statement.release();
    }
  }
}
