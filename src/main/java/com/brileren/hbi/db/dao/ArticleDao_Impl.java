/*
 * Runs the SQL of ArticleDao on a RoomDatabase. insertAll, deleteAll and deleteOlderThan each run
 * in their own transaction, which commits only if no exception escapes. The reads take a pooled
 * RoomSQLiteQuery, walk a Cursor, and close and release both in finally. Every Date crosses the
 * boundary through the one DateConverter field as epoch milliseconds, so parameters and stored
 * columns compare as plain numbers. The two DELETE statements are shared per DAO, and each use
 * pairs acquire with release.
 */
package com.brileren.hbi.db.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.brileren.hbi.db.converter.DateConverter;
import com.brileren.hbi.db.entity.Article;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Room implementation of ArticleDao, in the form Room's compiler writes it. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  // All statements, transactions and cursors of this DAO come from this one database.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each Article into it in turn; only insertAll uses it.
  private final EntityInsertionAdapter<Article> __insertionAdapterOfArticle;

  // One converter instance for every Date bound or read in this class.
  private final DateConverter __dateConverter = new DateConverter();

  // Shared statements: acquire hands out a compiled statement, and release returns it so the next
  // call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public ArticleDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticle = new EntityInsertionAdapter<Article>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a second insert with an existing articleId replace the stored row
        // instead of failing. The 22 column names and 22 placeholders line up with bind's indexes
        // 1 to 22, so adding a column means changing all three together.
        return "INSERT OR REPLACE INTO `articles` (`articleId`,`audioPlaybackId`,`audioUrl`,`authorName`,`authorImageRef`,`babyAge`,`color`,`endDate`,`startDate`,`articleImageRef`,`priority`,`title`,`type`,`titleVisibility`,`text`,`categoryId`,`categoryTitle`,`legalNoticeText`,`legalNoticeTitle`,`content`,`articleDate`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final Article entity) {
        // Indexes are 1-based and follow the column list above; strings are bound directly and
        // ints are widened to long.
        statement.bindString(1, entity.getArticleId());
        statement.bindString(2, entity.getAudioPlaybackId());
        statement.bindString(3, entity.getAudioUrl());
        statement.bindString(4, entity.getAuthorName());
        statement.bindString(5, entity.getAuthorImageRef());
        statement.bindLong(6, entity.getBabyAge());
        statement.bindString(7, entity.getColor());
        // Nullable dates become epoch milliseconds or SQL NULL; for example, an endDate of
        // Date(1500) binds 1500 at index 8.
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getEndDate());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(entity.getStartDate());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        statement.bindString(10, entity.getArticleImageRef());
        statement.bindLong(11, entity.getPriority());
        statement.bindString(12, entity.getTitle());
        statement.bindString(13, entity.getType());
        // Boolean? is stored as 1, 0 or NULL: true binds 1, false binds 0, and null leaves the
        // column NULL.
        final Integer _tmp_2 = entity.getTitleVisibility() == null ? null : (entity.getTitleVisibility() ? 1 : 0);
        if (_tmp_2 == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, _tmp_2);
        }
        statement.bindString(15, entity.getText());
        statement.bindString(16, entity.getCategoryId());
        statement.bindString(17, entity.getCategoryTitle());
        statement.bindString(18, entity.getLegalNoticeText());
        statement.bindString(19, entity.getLegalNoticeTitle());
        statement.bindString(20, entity.getContent());
        // articleDate and timestamp are the columns that getDates, getArticlesBetween,
        // deleteOlderThan and getFirstArticlesTimestamp filter or aggregate on, all as millisecond
        // numbers.
        final Long _tmp_3 = __dateConverter.dateToTimestamp(entity.getArticleDate());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, _tmp_3);
        }
        final Long _tmp_4 = __dateConverter.dateToTimestamp(entity.getTimestamp());
        if (_tmp_4 == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, _tmp_4);
        }
      }
    };
    // The SQL is only supplied here; a statement is compiled from it when it is first acquired.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM articles";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder takes the cutoff, in milliseconds, from deleteOlderThan.
        final String _query = "DELETE FROM articles WHERE timestamp < ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<Article> articles) {
    // This is Room's guard against a blocking call made while a suspending transaction is in
    // progress on this thread; it throws in that case.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list: setTransactionSuccessful is reached only when every
    // row is written, and endTransaction rolls back otherwise. If the third of five articles
    // throws, none of the five are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticle.insert(articles);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteOlderThan(final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    // Rows whose timestamp is strictly below the cutoff are removed: with a cutoff of 1000 ms, a
    // row at 999 is deleted and a row at 1000 stays. A null date binds NULL, and timestamp < NULL
    // is never true, so nothing is deleted.
    int _argIndex = 1;
    final Long _tmp = __dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public List<Date> getDates(final Date from, final int count) {
    final String _sql = "SELECT DISTINCT articleDate FROM articles WHERE articleDate >= ? ORDER BY articleDate LIMIT ?";
    // Takes a pooled query with two arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __dateConverter.dateToTimestamp(from);
    // A null from binds NULL, and articleDate >= NULL matches no row, so the result is empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // count becomes the SQL LIMIT: 0 yields an empty list, and a negative value lifts the limit in
    // SQLite.
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read in place rather than copied; null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Date> _result = new ArrayList<Date>(_cursor.getCount());
      // DISTINCT collapses equal milliseconds: rows dated 1000, 1000 and 2000, with from = 1000
      // and count 5, give [1000, 2000] in ascending order.
      while (_cursor.moveToNext()) {
        final Date _item;
        final Long _tmp_1;
        if (_cursor.isNull(0)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(0);
        }
        final Date _tmp_2 = __dateConverter.fromTimestamp(_tmp_1);
        // A null from the converter throws IllegalStateException; the finally still closes the
        // cursor and releases the query.
        if (_tmp_2 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _item = _tmp_2;
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Article> getArticlesBetween(final Date from, final Date to) {
    // BETWEEN includes both ends: from 1000 to 2000 returns rows dated 1000 and 2000, and a from
    // later than to returns nothing.
    final String _sql = "SELECT * FROM articles WHERE articleDate BETWEEN ? AND ? ORDER BY articleDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = __dateConverter.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = __dateConverter.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfArticleId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleId");
      final int _cursorIndexOfAudioPlaybackId = CursorUtil.getColumnIndexOrThrow(_cursor, "audioPlaybackId");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorName");
      final int _cursorIndexOfAuthorImageRef = CursorUtil.getColumnIndexOrThrow(_cursor, "authorImageRef");
      final int _cursorIndexOfBabyAge = CursorUtil.getColumnIndexOrThrow(_cursor, "babyAge");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfArticleImageRef = CursorUtil.getColumnIndexOrThrow(_cursor, "articleImageRef");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitleVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisibility");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
      final int _cursorIndexOfLegalNoticeText = CursorUtil.getColumnIndexOrThrow(_cursor, "legalNoticeText");
      final int _cursorIndexOfLegalNoticeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "legalNoticeTitle");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfArticleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "articleDate");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<Article> _result = new ArrayList<Article>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Article _item;
        final String _tmpArticleId;
        _tmpArticleId = _cursor.getString(_cursorIndexOfArticleId);
        final String _tmpAudioPlaybackId;
        _tmpAudioPlaybackId = _cursor.getString(_cursorIndexOfAudioPlaybackId);
        final String _tmpAudioUrl;
        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        final String _tmpAuthorName;
        _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
        final String _tmpAuthorImageRef;
        _tmpAuthorImageRef = _cursor.getString(_cursorIndexOfAuthorImageRef);
        final int _tmpBabyAge;
        _tmpBabyAge = _cursor.getInt(_cursorIndexOfBabyAge);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        final Date _tmpEndDate;
        final Long _tmp_2;
        // endDate and startDate are nullable, so a NULL column becomes a null Date with no error.
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfEndDate);
        }
        _tmpEndDate = __dateConverter.fromTimestamp(_tmp_2);
        final Date _tmpStartDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dateConverter.fromTimestamp(_tmp_3);
        final String _tmpArticleImageRef;
        _tmpArticleImageRef = _cursor.getString(_cursorIndexOfArticleImageRef);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Boolean _tmpTitleVisibility;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfTitleVisibility)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfTitleVisibility);
        }
        // Any nonzero stored value reads as true: 2 becomes true, 0 becomes false and NULL becomes
        // null.
        _tmpTitleVisibility = _tmp_4 == null ? null : _tmp_4 != 0;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCategoryTitle;
        _tmpCategoryTitle = _cursor.getString(_cursorIndexOfCategoryTitle);
        final String _tmpLegalNoticeText;
        _tmpLegalNoticeText = _cursor.getString(_cursorIndexOfLegalNoticeText);
        final String _tmpLegalNoticeTitle;
        _tmpLegalNoticeTitle = _cursor.getString(_cursorIndexOfLegalNoticeTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final Date _tmpArticleDate;
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfArticleDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfArticleDate);
        }
        final Date _tmp_6 = __dateConverter.fromTimestamp(_tmp_5);
        // articleDate and timestamp are non-null in Article, so a NULL in either aborts the whole
        // call with IllegalStateException; no partial list is returned.
        if (_tmp_6 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpArticleDate = _tmp_6;
        }
        final Date _tmpTimestamp;
        final Long _tmp_7;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final Date _tmp_8 = __dateConverter.fromTimestamp(_tmp_7);
        if (_tmp_8 == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          _tmpTimestamp = _tmp_8;
        }
        // Arguments follow the order of Article's primary constructor parameters, which is also
        // the column order of the INSERT.
        _item = new Article(_tmpArticleId,_tmpAudioPlaybackId,_tmpAudioUrl,_tmpAuthorName,_tmpAuthorImageRef,_tmpBabyAge,_tmpColor,_tmpEndDate,_tmpStartDate,_tmpArticleImageRef,_tmpPriority,_tmpTitle,_tmpType,_tmpTitleVisibility,_tmpText,_tmpCategoryId,_tmpCategoryTitle,_tmpLegalNoticeText,_tmpLegalNoticeTitle,_tmpContent,_tmpArticleDate,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on both return and exception, so the cursor is closed and the pooled query
      // released every time.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM articles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY yields exactly one row, so the else branch returns 0 only if the
      // cursor has no row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Date getFirstArticlesTimestamp() {
    final String _sql = "SELECT MIN(timestamp) FROM articles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Date _result;
      // MIN over an empty table still yields one row holding NULL, which the converter turns into
      // a null Date, so an empty table returns null.
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = __dateConverter.fromTimestamp(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because this DAO makes its own DateConverter, so the database builder needs no
  // converter instance for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
