/*
 * Holds typed references to the reading-plan editor's views, so callers use fields instead of
 * looking views up by id. The concrete subclass resolves the views once and passes them to the
 * constructor, which stores each in a final field that is never reassigned. The title bar arrives
 * as its own nested binding rather than a view. This layout declares no bindable variables, so the
 * class exposes views only.
 */
package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Create / edit a reading plan: name, plan type (by album / custom), for album plans the daily
 * count, the repeat drop-down (layoutRepeatMenu) and the album list, for custom plans the day list.
 */
public abstract class ActivityCreateReadPlanBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAddAlbum;

    @NonNull
    public final EditText etDayCount;

    @NonNull
    public final EditText etPlanName;

    @NonNull
    public final ImageView ivCustomCheck;

    @NonNull
    public final ImageView ivDefaultCheck;

    @NonNull
    public final ImageView ivRepeatArrow;

    @NonNull
    public final LinearLayout layoutCustomPlan;

    @NonNull
    public final LinearLayout layoutDefaultPlan;

    @NonNull
    public final LinearLayout layoutPlanContent;

    @NonNull
    public final LinearLayout layoutRepeatMenu;

    /**
     * A nested binding for the included title layout, not a view; the subclass forwards
     * invalidation, the lifecycle owner and binding passes to it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvCustomPlan;

    @NonNull
    public final RecyclerView rvDefaultPlan;

    @NonNull
    public final TextView tvDayCountAdd;

    @NonNull
    public final TextView tvDayCountSub;

    @NonNull
    public final TextView tvRepeat;

    /**
     * tvRepeat0 through tvRepeat5 are six separate fields, one per option row of the repeat menu,
     * taken from consecutive slots 14 to 19.
     */
    @NonNull
    public final TextView tvRepeat0;

    @NonNull
    public final TextView tvRepeat1;

    @NonNull
    public final TextView tvRepeat2;

    @NonNull
    public final TextView tvRepeat3;

    @NonNull
    public final TextView tvRepeat4;

    @NonNull
    public final TextView tvRepeat5;

    /**
     * The menu has two dismiss views, tvRepeatCancel from slot 20 and tvRepeatClose from slot 13;
     * the constructor receives Cancel before Close even though Close has the lower slot.
     */
    @NonNull
    public final TextView tvRepeatCancel;

    @NonNull
    public final TextView tvRepeatClose;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityCreateReadPlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAddAlbum
        , EditText etDayCount
        , EditText etPlanName
        , ImageView ivCustomCheck
        , ImageView ivDefaultCheck
        , ImageView ivRepeatArrow
        , LinearLayout layoutCustomPlan
        , LinearLayout layoutDefaultPlan
        , LinearLayout layoutPlanContent
        , LinearLayout layoutRepeatMenu
        , LayoutTitleBinding layoutTitle
        , RecyclerView rvCustomPlan
        , RecyclerView rvDefaultPlan
        , TextView tvDayCountAdd
        , TextView tvDayCountSub
        , TextView tvRepeat
        , TextView tvRepeat0
        , TextView tvRepeat1
        , TextView tvRepeat2
        , TextView tvRepeat3
        , TextView tvRepeat4
        , TextView tvRepeat5
        , TextView tvRepeatCancel
        , TextView tvRepeatClose) {
        // ViewDataBinding sizes its change-listener table from the local field count; the subclass
        // passes 1, for the title include.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignments follow parameter order. Many parameters share a type, so swapping two of the
        // same type would still compile but bind the wrong view.
        this.btnAddAlbum = btnAddAlbum;
        this.etDayCount = etDayCount;
        this.etPlanName = etPlanName;
        this.ivCustomCheck = ivCustomCheck;
        this.ivDefaultCheck = ivDefaultCheck;
        this.ivRepeatArrow = ivRepeatArrow;
        this.layoutCustomPlan = layoutCustomPlan;
        this.layoutDefaultPlan = layoutDefaultPlan;
        this.layoutPlanContent = layoutPlanContent;
        this.layoutRepeatMenu = layoutRepeatMenu;
        this.layoutTitle = layoutTitle;
        this.rvCustomPlan = rvCustomPlan;
        this.rvDefaultPlan = rvDefaultPlan;
        this.tvDayCountAdd = tvDayCountAdd;
        this.tvDayCountSub = tvDayCountSub;
        this.tvRepeat = tvRepeat;
        this.tvRepeat0 = tvRepeat0;
        this.tvRepeat1 = tvRepeat1;
        this.tvRepeat2 = tvRepeat2;
        this.tvRepeat3 = tvRepeat3;
        this.tvRepeat4 = tvRepeat4;
        this.tvRepeat5 = tvRepeat5;
        this.tvRepeatCancel = tvRepeatCancel;
        this.tvRepeatClose = tvRepeatClose;
    }
}
