/*
 * A dialog button listener that runs saveComponent again on the observer's activity, with the same
 * filters the failed save sent.
 */
package com.obtevia.xilnexotm.presentation.activity.component.detail;

import android.content.DialogInterface;

class RetryClickListener
		implements DialogInterface.OnClickListener
{
	final SaveComponentObserver observer;

	RetryClickListener(SaveComponentObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		observer.activity.saveComponent(observer.report);
	}
}
