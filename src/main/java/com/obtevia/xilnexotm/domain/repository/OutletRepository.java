/*
 * Declares on-device storage of outlets. A user's Option list is saved and listed by UserAccount,
 * while getOutlet finds one Option by owner name and outlet key.
 */
package com.obtevia.xilnexotm.domain.repository;

import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * The outlets stored on the device for each user.
 */
public interface OutletRepository {

    Single<Option> getOutlet(String ownerName, String outletKey);

    Single<List<Option>> listOutlets(UserAccount user);

    Completable saveOutlets(UserAccount user, List<Option> options);
}
