/*
 * Shows a voided-sales report as a bar chart with an amount bar and a quantity bar for each entry,
 * a summary view with the total voided quantity, amount and outlet count, and one detail view per
 * entry with its name, amount and quantity. The page items are ConversionReport.Goal objects. Each
 * bind method reads them or the summary from the inherited getResult() and does nothing when the
 * part it needs is null. Amounts go through the user's currency formatter with the compact flag
 * read in the constructor, while quantities and the outlet count are printed with String.format.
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
import com.obtevia.xilnexotm.model.response.ConversionReport;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.BarChartViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_1_1_1_ViewHolder;
import com.obtevia.xilnexotm.presentation.adapter.viewholder.TitleDescContent_2_ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VoidSalesDetailComponent
    extends ComponentBaseAdapter<BarChartViewHolder, ConversionReport.Summary, ConversionReport.Goal,
        ConversionReport, TitleDescContent_1_1_1_ViewHolder, TitleDescContent_2_ViewHolder> {

  /**
   * Formats voided amounts in the summary and detail views; quantities do not go through it.
   */
  private final Currency amountFormatter;
  private final Context context;
  /**
   * Compact-number choice read once from the account and passed to each formatMoney call.
   */
  private boolean compact;

  public VoidSalesDetailComponent(UserAccount userAccount, Context context) {
    amountFormatter = userAccount.getCurrency();
    compact = userAccount.usesCompactNumbers();
    this.context = context;
  }

  @Override protected TitleDescContent_1_1_1_ViewHolder createSummaryViewHolder(ViewGroup parent) {
    TitleDescContent_1_1_1_ViewHolder result = new TitleDescContent_1_1_1_ViewHolder(
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.view_title_desc_content_1_1_1, parent, false));
    // The title is hidden, and the three description views set in bindSummary label the values.
    result.getTitleView().setVisibility(View.GONE);
    return result;
  }

  @Override protected TitleDescContent_2_ViewHolder createDetailViewHolder(ViewGroup parent) {
    TitleDescContent_2_ViewHolder result = new TitleDescContent_2_ViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_title_desc_content_2, parent,
            false));
    // Both labels are fixed here because bindItem only rewrites the title and the two content
    // views.
    result.getFirstDescView().setText(context.getString(R.string.voided_amount));
    result.getSecondDescView().setText(context.getString(R.string.voided_quantity));
    return result;
  }

  @Override protected BarChartViewHolder createChartViewHolder(ViewGroup parent) {
    return new BarChartViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.view_chart_bar, parent, false),
        context);
  }

  @Override protected void bindChart(BarChartViewHolder holder) {
    List<String> pageNames = new ArrayList<>();
    float[] voidAmounts = null;
    float[] voidQuantities = null;
    // Both arrays are sized and filled together, so the chart gets either both datasets or none, in
    // amount-then-quantity order, each aligned with pageNames.
    if ((getResult() != null)
        && (getResult().getPages() != null)) {
      voidAmounts = new float[getResult().getPages().size()];
      voidQuantities = new float[getResult().getPages().size()];
      for (int k = 0; k < getResult().getPages().size(); k++) {
        ConversionReport.Goal page = getResult().getPages().get(k);
        pageNames.add(page.getName());
        // Amount and quantity are cast to float for the chart, so a page with amount 150.5 and
        // quantity 3 gives 150.5f and 3f at the same index k.
        voidAmounts[k] = (float) page.getRate().getAmount();
        voidQuantities[k] = (float) page.getRate().getQuantity();
      }
    }
    List<ChartModel.Dataset> datasets = new ArrayList<>();
    if (voidAmounts != null) {
      datasets.add(new ChartModel.Dataset("Void Amount",voidAmounts));
    }
    if (voidQuantities != null) {
      datasets.add(new ChartModel.Dataset("Void Quantity",voidQuantities));
    }
    // When the report or its page list is null, both datasets are skipped and the model carries
    // empty names and an empty dataset list.
    ChartModel chartModel = new ChartModel(null,null,null, ChartModel.GroupKind.NORMAL_GROUP,pageNames,datasets);
    holder.bindModel(chartModel);
  }

  @Override protected void bindSummary(TitleDescContent_1_1_1_ViewHolder holder) {
    if ((getResult() != null) && (getResult().getSummary() != null)) {
      ConversionReport.Summary summary = getResult().getSummary();
      holder.getFirstDescView().setText(context.getString(R.string.total_quantity_of_voidsalesitem));
      // Quantity is printed in its plain toString form, unlike the amount on the next pair, which
      // goes through formatMoney.
      holder.getFirstContentView().setText(String.format("%s", summary.getRate().getQuantity()));
      holder.getSecondDescView().setText(context.getString(R.string.voided_amount));
      // Uses the same formatter and compact flag as the detail views, so summary and per-page
      // amounts are rendered the same way.
      holder.getSecondContentView().setText(amountFormatter.formatMoney(summary.getRate().getAmount(),compact));
      holder.getThirdDescView().setText(context.getString(R.string.number_of_outlets));
      // The summary's own count fills the slot labelled as the number of outlets.
      holder.getThirdContentView().setText(String.format("%s", summary.getCount()));
    }
  }

  @Override protected void bindItem(TitleDescContent_2_ViewHolder pageHolder, int i) {
    if ((getResult() != null) && (getResult().getPages() != null)) {
      ConversionReport.Goal page = getResult().getPages().get(i);
      if (page != null) {
        pageHolder.getTitleView().setText(page.getName());
        // The first content view gets the formatted amount under the voided_amount label set at
        // creation, and the second gets the raw quantity under voided_quantity.
        pageHolder.getFirstContentView()
            .setText(amountFormatter.formatMoney(page.getRate().getAmount(),compact));
        pageHolder.getSecondContentView().setText(String.format("%s", page.getRate().getQuantity()));
      } else {
        // A null page clears all three views so that no text from an earlier bind remains.
        pageHolder.getTitleView().setText(null);
        pageHolder.getFirstContentView().setText(null);
        pageHolder.getSecondContentView().setText(null);
      }
    }
  }
}
