/*
 * Links the 2_1 holder to its row view. The constructor assigns each of the nine fields from a
 * required lookup by id, including the two-level header and content ids of the first slot. unbind
 * drops the holder link and nulls all nine fields.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class TitleDescContent_2_1_ViewHolder_ViewBinding implements Unbinder {
  private TitleDescContent_2_1_ViewHolder target;

  @UiThread
  public TitleDescContent_2_1_ViewHolder_ViewBinding(TitleDescContent_2_1_ViewHolder target,
      View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field \'viewTitle\'", TextView.class);
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field \'viewContentContainer_1\'", LinearLayout.class);
    // The two-level ids must exist in the row layout; a layout with only single-level ids throws
    // here.
    target.viewContentHeader_1_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_1, "field \'viewContentHeader_1_1\'", TextView.class);
    target.viewContent_1_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1_1, "field \'viewContent_1_1\'", TextView.class);
    target.viewContentHeader_1_2 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_2, "field \'viewContentHeader_1_2\'", TextView.class);
    target.viewContent_1_2 = Utils.findRequiredViewAsType(source, R.id.vContent_1_2, "field \'viewContent_1_2\'", TextView.class);
    target.viewContentContainer_2 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_2, "field \'viewContentContainer_2\'", LinearLayout.class);
    target.viewContentHeader_2 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_2, "field \'viewContentHeader_2\'", TextView.class);
    // The thrown message, if any, carries the quoted field name.
    target.viewContent_2 = Utils.findRequiredViewAsType(source, R.id.vContent_2, "field \'viewContent_2\'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TitleDescContent_2_1_ViewHolder target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so once unbind returns the binding no longer holds the holder.
    this.target = null;

    target.viewTitle = null;
    target.viewContentContainer_1 = null;
    target.viewContentHeader_1_1 = null;
    target.viewContent_1_1 = null;
    target.viewContentHeader_1_2 = null;
    target.viewContent_1_2 = null;
    target.viewContentContainer_2 = null;
    target.viewContentHeader_2 = null;
    // After this the holder's getters return null.
    target.viewContent_2 = null;
  }
}
