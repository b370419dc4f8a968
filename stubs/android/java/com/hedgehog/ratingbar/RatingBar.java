// Stand-in for com.hedgehog.ratingbar.RatingBar (not that library), written from its callers
// in this app (EvaluateAdapter, item_evaluate). A row of star ImageViews: tapping the k-th star
// sets the rating to k and reports it. The XML attributes are declared in
// src/main/res/values/attrs_ratingbar.xml.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.rt.factorycheck.R;

public class RatingBar extends LinearLayout {
    private OnRatingChangeListener onRatingChangeListener;
    private Drawable starEmpty;
    private Drawable starFill;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        int starCount = a.getInt(R.styleable.RatingBar_starCount, 5);
        int defaultSize = (int) (20 * getResources().getDisplayMetrics().density);
        int size = a.getDimensionPixelSize(R.styleable.RatingBar_starImageSize, defaultSize);
        int width = a.getDimensionPixelSize(R.styleable.RatingBar_starImageWidth, size);
        int height = a.getDimensionPixelSize(R.styleable.RatingBar_starImageHeight, size);
        int padding = a.getDimensionPixelSize(R.styleable.RatingBar_starImagePadding, 0);
        boolean clickable = a.getBoolean(R.styleable.RatingBar_clickable, true);
        starEmpty = a.getDrawable(R.styleable.RatingBar_starEmpty);
        starFill = a.getDrawable(R.styleable.RatingBar_starFill);
        a.recycle();
        if (starEmpty == null) {
            starEmpty = getResources().getDrawable(R.drawable.ratingbar_star_empty);
        }
        if (starFill == null) {
            starFill = getResources().getDrawable(R.drawable.ratingbar_star_full);
        }
        for (int i = 0; i < starCount; i++) {
            ImageView star = new ImageView(context);
            LayoutParams params = new LayoutParams(width, height);
            params.rightMargin = i < starCount - 1 ? padding : 0;
            star.setLayoutParams(params);
            star.setImageDrawable(starEmpty.getConstantState().newDrawable().mutate());
            final int rating = i + 1;
            if (clickable) {
                star.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStar(rating);
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(rating);
                        }
                    }
                });
            }
            addView(star);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /** Fills the first (int) starCount stars and empties the rest. */
    public void setStar(float starCount) {
        for (int i = 0; i < getChildCount(); i++) {
            Drawable d = i < (int) starCount ? starFill : starEmpty;
            ((ImageView) getChildAt(i)).setImageDrawable(d.getConstantState().newDrawable().mutate());
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }
}
