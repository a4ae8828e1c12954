package com.obtevia.xilnexotm.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import b.b.a.a.c.g_2;
import b.b.a.a.c.h_2;
import b.b.a.a.c.i_2;
import b.b.a.a.d.j;
import b.b.a.a.d.k;
import b.b.a.a.d.l;
import b.b.a.a.e.e_2;
import b.b.a.a.e.f_2;

import com.github.mikephil.charting.charts.LineChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartBundle;

import java.util.ArrayList;
import java.util.List;

  /**
   * Line-chart counterpart of the bar binder. Styling is applied once here, and data is rebuilt on
   * each update.
   */
  public class LineChartBinder
  {
    private final LineChart chart;
    private final int[] colors;
    private int textColor;
    private final e_2 labelFormatter;

    public LineChartBinder(LineChart lineChart, Context context)
      {
        labelFormatter=new e_2();
        chart=lineChart;
        chart.setNoDataText("");
        // Dataset i uses colour i modulo 10, so an eleventh dataset repeats the first colour.
        colors=new int[] {
        a.g.d.a_2.d(lineChart.getContext(), R.color.pink_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.purple_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.amber_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.yellow_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.lime_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.teal_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.blue_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.grey_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.deep_orange_500),
        a.g.d.a_2.d(lineChart.getContext(), R.color.brown_500)};
        TypedValue typedValue=new TypedValue();
        Resources.Theme theme=context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr=context.obtainStyledAttributes(typedValue.data,
        new int[] {android.R.attr.textColorPrimary});
        // -1 is opaque white as an ARGB int, used if the primary text colour attribute does not
        // resolve.
        textColor=arr.getColor(0, -1);
        // The TypedArray must be recycled. The colour value was already copied out.
        arr.recycle();
        h_2 xAxis=lineChart.getXAxis();
        xAxis.N(true);
        xAxis.Z(h_2.a_2.BOTTOM);
        xAxis.U(labelFormatter);
        xAxis.Y(true);
        xAxis.M(false);
        xAxis.N(false);
        xAxis.P(1f);
        xAxis.Q(true);
        xAxis.h(textColor);
        i_2 leftAxis=lineChart.getAxisLeft();
        com.obtevia.xilnexotm.R(10);
        leftAxis.k0(i_2.b_2.OUTSIDE_CHART);
        leftAxis.l0(8f);
        leftAxis.h(textColor);
        leftAxis.i(12);
        leftAxis.U(new f_2());
        i_2 rightAxis=lineChart.getAxisRight();
        rightAxis.g(false);
        rightAxis.N(false);
        rightAxis.O(false);
        b.b.a.a.c.e_2 legend=lineChart.getLegend();
        legend.K(b.b.a.a.c.e_2.d_2.CENTER);
        legend.J(b.b.a.a.c.e_2.c_2.LINE);
        legend.i(12);
        legend.M(10f);
        legend.h(textColor);
        legend.L(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setMaxVisibleValueCount(15);
        lineChart.setPinchZoom(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setClipValuesToContent(true);
        lineChart.getDescription().g(false);
        lineChart.setExtraLeftOffset(16f);
        lineChart.getLegend().L(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.f(500);
      }

    public void update(ChartBundle chartBundle)
      {
        b.b.a.a.c.c_2 description=chart.getDescription();
        if (chartBundle.getName() == null)
          description.g(false);
        else
          {
            description.g(true);
            description.n(chartBundle.getName());
          }
        // Label i belongs to x = i, matching the index-based x values of the entries built below.
        labelFormatter.h(chartBundle.getLabels().toArray(new String[0]));
        List<b.b.a.a.g.b.e_2> sets=new ArrayList<>();
        // Set if any value in any dataset is below zero. One negative value decides the left-axis
        // branch for the whole chart.
        boolean isNegative=false;
        for (int i=0; i < chartBundle.getDatasets().size(); ++i)
          {
            ChartBundle.Dataset dataset=chartBundle.getDatasets().get(i);
            float[] values=dataset.getValues();
            List<j> entries=new ArrayList<>();
            for (int j=0; j < values.length; ++j)
              {
                float value=values[j];
                if (value < 0f)
                  isNegative=true;
                // The value's index within its dataset is its x position, so all lines share the
                // same x labels.
                entries.add(new b.b.a.a.d.c_2(j, value));
              }
            l set=new l(entries, dataset.getName());
            set.I0(colors[i % colors.length]);
            set.V0(false);
            set.w(12);
            set.T0(true);
            // Both calls get the same colour, so each line's parts match its legend entry.
            set.U0(colors[i % colors.length]);
            set.Q0(true);
            sets.add(set);
          }
        b.b.a.a.c.a_2 axisLeft=chart.getAxisLeft();
        // With any negative value the left axis gets I() instead of K(0f). With all values at zero
        // or above, K(0f) is applied.
        if (isNegative)
          axisLeft.I();
        else
          axisLeft.K(0f);
        axisLeft.G();
        for (ChartBundle.DataPoint dataPoint: chartBundle.getPoints())
          axisLeft.k(new g_2(dataPoint.getValue(), dataPoint.getLabel()));
        b.b.a.a.d.h_2<b.b.a.a.g.b.e_2> data=new k(sets);
        data.t(new f_2());
        data.v(12);
        data.u(textColor);

        chart.setData(data);
        chart.t();
        chart.invalidate();
        // A single dataset with a group kind other than NORMAL_GROUP takes neither branch and
        // keeps the previous x-axis settings.
        if (chartBundle.getDatasets().size() <= 1 && chartBundle.getGroupModel() == ChartBundle.GroupKind.NORMAL_GROUP)
          {
            h_2 xAxis=chart.getXAxis();
            xAxis.L(false);
            xAxis.K(-1f);
            xAxis.i(12);
            xAxis.H();
          } else if (chartBundle.getDatasets().size() >= 2)
          {
            h_2 xAxis=chart.getXAxis();
            xAxis.i(12);
            xAxis.L(true);
            xAxis.K(0f);
          }
        chart.B();
      }
  }
