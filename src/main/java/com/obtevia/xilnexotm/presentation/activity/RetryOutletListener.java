/*
 * Retry button for a failed single-outlet lookup: a click starts a fresh loadOutlet on the same
 * activity, using the key the failed OutletLoader held.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.DialogInterface;

class RetryOutletListener implements DialogInterface.OnClickListener {
    private final OutletLoader outletLoader;

    RetryOutletListener(OutletLoader outletLoader) {
        this.outletLoader = outletLoader;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outletLoader.activity.loadOutlet(outletLoader.outletId);
    }
}
