/*
 * A table of string resource IDs, one public static int per name, for code that looks strings up
 * by ID. The fields are not final, so any code can reassign an ID, and later readers see the new
 * value.
 */
package app.resources;

public final class StringIds {

    /**
     * The private constructor stops instances from being made; only the static fields are used.
     */
    private StringIds() { }

    /**
     * Entries with the abc_ prefix run consecutively from 2132017157 to 2132017183, one apart and
     * in name order.
     */
    public static int abc_action_bar_home_description = 2132017157;
    public static int abc_action_bar_up_description = 2132017158;
    public static int abc_action_menu_overflow_description = 2132017159;
    public static int abc_action_mode_done = 2132017160;
    public static int abc_activity_chooser_view_see_all = 2132017161;
    public static int abc_activitychooserview_choose_application = 2132017162;
    public static int abc_capital_off = 2132017163;
    public static int abc_capital_on = 2132017164;
    public static int abc_menu_alt_shortcut_label = 2132017165;
    public static int abc_menu_ctrl_shortcut_label = 2132017166;
    public static int abc_menu_delete_shortcut_label = 2132017167;
    public static int abc_menu_enter_shortcut_label = 2132017168;
    public static int abc_menu_function_shortcut_label = 2132017169;
    public static int abc_menu_meta_shortcut_label = 2132017170;
    public static int abc_menu_shift_shortcut_label = 2132017171;
    public static int abc_menu_space_shortcut_label = 2132017172;
    public static int abc_menu_sym_shortcut_label = 2132017173;
    public static int abc_prepend_shortcut_label = 2132017174;
    public static int abc_search_hint = 2132017175;
    public static int abc_searchview_description_clear = 2132017176;
    public static int abc_searchview_description_query = 2132017177;
    public static int abc_searchview_description_search = 2132017178;
    public static int abc_searchview_description_submit = 2132017179;
    public static int abc_searchview_description_voice = 2132017180;
    public static int abc_shareactionprovider_share_with = 2132017181;
    public static int abc_shareactionprovider_share_with_application = 2132017182;
    public static int abc_toolbar_collapse_description = 2132017183;
    /**
     * app_name stands alone, outside any run of consecutive IDs.
     */
    public static int app_name = 2132017204;
    /**
     * The common_ entries form a second consecutive run, from 2132017266 through 2132017283.
     */
    public static int common_google_play_services_enable_button = 2132017266;
    public static int common_google_play_services_enable_text = 2132017267;
    public static int common_google_play_services_enable_title = 2132017268;
    public static int common_google_play_services_install_button = 2132017269;
    public static int common_google_play_services_install_text = 2132017270;
    public static int common_google_play_services_install_title = 2132017271;
    public static int common_google_play_services_notification_channel_name = 2132017272;
    public static int common_google_play_services_notification_ticker = 2132017273;
    public static int common_google_play_services_unknown_issue = 2132017274;
    public static int common_google_play_services_unsupported_text = 2132017275;
    public static int common_google_play_services_update_button = 2132017276;
    public static int common_google_play_services_update_text = 2132017277;
    public static int common_google_play_services_update_title = 2132017278;
    public static int common_google_play_services_updating_text = 2132017279;
    public static int common_google_play_services_wear_update_text = 2132017280;
    public static int common_open_on_phone = 2132017281;
    public static int common_signin_button_text = 2132017282;
    public static int common_signin_button_text_long = 2132017283;
    /**
     * The two location_permission entries have adjacent IDs, as do the three
     * permission_not_available entries starting at 2132017714.
     */
    public static int location_permission_name_for_title = 2132017531;
    public static int location_permission_settings_message = 2132017532;
    public static int permission_not_available_message = 2132017714;
    public static int permission_not_available_open_settings_option = 2132017715;
    public static int permission_not_available_title = 2132017716;
    /**
     * The last two entries are single IDs. Every field in the table holds a distinct value, and
     * both names and IDs ascend from top to bottom.
     */
    public static int search_menu_title = 2132017770;
    public static int status_bar_notification_info_overflow = 2132017804;
}
