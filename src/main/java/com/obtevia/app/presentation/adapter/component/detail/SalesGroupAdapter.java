/*
 * Binds an ExitReport into a bar-chart row, a summary row with a nested list, and detail rows that
 * each show a page name over a nested list. The chart and the summary read the summary's exits,
 * and each detail row reads the exits of the page at its position. Bind hooks read getResult()
 * each time and skip the holder when the parts they need are null. Every nested list gets its own
 * TotalSalesItemChildAdapter with the account's currency and its own view pool.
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
import com.obtevia.xilnexotm.model.response.ExitReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.RecyclerViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class SalesGroupAdapter extends
        ComponentBaseAdapter<BarChartViewHolder,
                ExitReport.Summary,
                ExitReport.Page,
                ExitReport,
                RecyclerViewHolder,
                ViewTitleRecyclerViewHolder> {


    private final Currency formatter;
    private final Context context;
    /**
     * Replaced by a new pool in each create method and attached at once, so no two nested lists
     * share a pool.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Overwritten on every holder creation and never read by the bind methods, which take the
     * adapter from the holder's RecyclerView.
     */
    private TotalSalesItemChildAdapter childAdapter;



    public SalesGroupAdapter(UserAccount account, Context context) {
        formatter = account.getCurrency();
        this.context = context;
    }

    @Override
    protected void bindChart(BarChartViewHolder holder) {
        List<String> labels = new ArrayList<>();
        float[] sales = null;
        // Pages must be non-null as well; if anything is missing the chart gets empty labels and
        // no dataset.
        if (getResult() != null && getResult().getSummary() != null && getResult().getPages() != null) {
            sales = new float[getResult().getSummary().getExits().size()];
            // Exit i gives both labels.get(i) and sales[i]; exits X worth 5.0 and Y worth 7.25
            // give [X, Y] and [5f, 7.25f].
            for (int i = 0; i < getResult().getSummary().getExits().size(); i++) {
                ExitReport.Summary summary = getResult().getSummary();
                labels.add(summary.getExits().get(i).getLabel());
                sales[i] = (float) summary.getExits().get(i).getValue();
            }
        }
        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (sales != null) {
            datasets.add(new ChartModel.Dataset("Total Sales", sales));
        }
        // The model is always set, so a missing result shows as an empty chart rather than stale
        // bars.
        ChartModel chartModel = new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP,
                labels, datasets);

        holder.setChartModel(chartModel);


    }

    @Override
    protected void bindItem(ViewTitleRecyclerViewHolder holder, int position) {
        if (getResult() != null && getResult().getPages() != null) {
            // Position indexes getPages() with no range check and must be below its size.
            ExitReport.Page page = getResult().getPages().get(position);
            if (page != null) {
                holder.getTitle().setText(page.getName());
                // Fills the nested list this holder was created with.
                ((TotalSalesItemChildAdapter) holder.getRecyclerView().getAdapter()).updateItems(page.getExits());
            } else {
                // A null page clears only the title; the nested list keeps its previous items.
                holder.getTitle().setText(null);
            }

        }
    }


    @Override
    protected void bindSummary(RecyclerViewHolder holder) {
        // Nothing is bound until the result and its summary are both present.
        if (getResult() != null && getResult().getSummary() != null) {

            ExitReport.Summary summary = getResult().getSummary();
            // Fills the nested list this holder was created with.
            ((TotalSalesItemChildAdapter) holder.getRecyclerView().getAdapter()).updateItems(summary.getExits());
        }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        return new BarChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false), context);
    }

    @Override
    protected ViewTitleRecyclerViewHolder createDetailViewHolder(ViewGroup parent) {
        ViewTitleRecyclerViewHolder holder = new ViewTitleRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_recyclerview, parent, false));
        childAdapter = new TotalSalesItemChildAdapter(null, formatter);
        // A fresh pool for this detail row's nested list.
        viewPool = new RecyclerView.RecycledViewPool();
        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
        holder.getRecyclerView().setAdapter(childAdapter);
        holder.getRecyclerView().setRecycledViewPool(viewPool);
        return holder;
    }

    @Override
    protected RecyclerViewHolder createSummaryViewHolder(ViewGroup parent) {
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview, parent, false));
        childAdapter = new TotalSalesItemChildAdapter(null, formatter);
        // The summary list also gets a new pool, so it shares none with the detail lists.
        viewPool = new RecyclerView.RecycledViewPool();

        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
        holder.getRecyclerView().setAdapter(childAdapter);
        holder.getRecyclerView().setRecycledViewPool(viewPool);
        return holder;
    }
}
