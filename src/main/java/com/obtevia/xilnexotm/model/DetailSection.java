/*
 * A TitledSection whose title is fixed to the word Detail.
 */
package com.obtevia.xilnexotm.model;

public class DetailSection extends TitledSection {

  public DetailSection() {
    super("Detail");
  }
}
