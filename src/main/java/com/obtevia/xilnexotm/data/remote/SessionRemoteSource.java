package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.data.model.Credentials;
import com.obtevia.xilnexotm.data.model.DashboardInstanceRecord;

import io.reactivex.Single;

/**
 * Syncs dashboard instance records either from a given record or from credentials.
 */
public interface SessionRemoteSource {
    Single<DashboardInstanceRecord> syncOutlet(DashboardInstanceRecord record);
    Single<DashboardInstanceRecord> syncFilter(Credentials credentials);
}
