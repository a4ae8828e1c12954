/*
 * Shows a GeoReport as a two-series bar chart, a summary block and one row per region. The chart
 * plots each region's sales amount and pax count; a detail row shows the same two figures for the
 * region at its position, and the summary shows totals taken from the summary's location plus the
 * summary count. Money is formatted by the account's currency using a compact-number choice read
 * once at construction. Field labels come from string resources through the stored context.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.GeoReport;
import com.obtevia.xilnexotm.model.response.Report;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_ViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class SalesPaxAdapter extends
        ComponentBaseAdapter<BarChartViewHolder,
                GeoReport.Summary,
                GeoReport.Region,
                GeoReport,
                TitleDescContent_1_1_1_ViewHolder,
                TitleDescContent_2_ViewHolder> {

    private final Currency formatter;
    private final Context context;
    /**
     * Fixed at construction from the account and passed to every formatMoney call.
     */
    private boolean compact;

    public SalesPaxAdapter(UserAccount account, Context context) {
        this.formatter = account.getCurrency();
        this.compact = account.usesCompactNumbers();
        this.context = context;
    }

    @Override
    protected void bindChart(BarChartViewHolder holder) {

        List<String> labels = new ArrayList<>();
        float[] sales = null;
        float[] pax = null;
        Report report = getResult();
        // Only the regions list is checked; the chart does not need the summary.
        if (report != null && getResult().getRegions() != null) {

            sales = new float[getResult().getRegions().size()];
            pax = new float[getResult().getRegions().size()];
            // Region i fills index i of labels, sales and pax; a region North with sales 1200.0
            // and pax 30 gives North, 1200f and 30f at the same index.
            for (int i = 0; i < getResult().getRegions().size(); i++) {
                GeoReport.Region region = getResult().getRegions().get(i);
                labels.add(region.getName());
                sales[i] = (float) region.getLocation().getSalesAmount();
                pax[i] = (float) region.getLocation().getPaxCount();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (sales != null) {
            // Sales is added first and Pax second, each holding one value per label; with no
            // regions neither is added.
            datasets.add(new ChartModel.Dataset("Sales", sales));
        }
        if (pax != null) {
            datasets.add(new ChartModel.Dataset("Pax", pax));
        }
        ChartModel chartModel = new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP,
                labels, datasets);

        holder.setChartModel(chartModel);
    }

    @Override
    protected void bindItem(TitleDescContent_2_ViewHolder holder, int position) {


        if (getResult() != null && getResult().getRegions() != null) {


            // Position indexes getRegions() directly, so it must be within that list.
            GeoReport.Region region = getResult().getRegions().get(position);

            if (region != null) {
                holder.getName().setText(region.getName());
                // Labels are set again on each bind although createDetailViewHolder already set
                // them.
                holder.getSalesLabel().setText(context.getString(R.string.total_sales));
                holder.getSalesValue().setText(formatter.formatMoney(region.getLocation().getSalesAmount(), compact));
                holder.getPaxLabel().setText(context.getString(R.string.pax));
                // The pax count is printed through %s, not through the currency formatter.
                holder.getPaxValue().setText(String.format("%s", region.getLocation().getPaxCount()));

            } else {

                // A null region clears all five fields, so a reused row shows nothing from its
                // earlier region.
                holder.getName().setText(null);
                holder.getSalesLabel().setText(null);
                holder.getSalesValue().setText(null);
                holder.getPaxLabel().setText(null);
                holder.getPaxValue().setText(null);

            }
        }

    }

    @Override
    protected void bindSummary(TitleDescContent_1_1_1_ViewHolder holder) {

        if (getResult() != null && getResult().getSummary() != null) {


            GeoReport.Summary summary = getResult().getSummary();
            holder.getSalesLabel().setText(context.getString(R.string.total_sales));
            holder.getSalesValue().setText(formatter.formatMoney(summary.getLocation().getSalesAmount(), compact));
            holder.getPaxLabel().setText(context.getString(R.string.total_pax));
            // Unlike the detail rows, the total pax goes through formatMoney with the compact
            // flag.
            holder.getPaxValue().setText(formatter.formatMoney(summary.getLocation().getPaxCount(), compact));
            // The outlets label and value are filled here even though createSummaryViewHolder
            // hides their row.
            holder.getOutletsLabel().setText(context.getString(R.string.number_of_outlets));
            holder.getOutletsValue().setText(String.format("%s", summary.getCount()));

        }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        return new BarChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false), context);

    }

    @Override
    protected TitleDescContent_2_ViewHolder createDetailViewHolder(ViewGroup parent) {
    TitleDescContent_2_ViewHolder holder=new TitleDescContent_2_ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_2, parent, false));
    holder.getSalesLabel().setText(context.getString(R.string.total_sales));
    holder.getPaxLabel().setText(context.getString(R.string.pax));
    return holder;
    }

    @Override
    protected TitleDescContent_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        TitleDescContent_1_1_1_ViewHolder holder= new TitleDescContent_1_1_1_ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1_1,parent,false));
        // The outlets row starts hidden, so its text is not visible unless the row is shown again.
        holder.getOutletsRow().setVisibility(View.GONE);
        return holder;
    }
}
