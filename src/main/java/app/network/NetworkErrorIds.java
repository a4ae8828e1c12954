/*
 * Re-exposes this package's string resource ids as public int constants, each named exactly like
 * the resource it copies.
 */
package app.network;

public final class NetworkErrorIds {
    /**
     * The 400, 400 parse, 401, 403, 404, 500, general, network, parse and timeout ids are the
     * resources that getErrorMessage resolves; AppResourceIds repeats all thirteen from the same
     * source.
     */
    public static final int volley_error_400_default = R.string.volley_error_400_default;
    public static final int volley_error_400_parse = R.string.volley_error_400_parse;
    public static final int volley_error_401_default = R.string.volley_error_401_default;
    public static final int volley_error_403_default = R.string.volley_error_403_default;
    public static final int volley_error_404_default = R.string.volley_error_404_default;
    public static final int volley_error_404_username = R.string.volley_error_404_username;
    public static final int volley_error_500_default = R.string.volley_error_500_default;
    public static final int volley_error_application = R.string.volley_error_application;
    public static final int volley_error_general = R.string.volley_error_general;
    public static final int volley_error_network = R.string.volley_error_network;
    public static final int volley_error_parse = R.string.volley_error_parse;
    public static final int volley_error_signInRequired = R.string.volley_error_signInRequired;
    public static final int volley_error_timeout = R.string.volley_error_timeout;

}
