package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter. */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int ALPHAIN = 1, SCALEIN = 2;
    private final int layoutResId;
    private final List<T> data;
    private OnItemClickListener onItemClickListener;
    private int animationType;
    private boolean enableLoadMore;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public void openLoadAnimation() { openLoadAnimation(ALPHAIN); }
    public void openLoadAnimation(int animationType) { this.animationType = animationType; }
    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }
    /**
     * Only stored, so no load-more footer appears, unlike the library.
     */
    public void setEnableLoadMore(boolean enable) { enableLoadMore = enable; }

    public T getItem(int position) { return data.get(position); }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        K holder = (K) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, view, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
        View view = holder.itemView;
        view.setAlpha(animationType == ALPHAIN ? 0 : 1);
        view.setScaleX(animationType == SCALEIN ? 0.5f : 1);
        view.setScaleY(view.getScaleX());
        // Replays on every bind, whereas the library by default animates each position only once.
        view.animate().alpha(1).scaleX(1).scaleY(1);
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
