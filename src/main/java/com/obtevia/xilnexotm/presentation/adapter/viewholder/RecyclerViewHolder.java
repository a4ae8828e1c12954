package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

/**
 * Holds one nested list; the adapter that creates it sets its layout manager and child adapter.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vRecyclerView) RecyclerView recyclerView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
