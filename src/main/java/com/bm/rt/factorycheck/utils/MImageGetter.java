/*
 * Supplies images for text built with Html.fromHtml. Each img source gets an empty, zero-size
 * placeholder right away. When Glide delivers the bitmap, the placeholder switches to a second
 * level that shows it, scaled down to fit the TextView's inner width. The TextView's text is then
 * set again so the layout picks up the new size. Sources not starting with "http" get
 * Constants.IMAGE_PATH put in front of them.
 */
package com.bm.rt.factorycheck.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bm.rt.factorycheck.app.Constants;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Html.fromHtml 的图片加载：先返回空的占位图，Glide 加载完成后换上图片（按 TextView 宽度缩放）并重设文字。
 * 相对地址加上 Constants.IMAGE_PATH。
 */
public class MImageGetter implements Html.ImageGetter {
    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        drawable.setBounds(0, 0, 0, 0);
        // Any source beginning with "http", https included, is used as it is; every other source
        // is treated as relative to the image path.
        String url = source.startsWith("http") ? source : Constants.IMAGE_PATH + source;
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio, for example a 1200x800 bitmap in a 600-pixel-wide
                    // text area becomes 600x400; multiplying before dividing keeps the integer
                    // result exact.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), resource));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                textView.setText(textView.getText());
            }
        });
        return drawable;
    }
}
