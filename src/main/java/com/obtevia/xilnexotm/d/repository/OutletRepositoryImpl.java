package com.obtevia.xilnexotm.d.repository;

import com.obtevia.xilnexotm.d.model.OutletRecord;
import com.obtevia.xilnexotm.d.remote.OutletRemoteSource;
import com.obtevia.xilnexotm.domain.repository.OutletRepository;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import e.a.b_2;
import e.a.l;
import e.a.p;
import e.a.t.d_2;

import java.util.ArrayList;
import java.util.List;

public class OutletRepositoryImpl implements OutletRepository {

    private final OutletRemoteSource remote;

    public OutletRepositoryImpl(OutletRemoteSource remote) {
        this.remote = remote;
    }

    @Override
    public l<Option> getOutlet(String tId, String oId) {
        // tId is sent as the username and oId as the outlet id.
        return remote.fetchOutlet(tId, oId).f(new d_2<OutletRecord, p<? extends Option>>() {
            @Override
            public p<? extends Option> a(OutletRecord record) {
                return l.g(new Option(record.getKey(), record.getLabel()));
            }
        });
    }

    @Override
    public l<List<Option>> listOutlets(UserAccount user) {
        return remote.listOutlets(user.getUsername()).f(new d_2<List<OutletRecord>, p<? extends List<Option>>>() {
            @Override
            public p<? extends List<Option>> a(List<OutletRecord> recordList) {
                List<Option> options = new ArrayList<>();
                // Makes one Option per record, key then label, in remote order; an empty list
                // yields an empty list.
                for (int i = 0; i < recordList.size(); i++) {
                    options.add(new Option(recordList.get(i).getKey(), recordList.get(i).getLabel()));
                }
                return l.g(options);
            }
        });
    }

    @Override
    public b_2 saveOutlets(UserAccount user, List<Option> options) {
        // Options are forwarded as given, with no filtering or de-duplication.
        return remote.saveOutlets(user.getUsername(), options);
    }
}
