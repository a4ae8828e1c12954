/*
 * Shows ItemLine entries as titled rows, each giving the item name, its formatted sales amount and
 * its quantity. The item list is the only mutable state. updateItems() swaps it and triggers a
 * full refresh. The Currency formatter and compact flag are fixed at construction. The holder's
 * fields are filled by ButterKnife from view_title_desc_content_2.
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
import com.obtevia.xilnexotm.model.response.ItemLine;

import java.util.ArrayList;
import java.util.List;

public class TotalSalesItemChildAdapter extends RecyclerView.Adapter<TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder> {

    /**
     * Replaced as a whole by replaceItems(); null is turned into an empty list there, though the
     * constructor stores its argument unchanged.
     */
    private List<ItemLine> items;

    private final Currency valueFormatter;
    /**
     * Read from the current session user once; later changes to the setting are not picked up by
     * this adapter.
     */
    private boolean compactAmounts;

    public TotalSalesItemChildAdapter(List<ItemLine> items, Currency valueFormatter) {
        this.items = items;
        this.valueFormatter = valueFormatter;
        compactAmounts = SessionManager.getInstance().getCurrentUser().usesCompactNumbers();
    }

    private void replaceItems(List<ItemLine> itemRows) {
        // Passing null empties the list rather than storing null, so getItemCount() returns 0
        // after such an update.
        this.items = (itemRows == null) ? new ArrayList<>() : itemRows;
    }

    @Override
    public TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.view_title_desc_content_2, parent, false);

        return new TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder holder, int position) {
        ItemLine itemRow = items.get(position);

        holder.getViewTitle().setText(itemRow.getName());

        // Both headers are fixed English literals written on every bind, not string resources.
        holder.getViewContentHeader_1_1().setText("TotalSales\n(Avg.)");
        holder.getViewContent_1_1().setText(valueFormatter.format(itemRow.getAmount(), compactAmounts));
        holder.getViewContentHeader_1_2().setText("Quantity\n(Avg.)");
        // The int cast drops any fractional part toward zero. If quantity is a floating value, 2.7
        // shows as "2".
        holder.getViewContent_1_2().setText(String.format("%s", (int) itemRow.getQuantity()));

    }

    @Override
    public int getItemCount() {
        // The count follows the current items reference, so it changes only after replaceItems()
        // or a change to the caller's list.
        return items.size();
    }

    public class TitleDescContent_2_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vTitle)
        TextView viewTitle;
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
            // Fills all six @BindView fields, including the title view that the getters below
            // expose.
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

        public TextView getViewTitle() {
            return viewTitle;
        }
    }

    public void updateItems(List<ItemLine> items) {
        // The list must be swapped before the notify, so the refresh reads the new list and its
        // size.
        replaceItems(items);
        // Triggers a rebind of every visible row, with no item-level change animations.
        notifyDataSetChanged();
    }
}
