/*
 * Shows QRcode items in a RecyclerView through data binding, one item_wechat_official_account row
 * each, and loads each code's image into the row's ivImg with Glide. The image address is built
 * from Constants.SERVICE_PATH plus a fixed endpoint, with the item's url and webcatId as query
 * parameters.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.QRcode;
import com.bm.rt.factorycheck.databinding.ItemWechatOfficialAccountBinding;
import com.bumptech.glide.Glide;

public class WechatOfficialAccountAdapter extends BaseRecyclerViewAdapter<QRcode> {

    /**
     * Passed to Glide.with, so image loads started by rows follow this activity's lifecycle.
     */
    private Activity activity;

    public WechatOfficialAccountAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_wechat_official_account);
    }

    private class ViewHolder extends BaseRecyclerViewHolder<QRcode, ItemWechatOfficialAccountBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutResId) {
            super(viewGroup, layoutResId);
        }

        @Override
        public void onBindViewHolder(QRcode qRcode, int p) {
            // A null item leaves both the binding and the image untouched, so a recycled row keeps
            // its previous code.
            if (qRcode != null) {
                binding.setQrcode(qRcode);

                Glide.with(activity).load(Constants.SERVICE_PATH + "factauthAPP/factauth/IoReadImage?imgName=" + qRcode.url + "&webcatId=" + qRcode.webcatId).into(binding.ivImg);
            }
        }
    }


}
