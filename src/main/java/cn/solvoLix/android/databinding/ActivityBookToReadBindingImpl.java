/*
 * Binds the reading screen. It passes the view model's favSrc value to DatabindAdapter.setViewSrc
 * for ivFavSrc, and it shows clReadAction only while readActionShow is true and isLastPage is
 * false. setViewModel and the three LiveData callbacks each OR one bit into mDirtyFlags before a
 * rebind runs. executeBindings then takes and clears the flags, re-reads and re-registers only the
 * LiveData behind dirty views, using local fields 0 to 2, and writes the views.
 */
package cn.solvoLix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.viewpager2.widget.ViewPager2;

import cn.solvoLix.android.R;
import cn.solvoLix.android.ui.DatabindAdapter;
import cn.solvoLix.android.ui.bookshelf.BookShelfViewModel;

public class ActivityBookToReadBindingImpl extends ActivityBookToReadBinding {

    /**
     * The layout has no include, so mapBindings receives null for it.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit values: 1 isLastPage changed, 2 favSrc changed, 4 readActionShow changed, 8 view model
     * replaced, 16 full invalidate. Bits 32 and up appear only in the local copy inside
     * executeBindings.
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout mboundView0;

    static {
        // Slots 0 to 2 hold the tagged root, clReadAction and ivFavSrc. These ids fill slots 3 to
        // 7, which gives the 8-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_reading, 3);
        sViewsWithIds.put(R.id.read_viewpager, 4);
        sViewsWithIds.put(R.id.tv_empty_next, 5);
        sViewsWithIds.put(R.id.fl_action, 6);
        sViewsWithIds.put(R.id.iv_read_setting, 7);
    }

    public ActivityBookToReadBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ActivityBookToReadBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 3 is the observed local field count: 0 isLastPage, 1 favSrc, 2 readActionShow.
        super(dataBindingComponent, view, 3, (PercentFrameLayout) objArr[6], (ImageView) objArr[2], (ImageView) objArr[7], (ConstraintLayout) objArr[1], (RelativeLayout) objArr[3], (ViewPager2) objArr[4], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        this.ivFavSrc.setTag(null);
        this.clReadAction.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Sets the flags to 16, which falls inside both view masks (26 and 29), so the first pass
        // writes both bound views.
        invalidateAll();
    }

    @Override // cn.solvoLix.android.databinding.ActivityBookToReadBinding
    public void setViewModel(@Nullable BookShelfViewModel bookShelfViewModel) {
        this.viewModel = bookShelfViewModel;
        synchronized (this) {
            try {
                // Bit 8 falls inside masks 26 and 29, so a new model refreshes the image and the
                // visibility.
                this.mDirtyFlags |= 8;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Property id 1 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        long j;
        synchronized (this) {
            try {
                // Taking and clearing the flags in one locked step means a callback that fires
                // mid-pass marks the next pass and is not lost.
                j = this.mDirtyFlags;
                this.mDirtyFlags = 0L;
            } catch (Throwable th) {
                throw th;
            }
        }
        BookShelfViewModel bookShelfViewModel = this.viewModel;
        boolean z2 = false;
        int i = 0;
        Integer num = null;
        // 31 covers bits 1 to 16. When none of them is set, the later 64 and 29 tests both fail
        // and no view is touched.
        if ((31 & j) == 0) {
            z = false;
        } else {
            // 26 = 16|8|2. The image depends on a full invalidate, a new view model or a favSrc
            // change.
            long j2 = j & 26;
            if (j2 != 0) {
                LiveData<Integer> favSrc = bookShelfViewModel != null ? bookShelfViewModel.getFavSrc() : null;
                // Points observation slot 1 at whatever LiveData the current model returns, so
                // later favSrc changes reach onChangeFavSrc.
                updateLiveDataRegistration(1, favSrc);
                if (favSrc != null) {
                    num = favSrc.getValue();
                }
            }
            // 29 = 16|8|4|1. Visibility depends on readActionShow and on isLastPage.
            long j3 = j & 29;
            if (j3 != 0) {
                LiveData<Boolean> readActionShow = bookShelfViewModel != null ? bookShelfViewModel.getReadActionShow() : null;
                updateLiveDataRegistration(2, readActionShow);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                z = ViewDataBinding.safeUnbox(readActionShow != null ? readActionShow.getValue() : null);
                if (j3 != 0) {
                    // Bit 64 records readActionShow as true and bit 32 as false. Only bit 64 leads
                    // to the isLastPage read below.
                    j = z ? j | 64 : j | 32;
                }
            } else {
                z = false;
            }
        }
        // isLastPage is read and observed only when readActionShow is true, just as a
        // short-circuit AND would evaluate it.
        if ((64 & j) == 0) {
            z2 = false;
        } else {
            LiveData<Boolean> isLastPage = bookShelfViewModel != null ? bookShelfViewModel.isLastPage() : null;
            updateLiveDataRegistration(0, isLastPage);
            // z2 means "not the last page". A null value unboxes to false, which makes z2 true.
            z2 = !ViewDataBinding.safeUnbox(isLastPage != null ? isLastPage.getValue() : null);
        }
        long j4 = j & 29;
        if (j4 != 0) {
            // For example, readActionShow true and isLastPage false give z2 true and i = 0, which
            // is VISIBLE. Either isLastPage true or readActionShow false gives i = 8, which is
            // GONE.
            if (!z) {
                z2 = false;
            }
            if (j4 != 0) {
                j = z2 ? j | 256 : j | 128;
            }
            if (!z2) {
                i = 8;
            }
        }
        // num is null when there is no model or favSrc has no value yet.
        if ((26 & j) != 0) {
            DatabindAdapter.setViewSrc(this.ivFavSrc, num);
        }
        if ((29 & j) != 0) {
            this.clReadAction.setVisibility(i);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            try {
                return this.mDirtyFlags != 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            // Each local field id matches the slot that executeBindings used in
            // updateLiveDataRegistration.
            return onChangeLastPage((MutableLiveData) obj, i2);
        }
        if (i == 1) {
            return onChangeFavSrc((MutableLiveData) obj, i2);
        }
        if (i != 2) {
            return false;
        }
        return onChangeReadActionShow((MutableLiveData) obj, i2);
    }

    public final boolean onChangeLastPage(MutableLiveData<Boolean> mutableLiveData, int i) {
        // Only field id 0, a change to the LiveData value itself, sets the bit. The same rule
        // holds in the two callbacks that follow.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            try {
                this.mDirtyFlags |= 1;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    public final boolean onChangeFavSrc(MutableLiveData<Integer> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            try {
                this.mDirtyFlags |= 2;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    public final boolean onChangeReadActionShow(MutableLiveData<Boolean> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            try {
                this.mDirtyFlags |= 4;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (1 != i) {
            return false;
        }
        setViewModel((BookShelfViewModel) obj);
        return true;
    }
}
