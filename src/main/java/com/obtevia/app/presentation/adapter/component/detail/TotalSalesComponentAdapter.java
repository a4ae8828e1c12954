/*
 * Shows a keyword report as a bar chart of the collected amount for each summary keyword. Below
 * it, the summary keywords appear as a nested list, followed by one titled nested list per detail
 * group. Each list is backed by a fresh TotalCollectionChildAdapter built with the context and the
 * account's currency formatter. The nested lists share a recycled view pool held in a field;
 * createSummaryViewHolder and every createDetailViewHolder call replace it, so lists bound
 * afterwards use the newest pool. The childAdapter field is rebuilt on every bind and keeps only
 * the last one.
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
import com.obtevia.xilnexotm.model.response.KeywordReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.RecyclerViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.ViewTitleRecyclerViewHolder;
import com.obtevia.xilnexotm.model.ChartModel;

import java.util.ArrayList;
import java.util.List;

public class TotalSalesComponentAdapter extends
    ComponentBaseAdapter<BarChartViewHolder, KeywordReport.Summary, KeywordReport.Group, KeywordReport, RecyclerViewHolder, ViewTitleRecyclerViewHolder> {

  private final Currency formatter;
  /**
   * Overwritten on every bind; each RecyclerView keeps its own adapter reference, so this field
   * only tracks the last one built.
   */
  private TotalCollectionChildAdapter childAdapter;
  /**
   * Shared by every nested list bound while it is current. It is replaced whenever a summary or
   * detail holder is created.
   */
  private RecyclerView.RecycledViewPool recycledViewPool;
  private final Context context;

  public TotalSalesComponentAdapter(UserAccount userAccount, Context context) {
    this.formatter = userAccount.getCurrency();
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
  protected RecyclerViewHolder createSummaryViewHolder(ViewGroup parent) {
    RecyclerViewHolder holder = new RecyclerViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recyclerview, parent, false));

    // Built with no keywords and never attached; bindHeader replaces it with an adapter over the
    // summary's keywords.
    childAdapter = new TotalCollectionChildAdapter(context, null, formatter);
    recycledViewPool = new RecyclerView.RecycledViewPool();
    return holder;
  }

  @Override
  protected ViewTitleRecyclerViewHolder createDetailViewHolder(ViewGroup parent) {
    ViewTitleRecyclerViewHolder holder = new ViewTitleRecyclerViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_recyclerview, parent, false));
    // Each detail holder creation swaps in a new pool, so lists bound after this point reuse rows
    // only among themselves.
    recycledViewPool = new RecyclerView.RecycledViewPool();
    return holder;
  }

  @Override
  protected void bindChart(BarChartViewHolder holder) {
    List<String> labels = new ArrayList<>();
    float[] scores = null;
    // The chart is built from the summary's keyword list, one bar per keyword with label i
    // matching collectedAmount i. Without a summary the chart gets no bars.
    if (getData() != null && getData().getSummary() != null) {
      scores = new float[getData().getSummary().getKeywords().size()];
      for (int i = 0; i < getData().getSummary().getKeywords().size(); i++) {
        KeywordReport.Summary summary = getData().getSummary();
        labels.add(summary.getKeywords().get(i).getMethodName());
        // Bar i takes label i from the keyword's method name and value i from its collected
        // amount. For example, keywords X with 500 and Y with 200 give bars [X: 500, Y: 200].
        scores[i] = (float) summary.getKeywords().get(i).getCollectedAmount();
      }
    }

    List<ChartModel.Dataset> datasets = new ArrayList<>();
    if (scores != null)
      datasets.add(new ChartModel.Dataset("Total Sales", scores));
    holder.bind(new ChartModel(null, null, null, ChartModel.GroupKind.NORMAL_GROUP, labels, datasets));
  }

  @Override
  protected void bindSummary(RecyclerViewHolder holder) { bindHeader(holder); }

  protected void bindHeader(RecyclerViewHolder holder) {
    if (getData() == null || getData().getSummary() == null)
      return;

    KeywordReport.Summary summary = getData().getSummary();
    // A new adapter over the current summary keywords is built on every bind, so stale data is
    // never shown.
    childAdapter = new TotalCollectionChildAdapter(context, summary.getKeywords(), formatter);
    // The layout manager uses the application context from Core, not the holder's context.
    holder.getRecyclerView().setLayoutManager(new LinearLayoutManager(Core.getAppContext()));
    holder.getRecyclerView().setAdapter(childAdapter);
    holder.getRecyclerView().setRecycledViewPool(recycledViewPool);
  }

  @Override
  protected void bindItem(ViewTitleRecyclerViewHolder holder, int position) {
    if (getData() == null || getData().getDetails() == null)
      return;

    // The position indexes the details list directly, so it must be below the list's size.
    KeywordReport.Group item = getData().getDetails().get(position);
    if (item != null) {
      holder.getTitle().setText(item.getName());
      // Each group gets its own adapter over its keywords. It is attached to that holder's list
      // together with the current shared pool.
      childAdapter = new TotalCollectionChildAdapter(context, item.getKeywords(), formatter);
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
    public KeywordReport getData() { return getResult(); }
}
