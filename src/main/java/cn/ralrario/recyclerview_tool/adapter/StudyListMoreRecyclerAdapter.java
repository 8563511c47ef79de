/*
 * Adapter base for a RecyclerView whose first three positions are header slots, whose middle
 * positions are content, and which may end with one footer slot showing either a loading spinner
 * or a no-more row. getItemViewType and getItemCount both read mListData.size(), showLoadMore and
 * noMore, so the list and these flags must change together with a matching notify call. Subclasses
 * build and bind every non-footer row through getContentViewHolder and onBindContentViewHolder.
 * Binding the spinner footer fires OnLoadMoreListener, so reaching the end requests the next page,
 * and the caller then updates page and noMore.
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

/**
 *  带header、加载更多的RecyclerView的adapter
 */
public abstract class StudyListMoreRecyclerAdapter<T> extends ListRecyclerAdapter<T> {

    /**
     * Header types 0, 1 and 2 equal the adapter positions they occupy.
     */
    public static final int TYPE_ONE_HEADER = 0;
    public static final int TYPE_TWO_HEADER = 1;
    public static final int TYPE_THREE_HEADER = 2;
    public static final int TYPE_CONTENT = 3;

    public static final int COMMON_ITEM = 4;    //common content item in recycler view
    public static final int PROGRESS_ITEM = 5;  //the last footer in recycler view
    public static final int NO_MORE_ITEM = 6;   //no more content in recycler view

    /**
     * Set by the caller through setPage; a bind hides the spinner while it is 1 or 2 and shows it
     * from 3 on.
     */
    public int page = 1;
    /**
     * When true the footer becomes the no-more row and no longer asks for another page.
     */
    public boolean noMore = false;
    public boolean showLoadMore = true;

    protected OnLoadMoreListener mOnLoadMoreListener;
    public OnLoadMoreListener getOnLoadMoreListener() {
        return mOnLoadMoreListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public StudyListMoreRecyclerAdapter(Context context, List<T> listData) {
        super(context, listData);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to 2 are headers even when the list is shorter: an empty list with
        // showLoadMore gives a count of 1, and position 0 reports TYPE_ONE_HEADER, not a footer.
        if (position == 0) {
            return TYPE_ONE_HEADER;
        } else if (position == 1) {
            return TYPE_TWO_HEADER;
        } else if (position == 2) {
            return TYPE_THREE_HEADER;
        } else if (!showLoadMore) {
            return TYPE_CONTENT;
        } else if (mListData.size() == 3) {
            return noMore ? NO_MORE_ITEM : PROGRESS_ITEM;
        } else if (mListData.size() == position) {
            return noMore ? NO_MORE_ITEM : PROGRESS_ITEM;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two footer types use this class's layouts; headers and content, types 0 to 3,
        // all go to the subclass.
        if (viewType == PROGRESS_ITEM) {
            return new ProgressViewHolder(mInflater.inflate(Layout.item_progress, parent, false));
        } else if (viewType == NO_MORE_ITEM) {
            return new NoMoreViewHolder(mInflater.inflate(Layout.item_no_more, parent, false));
        }

        return getContentViewHolder(parent, viewType);
    }

    public abstract ContentViewHolder getContentViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // Both branches give size + 1 with a footer and size without, so size 3 gives 4 or 3.
        if (mListData.size() == 3) {
            return showLoadMore ? 4 : 3;
        } else {
            return showLoadMore ? mListData.size() + 1 : mListData.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The raw adapter position is passed on, headers included, and it lines up with the
        // mListData index because the count is built from size.
        if (viewHolder instanceof ContentViewHolder) {
            onBindContentViewHolder((ContentViewHolder) viewHolder, position);

        } else if (viewHolder instanceof ProgressViewHolder) {
            // Once noMore is set, a bound spinner footer stays inert and never calls the listener.
            if (noMore) {
                return;
            }
            // Page 1 or 2 hides the bar; page 3 and later show it.
            if (page == 1 || page == 2) {
                ((ProgressViewHolder) viewHolder).progressBar.setVisibility(View.GONE);
            } else {
                ((ProgressViewHolder) viewHolder).progressBar.setVisibility(View.VISIBLE);
            }

            // Every bind of the spinner footer calls this, so rebinding the same footer, for
            // example after notifyItemChanged, asks for more again.
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
        }
    }

    public abstract void onBindContentViewHolder(@NonNull ContentViewHolder viewHolder, int position);     //position of content type

    public boolean isShowLoadMore() {
        return showLoadMore;
    }

    /**
     * Refreshes the footer slot at index mListData.size(), or inserts or removes it when the flag
     * changes, so a change in getItemCount is announced.
     */
    public void setShowLoadMore(boolean showLoadMore) {
        boolean wasShown = this.showLoadMore;
        this.showLoadMore = showLoadMore;
        if (mListData != null) {
            notifyFooter(wasShown, showLoadMore);
        }
    }

    /**
     * Only stores the value; the spinner's visibility changes on the next footer bind.
     */
    public void setPage(int count) {
        page = count;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        if (mListData != null) {
            // Only the footer row at index size is redrawn, which lets it switch between spinner
            // and no-more.
            notifyItemChanged(mListData.size());
        }
    }

    /**
     * Unlike setNoMore, this sends no notify, so the footer keeps its old look until something
     * else rebinds it.
     */
    public void setNewNoMore(boolean noMore) {
        this.noMore = noMore;
    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public ProgressViewHolder(View view) {
            super(view);
            // If the inflated layout lacks this id, progressBar is null and the setVisibility
            // calls in onBindViewHolder throw.
            progressBar = view.findViewById(Id.more_progressBar);
        }

    }

    /**
     * onBindViewHolder checks for this type with instanceof, so any header or content holder from
     * the subclass must extend it to be bound at all.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }
}
