/*
 * Gates entry to the app on a remote version check that runs each time the screen resumes.
 * VersioningManager reports either a VersionInfo or an exception. A minimum above 20404 shows a
 * forced-update dialog whose button closes the screen, and a latest above it shows an
 * optional-update dialog that then continues; otherwise openAuthentication runs at once. The
 * checking flag keeps overlapping resumes from starting a second request.
 */
package com.obtevia.xilnexotm.presentation.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.network.ErrorMessages;
import app.common.versioning.VersionDialogs;
import app.versioning.VersionInfo;
import app.versioning.VersioningManager;
import com.android.volley.VolleyError;

import com.obtevia.xilnexotm.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * True while a request is out. Both callbacks clear it before doing anything else, so a retry
     * or a later resume can start a new check.
     */
    private boolean checking;

    void checkAppVersion() {
        if (checking) return;
        checking = true;
        VersioningManager.getInstance().checkVersion(new VersioningManager.VersionCallback() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                checking = false;
                // Minimum is tested before latest, so a response where both exceed 20404 gets only
                // the forced dialog.
                if (versionInfo.getMinimumVersion() > 20404) {
                    VersionDialogs.forceUpdate(SplashActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    }).show();
                } else if (versionInfo.getLatestVersion() > 20404) {
                    VersionDialogs.optionalUpdate(SplashActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            openAuthentication();
                        }
                    }).show();
                } else {
                    openAuthentication();
                }
            }

            @Override
            public void onError(Exception exception) {
                checking = false;
                if (isFinishing()) return;

                // Only VolleyError offers a retry. Any other failure goes on to authentication as
                // if the check had passed.
                if (exception instanceof VolleyError) {
                    AlertDialog.Builder recoverableBuilder = new AlertDialog.Builder(SplashActivity.this);
                    recoverableBuilder.setMessage(ErrorMessages.getErrorMessage(SplashActivity.this, (VolleyError) exception));
                    recoverableBuilder.setCancelable(false);
                    recoverableBuilder.setPositiveButton(R.string.general_retry, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // checking was already cleared at the top of onError, so this call
                            // starts a fresh request instead of returning early.
                            checkAppVersion();
                        }
                    });
                    recoverableBuilder.setNegativeButton(R.string.general_close, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    recoverableBuilder.show();
                } else {
                    openAuthentication();
                }
            }
        });
    }

    /**
     * Finishing after starting authentication removes this screen from the back stack, so pressing
     * back does not rerun the check.
     */
    void openAuthentication() {
        AuthenticationActivity.start(this, null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No layout is set, so only the dialogs appear on this screen.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just on creation, so coming back to this screen repeats the
        // check, unless one is still running.
        checkAppVersion();
    }
}
