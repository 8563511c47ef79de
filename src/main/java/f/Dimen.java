/*
 * Thirty named integer constants in alphabetical name order, each value one above the previous,
 * running from 2131165276 to 2131165305, a span of 29.
 */
package f;

public final class Dimen {
    public static final int bottom_navigation_elevation = 2131165276;
    public static final int bottom_navigation_height = 2131165277;
    public static final int bottom_navigation_icon = 2131165278;
    public static final int bottom_navigation_margin_bottom = 2131165279;
    public static final int bottom_navigation_margin_top_active = 2131165280;
    public static final int bottom_navigation_margin_top_inactive = 2131165281;
    public static final int bottom_navigation_max_width = 2131165282;
    public static final int bottom_navigation_min_width = 2131165283;
    /**
     * The eleven notification entries, 2131165284 through 2131165294, sit together because their
     * names sort together; the plain padding entries follow at 2131165295 and 2131165296.
     */
    public static final int bottom_navigation_notification_elevation = 2131165284;
    public static final int bottom_navigation_notification_height = 2131165285;
    public static final int bottom_navigation_notification_margin_left = 2131165286;
    public static final int bottom_navigation_notification_margin_left_active = 2131165287;
    public static final int bottom_navigation_notification_margin_top = 2131165288;
    public static final int bottom_navigation_notification_margin_top_active = 2131165289;
    public static final int bottom_navigation_notification_margin_top_classic = 2131165290;
    public static final int bottom_navigation_notification_padding = 2131165291;
    public static final int bottom_navigation_notification_radius = 2131165292;
    public static final int bottom_navigation_notification_text_size = 2131165293;
    public static final int bottom_navigation_notification_width = 2131165294;
    public static final int bottom_navigation_padding_left = 2131165295;
    public static final int bottom_navigation_padding_right = 2131165296;
    /**
     * Entries with the small prefix, 2131165297 to 2131165301, form their own consecutive run; the
     * small margin pair differs by one, like the full-size margin_top_active and
     * margin_top_inactive pair above.
     */
    public static final int bottom_navigation_small_inactive_max_width = 2131165297;
    public static final int bottom_navigation_small_inactive_min_width = 2131165298;
    public static final int bottom_navigation_small_margin_top = 2131165299;
    public static final int bottom_navigation_small_margin_top_active = 2131165300;
    public static final int bottom_navigation_small_selected_width_difference = 2131165301;
    /**
     * The four text size entries end the sequence; forced_active and forced_inactive fall between
     * active (2131165302) and inactive (2131165305) only because of alphabetical order.
     */
    public static final int bottom_navigation_text_size_active = 2131165302;
    public static final int bottom_navigation_text_size_forced_active = 2131165303;
    public static final int bottom_navigation_text_size_forced_inactive = 2131165304;
    public static final int bottom_navigation_text_size_inactive = 2131165305;
}
