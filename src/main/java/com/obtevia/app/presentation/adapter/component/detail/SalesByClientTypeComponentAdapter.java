/*
 * Shows a search report as a pie chart with one slice per summary query, weighted by that query's
 * sales percentage. Below the chart come the summary's queries as a nested list, then one titled
 * nested list per detail group. Each nested list gets a fresh TotalSalesByClientTypeChildAdapter
 * built with the account's currency formatter. The lists share one recycled view pool, which is
 * created together with the summary holder. The childAdapter field is replaced on every bind, so
 * it holds only the adapter built last.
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
import com.obtevia.xilnexotm.model.response.SearchReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.PieChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.RecyclerViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;
import com.obtevia.xilnexotm.model.ChartSpec;

import java.util.ArrayList;
import java.util.List;

/**
 * Pie chart of sales percentages per summary query, a nested list of summary queries, and one nested
 * query list per group.
 */
public class SalesByClientTypeComponentAdapter extends
    ComponentBaseAdapter<PieChartViewHolder, SearchReport.Summary, SearchReport.Group, SearchReport, RecyclerViewHolder, ViewTitleRecyclerViewHolder> {

  private final Currency formatter;

  /**
   * Reassigned on every bind; each RecyclerView keeps the adapter it was given, so this field only
   * points to the most recent one.
   */
  private TotalSalesByClientTypeChildAdapter childAdapter;
  /**
   * Created in createSummaryViewHolder and handed to the summary list and every group list, so
   * query rows can be reused across them.
   */
  private RecyclerView.RecycledViewPool recycledViewPool;
  private final Context context;

  public SalesByClientTypeComponentAdapter(UserAccount userAccount, Context context) {
    this.formatter = userAccount.getCurrency();
    this.context = context;
  }

  @Override
  protected PieChartViewHolder createChartViewHolder(ViewGroup parent) {
    return new PieChartViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_pie, parent, false),
        context
    );
  }

  @Override
  protected ViewTitleRecyclerViewHolder createDetailViewHolder(ViewGroup parent) {
    return new ViewTitleRecyclerViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_recyclerview, parent, false));
  }

  @Override
  protected RecyclerViewHolder createSummaryViewHolder(ViewGroup parent) {
    RecyclerViewHolder holder = new RecyclerViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview, parent, false));

    // Requires the report and its summary to be set before this holder is created, because both
    // are dereferenced here without a check.
    SearchReport.Summary summary = getData().getSummary();
    // Replaced by bindHeader before anything is attached, so this instance only fills the field
    // until binding.
    childAdapter = new TotalSalesByClientTypeChildAdapter(summary.getQueries(), formatter);
    recycledViewPool = new RecyclerView.RecycledViewPool();
    return holder;
  }

  @Override
  protected void bindChart(PieChartViewHolder holder) {
    List<String> labels = new ArrayList<>();
    float[] salesPercentages = null;

    // The slices come from the summary's queries, not the details; without a summary the chart
    // gets no slices.
    if (getData() != null && getData().getSummary() != null) {
      float[] clientTypeSales;
      salesPercentages = new float[getData().getSummary().getQueries().size()];
      clientTypeSales = new float[getData().getSummary().getQueries().size()];
      for (int i = 0; i < getData().getSummary().getQueries().size(); i++) {
        SearchReport.Summary summary = getData().getSummary();
        labels.add(summary.getQueries().get(i).getText());
        // Slice i takes label i from the query text and value i from its sales percentage. For
        // example, queries A at 60 and B at 40 give labels [A, B] and values [60, 40].
        salesPercentages[i] = (float) summary.getQueries().get(i).getSalesPercentage();
        clientTypeSales[i] = (float) summary.getQueries().get(i).getClientTypeSales();
      }
    }

    List<ChartSpec.Dataset> datasets = new ArrayList<>();
    // A single dataset holds the sales percentages. The same label list is given to the dataset and to
    // the chart.
    if (salesPercentages != null) datasets.add(new ChartSpec.Dataset(labels, salesPercentages));
    holder.bind(new ChartSpec(null, null, null, ChartSpec.GroupKind.NORMAL_GROUP, labels, datasets));
  }

  @Override
  protected void bindSummary(RecyclerViewHolder holder) { bindHeader(holder); }

  protected void bindHeader(RecyclerViewHolder holder) {
    if (getData() == null || getData().getSummary() == null)
      return;

    SearchReport.Summary summary = getData().getSummary();
    // A new child adapter is built on each bind, so the list always shows the current report's
    // queries.
    childAdapter = new TotalSalesByClientTypeChildAdapter(summary.getQueries(), formatter);

    // The layout manager is built with the application context from Core, not with the holder's
    // context.
    holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
    holder.getRecyclerView().setAdapter(childAdapter);
    // Sharing the pool created with the summary holder lets query rows be reused between the
    // summary list and the group lists.
    holder.getRecyclerView().setRecycledViewPool(recycledViewPool);
  }

  @Override
  protected void bindItem(ViewTitleRecyclerViewHolder holder, int position) {
    if (getData() == null || getData().getDetails() == null)
      return;

    // The position indexes the details list directly, so it must be below the list's size.
    SearchReport.Group item = getData().getDetails().get(position);
    if (item != null) {
      // Each group gets its own child adapter over its own queries; the field ends up holding the
      // adapter of the group bound last.
      childAdapter = new TotalSalesByClientTypeChildAdapter(item.getQueries(), formatter);
      holder.getTitle().setText(item.getName());

      holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
      holder.getRecyclerView().setAdapter(childAdapter);
      holder.getRecyclerView().setRecycledViewPool(recycledViewPool);

    } else {
      // A null group clears the title and the nested list.
      holder.getTitle().setText(null);
      holder.getRecyclerView().setAdapter(null);
    }
  }

    // Other name this adapter reads its result by.
    public SearchReport getData() { return getResult(); }
}
