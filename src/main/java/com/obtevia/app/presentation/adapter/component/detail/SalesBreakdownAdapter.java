/*
 * Turns a ReferralReport into three kinds of rows for ComponentBaseAdapter: a bar chart, a summary
 * row holding a nested list, and detail rows that each pair a title with a nested list. The chart
 * and the summary both read the summary's referral list, while each detail row reads the referrals
 * of the one source at its position. Every bind hook reads getResult() afresh and leaves its
 * holder unchanged, or draws an empty chart, when the parts it needs are null. Nested lists are
 * filled through TotalSalesItemChildAdapter, which is given the account's currency.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.core.Core;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.ReferralReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.RecyclerViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class SalesBreakdownAdapter  extends
        ComponentBaseAdapter<BarChartViewHolder,
                ReferralReport.Summary,
                ReferralReport.Source,
                ReferralReport,
                RecyclerViewHolder,
                ViewTitleRecyclerViewHolder> {
    /**
     * Read from the account once in the constructor and handed to each nested
     * TotalSalesItemChildAdapter.
     */
    private final Currency formatter;
    private final Context context;
    /**
     * Reassigned in both create methods; a summary holder takes whatever pool is stored at that
     * moment, which is null if no detail holder was created before it.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Holds only the adapter of the latest detail holder; binding ignores this field and fetches
     * the adapter from each holder's own RecyclerView.
     */
    private TotalSalesItemChildAdapter itemAdapter;
    private TotalSalesItemChildAdapter headerAdapter;
    public SalesBreakdownAdapter(UserAccount account, Context context) {
        formatter = account.getCurrency();
        this.context = context;
    }

    @Override
    protected void bindChart(BarChartViewHolder holder) {
        // Labels and values come from the summary's referrals in list order, so labels.get(i)
        // names sales[i]; referrals A worth 10.5 and B worth 3 give [A, B] and [10.5f, 3f].
        List<String> labels = new ArrayList<>();
        float[] sales = null;
        // The sources list must be non-null too even though only the summary is read; if any part
        // is null, sales stays null and the chart gets no labels and no dataset.
        if (getResult() != null && getResult().getSummary() != null && getResult().getSources() != null) {
            sales = new float[getResult().getSummary().getReferrals().size()];
            for (int i = 0; i < getResult().getSummary().getReferrals().size(); i++) {
                ReferralReport.Summary summary = getResult().getSummary();
                labels.add(summary.getReferrals().get(i).getLabel());
                sales[i] = (float) summary.getReferrals().get(i).getValue();
            }
        }
        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (sales != null) {
            datasets.add(new ChartModel.Dataset("Total Sales", sales));
        }
        // A model is set on every bind, even an empty one, so the holder always reflects the
        // current result.
        ChartModel chartModel = new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP,
                labels, datasets);

        holder.setChartModel(chartModel);

    }

    @Override
    protected void bindItem(ViewTitleRecyclerViewHolder holder, int position) {
        if (getResult() != null && getResult().getSources() != null) {
            // Position indexes the sources list with no range check, so it must be below
            // getSources().size().
            ReferralReport.Source page = getResult().getSources().get(position);
            if (page != null) {
                holder.getTitle().setText(page.getName());
                // Fills the nested list this holder was created with.
                ((TotalSalesItemChildAdapter) holder.getRecyclerView().getAdapter()).updateItems(page.getReferrals());
            } else {
                // Only the title is cleared; the nested list keeps the items it was last given.
                holder.getTitle().setText(null);
            }

        }
    }


    @Override
    protected void bindSummary(RecyclerViewHolder holder) {
        if (getResult() != null && getResult().getSummary() != null) {

            ReferralReport.Summary summary = getResult().getSummary();
            // Fills the nested list this holder was created with.
            ((TotalSalesItemChildAdapter) holder.getRecyclerView().getAdapter()).updateItems(summary.getReferrals());
        }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        return new BarChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false), context);
    }

    @Override
    protected ViewTitleRecyclerViewHolder createDetailViewHolder(ViewGroup parent) {
        ViewTitleRecyclerViewHolder holder = new ViewTitleRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_recyclerview, parent, false));
        // This pool is kept for the next summary holder and is not attached to this holder's
        // nested list.
        viewPool = new RecyclerView.RecycledViewPool();
        itemAdapter = new TotalSalesItemChildAdapter(null, formatter);
        // The layout manager is built with the application context from Core rather than the
        // parent's context.
        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
        holder.getRecyclerView().setAdapter(itemAdapter);
        // Stops RecyclerView from recycling this holder, so each detail row keeps its own nested
        // list and child adapter.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    protected RecyclerViewHolder createSummaryViewHolder(ViewGroup parent) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview, parent, false));
        headerAdapter = new TotalSalesItemChildAdapter(null, formatter);
        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
        holder.getRecyclerView().setAdapter(headerAdapter);
        // Takes the pool left by the last detail holder; a fresh pool then replaces it in the
        // field, so no later holder receives this same pool.
        holder.getRecyclerView().setRecycledViewPool(viewPool);
        viewPool = new RecyclerView.RecycledViewPool();
        return holder;
    }

}
