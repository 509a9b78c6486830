/*
 * Drives the navigation drawer list: each row shows the icon and label from its DrawerMenuPojo. A
 * tap runs an action chosen only by the row's adapter position, not by the row's content. The
 * actions switch the host pager to its first page, open the wallet, plan or web screens, share a
 * referral message, show a rating toast, compose a support mail, or log out. The adapter holds the
 * host's DrawerLayout, ViewPager and stored user data so these actions can close the drawer and
 * reach them.
 */
package com.example.kamlesh.weone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.activity.LoginActivity;
import com.example.kamlesh.weone.activity.PlanActivity;
import com.example.kamlesh.weone.activity.WalletActivity;
import com.example.kamlesh.weone.activity.WebViewActivity;
import com.example.kamlesh.weone.pojo.DrawerMenuPojo;
import com.example.kamlesh.weone.utils.StoreUserData;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

public class DrawerMenuRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Context context;
    ArrayList<DrawerMenuPojo>arrayList;
    DrawerLayout drawerLayout;
    CommonTabLayout commonTabLayout;
    ViewPager viewPager;
    StoreUserData storeUserData;
    /**
     * The share message is built once in the constructor. A later change to the stored user id is
     * not reflected until the adapter is recreated.
     */
    String sharelink;

    public DrawerMenuRecyclerAdapter(Context context, ArrayList<DrawerMenuPojo> arrayList,DrawerLayout drawerLayout,ViewPager viewPager,CommonTabLayout commonTabLayout) {
        this.context = context;
        this.arrayList = arrayList;
        this.drawerLayout = drawerLayout;
        this.viewPager = viewPager;
        this.commonTabLayout = commonTabLayout;

        storeUserData=new StoreUserData(context);


        // The store listing link carries the stored user_id as its referrer query parameter, so
        // the shared link names the sharing user's id.
        sharelink = "Earn Real Paytm and Paypal Money...\nTry this amazing app which gives great rewards and referral amount everyday.\nDownload app and join our team with my referral Line\n\n" + Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())
                .buildUpon().appendQueryParameter("referrer", storeUserData.getString("user_id")).build().toString();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_menu_recycler_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.menuIcon.setImageResource(arrayList.get(position).getIcon());
        viewHolder.menuTitle.setText(arrayList.get(position).getLabel());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        LinearLayout layout;
        ImageView menuIcon;
        TextView menuTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            menuIcon = itemView.findViewById(R.id.menuIcon);
            menuTitle = itemView.findViewById(R.id.menuTitle);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // These cases must follow the order of items in arrayList, or reordering the menu runs
            // the wrong action. NO_POSITION (-1), returned while a layout is pending, falls to
            // default and does nothing.
            switch (getAdapterPosition()){
                case 0:

                    // The home row only switches the host pager back to its first page instead of
                    // launching a screen.
                    drawerLayout.closeDrawers();
                    viewPager.setCurrentItem(0);

                    break;

                case 1:

                    context.startActivity(new Intent(context,WalletActivity.class));
                    drawerLayout.closeDrawers();

                    break;

                case 2:

                    context.startActivity(new Intent(context,PlanActivity.class));
                    drawerLayout.closeDrawers();

                    break;

                case 3:

                    Intent intent=new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT,sharelink);
                    context.startActivity(Intent.createChooser(intent,"Share via..."));
                    drawerLayout.closeDrawers();

                    break;

                case 4:

                    Toast.makeText(context,"Rate Of This App",Toast.LENGTH_SHORT).show();

                    break;

                case 5:

                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto","support@app.example", null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "About App");

                    // setPackage limits the chooser to that single mail app package.
                    emailIntent.setPackage("com.google.android.gm");

                    context.startActivity(Intent.createChooser(emailIntent, null));
                    drawerLayout.closeDrawers();

                    break;

                case 6:

                    context.startActivity(new Intent(context,WebViewActivity.class));
                    drawerLayout.closeDrawers();

                    break;

                case 7:

                        // Logout clears all stored user data before opening login. Finishing the
                        // host removes it from the back stack. The cast requires the adapter to be
                        // built with an Activity context.
                        storeUserData.clearData();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        Activity activity = (Activity) context;
                        activity.finish();

                    break;

                default:

                    break;
            }
        }
    }
}
