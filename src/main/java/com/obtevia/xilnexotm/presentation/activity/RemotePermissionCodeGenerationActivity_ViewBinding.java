/*
 * Assigns each annotated view field of RemotePermissionCodeGenerationActivity from the view with
 * the matching id under source. ButterKnife.bind(this) in onCreate finds this class by name and
 * calls its constructor. Each lookup goes through Utils.findRequiredViewAsType, which throws with
 * the quoted field name in its message if the id is absent from the layout or the view has another
 * type. A layout change that drops or retypes a view therefore fails at bind time, not later as a
 * null view.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtevia.widget.ErrorRetryView;
import com.obtevia.xilnexotm.R;

public class RemotePermissionCodeGenerationActivity_ViewBinding implements Unbinder {
    public RemotePermissionCodeGenerationActivity_ViewBinding(RemotePermissionCodeGenerationActivity activity, View source) {
        activity.vOutletSpinner = Utils.findRequiredViewAsType(source, R.id.vOutletSpinner, "field 'vOutletSpinner'", Spinner.class);
        activity.vGenerateCode = Utils.findRequiredViewAsType(source, R.id.vGenerateCode, "field 'vGenerateCode'", Button.class);
        // The field and id names differ here: vPassword is filled from vRemotePassword.
        activity.vPassword = Utils.findRequiredViewAsType(source, R.id.vRemotePassword, "field 'vPassword'", TextView.class);
        activity.vOutletName = Utils.findRequiredViewAsType(source, R.id.vOutletName, "field 'vOutletName'", TextView.class);
        activity.vLoadingIcon = Utils.findRequiredViewAsType(source, R.id.vLoadingIcon, "field 'vLoadingIcon'", ProgressBar.class);
        activity.vShare = Utils.findRequiredViewAsType(source, R.id.vShare, "field 'vShare'", Button.class);
        activity.vCopy = Utils.findRequiredViewAsType(source, R.id.vCopy, "field 'vCopy'", Button.class);
        activity.vCopyPassword = Utils.findRequiredViewAsType(source, R.id.vCopyPassword, "field 'vCopyPassword'", Button.class);
        // Likewise, vRemoteLayoutContainer is filled from the vRemotePasswordContainer id.
        activity.vRemoteLayoutContainer = Utils.findRequiredViewAsType(source, R.id.vRemotePasswordContainer, "field 'vRemoteLayoutContainer'", LinearLayout.class);
        activity.vErrorRetryView = Utils.findRequiredViewAsType(source, R.id.vErrorRetryView, "field 'vErrorRetryView'", ErrorRetryView.class);
    }

    /**
     * Unbinding releases nothing and leaves the activity's fields assigned.
     */
    @Override
    public void unbind() {
    }
}
