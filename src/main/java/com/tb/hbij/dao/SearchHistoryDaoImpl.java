/*
 * Implements a Room data-access object for `SearchHistoryBean` rows, each with an id, a name and a
 * time. Every SQL text and column name comes from `StringDecoder.decode`. The constructor builds
 * reusable adapters and shared statements once against the given database. The write methods
 * (`insert`, `update`, `delete`, `deleteByName`, `deleteAll`) run through
 * `CoroutinesRoom.execute`, each inside its own transaction. `getAll` and `getRecent` block the
 * calling thread, while `getByName` is suspending and returns at most one row.
 */
package com.tb.hbij.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.tb.hbij.entity.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchHistoryDaoImpl implements SearchDao {
  /**
   * Database handle shared by every adapter, statement and query below; all transactions are
   * opened and closed on it.
   */
  private final RoomDatabase __db;

  private final androidx.room.EntityInsertionAdapter<SearchHistoryBean> __insertionAdapterOfSearchHistoryBean;

  private final androidx.room.EntityDeletionOrUpdateAdapter<SearchHistoryBean> __deletionAdapterOfSearchHistoryBean;

  private final androidx.room.EntityDeletionOrUpdateAdapter<SearchHistoryBean> __updateAdapterOfSearchHistoryBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryBean = new androidx.room.EntityInsertionAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return StringConstants.core.core.core.StringDecoder.decode("","");
      }

      // Binds the entity to placeholders 1 to 3 in the order id, name, time, so the insert text
      // must list its columns in that same order.
      @Override
      public void bind(SupportSQLiteStatement statement,
          SearchHistoryBean entity) {
        statement.bindLong(1, entity.getId());
        // A null name takes the explicit NULL branch rather than being handed to `bindString`; the
        // update adapter repeats this at position 2.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getTime());
      }
    };
    this.__deletionAdapterOfSearchHistoryBean = new androidx.room.EntityDeletionOrUpdateAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return StringConstants.core.core.core.StringDecoder.decode("","");
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          SearchHistoryBean entity) {
        // Only the id is supplied, so rows are picked by id alone and the name and time of the
        // passed bean play no part.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSearchHistoryBean = new androidx.room.EntityDeletionOrUpdateAdapter<SearchHistoryBean>(__db) {
      @Override
      public String createQuery() {
        return StringConstants.core.core.core.StringDecoder.decode("","");
      }

      @Override
      public void bind(SupportSQLiteStatement statement,
          SearchHistoryBean entity) {
        // Positions 1 to 3 carry the new id, name and time, and position 4 carries the id again.
        // Adding a column to the entity means shifting that trailing id to the next position.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindLong(3, entity.getTime());
        statement.bindLong(4, entity.getId());
      }
    };
    // Compiled once and reused through `acquire`/`release`, so repeated calls avoid recompiling
    // the statement.
    this.__preparedStmtOfDeleteByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringConstants.core.core.core.StringDecoder.decode("","");
        final String _query = StringConstants.core.core.core.StringDecoder.decode("","");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringConstants.core.core.core.StringDecoder.decode("","");
        final String _query = StringConstants.core.core.core.StringDecoder.decode("","");
        return _query;
      }
    };
  }

  @Override
  public Object update(final SearchHistoryBean bean,
      Continuation<? super Unit> $completion) {
    // Passing `true` makes Room run the callable in its transaction context.
    // `setTransactionSuccessful` is reached only if `handle` returns, so an exception makes
    // `endTransaction` roll the change back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` returns how many rows it changed, and that count is dropped here.
          __updateAdapterOfSearchHistoryBean.handle(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SearchHistoryBean bean,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same commit-or-rollback pattern as `update`. A failing insert propagates out of the
          // suspending call after the rollback.
          __insertionAdapterOfSearchHistoryBean.insert(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SearchHistoryBean bean,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfSearchHistoryBean.handle(bean);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByName(final String name, Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement must be acquired before binding; its single parameter is the name, bound
        // as NULL when the name is null.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByName.acquire();
        if (name == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, name);
        }
        __db.beginTransaction();
        try {
          // The returned count is the number of rows removed. For example, two rows with the
          // matching name give 2, and no match gives 0.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Release follows `endTransaction` inside `finally`, so the shared statement is handed
          // back on both success and failure. Without it, the statement would stay marked as in
          // use.
          __preparedStmtOfDeleteByName.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // Unlike `deleteByName`, the removed-row count is discarded and the caller gets `Unit`.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public List<SearchHistoryBean> getAll() {
    StringConstants.core.core.core.StringDecoder.decode("","");
    final String _sql = StringConstants.core.core.core.StringDecoder.decode("","");
    // Zero arguments: the query text takes no bound parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This method is blocking, and Room's check makes it throw if it is called from inside a
    // suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. `getColumnIndexOrThrow` fails at
      // once if the result set lacks a column.
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
      // The list is presized to the row count, and an empty result returns an empty list, never
      // null.
      final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new SearchHistoryBean(_tmpId,_tmpName,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SearchHistoryBean> getRecent() {
    StringConstants.core.core.core.StringDecoder.decode("","");
    final String _sql = StringConstants.core.core.core.StringDecoder.decode("","");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
      final List<SearchHistoryBean> _result = new ArrayList<SearchHistoryBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new SearchHistoryBean(_tmpId,_tmpName,_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getByName(final String name,
      Continuation<? super SearchHistoryBean> $completion) {
    StringConstants.core.core.core.StringDecoder.decode("","");
    final String _sql = StringConstants.core.core.core.StringDecoder.decode("","");
    // One argument slot is reserved for the name, and it is bound right below on the caller's
    // thread before the work is scheduled.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, name);
    }
    // `false` means this read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<SearchHistoryBean>() {
      @Override
      public SearchHistoryBean call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
          final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("",""));
          final SearchHistoryBean _result;
          // Only the first row is mapped and any further rows are ignored. For example, a cursor
          // with three matches yields the first, and an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result = new SearchHistoryBean(_tmpId,_tmpName,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released inside the callable, only after its cursor has been read and
          // closed, because the statement was created outside the callable and is used by it
          // later.
          _statement.release();
        }
      }
    }, $completion);
  }
}
