// Stand-in for FlycoTabLayout, which is not served here: a row of tabs, each a title under its
// icon. A tap selects the tab and tells the listener (onTabReselect when it was already selected);
// setCurrentTab selects without telling it.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends LinearLayout {
    /**
     * The colours are fixed; the library reads selected and unselected text colours from layout
     * attributes, which this stub ignores.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#283593");
    private static final int UNSELECTED_COLOR = Color.parseColor("#757575");
    private List<CustomTabEntity> tabs = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * This accepts an empty list, where the library throws IllegalStateException for a null or
     * empty one.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs = tabEntities;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabs.get(i).getTabTitle());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean reselect = position == currentTab;
                    setCurrentTab(position);
                    if (listener != null) {
                        if (reselect) {
                            listener.onTabReselect(position);
                        } else {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            // Unlike the library, no indicator or divider is drawn.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, Math.max(tabs.size() - 1, 0)));
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            CustomTabEntity entity = tabs.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
