package com.obtevia.xilnexotm.domain.presenter;

import com.obtevia.xilnexotm.domain.request.ReportQuery;

/**
 * Loads the report of one detail screen and hands it to the screen's view.
 */
public interface ComponentPresenter {

    void load(ReportQuery query);

    void dispose();

    // Another name the screens call load under.
    default void execute(ReportQuery query) { load(query); }
}
