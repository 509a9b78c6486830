/*
 * Supplies intro slider pages to a ViewPager. Each page is inflated on demand and filled with its
 * entry's icon, heading and description. It is added to the container and returned as its own key.
 * This lets isViewFromObject match a page to its view by identity, and lets destroyItem remove
 * that same view.
 */
package com.example.kamlesh.weone.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.kamlesh.weone.R;
import com.example.kamlesh.weone.pojo.SliderScreenPojo;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {
    ArrayList<SliderScreenPojo> arrayList;
    Context context;
    LayoutInflater layoutInflater;
    /**
     * These fields hold only the views of the most recently created page, because each
     * instantiateItem call overwrites them.
     */
    ImageView imgIcon;
    TextView headingText,descriptionText;

    public SliderPagerAdapter(Context context, ArrayList<SliderScreenPojo> arrayList) {
        this.arrayList = arrayList;
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.slider_screen_layout, container, false);

        imgIcon = view.findViewById(R.id.imageIcon);
        headingText = view.findViewById(R.id.headingText);
        descriptionText = view.findViewById(R.id.decriptionText);

        imgIcon.setImageResource(arrayList.get(position).getImg_Icon());
        headingText.setText(arrayList.get(position).getHeading());
        descriptionText.setText(arrayList.get(position).getDescription());
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This cast and the one in isViewFromObject require the root of slider_screen_layout to be
        // a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == ((RelativeLayout) o);
    }
}
