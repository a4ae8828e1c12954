/*
 * ButterKnife fills the ten view fields when the holder is built, and callers reach the text views
 * and the third container through getters and write into them. Many alias names sit on top of the
 * numbered getters. For example, getSalesValue, getFirstValue, getFirstContentView and
 * getViewContent_1_1 all return the same viewContent_1, so text set through one of them shows
 * through all of them. Of the three containers only the third has a getter, so only that slot's
 * layout can be changed from outside this package.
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
 * Holds a title plus three numbered rows, each a container, a header text and a content text.
 */
public class TitleDescContent_1_1_1_ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class beside it can assign the field without reflection.
     */
    @BindView(R.id.vTitle) TextView viewTitle;
    @BindView(R.id.vContentContainer_1) LinearLayout viewContentContainer_1;
    @BindView(R.id.vContentHeader_1) TextView viewContentHeader_1;
    @BindView(R.id.vContent_1) TextView viewContent_1;
    @BindView(R.id.vContentContainer_2) LinearLayout viewContentContainer_2;
    @BindView(R.id.vContentHeader_2) TextView viewContentHeader_2;
    @BindView(R.id.vContent_2) TextView viewContent_2;
    @BindView(R.id.vContentContainer_3) LinearLayout viewContentContainer_3;
    @BindView(R.id.vContentHeader_3) TextView viewContentHeader_3;
    @BindView(R.id.vContent_3) TextView viewContent_3;

    /**
     * Every id is required, so after this call every field below is non-null; a layout missing any
     * of the ten ids throws here instead of failing later.
     */
    public TitleDescContent_1_1_1_ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public TextView getViewContentHeader1() {
        return viewContentHeader_1;
    }

    public TextView getViewContentHeader2() {
        return viewContentHeader_2;
    }

    public TextView getViewContentHeader3() {
        return viewContentHeader_3;
    }

    public TextView getViewContent1() {
        return viewContent_1;
    }

    public TextView getViewContent2() {
        return viewContent_2;
    }

    public TextView getViewContent3() {
        return viewContent_3;
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    /**
     * The only container exposed here; the first two containers are reached only through the
     * package-private fields.
     */
    public LinearLayout getViewContentContainer3() {
        return viewContentContainer_3;
    }

    // Other names the adapters call the getters above by.
    public TextView getTitleView() { return getViewTitle(); }
    /**
     * Returns viewTitle, the same view as getTitleView and getViewTitle.
     */
    public TextView getHeader() { return getViewTitle(); }
    public TextView getFirstDescView() { return getViewContentHeader1(); }
    public TextView getFirstTitle() { return getViewContentHeader1(); }
    public TextView getSalesLabel() { return getViewContentHeader1(); }
    /**
     * Named after a two-level index, yet it returns the first single-level header,
     * viewContentHeader_1; this holder has no _1_1 view of its own.
     */
    public TextView getViewContentHeader_1_1() { return getViewContentHeader1(); }
    public TextView getFirstContentView() { return getViewContent1(); }
    public TextView getFirstValue() { return getViewContent1(); }
    public TextView getSalesValue() { return getViewContent1(); }
    /**
     * Likewise returns viewContent_1 despite the two-level name.
     */
    public TextView getViewContent_1_1() { return getViewContent1(); }
    public TextView getSecondDescView() { return getViewContentHeader2(); }
    public TextView getSecondTitle() { return getViewContentHeader2(); }
    public TextView getPaxLabel() { return getViewContentHeader2(); }
    public TextView getViewContentHeader_1_2() { return getViewContentHeader2(); }
    public TextView getSecondContentView() { return getViewContent2(); }
    public TextView getSecondValue() { return getViewContent2(); }
    /**
     * Same view as getSecondValue, getSecondContentView and getViewContent_1_2.
     */
    public TextView getPaxValue() { return getViewContent2(); }
    public TextView getViewContent_1_2() { return getViewContent2(); }
    public TextView getThirdDescView() { return getViewContentHeader3(); }
    public TextView getThirdTitle() { return getViewContentHeader3(); }
    /**
     * Same view as getThirdDescView and getViewContentHeader_1_3.
     */
    public TextView getOutletsLabel() { return getViewContentHeader3(); }
    public TextView getViewContentHeader_1_3() { return getViewContentHeader3(); }
    public TextView getThirdContentView() { return getViewContent3(); }
    public TextView getThirdValue() { return getViewContent3(); }
    /**
     * Same view as getThirdValue, getThirdContentView and getViewContent_1_3.
     */
    public TextView getOutletsValue() { return getViewContent3(); }
    public TextView getViewContent_1_3() { return getViewContent3(); }
    /**
     * Same container object as getViewContentContainer3.
     */
    public LinearLayout getOutletsRow() { return getViewContentContainer3(); }
}
