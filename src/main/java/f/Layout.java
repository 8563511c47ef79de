/*
 * Two named integer constants with adjacent values, one full-size and one small.
 */
package f;

public final class Layout {
    public static final int bottom_navigation_item = 2131558472;
    public static final int bottom_navigation_small_item = 2131558473;
}
