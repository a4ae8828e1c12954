/*
 * Assigns SessionInitializationActivity's five annotated view fields from the views under source
 * when onCreate calls ButterKnife.bind. Each lookup throws, naming the field, if the id is missing
 * from the layout or the view has a different type. A layout mismatch therefore fails at bind
 * time.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;

public class SessionInitializationActivity_ViewBinding implements Unbinder {
    public SessionInitializationActivity_ViewBinding(SessionInitializationActivity target, View source) {
        target.vBackToLoginButton = Utils.findRequiredViewAsType(source, R.id.vBackToLoginButton, "field 'vBackToLoginButton'", Button.class);
        target.vProgressContainer = Utils.findRequiredViewAsType(source, R.id.vProgressContainer, "field 'vProgressContainer'", LinearLayout.class);
        target.vCurrentExecutingTaskDescription = Utils.findRequiredViewAsType(source, R.id.vCurrentExecutingTaskDescription, "field 'vCurrentExecutingTaskDescription'", TextView.class);
        target.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
        target.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ProgressBar.class);
    }

    /**
     * Unbinding releases nothing and leaves the activity's fields assigned.
     */
    @Override
    public void unbind() {
    }
}
