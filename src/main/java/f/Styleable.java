/*
 * An attribute array paired with index constants, where each index names one slot;
 * AHBottomNavigationBehavior_Params_disableColor, which is 4, selects 2130968943 from the
 * nine-element array.
 */
package f;

public final class Styleable {
    /**
     * Indexes 0 to 8 follow the alphabetical order of the suffixes below, so adding or removing an
     * array entry means renumbering every later index.
     */
    public static final int[] AHBottomNavigationBehavior_Params = {2130968576, 2130968850, 2130968851, 2130968852, 2130968943, 2130969226, 2130969666, 2130969788, 2130969926};
    public static final int AHBottomNavigationBehavior_Params_accentColor = 0;
    public static final int AHBottomNavigationBehavior_Params_colored = 1;
    public static final int AHBottomNavigationBehavior_Params_coloredActive = 2;
    public static final int AHBottomNavigationBehavior_Params_coloredInactive = 3;
    public static final int AHBottomNavigationBehavior_Params_disableColor = 4;
    public static final int AHBottomNavigationBehavior_Params_inactiveColor = 5;
    public static final int AHBottomNavigationBehavior_Params_selectedBackgroundVisible = 6;
    public static final int AHBottomNavigationBehavior_Params_tabLayoutId = 7;
    public static final int AHBottomNavigationBehavior_Params_translucentNavigationEnabled = 8;
}
