/*
 * Binds a book-list screen's views to a BookShelfViewModel and keeps them updated as its LiveData
 * changes. Five LiveData values and the nested title binding each own a bit in dirtyFlags (0x1 to
 * 0x20), the view model owns 0x40 and a full invalidation owns 0x80. Field-change callbacks only
 * set bits. executeBindings then snapshots the bits and uses masks to re-read and re-register only
 * the LiveData whose views need updating. It passes the values to DatabindAdapter setters and
 * always ends by running the title binding. If no view model is set, every setter receives null or
 * false.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.solvoLix.android.R;
import cn.solvoLix.android.bean.BookListBean;
import cn.solvoLix.android.ui.DatabindAdapter;
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;
import cn.solvoLix.lib_base.http.BaseResponse;
import cn.solvoLix.lib_base.http.RespStateData;

public class ActivityBookListBindingImpl extends ActivityBookListBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        // 11 slots: 0 is the root, 1 to 6 are the expression-bound text views, 7 is the included
        // title and 8 to 10 are views found only by ID.
        includedLayouts = new IncludedLayouts(11);
        includedLayouts.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {7},
            new int[] {R.layout.layout_title});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_sort, 8);
        viewIdMap.put(R.id.tv_bookList_upload, 9);
        viewIdMap.put(R.id.rv_book_list, 10);
    }

    public ActivityBookListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    public ActivityBookListBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // There are 6 observed slots, matching onFieldChange: 0 title list, 1 show-print flag, 2
        // default list, 3 title binding, 4 sort flag, 5 sort-fav flag.
        super(bindingComponent, root, 6
            , (LayoutTitleBinding) bindings[7]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These six text views carry layout tags only so mapBindings can find them; the tags are
        // cleared once the views are held in fields.
        this.tvCollect.setTag(null);
        this.tvShowPrint.setTag(null);
        this.tvDefault.setTag(null);
        this.tvSortDefault.setTag(null);
        this.tvSortFav.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit, and every mask in executeBindings that reads
                // view-model data includes it.
                dirtyFlags = 0x80L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        // Only id 1 is accepted and routed to setViewModel; any other id returns false, so the
        // caller knows nothing was stored.
        if (1 == variableId) {
            setViewModel((BookShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every view-model mask of executeBindings (0xd1, 0xc2, 0xd4, 0xd5, 0xd0,
     * 0xe0), so a new model re-reads all five LiveData and moves the observers to the new
     * instances. notifyPropertyChanged(1) tells listeners on this binding that the variable
     * changed.
     */
    @Override
    public void setViewModel(@Nullable BookShelfViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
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
                return onBookTitleListChanged((RespStateData<BookListBean>) object, fieldId);
            case 1 :
                return onShowPrintDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onBookDefaultListChanged((RespStateData<BookListBean>) object, fieldId);
            case 3 :
                return onLayoutTitleChanged((LayoutTitleBinding) object, fieldId);
            case 4 :
                return onBookSortListChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onBookSortListFavChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, which sets this list's bit 0x1; other ids return
     * false and request nothing.
     */
    public final boolean onBookTitleListChanged(RespStateData<BookListBean> BookTitleListBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowPrintDataChanged(MutableLiveData<Boolean> ShowPrintData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBookDefaultListChanged(RespStateData<BookListBean> BookDefaultListBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLayoutTitleChanged(LayoutTitleBinding LayoutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBookSortListChanged(MutableLiveData<Boolean> BookSortList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBookSortListFavChanged(MutableLiveData<Boolean> BookSortListFav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null or false, and each stays that way whenever the view model or
        // a value along the read chain is null.
        LiveData viewModelShowPrintData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBookSortListValue = false;
        BookShelfViewModel viewModel = this.viewModel;
        BookListBean viewModelBookTitleListSuccessData = null;
        LiveData viewModelBookDefaultListData = null;
        BaseResponse viewModelBookDefaultListValue = null;
        BookListBean viewModelBookDefaultListSuccessData = null;
        Boolean viewModelBookSortListValue = null;
        boolean viewModelBookSortListNotChecked = false;
        LiveData viewModelBookTitleListData = null;
        BaseResponse viewModelBookTitleListValue = null;
        LiveData viewModelBookSortListFav = null;
        LiveData viewModelBookSortList = null;
        Boolean viewModelBookSortListFavValue = null;
        Boolean viewModelShowPrintDataValue = null;

        // 0xf7 holds every bit except 0x8, so a change to the title binding alone skips all
        // view-model reads and only runs the nested binding at the end.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xd1 is invalidate, view model, sort flag and title list. The sort flag is included
            // because tvTitle also takes the sort value, so a sort change alone (0x10) re-reads
            // the title list too.
            if ((dirtyFlags & 0xd1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookTitleList
                        viewModelBookTitleListData = viewModel.getBookTitleListBeanData();
                    }
                    // Moves the observer in slot 0 to the current LiveData; when it is null
                    // because there is no view model, the slot's observer is dropped.
                    updateLiveDataRegistration(0, viewModelBookTitleListData);




                // Each step of value and then data is null-checked, so an empty LiveData or a
                // response without data leaves the bean null.
                if (viewModelBookTitleListData != null) {
                    // read viewModel.bookTitleList.value
                    viewModelBookTitleListValue = (BaseResponse) viewModelBookTitleListData.getValue();
                }
                if (viewModelBookTitleListValue != null) {
                    // read viewModel.bookTitleList.value.data
                    viewModelBookTitleListSuccessData = (BookListBean) viewModelBookTitleListValue.getData();
                }
            }
            // 0xc2 is invalidate, view model and the show-print flag itself; nothing else depends
            // on that flag.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPrintData
                        viewModelShowPrintData = viewModel.isShowPrintData();
                    }
                    updateLiveDataRegistration(1, viewModelShowPrintData);


                if (viewModelShowPrintData != null) {
                    // read viewModel.showPrintData.value
                    viewModelShowPrintDataValue = (Boolean) viewModelShowPrintData.getValue();

                }
            }
            // 0xd4 adds the sort bit to the default-list bits because tvDefault takes both the
            // list and the sort value.
            if ((dirtyFlags & 0xd4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookDefaultList
                        viewModelBookDefaultListData = viewModel.getBookDefaultListBeanData();
                    }
                    updateLiveDataRegistration(2, viewModelBookDefaultListData);


                if (viewModelBookDefaultListData != null) {
                    // read viewModel.bookDefaultList.value
                    viewModelBookDefaultListValue = (BaseResponse) viewModelBookDefaultListData.getValue();
                }
                if (viewModelBookDefaultListValue != null) {
                    // read viewModel.bookDefaultList.value.data
                    viewModelBookDefaultListSuccessData = (BookListBean) viewModelBookDefaultListValue.getData();
                }
            }
            // 0xd5 is the union of every consumer of the sort value: title (0x1), default (0x4),
            // the sort flag (0x10), plus 0xc0. For example, if only the default list changes
            // (0x4), the sort value is still read, so setDefaultVisible gets its current second
            // argument.
            if ((dirtyFlags & 0xd5L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookSortList
                        viewModelBookSortList = viewModel.getBookSortListBeanData();
                    }
                    updateLiveDataRegistration(4, viewModelBookSortList);


                if (viewModelBookSortList != null) {
                    // read viewModel.bookSortList.value
                    viewModelBookSortListValue = (Boolean) viewModelBookSortList.getValue();
                }
                // This narrower mask, 0xd0, covers only the two selectColor calls. safeUnbox turns
                // a null Boolean into false, so a null sort value highlights tvSortDefault and not
                // tvSortFav.
                if ((dirtyFlags & 0xd0L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBookSortListValue = ViewDataBinding.safeUnbox(viewModelBookSortListValue);


                    // read !viewModel.bookSortList.value
                    viewModelBookSortListNotChecked = !androidxDatabindingViewDataBindingSafeUnboxViewModelBookSortListValue;
                }
            }
            // 0xe0 is invalidate, view model and the sort-fav flag; only tvCollect uses this
            // value.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookSortListFav
                        viewModelBookSortListFav = viewModel.getBookSortListFavData();
                    }
                    updateLiveDataRegistration(5, viewModelBookSortListFav);


                if (viewModelBookSortListFav != null) {
                    // read viewModel.bookSortListFav.value
                    viewModelBookSortListFavValue = (Boolean) viewModelBookSortListFav.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {
            // Worked case: if only the sort-fav LiveData fires, dirtyFlags is 0x20. Of the masks,
            // only 0xf7 and 0xe0 match, so this setter is the only view update besides the title
            // binding.
            DatabindAdapter.setCollectViewText(this.tvCollect, viewModelBookSortListFavValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            DatabindAdapter.setViewVis(this.tvShowPrint, viewModelShowPrintDataValue);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            // This setter receives the raw Boolean, which may be null, not the unboxed value.
            DatabindAdapter.setDefaultVisible(this.tvDefault, viewModelBookDefaultListSuccessData, viewModelBookSortListValue);
        }
        // Worked case: a sort-flag change (0x10) matches 0xd1, 0xd4, 0xd5 and 0xd0 but not 0xc2 or
        // 0xe0. So tvTitle, tvDefault and both sort labels update, while tvShowPrint and tvCollect
        // do not.
        if ((dirtyFlags & 0xd0L) != 0) {
            DatabindAdapter.selectColor(this.tvSortDefault, viewModelBookSortListNotChecked);
            DatabindAdapter.selectColor(this.tvSortFav, androidxDatabindingViewDataBindingSafeUnboxViewModelBookSortListValue);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            DatabindAdapter.setTitleVisible(this.tvTitle, viewModelBookTitleListSuccessData, viewModelBookSortListValue);
        }
        // Runs on every pass whatever the flags, so the nested title binding can apply its own
        // pending changes together with this binding's.
        ViewDataBinding.executeBindingsOn(layoutTitle);
    }
}
