/*
 * Drives one view from a BookShelfViewModel: containerLayout is visible only while readActionShow
 * is true and lastPage is false, and gone otherwise. Two LiveData objects and the title binding
 * are observed as local fields 0 to 2; their changes, and setViewModel, set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the flags, re-registers the LiveData it
 * reads, computes the visibility and then runs the included title binding. The constructor maps
 * nine slots, links the title as a contained binding and invalidates everything.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMyAudioReadBindingImpl extends ActivityMyAudioReadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the RelativeLayout root, 1 is containerLayout (no id here, and its tag
        // is cleared in the constructor), 2 is the layout_title include, and 3 to 8 are the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_to_read, 3);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_reading, 4);
        sViewsWithIds.put(cn.solvoLix.android.R.id.read_viewpager, 5);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_audio_score, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_read_audio, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_page, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityMyAudioReadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityMyAudioReadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the lastPage LiveData, 1 is the title binding and 2 is
        // the readActionShow LiveData, matching onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (cn.solvoLix.android.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.containerLayout.setTag(null);
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and lies inside the 0x1d mask, so the visibility is
                // recomputed. The other bits are 0x1 lastPage, 0x2 title, 0x4 readActionShow and
                // 0x8 view model.
                mDirtyFlags = 0x10L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted; any other id returns false.
        if (1 == variableId) {
            setViewModel((cn.solvoLix.android.ui.bookshelf.BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.solvoLix.android.ui.bookshelf.BookShelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model; OR keeps LiveData bits that are already pending.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLastPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 2 :
                return onChangeReadActionShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLastPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LastPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 means lastPage emitted; it is part of the 0x1d mask.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReadActionShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ReadActionShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 means readActionShow emitted; it is part of the 0x1d mask.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 means the title binding changed. It lies outside 0x1d, so such a pass
                    // only runs the title binding.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is a local copy; the extra bits ORed into it below never reach
            // mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLastPage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReadActionShow = null;
        boolean viewModelReadActionShowGet = false;
        boolean viewModelLastPageNotGet = false;
        boolean viewModelReadActionShowAndNotLastPage = false;
        int viewModelReadActionVisibility = 0;
        cn.solvoLix.android.ui.bookshelf.BookShelfViewModel viewModel = mViewModel;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10, every bit except the title's 0x2. Any of them causes
        // readActionShow to be read again.
        if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.readActionShow
                    viewModelReadActionShow = viewModel.getReadActionShow();
                }
                // Keeps local field 2 observing the current readActionShow LiveData; null clears
                // the earlier observation. safeUnbox then turns a missing LiveData or a null value
                // into false.
                updateLiveDataRegistration(2, viewModelReadActionShow);

                // read viewModel.readActionShow.getValue()
                viewModelReadActionShowGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadActionShow != null ? viewModelReadActionShow.getValue() : null);
            if((dirtyFlags & 0x1dL) != 0) {
                // Records the result as 0x40 (true) or 0x20 (false) in the local copy; 0x40
                // decides whether lastPage is read next.
                if(viewModelReadActionShowGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // viewModel.lastPage is only read while the read action is shown
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.lastPage
                    viewModelLastPage = viewModel.isLastPage();
                }
                // lastPage is registered only on this branch. When readActionShow is false, the
                // registration is left as it was and viewModelLastPageNotGet stays false. A null
                // value unboxes to false, so its negation is true.
                updateLiveDataRegistration(0, viewModelLastPage);

                // read !viewModel.lastPage.getValue()
                viewModelLastPageNotGet = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastPage != null ? viewModelLastPage.getValue() : null);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

                // read viewModel.readActionShow.getValue() && !viewModel.lastPage.getValue()
                viewModelReadActionShowAndNotLastPage = viewModelReadActionShowGet && viewModelLastPageNotGet;
            // The combined result is only true when both reads passed, because a skipped lastPage
            // read leaves its negation false.
            if((dirtyFlags & 0x1dL) != 0) {
                if(viewModelReadActionShowAndNotLastPage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // Example: readActionShow true with lastPage false gives true, hence VISIBLE.
                // readActionShow true with lastPage true, or readActionShow false, gives GONE.
                viewModelReadActionVisibility = ((viewModelReadActionShowAndNotLastPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // The visibility is written only when a bit in 0x1d is set, so a title-only change
            // leaves it as it was.
            this.containerLayout.setVisibility(viewModelReadActionVisibility);
        }
        // The title binding runs on every pass, whatever the flags say.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
