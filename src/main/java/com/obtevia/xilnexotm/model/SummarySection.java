/*
 * A TitledSection whose title is always set to Summary.
 */
package com.obtevia.xilnexotm.model;

public class SummarySection extends TitledSection {

  public SummarySection() {
    super("Summary");
  }
}
