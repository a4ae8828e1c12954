/*
 * Keeps dashboard instances and their filters in the local database and maps the rows to model
 * objects, using two DAOs taken from AppDatabaseHolder on each call. saveInstance writes one
 * OutletRecord per instance and one LineItem per filter. fetchInstance and listInstances read
 * those rows back, so the field mapping in saveInstance decides what they return, and
 * deleteInstance removes both kinds of rows. findByUserAndInstance returns a plain record, so it
 * runs as soon as fetchInstance or saveInstance is called, before anything subscribes.
 */
package com.obtevia.xilnexotm.database.repository;

import com.obtevia.xilnexotm.database.AppDatabaseHolder;
import com.obtevia.xilnexotm.database.dao.DashboardInstanceDao;
import com.obtevia.xilnexotm.database.dao.InstanceFilterDao;
import com.obtevia.xilnexotm.database.entity.LineItem;
import com.obtevia.xilnexotm.database.entity.OutletRecord;
import com.obtevia.xilnexotm.data.model.OutletSales;
import com.obtevia.xilnexotm.data.model.DashboardInstanceDetails;
import com.obtevia.xilnexotm.data.model.InstanceFilter;
import com.obtevia.xilnexotm.data.local.DashboardInstanceLocalSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DashboardInstanceDatabaseSource implements DashboardInstanceLocalSource {
    @Override
    public Single<DashboardInstanceDetails> fetchInstance(final String user, String instanceId) {
        DashboardInstanceDao dashboardInstanceDao =
                AppDatabaseHolder.getInstance().dashboardInstanceDao();
        final InstanceFilterDao instanceFilterDao =
                AppDatabaseHolder.getInstance().instanceFilterDao();
        final OutletRecord instance =
                dashboardInstanceDao.findByUserAndInstance(user, instanceId);
        // Arguments go user first, then instance id. Each LineItem becomes an InstanceFilter built
        // from its itemName, unit and category: a row saved by saveInstance from a filter with
        // type T and value V holds the instance id in itemName, T in unit and V in category.
        return instanceFilterDao.findByInstanceAndUser(user, instanceId)
                .flatMap(new Function<List<LineItem>, SingleSource<? extends DashboardInstanceDetails>>() {
                    @Override
                    public SingleSource<? extends DashboardInstanceDetails> apply(
                            List<LineItem> filterItems) {
                        List<InstanceFilter> filters = new ArrayList<>();
                        for (int i = 0; i < filterItems.size(); i++) {
                            filters.
                                    add(new InstanceFilter(user,
                                            filterItems.get(i).getItemName(), filterItems.get(i).getUnit(),
                                            filterItems.get(i).getCategory()));
                        }
                        // The details carry the record's date field, which saveInstance fills from
                        // componentTypeId.
                        return Single.just(new DashboardInstanceDetails(user,
                                instance.getDate(), filters));
                    }
                });
    }

    @Override
    public Single<List<OutletSales>> listInstances(final String user) {
        DashboardInstanceDao dashboardInstanceDao = AppDatabaseHolder.getInstance().dashboardInstanceDao();
        return dashboardInstanceDao.findByUser(user)
                .flatMap(new Function<List<OutletRecord>, SingleSource<? extends List<OutletSales>>>() {
                    @Override
                    public SingleSource<? extends List<OutletSales>> apply(
                            List<OutletRecord> instances) {
                        // One OutletSales per row, in DAO order, and no rows give an empty list;
                        // per saveInstance, the three values passed are the user, the
                        // componentTypeId and the instance id.
                        List<OutletSales> instanceModels = new ArrayList<>();
                        for (int i = 0; i < instances.size(); i++) {
                            instanceModels.
                                    add(new OutletSales(instances.get(i).getOutletCode(),
                                            instances.get(i).getDate(), instances.get(i).getReference()));
                        }
                        return Single.just(instanceModels);
                    }
                });
    }

    @Override
    public Completable deleteInstance(String instanceId, String user) {
        DashboardInstanceDao dashboardInstanceDao = AppDatabaseHolder.getInstance().dashboardInstanceDao();
        InstanceFilterDao instanceFilterDao = AppDatabaseHolder.getInstance().instanceFilterDao();
        // The instance record is deleted by id alone; andThen starts the filter delete, scoped by
        // id and user, only after that completes, so if the first delete fails the filter rows are
        // left in place.
        return dashboardInstanceDao.deleteByInstanceId(instanceId)
                .andThen(instanceFilterDao.deleteByInstanceAndUser(instanceId, user));
    }

    @Override
    public Completable saveInstance(String user, String componentTypeId,
        String instanceId, List<InstanceFilter> filters) {
        DashboardInstanceDao dashboardInstanceDao = AppDatabaseHolder.getInstance().dashboardInstanceDao();
        InstanceFilterDao instanceFilterDao = AppDatabaseHolder.getInstance().instanceFilterDao();

        List<LineItem> filterItems = new ArrayList<>();
        OutletRecord instance =
                dashboardInstanceDao.findByUserAndInstance(user, instanceId);
        // Filters are converted before the branch, so both paths insert the same rows; an empty
        // filter list leads to an empty insert.
        for (int i = 0; i < filters.size(); i++) {
            filterItems.add(new LineItem(user, instanceId, filters.get(i).getType(),
                    filters.get(i).getValue()));
        }
        // A missing instance record is created; an existing one only gets its filters replaced.
        if (instance == null) {
            // A new record keeps the user in outletCode, componentTypeId in date and the instance
            // id in reference; count is left at its default of 0.
            instance = new OutletRecord();
            instance.setOutletCode(user);
            instance.setDate(componentTypeId);
            instance.setReference(instanceId);
            return dashboardInstanceDao.insert(instance).
                    andThen(instanceFilterDao.insert(filterItems));
        } else {
            // Only the filter rows are replaced; the existing record keeps its stored date even if
            // componentTypeId differs.
            return instanceFilterDao.deleteByInstanceAndUser(instanceId, user)
                    .andThen(instanceFilterDao.insert(filterItems));
        }
    }
}
