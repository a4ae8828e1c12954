package com.obtevia.xilnexotm.domain.repository;

import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;

import java.util.List;

/**
 * Outlet data fetched from the server with the user's session token.
 */
public interface EntryStore {

    Single<List<Option>> listOutletsForSession(UserAccount user);

    Single<LabeledOption> loadRemotePermission(UserAccount user, Option option);
}
