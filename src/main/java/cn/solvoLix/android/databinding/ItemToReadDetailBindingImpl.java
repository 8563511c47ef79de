/*
 * Connects an inflated item_to_read_detail tree to the seven fields of ItemToReadDetailBinding
 * without binding any data. mapBindings fills an eight-slot array using the id table. The
 * three-argument constructor casts slots 1 to 7 into the base fields and slot 0 into the
 * LinearLayout root, and the flag methods carry one rebind request that executeBindings only
 * clears.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.solvoLix.android.R;

/**
 * Binding for item_to_read_detail; it holds views only and binds no data.
 */
public class ItemToReadDetailBindingImpl extends ItemToReadDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The table numbers views in one order while the constructor takes them in field order.
        // For example, item_tv_english_text is slot 1 but is passed last, as itemTvEnglishText.
        sViewsWithIds.put(R.id.item_tv_english_text, 1);
        sViewsWithIds.put(R.id.item_tv_chinese_text, 2);
        sViewsWithIds.put(R.id.item_iv_play_read, 3);
        sViewsWithIds.put(R.id.item_read_audio_progress, 4);
        sViewsWithIds.put(R.id.item_iv_audio_read, 5);
        sViewsWithIds.put(R.id.item_iv_play_my_audio, 6);
        sViewsWithIds.put(R.id.item_tv_audio_score, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemToReadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root and the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemToReadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casting slot 4 to CircleProgressView throws ClassCastException if the view at
        // item_read_audio_progress has another type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (cn.solvoLix.lib_base.widget.CircleProgressView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the pass it schedules sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and value while storing nothing, as the class has no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
