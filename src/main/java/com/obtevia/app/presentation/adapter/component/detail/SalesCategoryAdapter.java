/*
 * Binds an EntryReport into a bar-chart row, a summary row with a nested list, and detail rows
 * that each show a page name over a nested list. The chart and the summary read the summary's
 * entries; each detail row reads the entries of the page at its position. Bind hooks read
 * getResult() each time and leave the holder as it is when the parts they need are null. Each
 * nested list is driven by its own TotalSalesItemChildAdapter carrying the account's currency.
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
import com.obtevia.xilnexotm.model.response.EntryReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.RecyclerViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class SalesCategoryAdapter extends
        ComponentBaseAdapter<BarChartViewHolder,
                EntryReport.Summary,
                EntryReport.Page,
                EntryReport,
                RecyclerViewHolder,
                ViewTitleRecyclerViewHolder> {
    private final Currency formatter;
    private final Context context;
    /**
     * Each detail holder gets a new pool attached to its nested list; a summary holder takes the
     * pool current at its creation, after which the field is replaced.
     */
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Overwritten by both create methods, so it holds only the newest child adapter; binding reads
     * adapters from the holders instead.
     */
    private TotalSalesItemChildAdapter childAdapter;



    public SalesCategoryAdapter(UserAccount account,Context context) {
        this.formatter=account.getCurrency();
        this.context=context;

    }

    @Override
    protected void bindChart(BarChartViewHolder chartHolder) {
        List<String> labels = new ArrayList<>();
        float[] sales = null;
        // Pages must be present too; otherwise sales stays null and the chart is built with no
        // labels and no dataset.
        if (getResult()!=null && getResult().getSummary() != null && getResult().getPages() != null) {
            // Array size follows the summary's entry count, and entry i supplies both
            // labels.get(i) and sales[i]; three entries give three values.
            sales = new float[getResult().getSummary().getEntries().size()];
            for (int i = 0; i < getResult().getSummary().getEntries().size(); i++) {
                EntryReport.Summary summary = getResult().getSummary();
                labels.add(summary.getEntries().get(i).getLabel());
                sales[i] = (float) summary.getEntries().get(i).getValue();
            }
        }
        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (sales != null) {
            datasets.add(new ChartModel.Dataset("Total Sales", sales));
        }
        ChartModel chartModel = new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP,
                labels, datasets);

        chartHolder.setChartModel(chartModel);

    }

    @Override
    protected void bindItem(ViewTitleRecyclerViewHolder holder, int position) {
        // Position is used directly as an index into getPages(), so it must lie within that list.
        if(getResult() != null && getResult().getPages() != null) {
            EntryReport.Page page = getResult().getPages().get(position);
            if (page != null) {
                holder.getTitle().setText(page.getName());
                // Fills the nested list this holder was created with.
                ((TotalSalesItemChildAdapter) holder.getRecyclerView().getAdapter()).updateItems(page.getEntries());

            } else {
                // Only the title is cleared; the nested list still shows what it was last given.
                holder.getTitle().setText(null);
            }

        }
    }

    @Override
    protected void bindSummary(RecyclerViewHolder summaryHolder) {
        // The summary holder is left untouched until both the result and its summary exist.
        if(getResult() != null && getResult().getSummary() != null) {
            EntryReport.Summary summary = getResult().getSummary();
            // Fills the nested list this holder was created with.
            ((TotalSalesItemChildAdapter) summaryHolder.getRecyclerView().getAdapter()).updateItems(summary.getEntries());
         }
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        return new BarChartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false), context);
    }

    @Override
    protected ViewTitleRecyclerViewHolder createDetailViewHolder(ViewGroup parent) {
        // Detail holders stay recyclable here, so a reused holder is refilled by bindItem through
        // the child adapter already set on its list.
        ViewTitleRecyclerViewHolder holder=new ViewTitleRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_recyclerview,parent,false));
        viewPool = new RecyclerView.RecycledViewPool();
        childAdapter = new TotalSalesItemChildAdapter(null, formatter);
        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
        holder.getRecyclerView().setAdapter(childAdapter);
        // This pool is attached here and also remains in the field, so the next summary holder
        // shares it unless another detail holder is created first.
        holder.getRecyclerView().setRecycledViewPool(viewPool);
        return holder;
    }

    @Override
    protected RecyclerViewHolder createSummaryViewHolder(ViewGroup parent) {
        RecyclerViewHolder holder=new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview,parent,false));
        childAdapter = new TotalSalesItemChildAdapter(null, formatter);
        holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
        holder.getRecyclerView().setAdapter(childAdapter);
        holder.getRecyclerView().setRecycledViewPool(viewPool);
        // After attaching, a fresh pool is stored so no later holder receives the one just given
        // to the summary list.
        viewPool = new RecyclerView.RecycledViewPool();
        return holder;

    }
}
