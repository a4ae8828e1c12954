package com.obtevia.app.presentation.adapter.component.detail;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.response.Report;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.SectionHeaderViewHolder;
import com.obtevia.xilnexotm.model.DetailSection;
import com.obtevia.xilnexotm.model.SummarySection;
import com.obtevia.xilnexotm.model.TitledSection;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out one optional chart row, then an optional summary header followed by the single summary
 * item, then an optional detail header followed by one row per detail. Subclasses create and bind
 * the chart, summary and detail holders; both header rows are handled here.
 */
public abstract class ComponentBaseAdapter<
        ChartVH extends RecyclerView.ViewHolder,
        TSummary,
        TDetail,
        ResultVO extends Report<TSummary, TDetail>,
        SummaryVH extends RecyclerView.ViewHolder,
        DetailVH extends RecyclerView.ViewHolder
> extends RecyclerView.Adapter {

    // Private members
    private final List<Object> items = new ArrayList<>();

    /**
     * Item positions of the chart, summary header and detail header; -1 means that part is absent,
     * and -1 never equals a bound position.
     */
    private int chartPosition = -1;
    private int summaryHeaderPosition = -1;
    private int detailHeaderPosition = -1;

    private ResultVO result;

    // Methods

    /**
     * Sets the adapter result and indicate the data is updated, so everything can be changed
     *
     * @param result the targeted result
     */
    public void setResult(ResultVO result) {
        this.result = result;

        // Reset before rebuilding so a section that drops out does not keep its position from the
        // previous result.
        chartPosition =
                summaryHeaderPosition =
                        detailHeaderPosition = -1;

        items.clear();

        if (result != null) {

            // Add chart view
            if (hasChart()) {
                // Placeholder so the chart takes a slot in the list; this null item is never read.
                items.add(null); // Insert empty
                chartPosition = items.size() - 1;
            }

            // Add summary view
            if (hasSummary() && result.getSummary() != null) {
                items.add(new SummarySection());
                summaryHeaderPosition = items.size() - 1;
                // The summary is a single item, so with the chart shown the summary sits at 2 and
                // the detail header at 3.
                items.add(result.getSummary());
            }

            // Add details view
            if (hasDetails() && result.getDetails() != null) {
                items.add(new DetailSection());
                detailHeaderPosition = items.size() - 1;
                // Detail rows follow their header in list order; an empty details list still adds
                // the header.
                items.addAll(result.getDetails());
            }
        }

        // Notify data changed
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the row's part (0 chart, 1 header, 2 summary, 3 detail), so a holder is
        // reused only for a row of its own part, also after a new result moves the sections.
        if (hasChart() && position == chartPosition) return 0;
        if (position == summaryHeaderPosition || position == detailHeaderPosition) return 1;
        return detailHeaderPosition >= 0 && position > detailHeaderPosition ? 3 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        // Chart position and view
        if (hasChart() && position == chartPosition) {
            bindChart((ChartVH) vh);
            return;
        }

        // Summary position and view
        if (summaryHeaderPosition >= 0) {

            if (position == summaryHeaderPosition) {
                SectionHeaderViewHolder headerVH = (SectionHeaderViewHolder) vh;
                TitledSection headerObject = (TitledSection) items.get(position);
                headerVH.bind(headerObject);
                return;
            }

            // The summary range ends at the detail header when there is one, and otherwise runs to
            // the end of the list.
            if ((detailHeaderPosition >= 0 && position > summaryHeaderPosition && position < detailHeaderPosition)
                    || (detailHeaderPosition < 0 && position > summaryHeaderPosition)) {
                bindSummary((SummaryVH) vh);
                return;
            }
        }

        // Details position and view
        if (detailHeaderPosition >= 0) {

            // Header
            if (position == detailHeaderPosition) {
                SectionHeaderViewHolder headerViewHolder = (SectionHeaderViewHolder) vh;
                TitledSection section = (TitledSection) items.get(position);
                headerViewHolder.bind(section);
                return;
            }

            // Row
            if (position > detailHeaderPosition) {
                DetailVH detailsViewHolder = (DetailVH) vh;
                // Converts to a zero-based detail index: with the detail header at 3, position 4
                // binds detail 0.
                bindItem(detailsViewHolder, position - 1 - detailHeaderPosition);
                return;
            }
        }

        // Reached only when a position falls outside every section; the row is left unbound.
        Log.e("ComponentBaseAdp", "Unhandled position '" + position + "'");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create chart ViewHolder
        if (hasChart() && viewType == 0) {
            return createChartViewHolder(parent);
        }

        // Create summary ViewHolder
        if (summaryHeaderPosition >= 0) {
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_section_header, parent, false);
                return new SectionHeaderViewHolder(v);
            }

            // Must match the part getItemViewType gives, or a holder would be cast to the wrong
            // type when bound.
            if (viewType == 2) {
                return createSummaryViewHolder(parent);
            }
        }

        // Create detail ViewHolder
        if (detailHeaderPosition >= 0) {
            if (viewType == 1) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_section_header, parent, false);
                return new SectionHeaderViewHolder(v);
            }

            if (detailHeaderPosition >= 0 && viewType == 3) {
                return createDetailViewHolder(parent);
            }
        }


        // viewType is a part here, so this means a part the current result does not have.
        throw new IllegalStateException("Unknown position");
    }

    public ResultVO getResult() {
        return result;
    }

    /**
     * Binds the existing viewHolder with its data
     *
     * @param viewHolder the targeted viewHolder
     */
    protected abstract void bindChart(ChartVH viewHolder);

    /**
     * Creates the chart viewHolder
     *
     * @param parent the parent viewGroup
     * @return created viewHolder
     */
    protected abstract ChartVH createChartViewHolder(ViewGroup parent);

    /**
     * Binds the summary-view holder
     *
     * @param vh scecific vieHolder
     */
    protected abstract void bindSummary(SummaryVH vh);

    /**
     * Creates the summary-view holder
     *
     * @param parent the parent
     * @return the created view holder
     */
    protected abstract SummaryVH createSummaryViewHolder(ViewGroup parent);

    /**
     * Binds the details part of the table
     *
     * @param viewHolder the targeted viewHolder
     * @param position   the position of element in the list
     */
    protected abstract void bindItem(DetailVH viewHolder, int position);

    /**
     * Creates the view holder
     *
     * @param parent the parent viewGroup
     * @return created viewHolder
     */
    protected abstract DetailVH createDetailViewHolder(ViewGroup parent);

    /**
     * Overridable switches; a section that returns false is left out of the list on the next
     * setResult.
     */
    public boolean hasDetails() {
        return true;
    }

    public boolean hasChart() {
        return true;
    }

    public boolean hasSummary() {
        return true;
    }

}
