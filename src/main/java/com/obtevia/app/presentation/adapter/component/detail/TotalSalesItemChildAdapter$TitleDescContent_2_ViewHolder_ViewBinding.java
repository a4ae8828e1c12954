/*
 * Implements the ButterKnife Unbinder for TotalSalesItemChildAdapter's titled two-column holder.
 * The constructor resolves the title, the container and two header/value pairs by id and stores
 * them in the holder. unbind() then nulls each of those six fields and clears its own reference to
 * the holder. Further calls throw.
 */
package com.obtevia.app.presentation.adapter.component.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class TotalSalesItemChildAdapter$TitleDescContent_2_ViewHolder_ViewBinding implements Unbinder {
  private TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder target;

  public TotalSalesItemChildAdapter$TitleDescContent_2_ViewHolder_ViewBinding(
      TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder target, View source) {
    this.target = target;

    // All six views are required with fixed types, so view_title_desc_content_2 must contain every
    // one of these ids.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'viewTitle'", TextView.class);
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field 'viewContentContainer_1'", LinearLayout.class);
    target.viewContentHeader_1_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_1, "field 'viewContentHeader_1_1'", TextView.class);
    target.viewContent_1_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1_1, "field 'viewContent_1_1'", TextView.class);
    target.viewContentHeader_1_2 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_2, "field 'viewContentHeader_1_2'", TextView.class);
    target.viewContent_1_2 = Utils.findRequiredViewAsType(source, R.id.vContent_1_2, "field 'viewContent_1_2'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalSalesItemChildAdapter.TitleDescContent_2_ViewHolder target = this.target;
    // Guards against a second unbind(); the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.viewContentContainer_1 = null;
    target.viewContentHeader_1_1 = null;
    target.viewContent_1_1 = null;
    target.viewContentHeader_1_2 = null;
    target.viewContent_1_2 = null;
  }
}
