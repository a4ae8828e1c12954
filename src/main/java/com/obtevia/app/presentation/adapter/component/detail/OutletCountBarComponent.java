package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.ChartModel;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.DeviceReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail component for a device report. It shows a bar chart of each device's share, one row per
 * device, and a summary holding the total and the device count.
 */
public class OutletCountBarComponent extends ComponentBaseAdapter<BarChartViewHolder, DeviceReport.Summary, DeviceReport.Device, DeviceReport, TitleDescContent_1_1_ViewHolder, TitleDescContent_1_ViewHolder> {
    private final Context context;
    private final Currency formatter;
    private boolean compact;

    public OutletCountBarComponent(UserAccount account, Context context) {
        this.formatter = account.getCurrency();
        this.compact = account.isNumberFormatter();
        this.context = context;
    }

    @Override
    protected void bindChart(BarChartViewHolder holder) {
        List<String> labels = new ArrayList<>();
        float[] values = null;
        if (getResult() != null && getResult().getDetails() != null) {
            values = new float[getResult().getDetails().size()];

            for (int i = 0; i < getResult().getDetails().size(); i++) {
                DeviceReport.Device model = getResult().getDetails().get(i);

                labels.add(model.getName());
                // The share is narrowed to float for the chart and keeps about seven significant
                // digits.
                values[i] = (float) model.getShare();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (values != null) datasets.add(new ChartModel.Dataset("Actual Sales", values));

        holder.bind(new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, datasets));
    }

    @Override
    protected void bindItem(TitleDescContent_1_ViewHolder holder, int position) {
        if (getResult() == null || getResult().getDetails() == null) return;

        DeviceReport.Device model = getResult().getDetails().get(position);
        if (model != null) {
            holder.getViewTitle().setText(model.getName());
            holder.getViewContent1().setText(formatter.formatAmount(model.getShare(), compact));
        } else {
            holder.getViewTitle().setText(null);
            holder.getViewContent1().setText(null);
        }
    }

    @Override
    protected void bindSummary(TitleDescContent_1_1_ViewHolder holder) {
        if (getResult() == null || getResult().getSummary() == null) return;

        DeviceReport.Summary summary = getResult().getSummary();

        holder.getViewContentHeader1().setText(context.getString(R.string.total_sales));
        // The total share is currency-formatted, with compact notation if the account asks for it.
        holder.getViewContent1().setText(formatter.formatAmount(summary.getShare(), compact));

        holder.getViewContentHeader2().setText(context.getString(R.string.number_of_outlets));
        // "%s" prints the count as its plain string form, with no currency or grouping applied.
        holder.getViewContent2().setText(String.format("%s", summary.getCount()));
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new BarChartViewHolder(inflater.inflate(R.layout.view_chart_bar, parent, false), context);
    }

    @Override
    protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_1_ViewHolder holder = new TitleDescContent_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1, parent, false));
        // Every device row shares this description, so it is set once at creation. bindItem writes
        // only the title and the content.
        holder.getViewContentHeader1().setText(context.getString(R.string.total_sales));
        return holder;
    }

    @Override
    protected TitleDescContent_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_1_1_ViewHolder holder = new TitleDescContent_1_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1_1, parent, false));
        // The summary row has no title, and bindSummary never sets one.
        holder.getViewTitle().setVisibility(View.GONE);
        return holder;
    }
}
