/*
 * Holds a row made of a title and four numbered slots, each a container layout, a header text and
 * a content text. ButterKnife fills all thirteen fields in the constructor, and callers then fetch
 * the text views through getters and write into them. Several alias methods return the same text
 * view as a numbered getter, so two names can reach one view and whichever writes last decides
 * what it shows. The containers have no getter here and are reached only through the
 * package-private fields.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;

public class TitleDescContent_1_1_1_1_ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields stay package-private, not private, because the binding class in this package assigns
     * them directly.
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
    @BindView(R.id.vContentContainer_4) LinearLayout viewContentContainer_4;
    @BindView(R.id.vContentHeader_4) TextView viewContentHeader_4;
    @BindView(R.id.vContent_4) TextView viewContent_4;

    /**
     * Every id is a required lookup in the binding, so a layout that lacks any of the four slots
     * throws during this call.
     */
    public TitleDescContent_1_1_1_1_ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns the same TextView instance each time, so callers set its text directly rather than
     * through the holder.
     */
    public TextView getViewContentHeader1() {
        return viewContentHeader_1;
    }

    public TextView getViewContentHeader2() {
        return viewContentHeader_2;
    }

    public TextView getViewContentHeader3() {
        return viewContentHeader_3;
    }

    public TextView getViewContentHeader4() {
        return viewContentHeader_4;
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

    public TextView getViewContent4() {
        return viewContent_4;
    }

    public TextView getViewTitle() {
        return viewTitle;
    }

    // Other names the adapters call the getters above by.
    public TextView getTitleView() { return getViewTitle(); }
    public TextView getFirstDescView() { return getViewContentHeader1(); }
    public TextView getFirstContentView() { return getViewContent1(); }
    /**
     * Same view as getFirstContentView; the numbered slot, not the name, decides which text
     * changes.
     */
    public TextView getAmountValue() { return getViewContent1(); }
    public TextView getSecondDescView() { return getViewContentHeader2(); }
    /**
     * Same view as getSecondDescView; text set through either name shows in slot 2's header.
     */
    public TextView getCountLabel() { return getViewContentHeader2(); }
    public TextView getSecondContentView() { return getViewContent2(); }
    public TextView getCountValue() { return getViewContent2(); }
    public TextView getThirdDescView() { return getViewContentHeader3(); }
    /**
     * Returns viewContentHeader_3, the same view as getThirdDescView.
     */
    public TextView getTotalLabel() { return getViewContentHeader3(); }
    public TextView getThirdContentView() { return getViewContent3(); }
    public TextView getTotalValue() { return getViewContent3(); }
    public TextView getFourthDescView() { return getViewContentHeader4(); }
    /**
     * Returns slot 4's header, the same view as getFourthDescView.
     */
    public TextView getOutletsLabel() { return getViewContentHeader4(); }
    public TextView getFourthContentView() { return getViewContent4(); }
    /**
     * Same view as getFourthContentView and getViewContent4.
     */
    public TextView getOutletsValue() { return getViewContent4(); }
}
