/*
 * One shared GifLoadUtils hands out a new ImageLoader per call. The loader remembers a resource
 * id, and into passes that id to the view's setImageResource.
 */
package com.example.gifloadlibrary;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a drawable or raw resource into an ImageView:
 * getInstance().getImageLoader(context).loadDrawableOrRaw(resId).into(imageView).
 */
public class GifLoadUtils {
    private static final GifLoadUtils INSTANCE = new GifLoadUtils();

    public static GifLoadUtils getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader(Context context) {
        // The context is not used. Each call returns a fresh loader, so an id set in one chain
        // never carries into another.
        return new ImageLoader();
    }

    public static class ImageLoader {
        private int resId;

        public ImageLoader loadDrawableOrRaw(int resId) {
            this.resId = resId;
            return this;
        }

        public void into(ImageView imageView) {
            imageView.setImageResource(resId);
        }
    }
}
