/*
 * Decides which version information to report. A singleton keeps the last server answer in private
 * SharedPreferences and returns it without any network call while it is younger than the
 * configured cache duration. Otherwise it fetches /v1/version for this package through a
 * GsonRequest on a lazily created Volley queue, stores the answer and reports it, falling back to
 * the expired copy if the request fails. initialize or initializeWithConfig must run before
 * getInstance.
 */
package app.versioning;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import app.network.ContractViolationException;
import app.network.GsonRequest;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;

public class VersioningManager {
    private static final String TAG = "wb_versioning";

    private static final String PREF_KEY = "com.obtevia.versioning";
    /**
     * loadCache and saveCache use these four keys in one preferences file; renaming a key orphans
     * the stored value, so the next load finds no valid cache.
     */
    private static final String PREF_KEY_CACHED_AT_TIMESTAMP = "versioning.ud.tp";
    private static final String PREF_KEY_PACKAGE_NAME = "versioning.pe.ne";
    private static final String PREF_KEY_MINIMUM_VERSION = "versioning.mm.vn";
    private static final String PREF_KEY_LATEST_VERSION = "versioning.lt.vn";

    /**
     * Global switch for cache and request logging, including the request dump in
     * GsonRequest.logRequest.
     */
    public static boolean debug = false;

    private final Context context;
    /**
     * Each initialize call replaces this instance, which drops the previous config and request
     * queue.
     */
    private static VersioningManager instance = null;

    private Config config;

    /**
     * Created on the first requestVersion call and reused after that.
     */
    private RequestQueue requestQueue;

    private VersioningManager(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Tries to load cache from an cache provider and returns as a VersionInfo instance. Returns null
     * if no values has stored and cache value could not be constructed.
     *
     * @return VersionInfo instance or null
     */
    private VersionInfo loadCache() {
        SharedPreferences prefs = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);

        // A missing timestamp reads as -1, which still gives a non-null Date, so an empty store is
        // rejected by isValid through the null package name and zero versions instead.
        long cachedTimestamp = prefs.getLong(PREF_KEY_CACHED_AT_TIMESTAMP, -1);

        VersionInfo info = new VersionInfo(
                new Date(cachedTimestamp),
                prefs.getString(PREF_KEY_PACKAGE_NAME, null),
                prefs.getInt(PREF_KEY_MINIMUM_VERSION, 0),
                prefs.getInt(PREF_KEY_LATEST_VERSION, 0)
        );

        if (!info.isValid()) {
            return null;
        }

        return info;
    }

    /**
     * Initializes with default values
     *
     * @param context the context to initialize with
     */
    public static synchronized void initialize(Context context) {
        initializeWithConfig(context, Config.defaults());
    }

    /**
     * Initialized with the given config
     *
     * @param context the context
     * @param config  the configuration
     */
    public static synchronized void initializeWithConfig(Context context, Config config) {
        // Holding the application context keeps the singleton from referencing an Activity.
        instance = new VersioningManager(context.getApplicationContext(), config);
    }

    /**
     * Returns Singleton class instance which must be initialized before calling this
     *
     * @return Singleton instance
     */
    public static synchronized VersioningManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call #init(context) method first");
        }
        return instance;
    }

    /**
     * Saves VersionInfo item into a cache provider
     *
     * @param info the value to store
     * @return true if storing is successful, otherwise false
     */
    private boolean saveCache(VersionInfo info) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);

        // Stamps the entry with the device's current time, not a server time; commit writes
        // synchronously, and checkVersion ignores its result. No isValid check runs here, so an
        // answer with minimumVersion 0 is stored but rejected on the next load.
        return prefs.edit()
                .putLong(PREF_KEY_CACHED_AT_TIMESTAMP, new Date().getTime())
                .putString(PREF_KEY_PACKAGE_NAME, info.getPackageName())
                .putInt(PREF_KEY_MINIMUM_VERSION, info.getMinimumVersion())
                .putInt(PREF_KEY_LATEST_VERSION, info.getLatestVersion())
                .commit();
    }

    /**
     * Checks the available latest version. Result can come from server or
     * cache memory.
     *
     * @param callback the callback for receiving result
     */
    public void checkVersion(final VersionCallback callback) {
        final VersionInfo cached = loadCache();

        if (cached != null) {
            long nowDate = new Date().getTime();
            // With the default 1,800,000 ms, an entry saved 10 minutes ago (600,000 ms) is
            // returned, while one saved 40 minutes ago triggers a request; a clock set back before
            // the save time gives a negative age, which also counts as fresh.
            long timeDiff = nowDate - cached.getCachedAt().getTime();

            if (timeDiff < config.getCacheDuration()) {
                if (debug) {
                    Log.d(TAG, "Cache hit " + new Gson().toJson(cached));
                }

                if (callback != null) {
                    callback.onSuccess(cached);
                }
                return;
            }
        }

        // request from API
        RetryPolicy retryPolicy = new DefaultRetryPolicy(
                config.getTimeoutMs(),
                config.getMaxRetries(),
                config.getBackoffMultiplier()
        );

        // The policy comes from config, so the defaults give a single 3-second attempt that
        // replaces GsonRequest's 35-second policy.
        requestVersion(retryPolicy, new Response.Listener<VersionInfo>() {
            @Override
            public void onResponse(VersionInfo response) {
                saveCache(response);

                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (debug) {
                    Log.e(TAG, "Unable to get latest version info", error);
                }

                if (callback != null) {
                    // api is not responding but we have a cache
                    // we'll return cached values
                    if (cached != null) {
                        // cached here is the expired but still valid entry found at the start.
                        callback.onSuccess(cached);
                    } else {
                        // With no usable cache, the VolleyError itself, possibly a
                        // ContractViolationException, reaches onError.
                        callback.onError(error);
                    }
                }
            }
        });
    }

    /**
     * Requests version info from remote server
     *
     * @param retryPolicy   the retry policy
     * @param listener      the callback for success
     * @param errorListener the callback for error
     */
    public void requestVersion(RetryPolicy retryPolicy,
                               Response.Listener<VersionInfo> listener,
                               Response.ErrorListener errorListener) {
        // The base comes from the settings_version_url string resource, and the result has the
        // form base/v1/version?packageName=<this app's package>.
        String url = Uri.parse(context.getString(R.string.settings_version_url)).buildUpon()
                .appendPath("v1")
                .appendPath("version")
                .appendQueryParameter("packageName", context.getPackageName())
                .build()
                .toString();

        Type responseType = new TypeToken<VersionPayload>() {
        }.getType();

        // @formatter:off
        GsonRequest<VersionPayload> request = new GsonRequest<>(
                Request.Method.GET,
                url,
                responseType,
                null,
                new Response.Listener<VersionPayload>() {
                    @Override
                    public void onResponse(VersionPayload payload) {
                        // An empty body, or one without the android object, yields no VersionInfo
                        // and is reported as a ContractViolationException; if listener is null,
                        // neither callback fires.
                        if (listener != null
                                && payload != null
                                && payload.getPlatform() != null) {
                            listener.onResponse(payload.getPlatform());
                        } else if (listener != null && errorListener != null) {
                            errorListener.onErrorResponse(new ContractViolationException());
                        }
                    }
                },
                errorListener,
                null /* no custom headers */
        );
        // @formatter:on

        if (retryPolicy != null) {
            // A null policy keeps the 35-second, no-retry policy that GsonRequest installs in its
            // constructor.
            request.setRetryPolicy(retryPolicy);
        }

        request.setTag(TAG);

        if (requestQueue == null) {
            // The disk cache sits in the app cache directory, capped at 2 * 1024 * 1024 =
            // 2,097,152 bytes; start launches the queue's worker threads before the first add.
            Cache cache = new DiskBasedCache(context.getCacheDir(), 2 * 1024 * 1024);
            Network network = new BasicNetwork(new HurlStack());
            requestQueue = new RequestQueue(cache, network);
            requestQueue.start();
        }

        requestQueue.add(request);

        if (debug) {
            Log.d(TAG, ":: API request");
        }

        // The dumped body is the text null, because no request object was given.
        request.logRequestIfEnabled(debug);
    }

    /**
     * Configuration class for controlling caching and network request parameters
     */
    public static class Config {
        /**
         * In milliseconds, compared directly with the entry's age in checkVersion.
         */
        private long cacheDuration;
        private int timeoutMs;
        private int maxRetries;
        private float backoffMultiplier;

        public Config(long cacheDuration, int timeoutMs, int maxRetries, float backoffMultiplier) {
            this.cacheDuration = cacheDuration;
            this.timeoutMs = timeoutMs;
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
        }

        public static Config defaults() {
            // 30 * 60 * 1000 = 1,800,000 ms of caching, a 3-second timeout, no retries and a
            // backoff multiplier of 1.
            return new Config(30 * 60 * 1000, 3000 /* 3 sec */, 0, 1.0f);
        }

        public float getBackoffMultiplier() {
            return backoffMultiplier;
        }

        public long getCacheDuration() {
            return cacheDuration;
        }

        public int getTimeoutMs() {
            return timeoutMs;
        }

        public int getMaxRetries() {
            return maxRetries;
        }
    }

    public interface VersionCallback {
        void onSuccess(VersionInfo versionInfo);

        /**
         * Receives the request's error only when no cached entry exists.
         */
        void onError(Exception e);
    }
}
