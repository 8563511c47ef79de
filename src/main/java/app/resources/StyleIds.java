/*
 * Republishes dialog style resource ids from the app R class as constants in this package.
 */
package app.resources;

public final class StyleIds {
    public static final int style_common_loading_dialog = app.R.style.style_common_loading_dialog;

    /**
     * 加载弹框
     */
    public static final int LoadingDialog = app.R.style.LoadingDialog;

    public static final int MyDialog = app.R.style.MyDialog;

}
