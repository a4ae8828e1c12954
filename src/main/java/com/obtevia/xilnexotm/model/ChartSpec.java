/*
 * Holds a named list of float series, each paired with its own label list, and rejects in its
 * constructor any list whose series differ in length.
 */
package com.obtevia.xilnexotm.model;

import java.util.List;

public class ChartSpec {

  private final String name;

  private final List<Dataset> datasets;

  public ChartSpec(String name, String yLabel, String description, GroupKind groupKind,
      List<String> labels, List<Dataset> datasets) {
    this.name = name;

    this.datasets = datasets;

    validateSizes(this);
  }

  /**
   * With two or more datasets, every length must equal the first, so lengths 2 and 5 throw
   * IllegalStateException. The size of each series's label list is not part of the check.
   */
  private void validateSizes(ChartSpec spec) {
    if (datasets.size() > 1) {
      int size = datasets.get(0).getSize();
      for (int i = 1; i < datasets.size(); i++) {
        if (datasets.get(i).getSize() != size) {
          throw new IllegalStateException("Inconsistent dataset sizes.");
        }
      }
    }
  }

  public String getName() {
    return name;
  }

  public List<Dataset> getDatasets() {
    return datasets;
  }

  public enum GroupKind {
    NORMAL_GROUP,
  }

  public static class Dataset {

    private final float[] values;

    private List<String> labels;

    public Dataset(List<String> labels, float[] values) {
      this.labels = labels;
      this.values = values;
    }

    public int getSize() {
      return values.length;
    }

    public List<String> getLabels() {
      return labels;
    }

    public float[] getValues() {
      return values;
    }
  }
}
