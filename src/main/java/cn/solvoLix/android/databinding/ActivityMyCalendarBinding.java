/*
 * Holds the two views of a screen made of an included title bar and a DayPickerView, with no
 * bindable variable. The constructor forwards the component, root and observed-field count to the
 * base class and stores both views.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.widget.calendarlistview.library.DayPickerView;

public abstract class ActivityMyCalendarBinding extends ViewDataBinding {
    @NonNull
    public final DayPickerView dayPicker;
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    public ActivityMyCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DayPickerView dayPicker, LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayPicker = dayPicker;
        this.layoutTitle = layoutTitle;
    }
}
