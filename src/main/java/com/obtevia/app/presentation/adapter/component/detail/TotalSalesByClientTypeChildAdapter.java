/*
 * Shows each SearchReport.Query as a two-column cell. The left column holds the formatted
 * client-type sales. The right column holds the sales percentage. The Currency formatter and
 * compact flag are fixed when the adapter is constructed. Holders use view_content_2, whose views
 * ButterKnife binds into the nested holder.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.core.currency.Currency;
import com.obtevia.xilnexotm.model.response.SearchReport;

import java.util.List;

/**
 * For each query, shows its text as a total-sales header with getClientTypeSales() formatted as currency.
 * getSalesPercentage() is printed unchanged under a "%" header.
 */
public class TotalSalesByClientTypeChildAdapter extends RecyclerView.Adapter<TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder> {

    /**
     * Kept by reference and never replaced, so changes to the contents must come from the caller's
     * list.
     */
    private List<SearchReport.Query> items;

    private final Currency valueFormatter;
    /**
     * Taken from the session's current user once, in the constructor.
     */
    private boolean compactAmounts;


    public TotalSalesByClientTypeChildAdapter(List<SearchReport.Query> items, Currency valueFormatter) {
        this.items = items;
        this.valueFormatter = valueFormatter;
        compactAmounts = SessionManager.getInstance().getCurrentUser().usesCompactNumbers();
    }

    // Each position uses its own view type
    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder ignores viewType, so every holder gets the same layout. The distinct
        // types only stop recycled holders from being reused at a different position.
        return position;
    }

    @Override
    public TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.view_content_2, parent, false);

        return new TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder holder, int position) {
        SearchReport.Query queryRow = items.get(position);
        // The header combines the query text with a fixed English suffix, not a string resource; a
        // null text would show as "null".
        holder.getViewContentHeader_1_1().setText(queryRow.getText() + "\n(Total Sales)");
        holder.getViewContent_1_1().setText(valueFormatter.format(queryRow.getClientTypeSales(), compactAmounts));
        holder.getViewContentHeader_1_2().setText("%");
        // The percentage is printed through %s without rounding or a percent sign. The sign
        // appears only in the header above it.
        holder.getViewContent_1_2().setText(String.format("%s", queryRow.getSalesPercentage()));

    }

    @Override
    public int getItemCount() {
        // An empty list shows no cells.
        return items.size();
    }

    public class TitleDescContent_2_ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vContentContainer_1)
        LinearLayout viewContentContainer_1;
        @BindView(R.id.vContentHeader_1_1)
        TextView viewContentHeader_1_1;
        @BindView(R.id.vContent_1_1)
        TextView viewContent_1_1;
        @BindView(R.id.vContentHeader_1_2)
        TextView viewContentHeader_1_2;
        @BindView(R.id.vContent_1_2)
        TextView viewContent_1_2;

        public TitleDescContent_2_ViewHolder(View itemView) {
            super(itemView);
            // Binds the five @BindView fields; view_content_2 has no vTitle, which is why this
            // holder has no title field.
            ButterKnife.bind(this, itemView);
        }

        public TextView getViewContentHeader_1_1() {
            return viewContentHeader_1_1;
        }

        public TextView getViewContentHeader_1_2() {
            return viewContentHeader_1_2;
        }

        public TextView getViewContent_1_1() {
            return viewContent_1_1;
        }

        public TextView getViewContent_1_2() {
            return viewContent_1_2;
        }
    }
}
