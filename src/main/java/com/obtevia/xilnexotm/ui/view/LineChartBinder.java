/*
 * Sets up an MPAndroidChart line chart once and redraws it from a ChartBundle on each update. The
 * constructor sets the palette, the theme's text colour and the axis, legend and touch settings.
 * update builds one filled line per dataset, sets the y minimum from the sign of the data, redraws
 * the limit lines and places the x labels by series count. The label formatter is made once and
 * shared with the x axis, so update only swaps its values.
 */
package com.obtevia.xilnexotm.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.charts.LineChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartBundle;

import java.util.ArrayList;
import java.util.List;

  public class LineChartBinder
  {
    private final LineChart chart;
    /**
     * Ten series colours used for both line and fill; series i takes colors[i % 10].
     */
    private final int[] colors;
    private int textColor;
    private final IndexAxisValueFormatter labelFormatter;

    public LineChartBinder(LineChart lineChart, Context context)
      {
        labelFormatter=new IndexAxisValueFormatter();
        chart=lineChart;
        chart.setNoDataText("");
        colors=new int[] {
        ContextCompat.getColor(lineChart.getContext(), R.color.pink_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.purple_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.amber_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.yellow_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.lime_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.teal_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.blue_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.grey_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.deep_orange_500),
        ContextCompat.getColor(lineChart.getContext(), R.color.brown_500)};
        TypedValue typedValue=new TypedValue();
        Resources.Theme theme=context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr=context.obtainStyledAttributes(typedValue.data,
        new int[] {android.R.attr.textColorPrimary});
        textColor=arr.getColor(0, -1);
        arr.recycle();
        XAxis xAxis=lineChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(labelFormatter);
        // Keeps the first and last x labels inside the chart instead of clipping them at the
        // edges.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawAxisLine(false);
        // This later call overrides the earlier setDrawGridLines(true), so no vertical grid lines
        // are drawn.
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setTextColor(textColor);
        YAxis leftAxis=lineChart.getAxisLeft();
        leftAxis.setLabelCount(10);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds space above the top value as a percent of the range; update sets no explicit y
        // maximum, so this is the only headroom above the lines.
        leftAxis.setSpaceTop(8f);
        leftAxis.setTextColor(textColor);
        leftAxis.setTextSize(12);
        leftAxis.setValueFormatter(new LargeValueFormatter());
        YAxis rightAxis=lineChart.getAxisRight();
        // The right axis is off and is also told to draw no grid and no labels.
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        Legend legend=lineChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12);
        legend.setXEntrySpace(10f);
        legend.setTextColor(textColor);
        legend.setWordWrapEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        // Value text on points is hidden when more entries than this limit are visible.
        lineChart.setMaxVisibleValueCount(15);
        lineChart.setPinchZoom(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setClipValuesToContent(true);
        lineChart.getDescription().setEnabled(false);
        lineChart.setExtraLeftOffset(16f);
        // Overrides the word wrap enabled above, so legend entries are not wrapped onto further
        // lines.
        lineChart.getLegend().setWordWrapEnabled(false);
        // Overrides the false set above, so dragging across the chart highlights values.
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.animateY(500);
      }

    /**
     * Rebuilds the chart from the bundle: dataset i becomes a filled line with point j at x = j,
     * the left axis minimum follows the sign of the data, limit lines are redrawn from the
     * bundle's points and x label placement follows the series count.
     */
    public void update(ChartBundle chartBundle)
      {
        Description description=chart.getDescription();
        if (chartBundle.getName() == null)
          description.setEnabled(false);
        else
          {
            description.setEnabled(true);
            description.setText(chartBundle.getName());
          }
        labelFormatter.setValues(chartBundle.getLabels().toArray(new String[0]));
        List<ILineDataSet> sets=new ArrayList<>();
        // Set when any value in any dataset is below zero; for example {5, -2, 3} sets it and {0,
        // 4} does not.
        boolean isNegative=false;
        for (int i=0; i < chartBundle.getDatasets().size(); ++i)
          {
            ChartBundle.Dataset dataset=chartBundle.getDatasets().get(i);
            float[] values=dataset.getValues();
            List<Entry> entries=new ArrayList<>();
            for (int j=0; j < values.length; ++j)
              {
                float value=values[j];
                if (value < 0f)
                  isNegative=true;
                // BarEntry extends Entry, so the line data set accepts it, with x as the index j
                // and y as the value.
                entries.add(new BarEntry(j, value));
              }
            LineDataSet set=new LineDataSet(entries, dataset.getName());
            set.setColor(colors[i % colors.length]);
            set.setDrawCircles(false);
            set.setValueTextSize(12);
            // The fill below each line takes the line's own colour, so the area and the line read
            // as one series.
            set.setDrawFilled(true);
            set.setFillColor(colors[i % colors.length]);
            set.setDrawHighlightIndicators(true);
            sets.add(set);
          }
        AxisBase axisLeft=chart.getAxisLeft();
        // With any negative value the left axis minimum is reset instead of set to 0. With all values
        // at zero or above, the minimum is 0.
        if (isNegative)
          axisLeft.resetAxisMinimum();
        else
          axisLeft.setAxisMinimum(0f);
        // Cleared first so limit lines from earlier updates do not pile up; one line is then added
        // per point.
        axisLeft.removeAllLimitLines();
        for (ChartBundle.DataPoint dataPoint: chartBundle.getPoints())
          axisLeft.addLimitLine(new LimitLine(dataPoint.getValue(), dataPoint.getLabel()));
        LineData data=new LineData(sets);
        data.setValueFormatter(new LargeValueFormatter());
        data.setValueTextSize(12);
        data.setValueTextColor(textColor);

        // setData and notifyDataSetChanged make the chart recompute its ranges from the new data
        // before invalidate redraws it.
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();
        // Zero or one series in a normal group keeps labels on the indices and starts the axis at
        // -1 to leave room before point 0; two or more series centre the labels and start at 0
        // without touching the maximum. One series with another group kind matches neither branch
        // and keeps the earlier x axis settings.
        if (chartBundle.getDatasets().size() <= 1 && chartBundle.getGroupModel() == ChartBundle.GroupKind.NORMAL_GROUP)
          {
            XAxis xAxis=chart.getXAxis();
            xAxis.setCenterAxisLabels(false);
            xAxis.setAxisMinimum(-1f);
            xAxis.setTextSize(12);
            xAxis.resetAxisMaximum();
          } else if (chartBundle.getDatasets().size() >= 2)
          {
            XAxis xAxis=chart.getXAxis();
            xAxis.setTextSize(12);
            xAxis.setCenterAxisLabels(true);
            xAxis.setAxisMinimum(0f);
          }
        // Resets zoom and pan so the new data is shown whole.
        chart.fitScreen();
      }
  }
