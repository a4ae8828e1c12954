/*
 * Sets up an MPAndroidChart pie chart once and redraws it from a ChartSpec on each update. The
 * constructor fixes the palette, the theme's text colour, the legend, hole and rotation settings,
 * and turns on percent values. update builds slices from the datasets, with colours chosen by
 * slice position, and hands the chart the last set it built. Each update replaces the chart's data
 * and redraws it.
 */
package com.obtevia.xilnexotm.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import com.github.mikephil.charting.charts.PieChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartSpec;

import java.util.ArrayList;
import java.util.List;

  public class PieChartBinder
  {
    private final PieChart chart;
    /**
     * Twenty-two slice colours; slice j takes colors[j % 22], so slice 22 repeats the first
     * colour.
     */
    private final int[] colors;
    private int textColor;

    public PieChartBinder(PieChart pieChart, Context context)
      {
        chart=pieChart;
        chart.setNoDataText("");
        colors=new int[] {
        ContextCompat.getColor(pieChart.getContext(), R.color.pink_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.purple_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.amber_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.yellow_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.lime_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.teal_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.blue_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.grey_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.red_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.indigo_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.orange_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.dark_purple_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.green_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.phantomLime),
        ContextCompat.getColor(pieChart.getContext(), R.color.phantomViolet),

        ContextCompat.getColor(pieChart.getContext(), R.color.red_50),
        ContextCompat.getColor(pieChart.getContext(), R.color.blue_900),
        ContextCompat.getColor(pieChart.getContext(), R.color.amber_A100),
        ContextCompat.getColor(pieChart.getContext(), R.color.purple_100),
        ContextCompat.getColor(pieChart.getContext(), R.color.lime_500),
        ContextCompat.getColor(pieChart.getContext(), R.color.cyan_200),
        ContextCompat.getColor(pieChart.getContext(), R.color.brown_500)};
        TypedValue typedValue=new TypedValue();
        Resources.Theme theme=context.getTheme();
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
        TypedArray arr=context.obtainStyledAttributes(typedValue.data,
        new int[] {android.R.attr.textColorPrimary});
        textColor=arr.getColor(0, -1);
        arr.recycle();

        Legend legend=pieChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextColor(textColor);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7);
        legend.setYEntrySpace(0);
        legend.setYOffset(0f);

        pieChart.setHighlightPerTapEnabled(false);
        // Slice values are shown as shares of the total: slices of 30 and 10 show as 75 and 25,
        // and the PercentFormatter set in update adds the percent sign.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(true);
        pieChart.setExtraLeftOffset(10f);
        pieChart.setHoleRadius(10f);
        pieChart.animateY(1000);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setTransparentCircleColor(textColor);
        // Alpha 0 makes the transparent ring around the hole invisible, whatever its colour and
        // radius.
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setTransparentCircleRadius(15);
        pieChart.setRotationAngle(0);
        // Labels are not drawn on the slices; they appear through the legend instead.
        pieChart.setDrawSliceText(false);
        pieChart.setNoDataText("");
        pieChart.setRotationEnabled(true);
        // This later call overrides the false set earlier, so tapping a slice highlights it and
        // shifts it out by the selection shift set in update.
        pieChart.setHighlightPerTapEnabled(true);
      }

    /**
     * Replaces the chart data from the spec; earlier datasets only add colours to the shared list
     * before the next dataset replaces them.
     */
    public void update(ChartSpec chartSpec)
      {
        Description description=chart.getDescription();
        if (chartSpec.getName() == null)
          description.setEnabled(false);
        else
          {
            description.setEnabled(true);
            description.setText(chartSpec.getName());
          }
        // Colours are collected across all datasets; only the last dataset is shown
        List<Integer> colorList=new ArrayList<>();
        PieDataSet dataSet=null;
        for (int i=0; i < chartSpec.getDatasets().size(); ++i)
          {
            ChartSpec.Dataset dataset=chartSpec.getDatasets().get(i);
            float[] values=dataset.getValues();
            // Labels are read by value position, so each dataset needs a label for every value:
            // labels[j] is read for each j below values.length.
            String[] labels=dataset.getLabels().toArray(new String[i]);
            List<PieEntry> entries=new ArrayList<>();
            for (int j=0; j < values.length; ++j)
              {
                entries.add(new PieEntry(values[j], labels[j]));
                // Slice j gets colour j in every dataset, so a given slice position keeps the same
                // colour across datasets. Past the last colour the list starts again.
                colorList.add(colors[j % colors.length]);
              }
            // The set gets no label of its own; each slice carries its label through its PieEntry.
            dataSet=new PieDataSet(entries, null);
            // Example: a first dataset of 3 values and a second of 2 give the colour list [c0, c1,
            // c2, c0, c1], and the last set's two slices take its first two entries, c0 and c1.
            dataSet.setColors(colorList);
            // A shift of 5 moves a highlighted slice outward, and a slice space of 5 leaves a gap
            // between neighbouring slices.
            dataSet.setSelectionShift(5f);
            dataSet.setValueTextSize(10);
            dataSet.setSliceSpace(5f);
          }
        // With no datasets in the spec, dataSet is still null when PieData is built here.
        PieData data=new PieData(dataSet);
        data.setValueTextSize(15);
        data.setValueFormatter(new PercentFormatter());
        // Setting the data, notifying and then invalidating, in this order, makes the chart
        // recompute from the new slices before it redraws.
        chart.setData(data);
        chart.notifyDataSetChanged();
        chart.invalidate();
      }
  }
