/*
 * Connects the activity's annotated view fields to views in the inflated layout when
 * ButterKnife.bind is called on the activity. The base class binding runs first. Each field is
 * then found by id under the source view and cast to its declared type, and a missing id fails
 * with an error that names the field.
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

public class TotalSalesByDurationActivity_ViewBinding extends BaseComponentDetailActivity_ViewBinding {
  public TotalSalesByDurationActivity_ViewBinding(TotalSalesByDurationActivity target,
      View source) {
    // The base activity's own fields are bound before the ones declared on this subclass.
    super(target, source);

    // The quoted text is used only to name the field in the error raised if the id is absent or
    // the view has another type.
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
