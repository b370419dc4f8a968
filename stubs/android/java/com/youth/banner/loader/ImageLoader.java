// Stand-in for com.youth.banner.loader.ImageLoader of the youth banner 1.x library (not that
// library), written from its callers in this app (utils.GlideImageLoader, HomeFragment).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
