/*
 * Shows a paged transaction list in a RecyclerView, requested through AddShow.handleCall with
 * request code 10005 and type "1". initView wires the adapter to tempTransactionList, shows a
 * loader and asks for page 0. A successful reply appends its rows and, if the page was not empty,
 * sets the load-more listener again. That listener inserts a placeholder, removes it three seconds
 * later, bumps page and fetches the next page. An empty page sets isDataAvailable to false, which
 * stops any further loads.
 */
package com.example.kamlesh.weone.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.adapter.TransactionAdapter;
import com.example.kamlesh.weone.databinding.FragmentTransactionBinding;
import com.example.kamlesh.weone.pojo.TransactionPojo;
import com.example.kamlesh.weone.utils.OnLoadMoreListener;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionFragment extends Fragment {


    FragmentTransactionBinding binding;
    CustomLoader customLoader;
    TransactionAdapter transactionAdapter;
    /**
     * Next page to fetch. It starts at 0 and rises by one in the delayed runnable before each
     * later request.
     */
    int page = 0;
    /**
     * Rows of the most recent reply only; an empty result here is what ends paging.
     */
    ArrayList<TransactionPojo.Data> arrayList = new ArrayList<>();
    private boolean isDataAvailable = true;
    /**
     * All rows shown so far, passed to the adapter at creation. A null sits at its end during a
     * load-more delay.
     */
    private ArrayList<TransactionPojo.Data> tempTransactionList = new ArrayList<>();
    boolean onLoadCalled = false;
    /**
     * Shared request parameters, cleared and refilled by getTransactionList on every call.
     */
    HashMap<String, String> map = new HashMap<>();
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction,
                container, false);


        initView();
        return binding.getRoot();
    }

    private void initView() {

        binding.trasactionrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        transactionAdapter = new TransactionAdapter(getActivity(), tempTransactionList, binding.trasactionrecycler);
        binding.trasactionrecycler.setAdapter(transactionAdapter);

        customLoader = new CustomLoader(getActivity(), false);
        // Dismissed by whichever callback answers the first request.
        customLoader.showLoader();

        getTransactionList(page);
    }

    /**
     * The listener is set only while more data is expected. After an empty page, the earlier
     * listener remains but its isDataAvailable check blocks new loads.
     */
    public void enableLoadListener() {


        if (isDataAvailable) {
            transactionAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // Both checks matter: isDataAvailable stops loads after an empty page, and the
                    // size check keeps an empty list from starting one. With 20 rows the null goes
                    // in at index 20.
                    if (isDataAvailable && tempTransactionList.size() != 0) {
                        tempTransactionList.add(null);
                        transactionAdapter.notifyItemInserted(tempTransactionList.size() - 1);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //remove progress item
                                try {
                                    // Removes the placeholder at the end: 21 entries become 20,
                                    // and position 20 is reported as removed.
                                    tempTransactionList.remove(tempTransactionList.size() - 1);
                                    transactionAdapter.notifyItemRemoved(tempTransactionList.size());

                                    // The page advances before the request, so the first scroll
                                    // load asks for page 1.
                                    page = page + 1;
                                    map.clear();

                                    getTransactionList(page);
                                    onLoadCalled = true;

                                } catch (ArrayIndexOutOfBoundsException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 3000);
                    }
                }
            });
        }

    }

    /**
     * The parameter shadows the page field. Sends page and type "1" with request code 10005; the
     * result comes back as a string in onLoaded or as an error in onFailed.
     */
    private void getTransactionList(int page) {


        map.clear();
        map.put("page", String.valueOf(page));
        map.put("type", "1");

        AddShow addShow = new AddShow();
        addShow.handleCall(getActivity(), 10005, map, new ErrorListner() {
            @Override
            public void onLoaded(String result) {

                TransactionPojo transactionPojo = gson.fromJson(result, TransactionPojo.class);
                customLoader.dismissLoader();

                if (transactionPojo.getStatus().equals("1")) {

                    // keep only the page just received so earlier pages are not appended again
                    arrayList.clear();
                    arrayList.addAll(transactionPojo.getData());
                    // Appended after the existing rows rather than replacing them.
                    tempTransactionList.addAll(arrayList);

                    // The toast shows only when earlier pages exist; an empty first page sets the
                    // flag silently and the list stays empty.
                    if (arrayList.size() == 0) {
                        if (tempTransactionList.size() != 0) {
                            Toast.makeText(getActivity(), "No more Data Available", Toast.LENGTH_LONG).show();
                        }
                        isDataAvailable = false;

                    } else {

                        isDataAvailable = true;
                    }

                    // Runs after each successful reply, but a new listener is set only if this
                    // page had rows.
                    enableLoadListener();

                    transactionAdapter.notifyDataSetChanged();
                    transactionAdapter.setLoaded();
                    binding.trasactionrecycler.setNestedScrollingEnabled(true);

                } else {
                    // On a status other than "1" the message from the reply is shown, while page
                    // and the list stay as they were.
                    CustomLoader.showErrorDialog(getActivity(), transactionPojo.getMsg());

                }
            }

            @Override
            public void onFailed(String error) {
                // Failure also dismisses the loader, then shows the error text in a dialog.
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), error);
            }


        });
    }

}
