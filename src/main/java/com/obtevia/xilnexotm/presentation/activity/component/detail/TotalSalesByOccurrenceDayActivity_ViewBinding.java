/*
 * Points each view field of TotalSalesByOccurrenceDayActivity at the view with the matching id
 * inside source, after the base binding has set the fields it handles. Each of the nine lookups
 * fails if its id is absent or the view has a different type, so the inflated layout must hold all
 * of them.
 */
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

public class TotalSalesByOccurrenceDayActivity_ViewBinding extends BaseComponentDetailActivity_ViewBinding {
  /**
   * target is the activity whose fields are filled, and source is the root view searched for each
   * id.
   */
  public TotalSalesByOccurrenceDayActivity_ViewBinding(TotalSalesByOccurrenceDayActivity target,
      View source) {
    // The base constructor runs first and binds the fields it declares, before these nine are set.
    super(target, source);

    // The quoted text only names the field in the failure message when this lookup fails.
    target.floatingButton = Utils.findRequiredViewAsType(source, R.id.vMovingFab, "field 'floatingButton'", FloatingActionButton.class);
    target.vCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
    target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ContentLoadingProgressBar.class);
    target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
    target.vRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.vRecyclerViewContent, "field 'vRecyclerViewContent'", RecyclerView.class);
    target.vOutletFilters = Utils.findRequiredViewAsType(source, R.id.vOutletsFilters, "field 'vOutletFilters'", TextView.class);
    target.vSalesStatusFilter = Utils.findRequiredViewAsType(source, R.id.vSalesStatusFilters, "field 'vSalesStatusFilter'", TextView.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.vDates, "field 'vDate'", TextView.class);
    target.vDisplayFilterContainer = Utils.findRequiredViewAsType(source, R.id.vDisplayFilterContainer, "field 'vDisplayFilterContainer'", LinearLayout.class);
  }
}
