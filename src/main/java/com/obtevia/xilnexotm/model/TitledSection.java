/*
 * Holds a section title that is set once in the constructor.
 */
package com.obtevia.xilnexotm.model;

public class TitledSection {

  private String title;

  public TitledSection(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }
}
