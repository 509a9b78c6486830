/*
 * A TextClock that shows hours and minutes in 24-hour mode and draws them in a font loaded from
 * the app's assets. Every constructor sets the format first and the typeface second. A clock built
 * in code therefore looks the same as one inflated from XML.
 */
package com.example.kamlesh.weone.lockscreen.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.example.kamlesh.weone.R;

/**
 * android.widget.TextClock exists only from API 17, so this subclass carries the same requirement.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
public class TextClock extends android.widget.TextClock {

    public TextClock(Context context) {
        super(context);
        setLocaleDateFormat();
        init();
    }

    public TextClock(Context context, AttributeSet attrs) {

        super(context, attrs);
        setLocaleDateFormat();
        init();
    }

    public TextClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLocaleDateFormat();
        init();
    }

    /**
     * Only the 24-hour pattern is replaced. In 12-hour mode the platform's default pattern stays
     * in effect.
     */
    private void setLocaleDateFormat() {
        setFormat24Hour("HH:mm");
    }


    /**
     * Skipped when isInEditMode is true, which is the layout editor's preview. The asset path is
     * read from the open_light string resource.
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
