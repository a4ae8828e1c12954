/*
 * Fills the bar-chart holder's chart field from the row view and clears it again. The constructor
 * looks the chart up by id and stores it in the holder. unbind drops the binding's link to the
 * holder and the chart field.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.obtevia.xilnexotm.R;

public class BarChartViewHolder_ViewBinding implements Unbinder {
  private BarChartViewHolder target;

  @UiThread
  public BarChartViewHolder_ViewBinding(BarChartViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a BarChart; the quoted field
    // name goes into that error.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.vBarChart, "field \'barChart\'", BarChart.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BarChartViewHolder target = this.target;
    // unbind works once: the first call sets target to null, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChart = null;
  }
}
