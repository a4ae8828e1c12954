/*
 * Bundles, for one filter, a group id, the array of offered options and a default option, and
 * returns the stored values through its getters.
 */
package com.obtevia.xilnexotm.report.filter;

import com.obtevia.xilnexotm.report.Option;

/**
 * This class represents filter with all possible options and default value
 */
public class FilterSelection<F extends Option> {
    private String filterGroupId;
    private F[] options;
    private final F defaultOption;

    public FilterSelection(String id,
                           String displayName,
                           String description,
                           F[] options,
                           F defaultOption) {
        this.filterGroupId = id;
        // The array is kept by reference, so later changes to the caller's array show through
        // getOptions.
        this.options = options;
        this.defaultOption = defaultOption;
    }

    public F getDefaultOption() {
        return defaultOption;
    }

    public String getFilterGroupId() {
        return filterGroupId;
    }

    public F[] getOptions() {
        return options;
    }
}
