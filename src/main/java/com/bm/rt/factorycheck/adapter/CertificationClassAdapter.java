/*
 * Binds each CertificationClass item to a row through its data binding, then loads the item's
 * image with Glide from Constants.IMAGE_PATH plus imgUrl and draws it as the rlPlayer background.
 * Glide requests are tied to the Activity passed in. Each holder keeps its current SimpleTarget so
 * that the next bind of that row can cancel the previous request before starting a new one.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.CertificationClass;
import com.bm.rt.factorycheck.databinding.ItemCertificationClassBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class CertificationClassAdapter extends BaseRecyclerViewAdapter<CertificationClass> {

    /**
     * Used only as the Glide context, so image loads follow this Activity's lifecycle.
     */
    private Activity mActivity;

    public CertificationClassAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, R.layout.item_certification_class);
    }

    class ViewHolder extends BaseRecyclerViewHolder<CertificationClass, ItemCertificationClassBinding> {
        /**
         * Null until the row's first bind; afterwards it is the target of the request started by
         * the latest bind.
         */
        private SimpleTarget mTarget;

        public ViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void onBindViewHolder(final CertificationClass object, int position) {
            // A null item skips binding and loading, so the row keeps whatever item and background
            // it had before.
            if (object != null) {

                binding.setClaaass(object);

                // The image goes onto rlPlayer's background rather than into an ImageView, which
                // is why a SimpleTarget receives the Drawable. A recycled row first cancels the
                // image it was loading for its last item.
                if (mTarget != null) {
                    Glide.clear(mTarget);
                }
                mTarget = new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, GlideAnimation<? super Drawable> glideAnimation) {
                        // 此时为Drawable类型；也可为Bitmap形式
                        binding.rlPlayer.setBackgroundDrawable(drawable);
                    }
                };
                // The URL is a plain string join; for example, an imgUrl of "a.jpg" loads
                // IMAGE_PATH + "a.jpg".
                Glide.with(mActivity)
                        .load(Constants.IMAGE_PATH + object.imgUrl)
                        .into(mTarget);
            }
        }
    }
}
