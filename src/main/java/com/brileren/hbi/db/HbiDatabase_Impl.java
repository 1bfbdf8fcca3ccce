/*
 * Builds and opens the Room database for three tables. The open helper's delegate creates the
 * tables and stores the identity hash, checks on each open that the tables on disk still match the
 * expected columns, and passes create, open and destructive-migration events on to registered
 * callbacks. The two DAO getters each build their DAO on first use and share it after that. The
 * invalidation tracker watches the same three tables, and clearAllTables empties them in one
 * transaction. The table names are written out separately in the CREATE, DROP, DELETE, validation
 * and tracker code, so all of these lists must stay in step.
 */
package com.brileren.hbi.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.brileren.hbi.commSdk.retrocloud.client.db.dao.RetroCloudDao;
import com.brileren.hbi.commSdk.retrocloud.client.db.dao.RetroCloudDao_Impl;
import com.brileren.hbi.db.dao.ArticleDao;
import com.brileren.hbi.db.dao.ArticleDao_Impl;

/**
 * Room implementation of HbiDatabase at schema version 1 with the tables articles,
 * RetroCloudDeviceDto and RetroCloudRoutineDto. Tables, validation and hash must change together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HbiDatabase_Impl extends HbiDatabase {
  // Set on the first call to getArticlesDao. It is volatile so that a thread reading it as
  // non-null without the lock also sees a fully built DAO.
  public volatile ArticleDao _articleDao;

  // Follows the same lazy, build-once pattern as _articleDao and is filled by getRetroCloudDao.
  public volatile RetroCloudDao _retroCloudDao;

  // Wraps the schema delegate in a RoomOpenHelper and passes it, with the configured database
  // name, to the helper factory from the configuration. The returned helper runs the delegate's
  // callbacks when the database is created, opened or migrated.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built for schema version 1. The first string after it is the identity hash
    // that RoomOpenHelper checks against the value stored in room_master_table, and a legacy hash
    // follows it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates the three entity tables, each keyed by a single TEXT column, and then the master
      // table that holds the identity hash. IF NOT EXISTS keeps a statement from failing when its
      // table is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The nullable columns here (endDate, startDate, titleVisibility) are exactly the ones
        // given a not-null flag of false in onValidateSchema. Changing only one side makes
        // validation fail on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`articleId` TEXT NOT NULL, `audioPlaybackId` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `authorName` TEXT NOT NULL, `authorImageRef` TEXT NOT NULL, `babyAge` INTEGER NOT NULL, `color` TEXT NOT NULL, `endDate` INTEGER, `startDate` INTEGER, `articleImageRef` TEXT NOT NULL, `priority` INTEGER NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `titleVisibility` INTEGER, `text` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryTitle` TEXT NOT NULL, `legalNoticeText` TEXT NOT NULL, `legalNoticeTitle` TEXT NOT NULL, `content` TEXT NOT NULL, `articleDate` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`articleId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetroCloudDeviceDto` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `syncedAt` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `firmwareVersion` TEXT, `audioLimiter` INTEGER, `ambientLightControl` INTEGER, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RetroCloudRoutineDto` (`id` TEXT NOT NULL, `deviceUid` TEXT NOT NULL, `name` TEXT NOT NULL, `time` TEXT NOT NULL, `days` TEXT NOT NULL, `colorId` INTEGER NOT NULL, `colorBrightness` INTEGER NOT NULL, `audioId` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `volumeLevel` INTEGER NOT NULL, `uniqueId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id leaves one row for that id even if this runs again. The
        // stored hash must equal the identity hash passed to RoomOpenHelper below, or Room treats
        // the file as a different schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e1f0c2a6d4b4f0b9a7c3e5d2b1a6f40')");
      }

      // Drops the three entity tables but leaves room_master_table in place, then tells each
      // registered callback that a destructive migration happened. The null check covers a
      // database built with no callbacks.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `articles`");
        _db.execSQL("DROP TABLE IF EXISTS `RetroCloudDeviceDto`");
        _db.execSQL("DROP TABLE IF EXISTS `RetroCloudRoutineDto`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the create event; the tables themselves are made in createAllTables.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialized because the tracker
        // works on this open database. Callbacks run last, so they see a fully set-up instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs. onPostMigrate below is empty,
        // so nothing is restored afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each expected table layout with what TableInfo.read finds on disk and returns at
      // the first mismatch, so the tables after a failing one are not checked. A false result
      // carries a message naming the table and its entity class, followed by the expected and the
      // found layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsArticles = new HashMap<String, TableInfo.Column>(22);
        // The Column arguments are the name, the SQL type, the not-null flag, the primary-key
        // position and the default value. Position 1 marks the only key column and 0 marks every
        // other column. For example, endDate is INTEGER with not-null false, which matches the
        // CREATE statement where it has no NOT NULL.
        _columnsArticles.put("articleId", new TableInfo.Column("articleId", "TEXT", true, 1, null, 1));
        _columnsArticles.put("audioPlaybackId", new TableInfo.Column("audioPlaybackId", "TEXT", true, 0, null, 1));
        _columnsArticles.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, null, 1));
        _columnsArticles.put("authorName", new TableInfo.Column("authorName", "TEXT", true, 0, null, 1));
        _columnsArticles.put("authorImageRef", new TableInfo.Column("authorImageRef", "TEXT", true, 0, null, 1));
        _columnsArticles.put("babyAge", new TableInfo.Column("babyAge", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        _columnsArticles.put("endDate", new TableInfo.Column("endDate", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("articleImageRef", new TableInfo.Column("articleImageRef", "TEXT", true, 0, null, 1));
        _columnsArticles.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsArticles.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsArticles.put("titleVisibility", new TableInfo.Column("titleVisibility", "INTEGER", false, 0, null, 1));
        _columnsArticles.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsArticles.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsArticles.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", true, 0, null, 1));
        _columnsArticles.put("legalNoticeText", new TableInfo.Column("legalNoticeText", "TEXT", true, 0, null, 1));
        _columnsArticles.put("legalNoticeTitle", new TableInfo.Column("legalNoticeTitle", "TEXT", true, 0, null, 1));
        _columnsArticles.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsArticles.put("articleDate", new TableInfo.Column("articleDate", "INTEGER", true, 0, null, 1));
        _columnsArticles.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // Both sets are empty, so this table is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticles = new TableInfo("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
        final TableInfo _existingArticles = TableInfo.read(_db, "articles");
        if (!_infoArticles.equals(_existingArticles)) {
          return new RoomOpenHelper.ValidationResult(false, "articles(com.brileren.hbi.db.entity.Article).\n"
                  + " Expected:\n" + _infoArticles + "\n"
                  + " Found:\n" + _existingArticles);
        }
        // In the device table uid is the key, and firmwareVersion, audioLimiter and
        // ambientLightControl are the nullable columns, in step with the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsRetroCloudDeviceDto = new HashMap<String, TableInfo.Column>(7);
        _columnsRetroCloudDeviceDto.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsRetroCloudDeviceDto.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRetroCloudDeviceDto.put("syncedAt", new TableInfo.Column("syncedAt", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudDeviceDto.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudDeviceDto.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, 1));
        _columnsRetroCloudDeviceDto.put("audioLimiter", new TableInfo.Column("audioLimiter", "INTEGER", false, 0, null, 1));
        _columnsRetroCloudDeviceDto.put("ambientLightControl", new TableInfo.Column("ambientLightControl", "INTEGER", false, 0, null, 1));
        final TableInfo _infoRetroCloudDeviceDto = new TableInfo("RetroCloudDeviceDto", _columnsRetroCloudDeviceDto, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRetroCloudDeviceDto = TableInfo.read(_db, "RetroCloudDeviceDto");
        if (!_infoRetroCloudDeviceDto.equals(_existingRetroCloudDeviceDto)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroCloudDeviceDto(com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudDeviceDto).\n"
                  + " Expected:\n" + _infoRetroCloudDeviceDto + "\n"
                  + " Found:\n" + _existingRetroCloudDeviceDto);
        }
        // Every column of the routine table is not-null and id is the key. No foreign key is
        // expected on deviceUid, so no link to the device table is checked.
        final HashMap<String, TableInfo.Column> _columnsRetroCloudRoutineDto = new HashMap<String, TableInfo.Column>(11);
        _columnsRetroCloudRoutineDto.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsRetroCloudRoutineDto.put("deviceUid", new TableInfo.Column("deviceUid", "TEXT", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("colorId", new TableInfo.Column("colorId", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("colorBrightness", new TableInfo.Column("colorBrightness", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("audioId", new TableInfo.Column("audioId", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("volumeLevel", new TableInfo.Column("volumeLevel", "INTEGER", true, 0, null, 1));
        _columnsRetroCloudRoutineDto.put("uniqueId", new TableInfo.Column("uniqueId", "TEXT", true, 0, null, 1));
        final TableInfo _infoRetroCloudRoutineDto = new TableInfo("RetroCloudRoutineDto", _columnsRetroCloudRoutineDto, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRetroCloudRoutineDto = TableInfo.read(_db, "RetroCloudRoutineDto");
        if (!_infoRetroCloudRoutineDto.equals(_existingRetroCloudRoutineDto)) {
          return new RoomOpenHelper.ValidationResult(false, "RetroCloudRoutineDto(com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudRoutineDto).\n"
                  + " Expected:\n" + _infoRetroCloudRoutineDto + "\n"
                  + " Found:\n" + _existingRetroCloudRoutineDto);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "8e1f0c2a6d4b4f0b9a7c3e5d2b1a6f40", "597902ee3b634fbf06709fc8738fc083");
    // The SQLite configuration takes its context and database name from the Room configuration and
    // uses the RoomOpenHelper as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from the three tables in one transaction, keeping the tables themselves and
  // the master row. It must not run on the main thread, and that check fails before any work is
  // done.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `articles`");
      _db.execSQL("DELETE FROM `RetroCloudDeviceDto`");
      _db.execSQL("DELETE FROM `RetroCloudRoutineDto`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally after the transaction ends, even if a delete threw. A full WAL
      // checkpoint moves the written pages into the main file. VACUUM is skipped while an outer
      // transaction is still open, because SQLite does not allow VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These tables are observed, so queries on them get change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "articles", "RetroCloudDeviceDto", "RetroCloudRoutineDto");
  }

  // For each DAO interface, lists the converter classes that its generated implementation reports
  // needing.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ArticleDao.class, ArticleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RetroCloudDao.class, RetroCloudDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This set is empty, and getAutoMigrations below returns an empty list, so no automatic
  // migration steps are offered for any version change.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Uses double-checked lazy creation. The unlocked read serves the usual case, and the second
  // check under the database's own monitor stops two threads from each building a DAO. For
  // example, if two threads both see null, one enters the block and builds the DAO, and the other
  // then finds it set and returns the same instance.
  @Override
  public ArticleDao getArticlesDao() {
    if (_articleDao != null) {
      return _articleDao;
    } else {
      synchronized(this) {
        if(_articleDao == null) {
          _articleDao = new ArticleDao_Impl(this);
        }
        return _articleDao;
      }
    }
  }

  // Follows the same pattern as getArticlesDao and locks on the same monitor.
  @Override
  public RetroCloudDao getRetroCloudDao() {
    if (_retroCloudDao != null) {
      return _retroCloudDao;
    } else {
      synchronized(this) {
        if(_retroCloudDao == null) {
          _retroCloudDao = new RetroCloudDao_Impl(this);
        }
        return _retroCloudDao;
      }
    }
  }
}
