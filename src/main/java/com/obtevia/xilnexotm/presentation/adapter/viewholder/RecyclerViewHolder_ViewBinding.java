/*
 * Binds one RecyclerViewHolder. The constructor looks up the nested list by its id in the given
 * root view and stores it in the holder's field. unbind drops both that field and this object's
 * link to the holder.
 */
package com.obtevia.xilnexotm.presentation.adapter.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

/**
 * Assigns recyclerView on one RecyclerViewHolder from the given root view, and clears it again in
 * unbind.
 */
public class RecyclerViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewHolder target;

  @UiThread
  public RecyclerViewHolder_ViewBinding(RecyclerViewHolder target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.vRecyclerView, "field \'recyclerView\'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RecyclerViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
