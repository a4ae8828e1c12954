/*
 * Binds HomeActivity's three annotated views: the dashboard RecyclerView, the empty-state TextView
 * and the SwipeRefreshLayout. Each is an id lookup under the given root with a checked cast that
 * throws on a missing id or wrong type. HomeActivity finds its other views itself, and unbind
 * releases nothing.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.xilnexotm.R;

public class HomeActivity_ViewBinding implements Unbinder {
    public HomeActivity_ViewBinding(HomeActivity homeActivity, View view) {
        homeActivity.vRecyclerViewContent = Utils.findRequiredViewAsType(view, R.id.my_recycler_view, "field 'vRecyclerViewContent'", RecyclerView.class);
        homeActivity.vEmptyRecyclerView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'vEmptyRecyclerView'", TextView.class);
        homeActivity.vSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.vSwipeContainer, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
    }
}
