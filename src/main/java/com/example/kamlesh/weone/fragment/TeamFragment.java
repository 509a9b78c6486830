/*
 * Shows the name and email kept in StoreUserData, loads a banner ad, and fills fourteen text views
 * from one AddShow.handleCall request with code 10009 and no parameters. The reply is parsed with
 * Gson into MyTeamPojo. Its first seven entries supply earnings for e1 to e7 and joining values
 * for j1 to j7, and the request is made only once, when the view is created.
 */
package com.example.kamlesh.weone.fragment;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.ErrorListner;
import com.example.kamlesh.weone.utils.StoreUserData;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.databinding.FragmentTeamBinding;
import com.example.kamlesh.weone.pojo.MyTeamPojo;
import com.google.android.gms.ads.AdRequest;
import com.google.gson.Gson;
import com.wang.avi.CustomLoader;

import java.util.HashMap;

public class TeamFragment extends Fragment {


    FragmentTeamBinding binding;
    CustomLoader customLoader;
    StoreUserData storeUserData;
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team,
                container, false);
        // The loader must exist before getTeam runs, because getTeam shows it straight away.
        customLoader = new CustomLoader(getActivity(), false);
        storeUserData = new StoreUserData(getActivity());
        // Requests an ad for the layout's adView using a default AdRequest.
        binding.adView.loadAd(new AdRequest.Builder().build());
        binding.name.setText(storeUserData.getString("name"));
        binding.email.setText(storeUserData.getString("email"));
        getTeam();
        return binding.getRoot();
    }

    private void getTeam() {

        // Shown here and dismissed in both callbacks, so each call pairs one show with one
        // dismiss.
        customLoader.showLoader();
        AddShow addShow = new AddShow();
        // The map stays empty because this request sends no parameters.
        HashMap<String, String> map = new HashMap<>();
        addShow.handleCall(getActivity(), 10009, map, new ErrorListner() {
            @Override
            public void onLoaded(String result) {
                // Dismissed before parsing, so the loader is already gone if the reply leads to
                // the error dialog below.
                customLoader.dismissLoader();


                MyTeamPojo myTeamPojo = gson.fromJson(result, MyTeamPojo.class);
                // Rejects a failed status or a list of fewer than seven entries, since get(6)
                // below would throw on a shorter list. With six entries, for example, only the
                // message is shown and every text view keeps its earlier text.
                if (!myTeamPojo.getStatus().equals("1") || myTeamPojo.getData().size() < 7) {
                    CustomLoader.showErrorDialog(getActivity(), myTeamPojo.getMsg());
                    return;
                }

                // The response data holds at least seven entries here. Entry 0 fills e1 and j1, and
                // so on through entry 6, which fills e7 and j7.
                binding.e1.setText(myTeamPojo.getData().get(0).getEarning());
                binding.e2.setText(myTeamPojo.getData().get(1).getEarning());
                binding.e3.setText(myTeamPojo.getData().get(2).getEarning());
                binding.e4.setText(myTeamPojo.getData().get(3).getEarning());
                binding.e5.setText(myTeamPojo.getData().get(4).getEarning());
                binding.e6.setText(myTeamPojo.getData().get(5).getEarning());
                binding.e7.setText(myTeamPojo.getData().get(6).getEarning());

                binding.j1.setText(myTeamPojo.getData().get(0).getJoining());
                binding.j2.setText(myTeamPojo.getData().get(1).getJoining());
                binding.j3.setText(myTeamPojo.getData().get(2).getJoining());
                binding.j4.setText(myTeamPojo.getData().get(3).getJoining());
                binding.j5.setText(myTeamPojo.getData().get(4).getJoining());
                binding.j6.setText(myTeamPojo.getData().get(5).getJoining());
                binding.j7.setText(myTeamPojo.getData().get(6).getJoining());

            }

            @Override
            public void onFailed(String error) {
                // A failure only hides the loader, with no dialog, and the text views keep
                // whatever the layout gave them.
                customLoader.dismissLoader();
            }
        });

    }


}
