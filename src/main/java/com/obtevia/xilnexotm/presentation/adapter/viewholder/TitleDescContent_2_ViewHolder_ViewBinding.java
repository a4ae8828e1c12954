/*
 * Fills the six view fields of one TitleDescContent_2_ViewHolder from a root view and later clears
 * them. It keeps the holder in target between the two calls, so unbind must come after the
 * constructor and only once.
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

/**
 * Assigns and later clears the six view fields of one TitleDescContent_2_ViewHolder: the title and
 * the row 1 container with pairs 1_1 and 1_2.
 */
public class TitleDescContent_2_ViewHolder_ViewBinding implements Unbinder {
  private TitleDescContent_2_ViewHolder target;

  @UiThread
  public TitleDescContent_2_ViewHolder_ViewBinding(TitleDescContent_2_ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the quoted field name goes into that error message.
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.vTitle, "field \'viewTitle\'", TextView.class);
    target.viewContentContainer_1 = Utils.findRequiredViewAsType(source, R.id.vContentContainer_1, "field \'viewContentContainer_1\'", LinearLayout.class);
    target.viewContentHeader_1_1 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_1, "field \'viewContentHeader_1_1\'", TextView.class);
    target.viewContent_1_1 = Utils.findRequiredViewAsType(source, R.id.vContent_1_1, "field \'viewContent_1_1\'", TextView.class);
    target.viewContentHeader_1_2 = Utils.findRequiredViewAsType(source, R.id.vContentHeader_1_2, "field \'viewContentHeader_1_2\'", TextView.class);
    target.viewContent_1_2 = Utils.findRequiredViewAsType(source, R.id.vContent_1_2, "field \'viewContent_1_2\'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TitleDescContent_2_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second call fail on the check above.
    this.target = null;

    target.viewTitle = null;
    // The container is cleared along with the text views, even though the holder gives no getter
    // for it.
    target.viewContentContainer_1 = null;
    target.viewContentHeader_1_1 = null;
    target.viewContent_1_1 = null;
    target.viewContentHeader_1_2 = null;
    target.viewContent_1_2 = null;
  }
}
