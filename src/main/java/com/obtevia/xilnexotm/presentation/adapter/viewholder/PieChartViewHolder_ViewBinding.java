/*
 * Fills the pie-chart holder's chart field from the row view and clears it again. The constructor
 * stores the chart it looks up by id in the holder. unbind drops the holder link and then the
 * chart field.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.obtevia.xilnexotm.R;

public class PieChartViewHolder_ViewBinding implements Unbinder {
  private PieChartViewHolder target;

  @UiThread
  public PieChartViewHolder_ViewBinding(PieChartViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a PieChart; the quoted field name
    // identifies the field in the error.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.vPieChart, "field \'pieChart\'", PieChart.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PieChartViewHolder target = this.target;
    // Makes unbind one-shot: after the first call target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pieChart = null;
  }
}
