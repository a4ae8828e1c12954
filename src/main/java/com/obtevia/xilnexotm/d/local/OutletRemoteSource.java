package com.obtevia.xilnexotm.d.local;

import com.obtevia.xilnexotm.d.model.Credentials;
import com.obtevia.xilnexotm.d.model.DashboardInstanceRecord;

import e.a.l;

/**
 * Syncs dashboard instance records either from a given record or from credentials.
 */
public interface OutletRemoteSource {
    l<DashboardInstanceRecord> syncOutlet(DashboardInstanceRecord record);
    l<DashboardInstanceRecord> syncFilter(Credentials credentials);
}
