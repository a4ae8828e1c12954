/*
 * Shows a visits report as a stock-balance component. A bar chart and one card per detail row both
 * take their value from the row's balance amount, and a summary card shows two values. Data comes
 * through getData(), and every bind returns early, or clears its views, when the report, its
 * summary, its details or a row is null. The currency formatter and the compact-number flag are
 * read from the user account once, when the adapter is constructed.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.VisitsReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail component with one bar per row taken from getBalanceAmount, a two-value summary card, and one
 * value card per row.
 */
public class StockBalanceComponentAdapter extends
    ComponentBaseAdapter<BarChartViewHolder, VisitsReport.Summary, VisitsReport.Row, VisitsReport, TitleDescContent_1_1_ViewHolder, TitleDescContent_1_ViewHolder> {

  private final Currency formatter;
  /**
   * Copied from the account at construction, so later changes to the account's setting are not
   * seen here.
   */
  private boolean compactNumbers;
  private final Context context;

  public StockBalanceComponentAdapter(UserAccount userAccount, Context context) {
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
  protected TitleDescContent_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
    TitleDescContent_1_1_ViewHolder holder = new TitleDescContent_1_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1, parent, false));
    // The summary card's header is hidden; bindHeader fills only the two title and value pairs.
    holder.getHeader().setVisibility(View.GONE);
    return holder;
  }

  @Override
  protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
    TitleDescContent_1_ViewHolder holder = new TitleDescContent_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent, false));
    // Only the fixed column title is set here, once per holder; bindItem fills the header and the
    // value for each row.
    holder.getViewContentHeader1().setText(context.getString(R.string.stock_balance));
    return holder;
  }

  @Override
  protected void bindChart(BarChartViewHolder holder) {
    List<String> labels = new ArrayList<>();
    // Stays null when there is no report or no detail list, so the chart is bound with empty
    // labels and no dataset.
    float[] balance = null;
    if (getData() != null && getData().getDetails() != null) {
      balance = new float[getData().getDetails().size()];
      for (int i = 0; i < getData().getDetails().size(); i++) {
        VisitsReport.Row row = getData().getDetails().get(i);
        labels.add(row.getLabel());
        // Bar i pairs label i with balance i, narrowed to float for the chart. For example, two
        // rows with balances 120 and 80 give two bars, of 120 and 80.
        balance[i] = (float) row.getBalanceAmount();
      }
    }

    List<ChartModel.Dataset> datasets = new ArrayList<>();
    if (balance != null)
      datasets.add(new ChartModel.Dataset("Stock Balance", balance));
    holder.bind(new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, datasets));
  }

  @Override
  protected void bindSummary(TitleDescContent_1_1_ViewHolder holder) { bindHeader(holder); }

  protected void bindHeader(TitleDescContent_1_1_ViewHolder holder) {
    if (getData() == null || getData().getSummary() == null)
      return;

    VisitsReport.Summary summary = getData().getSummary();
    holder.getFirstTitle().setText(context.getString(R.string.total_stock_balance));
    // The first value is the summary's average, formatted as currency; the second is the summary's
    // total, printed as plain text.
    holder.getFirstValue().setText(formatter.formatAmount(summary.getAverage(), compactNumbers));
    holder.getSecondTitle().setText(context.getString(R.string.number_of_outlets));
    holder.getSecondValue().setText(String.format("%s", summary.getTotal()));
  }

  @Override
  protected void bindItem(TitleDescContent_1_ViewHolder holder, int position) {
    if (getData() == null || getData().getDetails() == null)
      return;

    // The position must be within the details list, because it is used as a direct index.
    VisitsReport.Row item = getData().getDetails().get(position);
    if (item != null) {
      holder.getHeader().setText(item.getLabel());
      holder.getValue().setText(formatter.formatAmount(item.getBalanceAmount(), compactNumbers));
    } else {
      // A null row blanks both the header and the value, so a recycled holder keeps nothing from
      // an earlier row.
      holder.getHeader().setText(null);
      holder.getValue().setText(null);
    }
  }

    // Other name this adapter reads its result by.
    public VisitsReport getData() { return getResult(); }
}
