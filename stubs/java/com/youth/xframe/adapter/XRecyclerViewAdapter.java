package com.youth.xframe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XFrame's XRecyclerViewAdapter (the library is not served here): a RecyclerView
 * adapter over a list, with item clicks and a load-more call when the last item is shown.
 */
public abstract class XRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> mData = new ArrayList<>();
    private final int mItemLayoutId;
    private OnItemClickListener mOnItemClickListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMore;

    public XRecyclerViewAdapter(RecyclerView recyclerView, List<T> data, int itemLayoutId) {
        if (data != null) {
            mData.addAll(data);
        }
        mItemLayoutId = itemLayoutId;
    }

    /** Fills the item view with the data of the given position. */
    protected abstract void bindData(View itemView, T data, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindData(holder.itemView, getItem(position), position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        // The last item is shown: ask once for the next page, until isLoadMore turns it on again.
        if (mLoadMore && mOnLoadMoreListener != null && position == getItemCount() - 1) {
            mLoadMore = false;
            mOnLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void addAll(List<T> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** Whether more pages follow: the next time the last item is shown, onLoadMore is called. */
    public void isLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    /** All pages are loaded: onLoadMore is not called any more. */
    public void showLoadComplete() {
        mLoadMore = false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLoadMoreListener {
        void onRetry();

        void onLoadMore();
    }
}
