// Stand-in for FlycoTabLayout's segment control, which is not served here: a row of titled
// segments, one selected, with the taps and listener of CommonTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.utils.TabEntity;

import java.util.ArrayList;

public class SegmentTabLayout extends CommonTabLayout {
    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            tabs.add(new TabEntity(title, 0, 0));
        }
        setTabData(tabs);
    }
}
