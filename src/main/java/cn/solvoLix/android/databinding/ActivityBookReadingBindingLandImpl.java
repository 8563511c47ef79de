/*
 * Binds the book-reading layout to a BookShelfViewModel and an included title layout. Property
 * changes never touch views directly: they set bits in mDirtyFlags under the object lock and ask
 * for a rebind. executeBindings then takes those bits, re-reads only the affected view-model
 * LiveData values and writes four views. Each LiveData read is re-observed under a local id from 1
 * to 5, so its next change returns through onFieldChange; the included title binding uses id 0 and
 * is bound after this layout. LiveData observation needs a lifecycle owner to be set.
 */
package cn.solvoLix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityBookReadingBindingLandImpl extends ActivityBookReadingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table matches the 18-slot array from mapBindings. layout_title is included at slot 5
        // under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {cn.solvoLix.android.R.layout.layout_title});
        // Views with these ids are stored in slots 6–17 of the same array.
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
     * mapBindings traverses the inflated views once and hands back the 18 slots that the second
     * constructor unpacks.
     */
    public ActivityBookReadingBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityBookReadingBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, matching ids 0–5 in onFieldChange. The casts follow the
        // superclass constructor's parameter order.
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
        // These views are already held in the array, so their tags are reset to null.
        this.ivReadFav.setTag(null);
        this.ivReadPageMode.setTag(null);
        this.ivReadTranslate.setTag(null);
        this.layoutReadAction.setTag(null);
        // Registering the title as a contained binding makes its changes arrive through
        // onFieldChange as local id 0.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass must compute every view, so the constructor invalidates everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough. 0x80 appears in every mask tested by
                // executeBindings, so all expressions recompute regardless of other bits.
                mDirtyFlags = 0x80L;
        }
        // Invalidating the child as well makes the title rebind during the same executeBindingsOn
        // call.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title's pending work is reported as this binding's too.
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised. Other ids return false to show nothing was set.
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
        // The model is stored before the bit is set, so the requested pass reads the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 belongs to every mask. Swapping models therefore refreshes all four values and
            // re-registers each observer on the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding is given the same owner, so its observers share this lifecycle.
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1–5 are those registered by updateLiveDataRegistration in executeBindings, and 0 is
        // the contained title. Any other id returns false and causes no rebind.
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
        // Only fieldId 0, a whole-object change, marks this binding dirty. Changes reported for
        // other fields return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is covered by mask 0xc2, which drives only the translate button visibility.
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
     * Bit 0x4 is covered by mask 0xc4, which sets the favourite image.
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
     * Bit 0x8 is covered by mask 0xe8, which drives the read action layout.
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
     * Bit 0x10 is covered by mask 0xd0, which sets the page mode image.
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
     * Bit 0x20 also falls in mask 0xe8, since the read action visibility combines readActionShow
     * and isLastPage.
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
            // The bits are taken and zeroed under the lock. A change during this pass then sets
            // new bits for the next pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps one model instance for the whole pass even if setViewModel
        // runs meanwhile.
        cn.solvoLix.android.ui.bookshelf.BookShelfViewModel viewModel = mViewModel;
        // These defaults stand when a block is skipped or the model is null. safeUnbox maps a null
        // value to 0 or false.
        int viewModelTranslateViewDataButtonVisibility = 0;
        java.lang.Integer viewModelFavSrcGetValue = null;
        boolean viewModelReadActionShowGetValue = false;
        int viewModelAutoReadBookDataPageSrc = 0;
        boolean viewModelNotLastPage = false;
        int readActionVisibility = 0;

        // 0xfe spans bits 1–7. A change to the title alone (bit 0) skips all view-model reads.
        if ((dirtyFlags & 0xfeL) != 0) {

            // 0xc2 means invalidate-all, a new model, or a translateViewDataButton change.
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelTranslateViewDataButton = null;
                if (viewModel != null) {
                    // read viewModel.translateViewDataButton
                    viewModelTranslateViewDataButton = viewModel.getTranslateViewDataButton();
                }
                // Re-observes id 1 on the current LiveData, dropping any previous observer. A null
                // model registers null, so nothing is observed under id 1.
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
                // Only exactly 1 makes the button VISIBLE. For example 0, 3 or null (unboxed to 0)
                // give INVISIBLE, which still reserves the button's space.
                viewModelTranslateViewDataButtonVisibility = ((viewModelTranslateViewDataButtonShown) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xc4 means invalidate-all, a new model, or a favSrc change.
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelFavSrc = null;
                if (viewModel != null) {
                    // read viewModel.favSrc
                    viewModelFavSrc = viewModel.getFavSrc();
                }
                updateLiveDataRegistration(2, viewModelFavSrc);

                // The value is not unboxed, so a missing LiveData or an unset value is passed to
                // setViewSrc as null.
                if (viewModelFavSrc != null) {
                    // read viewModel.favSrc.getValue()
                    viewModelFavSrcGetValue = viewModelFavSrc.getValue();
                }
            }
            // 0xe8 includes isLastPage (0x20) alongside readActionShow (0x8), so readActionShow is
            // re-read when either changes.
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
                    // The local 0x800 bit marks readActionShow as true and decides whether
                    // isLastPage is read below.
                    if(viewModelReadActionShowGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            // 0xd0 means invalidate-all, a new model, or an autoReadBookData change.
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
                // A value of 1 selects auto_page. Anything else, including null unboxed to 0,
                // selects hand_page.
                viewModelAutoReadBookDataPageSrc = ((viewModelAutoReadBookDataOn) ? (cn.solvoLix.android.R.mipmap.auto_page) : (cn.solvoLix.android.R.mipmap.hand_page));
            }
        }
        // isLastPage is only read while readActionShow is true
        if ((dirtyFlags & 0x800L) != 0) {
            // Reached only when readActionShow was true in this pass. Otherwise
            // viewModelNotLastPage keeps false, which does not matter because the combined
            // condition is false anyway.
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLastPage = null;
            if (viewModel != null) {
                // read viewModel.isLastPage
                viewModelIsLastPage = viewModel.isLastPage();
            }
            // isLastPage is observed under id 5, whose changes set 0x20.
            updateLiveDataRegistration(5, viewModelIsLastPage);

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastPage.getValue())
            viewModelNotLastPage = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLastPage != null ? viewModelIsLastPage.getValue() : null);
        }
        // Examples: readActionShow true and isLastPage false yield true; both true yield false;
        // readActionShow false yields false without reading isLastPage.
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
            // GONE takes the layout out of measurement, unlike the INVISIBLE used for the
            // translate button.
            readActionVisibility = ((readActionShown) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc4L) != 0) {
            // View writes happen only after all values are computed, each behind the same mask
            // that computed its value.
            cn.solvoLix.android.ui.DatabindAdapter.setViewSrc(this.ivReadFav, viewModelFavSrcGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Receives the mipmap id chosen from autoReadBookData.
            cn.solvoLix.android.ui.DatabindAdapter.setViewSrc(this.ivReadPageMode, viewModelAutoReadBookDataPageSrc);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.ivReadTranslate.setVisibility(viewModelTranslateViewDataButtonVisibility);
        }
        if ((dirtyFlags & 0xe8L) != 0) {
            this.layoutReadAction.setVisibility(readActionVisibility);
        }
        // The title binding executes its pending bindings after this layout's own views.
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
