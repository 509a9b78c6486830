/*
 * A TextClock that shows the current date, not the time, and uses the same asset font as the time
 * clock. Each constructor applies the date pattern and then the typeface. The platform keeps the
 * text updated as the date changes.
 */
package com.example.kamlesh.weone.lockscreen.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.example.kamlesh.weone.R;

/**
 * The annotation is needed because the superclass only exists from API 17.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TextClock_Day_Date extends android.widget.TextClock {

    /**
     * All three constructors repeat the same two calls after super. Adding a constructor without
     * them would give a clock that shows the time in the default font.
     */
    public TextClock_Day_Date(Context context) {
        super(context);
        setLocaleDateFormat();
        init();
    }

    public TextClock_Day_Date(Context context, AttributeSet attrs) {

        super(context, attrs);
        setLocaleDateFormat();
        init();
    }

    public TextClock_Day_Date(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLocaleDateFormat();
        init();
    }

    /**
     * The weekday, day and month are all filled in live, in both the 12-hour and the 24-hour mode.
     */
    private void setLocaleDateFormat() {
        // Example: "Monday, 07 December".
        setFormat12Hour("EEEE, dd MMMM");
        // If only the 12-hour pattern were set, a device in 24-hour mode would fall back to a time
        // pattern.
        setFormat24Hour("EEEE, dd MMMM");
    }


    /**
     * The editor preview skips the asset lookup. On a device the font path comes from the
     * open_light string resource.
     */
    public void init() {
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(
                    getContext().getAssets(),
                    getResources().getString(R.string.open_light));

            setTypeface(tf);
        }
    }



}
