package com.obtevia.xilnexotm.d.repository;

import com.obtevia.xilnexotm.d.local.ReportRemoteSource;
import com.obtevia.xilnexotm.domain.repository.EntryStore;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;

import e.a.l;
import e.a.p;
import e.a.t.d_2;

import java.util.List;

/**
 * Unlike OutletRepositoryImpl, calls here go by the session token, not the username.
 */
public class OutletCreationRepositoryImpl implements EntryStore {

    private final ReportRemoteSource remote;

    public OutletCreationRepositoryImpl(com.obtevia.xilnexotm.d.local.ReportRemoteSource remote) {
        this.remote = remote;
    }

    @Override
    public l<List<Option>> listOutletsForSession(UserAccount user) {
        return remote.loadReportList(user.getToken()).f(new d_2<List<Option>, p<? extends List<Option>>>() {
            @Override
            public p<? extends List<Option>> a(List<Option> options) {
                // The list is passed on unchanged; no mapping happens here.
                return l.g(options);
            }
        });
    }

    @Override
    public l<LabeledOption> createOutlet(UserAccount user, Option option) {
        // Forwarded directly; the option is not checked first.
        return remote.loadReport(user.getToken(), option);
    }
}
