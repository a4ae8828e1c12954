/*
 * Caches a tenant's outlet list in the local database. saveOutlets turns report Options into
 * OutletTable rows, and fetchOutlet and listOutlets turn rows back into data-model OutletRecords
 * made of tenant code, outlet code and outlet name. Each method gets the OutletDao from
 * AppDatabaseHolder when it is called.
 */
package com.obtevia.xilnexotm.database.repository;

import com.obtevia.xilnexotm.database.AppDatabaseHolder;
import com.obtevia.xilnexotm.database.dao.OutletDao;
import com.obtevia.xilnexotm.database.entity.OutletTable;
import com.obtevia.xilnexotm.data.model.OutletRecord;
import com.obtevia.xilnexotm.data.local.OutletLocalSource;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OutletDatabaseSource implements OutletLocalSource {

    @Override
    public Single<OutletRecord> fetchOutlet(final String tenantCode, String outletCode) {
        OutletDao outletDao =
                AppDatabaseHolder.getInstance().outletDao();
        return outletDao.findByUserAndOutlet(tenantCode, outletCode)
                .flatMap(new Function<OutletTable, SingleSource<? extends OutletRecord>>() {
                    @Override
                    public SingleSource<? extends OutletRecord> apply(
                            OutletTable outlet) {
                        // The tenant code comes from the argument, not from the row, whereas
                        // listOutlets reads each row's own tenant code.
                        return Single.just(new OutletRecord(tenantCode,
                                outlet.getOutletCode(), outlet.getOutletName()));
                    }
                });
    }

    @Override
    public Single<List<OutletRecord>> listOutlets(final String tenantCode) {
        OutletDao outletDao = AppDatabaseHolder.getInstance().outletDao();
        return outletDao.findByUser(tenantCode)
                .flatMap(new Function<List<OutletTable>, SingleSource<? extends List<OutletRecord>>>() {
                    @Override
                    public SingleSource<? extends List<OutletRecord>> apply(
                            List<OutletTable> instances) {
                        List<OutletRecord> outletModels = new ArrayList<>();
                        // One OutletRecord per row, in DAO order; no rows give an empty list.
                        for (int i = 0; i < instances.size(); i++) {
                            outletModels.
                                    add(new OutletRecord(instances.get(i).getTenantCode(),
                                            instances.get(i).getOutletCode(), instances.get(i).getOutletName()));
                        }
                        return Single.just(outletModels);
                    }
                });
    }

    @Override
    public Completable saveOutlets(String tenantCode, List<Option> options) {
        OutletDao outletDao = AppDatabaseHolder.getInstance().outletDao();
        List<OutletTable> outlets = new ArrayList<>();
        // Each Option's key and label follow the given tenant code in the OutletTable constructor,
        // matching the outlet code and outlet name that the readers take back out.
        for (int i = 0; i < options.size(); i++) {
            outlets.add(new OutletTable(tenantCode, options.get(i).getKey(),
                    options.get(i).getLabel()));
        }
        // Outlets already stored for the tenant are removed before the new list is inserted.
        Single<List<OutletTable>> existingOutlets = outletDao.findByUser(tenantCode);
        if (existingOutlets == null) {
            return outletDao.insert(outlets);
        } else {
            // deleteByUser clears every row stored for the tenant, and andThen subscribes to the
            // insert only after that delete completes, so a failed delete means nothing is
            // inserted.
            return outletDao.deleteByUser(tenantCode).andThen(outletDao.insert(outlets));
        }
    }
}
