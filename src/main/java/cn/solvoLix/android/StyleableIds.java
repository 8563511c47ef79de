package cn.solvoLix.android;

/**
 * Attribute arrays of the app's own custom views (res/values/attrs.xml).
 */
public final class StyleableIds {
    /**
     * These hold the R.styleable arrays themselves, so R's attribute index constants still apply
     * to them.
     */
    public static final int[] BoldTextView = R.styleable.BoldTextView;
    public static final int[] RoundedRectProgressBar = R.styleable.RoundedRectProgressBar;
}
