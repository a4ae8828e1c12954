/*
 * Pairs a display name with an Option. Both are set once in the constructor and read through
 * getters.
 */
package com.obtevia.xilnexotm.model.report;

public class LabeledOption {
    private String name;
    private Option option;

    public LabeledOption(String name, Option option) {
        this.name = name;
        this.option = option;
    }

    public Option getOption() {
        return option;
    }

    public String getName() {
        return name;
    }
}
