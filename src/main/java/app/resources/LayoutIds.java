/*
 * Republishes the loading dialog layout id from the app R class.
 */
package app.resources;

public final class LayoutIds {
    /**
     * 通用-加载弹框
     */
    public static final int common_loading_dialog = app.R.layout.common_loading_dialog;

}
