/*
 * Sets up an MPAndroidChart bar chart once and then redraws it from a ChartModel on each update.
 * The constructor fixes the palette, resolves the theme's primary text colour and applies the
 * axis, legend and touch settings. update rebuilds every series, limit line and label from the
 * model and picks a single-series or grouped layout. The label formatter is created once and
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
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import com.github.mikephil.charting.charts.BarChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

  public class BarChartBinder
  {
    private final BarChart chart;
    /**
     * Ten fixed series colours; series i uses colors[i % 10], so an eleventh series repeats the
     * first colour.
     */
    private final int[] colors;
    /**
     * Primary text colour from the theme, resolved once in the constructor and reused for axis
     * labels, legend and value text.
     */
    private int textColor;
    /**
     * Shared with the x axis; update replaces its label array, so index j on the axis shows
     * labels[j].
     */
    private final IndexAxisValueFormatter labelFormatter;

    public BarChartBinder(BarChart barChart, Context context)
      {
        labelFormatter=new IndexAxisValueFormatter();
        chart=barChart;
        chart.setNoDataText("");
        colors=new int[] {
        ContextCompat.getColor(barChart.getContext(), R.color.pink_500),
        ContextCompat.getColor(barChart.getContext(), R.color.purple_500),
        ContextCompat.getColor(barChart.getContext(), R.color.amber_500),
        ContextCompat.getColor(barChart.getContext(), R.color.yellow_500),
        ContextCompat.getColor(barChart.getContext(), R.color.lime_500),
        ContextCompat.getColor(barChart.getContext(), R.color.teal_500),
        ContextCompat.getColor(barChart.getContext(), R.color.blue_500),
        ContextCompat.getColor(barChart.getContext(), R.color.grey_500),
        ContextCompat.getColor(barChart.getContext(), R.color.deep_orange_500),
        ContextCompat.getColor(barChart.getContext(), R.color.brown_500)};
        // Resolves textColorPrimary from the theme, then reads it back through a styled-attributes
        // array; when index 0 holds no colour, the default -1 is used. The array is recycled right
        // after reading.
        TypedValue typedValue=new TypedValue();
        Resources.Theme theme=context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr=context.obtainStyledAttributes(typedValue.data,
        new int[] {android.R.attr.textColorPrimary});
        textColor=arr.getColor(0, -1);
        arr.recycle();
        XAxis xAxis=barChart.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(labelFormatter);
        // Granularity 1 keeps x labels on whole indices, so each bar position shows at most one
        // label even when zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setTextColor(textColor);
        YAxis left=barChart.getAxisLeft();
        left.setLabelCount(10);
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setTextColor(textColor);
        left.setTextSize(12);
        // LargeValueFormatter shortens big axis values with suffixes such as k, keeping labels
        // narrow.
        left.setValueFormatter(new LargeValueFormatter());
        barChart.getAxisRight().setEnabled(false);
        Legend legend=barChart.getLegend();
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(12);
        legend.setXEntrySpace(10f);
        legend.setTextColor(textColor);
        legend.setWordWrapEnabled(true);
        barChart.setDrawBarShadow(false);
        barChart.setHighlightPerDragEnabled(false);
        barChart.setHighlightPerTapEnabled(false);
        barChart.setMaxVisibleValueCount(7);
        // Both axes start at zero, so bars rise from the baseline; the right axis is hidden but
        // pinned the same way.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisRight().setAxisMinimum(0f);
        barChart.setPinchZoom(true);
        barChart.setDrawGridBackground(false);
        barChart.setScaleYEnabled(false);
        barChart.setClipValuesToContent(true);
        barChart.getDescription().setEnabled(false);
        barChart.setExtraLeftOffset(16f);
        barChart.animateY(500);
        barChart.setFitBars(true);
      }

    /**
     * Replaces the whole chart content from the model: dataset i becomes one bar series with bar j
     * at x = j, horizontal limit lines come from the model's points, and the layout depends on how
     * many series there are.
     */
    public void update(ChartModel chartModel)
      {
        Description description=chart.getDescription();
        // A null name turns the description off; otherwise it shows the name.
        if (chartModel.getName() == null)
          description.setEnabled(false);
        else
          {
            description.setEnabled(true);
            description.setText(chartModel.getName());
          }
        labelFormatter.setValues(chartModel.getLabels().toArray(new String[0]));
        // Holds one BarDataSet per series in model order, and that order also fixes each series'
        // colour.
        List dataSets=new ArrayList<>();
        for (int i=0; i < chartModel.getDatasets().size(); ++i)
          {
            ChartModel.Dataset dataset=chartModel.getDatasets().get(i);
            float[] values=dataset.getValues();
            List<BarEntry> entries=new ArrayList<>();
            for (int j=0; j < values.length; ++j)
              entries.add(new BarEntry(j, values[j]));
            BarDataSet set=new BarDataSet(entries,
            dataset.getName());
            // Example: with 12 series, series 10 and 11 take colours 0 and 1 again.
            set.setColor(colors[i % colors.length]);
            set.setValueTextSize(12f);
            dataSets.add(set);
          }
        AxisBase axisLeft=chart.getAxisLeft();
        // Cleared first so limit lines from earlier updates do not pile up; one line is then added
        // per data point.
        axisLeft.removeAllLimitLines();
        for (ChartModel.DataPoint dataPoint: chartModel.getPoints())
          axisLeft.addLimitLine(new LimitLine(dataPoint.getValue(), dataPoint.getLabel()));
        BarData data=new BarData(dataSets);
        data.setValueFormatter(new LargeValueFormatter());
        data.setValueTextSize(12);
        data.setValueTextColor(textColor);

        // setData and notifyDataSetChanged must run before getYMax, which reads the maximum of the
        // new data.
        chart.setData(data);
        chart.notifyDataSetChanged();
        // Leaves 12.5% headroom above the tallest bar: a maximum of 800 sets the axis top to 900.
        chart.getAxisLeft().setAxisMaximum(1.125f*chart.getYMax());
        chart.invalidate();

        // With zero or one series in a normal group, bars are drawn plain on each index; with two
        // or more series they are grouped side by side. A single series with any other group kind
        // matches neither branch, so the x axis keeps its previous settings.
        if (chartModel.getDatasets().size() <= 1 && chartModel.getGroupKind() == ChartModel.GroupKind.NORMAL_GROUP)
          {
            XAxis xAxis=chart.getXAxis();
            xAxis.setCenterAxisLabels(false);
            xAxis.setTextSize(12);
            // Starting at -1 keeps bar 0, which spans -0.425 to 0.425 at width 0.85, fully inside
            // the view.
            xAxis.setAxisMinimum(-1f);
            xAxis.resetAxisMaximum();
            data.setBarWidth(0.85f);
          } else if (chartModel.getDatasets().size() >= 2)
          {
            // The width is split among the series: 3 series give 0.85 / 3 ≈ 0.283 each, so with
            // group space 0.15 and no bar space each group is 3 × 0.283 + 0.15 = 1.0 wide.
            data.setBarWidth(0.85f/data.getDataSetCount()-0f);
            XAxis xAxis=chart.getXAxis();
            xAxis.setCenterAxisLabels(true);
            xAxis.setTextSize(12);
            xAxis.setAxisMinimum(0f);
            // The axis holds one group width per label: with 3 series and 4 labels it spans 0 to
            // 4, so every group fits and the centred labels line up.
            float groupsWidth=data.getGroupWidth(0.15f, 0f)*chartModel.getLabels().size();
            xAxis.setAxisMaximum(groupsWidth);
            // groupBars comes after setBarWidth because it places bars using the width now set;
            // groups start at x = 0 to match the axis minimum.
            chart.groupBars(0f, 0.15f, 0f);
          }
        // Resets any zoom or pan left from earlier data, so the new content is shown whole.
        chart.fitScreen();
      }
  }
