/*
 * Receives the result of the activity's outlet query and applies it to that activity's views on
 * the main thread. On success it hides the loading spinner and hands the list to showOutlets. On
 * failure it shows the error view with a fixed message, and a tap on it reruns loadOutlets for the
 * same user.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.view.View;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.auth.model.UserAccount;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

class OutletsObserver extends DisposableSingleObserver<List<Option>> {

    final RemotePermissionCodeGenerationActivity activity;
    final UserAccount user;

    OutletsObserver(RemotePermissionCodeGenerationActivity activity, final UserAccount user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onError(Throwable e) {
        activity.vLoadingIcon.setVisibility(View.GONE);
        activity.vErrorRetryView.show();
        activity.vErrorRetryView.setErrorDescription(activity.getString(R.string.error_failed_to_get_outlets));
        // The listener captures user so a retry repeats the same query, and each failure replaces
        // the previous listener.
        activity.vErrorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.loadOutlets(user);
            }
        });
    }

    @Override
    public void onSuccess(List<Option> outlets) {
        activity.vLoadingIcon.setVisibility(View.GONE);
        activity.showOutlets(outlets);
    }
}
