/*
 * Builds a list section for a campaign report: a line chart, peak and off-peak rows, and a peak
 * and off-peak summary. The chart plots the summary's labelled values in list order. Each row
 * scans one campaign's entries for its highest and lowest amounts and the time slots they belong
 * to. The summary runs the same scans over the summary's values. The constructor captures the
 * account's currency formatter and compact flag for all money text, and every bind method reads
 * getResult() afresh and returns early when the data it needs is null.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartBundle;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.CampaignReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.LineChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PeakHoursLineComponent extends ComponentBaseAdapter<LineChartViewHolder, CampaignReport.Summary, CampaignReport.Campaign, CampaignReport, TitleDescContent_1_1_ViewHolder, TitleDescContent_2_ViewHolder> {
    private final Context context;
    private final Currency formatter;
    private boolean compact;

    public PeakHoursLineComponent(UserAccount account, Context context) {
        this.formatter = account.getCurrency();
        this.compact = account.usesCompactNumbers();
        this.context = context;
    }

    @Override
    protected void bindChart(LineChartViewHolder holder) {
        List<String> labels = new ArrayList<>();
        float[] values = null;

        // Only the report and its summary are null-checked; the summary's list is then read on
        // every pass.
        if (getResult() != null && getResult().getSummary() != null) {
            values = new float[getResult().getSummary().getCampaigns().size()];

            for (int i = 0; i < getResult().getSummary().getCampaigns().size(); i++) {
                CampaignReport.Summary sum = getResult().getSummary();

                labels.add(sum.getCampaigns().get(i).getLabel());
                // Point i takes the label and value of the i-th summary entry; nothing here sorts
                // them, so the line follows list order.
                values[i] = (float) sum.getCampaigns().get(i).getValue();
            }
        }

        List<ChartBundle.Dataset> datasets = new ArrayList<>();

        // With no summary, the chart is bound with empty labels and no dataset.
        if (values != null) datasets.add(new ChartBundle.Dataset("Total Sales", values));

        holder.bind(new ChartBundle(null, null, null, ChartBundle.GroupKind.NORMAL_GROUP, labels, datasets));
    }

    @Override
    protected void bindItem(TitleDescContent_2_ViewHolder holder, int position) {
        if (getResult() == null || getResult().getCampaigns() == null) return;

        CampaignReport.Campaign campaign = getResult().getCampaigns().get(position);
        if (campaign != null) {
            // Double.MIN_VALUE is the smallest positive double, not the most negative one. Only
            // amounts above zero can become the peak; otherwise max keeps that start value and
            // maxName stays "". Amounts 0, 5, 3 give max 5 and the second entry's slot.
            double max = Double.MIN_VALUE;
            String maxName = "";
            for (int j = 0; j < campaign.getEntries().size(); j++) {
                // The strict greater-than keeps the first slot on ties, so amounts 5, 9, 9 give
                // the second entry's slot.
                if (campaign.getEntries().get(j).getSalesAmount() > max) {
                    max = campaign.getEntries().get(j).getSalesAmount();
                    maxName = campaign.getEntries().get(j).getTimeSlot();
                }
            }

            // Starts at Double.MAX_VALUE with an empty name; both stay unchanged when the loop
            // finds nothing smaller.
            double lowest = Double.MAX_VALUE;
            String lowestName = "";

            for (int i = 0; i < campaign.getEntries().size(); i++) {
                if (campaign.getAdGroups().get(i).getSalesAmount() < lowest) {
                    lowest = campaign.getEntries().get(i).getSalesAmount();
                    lowestName = campaign.getEntries().get(i).getTimeSlot();
                }
            }

            holder.getTitleView().setText(campaign.getName());
            // The time slot goes into the description in parentheses, and the content shows only
            // the formatted amount.
            holder.getFirstDescView().setText("Peak (" + maxName + ")");
            holder.getFirstContentView().setText(formatter.formatMoney(max, compact));
            holder.getSecondDescView().setText("Off Peak (" + lowestName + ")");
            holder.getSecondContentView().setText(formatter.formatMoney(lowest, compact));
        } else {
            holder.getTitleView().setText(null);
            holder.getFirstDescView().setText(null);
            holder.getFirstContentView().setText(null);
            holder.getSecondDescView().setText(null);
            holder.getSecondContentView().setText(null);
        }
    }

    @Override
    protected void bindSummary(TitleDescContent_1_1_ViewHolder holder) {
        if (getResult() == null || getResult().getSummary() == null) return;

        CampaignReport.Summary summary = getResult().getSummary();

        // Same running-maximum scan as in bindItem, over the summary's values: values 10, 40, 25
        // end with max 40 and the second entry's label.
        double max = Double.MIN_VALUE;
        String maxName = "";
        for (int i = 0; i < summary.getCampaigns().size(); i++) {
            if (summary.getCampaigns().get(i).getValue() > max) {
                max = summary.getCampaigns().get(i).getValue();
                maxName = summary.getCampaigns().get(i).getLabel();
            }
        }

        // The strict less-than keeps the first of equal lowest values, so values 10, 40, 10 yield
        // the first entry's label.
        double lowest = Double.MAX_VALUE;
        String lowestName = "";

        for (int i = 0; i < summary.getCampaigns().size(); i++) {
            if (summary.getCampaigns().get(i).getValue() < lowest) {
                lowest = summary.getCampaigns().get(i).getValue();
                lowestName = summary.getCampaigns().get(i).getLabel();
            }
        }

        holder.getFirstDescView().setText("Peak");
        // Unlike the rows, the summary keeps fixed "Peak" and "Off Peak" descriptions and puts the
        // label after the amount in the content text.
        holder.getFirstContentView().setText(formatter.formatMoney(max, compact) + " (" + maxName + ")");
        holder.getSecondDescView().setText("Off Peak");
        holder.getSecondContentView().setText(formatter.formatMoney(lowest, compact) + " (" + lowestName + ")");
    }

    @Override
    protected LineChartViewHolder createChartViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new LineChartViewHolder(inflater.inflate(R.layout.view_chart_line, parent, false), context);
    }

    @Override
    protected TitleDescContent_2_ViewHolder createDetailViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_2_ViewHolder holder = new TitleDescContent_2_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_2, parent, false));
        // These preset labels last only until a bind gets past the early return, because both
        // branches of bindItem overwrite the description views.
        holder.getFirstDescView().setText(context.getString(R.string.total_sales));
        holder.getSecondDescView().setText(context.getString(R.string.total_sales));
        return holder;
    }

    @Override
    protected TitleDescContent_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_1_1_ViewHolder holder = new TitleDescContent_1_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1_1, parent, false));
        // The summary has no title, so only its two peak and off-peak pairs remain visible.
        holder.getTitleView().setVisibility(View.GONE);
        return holder;
    }
}
