/*
 * Declares per-user local storage for outlets. Reads return OutletRecord values, while saveOutlets
 * takes the Option list as it comes from elsewhere in the app.
 */
package com.obtevia.xilnexotm.data.local;

import com.obtevia.xilnexotm.data.model.OutletRecord;

import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface OutletLocalSource {

    Single<List<OutletRecord>> listOutlets(String username);

    Single<OutletRecord> fetchOutlet(String username, String outletId);

    Completable saveOutlets(String username, List<Option> outlets);
}
