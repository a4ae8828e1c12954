/*
 * Connects the header holder to its row view. The constructor looks up the container layout and
 * the header text by id and stores them in the holder. unbind drops the holder link and clears
 * both fields.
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

public class SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderViewHolder target;

  @UiThread
  public SectionHeaderViewHolder_ViewBinding(SectionHeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so the row layout must
    // carry both ids.
    target.vHeaderContainer = Utils.findRequiredViewAsType(source, R.id.vHeaderContainer, "field \'vHeaderContainer\'", LinearLayout.class);
    target.vHeader = Utils.findRequiredViewAsType(source, R.id.vHeader, "field \'vHeader\'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SectionHeaderViewHolder target = this.target;
    // Guards against a second unbind: the first call left target null, so this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields; the local copy above still reaches the holder
    // for the two lines below.
    this.target = null;

    target.vHeaderContainer = null;
    target.vHeader = null;
  }
}
