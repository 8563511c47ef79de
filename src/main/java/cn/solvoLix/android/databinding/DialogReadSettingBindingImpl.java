/*
 * Builds the reader settings binding from an inflated layout rooted at a ScrollView, with no data
 * variables. The public constructor asks mapBindings to fill a 25-slot array: slot 0 holds the
 * root and slots 1 to 24 come from sViewsWithIds. The private constructor casts each slot and
 * passes it to DialogReadSettingBinding in that class's type-then-name order. After that, the only
 * state is mDirtyFlags, which invalidateAll raises, hasPendingBindings reads and executeBindings
 * clears, each under the object's lock.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogReadSettingBindingImpl extends DialogReadSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots 1 to 24 in the bindings array, with slot 0 kept for the root; each cast
        // in the private constructor must use the same number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_shelf_mode_options, 1);
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_auto_pager, 2);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_auto_page_time_minus, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_auto_page_time, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_auto_page_time_plus, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_auto_next_book, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_page_animate_on, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_page_animate_on, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_page_animate_off, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_page_animate_off, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_show_translate, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_auto_audio, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.switch_repeat_mode, 13);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_read_mode, 14);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_read_mode_on, 15);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_read_mode_on, 16);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_read_mode_off, 17);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_read_mode_off, 18);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rg_audio_speed, 19);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rb_0_5, 20);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rb_0_8, 21);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rb_1_0, 22);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rb_1_25, 23);
        sViewsWithIds.put(cn.solvoLix.android.R.id.rb_1_5, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogReadSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 ids in the table, because mapBindings needs one array slot
        // for each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogReadSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. The first,
        // ivPageAnimateOff, comes from slot 10 (iv_page_animate_off), and the second,
        // ivPageAnimateOn, from slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[2]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Resets the root's tag to null after mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit marks everything stale. The lock keeps this write from racing
                // executeBindings on another thread, and requestRebind runs outside it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Only this binding's own flags count, because sIncludes is null and there are no
                // child bindings to ask.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one locked block, so an invalidateAll that comes later
        // stays pending instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
