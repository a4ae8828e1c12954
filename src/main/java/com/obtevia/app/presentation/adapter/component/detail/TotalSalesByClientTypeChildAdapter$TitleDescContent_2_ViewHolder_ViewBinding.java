/*
 * Implements the ButterKnife Unbinder for TotalSalesByClientTypeChildAdapter's two-column holder.
 * The constructor finds the container and two header/value pairs by id and assigns them to the
 * holder. There is no title view in this layout, unlike the other two-column holder. unbind()
 * nulls every field and drops the holder.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class TotalSalesByClientTypeChildAdapter$TitleDescContent_2_ViewHolder_ViewBinding implements Unbinder {
  private TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder target;

  public TotalSalesByClientTypeChildAdapter$TitleDescContent_2_ViewHolder_ViewBinding(
      TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder target, View source) {
    this.target = target;

    // All five lookups are required and type-checked, so view_content_2 must declare each id with
    // the matching widget class.
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field 'viewContentContainer_1'", LinearLayout.class);
    target.viewContentHeader_1_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_1, "field 'viewContentHeader_1_1'", TextView.class);
    target.viewContent_1_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1_1, "field 'viewContent_1_1'", TextView.class);
    target.viewContentHeader_1_2 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_2, "field 'viewContentHeader_1_2'", TextView.class);
    target.viewContent_1_2 = Utils.findRequiredViewAsType(source, R.id.vContent_1_2, "field 'viewContent_1_2'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalSalesByClientTypeChildAdapter.TitleDescContent_2_ViewHolder target = this.target;
    // A second unbind() call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so the binding itself no longer refers
    // to the holder.
    this.target = null;

    target.viewContentContainer_1 = null;
    target.viewContentHeader_1_1 = null;
    target.viewContent_1_1 = null;
    target.viewContentHeader_1_2 = null;
    target.viewContent_1_2 = null;
  }
}
