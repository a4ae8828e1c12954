/*
 * Retry button for a failed outlet-list load: a click calls loadOutlets again on the same activity
 * with the account the failed OutletsLoader held.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.DialogInterface;

class RetryOutletsListener implements DialogInterface.OnClickListener {
    private final OutletsLoader outletsLoader;

    RetryOutletsListener(OutletsLoader outletsLoader) {
        this.outletsLoader = outletsLoader;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        outletsLoader.activity.loadOutlets(outletsLoader.account);
    }
}
