package app.common.versioning;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.versioning.R;

/**
 * The two update dialogs of the version check. Neither can be cancelled: the user either goes to
 * the store ("update now") or takes the given way out (close, or later).
 */
public final class VersionDialogs {

    private VersionDialogs() {
    }

    /**
     * Update required. "Update now" opens the store and then runs onClose too; "Close" runs
     * onClose only.
     */
    public static AlertDialog forceUpdate(final Activity activity, final DialogInterface.OnClickListener onClose) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.versioning_forceUpdate_title)
                .setMessage(R.string.versioning_forceUpdate_description)
                .setCancelable(false)
                .setPositiveButton(R.string.versioning_updateNow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openStore(activity);
                        onClose.onClick(dialogInterface, i);
                    }
                })
                .setNegativeButton(R.string.versioning_close, onClose)
                .create();
    }

    /**
     * A newer version exists. "Update now" opens the store; "Later" runs onLater.
     */
    public static AlertDialog optionalUpdate(final Activity activity, final DialogInterface.OnClickListener onLater) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.versioning_newVersionAvailable_title)
                .setMessage(R.string.versioning_newVersionAvailable_description)
                .setCancelable(false)
                .setPositiveButton(R.string.versioning_updateNow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openStore(activity);
                    }
                })
                .setNegativeButton(R.string.versioning_updateLater, onLater)
                .create();
    }

    private static void openStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
