/*
 * Connects SalesTargetByOutletActivity's bound fields to views in the inflated layout. The base
 * binding's constructor runs first, and then each required view is found in source by id, cast to
 * the field's type and stored on the target. findRequiredViewAsType fails if a view is missing or
 * has another type, and its "field" string names the field in that failure. So every id here must
 * exist in the layout the activity uses.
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

/**
 * Extends the base binding so the base class's fields are bound as well as this activity's own
 * fields.
 */
public class SalesTargetByOutletActivity_ViewBinding extends BaseComponentDetailActivity_ViewBinding {
  public SalesTargetByOutletActivity_ViewBinding(SalesTargetByOutletActivity target, View source) {
    // The superclass binds its own fields before this constructor assigns the subclass fields.
    super(target, source);

    // Ids and types here must match the @BindView declarations in the activity.
    target.floatingButton = Utils.findRequiredViewAsType(source, R.id.vMovingFab, "field 'floatingButton'", FloatingActionButton.class);
    target.vCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
    target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ContentLoadingProgressBar.class);
    target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
    target.vRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.vRecyclerViewContent, "field 'vRecyclerViewContent'", RecyclerView.class);
    // The outlet, sales-status and date text views are the ones showFilterHeader writes to.
    target.vOutletFilters = Utils.findRequiredViewAsType(source, R.id.vOutletsFilters, "field 'vOutletFilters'", TextView.class);
    target.vSalesStatusFilter = Utils.findRequiredViewAsType(source, R.id.vSalesStatusFilters, "field 'vSalesStatusFilter'", TextView.class);
    target.vDate = Utils.findRequiredViewAsType(source, R.id.vDates, "field 'vDate'", TextView.class);
    // The filter container is bound here even though the activity itself does not touch it.
    target.vDisplayFilterContainer = Utils.findRequiredViewAsType(source, R.id.vDisplayFilterContainer, "field 'vDisplayFilterContainer'", LinearLayout.class);
  }
}
