/*
 * Stores devices and their routines in two SQLite tables through Room, and reads devices back with
 * their routines attached. Inserts go through insertion adapters whose bind methods map entity
 * fields to positional parameters. Deletes go through shared prepared statements that are
 * acquired, bound, run and released on each call. Reads query the device rows, then call
 * attachRoutinesToDevices, which runs one IN query that fills a routine list for each device uid.
 * All paths share dayOfWeekConverter to turn dates and day lists into column values and back.
 */
package com.brileren.hbi.commSdk.retrocloud.client.db.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.DayOfWeekConverter;
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudDeviceDto;
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudRoutineDto;
import com.brileren.hbi.commSdk.retrocloud.dto.RetroCloudDeviceWithRoutinesDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Every write sits between beginTransaction() and endTransaction(), and endTransaction() sits in a
 * finally block. setTransactionSuccessful() is reached only when the statement before it did not
 * throw.
 */
public final class RetroCloudDao_Impl implements RetroCloudDao {
  /**
   * The database that every statement and query here runs against, and whose transactions these
   * methods open and close.
   */
  public final RoomDatabase __db;

  /**
   * Insertion adapters build their INSERT text from createQuery() and fill it through bind() for
   * each entity passed to insert().
   */
  public final EntityInsertionAdapter<RetroCloudDeviceDto> __insertionAdapterOfRetroCloudDeviceDto;

  public final EntityInsertionAdapter<RetroCloudRoutineDto> __insertionAdapterOfRetroCloudRoutineDto;

  /**
   * Each shared statement is reused across calls: a method acquires it, binds its parameters and
   * releases it once done.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteDeviceByUid;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRoutineById;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllDevices;

  public final SharedSQLiteStatement __preparedStmtOfDeleteRoutinesByDeviceUid;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllRoutines;

  /**
   * One converter instance serves every bind and read: syncedAt goes between Date and a Long
   * timestamp, and days goes between a list and a single string.
   */
  public final DayOfWeekConverter dayOfWeekConverter = new DayOfWeekConverter();

  /**
   * Only sets up the adapters and statements against the given database; no SQL runs until a DAO
   * method is called.
   */
  public RetroCloudDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetroCloudDeviceDto = new EntityInsertionAdapter<RetroCloudDeviceDto>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a uniqueness constraint and inserts
        // the new one in its place, so inserting an existing device overwrites it instead of
        // failing.
        return "INSERT OR REPLACE INTO `RetroCloudDeviceDto` (`uid`,`name`,`syncedAt`,`isSynced`,`firmwareVersion`,`audioLimiter`,`ambientLightControl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RetroCloudDeviceDto entity) {
        // Parameter indexes start at 1 and must follow the column order in the INSERT text above;
        // changing one without the other stores values in the wrong columns.
        statement.bindString(1, entity.getUid());
        statement.bindString(2, entity.getName());
        // A null from the converter binds SQL NULL, not a number.
        final Long _tmp = dayOfWeekConverter.dateToTimestamp(entity.getSyncedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        // A primitive boolean is stored as 1 or 0.
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        if (entity.getFirmwareVersion() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getFirmwareVersion());
        }
        final Integer _tmp_2;
        // A nullable Boolean keeps three states: null binds NULL, true binds 1 and false binds 0.
        // For example, audioLimiter = false stores 0, not NULL.
        if (entity.getAudioLimiter() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getAudioLimiter() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getAmbientLightControl() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getAmbientLightControl() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
      }
    };
    this.__insertionAdapterOfRetroCloudRoutineDto = new EntityInsertionAdapter<RetroCloudRoutineDto>(__db) {
      @Override
      public String createQuery() {
        // Also INSERT OR REPLACE; the eleven placeholders match the eleven columns listed, in
        // order.
        return "INSERT OR REPLACE INTO `RetroCloudRoutineDto` (`id`,`deviceUid`,`name`,`time`,`days`,`colorId`,`colorBrightness`,`audioId`,`isSynced`,`volumeLevel`,`uniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RetroCloudRoutineDto entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getDeviceUid());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getTime());
        // The day list is stored as one string column through the converter; reading it back in
        // attachRoutinesToDevices uses stringToDays on the same column.
        final String _tmp = dayOfWeekConverter.daysToString(entity.getDays());
        statement.bindString(5, _tmp);
        statement.bindLong(6, entity.getColorId());
        statement.bindLong(7, entity.getColorBrightness());
        statement.bindLong(8, entity.getAudioId());
        final int _tmp_1 = entity.isSynced() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        statement.bindLong(10, entity.getVolumeLevel());
        statement.bindString(11, entity.getUniqueId());
      }
    };
    // Removes only the device row; routines that carry this uid in deviceUid are removed by the
    // deviceUid statement below.
    this.__preparedStmtOfDeleteDeviceByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RetroCloudDeviceDto WHERE RetroCloudDeviceDto.uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoutineById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RetroCloudRoutineDto WHERE RetroCloudRoutineDto.id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDevices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RetroCloudDeviceDto";
        return _query;
      }
    };
    // Removes every routine whose deviceUid matches, which may be none, one or many rows.
    this.__preparedStmtOfDeleteRoutinesByDeviceUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RetroCloudRoutineDto WHERE RetroCloudRoutineDto.deviceUid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRoutines = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RetroCloudRoutineDto";
        return _query;
      }
    };
  }

  /**
   * Checks first that no suspending transaction is active, then wraps the single insert in its own
   * transaction.
   */
  @Override
  public void insertDevice(final RetroCloudDeviceDto device) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRetroCloudDeviceDto.insert(device);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDeviceWithRoutines(final RetroCloudDeviceWithRoutinesDto data) {
    // Delegates to the interface's default implementation, passing this instance. Unlike
    // deleteDeviceWithRoutines, no transaction is opened here around that call.
    RetroCloudDao.DefaultImpls.insertDeviceWithRoutines(this, data);
  }

  @Override
  public void insertRoutine(final RetroCloudRoutineDto routine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRetroCloudRoutineDto.insert(routine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRoutines(final List<RetroCloudRoutineDto> routines) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one insert() call inside a single transaction, rather than one
      // bracket per routine.
      __insertionAdapterOfRetroCloudRoutineDto.insert(routines);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDeviceByUid(final String uid) {
    __db.assertNotSuspendingTransaction();
    // The statement is obtained before the outer try, so release(_stmt) in the outer finally runs
    // even when the delete or setTransactionSuccessful() throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceByUid.acquire();
    // The uid is bound to the statement's only placeholder before the transaction starts.
    _stmt.bindString(1, uid);
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded, so a uid with no matching row passes without
        // error and changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDeviceByUid.release(_stmt);
    }
  }

  @Override
  public void deleteRoutineById(final String id) {
    // Follows the same acquire, bind, transaction and release order as deleteDeviceByUid, keyed by
    // routine id.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoutineById.acquire();
    _stmt.bindString(1, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRoutineById.release(_stmt);
    }
  }

  @Override
  public void deleteRoutinesByDeviceUid(final String deviceUid) {
    __db.assertNotSuspendingTransaction();
    // Same order as deleteDeviceByUid; when no routine carries this deviceUid, zero rows are
    // affected and no error is raised.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoutinesByDeviceUid.acquire();
    _stmt.bindString(1, deviceUid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRoutinesByDeviceUid.release(_stmt);
    }
  }

  @Override
  public void deleteDeviceWithRoutines(final String uid) {
    // The default implementation runs inside the transaction opened here, so all of its deletes
    // share one beginTransaction()/endTransaction() pair.
    __db.beginTransaction();
    try {
      // If the default implementation throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back every delete it made, so the device and its routines are removed
      // together or not at all.
      RetroCloudDao.DefaultImpls.deleteDeviceWithRoutines(this, uid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public RetroCloudDeviceWithRoutinesDto getDeviceWithRoutines(final String uid) {
    final String _sql = "SELECT * FROM RetroCloudDeviceDto WHERE RetroCloudDeviceDto.uid = ? LIMIT 1";
    // The second argument is the number of bind parameters, here the single uid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    // One transaction spans the device query and the routine query in attachRoutinesToDevices, so
    // both see the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Looking up a column that is missing from the result throws, instead of reading a wrong
        // index.
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
        final int _cursorIndexOfAudioLimiter = CursorUtil.getColumnIndexOrThrow(_cursor, "audioLimiter");
        final int _cursorIndexOfAmbientLightControl = CursorUtil.getColumnIndexOrThrow(_cursor, "ambientLightControl");
        // First pass: register an empty routine list for every uid in the result. A duplicate uid
        // is added only once.
        final ArrayMap<String, ArrayList<RetroCloudRoutineDto>> _collectionRoutines = new ArrayMap<String, ArrayList<RetroCloudRoutineDto>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUid);
          if (!_collectionRoutines.containsKey(_tmpKey)) {
            _collectionRoutines.put(_tmpKey, new ArrayList<RetroCloudRoutineDto>());
          }
        }
        // Rewinds the cursor to before the first row, because the first pass left it after the
        // last row.
        _cursor.moveToPosition(-1);
        // Fills each list in the map with that device's routines through one extra query.
        this.attachRoutinesToDevices(_collectionRoutines);
        final RetroCloudDeviceWithRoutinesDto _result;
        // When LIMIT 1 found no row, the result is null rather than an exception.
        if (_cursor.moveToFirst()) {
          final RetroCloudDeviceDto _tmpDevice;
          final String _tmpUid;
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final Date _tmpSyncedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfSyncedAt);
          }
          // Any null from the converter is rejected with IllegalStateException, because the device
          // requires a non-null syncedAt.
          final Date _tmp_1 = dayOfWeekConverter.timestampToDate(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpSyncedAt = _tmp_1;
          }
          final boolean _tmpIsSynced;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
          // Any non-zero value reads as true; for example 1 gives true and 0 gives false.
          _tmpIsSynced = _tmp_2 != 0;
          final String _tmpFirmwareVersion;
          if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
            _tmpFirmwareVersion = null;
          } else {
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
          }
          final Boolean _tmpAudioLimiter;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAudioLimiter)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAudioLimiter);
          }
          // NULL gives null, 0 gives false and any other integer gives true, which mirrors how the
          // insert adapter binds the value.
          _tmpAudioLimiter = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpAmbientLightControl;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAmbientLightControl)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfAmbientLightControl);
          }
          _tmpAmbientLightControl = _tmp_4 == null ? null : _tmp_4 != 0;
          _tmpDevice = new RetroCloudDeviceDto(_tmpUid,_tmpName,_tmpSyncedAt,_tmpIsSynced,_tmpFirmwareVersion,_tmpAudioLimiter,_tmpAmbientLightControl);
          final ArrayList<RetroCloudRoutineDto> _tmpRoutinesCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
          // The list is found under the same uid that the first pass registered, so it is never
          // null here. It is empty when the device has no routines.
          _tmpRoutinesCollection = _collectionRoutines.get(_tmpKey_1);
          _result = new RetroCloudDeviceWithRoutinesDto(_tmpDevice,_tmpRoutinesCollection);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is fully built. The inner
        // finally closes the cursor and releases the query, and the outer finally then ends the
        // transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RetroCloudDeviceWithRoutinesDto> getAllDevicesWithRoutines() {
    final String _sql = "SELECT * FROM RetroCloudDeviceDto";
    // The SELECT has no placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "syncedAt");
        final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
        final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
        final int _cursorIndexOfAudioLimiter = CursorUtil.getColumnIndexOrThrow(_cursor, "audioLimiter");
        final int _cursorIndexOfAmbientLightControl = CursorUtil.getColumnIndexOrThrow(_cursor, "ambientLightControl");
        final ArrayMap<String, ArrayList<RetroCloudRoutineDto>> _collectionRoutines = new ArrayMap<String, ArrayList<RetroCloudRoutineDto>>();
        // Same two-pass pattern as getDeviceWithRoutines. For an empty table the map stays empty
        // and attachRoutinesToDevices returns without querying.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUid);
          if (!_collectionRoutines.containsKey(_tmpKey)) {
            _collectionRoutines.put(_tmpKey, new ArrayList<RetroCloudRoutineDto>());
          }
        }
        // Without this rewind, the moveToNext loop below would find no rows and the method would
        // return an empty list.
        _cursor.moveToPosition(-1);
        this.attachRoutinesToDevices(_collectionRoutines);
        // The list is sized to the row count and gets one entry per device row, in the order the
        // cursor returns them. There is no ORDER BY.
        final List<RetroCloudDeviceWithRoutinesDto> _result = new ArrayList<RetroCloudDeviceWithRoutinesDto>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RetroCloudDeviceWithRoutinesDto _item;
          final RetroCloudDeviceDto _tmpDevice;
          final String _tmpUid;
          _tmpUid = _cursor.getString(_cursorIndexOfUid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final Date _tmpSyncedAt;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfSyncedAt)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfSyncedAt);
          }
          final Date _tmp_1 = dayOfWeekConverter.timestampToDate(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            _tmpSyncedAt = _tmp_1;
          }
          final boolean _tmpIsSynced;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSynced);
          _tmpIsSynced = _tmp_2 != 0;
          final String _tmpFirmwareVersion;
          if (_cursor.isNull(_cursorIndexOfFirmwareVersion)) {
            _tmpFirmwareVersion = null;
          } else {
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
          }
          final Boolean _tmpAudioLimiter;
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfAudioLimiter)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfAudioLimiter);
          }
          _tmpAudioLimiter = _tmp_3 == null ? null : _tmp_3 != 0;
          final Boolean _tmpAmbientLightControl;
          final Integer _tmp_4;
          if (_cursor.isNull(_cursorIndexOfAmbientLightControl)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfAmbientLightControl);
          }
          _tmpAmbientLightControl = _tmp_4 == null ? null : _tmp_4 != 0;
          _tmpDevice = new RetroCloudDeviceDto(_tmpUid,_tmpName,_tmpSyncedAt,_tmpIsSynced,_tmpFirmwareVersion,_tmpAudioLimiter,_tmpAmbientLightControl);
          final ArrayList<RetroCloudRoutineDto> _tmpRoutinesCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfUid);
          // Every uid was registered in the first pass, so each device gets a non-null list, which
          // may be empty.
          _tmpRoutinesCollection = _collectionRoutines.get(_tmpKey_1);
          _item = new RetroCloudDeviceWithRoutinesDto(_tmpDevice,_tmpRoutinesCollection);
          _result.add(_item);
        }
        // Same finally ordering as getDeviceWithRoutines: close the cursor, release the query,
        // then end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Loads the routines of the device uids in the map keys into the lists mapped to them.
   */
  public final void attachRoutinesToDevices(final ArrayMap<String,
      ArrayList<RetroCloudRoutineDto>> _map) {
    // The map's keys are the device uids to look up, and its values are the lists that receive the
    // matching routines.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: process the map in chunks.
    if (_map.size() > 999) {
      // The call is recursive through RelationUtil, which invokes this method again on smaller
      // maps, keeping each query's bound parameters within SQLite's 999 limit.
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        attachRoutinesToDevices(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`deviceUid`,`name`,`time`,`days`,`colorId`,`colorBrightness`,`audioId`,`isSynced`,`volumeLevel`,`uniqueId` FROM `RetroCloudRoutineDto` WHERE `deviceUid` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated placeholder per key; for example, 3 uids give "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set iteration order, one per placeholder. The order does not matter,
    // because rows are matched back by the deviceUid they return.
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If deviceUid is not among the result columns, the method returns and leaves every list as
      // it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "deviceUid");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose deviceUid has no list in the map are skipped.
        final ArrayList<RetroCloudRoutineDto> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final RetroCloudRoutineDto _item_1;
          final String _tmpId;
          // Columns are read by fixed positions 0 to 10, which match the order of the SELECT list
          // above. Reordering that list without changing these indexes would misassign fields.
          _tmpId = _cursor.getString(0);
          final String _tmpDeviceUid;
          _tmpDeviceUid = _cursor.getString(1);
          final String _tmpName;
          _tmpName = _cursor.getString(2);
          final String _tmpTime;
          _tmpTime = _cursor.getString(3);
          final List _tmpDays;
          final String _tmp;
          _tmp = _cursor.getString(4);
          // The stored day string is turned back into a list by the same converter that wrote it.
          _tmpDays = dayOfWeekConverter.stringToDays(_tmp);
          final int _tmpColorId;
          _tmpColorId = _cursor.getInt(5);
          final int _tmpColorBrightness;
          _tmpColorBrightness = _cursor.getInt(6);
          final int _tmpAudioId;
          _tmpAudioId = _cursor.getInt(7);
          final boolean _tmpIsSynced;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(8);
          // As with devices, any non-zero value reads as true.
          _tmpIsSynced = _tmp_1 != 0;
          final int _tmpVolumeLevel;
          _tmpVolumeLevel = _cursor.getInt(9);
          final String _tmpUniqueId;
          _tmpUniqueId = _cursor.getString(10);
          _item_1 = new RetroCloudRoutineDto(_tmpId,_tmpDeviceUid,_tmpName,_tmpTime,_tmpDays,_tmpColorId,_tmpColorBrightness,_tmpAudioId,_tmpIsSynced,_tmpVolumeLevel,_tmpUniqueId);
          // Appending to the list held by the caller's map is how the routines reach the result,
          // because this method returns nothing.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * No type converters are declared for this DAO, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
