/*
 * Lets one RecyclerView show header views first, then list items, then footer views.
 * getItemViewType splits positions into three bands using the header count and the list size.
 * onCreateViewHolder gives header and footer bands an empty FrameLayout holder and hands content
 * to the subclass. onBindViewHolder puts the matching header or footer view into that frame, and
 * passes content rows on with the header count subtracted. headerViews and footerViews are
 * dereferenced without checks, so they must be non-null before counts or types are asked for.
 */
package cn.ralrario.recyclerview_tool.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends ListRecyclerAdapter<T> {

    public List<View> headerViews;
    public List<View> footerViews;

    protected BaseRecyclerAdapter() {
        super(null, null);
    }

    public abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        // With 3 items, 1 header and 2 footers this gives 6; a null list gives 0 even when header
        // or footer views exist.
        return mListData == null ? 0 : mListData.size() + footerViews.size() + headerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        final int itemCount = mListData == null ? 0 : mListData.size();
        // Type 0 is header, 1 footer, 2 content; with 1 header and 3 items, position 0 gives 0,
        // positions 1 to 3 give 2, and position 4 on gives 1.
        if (position < headerViews.size()) {
            return 0;
        } else if (position >= (headerViews.size() + itemCount)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int itemCount = mListData == null ? 0 : mListData.size();
        if (holder instanceof HeaderViewHolder) {
            final FrameLayout root = (FrameLayout) holder.itemView;
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
            // Headers fill the first positions, so the adapter position is the index into
            // headerViews.
            final View header = headerViews.get(position);
            // A View can have only one parent, so the reused frame is emptied and the header is
            // detached from any other frame first; otherwise addView throws IllegalStateException.
            root.removeAllViews();
            if (header.getParent() != null) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            root.addView(header, lp);
        } else if (holder instanceof FooterViewHolder) {
            final FrameLayout root = (FrameLayout) holder.itemView;
            final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
            // With 1 header and 3 items, position 4 maps to footer index 4 - 1 - 3 = 0.
            final View footer = footerViews.get(position - headerViews.size() - itemCount);
            root.removeAllViews();
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            root.addView(footer, lp);
        } else {
            // With 1 header, position 1 binds list item 0.
            final int bindingPosition = position - headerViews.size();
            bindContentViewHolder(holder, bindingPosition);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer frames are match_parent wide and wrap_content high (-1, -2).
        final View item = new FrameLayout(mContext);
        item.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        if (viewType == 0) {
            return new HeaderViewHolder(item);
        } else if (viewType == 1) {
            return new FooterViewHolder(item);
        } else {
            // Only type 2 reaches here, so the subclass always creates content holders for
            // viewType 2.
            return createContentViewHolder(parent, viewType);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
