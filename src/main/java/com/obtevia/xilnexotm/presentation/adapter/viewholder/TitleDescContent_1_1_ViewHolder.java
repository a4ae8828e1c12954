/*
 * Holds a row of a title and two numbered slots, each a container, a header text and a content
 * text, and ButterKnife fills all seven fields in the constructor. Callers fetch the text views
 * through getters and set their text. The alias names map onto the numbered getters; for example,
 * getAmountValue, getFirstValue and getFirstContentView all return viewContent_1.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

public class TitleDescContent_1_1_ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class in the same package can assign it.
     */
    @BindView(R.id.vTitle) TextView viewTitle;
    @BindView(R.id.vContentContainer_1) LinearLayout viewContentContainer_1;
    @BindView(R.id.vContentHeader_1) TextView viewContentHeader_1;
    @BindView(R.id.vContent_1) TextView viewContent_1;
    @BindView(R.id.vContentContainer_2) LinearLayout viewContentContainer_2;
    @BindView(R.id.vContentHeader_2) TextView viewContentHeader_2;
    @BindView(R.id.vContent_2) TextView viewContent_2;

    /**
     * Throws during binding if any of the seven ids is missing, so a row layout with only one slot
     * cannot use this holder.
     */
    public TitleDescContent_1_1_ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getViewContentHeader1() {
        return viewContentHeader_1;
    }

    public TextView getViewContentHeader2() {
        return viewContentHeader_2;
    }

    public TextView getViewContent1() {
        return viewContent_1;
    }

    public TextView getViewContent2() {
        return viewContent_2;
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    // Other names the adapters call the getters above by.
    public TextView getTitleView() { return getViewTitle(); }
    public TextView getHeader() { return getViewTitle(); }
    public TextView getFirstDescView() { return getViewContentHeader1(); }
    public TextView getFirstTitle() { return getViewContentHeader1(); }
    public TextView getFirstContentView() { return getViewContent1(); }
    public TextView getFirstValue() { return getViewContent1(); }
    /**
     * Same view as getFirstValue and getViewContent1.
     */
    public TextView getAmountValue() { return getViewContent1(); }
    public TextView getSecondDescView() { return getViewContentHeader2(); }
    public TextView getSecondTitle() { return getViewContentHeader2(); }
    /**
     * Same view as getSecondDescView and getSecondTitle.
     */
    public TextView getCountLabel() { return getViewContentHeader2(); }
    public TextView getSecondContentView() { return getViewContent2(); }
    public TextView getSecondValue() { return getViewContent2(); }
    /**
     * Same view as getSecondValue and getSecondContentView.
     */
    public TextView getCountValue() { return getViewContent2(); }
}
