/*
 * Implements the outlet DAO on a RoomDatabase. Writes reuse two statements built once in the
 * constructor, an insertion adapter and a shared delete, and run them in a transaction when the
 * Completable is subscribed. Reads bind their arguments into a pooled query as soon as the method
 * is called, then map cursor rows to OutletTable when the Single runs. The entity's tenant code
 * maps to the user_id column, and its outlet code maps to outlet_id.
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

import com.obtevia.xilnexotm.database.entity.OutletTable;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OutletDaoImpl implements OutletDao {
    private final RoomDatabase __db;

    /**
     * Built once and reused by every insert call. It holds the insert SQL and the per-row binding.
     */
    private final EntityInsertionAdapter<OutletTable> __insertionAdapterOfOutletTable;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

    public OutletDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOutletTable = new EntityInsertionAdapter<OutletTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id. A new
                // OutletTable, whose id starts at 0, gets a generated id, while one with id 5 is
                // stored as 5. OR ABORT makes a conflicting row fail the statement.
                return "INSERT OR ABORT INTO `OutletTable` (`id`,`user_id`,`outlet_id`,`outlet_name`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OutletTable value) {
                // Parameter indexes follow the column list: 1 is id, 2 is user_id from the tenant
                // code, 3 is outlet_id and 4 is outlet_name.
                stmt.bindLong(1, value.getId());
                // Each nullable string is checked so that a null value is stored as SQL NULL.
                if (value.getTenantCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTenantCode());
                }
                if (value.getOutletCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOutletCode());
                }
                if (value.getOutletName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getOutletName());
                }
            }
        };
        this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM OutletTable WHERE user_id = ?";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final List<OutletTable> outlets) {
        // fromCallable defers the work, so nothing reaches the database until subscription. Each
        // subscription inserts the list again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // All rows go in one transaction. If any insert throws, setTransactionSuccessful
                // is skipped and endTransaction rolls back the batch. For a list of three whose
                // third row conflicts, none of the three remain.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfOutletTable.insert(outlets);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteByUser(final String userId) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire hands out the shared statement. The finally block releases it after
                // endTransaction, even when the delete throws, so later calls can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
                int _argIndex = 1;
                if (userId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, userId);
                }
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByUser.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<OutletTable>> findByUser(final String userId) {
        final String _sql = "SELECT * FROM OutletTable WHERE user_id = ?";
        // Pooled query sized for one argument. The argument is bound here, when findByUser is
        // called, not at subscription.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        return Single.fromCallable(new Callable<List<OutletTable>>() {
            @Override
            public List<OutletTable> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop. A missing
                    // column throws instead of reading the wrong position.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTenantCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_id");
                    final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_name");
                    // Sized from the row count. Zero rows give an empty list, not null.
                    final List<OutletTable> _result = new ArrayList<OutletTable>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OutletTable _item;
                        final String _tmpTenantCode;
                        _tmpTenantCode = _cursor.getString(_cursorIndexOfTenantCode);
                        final String _tmpOutletCode;
                        _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
                        final String _tmpOutletName;
                        _tmpOutletName = _cursor.getString(_cursorIndexOfOutletName);
                        // The constructor takes user, outlet and name only, so the stored id is
                        // copied in afterwards through setId.
                        _item = new OutletTable(_tmpTenantCode, _tmpOutletCode, _tmpOutletName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a lookup or a read throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query goes back only when this callable is garbage collected. Until
                // then it stays bound, so every subscription reruns the same query.
                _statement.release();
            }
        });
    }

    @Override
    public Single<OutletTable> findByUserAndOutlet(final String userId, final String outletId) {
        final String _sql = "SELECT * FROM OutletTable WHERE user_id = ? AND outlet_id = ? LIMIT 1";
        // Two-argument pooled query. userId binds to position 1 and outletId to position 2, in
        // placeholder order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (outletId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, outletId);
        }
        return Single.fromCallable(new Callable<OutletTable>() {
            @Override
            public OutletTable call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTenantCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_id");
                    final int _cursorIndexOfOutletName = CursorUtil.getColumnIndexOrThrow(_cursor, "outlet_name");
                    final OutletTable _result;
                    // Only the first row is read, and LIMIT 1 allows at most one.
                    if (_cursor.moveToFirst()) {
                        final String _tmpTenantCode;
                        _tmpTenantCode = _cursor.getString(_cursorIndexOfTenantCode);
                        final String _tmpOutletCode;
                        _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
                        final String _tmpOutletName;
                        _tmpOutletName = _cursor.getString(_cursorIndexOfOutletName);
                        _result = new OutletTable(_tmpTenantCode, _tmpOutletCode, _tmpOutletName);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                    } else {
                        // With no match the callable returns null, which Single.fromCallable
                        // reports as an error instead of emitting a value.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
