package com.obtevia.xilnexotm.d.remote;

import com.obtevia.xilnexotm.d.model.InstanceFilter;
import com.obtevia.xilnexotm.d.model.DashboardInstanceDetails;
import com.obtevia.xilnexotm.d.model.OutletSales;

import e.a.b_2;
import e.a.l;

import java.util.List;

public interface DashboardInstanceRemoteSource {

    l<List<OutletSales>> listInstances(String username);

    b_2 saveInstance(String username, String regionId, String name, List<InstanceFilter> filters);

    l<DashboardInstanceDetails> fetchInstance(String username, String tag);

    /**
     * Takes the tag before the username, the reverse of fetchInstance; both are strings, so
     * swapping them still compiles.
     */
    b_2 deleteInstance(String tag, String username);
}
