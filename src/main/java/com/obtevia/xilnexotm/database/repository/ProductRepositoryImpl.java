package com.obtevia.xilnexotm.database.repository;

import com.obtevia.xilnexotm.database.AppDatabaseHolder;
import com.obtevia.xilnexotm.database.dao.OutletDao;
import com.obtevia.xilnexotm.database.entity.OutletTable;
import com.obtevia.xilnexotm.domain.model.Outlet;
import com.obtevia.xilnexotm.d.remote.OutletRemoteSource;
import com.obtevia.xilnexotm.model.report.Option;

import e.a.b_2;
import e.a.l;
import e.a.p;
import e.a.t.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Local-database outlet source. The outlet DAO is taken from the AppDatabaseHolder singleton on
 * each call.
 */
public class ProductRepositoryImpl implements OutletRemoteSource {

    @Override
    public l<Outlet> fetchOutlet(final String outletCode, String tenantCode) {
        OutletDao outletDao =
                AppDatabaseHolder.getInstance().outletDao();
        return outletDao.findByUserAndOutlet(outletCode, tenantCode)
                .f(new d_2<OutletTable, p<? extends Outlet>>() {
                    @Override
                    public p<? extends Outlet> a(
                            OutletTable outlet) {
                        // The first argument fills the slot that listOutlets fills with the tenant
                        // code. The stored row supplies only the code and name.
                        return l.g(new Outlet(outletCode,
                                outlet.getOutletCode(), outlet.getOutletName()));
                    }
                });
    }

    @Override
    public l<List<Outlet>> listOutlets(final String tenantCode) {
        OutletDao outletDao = AppDatabaseHolder.getInstance().outletDao();
        return outletDao.findByUser(tenantCode)
                .f(new d_2<List<OutletTable>, p<? extends List<Outlet>>>() {
                    @Override
                    public p<? extends List<Outlet>> a(
                            List<OutletTable> instances) {
                        List<Outlet> outletModels = new ArrayList<>();
                        // One Outlet per stored row, in DAO order. No rows gives an empty list.
                        for (int i = 0; i < instances.size(); i++) {
                            outletModels.
                                    add(new Outlet(instances.get(i).getTenantCode(),
                                            instances.get(i).getOutletCode(), instances.get(i).getOutletName()));
                        }
                        return l.g(outletModels);
                    }
                });
    }

    @Override
    public b_2 saveOutlets(String tenantCode, List<Option> options) {
        OutletDao outletDao = AppDatabaseHolder.getInstance().outletDao();
        List<OutletTable> outlets = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) {
            // Each option's key becomes the outlet code and its label the outlet name, all under
            // the given tenant.
            outlets.add(new OutletTable(tenantCode, options.get(i).getKey(),
                    options.get(i).getLabel()));
        }
        // Outlets already stored for the tenant are removed before the new list is inserted.
        l<List<OutletTable>> existingOutlets = outletDao.findByUser(tenantCode);
        if (existingOutlets == null) {
            return outletDao.insert(outlets);
        } else {
            // Deleting by tenant first drops stored outlets that are absent from options instead
            // of keeping them beside the new list.
            return outletDao.deleteByUser(tenantCode).b(outletDao.insert(outlets));
        }
    }
}
