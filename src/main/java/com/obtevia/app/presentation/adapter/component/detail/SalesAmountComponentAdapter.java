/*
 * Turns a TrendReport into the rows that ComponentBaseAdapter lays out: a bar chart with two
 * series built from the detail rows, one summary card from the report's Point, and one line per
 * detail Row showing average, count and total. The base class fixes the positions and calls the
 * hooks defined here. Each hook reads the current result through getResult(), and amounts are
 * formatted with the account's currency formatter and compact-number flag. Captions are written at
 * holder creation for the detail rows and on each bind for the summary.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.TrendReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_1_ViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class SalesAmountComponentAdapter extends ComponentBaseAdapter<
        BarChartViewHolder,
        TrendReport.Point,
        TrendReport.Row,
        TrendReport,
        TitleDescContent_1_1_1_1_ViewHolder,
        TitleDescContent_2_1_ViewHolder> {

    // Private members
    private final Currency formatter;
    private boolean compactFormat;
    private final Context context;

    public SalesAmountComponentAdapter(UserAccount account, Context context) {
        formatter = account.getCurrency();
        // Read once here; every format call in this adapter uses this value.
        compactFormat = account.usesCompactNumbers();
        // Used for caption strings and passed into each BarChartViewHolder.
        this.context = context;
    }

    /**
     * Each detail row gives one label and one value in each array at the same index, so a bar
     * group i pairs label i with its total and average; the holder is bound with whatever this
     * produces.
     */
    @Override
    protected void bindChart(BarChartViewHolder viewHolder) {
        // Chart labels
        List<String> labels = new ArrayList<>();
        // These stay null without a result or details list, so no series is added and the chart is
        // bound empty.
        float[] salesTotals = null;
        float[] averagesPerSale = null;
        // Declare our points
        if (getResult() != null && getResult().getDetails() != null) {
            salesTotals = new float[getResult().getDetails().size()];
            averagesPerSale = new float[getResult().getDetails().size()];

            for (int i = 0; i < getResult().getDetails().size(); i++) {
                TrendReport.Row row = getResult().getDetails().get(i);
                labels.add(row.getLabel());
                // Both values are cast to float for the chart model.
                salesTotals[i] = (float) row.getSample().getTotal();
                averagesPerSale[i] = (float) row.getSample().getAverage();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        // Series order is total first and average second, matching the order the arrays were
        // filled.
        if (salesTotals != null)
            datasets.add(new ChartModel.Dataset("Total Sales", salesTotals));

        if (averagesPerSale != null)
            datasets.add(new ChartModel.Dataset("Average Dollar Per Sales", averagesPerSale));

        // Finally update chart view
        ChartModel chart = new ChartModel(
                null,
                null,
                null,
                ChartModel.GroupKind.NORMAL_GROUP,
                labels,
                datasets);

        viewHolder.bind(chart);
    }

    /**
     * Receives an index into the details list that the base class has already offset: adapter
     * position 4 with the chart, summary header, summary and detail header before it arrives as 0.
     */
    @Override
    protected void bindItem(TitleDescContent_2_1_ViewHolder viewHolder, int position) { bindDetail(viewHolder, position); }

    /**
     * When there is no result or no details list, the holder is left as it was.
     */
    protected void bindDetail(TitleDescContent_2_1_ViewHolder viewHolder, int position) {
        // Handle result
        if (getResult() != null && getResult().getDetails() != null) {
            TrendReport.Row row = getResult().getDetails().get(position);

            // Handle row
            if (row != null) {
                viewHolder.getLabel().setText(row.getLabel());
                // Average and total both go through format with the compact flag; the count is
                // shown as plain text.
                viewHolder.getAmountValue().setText(formatter.format(row.getSample().getAverage(), compactFormat));
                viewHolder.getCountValue().setText(String.format("%s", row.getSample().getCount()));
                viewHolder.getTotalValue().setText(formatter.format(row.getSample().getTotal(), compactFormat));
            } else {
                // Clearing on a null row keeps a recycled holder from showing the previous row's
                // values.
                viewHolder.getLabel().setText(null);
                viewHolder.getAmountValue().setText(null);
                viewHolder.getCountValue().setText(null);
                viewHolder.getTotalValue().setText(null);
            }
        }
    }

    /**
     * The summary holder gets no position because the summary is a single object; its captions are
     * rewritten on each bind.
     */
    @Override
    protected void bindSummary(TitleDescContent_1_1_1_1_ViewHolder viewHolder) {
        // Handle result
        if (getResult() != null && getResult().getSummary() != null) {
            // As in the detail rows, the amount field takes the sample average, the total field the
            // sample total, and the outlets field getId().
            TrendReport.Point row = getResult().getSummary();

            // Handle row
            viewHolder.getViewContentHeader1().setText(context.getString(R.string.average_total_sales));
            viewHolder.getAmountValue().setText(formatter.format(row.getSample().getAverage(), compactFormat));

            viewHolder.getCountLabel().setText(context.getString(R.string.average_total_sales_count));
            viewHolder.getCountValue().setText(String.format("%s", row.getSample().getCount()));

            viewHolder.getTotalLabel().setText(context.getString(R.string.total_average_sales));
            viewHolder.getTotalValue().setText(formatter.format(row.getSample().getTotal(), compactFormat));

            viewHolder.getOutletsLabel().setText(context.getString(R.string.number_of_outlets));
            viewHolder.getOutletsValue().setText(String.format("%s", row.getId()));
        }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false);
        // The view is inflated without attaching because RecyclerView adds holder views itself.
        return new BarChartViewHolder(view, context);
    }

    @Override
    protected TitleDescContent_2_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_2_1, parent, false);
        TitleDescContent_2_1_ViewHolder viewHolder = new TitleDescContent_2_1_ViewHolder(view);

        // Set titles
        viewHolder.getViewContentHeader2().setText(context.getString(R.string.average_dolor_sales));
        viewHolder.getCountLabel().setText(context.getString(R.string.average_sales_count));
        // The captions do not vary per row, so they are written once per holder and bindDetail
        // sets only the values.
        viewHolder.getAmountLabel().setText(context.getString(R.string.average_sales_amount));

        return viewHolder;
    }

    @Override
    protected TitleDescContent_1_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {

        // The title view is hidden at creation; bindSummary never fills or shows it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1_1_1, parent, false);
        // Captions and values are filled in later by bindSummary.
        TitleDescContent_1_1_1_1_ViewHolder viewHolder = new TitleDescContent_1_1_1_1_ViewHolder(view);

        // Make no title
        viewHolder.getViewTitle().setVisibility(View.GONE);


        return viewHolder;
    }
}
