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
  private volatile ScanDao scanDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> viewMap = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewMap, aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
  }

  @Override
  public ScanDao getScanDao() {
    if (scanDao != null) {
      return scanDao;
    } else {
      synchronized(this) {
        if(scanDao == null) {
          scanDao = new ScanDaoImpl(this);
        }
        return scanDao;
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsscans = new HashMap<String, TableInfo.Column>(11);
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 1, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        _columnsscans.put(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), new TableInfo.Column(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysscans = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesscans = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoscans = new TableInfo(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), _columnsscans, _foreignKeysscans, _indicesscans);
        final TableInfo _existingscans = TableInfo.read(db, aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
        if (! _infoscans.equals(_existingscans)) {
          return new RoomOpenHelper.ValidationResult(false, aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", "") + _infoscans + aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", "") + _existingscans);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (ScanDatabase_Impl.this.mCallbacks != null) {
          int size = ScanDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ScanDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
          }
        }
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
        db.execSQL(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
        db.execSQL(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
        if (ScanDatabase_Impl.this.mCallbacks != null) {
          int size = ScanDatabase_Impl.this.mCallbacks.size();
          for (int i = 0; i < size; i++) {
            ScanDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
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
    }, aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""), aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", "")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(aGHWq.oe8CS.oe8CS.oe8CS.F1arVY.Ph2UJe7("", ""));
      }
    }
  }
}
