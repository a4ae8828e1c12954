/*
 * Binds ComponentListActivity's only view field, the expandable list. It looks up
 * expandableListView under the given root and casts it, throwing if the id is missing or the view
 * is not an ExpandableListView; unbind keeps the reference.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class ComponentListActivity_ViewBinding implements Unbinder {
    public ComponentListActivity_ViewBinding(ComponentListActivity componentListActivity, View view) {
        componentListActivity.expandableListView = Utils.findRequiredViewAsType(view, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        // Nothing to release: the fields are left to the activity's lifetime.
    }
}
