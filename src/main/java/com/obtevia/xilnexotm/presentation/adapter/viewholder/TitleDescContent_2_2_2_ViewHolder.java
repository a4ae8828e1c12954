/*
 * Holds a row of a title and three containers, each paired with two header-and-content pairs
 * numbered like 2_1 and 2_2. ButterKnife fills all sixteen fields in the constructor. There are no
 * getters, so the views are reached through the package-private fields.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

public class TitleDescContent_2_2_2_ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vTitle) TextView viewTitle;
    @BindView(R.id.vContentContainer_1) LinearLayout viewContentContainer_1;
    @BindView(R.id.vContentHeader_1_1) TextView viewContentHeader_1_1;
    @BindView(R.id.vContent_1_1) TextView viewContent_1_1;
    @BindView(R.id.vContentHeader_1_2) TextView viewContentHeader_1_2;
    @BindView(R.id.vContent_1_2) TextView viewContent_1_2;
    @BindView(R.id.vContentContainer_2) LinearLayout viewContentContainer_2;
    /**
     * Numbered as container, then pair: 2_1 is the second container's first header.
     */
    @BindView(R.id.vContentHeader_2_1) TextView viewContentHeader_2_1;
    @BindView(R.id.vContent_2_1) TextView viewContent_2_1;
    @BindView(R.id.vContentHeader_2_2) TextView viewContentHeader_2_2;
    @BindView(R.id.vContent_2_2) TextView viewContent_2_2;
    @BindView(R.id.vContentContainer_3) LinearLayout viewContentContainer_3;
    @BindView(R.id.vContentHeader_3_1) TextView viewContentHeader_3_1;
    @BindView(R.id.vContent_3_1) TextView viewContent_3_1;
    @BindView(R.id.vContentHeader_3_2) TextView viewContentHeader_3_2;
    @BindView(R.id.vContent_3_2) TextView viewContent_3_2;

    /**
     * Protected, so only subclasses and code in this package can construct it.
     */
    protected TitleDescContent_2_2_2_ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
