/*
 * Shows a paged list followed by one trailing row: a progress row whose binding asks the listener
 * for the next page, or a no-more row once noMore is set. getItemCount and getItemViewType add
 * that row at index size while showLoadMore is true. onCreateViewHolder inflates item_progress or
 * item_no_more2 for it and passes content rows, typed COMMON_ITEM, to the subclass. The noMore and
 * showLoadMore setters notify the row at index size so RecyclerView redraws it, inserts it or
 * removes it.
 */
package cn.ralrario.recyclerview_tool.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import d.Layout;

import java.util.List;

public abstract class PageListMoreCommonRecyclerAdapter<T> extends ListRecyclerAdapter<T> {
    public static final int COMMON_ITEM = 1;
    public static final int PROGRESS_ITEM = 2;
    public static final int NO_MORE_ITEM = 3;

    protected OnLoadMoreListener mOnLoadMoreListener;
    protected boolean noMore = false;
    protected boolean showLoadMore = true;

    public PageListMoreCommonRecyclerAdapter(Context mContext, List<T> mListData) {
        super(mContext, mListData);
    }

    public abstract ContentViewHolder getContentViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // A null list with load-more on yields only the trailing row; with 5 items it yields 6.
        return mListData == null ? (showLoadMore ? 1 : 0) : (showLoadMore ? mListData.size() + 1 : mListData.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With load-more off, every position is content and no trailing row exists.
        if (!showLoadMore) {
            return COMMON_ITEM;
        }
        if (mListData == null) {
            return !noMore ? PROGRESS_ITEM : NO_MORE_ITEM;
        }
        // The trailing row is the position just past the data, for example position 5 for 5 items.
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
        // No header is counted, so adapter positions are list indices.
        if (holder instanceof ContentViewHolder) {
            onBindContentViewHolder(((ContentViewHolder) holder), position);
        } else if (holder instanceof ProgressViewHolder) {
            // After noMore is set, no further page is requested even if a progress holder is
            // bound.
            if (noMore) {
                return;
            }
            // Each bind of the progress row sends one request; with no listener nothing happens.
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
            // The no-more row here uses the item_no_more2 layout.
            return new NoMoreViewHolder(mInflater.inflate(Layout.item_no_more2, parent, false));
        }
        return getContentViewHolder(parent, viewType);
    }

    /**
     * Only the trailing row at index size is redrawn; with a null list nothing is notified.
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
     * Keeps the old value so notifyFooter can choose a change, an insert or a removal.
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
        /**
         * This holder keeps no view reference; its binding only triggers the listener.
         */
        public ProgressViewHolder(View v) {
            super(v);
        }
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
