package com.obtevia.xilnexotm.data.remote;

import com.obtevia.xilnexotm.auth.model.Token;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.Single;

import java.util.List;

/**
 * Contract for loading report options and report results
 */

public interface ReportRemoteSource {

    /**
     * Loads the report options list
     * @param token the token for the request
     * @return a reactive stream ({@link Single}) of {@link Option} list
     */
    Single<List<Option>> loadReportList(Token token);

    /**
     * Loads the report result for the given {@link Option}
     * @param token the token for the request
     * @param option the selected {@link Option}
     * @return a reactive stream ({@link Single}) of {@link LabeledOption}
     */
    Single<LabeledOption> loadReport(Token token, Option option);

}
