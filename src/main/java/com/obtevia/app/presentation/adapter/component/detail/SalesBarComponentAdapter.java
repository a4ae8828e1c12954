/*
 * Shows a sales report as a component made of three parts: a bar chart of achieved and goal sales
 * for each detail row, a three-value summary card, and one card per row with achieved, goal and
 * the percentage of goal reached. Every bind reads the report through getData(). Each bind returns
 * early, or clears its views, when the report, its summary, its details or a row is null. The
 * currency formatter and the compact-number flag are read from the user account once, at
 * construction, and are used for every amount.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.SalesReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_1_ViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SalesBarComponentAdapter extends
    ComponentBaseAdapter<BarChartViewHolder, SalesReport.Summary, SalesReport.Row, SalesReport, TitleDescContent_1_1_1_ViewHolder, TitleDescContent_2_1_ViewHolder> {

  private final Currency formatter;
  /**
   * Copied from the account once, so later changes to the account's setting do not reach this
   * adapter.
   */
  private boolean compactNumbers;
  private final Context context;

  public SalesBarComponentAdapter(UserAccount userAccount, Context context) {
    this.formatter = userAccount.getCurrency();
    this.compactNumbers = userAccount.usesCompactNumbers();
    this.context = context;
  }

  @Override
  protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
    return new BarChartViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false),
        context
    );
  }

  @Override
  protected TitleDescContent_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
    TitleDescContent_1_1_1_ViewHolder holder = new TitleDescContent_1_1_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1_1, parent, false));
    // The summary card hides its header, and bindHeader fills only the three title and value
    // pairs.
    holder.getHeader().setVisibility(View.GONE);
    return holder;
  }

  @Override
  protected TitleDescContent_2_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
    TitleDescContent_2_1_ViewHolder holder = new TitleDescContent_2_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_2_1, parent, false));
    // The column titles are fixed, so they are set once per holder here; bindItem writes only the
    // header and the values.
    holder.getFirstTitle().setText(context.getString(R.string.total_sales));
    holder.getSecondTitle().setText(context.getString(R.string.target_sales));
    holder.getThirdTitle().setText(context.getString(R.string.sales_target));
    return holder;
  }

  @Override
  protected void bindChart(BarChartViewHolder holder) {
    List<String> labels = new ArrayList<>();
    // These stay null when there is no report or no detail list, so the chart is still bound, with
    // empty labels and no datasets.
    float[] actuals = null;
    float[] targets = null;
    if (getData() != null && getData().getDetails() != null) {
      actuals = new float[getData().getDetails().size()];
      targets = new float[getData().getDetails().size()];
      for (int i = 0; i < getData().getDetails().size(); i++) {
        SalesReport.Row row = getData().getDetails().get(i);
        labels.add(row.getLabel());
        // Index i in labels and in both arrays is the same row, so a report with 3 rows gives 3
        // labels and two 3-element arrays.
        actuals[i] = (float) row.getAchievedSales();
        targets[i] = (float) row.getSalesGoal();
      }
    }

    // Both arrays are either null together or filled together, and actual sales are added before
    // target sales, so actual sales are dataset 0.
    List<ChartModel.Dataset> datasets = new ArrayList<>();
    if (actuals != null)
      datasets.add(new ChartModel.Dataset("Actual Sales", actuals));
    if (targets != null)
      datasets.add(new ChartModel.Dataset("Target Sales", targets));
    holder.bind(new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, datasets));
  }

  @Override
  protected void bindSummary(TitleDescContent_1_1_1_ViewHolder holder) { bindHeader(holder); }

  protected void bindHeader(TitleDescContent_1_1_1_ViewHolder holder) {
    if (getData() == null || getData().getSummary() == null)
      return;

    SalesReport.Summary summary = getData().getSummary();
    holder.getFirstTitle().setText(context.getString(R.string.average_target_sales));
    // The first value is the summary's achieved sales and the second is its sales goal, both
    // formatted with the account currency.
    holder.getFirstValue().setText(formatter.formatAmount(summary.getAchievedSales(), compactNumbers));
    holder.getSecondTitle().setText(context.getString(R.string.average_sales_per_target));
    holder.getSecondValue().setText(formatter.formatAmount(summary.getSalesGoal(), compactNumbers));
    holder.getThirdTitle().setText(context.getString(R.string.number_of_outlets));
    // The count is printed as plain text, with no currency formatting.
    holder.getThirdValue().setText(String.format("%s", summary.getCount()));
  }

  @Override
  protected void bindItem(TitleDescContent_2_1_ViewHolder holder, int position) {
    if (getData() == null || getData().getDetails() == null)
      return;

    // The position indexes the detail list directly, so it must be below the list's size.
    SalesReport.Row item = getData().getDetails().get(position);
    if (item != null) {
      holder.getHeader().setText(item.getLabel());
      holder.getFirstValue().setText(formatter.formatAmount(item.getAchievedSales(), compactNumbers));
      holder.getSecondValue().setText(formatter.formatAmount(item.getSalesGoal(), compactNumbers));
      // A zero goal shows the no-value string instead of dividing by zero.
      if (item.getSalesGoal() != 0) {
        // Gives the percentage of the goal with two decimals; Locale.US keeps the decimal
        // separator a dot. For example, achieved 750 and goal 1000 give 0.75 * 100, shown as
        // 75.00.
        holder.getThirdValue().setText(String.format(Locale.US, "%.2f", (item.getAchievedSales() / item.getSalesGoal()) * 100));
      } else {
        holder.getThirdValue().setText(context.getString(R.string.no_value));
      }
    } else {
      // A null row blanks all four text views so a recycled holder shows nothing from an earlier
      // row; the column titles set at creation stay.
      holder.getHeader().setText(null);
      holder.getFirstValue().setText(null);
      holder.getSecondValue().setText(null);
      holder.getThirdValue().setText(null);
    }
  }

    // Other name this adapter reads its result by.
    public SalesReport getData() { return getResult(); }
}
