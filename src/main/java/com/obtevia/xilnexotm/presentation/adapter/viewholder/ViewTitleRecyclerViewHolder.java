/*
 * Gives an adapter the title, the secondary header and the nested list of one row, all bound once
 * in the constructor.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

/**
 * Holds a title, a secondary header below it and one nested list.
 */
public class ViewTitleRecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vTitle) TextView title;
    /**
     * It is kept as a plain View, so callers get only View methods, such as visibility, without a
     * cast.
     */
    @BindView(R.id.vSecondaryHeader) View secondaryHeader;
    @BindView(R.id.vRecyclerView) RecyclerView recyclerView;

    public ViewTitleRecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getTitle() {
        return title;
    }

    public View getSecondaryHeader() {
        return secondaryHeader;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
