package com.obtevia.xilnexotm.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import b.b.a.a.c.g_2;
import b.b.a.a.c.h_2;
import b.b.a.a.c.i_2;
import b.b.a.a.e.e_2;
import b.b.a.a.e.f_2;

import com.github.mikephil.charting.charts.BarChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

  /**
   * Applies fixed styling to a bar chart once, then rebuilds its data on every update call.
   */
  public class BarChartBinder
  {
    private final BarChart chart;
    private final int[] colors;
    private int textColor;
    private final e_2 labelFormatter;

    public BarChartBinder(BarChart barChart, Context context)
      {
        labelFormatter=new e_2();
        chart=barChart;
        chart.setNoDataText("");
        // Colours are picked by dataset index modulo 10, so an eleventh dataset reuses the first
        // colour.
        colors=new int[] {
        a.g.d.a_2.d(barChart.getContext(), R.color.pink_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.purple_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.amber_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.yellow_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.lime_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.teal_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.blue_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.grey_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.deep_orange_500),
        a.g.d.a_2.d(barChart.getContext(), R.color.brown_500)};
        TypedValue typedValue=new TypedValue();
        Resources.Theme theme=context.getTheme();
        // Resolves the theme's primary text colour so axis, legend and value text follow the
        // current theme.
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr=context.obtainStyledAttributes(typedValue.data,
        new int[] {android.R.attr.textColorPrimary});
        // The -1 fallback is opaque white as an ARGB int, and is used when the attribute does not
        // resolve.
        textColor=arr.getColor(0, -1);
        // A TypedArray must be recycled after use; the colour has already been copied into the
        // field.
        arr.recycle();
        h_2 xAxis=barChart.getXAxis();
        xAxis.N(true);
        xAxis.Z(h_2.a_2.BOTTOM);
        xAxis.U(labelFormatter);
        xAxis.P(1f);
        xAxis.Q(true);
        xAxis.h(textColor);
        i_2 left=barChart.getAxisLeft();
        com.obtevia.xilnexotm.R(10);
        left.k0(i_2.b_2.OUTSIDE_CHART);
        left.h(textColor);
        left.i(12);
        left.U(new f_2());
        barChart.getAxisRight().g(false);
        b.b.a.a.c.e_2 legend=barChart.getLegend();
        legend.K(b.b.a.a.c.e_2.d_2.CENTER);
        legend.J(b.b.a.a.c.e_2.c_2.LINE);
        legend.i(12);
        legend.M(10f);
        legend.h(textColor);
        legend.L(true);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.setMaxVisibleValueCount(7);
        barChart.getAxisLeft().K(0f);
        barChart.getAxisRight().K(0f);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);
        barChart.setClipValuesToContent(true);
        barChart.getDescription().g(false);
        barChart.setExtraLeftOffset(16f);
        barChart.f(500);
        barChart.setFitBars(true);
      }

    public void update(ChartModel chartModel)
      {
        b.b.a.a.c.c_2 description=chart.getDescription();
        if (chartModel.getName() == null)
          description.g(false);
        else
          {
            description.g(true);
            description.n(chartModel.getName());
          }
        // Label i names the bar at x = i, because entries below use the value's index as their x
        // position.
        labelFormatter.h(chartModel.getLabels().toArray(new String[0]));
        List dataSets=new ArrayList<>();
        for (int i=0; i < chartModel.getDatasets().size(); ++i)
          {
            ChartModel.Dataset dataset=chartModel.getDatasets().get(i);
            float[] values=dataset.getValues();
            List<b.b.a.a.d.c_2> entries=new ArrayList<>();
            for (int j=0; j < values.length; ++j)
              entries.add(new b.b.a.a.d.c_2(j, values[j]));
            b.b.a.a.d.b_2 set=new b.b.a.a.d.b_2(entries,
            dataset.getName());
            set.I0(colors[i % colors.length]);
            set.w(12f);
            dataSets.add(set);
          }
        b.b.a.a.c.a_2 axisLeft=chart.getAxisLeft();
        axisLeft.G();
        for (ChartModel.DataPoint dataPoint: chartModel.getPoints())
          axisLeft.k(new g_2(dataPoint.getValue(), dataPoint.getLabel()));
        b.b.a.a.d.a_2 data=new b.b.a.a.d.a_2(dataSets);
        data.t(new f_2());
        data.v(12);
        data.u(textColor);

        chart.setData(data);
        chart.t();
        // Read after setData so it reflects the new data: a Y maximum of 80 gives 1.125 × 80 = 90.
        chart.getAxisLeft().J(1.125f*chart.getYMax());
        chart.invalidate();

        // A single dataset whose group kind is not NORMAL_GROUP matches neither branch, so the
        // x-axis keeps the settings from the previous update.
        if (chartModel.getDatasets().size() <= 1 && chartModel.getGroupKind() == ChartModel.GroupKind.NORMAL_GROUP)
          {
            h_2 xAxis=chart.getXAxis();
            xAxis.L(false);
            xAxis.i(12);
            xAxis.K(-1f);
            xAxis.H();
            data.z(0.85f);
          } else if (chartModel.getDatasets().size() >= 2)
          {
            data.z(0.85f/data.f()-0f);
            h_2 xAxis=chart.getXAxis();
            xAxis.L(true);
            xAxis.i(12);
            xAxis.K(0f);
            // Scaled by the label count, so the result grows with the number of x positions shown.
            float groupCount=data.x(0.15f, 0f)*chartModel.getLabels().size();
            xAxis.J(groupCount);
            chart.T(0f, 0.15f, 0f);
          }
        chart.B();
      }
  }
