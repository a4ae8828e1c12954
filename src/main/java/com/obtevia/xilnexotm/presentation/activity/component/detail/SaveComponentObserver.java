/*
 * Handles the result of a save: success marks the activity pinned, shows the delete item, hides
 * the pin button and confirms with a snackbar; failure opens a dialog whose retry saves the same
 * filters again.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.obtevia.xilnexotm.R;
import com.obtevia.xilnexotm.model.response.ReportRequest;

import io.reactivex.observers.DisposableCompletableObserver;

class SaveComponentObserver extends DisposableCompletableObserver {
	/*package access*/ final BaseComponentDetailActivity activity;
	/*package access*/ final ReportRequest report;

	/*package access*/ SaveComponentObserver(BaseComponentDetailActivity activity, ReportRequest report){
		this.activity = activity;
		this.report = report;
	}

	@Override
	public void onError(Throwable e) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(activity.getString(R.string.error_failed_to_save_component));
		builder.setPositiveButton(R.string.general_retry, new RetryClickListener(this)).show();
	}

	@Override
	public void onComplete() {
		activity.pinned = true;
		// deleteMenuItem comes from onPrepareOptionsMenu, so the menu must be prepared before a
		// save completes.
		activity.deleteMenuItem.setVisible(true);
		activity.floatingButton.hide();
		Snackbar.make(activity.vCoordinatorLayout, activity.getString(R.string.instance_added_to_dashboard), Snackbar.LENGTH_SHORT).show();
	}
}
