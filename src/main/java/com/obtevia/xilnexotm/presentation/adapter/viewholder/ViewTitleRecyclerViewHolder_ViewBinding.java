/*
 * Binds and later releases the three view fields of one ViewTitleRecyclerViewHolder. It holds the
 * target only between the constructor and the single allowed unbind call.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

/**
 * Assigns and later clears the three view fields of one ViewTitleRecyclerViewHolder: the title,
 * the secondary header and the nested list.
 */
public class ViewTitleRecyclerViewHolder_ViewBinding implements Unbinder {
  private ViewTitleRecyclerViewHolder target;

  @UiThread
  public ViewTitleRecyclerViewHolder_ViewBinding(ViewTitleRecyclerViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.vTitle, "field \'title\'", TextView.class);
    // The secondary header is looked up without a type check, matching its plain View field, but
    // the lookup still throws when the id is absent.
    target.secondaryHeader = Utils.findRequiredView(source, R.id.vSecondaryHeader, "field \'secondaryHeader\'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field \'recyclerView\'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ViewTitleRecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any further unbind fail at the check above.
    this.target = null;

    target.title = null;
    target.secondaryHeader = null;
    target.recyclerView = null;
  }
}
