/*
 * Holds a named chart made of category labels and one or more float series, checked on
 * construction so that all series have the same length. The getters return the stored lists and
 * arrays themselves, so callers share them and any change shows through.
 */
package com.obtevia.xilnexotm.model;

import java.util.ArrayList;
import java.util.List;

public class ChartBundle {

  private final String name;
  private final GroupKind groupModel;
  private final List<String> labels;
  private final List<Dataset> datasets;

  private List<DataPoint> points = new ArrayList<>();

  public ChartBundle(String name, String yLabel, String description, GroupKind groupModel,
      List<String> labels, List<Dataset> datasets) {
    this.name = name;
    this.groupModel = groupModel;
    this.labels = labels;
    this.datasets = datasets;

    validateSizes(this);
  }

  /**
   * Compares each dataset's length with the first one's, and zero or one dataset passes unchecked.
   * For lengths 4, 4 and 3 the loop fails at i = 2 and throws, so no bundle is created.
   */
  private void validateSizes(ChartBundle bundle) {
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

  public GroupKind getGroupModel() {
    return groupModel;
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
     * The length of the values array, which is the figure validateSizes compares.
     */
    public int getSize() {
      return values.length;
    }

    public String getName() {
      return name;
    }

    /**
     * Hands back the stored array itself, so writes to it change this dataset.
     */
    public float[] getValues() {
      return values;
    }
  }

  public enum GroupKind {
    NORMAL_GROUP,
  }
}
