/*
 * Implements InstanceFilterDao for the InstanceFilter table, converting between LineItem objects
 * and five-column rows. The writes are Completables that open their own transaction when
 * subscribed: the insert adds a whole list in one transaction, and the delete reuses one prepared
 * statement. The read binds its user and instance id when called, then runs the query on each
 * subscription and builds one LineItem per row.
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

import com.obtevia.xilnexotm.database.entity.LineItem;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InstanceFilterDaoImpl implements InstanceFilterDao {
    private final RoomDatabase __db;

    /**
     * Binds one LineItem to the five INSERT parameters; insert applies it to each element of the
     * list in turn.
     */
    private final EntityInsertionAdapter<LineItem> __insertionAdapterOfLineItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteByInstanceAndUser;

    public InstanceFilterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLineItem = new EntityInsertionAdapter<LineItem>(__db) {
            @Override
            public String createQuery() {
                // The id slot takes the quantity; nullif sends a quantity of 0 as NULL instead of
                // 0.
                return "INSERT OR ABORT INTO `InstanceFilter` (`id`,`user_name`,`instance_id`,`filter_key`,`filter_value`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LineItem value) {
                // Column mapping that the reader below reverses: id from getQuantity, user_name
                // from getItemCode, instance_id from getItemName, filter_key from getUnit and
                // filter_value from getCategory.
                stmt.bindLong(1, value.getQuantity());
                if (value.getItemCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getItemCode());
                }
                if (value.getItemName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getItemName());
                }
                if (value.getUnit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUnit());
                }
                if (value.getCategory() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCategory());
                }
            }
        };
        this.__preparedStmtOfDeleteByInstanceAndUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM InstanceFilter WHERE instance_id = ? AND user_name = ?";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final List<LineItem> filters) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfLineItem.insert(filters);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteByInstanceAndUser(final String instanceId, final String user) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByInstanceAndUser.acquire();
                int _argIndex = 1;
                if (instanceId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, instanceId);
                }
                _argIndex = 2;
                if (user == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, user);
                }
                __db.beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls it back; the error reaches the subscriber through onError.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                    // Released in finally after endTransaction, so even a failed delete hands the
                    // shared statement back.
                    __preparedStmtOfDeleteByInstanceAndUser.release(_stmt);
                }
            }
        });
    }

    @Override
    public Single<List<LineItem>> findByInstanceAndUser(final String user, final String instanceId) {
        final String _sql = "SELECT * FROM InstanceFilter WHERE user_name = ? AND instance_id = ?";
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
        return Single.fromCallable(new Callable<List<LineItem>>() {
            @Override
            public List<LineItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
                    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "instance_id");
                    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_key");
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_value");
                    // Sized from the row count; when nothing matches, the Single emits an empty
                    // list.
                    final List<LineItem> _result = new ArrayList<LineItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LineItem _item;
                        final String _tmpItemCode;
                        _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
                        final String _tmpItemName;
                        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
                        final String _tmpUnit;
                        _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                        final String _tmpCategory;
                        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                        // LineItem takes the four strings through its constructor, and the id is
                        // read separately and set with setQuantity. Example: the row (3, "u1",
                        // "i9", "k1", "v1") gives itemCode "u1", itemName "i9", unit "k1",
                        // category "v1" and quantity 3.
                        _item = new LineItem(_tmpItemCode, _tmpItemName, _tmpUnit, _tmpCategory);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        _item.setQuantity(_tmpQuantity);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound query is released only when this Callable is finalized; until then each
            // subscription reruns it with the values bound at call time.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
