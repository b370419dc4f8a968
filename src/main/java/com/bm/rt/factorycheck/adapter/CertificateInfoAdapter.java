/*
 * Lists certificates. Each row is filled through data binding from a Certificate, and three links
 * on the row open the company, product and record detail screens. Every link passes the row's
 * Certificate as the "Certificate" extra, and the held activity is the context used to start those
 * screens.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.CompanyInfoActivity;
import com.bm.rt.factorycheck.activity.ProductInfoActivity;
import com.bm.rt.factorycheck.activity.RecordInfoActivity;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Certificate;
import com.bm.rt.factorycheck.databinding.ItemCeritificateInfoBinding;

/**
 * 描述：证书信息
 */
public class CertificateInfoAdapter extends BaseRecyclerViewAdapter<Certificate> {


    /**
     * Context for starting the detail screens from row clicks.
     */
    private Activity mActivity;

    public CertificateInfoAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_ceritificate_info layout, whose generated binding type is
        // ItemCeritificateInfoBinding.
        return new ViewHolder(parent, R.layout.item_ceritificate_info);
    }

    class ViewHolder extends BaseRecyclerViewHolder<Certificate, ItemCeritificateInfoBinding> {

        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(final Certificate object, int position) {
            // A null item skips both the binding and the click setup.
            if (object != null) {
                // Hands the Certificate to the layout's binding expressions, which fill the row's
                // fields.
                binding.setCertificate(object);
                binding.tvCompanyInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // putExtra with the object compiles only because Certificate is
                        // Serializable or Parcelable; the detail screen reads it back under
                        // "Certificate".
                        Intent intent = new Intent(mActivity, CompanyInfoActivity.class);
                        intent.putExtra("Certificate",object);
                        mActivity.startActivity(intent);
                    }
                });
                binding.tvProductInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, ProductInfoActivity.class);
                        intent.putExtra("Certificate",object);
                        mActivity.startActivity(intent);
                    }
                });binding.tvRecordInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, RecordInfoActivity.class);
                        intent.putExtra("Certificate",object);
                        mActivity.startActivity(intent);
                    }
                });
            }
        }
    }
}
