/*
 * Binds the book-reading layout to a BookShelfViewModel and an included title layout. Setters and
 * LiveData callbacks only set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later snapshots and clears those bits, re-reads only the view-model values whose
 * bits are set, and writes them into four views. Each LiveData it reads is re-registered under a
 * local field id from 1 to 5, so later changes come back through onFieldChange; the included title
 * binding reports under id 0 and is bound last. A lifecycle owner must be set before LiveData
 * changes are observed.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBookReadingBindingImpl extends ActivityBookReadingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included-layout table uses the same 18 slots that mapBindings fills, and puts
        // layout_title in slot 5 under the root in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // Views that carry these ids are placed in slots 6–17 of the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_to_read, 6);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_reading, 7);
        sViewsWithIds.put(cn.solvoLix.android.R.id.read_viewpager, 8);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_empty_next, 9);
        sViewsWithIds.put(cn.solvoLix.android.R.id.layout_to_word, 10);
        sViewsWithIds.put(cn.solvoLix.android.R.id.fl_action, 11);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_read_setting, 12);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_play_my_audio, 13);
        sViewsWithIds.put(cn.solvoLix.android.R.id.tv_audio_score, 14);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_tape_my_audio, 15);
        sViewsWithIds.put(cn.solvoLix.android.R.id.circle_progress, 16);
        sViewsWithIds.put(cn.solvoLix.android.R.id.iv_read_audio, 17);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns the 18-slot array, which the second
     * constructor unpacks by index.
     */
    public ActivityBookReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityBookReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching ids 0–5 in onFieldChange. Each
        // slot is cast to the type the superclass constructor expects in that position.
        super(bindingComponent, root, 6
            , (cn.solvoLix.lib_base.widget.CircleProgressView) bindings[16]
            , (androidx.percentlayout.widget.PercentFrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (cn.solvoLix.android.databinding.LayoutTitleBinding) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // These views have been mapped into the array, so their tags are cleared.
        this.ivReadFav.setTag(null);
        this.ivReadPageMode.setTag(null);
        this.ivReadTranslate.setTag(null);
        this.layoutReadAction.setTag(null);
        // Registering the title binding as a child makes its changes arrive through onFieldChange
        // with local id 0.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings computes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 is part of every mask tested in
                // executeBindings, so that one bit forces every expression to recompute and older
                // bits add nothing.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated as well, so the title rebinds in the same pass through
        // executeBindingsOn.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including invalidate-all, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts as pending here.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id returns false, so the caller can
        // tell it was not set.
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
        // The field is written before the bit is set, so the pass requested below sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in all four masks. A new view model therefore re-reads every LiveData and
            // moves each observer to the new model's objects.
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match those passed to updateLiveDataRegistration in executeBindings (1–5),
        // plus 0 for the contained title binding. An unknown id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTitle((cn.solvoLix.android.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeTranslateViewDataButton((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFavSrc((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeReadActionShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeAutoReadBookData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeLastPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLayoutTitle(cn.solvoLix.android.databinding.LayoutTitleBinding LayoutTitle, int fieldId) {
        // Only fieldId 0, which means the whole object changed, sets a bit. A change reported for
        // any other field returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which is in mask 0xc2, so only the translate button visibility is recomputed.
     */
    public final boolean onChangeTranslateViewDataButton(androidx.lifecycle.MutableLiveData<java.lang.Integer> TranslateViewDataButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which mask 0xc4 uses to rebind the favourite image.
     */
    public final boolean onChangeFavSrc(androidx.lifecycle.MutableLiveData<java.lang.Integer> FavSrc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which mask 0xe8 uses for the read action layout.
     */
    public final boolean onChangeReadActionShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ReadActionShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which mask 0xd0 uses for the page mode image.
     */
    public final boolean onChangeAutoReadBookData(androidx.lifecycle.MutableLiveData<java.lang.Integer> AutoReadBookData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which is also in mask 0xe8, because the read action visibility depends on both
     * readActionShow and isLastPage.
     */
    public final boolean onChangeLastPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LastPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives during this
            // pass then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        cn.solvoLix.android.ui.bookshelf.BookShelfViewModel viewModel = mViewModel;
        // These defaults apply when a block is skipped or the model is null. safeUnbox turns a
        // null value into 0 or false.
        int viewModelTranslateViewDataButtonVisibility = 0;
        java.lang.Integer viewModelFavSrcGetValue = null;
        boolean viewModelReadActionShowGetValue = false;
        int viewModelAutoReadBookDataPageSrc = 0;
        boolean viewModelNotLastPage = false;
        int readActionVisibility = 0;

        // 0xfe covers bits 1–7. When only the title bit 0 is set, every view-model read is
        // skipped.
        if ((dirtyFlags & 0xfeL) != 0) {

            // 0xc2 means invalidate-all, a new view model, or a translateViewDataButton change.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelTranslateViewDataButton = null;
                if (viewModel != null) {
                    // read viewModel.translateViewDataButton
                    viewModelTranslateViewDataButton = viewModel.getTranslateViewDataButton();
                }
                // Registers an observer for id 1 on the current LiveData and replaces any earlier
                // one. A null model passes null, which leaves nothing observed under that id.
                updateLiveDataRegistration(1, viewModelTranslateViewDataButton);

                // read safeUnbox(viewModel.translateViewDataButton.getValue()) == 1
                boolean viewModelTranslateViewDataButtonShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTranslateViewDataButton != null ? viewModelTranslateViewDataButton.getValue() : null) == 1;

                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelTranslateViewDataButtonShown) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Only a value of exactly 1 shows the button: 1 gives VISIBLE, while 0, 2 or null
                // (unboxed to 0) give INVISIBLE, which keeps the button's space in the layout.
                viewModelTranslateViewDataButtonVisibility = ((viewModelTranslateViewDataButtonShown) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xc4 means invalidate-all, a new view model, or a favSrc change.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelFavSrc = null;
                if (viewModel != null) {
                    // read viewModel.favSrc
                    viewModelFavSrc = viewModel.getFavSrc();
                }
                updateLiveDataRegistration(2, viewModelFavSrc);

                // The value stays boxed, so a missing LiveData or an unset value reaches
                // setViewSrc as null.
                if (viewModelFavSrc != null) {
                    // read viewModel.favSrc.getValue()
                    viewModelFavSrcGetValue = viewModelFavSrc.getValue();
                }
            }
            // 0xe8 adds isLastPage (0x20) to readActionShow (0x8), so readActionShow is re-read
            // whenever either one changes.
            if ((dirtyFlags & 0xe8L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelReadActionShow = null;
                if (viewModel != null) {
                    // read viewModel.readActionShow
                    viewModelReadActionShow = viewModel.getReadActionShow();
                }
                updateLiveDataRegistration(3, viewModelReadActionShow);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.readActionShow.getValue())
                viewModelReadActionShowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReadActionShow != null ? viewModelReadActionShow.getValue() : null);

                if((dirtyFlags & 0xe8L) != 0) {
                    // 0x800 in the local copy records that readActionShow is true and gates the
                    // isLastPage read below.
                    if(viewModelReadActionShowGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xd0 means invalidate-all, a new view model, or an autoReadBookData change.
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelAutoReadBookData = null;
                if (viewModel != null) {
                    // read viewModel.autoReadBookData
                    viewModelAutoReadBookData = viewModel.getAutoReadBookData();
                }
                updateLiveDataRegistration(4, viewModelAutoReadBookData);

                // read safeUnbox(viewModel.autoReadBookData.getValue()) == 1
                boolean viewModelAutoReadBookDataOn = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoReadBookData != null ? viewModelAutoReadBookData.getValue() : null) == 1;

                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelAutoReadBookDataOn) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // A value of 1 picks auto_page. Any other value, including null unboxed to 0,
                // picks hand_page.
                viewModelAutoReadBookDataPageSrc = ((viewModelAutoReadBookDataOn) ? (cn.solvoLix.android.R.mipmap.auto_page) : (cn.solvoLix.android.R.mipmap.hand_page));
            }
        }
        // isLastPage is only read while readActionShow is true
        if ((dirtyFlags & 0x800L) != 0) {
            // This block runs only when readActionShow is true in this pass. Otherwise
            // viewModelNotLastPage stays false, and the combined condition is already false
            // without it.
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLastPage = null;
            if (viewModel != null) {
                // read viewModel.isLastPage
                viewModelIsLastPage = viewModel.isLastPage();
            }
            // The isLastPage observer sits under id 5, and its changes set 0x20.
            updateLiveDataRegistration(5, viewModelIsLastPage);

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastPage.getValue())
            viewModelNotLastPage = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLastPage != null ? viewModelIsLastPage.getValue() : null);
        }
        // The combined condition works like this: readActionShow true and isLastPage false give
        // true; readActionShow true and isLastPage true give false; readActionShow false gives
        // false without reading isLastPage.
        if ((dirtyFlags & 0xe8L) != 0) {
            // read viewModel.readActionShow.getValue() && !viewModel.isLastPage.getValue()
            boolean readActionShown = ((viewModelReadActionShowGetValue) ? (viewModelNotLastPage) : (false));

            if((dirtyFlags & 0xe8L) != 0) {
                if(readActionShown) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // GONE removes the layout from measurement, unlike the INVISIBLE used for the
            // translate button.
            readActionVisibility = ((readActionShown) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {
            // Views are written only after all values are computed, each behind the same mask that
            // computed its value.
            cn.solvoLix.android.ui.DatabindAdapter.setViewSrc(this.ivReadFav, viewModelFavSrcGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The page mode image receives the mipmap id chosen above.
            cn.solvoLix.android.ui.DatabindAdapter.setViewSrc(this.ivReadPageMode, viewModelAutoReadBookDataPageSrc);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.ivReadTranslate.setVisibility(viewModelTranslateViewDataButtonVisibility);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            this.layoutReadAction.setVisibility(readActionVisibility);
        }
        // The included title runs its own pending bindings after this layout's views are updated.
        executeBindingsOn(layoutTitle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTitle
        flag 1 (0x2L): viewModel.translateViewDataButton
        flag 2 (0x4L): viewModel.favSrc
        flag 3 (0x8L): viewModel.readActionShow
        flag 4 (0x10L): viewModel.autoReadBookData
        flag 5 (0x20L): viewModel.isLastPage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L) / flag 9 (0x200L): translateViewDataButton == 1 false / true
        flag 10 (0x400L) / flag 11 (0x800L): readActionShow false / true
        flag 12 (0x1000L) / flag 13 (0x2000L): readActionShow && !isLastPage false / true
        flag 14 (0x4000L) / flag 15 (0x8000L): autoReadBookData == 1 false / true
    flag mapping end*/
}
