/*
 * Seven named integer constants, consecutive from 2131361905 to 2131361911, with full-size entries
 * before small ones.
 */
package f;

public final class Id {
    public static final int bottom_navigation_container = 2131361905;
    public static final int bottom_navigation_item_icon = 2131361906;
    public static final int bottom_navigation_item_title = 2131361907;
    public static final int bottom_navigation_notification = 2131361908;
    /**
     * The small entries mirror the full-size container, icon and title names, without
     * notification.
     */
    public static final int bottom_navigation_small_container = 2131361909;
    public static final int bottom_navigation_small_item_icon = 2131361910;
    public static final int bottom_navigation_small_item_title = 2131361911;
}
