/*
 * Turns a ProgressReport into the rows that ComponentBaseAdapter lays out: a bar chart with three
 * series built from the detail rows, one summary card from the report's Stage, and one line per
 * detail Row. The base class fixes the positions and calls the create and bind hooks defined here.
 * Each hook reads the current result through getResult() and formats numbers with the account's
 * currency formatter and compact-number flag. Fixed captions are written when a holder is created,
 * and values are written on each bind.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.ProgressReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_1_ViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class QuantityComponentAdapter extends ComponentBaseAdapter<
        BarChartViewHolder,
        ProgressReport.Stage,
        ProgressReport.Row,
        ProgressReport,
        TitleDescContent_1_1_1_1_ViewHolder,
        TitleDescContent_2_1_ViewHolder> {

    // Private members
    private final Currency formatter;
    /**
     * Read from the account once, in the constructor, and passed to every formatter call, so a
     * later change to the account's setting does not reach an adapter that already exists.
     */
    private boolean compactFormat;
    /**
     * Resolves the caption strings and is also handed to each BarChartViewHolder.
     */
    private final Context context;

    public QuantityComponentAdapter(UserAccount account, Context context) {
        formatter = account.getCurrency();
        compactFormat = account.usesCompactNumbers();
        this.context = context;
    }

    /**
     * Builds one label and one value per detail row, at the same index in every array, so label i
     * lines up with value i in all three series; the holder is bound with whatever this produces.
     */
    @Override
    protected void bindChart(BarChartViewHolder viewHolder) {
        // Chart labels
        List<String> labels = new ArrayList<>();
        // These stay null when there is no result or no details list, so the checks below add no
        // series and the chart is bound with an empty label list and no datasets.
        float[] averageQuantities = null;
        float[] quantityValues = null;
        float[] salesCounts = null;
        // Declare our points
        if (getResult() != null && getResult().getDetails() != null) {
            averageQuantities = new float[getResult().getDetails().size()];
            quantityValues = new float[getResult().getDetails().size()];
            salesCounts = new float[getResult().getDetails().size()];

            for (int i = 0; i < getResult().getDetails().size(); i++) {
                ProgressReport.Row row = getResult().getDetails().get(i);
                labels.add(row.getLabel());
                // Average and quantity sold are cast to float for the chart, while the total is
                // assigned without an explicit cast.
                averageQuantities[i] = (float) row.getSample().getAverage();
                quantityValues[i] = (float) row.getSample().getQuantitySold();
                salesCounts[i] = row.getSample().getTotal();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        // Series order: sample average as "Average Quantity Sales", quantity sold as "Quantity", total as
        // "Sales Count".
        if (averageQuantities != null)
            datasets.add(new ChartModel.Dataset("Average Quantity Sales", averageQuantities));

        if (quantityValues != null)
            datasets.add(new ChartModel.Dataset("Quantity", quantityValues));

        if (salesCounts != null)
            datasets.add(new ChartModel.Dataset("Sales Count", salesCounts));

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
     * The position arrives already shifted by the base class into an index of the details list:
     * with chart 0, summary header 1, summary 2 and detail header 3, adapter position 4 arrives as
     * 0.
     */
    @Override
    protected void bindItem(TitleDescContent_2_1_ViewHolder viewHolder, int position) { bindDetail(viewHolder, position); }

    /**
     * When there is no result or no details list, nothing is written, and a recycled holder keeps
     * its earlier text.
     */
    protected void bindDetail(TitleDescContent_2_1_ViewHolder viewHolder, int position) {
        // Handle result
        if (getResult() != null && getResult().getDetails() != null) {
            ProgressReport.Row row = getResult().getDetails().get(position);

            // Handle row
            if (row != null) {
                viewHolder.getLabel().setText(row.getLabel());
                // The average goes through format and the quantity below goes through
                // formatAmount, both using the same compact flag.
                viewHolder.getAmountValue().setText(formatter.format(row.getSample().getAverage(), compactFormat));
                // The count field shows the sample total as plain text, and the total field shows
                // the quantity sold through the currency formatter.
                viewHolder.getCountValue().setText(String.format("%s", row.getSample().getTotal()));
                viewHolder.getViewContent2().setText(formatter.formatAmount(row.getSample().getQuantitySold(), compactFormat));
            } else {
                // A null row clears the texts so that a reused holder does not keep showing
                // another row's values.
                viewHolder.getLabel().setText(null);
                viewHolder.getAmountValue().setText(null);
                viewHolder.getCountValue().setText(null);
                viewHolder.getTotalValue().setText(null);
            }
        }
    }

    /**
     * No position is passed because the summary is a single object; captions are set here on every
     * bind rather than at creation.
     */
    @Override
    protected void bindSummary(TitleDescContent_1_1_1_1_ViewHolder viewHolder) {
        // Handle result
        if (getResult() != null && getResult().getSummary() != null) {
            // Amount field takes the average, count field the total, total field the quantity sold, and
            // the outlets field getIndex().
            ProgressReport.Stage row = getResult().getSummary();

            // Handle row
            viewHolder.getViewContentHeader1().setText(context.getString(R.string.average_total_quantity));
            viewHolder.getAmountValue().setText(formatter.format(row.getSample().getAverage(), compactFormat));

            viewHolder.getCountLabel().setText(context.getString(R.string.average_total_quantity_count));
            viewHolder.getCountValue().setText(String.format("%s", row.getSample().getTotal()));

            viewHolder.getTotalLabel().setText(context.getString(R.string.total_average_quantity));
            viewHolder.getViewContent3().setText(formatter.formatAmount(row.getSample().getQuantitySold(), compactFormat));

            viewHolder.getOutletsLabel().setText(context.getString(R.string.number_of_outlets));
            viewHolder.getOutletsValue().setText(String.format("%s", row.getIndex()));
        }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false);
        // The view is inflated with attachToRoot false because RecyclerView attaches holder views
        // itself.
        return new BarChartViewHolder(view, context);
    }

    @Override
    protected TitleDescContent_2_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_2_1, parent, false);
        TitleDescContent_2_1_ViewHolder viewHolder = new TitleDescContent_2_1_ViewHolder(view);

        // Set titles
        viewHolder.getViewContentHeader2().setText(context.getString(R.string.average_quantity_sales));
        viewHolder.getCountLabel().setText(context.getString(R.string.average_sales_count));
        // These captions are the same for every row, so they are set once here and bindDetail
        // writes only values.
        viewHolder.getAmountLabel().setText(context.getString(R.string.average_quantity_amount));

        return viewHolder;
    }

    @Override
    protected TitleDescContent_1_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {

        // The title view is hidden at creation; bindSummary never fills or shows it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1_1_1, parent, false);
        // Captions and values are filled later by bindSummary.
        TitleDescContent_1_1_1_1_ViewHolder viewHolder = new TitleDescContent_1_1_1_1_ViewHolder(view);

        // Make no title
        viewHolder.getViewTitle().setVisibility(View.GONE);


        return viewHolder;
    }

}
