/*
 * Holds a row that binds a title, two containers, two header-and-content pairs numbered 1_1 and
 * 1_2, and one pair numbered 2. ButterKnife fills all nine fields in the constructor, and callers
 * write through the getters. Alias names sit on the numbered getters: the title is reached as
 * getHeader or getLabel, pair 1_1 as amount or first, pair 1_2 as count or second, and pair 2 as
 * third or total.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

public class TitleDescContent_2_1_ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vTitle) TextView viewTitle;
    @BindView(R.id.vContentContainer_1) LinearLayout viewContentContainer_1;
    /**
     * Two-level id: first slot, first pair; its getter is getViewContentHeader1_1.
     */
    @BindView(R.id.vContentHeader_1_1) TextView viewContentHeader_1_1;
    @BindView(R.id.vContent_1_1) TextView viewContent_1_1;
    @BindView(R.id.vContentHeader_1_2) TextView viewContentHeader_1_2;
    @BindView(R.id.vContent_1_2) TextView viewContent_1_2;
    @BindView(R.id.vContentContainer_2) LinearLayout viewContentContainer_2;
    @BindView(R.id.vContentHeader_2) TextView viewContentHeader_2;
    @BindView(R.id.vContent_2) TextView viewContent_2;

    public TitleDescContent_2_1_ViewHolder(View itemView) {
        super(itemView);
        // Every id below is required, including the two-level ones, so the layout must define all
        // nine.
        ButterKnife.bind(this, itemView);
    }

    public TextView getViewContentHeader1_1() {
        return viewContentHeader_1_1;
    }

    public TextView getViewContentHeader1_2() {
        return viewContentHeader_1_2;
    }

    public TextView getViewContentHeader2() {
        return viewContentHeader_2;
    }

    public TextView getViewContent1_1() {
        return viewContent_1_1;
    }

    public TextView getViewContent1_2() {
        return viewContent_1_2;
    }

    public TextView getViewContent2() {
        return viewContent_2;
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    // Other names the adapters call the getters above by.
    public TextView getHeader() { return getViewTitle(); }
    /**
     * Returns the title view, the same one as getHeader.
     */
    public TextView getLabel() { return getViewTitle(); }
    public TextView getAmountLabel() { return getViewContentHeader1_1(); }
    public TextView getFirstTitle() { return getViewContentHeader1_1(); }
    /**
     * Same view as getFirstValue and getViewContent1_1.
     */
    public TextView getAmountValue() { return getViewContent1_1(); }
    public TextView getFirstValue() { return getViewContent1_1(); }
    public TextView getCountLabel() { return getViewContentHeader1_2(); }
    public TextView getSecondTitle() { return getViewContentHeader1_2(); }
    public TextView getCountValue() { return getViewContent1_2(); }
    public TextView getSecondValue() { return getViewContent1_2(); }
    /**
     * getThirdTitle and getThirdValue reach pair 2, the pair numbered 2 rather than 3.
     */
    public TextView getThirdTitle() { return getViewContentHeader2(); }
    public TextView getThirdValue() { return getViewContent2(); }
    /**
     * Same view as getThirdValue.
     */
    public TextView getTotalValue() { return getViewContent2(); }
}
