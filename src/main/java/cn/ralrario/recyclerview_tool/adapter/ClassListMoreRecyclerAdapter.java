/*
 * Shows a paged list with one trailing row that either asks for the next page or says no more data
 * exists. In the isMyClass mode, position 0 is reported as a header type. getItemCount adds the
 * trailing row while showLoadMore is true, and getItemViewType picks header, content, progress or
 * no-more. onCreateViewHolder inflates item_progress or item_no_more for the trailing row and
 * leaves everything else to the subclass. Binding the progress row calls the load-more listener,
 * so a request goes out each time that row is bound while noMore is false; callers drive noMore,
 * page and showLoadMore through the setters.
 */
package cn.ralrario.recyclerview_tool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import d.Id;
import d.Layout;

import java.util.List;

public abstract class ClassListMoreRecyclerAdapter<T> extends ListRecyclerAdapter<T> {
    public static final int TYPE_ONE_HEADER = 0;
    public static final int TYPE_CONTENT = 3;
    public static final int COMMON_ITEM = 4;
    public static final int PROGRESS_ITEM = 5;
    public static final int NO_MORE_ITEM = 6;

    protected OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Within this class page only sets the spinner's visibility when the progress row is bound:
     * pages 1 and 2 hide it, later pages show it.
     */
    public int page = 1;

    /*当前列表数据展示的是否是我的班级*/
    public boolean isMyClass = false;
    /**
     * Chooses NO_MORE_ITEM over PROGRESS_ITEM for the trailing row and stops further load-more
     * requests.
     */
    protected boolean noMore = false;
    /**
     * While true, the trailing row is counted and typed at index size.
     */
    protected boolean showLoadMore = true;

    public ClassListMoreRecyclerAdapter(Context mContext, List<T> mListData) {
        super(mContext, mListData);
    }

    public abstract ContentViewHolder getContentViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        int count;
        // In isMyClass mode one item gives 2 rows with the trailing row and 1 without; otherwise,
        // for example, 4 items give 5 or 4.
        if (isMyClass) {
            if (mListData.size() == 1) {
                count = showLoadMore ? 2 : 1;
            } else {
                count = showLoadMore ? mListData.size() + 1 : mListData.size();
            }
        } else {
            // An empty list still gets the trailing row, so binding it can request the first page.
            if (mListData.size() == 0) {
                count = showLoadMore ? 1 : 0;
            } else {
                count = showLoadMore ? mListData.size() + 1 : mListData.size();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (isMyClass) {
            // Position 0 is TYPE_ONE_HEADER in this mode even when showLoadMore is false; with 3
            // items, positions 1 and 2 are content and position 3 is the trailing row.
            if (position == 0) {
                return TYPE_ONE_HEADER;
            } else if (!showLoadMore) {
                return TYPE_CONTENT;
            }

            // With one item, the only other counted position is 1, which is the trailing row.
            if (mListData.size() == 1) {
                return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
            } else {
                if (mListData.size() == position) {
                    return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
                }
            }
            return TYPE_CONTENT;
        } else {
            if (!showLoadMore) {
                return TYPE_CONTENT;
            }
            // A null list makes every position a trailing-row type.
            if (mListData == null) {
                return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
            }
            if (mListData.size() == position) {
                return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
            }
        }
        return TYPE_CONTENT;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return mOnLoadMoreListener;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    public abstract void onBindContentViewHolder(@NonNull ContentViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header rows are also created by getContentViewHolder, so positions reach
        // onBindContentViewHolder unshifted, with the header at 0 included.
        if (holder instanceof ContentViewHolder) {
            onBindContentViewHolder(((ContentViewHolder) holder), position);
        } else if (holder instanceof ProgressViewHolder) {
            // Once noMore is set, binding a progress holder neither changes the spinner nor
            // requests another page.
            if (noMore) {
                return;
            }
            if (page == 1 || page == 2) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
            // Every bind of the progress row asks for the next page; with no listener nothing is
            // requested.
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == PROGRESS_ITEM) {
            return new ProgressViewHolder(mInflater.inflate(Layout.item_progress, parent, false));
        } else if (viewType == NO_MORE_ITEM) {
            return new NoMoreViewHolder(mInflater.inflate(Layout.item_no_more, parent, false));
        }
        // TYPE_ONE_HEADER and TYPE_CONTENT both go to the subclass, which must tell them apart by
        // viewType.
        return getContentViewHolder(parent, viewType);
    }

    public void setIsMyClass(boolean isMyClass) {
        this.isMyClass = isMyClass;
    }

    /**
     * Stores the flag without notifying, so rows show the change only after the caller refreshes
     * them.
     */
    public void setNewNoMore(boolean noMore) {
        this.noMore = noMore;
    }

    /**
     * Index size is where the trailing row sits in both modes, so only that row is redrawn.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (mListData != null) {
            notifyItemChanged(mListData.size());
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Keeps the old value so notifyFooter can pick a change, an insert or a removal of the
     * trailing row.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        boolean wasShown = this.showLoadMore;
        this.showLoadMore = showLoadMore;
        if (mListData != null) {
            notifyFooter(wasShown, showLoadMore);
        }
    }

    public static interface OnLoadMoreListener {
        void onLoadMore();
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // The spinner is looked up once per holder and reused on every bind.
            progressBar = v.findViewById(Id.more_progressBar);
        }
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View v) {
            super(v);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

}
