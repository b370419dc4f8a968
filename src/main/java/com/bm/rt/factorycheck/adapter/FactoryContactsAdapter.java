/*
 * Shows factory contacts (Casuser) with a role label and phone numbers that open the dialer when
 * tapped. On each bind, uesr_type chooses the label: type 3 gets "质量负责人" on a green background and
 * shows the landline row, and type 2 gets "认证联络员" on a purple background and hides it. The mobile
 * number and the landline row each start an ACTION_DIAL intent from the Activity, which opens the
 * dialer with the number filled in rather than placing the call.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Casuser;
import com.bm.rt.factorycheck.databinding.ItemFactoryContactsBinding;

public class FactoryContactsAdapter extends BaseRecyclerViewAdapter<Casuser> {


    /**
     * Supplies the label drawables and starts the dial intents.
     */
    private Activity mActivity;

    public FactoryContactsAdapter(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(viewGroup, R.layout.item_factory_contacts);
    }

    class ViewHolder extends BaseRecyclerViewHolder<Casuser, ItemFactoryContactsBinding> {

        public ViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        public void onBindViewHolder(final Casuser object, int position) {
            if (object != null) {
                binding.setCasuser(object);

                // Any uesr_type other than 2 or 3 leaves tvLevel and llTelephone as the recycled
                // row last had them.
                if(object.uesr_type == 3){
                    binding.tvLevel.setText("质量负责人");
                    binding.tvLevel.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.green_label));
                    binding.llTelephone.setVisibility(View.VISIBLE);
                }else if(object.uesr_type == 2){
                    binding.tvLevel.setText("认证联络员");
                    binding.tvLevel.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.purple_label));
                    binding.llTelephone.setVisibility(View.GONE);
                }

                //拨号
                binding.tvMobilePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still has to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The mobile view dials the phone field, while the landline row below
                        // dials the tel field.
                        Uri data = Uri.parse("tel:" + object.phone);
                        intent.setData(data);
                        mActivity.startActivity(intent);
                    }
                });

                //拨号
                binding.llTelephone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + object.tel);
                        intent.setData(data);
                        mActivity.startActivity(intent);
                    }
                });
            }
        }
    }


}
