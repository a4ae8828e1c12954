/*
 * Looks up the base activity's three views in the given root view and writes them into its
 * package-access fields; unbind clears the same fields.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obtevia.xilnexotm.R;

public class BaseComponentDetailActivity_ViewBinding
		implements Unbinder
{
	private BaseComponentDetailActivity target;

	public BaseComponentDetailActivity_ViewBinding(BaseComponentDetailActivity target, View source) {
		this.target = target;

		// Each lookup fails with an error naming the field when the layout lacks the id or the
		// view has another type.
		target.floatingButton = Utils.findRequiredViewAsType(source, R.id.vMovingFab, "field 'floatingButton'", FloatingActionButton.class);
		target.vCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.vCoordinatorLayout, "field 'vCoordinatorLayout'", CoordinatorLayout.class);
		target.vDisplayFilterContainer = Utils.findRequiredViewAsType(source, R.id.vDisplayFilterContainer, "field 'vDisplayFilterContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		BaseComponentDetailActivity target = this.target;
		// A second unbind throws, because the first sets target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.floatingButton = null;
		target.vCoordinatorLayout = null;
		target.vDisplayFilterContainer = null;
	}
}
