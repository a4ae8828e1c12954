/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
 * Only the members the project calls; it keeps the data it is given and draws it plainly.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    private ValueFormatter valueFormatter;
    private int valueTextColor;
    private float valueTextSize;

    public ChartData(List<T> sets) {
        mDataSets = (sets == null) ? new ArrayList<T>() : sets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * With no entries, getYMin and getYMax give 0 here, unlike MPAndroidChart, which leaves them
     * at Float.MAX_VALUE and -Float.MAX_VALUE.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets)
            if (set.getEntryCount() > 0)
                min = Math.min(min, set.getYMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets)
            if (set.getEntryCount() > 0)
                max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets)
            count += set.getEntryCount();
        return count;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /**
     * Only stored here, whereas MPAndroidChart passes the color on to every data set.
     */
    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }
}
