package com.obtevia.xilnexotm.report;

/**
 * It specifies require category/type of component group for corresponding report type
 */

public enum GroupType {

    /**
     * The only type; every ReportGroup constant uses it.
     */
    RETAIL
}
