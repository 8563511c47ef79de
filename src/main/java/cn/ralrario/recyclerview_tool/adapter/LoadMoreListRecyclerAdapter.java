/*
 * Counts one extra trailing row while showLoadMore is set, and types positions as 1000 for content
 * or 1001 or 1002 for the trailing row depending on noMore; holders are created and bound by
 * subclasses.
 */
package cn.ralrario.recyclerview_tool.adapter;

public abstract class LoadMoreListRecyclerAdapter<T> extends ListRecyclerAdapter<T> {
    public boolean noMore;
    public boolean showLoadMore;


    protected LoadMoreListRecyclerAdapter() {
        super(null, null);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? (showLoadMore ? 1 : 0) : (showLoadMore ? mListData.size() + 1 : mListData.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (!showLoadMore) {
            return 1000;
        }
        if (mListData == null) {
            return !noMore ? 1001 : 1002;
        }
        if (mListData.size() == position) {
            return !noMore ? 1001 : 1002;
        }
        return 1000;
    }
}
