/*
 * Binds AppDatabase to Room for three tables, OutletTable, DashboardInstance and InstanceFilter,
 * at schema version 1. Room obtains the open helper and the invalidation tracker from this class
 * when the database is built. The helper's delegate creates, drops, opens and validates those
 * tables. clearAllTables empties them in one transaction. The DAO accessors each create their
 * implementation once, bound to this database, and reuse it after that.
 */
package com.obtevia.xilnexotm.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obtevia.xilnexotm.database.dao.DashboardInstanceDao;
import com.obtevia.xilnexotm.database.dao.DashboardInstanceDaoImpl;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDao;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDaoImpl;
import com.obtevia.xilnexotm.database.dao.OutletDao;
import com.obtevia.xilnexotm.database.dao.OutletDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each DAO field stays null until its accessor first runs. Volatile lets a DAO written inside
     * the synchronized block be seen by threads that read it on the unlocked fast path.
     */
    private volatile OutletDao outletDao;

    private volatile DashboardInstanceDao dashboardDao;

    private volatile InstanceFilterDao instanceFilterDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These names must match the CREATE TABLE names exactly, or writes to that table will not
        // invalidate the queries that observe it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OutletTable","DashboardInstance", "InstanceFilter");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) fixes the schema version at 1. The first hash string at the end is the same
        // value createAllTables stores in room_master_table, and RoomOpenHelper checks the stored
        // value against these strings when an existing file is opened.
        RoomOpenHelper _openCallback =
                new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
                    @Override
                    public void createAllTables(SupportSQLiteDatabase _db) {
                        // Every table uses an autoincrement INTEGER id as its primary key, and all
                        // other columns are nullable TEXT. onValidateSchema must describe exactly
                        // these columns, or validation fails.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`user_id` TEXT, `outlet_id` TEXT, `outlet_name` TEXT)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardInstance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`user_name` TEXT, `component_id` TEXT, `instance_id` TEXT)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstanceFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`user_name` TEXT, `instance_id` TEXT, `filter_key` TEXT, `filter_value` TEXT)");
                        // room_master_table keeps one row, id 42. INSERT OR REPLACE overwrites
                        // that row rather than adding a second one.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
                                + "'accfcb9dee12f0d9b21db35a4091e202')");
                    }

                    @Override
                    public void dropAllTables(SupportSQLiteDatabase _db) {
                        // Drops all three tables before notifying each entry of mCallbacks, so the
                        // callbacks run against an emptied schema.
                        _db.execSQL("DROP TABLE IF EXISTS `OutletTable`");
                        _db.execSQL("DROP TABLE IF EXISTS `DashboardInstance`");
                        _db.execSQL("DROP TABLE IF EXISTS `InstanceFilter`");
                        if (AppDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                            }
                        }
                    }

                    // Runs only when a new database file has just been created, after
                    // createAllTables, so the callbacks see the full schema.
                    @Override
                    protected void onCreate(SupportSQLiteDatabase _db) {
                        if (AppDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                            }
                        }
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase _db) {
                        // The opened database is stored in mDatabase before the invalidation tracker is
                        // initialised and the mCallbacks callbacks run.
                        AppDatabase_Impl.this.mDatabase = _db;
                        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                        if (AppDatabase_Impl.this.mCallbacks != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                            }
                        }
                    }

                    @Override
                    public void onPreMigrate(SupportSQLiteDatabase _db) {
                        // The schema defines no FTS tables, so no sync triggers of its own need
                        // dropping before a migration runs.
                        DBUtil.dropFtsSyncTriggers(_db);
                    }

                    @Override
                    protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                        // For each table, the expected columns are built as name, type, notNull,
                        // primary-key position, default and origin. Only id is NOT NULL and at key
                        // position 1; the other columns are nullable with position 0. The expected
                        // TableInfo is then compared with what TableInfo.read finds on disk.
                        final HashMap<String, TableInfo.Column> _columnsOutletTable = new HashMap<String, TableInfo.Column>(4);
                        _columnsOutletTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsOutletTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
                        _columnsOutletTable.put("outlet_id", new TableInfo.Column("outlet_id", "TEXT", false, 0, null, 1));
                        _columnsOutletTable.put("outlet_name", new TableInfo.Column("outlet_name", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysOutletTable = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesOutletTable = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoOutletTable = new TableInfo("OutletTable", _columnsOutletTable, _foreignKeysOutletTable, _indicesOutletTable);
                        final TableInfo _existingOutletTable = TableInfo.read(_db, "OutletTable");
                        // On the first mismatch the method returns invalid with the expected and
                        // found descriptions, and later tables go unchecked. For example, if the
                        // stored OutletTable lacked outlet_name, read would yield three columns,
                        // equals would be false, and DashboardInstance would never be checked.
                        if (!_infoOutletTable.equals(_existingOutletTable)) {
                            return new RoomOpenHelper.ValidationResult(false, "OutletTable(com.obtevia.xilnexotm.database.entity.OutletTable).\n"
                                    + " Expected:\n" + _infoOutletTable + "\n"
                                    + " Found:\n" + _existingOutletTable);
                        }
                        // The DashboardInstance check follows the same pattern with four columns.
                        final HashMap<String, TableInfo.Column> _columnsDashboardInstance = new HashMap<String, TableInfo.Column>(4);
                        _columnsDashboardInstance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsDashboardInstance.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                        _columnsDashboardInstance.put("component_id", new TableInfo.Column("component_id", "TEXT", false, 0, null, 1));
                        _columnsDashboardInstance.put("instance_id", new TableInfo.Column("instance_id", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardInstance = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesDashboardInstance = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoDashboardInstance = new TableInfo("DashboardInstance", _columnsDashboardInstance, _foreignKeysDashboardInstance, _indicesDashboardInstance);
                        final TableInfo _existingDashboardInstance = TableInfo.read(_db, "DashboardInstance");
                        if (!_infoDashboardInstance.equals(_existingDashboardInstance)) {
                            return new RoomOpenHelper.ValidationResult(false, "DashboardInstance(com.obtevia.xilnexotm.database.entity.DashboardInstance).\n"
                                    + " Expected:\n" + _infoDashboardInstance + "\n"
                                    + " Found:\n" + _existingDashboardInstance);
                        }
                        // InstanceFilter is checked last and has five columns.
                        final HashMap<String, TableInfo.Column> _columnsInstanceFilter = new HashMap<String, TableInfo.Column>(5);
                        _columnsInstanceFilter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        _columnsInstanceFilter.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, 1));
                        _columnsInstanceFilter.put("instance_id", new TableInfo.Column("instance_id", "TEXT", false, 0, null, 1));
                        _columnsInstanceFilter.put("filter_key", new TableInfo.Column("filter_key", "TEXT", false, 0, null, 1));
                        _columnsInstanceFilter.put("filter_value", new TableInfo.Column("filter_value", "TEXT", false, 0, null, 1));
                        final HashSet<TableInfo.ForeignKey> _foreignKeysInstanceFilter = new HashSet<TableInfo.ForeignKey>(0);
                        final HashSet<TableInfo.Index> _indicesInstanceFilter = new HashSet<TableInfo.Index>(0);
                        final TableInfo _infoInstanceFilter = new TableInfo("InstanceFilter", _columnsInstanceFilter, _foreignKeysInstanceFilter, _indicesInstanceFilter);
                        final TableInfo _existingInstanceFilter = TableInfo.read(_db, "InstanceFilter");
                        if (!_infoInstanceFilter.equals(_existingInstanceFilter)) {
                            return new RoomOpenHelper.ValidationResult(false, "InstanceFilter(com.obtevia.xilnexotm.database.entity.InstanceFilter).\n"
                                    + " Expected:\n" + _infoInstanceFilter + "\n"
                                    + " Found:\n" + _existingInstanceFilter);
                        }
                        // This point is reached only after all three tables have matched.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }

                    // No work is needed after a migration.
                    @Override
                    public void onPostMigrate(SupportSQLiteDatabase _db) {
                    }
                }, "accfcb9dee12f0d9b21db35a4091e202", "204b8907dcf6e39acac8bef82cdc6067");
        // The helper config combines config.context, config.name and the open callback above, then
        // config.sqliteOpenHelperFactory builds the helper from it.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        // The factory supplied in config decides which SQLite helper implementation is actually
        // built.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Room's main-thread guard runs before the writable handle is taken.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three DELETEs share one transaction, so either every table is emptied or, if one
            // fails, none of them is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `OutletTable`");
            _db.execSQL("DELETE FROM `DashboardInstance`");
            _db.execSQL("DELETE FROM `InstanceFilter`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in the finally block so the transaction is always closed, even
            // when a DELETE throws.
            super.endTransaction();
            // A full WAL checkpoint moves the logged changes into the main file before VACUUM
            // compacts it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside an open transaction, so it runs only when no outer
            // transaction is still active on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DashboardInstanceDao dashboardInstanceDao() {
        // This is double-checked locking. Once the field is set, callers return it without taking
        // the lock. If two threads both see null, the first one to enter the block creates the
        // DAO. The second then finds it non-null and returns the same instance.
        if (dashboardDao != null) {
            return dashboardDao;
        } else {
            synchronized(this) {
                if(dashboardDao == null) {
                    dashboardDao = new DashboardInstanceDaoImpl(this);
                }
                return dashboardDao;
            }
        }
    }

    /**
     * Same lazy, single-instance pattern as dashboardInstanceDao, for InstanceFilterDaoImpl.
     */
    @Override
    public InstanceFilterDao instanceFilterDao() {
        if (instanceFilterDao != null) {
            return instanceFilterDao;
        } else {
            synchronized(this) {
                if(instanceFilterDao == null) {
                    instanceFilterDao = new InstanceFilterDaoImpl(this);
                }
                return instanceFilterDao;
            }
        }
    }

    /**
     * Follows the same lazy, single-instance pattern as the other accessors, for OutletDaoImpl.
     */
    @Override
    public OutletDao outletDao() {
        if (outletDao != null) {
            return outletDao;
        } else {
            synchronized(this) {
                // The re-check under the lock stops a second thread that passed the unlocked null
                // test from creating another OutletDaoImpl.
                if(outletDao == null) {
                    outletDao = new OutletDaoImpl(this);
                }
                return outletDao;
            }
        }
    }
}
