/*
 * Holds a row made of a title and one slot of a container, a header text and a content text.
 * ButterKnife fills all four fields in the constructor, and callers write through the getters. The
 * alias names map onto the three text views; getName, getHeader and getTitleView all return
 * viewTitle.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

public class TitleDescContent_1_ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vTitle) TextView viewTitle;
    /**
     * Bound but without a getter, so only code in this package can reach the container.
     */
    @BindView(R.id.vContentContainer_1) LinearLayout viewContentContainer_1;
    @BindView(R.id.vContentHeader_1) TextView viewContentHeader_1;
    @BindView(R.id.vContent_1) TextView viewContent_1;

    /**
     * All four ids are required; a row layout without any one of them throws during this call.
     */
    public TitleDescContent_1_ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getViewContentHeader1() {
        return viewContentHeader_1;
    }

    public TextView getViewContent1() {
        return viewContent_1;
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    // Other names the adapters call the getters above by.
    public TextView getTitleView() { return getViewTitle(); }
    public TextView getHeader() { return getViewTitle(); }
    public TextView getName() { return getViewTitle(); }
    public TextView getDescView() { return getViewContentHeader1(); }
    public TextView getLabel() { return getViewContentHeader1(); }
    public TextView getContentView() { return getViewContent1(); }
    /**
     * Same view as getContentView and getViewContent1.
     */
    public TextView getValue() { return getViewContent1(); }
}
