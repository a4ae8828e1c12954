/*
 * Shows each KeywordReport.Keyword as a row with its method name as the title and one labelled
 * value, the collected amount. The injected Currency formats each amount. Compact or full
 * formatting is decided once, from the session's current user, when the adapter is built. The
 * holder's annotated fields are filled by ButterKnife through the generated binding class.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.content.Context;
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
import com.obtevia.xilnexotm.model.response.KeywordReport;

import java.util.List;

/**
 * Lists keyword methodNames, one row per entry, each with its collectedAmount formatted as a currency total.
 */
public class TotalCollectionChildAdapter extends RecyclerView.Adapter<TotalCollectionChildAdapter.TitleDescContent_1_ViewHolder> {

    /**
     * Needed only to resolve the total-collections label in onBindViewHolder.
     */
    private final Context context;
    /**
     * Held by reference, so the row count and contents always reflect the caller's list at bind
     * time.
     */
    private List<KeywordReport.Keyword> items;
    private final Currency valueFormatter;
    /**
     * Read once in the constructor; if the user's setting changes later, it takes effect only for
     * a newly created adapter.
     */
    private boolean compactAmounts;

    TotalCollectionChildAdapter(Context context, List<KeywordReport.Keyword> items, Currency valueFormatter) {
        this.items = items;
        this.valueFormatter = valueFormatter;
        // Requires a logged-in session with a current user at construction time.
        this.compactAmounts = SessionManager.getInstance().getCurrentUser().usesCompactNumbers();
        this.context = context;
    }

    @Override
    public TotalCollectionChildAdapter.TitleDescContent_1_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View contentView = layoutInflater.inflate(R.layout.view_title_desc_content_1, parent, false);

        return new TitleDescContent_1_ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(TotalCollectionChildAdapter.TitleDescContent_1_ViewHolder holder, int position) {
        KeywordReport.Keyword keywordRow = items.get(position);

        holder.viewTitle.setText(keywordRow.getMethodName());

        // The label is the same for every row but is rewritten on each bind.
        holder.viewContentHeader_1.setText(context.getString(R.string.total_collections));
        holder.viewContent_1.setText(valueFormatter.format(keywordRow.getCollectedAmount(), compactAmounts));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return items.size();
    }

    public class TitleDescContent_1_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vTitle)
        TextView viewTitle;
        @BindView(R.id.vContentContainer_1)
        LinearLayout viewContentContainer_1;
        @BindView(R.id.vContentHeader_1)
        TextView viewContentHeader_1;
        @BindView(R.id.vContent_1)
        TextView viewContent_1;

        public TitleDescContent_1_ViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields; the layout inflated in onCreateViewHolder must
            // provide all four ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
