/*
 * Sets up the process-wide services once, when Android creates the application object: Core first
 * gets the back-end URLs, client id, client secret and debug flag from resources, then
 * SessionManager and VersioningManager are initialized in that order.
 */
package com.obtevia.xilnexotm;

import android.app.Application;

import app.versioning.VersioningManager;

import com.obtevia.xilnexotm.auth.model.SessionManager;
import com.obtevia.xilnexotm.core.Core;

/**
 * Starts the process-wide parts: Core from the settings resource, SessionManager and
 * VersioningManager.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Core.init(this, getString(R.string.settings_api_url), getString(R.string.settings_auth_url),
                getString(R.string.settings_client_id), getString(R.string.settings_client_secret),
                getResources().getBoolean(R.bool.settings_debug));
        SessionManager.init(this);
        VersioningManager.initialize(this);
    }
}
