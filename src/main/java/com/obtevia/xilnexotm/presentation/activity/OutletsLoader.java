/*
 * Receives the outlet list loaded by loadOutlets, on the main thread. On success it opens the
 * activity's multi-choice outlet picker with the list and hides the spinner that doOnSubscribe
 * showed. On failure it shows an alert whose Retry button, through RetryOutletsListener, reloads
 * the list with the stored account.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.app.AlertDialog;
import android.view.View;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.report.Option;
import com.obtevia.xilnexotm.auth.model.UserAccount;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

class OutletsLoader extends DisposableSingleObserver<List<Option>> {
  final ComponentConfigurationActivity activity;
  final UserAccount account;

  OutletsLoader(ComponentConfigurationActivity activity, UserAccount account) {
    this.activity = activity;
    this.account = account;
  }

  @Override
  public void onError(Throwable error) {
    new AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.error_failed_to_get_outlets))
            .setPositiveButton(R.string.general_retry, new RetryOutletsListener(this))
            .show();
  }

  @Override
  public void onSuccess(List<Option> outlets) {
    activity.showOutletsDialog(activity, outlets);
    activity.vLoadingIconDemo.setVisibility(View.GONE);
  }
}
