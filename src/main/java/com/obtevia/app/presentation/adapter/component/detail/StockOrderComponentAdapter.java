/*
 * Turns a RevenueReport into the rows that ComponentBaseAdapter lays out. It builds a bar chart
 * with a single series of each detail row's amount, a two-field summary card, and one
 * title-and-value line per detail Row. The base class fixes the positions and calls the hooks
 * defined here. Each hook reads the current result through getResult() and formats amounts with
 * the account's currency formatter and compact-number flag.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.RevenueReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class StockOrderComponentAdapter
        extends ComponentBaseAdapter<
        BarChartViewHolder,
        RevenueReport.Summary,
        RevenueReport.Row,
        RevenueReport,
        TitleDescContent_1_1_ViewHolder,
        TitleDescContent_1_ViewHolder
        > {

    // Private members
    private final Currency formatter;
    private boolean compactFormat;
    private final Context context;

    public StockOrderComponentAdapter(UserAccount account, Context context) {
        formatter = account.getCurrency();
        // Read once at construction and used for every amount formatted here.
        compactFormat = account.usesCompactNumbers();
        // Used for caption strings and passed to each BarChartViewHolder.
        this.context = context;
    }

    /**
     * Builds one label and one amount per detail row at matching indexes; with no result or
     * details list the array stays null, no series is added, and the chart is bound with empty
     * lists.
     */
    @Override
    protected void bindChart(BarChartViewHolder viewHolder) {
        // Chart labels
        List<String> labels = new ArrayList<>();
        float[] stockOrderValues = null;
        // Declare our points
        if (getResult() != null && getResult().getDetails() != null) {
            stockOrderValues = new float[getResult().getDetails().size()];
            for (int i = 0; i < getResult().getDetails().size(); i++) {
                RevenueReport.Row row = getResult().getDetails().get(i);
                labels.add(row.getLabel());
                // The amount's value is cast to float for the chart model.
                stockOrderValues[i] = (float) row.getAmount().getValue();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (stockOrderValues != null)
            datasets.add(new ChartModel.Dataset("Stock Order", stockOrderValues));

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
     * The index is already shifted by the base class into the details list: adapter position 4,
     * after chart, summary header, summary and detail header, arrives as 0.
     */
    @Override
    protected void bindItem(TitleDescContent_1_ViewHolder viewHolder, int position) { bindDetail(viewHolder, position); }

    /**
     * When there is no result or no details list, the holder keeps whatever text it already had.
     */
    protected void bindDetail(TitleDescContent_1_ViewHolder viewHolder, int position) {
        // Handle result
        if (getResult() != null && getResult().getDetails() != null) {
            RevenueReport.Row row = getResult().getDetails().get(position);

            // Handle row
            if (row != null) {
                viewHolder.getViewTitle().setText(row.getLabel());
                // The row's amount value is formatted the same way as in the summary, with the
                // compact flag.
                viewHolder.getValue().setText(formatter.format(row.getAmount().getValue(), compactFormat));
            } else {
                // A null row clears both texts so a reused holder shows nothing stale.
                viewHolder.getViewTitle().setText(null);
                viewHolder.getValue().setText(null);
            }
        }
    }

    /**
     * The summary has no position of its own; captions and values are written on each bind, and
     * the total is shown as plain text.
     */
    @Override
    protected void bindSummary(TitleDescContent_1_1_ViewHolder viewHolder) {
        // Handle result
        if (getResult() != null && getResult().getSummary() != null) {
            RevenueReport.Summary row = getResult().getSummary();

            // Handle row
            viewHolder.getViewContentHeader1().setText(context.getString(R.string.total_sales_order));
            viewHolder.getAmountValue().setText(formatter.format(row.getAmount().getValue(), compactFormat));

            viewHolder.getCountLabel().setText(context.getString(R.string.number_of_outlets));
            viewHolder.getCountValue().setText(String.format("%s", row.getTotal()));
        }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false);
        return new BarChartViewHolder(view, context);
    }

    @Override
    protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
        // Inflated without attaching, since RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent, false);
        TitleDescContent_1_ViewHolder viewHolder = new TitleDescContent_1_ViewHolder(view);

        // Set titles
        viewHolder.getViewContentHeader1().setText(context.getString(R.string.total_sales_order));
        return viewHolder;
    }

    @Override
    protected TitleDescContent_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {

        // The title view is hidden at creation; bindSummary never fills or shows it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1, parent, false);
        // Captions and values are filled in later by bindSummary.
        TitleDescContent_1_1_ViewHolder viewHolder = new TitleDescContent_1_1_ViewHolder(view);

        // Make no title
        viewHolder.getViewTitle().setVisibility(View.GONE);


        return viewHolder;
    }


}
