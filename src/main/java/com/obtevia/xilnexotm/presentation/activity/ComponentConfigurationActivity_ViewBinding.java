/*
 * Connects each view field of ComponentConfigurationActivity to its widget in an inflated layout.
 * The constructor looks up every id under the given root view and casts the result to the field's
 * declared type. Utils.findRequiredViewAsType throws when an id is missing or the widget has
 * another type, and the quoted field name appears in the message. It must run after the layout
 * holding all these ids is set and before the activity reads any field. Field names and ids do not
 * always match, so the id on each line decides which widget a field gets.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class ComponentConfigurationActivity_ViewBinding implements Unbinder {
    public ComponentConfigurationActivity_ViewBinding(ComponentConfigurationActivity componentConfigurationActivity, View view) {
        // Each lookup searches the view tree below the view argument, so every id here must exist
        // in the layout that was set.
        componentConfigurationActivity.vCoordinatorLayout = Utils.findRequiredViewAsType(view, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
        componentConfigurationActivity.vOutletSelection = Utils.findRequiredViewAsType(view, R.id.vOutletSelection, "field 'vOutletSelection'", TextView.class);
        componentConfigurationActivity.vPeriodSelection = Utils.findRequiredViewAsType(view, R.id.vPeriodSelection, "field 'vPeriodSelection'", TextView.class);
        componentConfigurationActivity.vSalesStatusSelection = Utils.findRequiredViewAsType(view, R.id.vSalesStatusSelection, "field 'vSalesStatusSelection'", TextView.class);
        componentConfigurationActivity.vQuerySelection = Utils.findRequiredViewAsType(view, R.id.vQuerySelection, "field 'vQuerySelection'", TextView.class);
        componentConfigurationActivity.outletsFilters = Utils.findRequiredViewAsType(view, R.id.vOutletsFilters, "field 'outletsFilters'", ImageView.class);
        componentConfigurationActivity.periodFilters = Utils.findRequiredViewAsType(view, R.id.vFiltersPeriod, "field 'periodFilters'", ImageView.class);
        componentConfigurationActivity.vRecordsLimit = Utils.findRequiredViewAsType(view, R.id.vFiltersQuerySelections, "field 'vRecordsLimit'", ImageView.class);
        componentConfigurationActivity.salesStatusFilters = Utils.findRequiredViewAsType(view, R.id.vFiltersSalesStatus, "field 'salesStatusFilters'", ImageView.class);
        componentConfigurationActivity.applyFilter = Utils.findRequiredViewAsType(view, R.id.vApplyFilter, "field 'applyFilter'", Button.class);
        componentConfigurationActivity.vSaveFilter = Utils.findRequiredViewAsType(view, R.id.vSaveFilter, "field 'vSaveFilter'", CheckBox.class);
        componentConfigurationActivity.vSaveFilterRationale = Utils.findRequiredViewAsType(view, R.id.vSaveFilterRationale, "field 'vSaveFilterRationale'", TextView.class);
        // Two ProgressBar fields are filled. vLoadingIcon comes from the vLoadingIcon id, and
        // vLoadingIconDemo comes from the separate progressbar id, so both widgets must be present
        // in the layout.
        componentConfigurationActivity.vLoadingIcon = Utils.findRequiredViewAsType(view, R.id.vLoadingIcon, "field 'vLoadingIcon'", ProgressBar.class);

        componentConfigurationActivity.vLoadingIconDemo = Utils.findRequiredViewAsType(view, R.id.progressbar, "field 'vLoadingIconDemo'", ProgressBar.class);

        // The five containers are cast to LinearLayout. If any of them is changed in the layout to
        // a type that is not a LinearLayout, the cast on its line fails when the activity binds.
        componentConfigurationActivity.outletContainer = Utils.findRequiredViewAsType(view, R.id.vOutletContainer, "field 'outletContainer'", LinearLayout.class);
        componentConfigurationActivity.periodContainer = Utils.findRequiredViewAsType(view, R.id.vPeriodContainer, "field 'periodContainer'", LinearLayout.class);
        componentConfigurationActivity.salesStatusContainer = Utils.findRequiredViewAsType(view, R.id.vSalesStatusContainer, "field 'salesStatusContainer'", LinearLayout.class);
        componentConfigurationActivity.recordLimitContainer = Utils.findRequiredViewAsType(view, R.id.vRecordsLimitContainer, "field 'recordLimitContainer'", LinearLayout.class);
        componentConfigurationActivity.saveFilterContainer = Utils.findRequiredViewAsType(view, R.id.vSaveFilterContainer, "field 'saveFilterContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Nothing to release: the fields are left to the activity's lifetime.
    }
}
