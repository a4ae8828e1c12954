/*
 * Adapts the local outlet store to the outlet repository interface, turning each stored outlet
 * record into an Option of key then label. Reads map their result in flatMap after the local
 * source's Single succeeds, and saves pass Options straight through under the user's username.
 */
package com.obtevia.xilnexotm.data.repository;

import com.obtevia.xilnexotm.data.model.OutletRecord;
import com.obtevia.xilnexotm.data.local.OutletLocalSource;
import com.obtevia.xilnexotm.domain.repository.OutletRepository;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class OutletRepositoryImpl implements OutletRepository {

    /**
     * The only state; every call goes to this source, so nothing is cached here.
     */
    private final OutletLocalSource localSource;

    public OutletRepositoryImpl(OutletLocalSource localSource) {
        this.localSource = localSource;
    }

    @Override
    public Single<Option> getOutlet(String ownerName, String outletKey) {
        // ownerName is sent as the username and outletKey as the outlet id.
        return localSource.fetchOutlet(ownerName, outletKey).flatMap(new Function<OutletRecord, SingleSource<? extends Option>>() {
            @Override
            public SingleSource<? extends Option> apply(OutletRecord record) {
                // An error from fetchOutlet bypasses this mapping and reaches the subscriber
                // unchanged.
                return Single.just(new Option(record.getKey(), record.getLabel()));
            }
        });
    }

    @Override
    public Single<List<Option>> listOutlets(UserAccount user) {
        // A null user throws NullPointerException here before the local source is queried, since
        // the username is read first.
        return localSource.listOutlets(user.getUsername()).flatMap(new Function<List<OutletRecord>, SingleSource<? extends List<Option>>>() {
            @Override
            public SingleSource<? extends List<Option>> apply(List<OutletRecord> recordList) {
                List<Option> options = new ArrayList<>();
                // Makes one Option per record, key then label, in stored order; an empty list
                // yields an empty list.
                for (int i = 0; i < recordList.size(); i++) {
                    options.add(new Option(recordList.get(i).getKey(), recordList.get(i).getLabel()));
                }
                return Single.just(options);
            }
        });
    }

    @Override
    public Completable saveOutlets(UserAccount user, List<Option> options) {
        // Options are forwarded as given, with no filtering or de-duplication.
        return localSource.saveOutlets(user.getUsername(), options);
    }
}
