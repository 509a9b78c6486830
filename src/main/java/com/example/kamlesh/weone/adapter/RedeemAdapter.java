/*
 * Shows redeem history rows through data binding, with a loading footer for endless scrolling. A
 * scroll listener added in the constructor asks the registered listener for more items when the
 * user nears the end. isLoading then blocks further requests until the caller calls setLoaded.
 * Null entries in the list stand for the footer and get the progress-bar layout instead of a data
 * row.
 */
package com.example.kamlesh.weone.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.databinding.AdapterRedeemBinding;
import com.example.kamlesh.weone.pojo.TransactionPojo;
import com.example.kamlesh.weone.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Scroll metrics are overwritten on every scroll event and are read only by the listener
     * below.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    private boolean isLoading;
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * How close to the end of the list, counted in items, the next load is requested.
     */
    private int visibleThreshold = 1;
    RecyclerView recyclerView;
    ArrayList<TransactionPojo.Data> arrayList;
    Context context;
    private OnLoadMoreListener onLoadMoreListener;

    public RedeemAdapter(Context context, ArrayList<TransactionPojo.Data> arrayList, RecyclerView recyclerView) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager set, or this cast throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Example: with 30 items, 8 children laid out and the first visible item at 21, 30
                // - 8 = 22 and 21 + 1 = 22, so 22 ≤ 22 and a load is triggered.
                if (!isLoading && (totalItemCount - visibleItemCount)<= (firstVisibleItem + visibleThreshold)) {
                    // No load is requested while the list holds fewer than 30 entries, null
                    // placeholders included. isLoading is set either way, so setLoaded must be
                    // called before any later scroll can request again.
                    if (onLoadMoreListener != null && arrayList.size()>=30) {
                        onLoadMoreListener.onLoad();
                    }
                    isLoading = true;
                }

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_ITEM) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_redeem, parent, false);
            viewHolder = new itemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.load_more_layout, parent, false);
            viewHolder = new ProgressBarViewHolder(itemView);
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {

        if (recycleHolder instanceof itemViewHolder) {
            itemViewHolder holder = (itemViewHolder) recycleHolder;

            holder.adapterRedeemBinding.setRedeem(arrayList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /**
     * Re-arms the scroll trigger. The caller calls this once a requested page has been handled.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        AdapterRedeemBinding adapterRedeemBinding;

        public itemViewHolder(View view) {
            super(view);
            adapterRedeemBinding = DataBindingUtil.bind(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the position of the loading footer.
        return arrayList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    private class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressBarViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressbar_load_more);
        }
    }


}
