/*
 * Wraps one list row that holds a pie chart. The constructor injects the chart view and then
 * builds one binder around it. bind hands each chart spec to that binder's update.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.ui.view.PieChartBinder;
import com.obtevia.xilnexotm.model.ChartSpec;

public class PieChartViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.vPieChart) PieChart pieChart;

    private final PieChartBinder binder;

    public PieChartViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Runs after the injection above so that the binder receives the bound chart and not null.
        binder = new PieChartBinder(pieChart, context);
    }

    public void bind(ChartSpec chartSpec) {
        binder.update(chartSpec);
    }

}
