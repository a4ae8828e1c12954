/*
 * Implements DashboardInstanceDao on a RoomDatabase, mapping OutletRecord objects to rows of the
 * DashboardInstance table. The insert and delete statements are set up once in the constructor and
 * reused. Each write runs in its own transaction inside a Completable, so nothing touches the
 * database until something subscribes. The lookup by user and instance reads at once on the
 * calling thread, while the lookup by user returns a Single that runs its query on each
 * subscription.
 */
package com.obtevia.xilnexotm.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obtevia.xilnexotm.database.entity.OutletRecord;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DashboardInstanceDaoImpl implements DashboardInstanceDao {
    /**
     * The database that every query and transaction in this class runs against.
     */
    private final RoomDatabase __db;

    /**
     * Turns one OutletRecord into the four bound parameters of the INSERT below.
     */
    private final EntityInsertionAdapter<OutletRecord> __insertionAdapterOfOutletRecord;

    /**
     * One reusable DELETE statement; each use must acquire it and release it afterwards so the
     * next delete can have it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByInstanceId;

    public DashboardInstanceDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOutletRecord = new EntityInsertionAdapter<OutletRecord>(__db) {
            @Override
            public String createQuery() {
                // The first parameter carries getCount as the id; nullif turns 0 into NULL, so a
                // record whose count is 0 is written with a NULL id instead of 0.
                return "INSERT OR ABORT INTO `DashboardInstance` (`id`,`user_name`,`component_id`,`instance_id`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OutletRecord value) {
                // Columns are filled as id from getCount, user_name from getOutletCode,
                // component_id from getDate and instance_id from getReference; both readers below
                // map them back the same way, and null strings are bound as SQL NULL.
                stmt.bindLong(1, value.getCount());
                if (value.getOutletCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOutletCode());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getDate());
                }
                if (value.getReference() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getReference());
                }
            }
        };
        this.__preparedStmtOfDeleteByInstanceId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on instance id alone, so the rows of every user_name with that instance
                // id are removed.
                final String _query = "DELETE FROM DashboardInstance WHERE instance_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final OutletRecord instance) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the transaction back; the exception then reaches the subscriber
                // through onError.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOutletRecord.insert(instance);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteByInstanceId(final String instanceId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInstanceId.acquire();
                int _argIndex = 1;
                if (instanceId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, instanceId);
                }
                // The id is bound before the transaction opens; a failed delete is rolled back the
                // same way as in insert.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released after every run, failed or not, so the shared statement is free for
                    // the next delete.
                    __preparedStmtOfDeleteByInstanceId.release(_stmt);
                }
            }
        });
    }

    @Override
    public OutletRecord findByUserAndInstance(final String user, final String instanceId) {
        final String _sql = "SELECT * FROM DashboardInstance WHERE user_name = ? AND instance_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        _argIndex = 2;
        if (instanceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, instanceId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each lookup throws if its column is missing from the result, so a table without one
            // of these four names fails here instead of reading the wrong column.
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
            final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
            final OutletRecord _result;
            // LIMIT 1 leaves at most one row. Example: the row (7, "u1", "c1", "i9") gives count
            // 7, outletCode "u1", date "c1" and reference "i9".
            if (_cursor.moveToFirst()) {
                _result = new OutletRecord();
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                _result.setCount(_tmpCount);
                final String _tmpOutletCode;
                _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
                _result.setOutletCode(_tmpOutletCode);
                final String _tmpDate;
                _tmpDate = _cursor.getString(_cursorIndexOfDate);
                _result.setDate(_tmpDate);
                final String _tmpReference;
                _tmpReference = _cursor.getString(_cursorIndexOfReference);
                _result.setReference(_tmpReference);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor and the query object are both released here, whether reading succeeded or
            // threw.
            _statement.release();
        }
    }

    @Override
    public Single<List<OutletRecord>> findByUser(final String user) {
        final String _sql = "SELECT * FROM DashboardInstance WHERE user_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (user == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, user);
        }
        return Single.fromCallable(new Callable<List<OutletRecord>>() {
            @Override
            public List<OutletRecord> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "component_id");
                    final int _cursorIndexOfReference = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
                    // Sized from the cursor's row count; when no row matches, the Single emits an
                    // empty list, not an error.
                    final List<OutletRecord> _result = new ArrayList<OutletRecord>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OutletRecord _item;
                        _item = new OutletRecord();
                        final int _tmpCount;
                        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                        _item.setCount(_tmpCount);
                        final String _tmpOutletCode;
                        _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
                        _item.setOutletCode(_tmpOutletCode);
                        final String _tmpDate;
                        _tmpDate = _cursor.getString(_cursorIndexOfDate);
                        _item.setDate(_tmpDate);
                        final String _tmpReference;
                        _tmpReference = _cursor.getString(_cursorIndexOfReference);
                        _item.setReference(_tmpReference);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query is released only when this Callable is finalized, so until then
            // every subscription reuses the same statement with the user bound at call time.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
