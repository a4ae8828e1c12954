/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here.
 * Only the members the project calls; it keeps the data it is given and draws it plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws one plain polyline per data set through its entries, filled below when asked. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0)
                continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0)
                    path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                else
                    path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
            if (set instanceof LineDataSet && ((LineDataSet) set).isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(toPixelX(set.getEntryForIndex(set.getEntryCount() - 1).getX()), toPixelY(0f));
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), toPixelY(0f));
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(((LineDataSet) set).getFillColor());
                // Fixed here; MPAndroidChart uses the data set's fill alpha, which defaults to 85.
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            // Fixed at 1 dp, ignoring the data set's line width, which the library uses.
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
        }
        drawAxes(canvas);
    }
}
