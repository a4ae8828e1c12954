package com.obtevia.xilnexotm.database;

import androidx.room.k;

import com.obtevia.xilnexotm.database.dao.DashboardInstanceDao;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDao;
import com.obtevia.xilnexotm.database.dao.OutletDao;

/**
 * Declares one DAO getter for each table: OutletTable, DashboardInstance and InstanceFilter.
 */
public abstract class AppDatabase extends k {

    public abstract OutletDao getOutletDao();

    public abstract DashboardInstanceDao getDashboardDao();

    public abstract InstanceFilterDao getInstanceFilterDao();

}
