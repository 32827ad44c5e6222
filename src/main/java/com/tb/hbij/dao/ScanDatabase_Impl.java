/*
 * Room-style database for one validated table. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops and checks the schema and passes each lifecycle event on to the
 * registered callbacks. getScanDao lazily hands out one shared ScanDaoImpl bound to this database.
 * clearAllTables empties data inside a transaction, then runs follow-up statements after the
 * transaction has ended.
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

public final class ScanDatabase_Impl extends ScanDatabase {
  /**
   * Volatile, so the unlocked read in getScanDao sees a fully built instance published inside the
   * synchronized block.
   */
  private volatile ScanDao scanDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewMap = new HashMap<String, Set<String>>(0);
    // Both maps are empty, so the tracker watches only the table names passed after them, with no
    // shadow-table or view expansion.
    return new InvalidationTracker(this, shadowTablesMap, viewMap, StringConstants.core.core.core.StringDecoder.decode("", ""));
  }

  @Override
  public ScanDao getScanDao() {
    // Fast path: once the DAO exists, callers skip the lock entirely.
    if (scanDao != null) {
      return scanDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so two threads that both saw null still create only one
        // ScanDaoImpl.
        if(scanDao == null) {
          scanDao = new ScanDaoImpl(this);
        }
        return scanDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the stored version
    // to choose create, migrate or validate; the two trailing strings are the identity and legacy
    // hashes it checks against the stored ones.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers before a migration alters the schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Sized for the eleven expected columns put below.
        final HashMap<String, TableInfo.Column> _columnsscans = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, type, notNull, primary-key position, default value and
        // createdFrom; only this column has key position 1, so the key is a single column, and
        // every column is NOT NULL with no default.
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsscans.put(StringConstants.core.core.core.StringDecoder.decode("", ""), new TableInfo.Column(StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""), true, 0, null, 1));
        // No foreign keys or indices are expected, so an extra index on the live table would make
        // the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysscans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesscans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoscans = new TableInfo(StringConstants.core.core.core.StringDecoder.decode("", ""), _columnsscans, _foreignKeysscans, _indicesscans);
        // Reads the actual columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingscans = TableInfo.read(db, StringConstants.core.core.core.StringDecoder.decode("", ""));
        if (! _infoscans.equals(_existingscans)) {
          // The message joins expected and found table info so a schema mismatch can be diagnosed;
          // a false result marks validation as failed.
          return new RoomOpenHelper.ValidationResult(false, StringConstants.core.core.core.StringDecoder.decode("", "") + _infoscans + StringConstants.core.core.core.StringDecoder.decode("", "") + _existingscans);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        // mCallbacks may be null when none were registered; callbacks run in registration order.
        if (ScanDatabase_Impl.this.mCallbacks != null) {
          int size = ScanDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ScanDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this on a fresh database; the three statements run in this fixed
        // order.
        db.execSQL(StringConstants.core.core.core.StringDecoder.decode("", ""));
        db.execSQL(StringConstants.core.core.core.StringDecoder.decode("", ""));
        db.execSQL(StringConstants.core.core.core.StringDecoder.decode("", ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // The drop runs before callbacks hear of the destructive migration, so they see the
        // database already emptied of its tables.
        db.execSQL(StringConstants.core.core.core.StringDecoder.decode("", ""));
        if (ScanDatabase_Impl.this.mCallbacks != null) {
          int size = ScanDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ScanDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is initialized, so the tracker has the
        // open connection, and callbacks run last on a fully prepared database.
        ScanDatabase_Impl.this.mDatabase = db;
        ScanDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ScanDatabase_Impl.this.mCallbacks != null) {
          int size = ScanDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ScanDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {}
    }, StringConstants.core.core.core.StringDecoder.decode("", ""), StringConstants.core.core.core.StringDecoder.decode("", ""));
    // The file name comes from config.name and open events route through _openCallback; the
    // configured factory builds the real helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread before any database work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // setTransactionSuccessful is reached only if the statement succeeds; otherwise
      // endTransaction rolls the change back.
      super.beginTransaction();
      _db.execSQL(StringConstants.core.core.core.StringDecoder.decode("", ""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends even on failure; the cursor is closed at once
      // and its rows are unused.
      _db.query(StringConstants.core.core.core.StringDecoder.decode("", "")).close();
      // Skipped while an enclosing transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL(StringConstants.core.core.core.StringDecoder.decode("", ""));
      }
    }
  }
}
