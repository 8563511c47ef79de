/*
 * Shows a paged list followed by one trailing row. While more data may exist, that row holds a
 * spinner, and binding it asks the listener for the next page. Once noMore is set, it becomes a
 * no-more row. getItemCount and getItemViewType add the row at index size while showLoadMore is
 * true, and onCreateViewHolder inflates item_progress or item_no_more for it, leaving COMMON_ITEM
 * rows to the subclass. The page field set by the caller decides whether the spinner is visible
 * when the row is bound, and the setters notify the row at index size.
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

public abstract class PageListMoreRecyclerAdapter<T> extends ListRecyclerAdapter<T> {
    public static final int COMMON_ITEM = 1;
    public static final int PROGRESS_ITEM = 2;
    public static final int NO_MORE_ITEM = 3;

    protected OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Read only when the progress row is bound, where pages 1 and 2 hide the spinner.
     */
    public int page = 1;
    protected boolean noMore = false;
    protected boolean showLoadMore = true;

    public PageListMoreRecyclerAdapter(Context mContext, List<T> mListData) {
        super(mContext, mListData);
    }

    public abstract ContentViewHolder getContentViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // A null list with load-more on yields just the trailing row; 5 items yield 6, or 5 with
        // load-more off.
        return mListData == null ? (showLoadMore ? 1 : 0) : (showLoadMore ? mListData.size() + 1 : mListData.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With load-more off, every position is content.
        if (!showLoadMore) {
            return COMMON_ITEM;
        }
        if (mListData == null) {
            return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
        }
        // For 5 items the trailing row is position 5, and it shows progress or no-more depending
        // on noMore.
        if (mListData.size() == position) {
            return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
        }
        return COMMON_ITEM;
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
        // No header is counted, so adapter positions go to the subclass as list indices.
        if (holder instanceof ContentViewHolder) {
            onBindContentViewHolder(((ContentViewHolder) holder), position);
        } else if (holder instanceof ProgressViewHolder) {
            // After noMore is set, binding a progress holder neither touches the spinner nor
            // requests another page.
            if (noMore) {
                return;
            }
            // With page 1 or 2 the spinner is GONE; with page 3 or higher it is VISIBLE.
            if (page == 1 || page == 2) {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.GONE);
            } else {
                ((ProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
            }
            // The request goes out on every bind of this row; with no listener nothing happens.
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
        // Any type other than PROGRESS_ITEM or NO_MORE_ITEM is created by the subclass.
        return getContentViewHolder(parent, viewType);
    }

    /**
     * Redraws only the row at index size; with a null list nothing is notified.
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

    /**
     * The new page takes effect the next time the progress row is bound; nothing is notified here.
     */
    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Keeps the old value so notifyFooter can pick a change, an insert or a removal.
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
            // The spinner is looked up once per holder and reused on each bind.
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
