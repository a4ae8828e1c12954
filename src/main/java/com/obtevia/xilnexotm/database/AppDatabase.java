/*
 * Declares the Room database that exposes the three data access objects for outlets, dashboard
 * instances and instance filters, each obtained through an abstract accessor.
 */
package com.obtevia.xilnexotm.database;

import androidx.room.RoomDatabase;

import com.obtevia.xilnexotm.database.dao.DashboardInstanceDao;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDao;
import com.obtevia.xilnexotm.database.dao.OutletDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract OutletDao outletDao();

    public abstract DashboardInstanceDao dashboardInstanceDao();

    public abstract InstanceFilterDao instanceFilterDao();

}
