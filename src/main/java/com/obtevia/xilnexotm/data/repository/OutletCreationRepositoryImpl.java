package com.obtevia.xilnexotm.data.repository;

import com.obtevia.xilnexotm.data.remote.ReportRemoteSource;
import com.obtevia.xilnexotm.domain.repository.EntryStore;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Unlike OutletRepositoryImpl, calls here go by the session token, not the username.
 */
public class OutletCreationRepositoryImpl implements EntryStore {

    private final ReportRemoteSource remote;

    public OutletCreationRepositoryImpl(ReportRemoteSource remote) {
        this.remote = remote;
    }

    @Override
    public Single<List<Option>> listOutletsForSession(UserAccount user) {
        return remote.loadReportList(user.getToken()).flatMap(new Function<List<Option>, SingleSource<? extends List<Option>>>() {
            @Override
            public SingleSource<? extends List<Option>> apply(List<Option> options) {
                // The list is passed on unchanged; no mapping happens here.
                return Single.just(options);
            }
        });
    }

    @Override
    public Single<LabeledOption> createOutlet(UserAccount user, Option option) {
        // Forwarded directly; the option is not checked first.
        return remote.loadReport(user.getToken(), option);
    }
}
