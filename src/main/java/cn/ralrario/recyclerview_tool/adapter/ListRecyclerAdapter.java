package cn.ralrario.recyclerview_tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter holding the list, context and an inflater built from that context; with no context,
 * as the header/footer and load-more adapters pass, there is no inflater.
 */
public abstract class ListRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected String mValue;
    protected Context mContext;
    protected List<T> mListData;
    protected LayoutInflater mInflater;

    public ListRecyclerAdapter(Context mContext, List<T> mListData) {
        this.mListData = mListData;
        this.mContext = mContext;
        mInflater = mContext == null ? null : LayoutInflater.from(mContext);
    }

    public ListRecyclerAdapter(Context mContext, List<T> mListData, String mValue) {
        this.mListData = mListData;
        this.mContext = mContext;
        this.mValue = mValue;
        mInflater = mContext == null ? null : LayoutInflater.from(mContext);
    }

    /**
     * Replaces the contents rather than appending; listData must be non-null or addAll throws.
     */
    public void addData(List<T> listData) {
        if (mListData != null) {
            // The existing list object is cleared and reused, so a list passed in by the caller is
            // changed.
            mListData.clear();
        } else {
            mListData = new ArrayList<>();
        }
        mListData.addAll(listData);
        notifyDataSetChanged();
    }

    /**
     * Announces the trailing footer row at index size: a change while it stays shown or hidden, an
     * insert or a remove when it appears or goes. mListData must be non-null.
     */
    protected void notifyFooter(boolean wasShown, boolean shown) {
        if (wasShown == shown) {
            notifyItemChanged(mListData.size());
        } else if (shown) {
            notifyItemInserted(mListData.size());
        } else {
            notifyItemRemoved(mListData.size());
        }
    }

    public List<T> getListData() {
        return mListData;
    }

    public void setListData(List<T> mListData) {
        this.mListData = mListData;
    }
}
