/*
 * Fills the line-chart holder's chart field from the row view and clears it again. The constructor
 * looks the chart up by id and stores it in the holder. unbind drops the holder link and the chart
 * field.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.obtevia.xilnexotm.R;

public class LineChartViewHolder_ViewBinding implements Unbinder {
  private LineChartViewHolder target;

  @UiThread
  public LineChartViewHolder_ViewBinding(LineChartViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a LineChart; the quoted
    // field name appears in that error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.vLineChart, "field \'lineChart\'", LineChart.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LineChartViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
  }
}
