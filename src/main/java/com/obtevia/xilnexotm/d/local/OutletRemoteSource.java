package com.obtevia.xilnexotm.d.local;

import com.obtevia.xilnexotm.d.model.Credentials;
import com.obtevia.xilnexotm.d.model.DashboardInstanceRecord;

import io.reactivex.Single;

/**
 * Syncs dashboard instance records either from a given record or from credentials.
 */
public interface OutletRemoteSource {
    Single<DashboardInstanceRecord> syncOutlet(DashboardInstanceRecord record);
    Single<DashboardInstanceRecord> syncFilter(Credentials credentials);
}
