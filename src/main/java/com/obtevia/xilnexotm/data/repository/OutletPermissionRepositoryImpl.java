/*
 * Gets a user's authorized outlets and per-outlet permissions from the remote source, using the
 * user's token for each call. Neither method maps or caches the results.
 */
package com.obtevia.xilnexotm.data.repository;

import com.obtevia.xilnexotm.data.remote.OutletPermissionSource;
import com.obtevia.xilnexotm.domain.repository.EntryStore;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

public class OutletPermissionRepositoryImpl implements EntryStore {

    private final OutletPermissionSource remote;

    public OutletPermissionRepositoryImpl(OutletPermissionSource remote) {
        this.remote = remote;
    }

    @Override
    public Single<List<Option>> listOutletsForSession(UserAccount user) {
        // The flatMap wraps the same list again, so the emitted list and any error are exactly
        // those of loadAuthorizedOutlets. A null user throws before any remote call, because the
        // token is read first.
        return remote.loadAuthorizedOutlets(user.getToken()).flatMap(new Function<List<Option>, SingleSource<? extends List<Option>>>() {
            @Override
            public SingleSource<? extends List<Option>> apply(List<Option> options) {
                return Single.just(options);
            }
        });
    }

    @Override
    public Single<LabeledOption> loadRemotePermission(UserAccount user, Option option) {
        return remote.loadRemotePermission(user.getToken(), option);
    }
}
