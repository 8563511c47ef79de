/*
 * Two named integer constants; unlike the neighbouring holders, their values are not consecutive.
 */
package f;

public final class Drawable {
    public static final int item_background = 2131230855;
    public static final int notification_background = 2131230937;
}
