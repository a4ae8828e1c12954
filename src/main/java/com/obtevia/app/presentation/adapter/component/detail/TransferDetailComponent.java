/*
 * Shows a transfer report as a bar chart of the summary's transfer counts, a summary view with the
 * transfer quantity, and one detail view per page with the page name and its formatted count. The
 * three create methods inflate each holder and set its fixed text once. The bind methods then fill
 * the holders from the report returned by the inherited getResult(), which may be null or only
 * partly filled. Counts are formatted with the user's currency and compact-number choice, both
 * read in the constructor.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.ChartModel;
import com.obtevia.xilnexotm.model.response.LandingReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TransferDetailComponent extends
    ComponentBaseAdapter<BarChartViewHolder, LandingReport.Summary, LandingReport.Page,
        LandingReport, TitleDescContent_1_ViewHolder, TitleDescContent_1_ViewHolder> {

  /**
   * Formats the counts shown in the summary and page views; it is taken from the user account and
   * never reassigned.
   */
  private final Currency amountFormatter;
  private final Context context;
  /**
   * Compact-number flag from the user account, passed with each formatAmount call in this class.
   */
  private boolean compact;

  public TransferDetailComponent(UserAccount userModel, Context context) {
    // The currency and the compact flag are captured once here and passed to every formatMoney call.
    amountFormatter = userModel.getCurrency();
    compact = userModel.usesCompactNumbers();
    this.context = context;
  }

  @Override protected TitleDescContent_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
    TitleDescContent_1_ViewHolder result = new TitleDescContent_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent,
            false));
    // The summary view hides its title, and bindSummary puts the label in the description view
    // instead.
    result.getTitleView().setVisibility(View.GONE);
    return result;
  }

  @Override protected TitleDescContent_1_ViewHolder createDetailViewHolder(ViewGroup parent) {
    TitleDescContent_1_ViewHolder result = new TitleDescContent_1_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_1, parent,
            false));
    // Any bind of a non-null page list replaces this title with the page name, or with null for a
    // null page.
    result.getTitleView().setText(context.getString(R.string.transfer));
    return result;
  }

  @Override protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
    return new BarChartViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false),
        context);
  }

  @Override protected void bindChart(BarChartViewHolder barHolder) {
    // Stays null when the report, its summary or its page list is missing, which leaves the chart
    // with no dataset at all.
    float[] transferCounts = null;
    if ((getResult() != null)
        && (getResult().getSummary() != null)
        && (getResult().getPages() != null)) {
      // Holds one bar value per summary transfer total, in list order; totals with counts 3, 5 and
      // 2 give [3f, 5f, 2f].
      transferCounts = new float[getResult().getSummary().getTransferTotals().size()];
      for (int k = 0; k < getResult().getSummary().getTransferTotals().size(); k++) {
        transferCounts[k] = getResult().getSummary().getTransferTotals().get(k).getCount();
      }
    }
    // The chart is drawn without category labels.
    ArrayList<String> noLabels = new ArrayList<>();
    List<ChartModel.Dataset> datasets = new ArrayList<>();
    if (transferCounts != null) {
      datasets.add(new ChartModel.Dataset("Transfer",transferCounts));
    }
    // With no data the model still gets an empty dataset list rather than null, so bindModel
    // always receives a list.
    ChartModel chartModel = new ChartModel(null,null,null, ChartModel.GroupKind.NORMAL_GROUP,noLabels,datasets);
    barHolder.bindModel(chartModel);
  }

  @Override protected void bindItem(TitleDescContent_1_ViewHolder pageHolder, int i) {
    if ((getResult() != null) && (getResult().getPages() != null)) {
      // The index i is used directly against the page list, so it must be below the page count.
      LandingReport.Page page = getResult().getPages().get(i);
      if (page != null) {
        pageHolder.getTitleView().setText(page.getName());
        // Only the first entry of the page's transfer totals is shown, so each page needs at least
        // one entry.
        pageHolder.getContentView().setText(
          amountFormatter.formatAmount(page.getTransferTotals().get(0).getCount(),
              compact));
      } else {
        // Clearing both views leaves no text from an earlier bind in this holder.
        pageHolder.getTitleView().setText(null);
        pageHolder.getContentView().setText(null);
      }
    }
  }

  @Override protected void bindSummary(TitleDescContent_1_ViewHolder totalsHolder) {
    if ((getResult() != null) && (getResult().getSummary() != null)) {
      LandingReport.Summary summary = getResult().getSummary();
      // The label is set on every bind, while the title stays hidden from when the holder was
      // created.
      totalsHolder.getDescView().setText(context.getString(R.string.transfer_quantity));
      // Each entry overwrites the previous one, so the last value is shown.
      for (int k = 0; k < summary.getTransferTotals().size(); k++) {
        totalsHolder.getContentView()
            .setText(
              amountFormatter.formatAmount(summary.getTransferTotals().get(k).getCount(),
                  compact));
      }
    }
  }
}
