/*
 * Stores and reads ScanBean rows through Room. The constructor builds an insertion adapter, a
 * deletion adapter, an update adapter and two reusable statements, all tied to one RoomDatabase,
 * and each DAO method uses one of them or a pooled RoomSQLiteQuery. The write methods and
 * getByTitle suspend: they hand a Callable to CoroutinesRoom.execute and deliver its result
 * through the Continuation. getAll and getRecentEntries instead block the calling thread. Every
 * write opens a transaction, marks it successful only after its statement finishes, and ends it in
 * a finally block, so a thrown exception rolls the change back.
 */
package com.tb.hbij.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.tb.hbij.entity.ScanBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanDaoImpl implements ScanDao {
  // Shared by every adapter, statement and query below; transactions and coroutine execution both
  // go through it.
  private final RoomDatabase database;

  // Binds all eleven ScanBean values in column order and is used only by insert.
  private final androidx.room.EntityInsertionAdapter<ScanBean> insertionAdapter;

  // Binds only the id, so the other fields of the bean passed to delete play no part in the
  // statement.
  private final androidx.room.EntityDeletionOrUpdateAdapter<ScanBean> deletionAdapter;

  // Binds the eleven column values and then the id again as a twelfth parameter; used only by
  // update.
  private final androidx.room.EntityDeletionOrUpdateAdapter<ScanBean> updateAdapter;

  // Reusable statement with one parameter, which deleteByTitle fills with the title.
  private final SharedSQLiteStatement deleteByKeyStatement;

  // Reusable statement with no parameters, run by deleteAll.
  private final SharedSQLiteStatement deleteAllStatement;

  // Only builds the adapters and statements; Room asks for each createQuery text when the
  // statement is first compiled on acquire, not here.
  public ScanDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<ScanBean>(database) {
      @Override
      public String createQuery() {
        // The query text comes from StringDecoder.decode, and its placeholders must line up with
        // the eleven indices bound below.
        return StringConstants.core.core.core.StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanBean entity) {
        // Indices are 1-based: 1 id, 2 mainPic, 3 title, 4 actualPrice, 5 originalPrice, 6
        // shopName, 7 shopLogo, 8 goodsId, 9 itemLink, 10 time, 11 select; the constructor calls
        // in the read methods use this same order.
        statement.bindLong(1, entity.getId());
        // A null string is bound with bindNull because bindString rejects null; each text field
        // below follows the same pattern.
        if (entity.getMainPic() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMainPic());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // Both prices are bound as doubles with no null branch.
        statement.bindDouble(4, entity.getActualPrice());
        statement.bindDouble(5, entity.getOriginalPrice());
        if (entity.getShopName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShopName());
        }
        if (entity.getShopLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShopLogo());
        }
        if (entity.getGoodsId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGoodsId());
        }
        if (entity.getItemLink() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getItemLink());
        }
        statement.bindLong(10, entity.getTime());
        final int _tmp;
        // SQLite has no boolean type, so select is stored as 1 for true and 0 for false; the read
        // methods turn any nonzero value back into true.
        _tmp = entity.getSelect() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }
    };
    this.deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ScanBean>(database) {
      @Override
      public String createQuery() {
        return StringConstants.core.core.core.StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanBean entity) {
        // Parameter 1 is the only one bound; delete discards the affected-row count that handle
        // returns.
        statement.bindLong(1, entity.getId());
      }
    };
    this.updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter<ScanBean>(database) {
      @Override
      public String createQuery() {
        return StringConstants.core.core.core.StringDecoder.decode("", "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ScanBean entity) {
        // These are the same eleven bindings as in the insertion adapter. A field added there must
        // be added here too, and the trailing id index must move with it.
        statement.bindLong(1, entity.getId());
        if (entity.getMainPic() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMainPic());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindDouble(4, entity.getActualPrice());
        statement.bindDouble(5, entity.getOriginalPrice());
        if (entity.getShopName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getShopName());
        }
        if (entity.getShopLogo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getShopLogo());
        }
        if (entity.getGoodsId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGoodsId());
        }
        if (entity.getItemLink() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getItemLink());
        }
        statement.bindLong(10, entity.getTime());
        final int _tmp;
        _tmp = entity.getSelect() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // The id is bound a second time at index 12, after the eleven column values.
        statement.bindLong(12, entity.getId());
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        StringConstants.core.core.core.StringDecoder.decode("", "");
        // deleteByTitle binds exactly one parameter into this statement, at index 1.
        return StringConstants.core.core.core.StringDecoder.decode("", "");
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        StringConstants.core.core.core.StringDecoder.decode("", "");
        // deleteAll binds no parameters into this statement.
        return StringConstants.core.core.core.StringDecoder.decode("", "");
      }
    };
  }

  // Passing true tells CoroutinesRoom.execute that the work is transactional, so Room runs the
  // Callable on its transaction executor; the caller resumes once the commit finishes.
  @Override
  public Object insert(final ScanBean bean, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally; if it throws,
        // endTransaction in the finally rolls the insert back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(bean);
          database.setTransactionSuccessful();
          // Unit.INSTANCE is the value the Kotlin caller receives from a function that returns
          // Unit.
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ScanBean bean, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle compiles the id-only statement, binds this one bean into it and executes it.
          deletionAdapter.handle(bean);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the row count that executeUpdateDelete reports for the shared statement, for
  // example 0 when nothing was affected.
  @Override
  public Object deleteByTitle(final String title,
      final kotlin.coroutines.Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the cached compiled statement if no other call holds it and a fresh
        // one otherwise; the finally block below must release it.
        final SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
        // A null title is bound as SQL NULL instead of throwing.
        if (title == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, title);
        }
        // Binding happens before the transaction begins; only the execution runs inside it.
        database.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          // The statement is released after endTransaction, so it becomes reusable even when
          // execution threw.
          deleteByKeyStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          // The affected-row count is ignored here, unlike in deleteByTitle.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ScanBean bean, final kotlin.coroutines.Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle runs the twelve-parameter statement for this bean.
          updateAdapter.handle(bean);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Resumes with the first row the query yields for the title, or null when the cursor is empty;
  // passing false makes this a plain read outside a transaction.
  @Override
  public Object getByTitle(final String title, final kotlin.coroutines.Continuation<? super ScanBean> $completion) {
    StringConstants.core.core.core.StringDecoder.decode("", "");
    final String _sql = StringConstants.core.core.core.StringDecoder.decode("", "");
    final int _argCount = 1;
    // A pooled query object with one argument slot. It is acquired on the calling thread but
    // released only inside the Callable's finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (title == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, title);
    }
    return CoroutinesRoom.execute(database, false, new Callable<ScanBean>() {
      @Override
      public ScanBean call() throws Exception {
        // false tells DBUtil not to copy the cursor into memory first, and null means no
        // cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          // Each index is looked up by name once per query. getColumnIndexOrThrow throws
          // IllegalArgumentException if the result lacks that column, so the query must return all
          // eleven columns.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfMainPic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfActualPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfOriginalPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfShopName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfShopLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfGoodsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfItemLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final int _cursorIndexOfSelect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
          final ScanBean _result;
          // Only the first row is mapped; any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMainPic;
            _tmpMainPic = _cursor.getString(_cursorIndexOfMainPic);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final double _tmpActualPrice;
            _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
            final double _tmpOriginalPrice;
            _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
            final String _tmpShopName;
            _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
            final String _tmpShopLogo;
            _tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
            final String _tmpGoodsId;
            _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
            final String _tmpItemLink;
            _tmpItemLink = _cursor.getString(_cursorIndexOfItemLink);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final boolean _tmpSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSelect);
            // Any nonzero integer maps to true: a stored 1 gives true and 0 gives false.
            _tmpSelect = _tmp != 0;
            _result = new ScanBean(_tmpId,_tmpMainPic,_tmpTitle,_tmpActualPrice,_tmpOriginalPrice,_tmpShopName,_tmpShopLogo,_tmpGoodsId,_tmpItemLink,_tmpTime,_tmpSelect);
          } else {
            // A missing title is reported as null, not as an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool whether mapping succeeded or
          // threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read that maps each row the query returns, in cursor order, into a new list; the list
  // is empty when there are no rows.
  @Override
  public List<ScanBean> getAll() {
    StringConstants.core.core.core.StringDecoder.decode("", "");
    final String _sql = StringConstants.core.core.core.StringDecoder.decode("", "");
    final int _argCount = 0;
    // With zero arguments nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Room throws IllegalStateException here when the thread is inside a suspending transaction,
    // so such callers need a suspending method instead.
    database.assertNotSuspendingTransaction();
    // The query runs directly on the calling thread; nothing here moves it off the main thread.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfMainPic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfActualPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfOriginalPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfShopName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfShopLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfGoodsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfItemLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfSelect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      // Capacity is set to the row count, so 5 rows allocate 5 slots up front and add never has to
      // grow the array.
      final List<ScanBean> _result = new ArrayList<ScanBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs for an empty result.
      while(_cursor.moveToNext()) {
        final ScanBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMainPic;
        _tmpMainPic = _cursor.getString(_cursorIndexOfMainPic);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final double _tmpActualPrice;
        _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
        final double _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
        final String _tmpShopName;
        _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        final String _tmpShopLogo;
        _tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
        final String _tmpGoodsId;
        _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        final String _tmpItemLink;
        _tmpItemLink = _cursor.getString(_cursorIndexOfItemLink);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        // Same decoding of the select flag as in getByTitle: nonzero means true.
        _tmpSelect = _tmp != 0;
        _item = new ScanBean(_tmpId,_tmpMainPic,_tmpTitle,_tmpActualPrice,_tmpOriginalPrice,_tmpShopName,_tmpShopLogo,_tmpGoodsId,_tmpItemLink,_tmpTime,_tmpSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs even if a column lookup or a getter throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same column mapping as getAll; which rows come back, and in what order, depends only
  // on the query text from StringDecoder.decode.
  @Override
  public List<ScanBean> getRecentEntries() {
    StringConstants.core.core.core.StringDecoder.decode("", "");
    final String _sql = StringConstants.core.core.core.StringDecoder.decode("", "");
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The same suspending-transaction check as in getAll applies, so this must also be called from
    // an ordinary thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfMainPic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfActualPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfOriginalPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfShopName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfShopLogo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfGoodsId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfItemLink = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      final int _cursorIndexOfSelect = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, StringConstants.core.core.core.StringDecoder.decode("", ""));
      // The list is presized from the cursor count; if the query yields no rows the result is an
      // empty list, not null.
      final List<ScanBean> _result = new ArrayList<ScanBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanBean _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMainPic;
        _tmpMainPic = _cursor.getString(_cursorIndexOfMainPic);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final double _tmpActualPrice;
        _tmpActualPrice = _cursor.getDouble(_cursorIndexOfActualPrice);
        final double _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getDouble(_cursorIndexOfOriginalPrice);
        final String _tmpShopName;
        _tmpShopName = _cursor.getString(_cursorIndexOfShopName);
        final String _tmpShopLogo;
        _tmpShopLogo = _cursor.getString(_cursorIndexOfShopLogo);
        final String _tmpGoodsId;
        _tmpGoodsId = _cursor.getString(_cursorIndexOfGoodsId);
        final String _tmpItemLink;
        _tmpItemLink = _cursor.getString(_cursorIndexOfItemLink);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final boolean _tmpSelect;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelect);
        // A stored select value of 0 reads back as false and any other integer as true.
        _tmpSelect = _tmp != 0;
        _item = new ScanBean(_tmpId,_tmpMainPic,_tmpTitle,_tmpActualPrice,_tmpOriginalPrice,_tmpShopName,_tmpShopLogo,_tmpGoodsId,_tmpItemLink,_tmpTime,_tmpSelect);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The pooled query is released only after the cursor is closed, on every path out of the
      // try.
      _cursor.close();
      _statement.release();
    }
  }
}
