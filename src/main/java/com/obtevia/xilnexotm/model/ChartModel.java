/*
 * Keeps a named chart of labels and float series, and rejects in its constructor any set of series
 * whose lengths differ. The lists and arrays are stored and returned as given, so a change made by
 * a caller is seen by every reader.
 */
package com.obtevia.xilnexotm.model;

import java.util.ArrayList;
import java.util.List;

public class ChartModel {

  private final String name;
  private final GroupKind groupKind;
  private final List<String> labels;
  private final List<Dataset> datasets;

  private List<DataPoint> points = new ArrayList<>();

  public ChartModel(String name, String yLabel, String description, GroupKind groupKind,
      List<String> labels, List<Dataset> datasets) {
    this.name = name;
    this.groupKind = groupKind;
    this.labels = labels;
    this.datasets = datasets;

    validateSizes(this);
  }

  /**
   * Only runs when there are at least two datasets, testing each against the size of the first.
   * With sizes 6, 6 and 6 it passes, and with 6 and 5 it throws IllegalStateException at i = 1.
   */
  private void validateSizes(ChartModel chartModel) {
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

  public GroupKind getGroupKind() {
    return groupKind;
  }

  public List<Dataset> getDatasets() {
    return datasets;
  }

  public List<DataPoint> getPoints() {
    return points;
  }

  public List<String> getLabels() {
    return labels;
  }

  public static class DataPoint {
    private String label;
    private float value;

    public String getLabel() {
      return label;
    }

    public float getValue() {
      return value;
    }
  }

  public static class Dataset {
    private String name;
    private final float[] values;

    public Dataset(String name, float[] values) {
      this.name = name;
      this.values = values;
    }

    /**
     * The number of values, which is the only measure the size check uses.
     */
    public int getSize() {
      return values.length;
    }

    public String getName() {
      return name;
    }

    /**
     * Returns the same array that was passed in, not a copy.
     */
    public float[] getValues() {
      return values;
    }
  }

  public enum GroupKind {
    NORMAL_GROUP,
  }
}
