/*
 * Implements the ButterKnife Unbinder for TotalCollectionChildAdapter's row holder. The
 * constructor looks up four views by id in the row view and stores them in the holder's fields.
 * unbind() nulls those fields so the holder no longer refers to the views.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class TotalCollectionChildAdapter$TitleDescContent_1_ViewHolder_ViewBinding implements Unbinder {
  private TotalCollectionChildAdapter.TitleDescContent_1_ViewHolder target;

  public TotalCollectionChildAdapter$TitleDescContent_1_ViewHolder_ViewBinding(
      TotalCollectionChildAdapter.TitleDescContent_1_ViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required view of a fixed type, so the inflated layout must contain all four
    // ids with these widget classes.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'viewTitle'", TextView.class);
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field 'viewContentContainer_1'", LinearLayout.class);
    target.viewContentHeader_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1, "field 'viewContentHeader_1'", TextView.class);
    target.viewContent_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1, "field 'viewContent_1'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalCollectionChildAdapter.TitleDescContent_1_ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.viewContentContainer_1 = null;
    target.viewContentHeader_1 = null;
    target.viewContent_1 = null;
  }
}
