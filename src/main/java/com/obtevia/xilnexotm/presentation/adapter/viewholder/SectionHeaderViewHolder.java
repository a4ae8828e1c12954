/*
 * Shows a section's title in a header row. The constructor injects the container and header views,
 * and bind writes the model's title into the header text.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.TitledSection;

/**
 * Binds section header
 */

public class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class beside it can assign the field directly.
     */
    @BindView(R.id.vHeaderContainer) LinearLayout vHeaderContainer;
    @BindView(R.id.vHeader) TextView vHeader;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(TitledSection model) {
        // Overwrites any title left by an earlier binding when the row is recycled; a null model
        // throws NullPointerException.
        vHeader.setText(model.getTitle());
    }
}
