/*
 * Shows a report of voided item counts as a bar chart with one bar per page, a summary view with
 * the total voided count and the outlet number, and one detail view per page with its name and
 * count. The create methods inflate each holder and fix its static labels. The bind methods read
 * the inherited getResult() report and skip binding when it or the list they need is null. Counts
 * are turned into text with String.format and do not go through the user's currency formatter.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.ChartModel;
import com.obtevia.xilnexotm.model.response.BounceReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VoidItemCountDetailComponent
    extends ComponentBaseAdapter<BarChartViewHolder, BounceReport.Summary, BounceReport.Page,
        BounceReport, TitleDescContent_1_1_ViewHolder, TitleDescContent_1_ViewHolder> {

  /**
   * Used only to look up string resources for labels.
   */
  private final Context context;

  public VoidItemCountDetailComponent(UserAccount userAccount, Context context) {
    // Currency and number format are read but not used by this component.
    userAccount.getCurrency();
    userAccount.usesCompactNumbers();
    this.context = context;
  }

  @Override protected TitleDescContent_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
    TitleDescContent_1_1_ViewHolder result = new TitleDescContent_1_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1_1,
            parent, false));
    // The summary layout's title is hidden, and its two description views carry the labels
    // instead.
    result.getTitleView().setVisibility(View.GONE);
    return result;
  }

  @Override protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
    TitleDescContent_1_ViewHolder result = new TitleDescContent_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent,
            false));
    // The label is fixed at creation because bindItem only rewrites the title and content views.
    result.getDescView().setText(context.getString(R.string.voided_item_count));
    return result;
  }

  @Override protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
    return new BarChartViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false),
        context);
  }

  @Override protected void bindChart(BarChartViewHolder holder) {
    // Page names become the chart's category labels and are filled in the same loop as the counts,
    // so label k matches bar k.
    List<String> pageNames = new ArrayList<>();
    // Null when the report or its page list is missing; then no dataset is added and the chart
    // gets an empty label list.
    float[] voidItemCounts = null;
    if ((getResult() != null)
        && (getResult().getPages() != null)) {
      voidItemCounts = new float[getResult().getPages().size()];
      for (int k = 0; k < getResult().getPages().size(); k++) {
        BounceReport.Page page = getResult().getPages().get(k);
        pageNames.add(page.getName());
        // Each bar is the page's rate count, so pages A with count 4 and B with count 7 give
        // labels [A, B] and values [4f, 7f].
        voidItemCounts[k] = page.getRate().getCount();
      }
    }
    List<ChartModel.Dataset> datasets = new ArrayList<>();
    if (voidItemCounts != null) {
      datasets.add(new ChartModel.Dataset("Void Item Counts",voidItemCounts));
    }
    ChartModel chartModel = new ChartModel(null,null,null, ChartModel.GroupKind.NORMAL_GROUP,pageNames,datasets);
    holder.bindModel(chartModel);
  }

  @Override protected void bindSummary(TitleDescContent_1_1_ViewHolder holder) {
    if ((getResult() != null) && (getResult().getSummary() != null)) {
      BounceReport.Summary summary = getResult().getSummary();
      holder.getFirstDescView().setText(context.getString(R.string.total_void_sales_item_counts));
      // %s prints the value's toString form, so no grouping separators or currency symbol are
      // added.
      holder.getFirstContentView().setText(String.format("%s", summary.getRate().getCount()));
      holder.getSecondDescView().setText(context.getString(R.string.number_of_outlets));
      // The summary's own count fills the slot labelled as the number of outlets.
      holder.getSecondContentView().setText(String.format("%s", summary.getCount()));
    }
  }

  @Override protected void bindItem(TitleDescContent_1_ViewHolder pageHolder, int i) {
    if ((getResult() != null) && (getResult().getPages() != null)) {
      BounceReport.Page page = getResult().getPages().get(i);
      // A null page clears both views so that no text from an earlier bind remains.
      if (page != null) {
        pageHolder.getTitleView().setText(page.getName());
        pageHolder.getContentView().setText(String.format("%s", page.getRate().getCount()));
      } else {
        pageHolder.getTitleView().setText(null);
        pageHolder.getContentView().setText(null);
      }
    }
  }
}
