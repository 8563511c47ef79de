package cn.solvoLix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reading plan detail: name, progress, modify / share / delete and the books by day.
 */
public abstract class ActivityReadPlanDetailBinding extends ViewDataBinding {
    /**
     * Binding of the included title layout, not a View.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvPlanBooks;

    @NonNull
    public final TextView tvDeletePlan;

    @NonNull
    public final TextView tvModifyPlan;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final TextView tvPlanProgress;

    @NonNull
    public final TextView tvSharePlan;

    /**
     * The Impl passes the views out of its bindings array, in the order of the fields above.
     */
    public ActivityReadPlanDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle
        , RecyclerView rvPlanBooks
        , TextView tvDeletePlan
        , TextView tvModifyPlan
        , TextView tvPlanName
        , TextView tvPlanProgress
        , TextView tvSharePlan) {
        // The Impl passes slots 1, 7, 6, 4, 2, 3 and 5, in this parameter order. A cast that does
        // not match fails at construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvPlanBooks = rvPlanBooks;
        this.tvDeletePlan = tvDeletePlan;
        this.tvModifyPlan = tvModifyPlan;
        this.tvPlanName = tvPlanName;
        this.tvPlanProgress = tvPlanProgress;
        this.tvSharePlan = tvSharePlan;
    }
}
