/*
 * Shows a paged list of redeem entries in a RecyclerView, fetched through AddShow.handleCall with
 * request code 10005 and type "2". initView builds the adapter over tempRedeemList, shows a loader
 * and requests page 0. Each successful reply appends its rows and, while rows keep coming, sets
 * the adapter's load-more listener again. That listener adds a placeholder row, waits three
 * seconds, advances page and requests the next page, so fetches run one after another until an
 * empty page clears isDataAvailable.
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
import com.example.kamlesh.weone.adapter.RedeemAdapter;
import com.example.kamlesh.weone.databinding.FragmentRedeemBinding;
import com.example.kamlesh.weone.pojo.TransactionPojo;
import com.example.kamlesh.weone.utils.OnLoadMoreListener;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class RedeemFragment extends Fragment {

    FragmentRedeemBinding binding;
    CustomLoader customLoader;
    RedeemAdapter redeemAdapter;
    /**
     * Index of the next page to request. Only the load-more runnable advances it, one step before
     * each request, so pages go 0, 1, 2 and so on.
     */
    int page = 0;
    /**
     * Holds only the latest page's rows, and its size decides whether more data is expected.
     */
    ArrayList<TransactionPojo.Data> arrayList = new ArrayList<>();
    private boolean isDataAvailable = true;
    /**
     * Every row received so far, handed to the adapter when it is created. During a load-more wait
     * it also ends with a null placeholder.
     */
    private ArrayList<TransactionPojo.Data> tempRedeemList = new ArrayList<>();
    boolean onLoadCalled = false;
    /**
     * Request parameters shared by every call; getRedeemList clears and refills them each time.
     */
    HashMap<String, String> map = new HashMap<>();
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem, container, false);

        initView();


        return binding.getRoot();
    }

    private void initView() {


        binding.redeemrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        redeemAdapter = new RedeemAdapter(getActivity(), tempRedeemList, binding.redeemrecycler);
        binding.redeemrecycler.setAdapter(redeemAdapter);

        customLoader = new CustomLoader(getActivity(), false);
        // The loader stays up until the first reply or failure dismisses it.
        customLoader.showLoader();

        getRedeemList(page);

    }

    /**
     * Once a page comes back empty, the listener is not set again. A listener already set stays,
     * but its isDataAvailable check stops further loads.
     */
    public void enableLoadListener() {


        if (isDataAvailable) {
            redeemAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoad() {
                    // For example, with 10 rows a null goes in at index 10 and that insert is
                    // reported. An empty list never starts a load.
                    if (isDataAvailable && tempRedeemList.size() != 0) {
                        tempRedeemList.add(null);
                        redeemAdapter.notifyItemInserted(tempRedeemList.size() - 1);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //remove progress item
                                try {

                                    // Takes the placeholder back off the end: with 11 entries it
                                    // removes index 10, and the new size, 10, is the position
                                    // reported as removed.
                                    tempRedeemList.remove(tempRedeemList.size() - 1);
                                    redeemAdapter.notifyItemRemoved(tempRedeemList.size());

                                    page = page + 1;
                                    map.clear();
                                    getRedeemList(page);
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
     * The page parameter shadows the field. Sends the page and type "2" under request code 10005;
     * the reply comes back as a string in onLoaded or as an error in onFailed.
     */
    private void getRedeemList(int page) {

        map.clear();
        map.put("page", String.valueOf(page));
        map.put("type", "2");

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
                    // New rows go after those already shown, so the adapter's list only grows.
                    tempRedeemList.addAll(arrayList);

                    // An empty page ends paging. The toast appears only when earlier pages filled
                    // the list, so an empty first page leaves an empty list with no message.
                    if (arrayList.size() == 0) {
                        if (tempRedeemList.size() != 0) {
                            Toast.makeText(getActivity(), "No more Data Available", Toast.LENGTH_LONG).show();
                        }
                        isDataAvailable = false;

                    } else {

                        isDataAvailable = true;
                    }

                    // Called after every successful reply, but it sets a listener only while
                    // isDataAvailable is still true.
                    enableLoadListener();

                    redeemAdapter.notifyDataSetChanged();
                    redeemAdapter.setLoaded();
                    binding.redeemrecycler.setNestedScrollingEnabled(true);

                } else {
                    // A status other than "1" shows the reply's message and leaves page, the rows
                    // and isDataAvailable unchanged.
                    CustomLoader.showErrorDialog(getActivity(), transactionPojo.getMsg());

                }
            }

            @Override
            public void onFailed(String error) {
                // The loader is dismissed on failure too, so the first request never leaves it
                // showing.
                customLoader.dismissLoader();
                CustomLoader.showErrorDialog(getActivity(), error);
            }


        });
    }
}
