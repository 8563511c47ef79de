/*
 * Seven named integer constants in alphabetical name order, each value one above the previous,
 * from colorBottomNavigationAccent at 2131099713 to colorBottomNavigationSelectedBackground at
 * 2131099719.
 */
package f;

public final class Color {
    public static final int colorBottomNavigationAccent = 2131099713;
    public static final int colorBottomNavigationActiveColored = 2131099714;
    public static final int colorBottomNavigationDisable = 2131099715;
    public static final int colorBottomNavigationInactive = 2131099716;
    public static final int colorBottomNavigationInactiveColored = 2131099717;
    public static final int colorBottomNavigationNotification = 2131099718;
    public static final int colorBottomNavigationSelectedBackground = 2131099719;
}
