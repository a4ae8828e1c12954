/*
 * Wraps one list row that holds a bar chart. The constructor fills the chart field and then builds
 * a single binder around it, and every bind name passes its model on to that binder.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.ui.view.BarChartBinder;
import com.obtevia.xilnexotm.model.ChartModel;

public class BarChartViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private rather than private, because the binding class in this package assigns it
     * directly.
     */
    @BindView(R.id.vBarChart) BarChart barChart;

    private final BarChartBinder binder;

    public BarChartViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Must come after ButterKnife.bind; before that call barChart is still null and the binder
        // would get null.
        binder = new BarChartBinder(barChart, context);
    }

    public void bind(ChartModel chartSpec) {
        binder.update(chartSpec);
    }


    // Other names the adapters call bind by.
    public void setChartModel(ChartModel chartSpec) { bind(chartSpec); }
    public void bindModel(ChartModel chartSpec) { bind(chartSpec); }
}
