/*
 * Shows the user's notifications in a RecyclerView that is the layout's root. Each time the view
 * is created it shows a loader and sends call 10002 through AddShow. It then refills the shared
 * list from the parsed NotificationPojo, or shows an error dialog.
 */
package com.example.kamlesh.weone.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.adapter.NotificationAdapter;
import com.example.kamlesh.weone.pojo.NotificationPojo;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Home tab: the user's notifications, loaded with call 10002.
 */
public class HomeFragment extends Fragment {

    CustomLoader customLoader;
    NotificationAdapter notificationAdapter;
    /**
     * The adapter holds this same list, so results are swapped in place and then announced with
     * notifyDataSetChanged.
     */
    ArrayList<NotificationPojo.Data> arrayList = new ArrayList<>();
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cast requires fragment_home's root element to be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notificationAdapter = new NotificationAdapter(getActivity(), arrayList);
        recyclerView.setAdapter(notificationAdapter);
        // The loader must exist before getNotification runs, because getNotification shows it
        // right away.
        customLoader = new CustomLoader(getActivity(), false);
        getNotification();
        return recyclerView;
    }

    private void getNotification() {
        customLoader.showLoader();
        // No parameters of its own; AddShow adds the stored user id and token when a user id is
        // stored.
        new AddShow().handleCall(getActivity(), 10002, new HashMap<String, String>(), new ErrorListner() {
            @Override
            public void onLoaded(String result) {
                customLoader.dismissLoader();
                NotificationPojo notificationPojo = gson.fromJson(result, NotificationPojo.class);
                // Status "1" means success. Any other status shows the server's own message
                // instead.
                if (notificationPojo.getStatus().equals("1")) {
                    // Clearing first makes each load replace the list rather than append, so a
                    // reload does not show duplicates.
                    arrayList.clear();
                    arrayList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                } else {
                    CustomLoader.showErrorDialog(getActivity(), notificationPojo.getMsg());
                }
            }

            @Override
            public void onFailed(String error) {
                customLoader.dismissLoader();
                // The error text is AddShow's message, either "Server error" with the status or
                // the connection message.
                CustomLoader.showErrorDialog(getActivity(), error);
            }
        });
    }
}
