/*
 * Builds a list section for an ad group report: a bar chart, one four-slot row per campaign and a
 * four-slot summary. The chart and the summary read getResult().getSummary().getCampaigns(). The
 * rows read getResult().getCampaigns() by adapter position, so they draw on a separate list.
 * Detail rows and the summary share one four-pair holder type, and the summary's title is hidden.
 * Money is formatted with the account's currency and compact flag, which the constructor captures.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartModel;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.AdGroupReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_1_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OutletSalesBarComponent extends ComponentBaseAdapter<BarChartViewHolder, AdGroupReport.Summary, AdGroupReport.Campaign, AdGroupReport, TitleDescContent_1_1_1_1_ViewHolder, TitleDescContent_1_1_1_1_ViewHolder> {
    private final Context context;
    private final Currency formatter;
    /**
     * Read once from the account in the constructor and used by every formatMoney call below.
     */
    private boolean compact;

    public OutletSalesBarComponent(UserAccount account, Context context) {
        this.formatter = account.getCurrency();
        this.compact = account.usesCompactNumbers();
        this.context = context;
    }

    @Override
    protected void bindChart(BarChartViewHolder holder) {
        List<String> labels = new ArrayList<>();
        float[] values = null;
        if (getResult() != null && getResult().getSummary() != null) {
            values = new float[getResult().getSummary().getCampaigns().size()];

            for (int i = 0; i < getResult().getSummary().getCampaigns().size(); i++) {
                // The summary is fetched again on each pass. Bar i takes the label and value of
                // the i-th summary entry, and the value is narrowed to float for the chart.
                AdGroupReport.Summary sum = getResult().getSummary();

                labels.add(sum.getCampaigns().get(i).getLabel());
                values[i] = (float) sum.getCampaigns().get(i).getValue();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        // When there is no report or summary, values is still null and the chart gets the empty
        // label list and no dataset.
        if (values != null) datasets.add(new ChartModel.Dataset("All Outlets", values));

        holder.bind(new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, datasets));
    }

    @Override
    protected void bindItem(TitleDescContent_1_1_1_1_ViewHolder holder, int position) {
        // The campaign at this position is read without a bounds check, so the position must fall
        // inside the campaign list.
        if (getResult() == null || getResult().getCampaigns() == null) return;

        AdGroupReport.Campaign campaign = getResult().getCampaigns().get(position);
        if (campaign != null) {
            holder.getTitleView().setText(campaign.getName());

            // The row shows exactly the first four entries as date and amount pairs. A campaign
            // with fewer than four entries makes get throw IndexOutOfBoundsException, and entries
            // after the fourth are not shown.
            holder.getFirstDescView().setText(campaign.getEntries().get(0).getSalesDate());
            holder.getFirstContentView().setText(formatter.formatMoney(campaign.getEntries().get(0).getSalesAmount(), compact));
            holder.getSecondDescView().setText(campaign.getEntries().get(1).getSalesDate());
            holder.getSecondContentView().setText(formatter.formatMoney(campaign.getEntries().get(1).getSalesAmount(), compact));

            holder.getThirdDescView().setText(campaign.getEntries().get(2).getSalesDate());
            holder.getThirdContentView().setText(formatter.formatMoney(campaign.getEntries().get(2).getSalesAmount(), compact));
            holder.getFourthDescView().setText(campaign.getEntries().get(3).getSalesDate());
            holder.getFourthContentView().setText(formatter.formatMoney(campaign.getEntries().get(3).getSalesAmount(), compact));
        } else {
            // All nine text views are cleared, so a recycled holder keeps no values from an
            // earlier campaign.
            holder.getTitleView().setText(null);

            holder.getFirstDescView().setText(null);
            holder.getFirstContentView().setText(null);
            holder.getSecondDescView().setText(null);
            holder.getSecondContentView().setText(null);

            holder.getThirdDescView().setText(null);
            holder.getThirdContentView().setText(null);
            holder.getFourthDescView().setText(null);
            holder.getFourthContentView().setText(null);
        }
    }

    @Override
    protected void bindSummary(TitleDescContent_1_1_1_1_ViewHolder holder) {
        // Without a report or summary the holder is left untouched and keeps whatever it showed
        // before.
        if (getResult() == null || getResult().getSummary() == null) return;

        AdGroupReport.Summary summary = getResult().getSummary();
        // The four slots take the first four summary entries, with the label as description and
        // the value as formatted money. The summary list therefore needs at least four entries.
        holder.getFirstDescView().setText(summary.getCampaigns().get(0).getLabel());
        holder.getFirstContentView().setText(formatter.formatMoney(summary.getCampaigns().get(0).getValue(), compact));

        holder.getSecondDescView().setText(summary.getCampaigns().get(1).getLabel());
        holder.getSecondContentView().setText(formatter.formatMoney(summary.getCampaigns().get(1).getValue(), compact));

        holder.getThirdDescView().setText(summary.getCampaigns().get(2).getLabel());
        holder.getThirdContentView().setText(formatter.formatMoney(summary.getCampaigns().get(2).getValue(), compact));

        holder.getFourthDescView().setText(summary.getCampaigns().get(3).getLabel());
        holder.getFourthContentView().setText(formatter.formatMoney(summary.getCampaigns().get(3).getValue(), compact));
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BarChartViewHolder(inflater.inflate(R.layout.view_chart_bar, parent, false), context);
    }

    @Override
    protected TitleDescContent_1_1_1_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Unlike the summary holder, this one keeps its title view visible, and bindItem fills it
        // with the campaign name.
        return new TitleDescContent_1_1_1_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1_1_1_1, parent, false));
    }

    @Override
    protected TitleDescContent_1_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_1_1_1_1_ViewHolder holder = new TitleDescContent_1_1_1_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1_1_1_1, parent, false));
        // The summary has no title, so its title view is removed from the layout.
        holder.getTitleView().setVisibility(View.GONE);
        return holder;
    }
}
