/*
 * Fills the one-slot holder's four view fields from its row view through required lookups by id,
 * and clears them on unbind.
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

public class TitleDescContent_1_ViewHolder_ViewBinding implements Unbinder {
  private TitleDescContent_1_ViewHolder target;

  @UiThread
  public TitleDescContent_1_ViewHolder_ViewBinding(TitleDescContent_1_ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name names the
    // field in the message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field \'viewTitle\'", TextView.class);
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field \'viewContentContainer_1\'", LinearLayout.class);
    target.viewContentHeader_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1, "field \'viewContentHeader_1\'", TextView.class);
    target.viewContent_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1, "field \'viewContent_1\'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TitleDescContent_1_ViewHolder target = this.target;
    // unbind is one-shot: the first call nulls target, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is cleared after the link is dropped; the local copy is what still reaches the
    // holder here.
    target.viewTitle = null;
    target.viewContentContainer_1 = null;
    target.viewContentHeader_1 = null;
    target.viewContent_1 = null;
  }
}
