/*
 * Lists the persons of a check group as data-bound rows, each built by the inner holder from one
 * layout. A flag given once at construction decides, for every row, whether the mobile phone,
 * printer and email fields are shown or collapsed. Tapping the mobile or the landline number opens
 * the dialer with that number filled in, started from the activity passed to the constructor.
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
import com.bm.rt.factorycheck.bean.CheckGroup;
import com.bm.rt.factorycheck.databinding.ItemGroupPersonBinding;

public class GroupPersonAdapter extends BaseRecyclerViewAdapter<CheckGroup.Person> {
    /**
     * Fixed for the adapter's lifetime; false hides the three contact fields with GONE, so they
     * also give up their space in the row.
     */
    private boolean mFlag;
    private Activity mContext;
    public GroupPersonAdapter(Activity activity, boolean flag) {
        this.mContext = activity;
        this.mFlag = flag;
    }
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, R.layout.item_group_person);
    }

    class ViewHolder extends BaseRecyclerViewHolder<CheckGroup.Person, ItemGroupPersonBinding> {
        public ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(CheckGroup.Person object, int position) {
            // A null item leaves the row as it was, including the text and listeners from its
            // previous bind.
            if (object != null) {
                binding.setPerson(object);
                if (mFlag) {
                    binding.tvMobilePhone.setVisibility(View.VISIBLE);
                    binding.tvPrinter.setVisibility(View.VISIBLE);
                    binding.tvEmail.setVisibility(View.VISIBLE);
                } else {
                    binding.tvMobilePhone.setVisibility(View.GONE);
                    binding.tvPrinter.setVisibility(View.GONE);
                    binding.tvEmail.setVisibility(View.GONE);
                }
                // ACTION_DIAL only fills in the dialer and needs no call permission; the number is
                // read from the view's text when tapped, so text 123 becomes tel:123.
                binding.tvMobilePhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + binding.tvMobilePhone.getText().toString());
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                });
                // Works like the mobile listener, but this view's visibility is not tied to the
                // flag, so the landline stays tappable in both modes.
                binding.tvTelephone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + binding.tvTelephone.getText().toString());
                        intent.setData(data);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }
}
