/*
 * Binds a ComparisonReport to the header, detail and summary holders of ComponentBaseAdapter. It
 * shows no chart. Each detail row shows a Row's label with its total and clocked-in counts. The
 * summary block shows the report-wide totals and the summary count. Data comes from the inherited
 * getResult(), and each bind override hands off to a protected helper that does the work. The
 * Context is kept only to look up label strings.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.response.ComparisonReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;

public class StaffSummaryAdapter extends ComponentBaseAdapter<ViewTitleRecyclerViewHolder, ComparisonReport.Summary, ComparisonReport.Row, ComparisonReport, TitleDescContent_1_1_1_ViewHolder, TitleDescContent_2_ViewHolder> {

    /**
     * Used only to resolve label strings; inflation uses the parent view's own context instead.
     */
    private final Context context;

    public StaffSummaryAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Only the secondary header is hidden, and no chart data is bound, which matches hasChart()
     * returning false.
     */
    @Override
    protected void bindChart(ViewTitleRecyclerViewHolder headerHolder) { hideSecondaryHeader(headerHolder); }

    protected void hideSecondaryHeader(ViewTitleRecyclerViewHolder headerHolder) {
        headerHolder.getSecondaryHeader().setVisibility(View.GONE);
    }

    @Override
    protected void bindItem(TitleDescContent_2_ViewHolder holder, int position) { bindItemRow(holder, position); }

    protected void bindItemRow(TitleDescContent_2_ViewHolder holder, int position) {
        // When the result or its rows list is null nothing is written, so a reused holder keeps
        // whatever text it showed last. Otherwise position indexes straight into rows, so it must
        // lie in 0..size-1.
        if(getResult() != null && getResult().getRows() != null) {
            ComparisonReport.Row row = getResult().getRows().get(position);

            // A null entry in rows clears all three fields, so text from the previous row bound to
            // this holder is not left on screen.
            if(row != null) {
                holder.getViewTitle().setText(row.getLabel());
                // The %s format turns the value into text as-is; for example a total of 12 shows
                // "12", and a null value would show "null".
                holder.getViewContent_1_1().setText(String.format("%s", row.getDimensions().getTotal()));
                holder.getViewContent_1_2().setText(String.format("%s", row.getDimensions().getClockedIn()));
            }
            else {
                holder.getViewTitle().setText(null);
                holder.getViewContent_1_1().setText(null);
                holder.getViewContent_1_2().setText(null);
            }
        }
    }

    @Override
    protected void bindSummary(TitleDescContent_1_1_1_ViewHolder holder) { bindSummaryRow(holder); }

    protected void bindSummaryRow(TitleDescContent_1_1_1_ViewHolder holder) {
        // Summary headers are written on every bind rather than once at creation. The third value
        // is the summary count, shown under the number-of-outlets label.
        if(getResult() != null && getResult().getSummary() != null) {
            ComparisonReport.Summary summary = getResult().getSummary();

            holder.getViewContentHeader_1_1().setText(context.getString(R.string.total_number_of_staffs));
            holder.getViewContent_1_1().setText(String.format("%s", summary.getDimensions().getTotal()));
            holder.getViewContentHeader_1_2().setText(context.getString(R.string.total_clockedIn_staffs));
            holder.getViewContent_1_2().setText(String.format("%s", summary.getDimensions().getClockedIn()));
            holder.getViewContentHeader_1_3().setText(context.getString(R.string.number_of_outlets));
            holder.getViewContent_1_3().setText(String.format("%s", summary.getCount()));
        }
    }

    @Override
    protected ViewTitleRecyclerViewHolder createChartViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View viewTitle = layoutInflater.inflate(R.layout.view_title_recyclerview, parent, false);

        return new ViewTitleRecyclerViewHolder(viewTitle);
    }

    @Override
    protected TitleDescContent_2_ViewHolder createDetailViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.view_title_desc_content_2, parent, false);
        TitleDescContent_2_ViewHolder holder = new TitleDescContent_2_ViewHolder(contentView);

        // Detail headers never change between rows, so they are set once here, and bindItemRow
        // only writes the title and the two values.
        holder.getViewContentHeader_1_1().setText(context.getString(R.string.number_of_staffs));
        holder.getViewContentHeader_1_2().setText(context.getString(R.string.total_clockedIn_staffs));

        return holder;
    }

    @Override
    protected TitleDescContent_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.view_title_desc_content_1_1_1, parent, false);
        TitleDescContent_1_1_1_ViewHolder holder = new TitleDescContent_1_1_1_ViewHolder(contentView);

        //Hide the title in summary view
        holder.getViewTitle().setVisibility(View.GONE);

        return holder;
    }

    @Override
    public boolean hasChart() {
        // Read by the parent adapter to decide whether a chart is present; this report never has
        // one.
        return false;
    }
}
