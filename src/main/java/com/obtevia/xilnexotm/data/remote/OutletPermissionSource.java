package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract for loading the outlets a user may see and the remote permission for one of them
 */

public interface OutletPermissionSource {

    /**
     * Loads the outlets the user is authorized for
     * @param token the token for the request
     * @return a reactive stream ({@link Single}) of {@link Option} list
     */
    Single<List<Option>> loadAuthorizedOutlets(Token token);

    /**
     * Loads the remote permission for the outlet of the given {@link Option}
     * @param token the token for the request
     * @param option the selected {@link Option}
     * @return a reactive stream ({@link Single}) of {@link LabeledOption}
     */
    Single<LabeledOption> loadRemotePermission(Token token, Option option);

}
