/*
 * Builds a list section for a device report from three parts: a bar chart, one row per device and
 * a two-field summary. The constructor stores the account's currency formatter and compact-number
 * flag, and each money text goes through them. The create methods inflate the holders and preset
 * fixed labels. The bind methods read getResult() on every call, so they show the report current
 * at bind time. A missing report or device list leads to an early return or to an empty chart.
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
import com.obtevia.xilnexotm.model.response.DeviceReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail component for a device report. It shows a bar chart of each device's sales amount, one row per
 * device, and a summary holding the total and the device count.
 */
public class OutletCountBarComponent extends ComponentBaseAdapter<BarChartViewHolder, DeviceReport.Summary, DeviceReport.Device, DeviceReport, TitleDescContent_1_1_ViewHolder, TitleDescContent_1_ViewHolder> {
    /**
     * Used for string resources and passed to the chart holder; it is held for the component's
     * whole lifetime.
     */
    private final Context context;
    private final Currency formatter;
    /**
     * Copied from the account once in the constructor, so a later change to the account's setting
     * does not reach this component.
     */
    private boolean compact;

    public OutletCountBarComponent(UserAccount account, Context context) {
        this.formatter = account.getCurrency();
        this.compact = account.usesCompactNumbers();
        this.context = context;
    }

    @Override
    protected void bindChart(BarChartViewHolder holder) {
        // Labels and values are filled in the same loop, so label i always names bar i.
        List<String> labels = new ArrayList<>();
        // Stays null when there is no report or device list; the chart is then bound with an empty
        // label list and no dataset rather than a zero-length series.
        float[] values = null;
        if (getResult() != null && getResult().getDevices() != null) {
            values = new float[getResult().getDevices().size()];

            for (int i = 0; i < getResult().getDevices().size(); i++) {
                DeviceReport.Device model = getResult().getDevices().get(i);

                labels.add(model.getName());
                // The sales amount is narrowed to float for the chart and keeps about seven significant
                // digits.
                values[i] = (float) model.getSalesAmount();
            }
        }

        List<ChartModel.Dataset> datasets = new ArrayList<>();
        if (values != null) datasets.add(new ChartModel.Dataset("Actual Sales", values));

        holder.bind(new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, datasets));
    }

    @Override
    protected void bindItem(TitleDescContent_1_ViewHolder holder, int position) {
        // The adapter position is used directly as an index into the device list, so it must be
        // below that list's size.
        if (getResult() == null || getResult().getDevices() == null) return;

        DeviceReport.Device model = getResult().getDevices().get(position);
        // A null device entry clears both texts, because a recycled holder may still show an
        // earlier row's values.
        if (model != null) {
            holder.getTitleView().setText(model.getName());
            holder.getContentView().setText(formatter.formatMoney(model.getSalesAmount(), compact));
        } else {
            holder.getTitleView().setText(null);
            holder.getContentView().setText(null);
        }
    }

    @Override
    protected void bindSummary(TitleDescContent_1_1_ViewHolder holder) {
        if (getResult() == null || getResult().getSummary() == null) return;

        DeviceReport.Summary summary = getResult().getSummary();

        holder.getFirstDescView().setText(context.getString(R.string.total_sales));
        // The total sales amount is currency-formatted, with compact notation if the account asks for it.
        holder.getFirstContentView().setText(formatter.formatMoney(summary.getSalesAmount(), compact));

        holder.getSecondDescView().setText(context.getString(R.string.number_of_outlets));
        // The count is turned into text through "%s", so a count of 12 shows as "12".
        holder.getSecondContentView().setText(String.format("%s", summary.getCount()));
    }

    @Override
    protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false, so the caller attaches the view itself while parent
        // still supplies the layout parameters.
        return new BarChartViewHolder(inflater.inflate(R.layout.view_chart_bar, parent, false), context);
    }

    @Override
    protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_1_ViewHolder holder = new TitleDescContent_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1, parent, false));
        // The description is the same for every row, so it is set once here instead of on each
        // bind.
        holder.getDescView().setText(context.getString(R.string.total_sales));
        return holder;
    }

    @Override
    protected TitleDescContent_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TitleDescContent_1_1_ViewHolder holder = new TitleDescContent_1_1_ViewHolder(inflater.inflate(R.layout.view_title_desc_content_1_1, parent, false));
        // The summary shows only its two description and content pairs, so the title view is taken
        // out of the layout.
        holder.getTitleView().setVisibility(View.GONE);
        return holder;
    }
}
