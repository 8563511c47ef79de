/*
 * Republishes color resource ids from the app R class as constants in this package. Each value is
 * a resource id, not a color, and must be resolved through a Context, for example with
 * ContextCompat.getColor.
 */
package app.resources;

public final class ColorIds {
    public static final int bg_system = app.R.color.bg_system;

    public static final int blackd = app.R.color.blackd;

    public static final int common_bg_color = app.R.color.common_bg_color;

    public static final int deep = app.R.color.deep;

    public static final int deep_1a = app.R.color.deep_1a;

    public static final int theme_color = app.R.color.theme_color;

    public static final int txt_auxiliary = app.R.color.txt_auxiliary;

    public static final int white = app.R.color.white;

    public static final int white_33 = app.R.color.white_33;

    public static final int white_A3 = app.R.color.white_A3;

    public static final int white_B3 = app.R.color.white_B3;

}
