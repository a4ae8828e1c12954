package com.obtevia.xilnexotm.d.remote;

import com.obtevia.xilnexotm.d.model.OutletRecord;

import com.obtevia.xilnexotm.model.report.Option;

import e.a.b_2;
import e.a.l;

import java.util.List;

public interface OutletRemoteSource {

    l<List<OutletRecord>> listOutlets(String username);

    /**
     * Takes the username first, then the outlet id; both are plain strings, so the order matters.
     */
    l<OutletRecord> fetchOutlet(String username, String outletId);

    b_2 saveOutlets(String username, List<Option> outlets);
}
