/*
 * Gives adapters the title and the two header and content pairs of one row. The views are looked
 * up once in the constructor by binding and then read through getters, some of which go by several
 * names.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

/**
 * Holds a title and one row with two header and content pairs, numbered 1_1 and 1_2. The
 * container has no getter.
 */
public class TitleDescContent_2_ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vTitle) TextView viewTitle;
    @BindView(R.id.vContentContainer_1) LinearLayout viewContentContainer_1;
    @BindView(R.id.vContentHeader_1_1) TextView viewContentHeader_1_1;
    @BindView(R.id.vContent_1_1) TextView viewContent_1_1;
    @BindView(R.id.vContentHeader_1_2) TextView viewContentHeader_1_2;
    @BindView(R.id.vContent_1_2) TextView viewContent_1_2;

    /**
     * The bind call fills every annotated field from itemView, so the getters return null only
     * before this runs or after the binding clears them.
     */
    public TitleDescContent_2_ViewHolder(View itemView) {
        super(itemView);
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

    // Other names the adapters call the getters above by.
    public TextView getTitleView() { return getViewTitle(); }
    /**
     * getName and getTitleView both return the title view, not a string. The Sales aliases map to
     * pair 1_1 and the Pax aliases to pair 1_2, so header 1_1 is the sales label and content 1_2
     * is the pax value.
     */
    public TextView getName() { return getViewTitle(); }
    public TextView getFirstDescView() { return getViewContentHeader_1_1(); }
    public TextView getSalesLabel() { return getViewContentHeader_1_1(); }
    public TextView getFirstContentView() { return getViewContent_1_1(); }
    public TextView getSalesValue() { return getViewContent_1_1(); }
    public TextView getSecondDescView() { return getViewContentHeader_1_2(); }
    public TextView getPaxLabel() { return getViewContentHeader_1_2(); }
    public TextView getSecondContentView() { return getViewContent_1_2(); }
    public TextView getPaxValue() { return getViewContent_1_2(); }
}
