/*
 * Three named integer constants; the two item_no_more values differ by one.
 */
package d;

public final class Layout {
    public static final int item_no_more = 2131558555;
    public static final int item_no_more2 = 2131558556;
    public static final int item_progress = 2131558559;
}
