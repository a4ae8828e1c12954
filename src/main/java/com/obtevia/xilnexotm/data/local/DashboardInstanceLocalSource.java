/*
 * Declares the per-user local store for saved dashboard instances, listing, saving, fetching and
 * deleting them as Single or Completable. deleteInstance takes the tag first and the username
 * second, the reverse of fetchInstance.
 */
package com.obtevia.xilnexotm.data.local;

import com.obtevia.xilnexotm.data.model.InstanceFilter;
import com.obtevia.xilnexotm.data.model.DashboardInstanceDetails;
import com.obtevia.xilnexotm.data.model.OutletSales;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface DashboardInstanceLocalSource {

    Single<List<OutletSales>> listInstances(String username);

    Completable saveInstance(String username, String componentTypeId, String name, List<InstanceFilter> filters);

    Single<DashboardInstanceDetails> fetchInstance(String username, String tag);

    Completable deleteInstance(String tag, String username);
}
