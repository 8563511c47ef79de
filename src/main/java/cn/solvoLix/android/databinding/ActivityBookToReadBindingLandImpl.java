/*
 * Holds the same binding logic as ActivityBookToReadBindingImpl, over the same slot layout.
 * ivFavSrc takes the view model's favSrc value through DatabindAdapter.setViewSrc, and
 * clReadAction is visible only while readActionShow is true and isLastPage is false. Each change
 * source ORs its own bit into mDirtyFlags and a rebind follows. executeBindings takes and clears
 * those bits, refreshes only the LiveData whose views are dirty, re-registers them as local fields
 * 0 to 2, and then writes the two views.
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

public class ActivityBookToReadBindingLandImpl extends ActivityBookToReadBinding {

    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 isLastPage, 2 favSrc and 4 readActionShow changed, 8 model replaced, 16 invalidate
     * all. The branch bits 32 to 256 exist only in executeBindings' local copy.
     */
    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout mboundView0;

    static {
        // The root, clReadAction and ivFavSrc take slots 0 to 2 through their binding tags. These
        // ids fill slots 3 to 7 of the 8-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_reading, 3);
        sViewsWithIds.put(R.id.read_viewpager, 4);
        sViewsWithIds.put(R.id.tv_empty_next, 5);
        sViewsWithIds.put(R.id.fl_action, 6);
        sViewsWithIds.put(R.id.iv_read_setting, 7);
    }

    public ActivityBookToReadBindingLandImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    public ActivityBookToReadBindingLandImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Three observed local fields: 0 isLastPage, 1 favSrc, 2 readActionShow.
        super(dataBindingComponent, view, 3, (PercentFrameLayout) objArr[6], (ImageView) objArr[2], (ImageView) objArr[7], (ConstraintLayout) objArr[1], (RelativeLayout) objArr[3], (ViewPager2) objArr[4], (TextView) objArr[5]);
        this.mDirtyFlags = -1L;
        this.ivFavSrc.setTag(null);
        this.clReadAction.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 start value with 16, so the first pass writes both the image and the
        // visibility.
        invalidateAll();
    }

    @Override // cn.solvoLix.android.databinding.ActivityBookToReadBinding
    public void setViewModel(@Nullable BookShelfViewModel bookShelfViewModel) {
        this.viewModel = bookShelfViewModel;
        synchronized (this) {
            try {
                // Bit 8 falls inside both masks, 26 and 29, so replacing the model refreshes every
                // bound view.
                this.mDirtyFlags |= 8;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Reports the change under property id 1, the same id that setVariable handles.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean z;
        long j;
        synchronized (this) {
            try {
                // Reading and clearing together under the lock makes a change that arrives during
                // the pass land in the next one.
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
        // 31 is the union of bits 1 to 16. Without any of them set, neither view is written.
        if ((31 & j) == 0) {
            z = false;
        } else {
            // 26 = 16|8|2, the sources the favourite image depends on.
            long j2 = j & 26;
            if (j2 != 0) {
                LiveData<Integer> favSrc = bookShelfViewModel != null ? bookShelfViewModel.getFavSrc() : null;
                // Re-registering on each refresh keeps local field 1 attached to the LiveData of
                // the current model.
                updateLiveDataRegistration(1, favSrc);
                if (favSrc != null) {
                    num = favSrc.getValue();
                }
            }
            // 29 = 16|8|4|1, the sources the action bar visibility depends on.
            long j3 = j & 29;
            if (j3 != 0) {
                LiveData<Boolean> readActionShow = bookShelfViewModel != null ? bookShelfViewModel.getReadActionShow() : null;
                updateLiveDataRegistration(2, readActionShow);
                // A null model, a null LiveData or a null value all unbox to false.
                z = ViewDataBinding.safeUnbox(readActionShow != null ? readActionShow.getValue() : null);
                if (j3 != 0) {
                    // Records the readActionShow outcome as bit 64 (true) or bit 32 (false).
                    // isLastPage is consulted only under bit 64.
                    j = z ? j | 64 : j | 32;
                }
            } else {
                z = false;
            }
        }
        // Short-circuit AND: when readActionShow is false, isLastPage is neither read nor
        // observed.
        if ((64 & j) == 0) {
            z2 = false;
        } else {
            LiveData<Boolean> isLastPage = bookShelfViewModel != null ? bookShelfViewModel.isLastPage() : null;
            updateLiveDataRegistration(0, isLastPage);
            // A null isLastPage value counts as false, so the action bar can still show.
            z2 = !ViewDataBinding.safeUnbox(isLastPage != null ? isLastPage.getValue() : null);
        }
        long j4 = j & 29;
        if (j4 != 0) {
            // Trace: readActionShow true and isLastPage false give z2 true and i = 0.
            // readActionShow true and isLastPage true give z2 false and i = 8. readActionShow
            // false always gives i = 8.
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
        // setViewSrc can receive null when no model is set or favSrc holds no value.
        if ((26 & j) != 0) {
            DatabindAdapter.setViewSrc(this.ivFavSrc, num);
        }
        // 8 is View.GONE and 0 is View.VISIBLE.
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
        // Routes by observation slot: 0 isLastPage, 1 favSrc, 2 readActionShow. Unknown ids return
        // false.
        if (i == 0) {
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
        // Field id 0 means the LiveData value changed. Other ids set no bit and return false, as
        // in the next two callbacks.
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
        // Only variable id 1, the view model, is accepted.
        if (1 != i) {
            return false;
        }
        setViewModel((BookShelfViewModel) obj);
        return true;
    }
}
