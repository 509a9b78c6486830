/*
 * Lists notifications through data binding. Each row layout is bound once when its holder is
 * created. Binding a position then only hands that entry to the layout's notification variable,
 * which fills the views.
 */
package com.example.kamlesh.weone.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.databinding.AdapterNotificationBinding;
import com.example.kamlesh.weone.pojo.NotificationPojo;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<NotificationPojo.Data>arrayList;

    public NotificationAdapter(Context context, ArrayList<NotificationPojo.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification, parent, false);
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recycleHolder, int position) {
        // onCreateViewHolder only ever returns itemViewHolder. The check keeps the cast from
        // failing if another holder type is added.
        if (recycleHolder instanceof itemViewHolder){

            itemViewHolder holder = (itemViewHolder) recycleHolder;

            holder.notificationAdapterBinding.setNotification(arrayList.get(position));

        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class itemViewHolder extends RecyclerView.ViewHolder {
        AdapterNotificationBinding notificationAdapterBinding;
        public itemViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on each rebind, so views are not
            // looked up again.
            notificationAdapterBinding = DataBindingUtil.bind(itemView);
        }
    }
}
