/*
 * Shows a list of transaction records in a RecyclerView and asks for more records as the user
 * scrolls near the end. Each non-null list entry is drawn as a data-bound transaction row, and
 * each null entry is drawn as a loading spinner row. A scroll listener added in the constructor
 * fires the registered load-more callback once per loading cycle. The caller must call setLoaded
 * after new data arrives so that the next trigger can happen.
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
import com.example.kamlesh.weone.databinding.AdapterTransactionBinding;
import com.example.kamlesh.weone.pojo.TransactionPojo;
import com.example.kamlesh.weone.utils.OnLoadMoreListener;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder to pick the
     * row layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    ArrayList<TransactionPojo.Data> arrayList;
    //threshold of remaining items after which more items are requested
    private int visibleThreshold = 1;
    /**
     * Scroll measurements refreshed on every onScrolled call and read only inside that listener.
     */
    int visibleItemCount, totalItemCount, firstVisibleItem;
    /**
     * Blocks repeated triggers: it is set when the threshold is reached and cleared only by
     * setLoaded.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    Context context;
    RecyclerView recyclerView;

    public TransactionAdapter(Context context, final ArrayList<TransactionPojo.Data> arrayList, RecyclerView recyclerView) {
        this.context = context;
        this.arrayList = arrayList;
        this.recyclerView = recyclerView;
        // The RecyclerView must already have a LinearLayoutManager. Any other manager type makes
        // this cast throw, and having none leaves it null so the first scroll throws.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Fires when the number of items off screen is no more than the first visible
                // position plus the threshold. Example: with 30 items, 5 on screen and the first
                // visible at 24, 25 <= 25 holds, so it triggers. With the first visible at 20, 25
                // <= 21 fails.
                if (!isLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    // The callback runs only when the list holds at least 30 entries, but
                    // isLoading is set below either way, so setLoaded is needed before this check
                    // can pass again.
                    if (onLoadMoreListener != null && arrayList.size() >= 30) {
                        onLoadMoreListener.onLoad();
                    }
                    isLoading = true;
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        if (viewType == VIEW_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transaction, parent, false);
            holder = new itemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.load_more_layout, parent, false);
            holder = new ProgressBarViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {

        // Spinner rows get no binding and show their inflated layout as is.
        if (recycleHolder instanceof TransactionAdapter.itemViewHolder) {
            itemViewHolder holder = (itemViewHolder) recycleHolder;
            holder.transactionAdapterBinding.setTransaction(arrayList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        onLoadMoreListener = mOnLoadMoreListener;
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry makes that position a spinner row rather than a transaction row.
        return arrayList.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {

        AdapterTransactionBinding transactionAdapterBinding;

        public itemViewHolder(View itemView) {

            super(itemView);
            // Attaches the row's binding so onBindViewHolder can hand it the transaction record.
            transactionAdapterBinding = DataBindingUtil.bind(itemView);
        }
    }

    private class ProgressBarViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        ProgressBarViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressbar_load_more);
        }
    }
}
