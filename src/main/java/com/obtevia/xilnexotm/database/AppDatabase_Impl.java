package com.obtevia.xilnexotm.database;

import androidx.room.h_2;
import androidx.room.m;

import com.obtevia.xilnexotm.database.dao.DashboardInstanceDao;
import com.obtevia.xilnexotm.database.dao.DashboardInstanceDaoImpl;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDao;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDaoImpl;
import com.obtevia.xilnexotm.database.dao.OutletDao;
import com.obtevia.xilnexotm.database.dao.OutletDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds three DAOs, each created on first request and reused for the life of this database object.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * volatile lets the getters' unlocked first read see only a fully constructed DAO.
     */
    private volatile OutletDao outletDao;

    private volatile DashboardInstanceDao dashboardDao;

    private volatile InstanceFilterDao instanceFilterDao;

    @Override
    protected h_2 e() {
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These table names must match the CREATE TABLE statements below. A table missing here but
        // created there would fall outside this tracking list.
        return new h_2(this, _shadowTablesMap, _viewTables, "OutletTable","DashboardInstance", "InstanceFilter");
    }

    @Override
    protected a.n.a.c_2 f(androidx.room.a_2 config) {
        m _openCallback =
                new m(config, new m.a_2(1) {
                    @Override
                    public void a(a.n.a.b_2 _db) {
                        // IF NOT EXISTS makes re-running harmless. In every table, id is the only
                        // NOT NULL column and autoincrements. All other columns are nullable TEXT.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `OutletTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`user_id` TEXT, `outlet_id` TEXT, `outlet_name` TEXT)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardInstance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`user_name` TEXT, `component_id` TEXT, `instance_id` TEXT)");
                        _db.execSQL("CREATE TABLE IF NOT EXISTS `InstanceFilter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                                + "`user_name` TEXT, `instance_id` TEXT, `filter_key` TEXT, `filter_value` TEXT)");
                        // The hash stored in row 42 is the same string passed as the first hash
                        // argument to this callback's constructor. A schema change must keep the
                        // two equal.
                        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                                + "identity_hash TEXT)");
                        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
                                + "'accfcb9dee12f0d9b21db35a4091e202')");
                    }

                    @Override
                    public void b(a.n.a.b_2 _db) {
                        // Drops all three tables before notifying each entry of g, so the
                        // callbacks run against an emptied schema.
                        _db.execSQL("DROP TABLE IF EXISTS `OutletTable`");
                        _db.execSQL("DROP TABLE IF EXISTS `DashboardInstance`");
                        _db.execSQL("DROP TABLE IF EXISTS `InstanceFilter`");
                        if (AppDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.g.get(_i).b(_db);
                            }
                        }
                    }

                    @Override
                    protected void c(a.n.a.b_2 _db) {
                        if (AppDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.g.get(_i).a(_db);
                            }
                        }
                    }

                    @Override
                    public void d(a.n.a.b_2 _db) {
                        // The opened database is stored in a_5 before m(_db) and the g callbacks
                        // run.
                        AppDatabase_Impl.this.a_5 = _db;
                        AppDatabase_Impl.this.m(_db);
                        if (AppDatabase_Impl.this.g != null) {
                            for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                                AppDatabase_Impl.this.g.get(_i).c(_db);
                            }
                        }
                    }

                    @Override
                    public void f(a.n.a.b_2 _db) {
                        androidx.room.u.c_2.a(_db);
                    }

                    // Rebuilds the expected shape of each table and compares it with the live one.
                    // The first mismatch returns false with an "Expected/Found" message, and later
                    // tables are not checked. Only when all three match does it return true.
                    @Override
                    protected m.b_2 g(a.n.a.b_2 _db) {
                        final HashMap<String, androidx.room.u.e_2.a_2> _columnsOutletTable = new HashMap<String, androidx.room.u.e_2.a_2>(4);
                        // id is the only column marked true with position 1, which matches its NOT
                        // NULL PRIMARY KEY in the CREATE statement. Every other column is false
                        // with position 0.
                        _columnsOutletTable.put("id", new androidx.room.u.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsOutletTable.put("user_id", new androidx.room.u.e_2.a_2("user_id", "TEXT", false, 0, null, 1));
                        _columnsOutletTable.put("outlet_id", new androidx.room.u.e_2.a_2("outlet_id", "TEXT", false, 0, null, 1));
                        _columnsOutletTable.put("outlet_name", new androidx.room.u.e_2.a_2("outlet_name", "TEXT", false, 0, null, 1));
                        // No foreign keys or indices are expected. Adding either to a CREATE
                        // statement requires adding it here too, or the check fails.
                        final HashSet<androidx.room.u.e_2.b_2> _foreignKeysOutletTable = new HashSet<androidx.room.u.e_2.b_2>(0);
                        final HashSet<androidx.room.u.e_2.d_2> _indicesOutletTable = new HashSet<androidx.room.u.e_2.d_2>(0);
                        final androidx.room.u.e_2 _infoOutletTable = new androidx.room.u.e_2("OutletTable", _columnsOutletTable, _foreignKeysOutletTable, _indicesOutletTable);
                        final androidx.room.u.e_2 _existingOutletTable = androidx.room.u.e_2.a(_db, "OutletTable");
                        if (!_infoOutletTable.equals(_existingOutletTable)) {
                            return new m.b_2(false, "OutletTable(com.obtevia.xilnexotm.database.entity.OutletTable).\n"
                                    + " Expected:\n" + _infoOutletTable + "\n"
                                    + " Found:\n" + _existingOutletTable);
                        }
                        final HashMap<String, androidx.room.u.e_2.a_2> _columnsDashboardInstance = new HashMap<String, androidx.room.u.e_2.a_2>(4);
                        _columnsDashboardInstance.put("id", new androidx.room.u.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsDashboardInstance.put("user_name", new androidx.room.u.e_2.a_2("user_name", "TEXT", false, 0, null, 1));
                        _columnsDashboardInstance.put("component_id", new androidx.room.u.e_2.a_2("component_id", "TEXT", false, 0, null, 1));
                        _columnsDashboardInstance.put("instance_id", new androidx.room.u.e_2.a_2("instance_id", "TEXT", false, 0, null, 1));
                        final HashSet<androidx.room.u.e_2.b_2> _foreignKeysDashboardInstance = new HashSet<androidx.room.u.e_2.b_2>(0);
                        final HashSet<androidx.room.u.e_2.d_2> _indicesDashboardInstance = new HashSet<androidx.room.u.e_2.d_2>(0);
                        final androidx.room.u.e_2 _infoDashboardInstance = new androidx.room.u.e_2("DashboardInstance", _columnsDashboardInstance, _foreignKeysDashboardInstance, _indicesDashboardInstance);
                        final androidx.room.u.e_2 _existingDashboardInstance = androidx.room.u.e_2.a(_db, "DashboardInstance");
                        if (!_infoDashboardInstance.equals(_existingDashboardInstance)) {
                            return new m.b_2(false, "DashboardInstance(com.obtevia.xilnexotm.database.entity.DashboardInstance).\n"
                                    + " Expected:\n" + _infoDashboardInstance + "\n"
                                    + " Found:\n" + _existingDashboardInstance);
                        }
                        // Capacity 5 matches the five InstanceFilter columns; the other two tables
                        // use 4.
                        final HashMap<String, androidx.room.u.e_2.a_2> _columnsInstanceFilter = new HashMap<String, androidx.room.u.e_2.a_2>(5);
                        _columnsInstanceFilter.put("id", new androidx.room.u.e_2.a_2("id", "INTEGER", true, 1, null, 1));
                        _columnsInstanceFilter.put("user_name", new androidx.room.u.e_2.a_2("user_name", "TEXT", false, 0, null, 1));
                        _columnsInstanceFilter.put("instance_id", new androidx.room.u.e_2.a_2("instance_id", "TEXT", false, 0, null, 1));
                        _columnsInstanceFilter.put("filter_key", new androidx.room.u.e_2.a_2("filter_key", "TEXT", false, 0, null, 1));
                        _columnsInstanceFilter.put("filter_value", new androidx.room.u.e_2.a_2("filter_value", "TEXT", false, 0, null, 1));
                        final HashSet<androidx.room.u.e_2.b_2> _foreignKeysInstanceFilter = new HashSet<androidx.room.u.e_2.b_2>(0);
                        final HashSet<androidx.room.u.e_2.d_2> _indicesInstanceFilter = new HashSet<androidx.room.u.e_2.d_2>(0);
                        final androidx.room.u.e_2 _infoInstanceFilter = new androidx.room.u.e_2("InstanceFilter", _columnsInstanceFilter, _foreignKeysInstanceFilter, _indicesInstanceFilter);
                        final androidx.room.u.e_2 _existingInstanceFilter = androidx.room.u.e_2.a(_db, "InstanceFilter");
                        if (!_infoInstanceFilter.equals(_existingInstanceFilter)) {
                            return new m.b_2(false, "InstanceFilter(com.obtevia.xilnexotm.database.entity.InstanceFilter).\n"
                                    + " Expected:\n" + _infoInstanceFilter + "\n"
                                    + " Found:\n" + _existingInstanceFilter);
                        }
                        return new m.b_2(true, null);
                    }

                    // Nothing is done at this callback point.
                    @Override
                    public void e(a.n.a.b_2 _db) {
                    }
                }, "accfcb9dee12f0d9b21db35a4091e202", "204b8907dcf6e39acac8bef82cdc6067");
        // The helper config combines config.b, config.c and the open callback above, then config.a
        // builds the helper from it.
        final a.n.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.n.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.c(config.c);
        _sqliteConfigBuilder.b(_openCallback);
        final a.n.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        final a.n.a.c_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Double-checked locking: the fast path skips the lock once the DAO exists, and the re-check
     * inside synchronized stops two threads from each creating a DashboardInstanceDaoImpl.
     */
    @Override
    public DashboardInstanceDao getDashboardDao() {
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
     * Same lazy, single-instance pattern as getDashboardDao, for InstanceFilterDaoImpl.
     */
    @Override
    public InstanceFilterDao getInstanceFilterDao() {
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
     * Same lazy, single-instance pattern, for OutletDaoImpl.
     */
    @Override
    public OutletDao getOutletDao() {
        if (outletDao != null) {
            return outletDao;
        } else {
            synchronized(this) {
                if(outletDao == null) {
                    outletDao = new OutletDaoImpl(this);
                }
                return outletDao;
            }
        }
    }
}
