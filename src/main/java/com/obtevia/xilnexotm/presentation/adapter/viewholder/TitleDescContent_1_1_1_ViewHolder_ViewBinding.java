/*
 * Links a three-slot holder to its row view. The constructor looks up the title, three containers,
 * three headers and three contents by id, casts each to its expected type and assigns it to the
 * holder. unbind then drops the link and nulls the same ten fields.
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

public class TitleDescContent_1_1_1_ViewHolder_ViewBinding implements Unbinder {
  private TitleDescContent_1_1_1_ViewHolder target;

  @UiThread
  public TitleDescContent_1_1_1_ViewHolder_ViewBinding(TitleDescContent_1_1_1_ViewHolder target,
      View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is missing from source or the view found is
    // of another type; the quoted field name identifies the field in that message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field \'viewTitle\'", TextView.class);
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field \'viewContentContainer_1\'", LinearLayout.class);
    target.viewContentHeader_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1, "field \'viewContentHeader_1\'", TextView.class);
    target.viewContent_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1, "field \'viewContent_1\'", TextView.class);
    target.viewContentContainer_2 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_2, "field \'viewContentContainer_2\'", LinearLayout.class);
    target.viewContentHeader_2 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_2, "field \'viewContentHeader_2\'", TextView.class);
    target.viewContent_2 = Utils.findRequiredViewAsType(source, R.id.vContent_2, "field \'viewContent_2\'", TextView.class);
    target.viewContentContainer_3 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_3, "field \'viewContentContainer_3\'", LinearLayout.class);
    target.viewContentHeader_3 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_3, "field \'viewContentHeader_3\'", TextView.class);
    // The third container and its texts are required like the others, so a row without a third
    // slot fails at these lookups.
    target.viewContent_3 = Utils.findRequiredViewAsType(source, R.id.vContent_3, "field \'viewContent_3\'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TitleDescContent_1_1_1_ViewHolder target = this.target;
    // Makes unbind one-shot, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The link is dropped first; the local copy above still reaches the holder for the nulling
    // below.
    this.target = null;

    target.viewTitle = null;
    target.viewContentContainer_1 = null;
    target.viewContentHeader_1 = null;
    target.viewContent_1 = null;
    target.viewContentContainer_2 = null;
    target.viewContentHeader_2 = null;
    target.viewContent_2 = null;
    target.viewContentContainer_3 = null;
    target.viewContentHeader_3 = null;
    // With every field nulled, the row's views can be collected while the holder object may still
    // be referenced.
    target.viewContent_3 = null;
  }
}
