/*
 * Wraps one list row that holds a line chart. The constructor injects the chart view and then
 * builds one binder around it. bind passes each chart bundle to that binder's update.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.ui.view.LineChartBinder;
import com.obtevia.xilnexotm.model.ChartBundle;

public class LineChartViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class in the same package can assign it.
     */
    @BindView(R.id.vLineChart) LineChart lineChart;

    private final LineChartBinder binder;

    public LineChartViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Depends on the bind call above having set lineChart, so the order of these two lines
        // matters.
        binder = new LineChartBinder(lineChart, context);
    }

    public void bind(ChartBundle chartBundle) {
        binder.update(chartBundle);
    }

}
