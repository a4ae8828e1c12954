/*
 * Lists a PageReport as one row per page, showing a sales person's name and a formatted value,
 * with a summary row labelled total sales. The chart slot uses a title-and-list holder whose title
 * is hidden, and hasChart() reports false to the base adapter. The summary type is Void, so
 * bindSummary only checks that a summary exists before setting its label.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.PageReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;

import java.util.List;

public class TotalSalesSummaryAdapter extends ComponentBaseAdapter<ViewTitleRecyclerViewHolder,
        Void,
        PageReport.Page,
        PageReport,
        TitleDescContent_1_ViewHolder,
        TitleDescContent_1_ViewHolder> {


    private final Currency formatter;
    private final Context context;
    /**
     * Read once from the account and passed to formatMoney for every row value.
     */
    private boolean compact;



    public TotalSalesSummaryAdapter(UserAccount account, Context context) {
        formatter = account.getCurrency();
        compact = account.usesCompactNumbers();
        this.context = context;
    }

    @Override
    protected void bindChart(ViewTitleRecyclerViewHolder holder) {

        // The only binding for the chart slot is hiding its title; nothing is loaded into its
        // list.
        holder.getTitle().setVisibility(View.GONE);

    }

    @Override
    protected void bindItem(TitleDescContent_1_ViewHolder holder, int position) {

        if (getResult() != null && getResult().getPages() != null) {


            // Position is used as an index into getPages() with no range check, so it must be
            // below its size.
            PageReport.Page page = getResult().getPages().get(position);

            if (page != null) {
                holder.getName().setText(page.getSalesPersonName());
                // The value is formatted as money under the compact setting.
                holder.getValue().setText(formatter.formatMoney(page.getValue(), compact));
            } else {
                // A null page clears name and value so a reused row shows nothing stale.
                holder.getName().setText(null);
                holder.getValue().setText(null);
            }

        }
    }

    @Override
    protected void bindSummary(TitleDescContent_1_ViewHolder holder) {

        if (getResult() != null && getResult().getSummary() != null) {


            List<PageReport.Page> pages = getResult().getPages();
            // Only the label is set here; the summary holder's value is not touched by this
            // method.
            holder.getLabel().setText(context.getString(R.string.total_sales));

        }
    }

    @Override
    protected ViewTitleRecyclerViewHolder createChartViewHolder(ViewGroup parent) {
        return new ViewTitleRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_recyclerview, parent, false));
    }

    @Override
    protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {

       TitleDescContent_1_ViewHolder holder=new TitleDescContent_1_ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent, false));
       // The detail label is set once at creation because bindItem changes only name and value.
       holder.getLabel().setText(context.getString(R.string.total_sales));
       return holder;
    }

    @Override
    protected TitleDescContent_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        return new TitleDescContent_1_ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent, false));
    }

    @Override
    public boolean hasChart() {
        // Reports no chart to ComponentBaseAdapter.
        return false;
    }
    }
