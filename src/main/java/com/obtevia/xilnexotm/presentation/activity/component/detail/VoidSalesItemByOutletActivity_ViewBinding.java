/*
 * Wires VoidSalesItemByOutletActivity's own views after the base detail-activity binding has run.
 * It covers the moving action button, the coordinator layout, the loading and error-retry views,
 * the content list, the outlet, sales-status and date filter labels, and the filter container.
 * Each view is a required, type-checked lookup by id.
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

public class VoidSalesItemByOutletActivity_ViewBinding extends BaseComponentDetailActivity_ViewBinding {

    public VoidSalesItemByOutletActivity_ViewBinding(final VoidSalesItemByOutletActivity target, View source) {
        // The superclass binds the fields shared by all detail activities before the ones below
        // are assigned.
        super(target, source);

        // Field names do not always match id names; for example floatingButton comes from
        // vMovingFab.
        target.floatingButton = Utils.findRequiredViewAsType(source, R.id.vMovingFab, "field 'floatingButton'", FloatingActionButton.class);
        target.vCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
        target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ContentLoadingProgressBar.class);
        target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
        target.vRecyclerViewContent = Utils.findRequiredViewAsType(source, R.id.vRecyclerViewContent, "field 'vRecyclerViewContent'", RecyclerView.class);
        // The ids are plural (vOutletsFilters, vSalesStatusFilters, vDates) while the fields are
        // not, so a renamed layout id must be changed here too.
        target.vOutletFilters = Utils.findRequiredViewAsType(source, R.id.vOutletsFilters, "field 'vOutletFilters'", TextView.class);
        target.vSalesStatusFilter = Utils.findRequiredViewAsType(source, R.id.vSalesStatusFilters, "field 'vSalesStatusFilter'", TextView.class);
        target.vDate = Utils.findRequiredViewAsType(source, R.id.vDates, "field 'vDate'", TextView.class);
        // The last required lookup; the activity layout must define all nine ids with the matching
        // widget classes.
        target.vDisplayFilterContainer = Utils.findRequiredViewAsType(source, R.id.vDisplayFilterContainer, "field 'vDisplayFilterContainer'", LinearLayout.class);
    }
}
