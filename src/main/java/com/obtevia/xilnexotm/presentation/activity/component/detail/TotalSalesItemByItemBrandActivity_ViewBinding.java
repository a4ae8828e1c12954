/*
 * Binds the views of TotalSalesItemByItemBrandActivity's layout to its fields. The constructor
 * first lets the base binding fill the inherited fields, then looks up each id under source and
 * assigns the cast view to target. ButterKnife's findRequiredViewAsType throws when an id is
 * absent or the view has another class, and names the quoted field in that error, so every id here
 * must exist in the inflated layout.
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

public class TotalSalesItemByItemBrandActivity_ViewBinding extends BaseComponentDetailActivity_ViewBinding {
    public TotalSalesItemByItemBrandActivity_ViewBinding(TotalSalesItemByItemBrandActivity target, View source) {
        super(target, source);

        target.floatingButton = Utils.findRequiredViewAsType(source, R.id.vMovingFab, "field 'floatingButton'", FloatingActionButton.class);
        target.vCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
        target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ContentLoadingProgressBar.class);
        target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
        target.vRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.vRecyclerViewContent, "field 'vRecyclerViewContent'", RecyclerView.class);
        // The layout id vOutletsFilters and the field vOutletFilters differ by one letter; the
        // lookup goes by the id, so renaming the field alone leaves the lookup unchanged.
        target.vOutletFilters = Utils.findRequiredViewAsType(source, R.id.vOutletsFilters, "field 'vOutletFilters'", TextView.class);
        target.vSalesStatusFilter = Utils.findRequiredViewAsType(source, R.id.vSalesStatusFilters, "field 'vSalesStatusFilter'", TextView.class);
        target.vDate = Utils.findRequiredViewAsType(source, R.id.vDates, "field 'vDate'", TextView.class);
        target.vDisplayFilterContainer = Utils.findRequiredViewAsType(source, R.id.vDisplayFilterContainer, "field 'vDisplayFilterContainer'", LinearLayout.class);
    }
}
