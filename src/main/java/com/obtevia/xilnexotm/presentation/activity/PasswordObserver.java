/*
 * Receives the result of loadPassword and applies it to the activity's views on the main thread.
 * On failure it hides the spinner and shows the error view with a message that ErrorMessages
 * derives from the throwable; a tap on that view retries with the same UserOption. On success it
 * hides the error view, reveals the result container and fills in the outlet name and the code.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;

import com.obtevia.xilnexotm.util.errors.ErrorMessages;
import com.obtevia.xilnexotm.model.report.LabeledOption;
import com.obtevia.xilnexotm.model.report.UserOption;

import io.reactivex.observers.DisposableSingleObserver;

class PasswordObserver extends DisposableSingleObserver<LabeledOption> {
    final RemotePermissionCodeGenerationActivity activity;
    final UserOption userOption;

    PasswordObserver(RemotePermissionCodeGenerationActivity activity, final UserOption userOption) {
        this.activity = activity;
        this.userOption = userOption;
    }

    @Override
    public void onError(Throwable e) {
        activity.vLoadingIcon.setVisibility(View.GONE);
        activity.vErrorRetryView.show();
        // Unlike the outlet observer, the text here depends on the throwable, so different
        // failures can show different messages.
        activity.vErrorRetryView.setErrorDescription(ErrorMessages.toUserMessage(activity.getApplicationContext(), e));
        activity.vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.loadPassword(userOption);
            }
        });
    }

    @Override
    public void onSuccess(LabeledOption labeledOption) {
        activity.vLoadingIcon.setVisibility(View.GONE);
        activity.vErrorRetryView.hide();
        activity.vRemoteLayoutContainer.setVisibility(View.VISIBLE);
        // The outlet label comes from the nested option, while the code shown is the
        // LabeledOption's own name.
        activity.vOutletName.setText(labeledOption.getOption().getLabel());
        activity.vPassword.setText(labeledOption.getName());
    }
}
