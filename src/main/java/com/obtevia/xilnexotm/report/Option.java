package com.obtevia.xilnexotm.report;

/**
 * One choice of a report filter (period, sales status, record limit).
 */
public interface Option {

    int getId();

    String getDisplayText();
}
