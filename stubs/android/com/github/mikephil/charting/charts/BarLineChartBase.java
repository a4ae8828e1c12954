/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
 * Only the members the project calls; it keeps the data it is given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Plots x/y data between the axes: maps values to pixels, draws x labels and limit lines. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis();
    /**
     * Never drawn or used for scaling in this stub, whereas MPAndroidChart draws a right y axis by
     * default.
     */
    protected YAxis mAxisRight = new YAxis();
    private boolean mHighlightPerDragEnabled = true;
    private int mMaxVisibleCount = 100;
    private boolean mPinchZoomEnabled;
    private boolean mDrawGridBackground;
    private boolean mScaleYEnabled = true;
    private boolean mClipValuesToContent;
    private float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /** Resets any zoom; the stand-in never zooms, so it only redraws. */
    public void fitScreen() {
        invalidate();
    }

    /** How far the x range reaches past the first and last entry (half a bar for bar charts). */
    protected float xSpace() {
        return 0f;
    }

    protected float toPixelX(float x) {
        float left = contentLeft() + dp(30);
        float right = getWidth() - getPaddingRight();
        return left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    protected float toPixelY(float y) {
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - dp(20);
        return bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData != null) {
            float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
            for (IDataSet<? extends Entry> set : mData.getDataSets())
                for (int i = 0; i < set.getEntryCount(); i++) {
                    minX = Math.min(minX, set.getEntryForIndex(i).getX());
                    maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
                }
            xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : minX - xSpace();
            xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : maxX + xSpace();
            if (xMax <= xMin)
                xMax = xMin + 1f;
            // Worked out on every draw from the data and the left axis only, whereas
            // MPAndroidChart computes its ranges when the data changes.
            yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : Math.min(0f, mData.getYMin());
            yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : mData.getYMax();
            if (yMax <= yMin)
                yMax = yMin + 1f;
        }
        super.onDraw(canvas);
    }

    /** Draws the x labels under the plot and the left axis's limit lines. */
    protected void drawAxes(Canvas canvas) {
        ValueFormatter labels = mXAxis.getValueFormatter();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() && labels != null) {
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(dp(mXAxis.getTextSize()));
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int x = (int) Math.ceil(xMin); x <= xMax; x++)
                canvas.drawText(labels.getAxisLabel(x, mXAxis), toPixelX(x), getHeight() - getPaddingBottom() - dp(4), mPaint);
        }
        mPaint.setStrokeWidth(dp(1));
        // Drawn in the limit line's text colour and without its label, whereas MPAndroidChart
        // draws the line in its line colour and writes the label.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            mPaint.setColor(line.getTextColor());
            float y = toPixelY(line.getLimit());
            canvas.drawLine(toPixelX(xMin), y, toPixelX(xMax), y, mPaint);
        }
    }
}
