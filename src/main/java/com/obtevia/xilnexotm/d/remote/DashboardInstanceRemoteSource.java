package com.obtevia.xilnexotm.d.remote;

import com.obtevia.xilnexotm.d.model.InstanceFilter;
import com.obtevia.xilnexotm.d.model.DashboardInstanceDetails;
import com.obtevia.xilnexotm.d.model.OutletSales;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DashboardInstanceRemoteSource {

    Single<List<OutletSales>> listInstances(String username);

    Completable saveInstance(String username, String regionId, String name, List<InstanceFilter> filters);

    Single<DashboardInstanceDetails> fetchInstance(String username, String tag);

    /**
     * Takes the tag before the username, the reverse of fetchInstance; both are strings, so
     * swapping them still compiles.
     */
    Completable deleteInstance(String tag, String username);
}
