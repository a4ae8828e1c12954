/*
 * Gathers string resource ids into one class of public int constants, each named exactly like the
 * resource it mirrors, so callers can reach them through this class. The values are plain resource
 * ids, and turning one into text takes a Context or Resources lookup such as getString, as
 * ErrorMessages does. Every value is copied from a generated R field, so renaming or removing a
 * string resource breaks compilation here until the matching constant is changed too.
 */
package app.versioning;

public final class AppResourceIds {
    /**
     * The unqualified R is this package's generated class, since the file imports no other R;
     * every id from here through the versioning group is read from it.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static final int abc_action_mode_done = R.string.abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static final int abc_capital_off = R.string.abc_capital_off;
    public static final int abc_capital_on = R.string.abc_capital_on;
    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static final int abc_search_hint = R.string.abc_search_hint;
    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    /**
     * These two names lack the shared prefix of the lines above but come from the same R.string
     * class.
     */
    public static final int search_menu_title = R.string.search_menu_title;
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

    /**
     * The seven versioning ids form a second group drawn from the same package R as the first.
     */
    public static final int versioning_close = R.string.versioning_close;
    public static final int versioning_forceUpdate_description = R.string.versioning_forceUpdate_description;
    public static final int versioning_forceUpdate_title = R.string.versioning_forceUpdate_title;
    public static final int versioning_newVersionAvailable_description = R.string.versioning_newVersionAvailable_description;
    public static final int versioning_newVersionAvailable_title = R.string.versioning_newVersionAvailable_title;
    public static final int versioning_updateLater = R.string.versioning_updateLater;
    public static final int versioning_updateNow = R.string.versioning_updateNow;

    /**
     * These thirteen qualify R with app.network, so each holds the same value as the like-named
     * constant in NetworkErrorIds and as the id ErrorMessages passes to getString.
     */
    public static final int volley_error_400_default = app.network.R.string.volley_error_400_default;
    public static final int volley_error_400_parse = app.network.R.string.volley_error_400_parse;
    public static final int volley_error_401_default = app.network.R.string.volley_error_401_default;
    public static final int volley_error_403_default = app.network.R.string.volley_error_403_default;
    public static final int volley_error_404_default = app.network.R.string.volley_error_404_default;
    public static final int volley_error_404_username = app.network.R.string.volley_error_404_username;
    public static final int volley_error_500_default = app.network.R.string.volley_error_500_default;
    public static final int volley_error_application = app.network.R.string.volley_error_application;
    public static final int volley_error_general = app.network.R.string.volley_error_general;
    public static final int volley_error_network = app.network.R.string.volley_error_network;
    public static final int volley_error_parse = app.network.R.string.volley_error_parse;
    public static final int volley_error_signInRequired = app.network.R.string.volley_error_signInRequired;
    public static final int volley_error_timeout = app.network.R.string.volley_error_timeout;

}
