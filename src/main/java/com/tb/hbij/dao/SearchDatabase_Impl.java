/*
 * Supplies the Room database behind search history. createOpenHelper wires a delegate that Room
 * calls as the file is created, opened, migrated or checked. onOpen stores the database and starts
 * an invalidation tracker over one table. clearAllTables empties data inside a transaction, and
 * getSearchDao lazily builds one shared DAO.
 */
package com.tb.hbij.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import StringConstants.core.core.core.StringDecoder;

public final class SearchDatabase_Impl extends SearchDatabase {
  private volatile SearchDao searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate version 1 is the schema version Room compares with the file; the two strings after
    // the delegate are the identity hashes it checks against the stored ones.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
        _db.execSQL(StringDecoder.decode("", ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoder.decode("", ""));
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          int _size = SearchDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SearchDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          int _size = SearchDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SearchDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle on this database object before the invalidation tracker is set up on
        // it and before the callbacks are notified.
        SearchDatabase_Impl.this.mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (SearchDatabase_Impl.this.mCallbacks != null) {
          int _size = SearchDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            SearchDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes the triggers Room uses to keep FTS tables in sync, so migrations run without
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of the one table: three NOT NULL columns with no default, the first being
        // the primary key at position 1 and the others outside the key, with no foreign keys and
        // no indices.
        final HashMap<String, TableInfo.Column> _columnsSearchCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSearchCategory.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsSearchCategory.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsSearchCategory.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""),
            StringDecoder.decode("", ""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchCategory = new TableInfo(StringDecoder.decode("", ""),
            _columnsSearchCategory, _foreignKeysSearchCategory, _indicesSearchCategory);
        final TableInfo _existingSearchCategory = TableInfo.read(_db, StringDecoder.decode("", ""));
        // Any difference between the expected table and the one on disk, such as a changed type or
        // an extra column, makes the result invalid. The message then lists both descriptions for
        // comparison.
        if (! _infoSearchCategory.equals(_existingSearchCategory)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "")
              + _infoSearchCategory + StringDecoder.decode("", "") + _existingSearchCategory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables and no views, only the one named table is tracked for change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""));
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoder.decode("", ""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended, whether it succeeded or not, and the cursor is
      // closed at once. The final statement is skipped while an outer transaction is still open.
      _db.query(StringDecoder.decode("", "")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoder.decode("", ""));
      }
    }
  }

  @Override
  public SearchDao getSearchDao() {
    // Fast path without the lock once the DAO exists. The volatile field lets such reads see a
    // fully built instance, and the second check inside the lock stops two threads that both saw
    // null from creating two.
    if (searchDao != null) {
      return searchDao;
    } else {
      synchronized(this) {
        if(searchDao == null) {
          searchDao = new SearchHistoryDaoImpl(this);
        }
        return searchDao;
      }
    }
  }
}
