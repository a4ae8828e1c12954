package com.obtevia.xilnexotm.presentation.activity.component.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;

/**
 * Fills the view fields of TotalCollectionByMethodActivity from its inflated layout. Each field
 * assigned here must stay non-private in the activity.
 */
public class TotalCollectionByMethodActivity_ViewBinding extends BaseComponentDetailActivity_ViewBinding {
  public TotalCollectionByMethodActivity_ViewBinding(TotalCollectionByMethodActivity target,
      View source) {
    // The base binding runs first so that inherited view fields are set before these.
    super(target, source);

    // A missing id throws IllegalStateException, and a view of the wrong type also fails. The
    // quoted string only names the field in that error message.
    target.floatingButton = Utils.findRequiredViewAsType(source, R.id.vMovingFab, "field 'floatingButton'", FloatingActionButton.class);
    target.vCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
    target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ContentLoadingProgressBar.class);
    target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
    target.vRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.vRecyclerViewContent, "field 'vRecyclerViewContent'", RecyclerView.class);
    // The layout id is vOutletsFilters and the field is vOutletFilters, so renaming either must
    // keep this pair matched.
    target.vOutletFilters = Utils.findRequiredViewAsType(source, R.id.vOutletsFilters, "field 'vOutletFilters'", TextView.class);
    target.vSalesStatusFilter = Utils.findRequiredViewAsType(source, R.id.vSalesStatusFilters, "field 'vSalesStatusFilter'", TextView.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.vDates, "field 'vDate'", TextView.class);
    target.vDisplayFilterContainer = Utils.findRequiredViewAsType(source, R.id.vDisplayFilterContainer, "field 'vDisplayFilterContainer'", LinearLayout.class);
  }
}
