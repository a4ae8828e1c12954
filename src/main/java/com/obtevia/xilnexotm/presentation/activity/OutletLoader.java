/*
 * Receives the result of one outlet lookup started by loadOutlet, on the main thread. On success
 * it appends the outlet's label and a newline to the activity's outlet label and hides the
 * spinner. On failure it shows an alert whose Retry button, through RetryOutletListener, repeats
 * the lookup for the same stored key.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.app.AlertDialog;
import android.view.View;

import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.report.Option;

import io.reactivex.observers.DisposableSingleObserver;

class OutletLoader extends DisposableSingleObserver<Option> {
  final ComponentConfigurationActivity activity;
  final String outletId;

  OutletLoader(ComponentConfigurationActivity activity, String outletId) {
    this.activity = activity;
    this.outletId = outletId;
  }

  @Override
  public void onError(Throwable error) {
    new AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.error_failed_to_get_outlet))
            .setPositiveButton(R.string.general_retry, new RetryOutletListener(this))
            .show();
  }

  @Override
  public void onSuccess(Option outlet) {
    activity.vOutletSelection.setText(activity.vOutletSelection.getText() + outlet.getLabel() + "\n");
    activity.vLoadingIconDemo.setVisibility(View.GONE);
  }
}
