/*
 * Lists factories as data-bound rows and marks the one that matches the current user's selected
 * factory by drawing its name in blue, with every other name in the black text color. The activity
 * from the constructor only supplies the resources for those colors.
 */
package com.bm.rt.factorycheck.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseRecyclerViewAdapter;
import com.bm.rt.factorycheck.base.BaseRecyclerViewHolder;
import com.bm.rt.factorycheck.bean.Factory;
import com.bm.rt.factorycheck.databinding.ItemHomePopBinding;

public class HomePopAdapter extends BaseRecyclerViewAdapter<Factory> {
    private Activity mActivity;
    public HomePopAdapter(Activity activity) {
        this.mActivity = activity;
    }
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VieHolder(parent, R.layout.item_home_pop);
    }

    class VieHolder extends BaseRecyclerViewHolder<Factory, ItemHomePopBinding> {
        public VieHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }

        @Override
        public void onBindViewHolder(Factory object, int position) {
            if (object != null) {
                // getCurrentUser() and its currentFactory must be non-null while the list is shown, or
                // reading FACT_ID below throws.
                Factory factory = MyApp.getInstance().getCurrentUser().currentFactory;
                binding.setFactory(object);
                // IDs are compared with TextUtils.equals, so two null FACT_IDs also count as a
                // match.
                if (TextUtils.equals(factory.FACT_ID,object.FACT_ID)){
                    // Both branches set a color, because a recycled row would otherwise keep the
                    // blue of an earlier selected factory.
                    binding.tvName.setTextColor(mActivity.getResources().getColor(R.color.blue));
                }else {
                    binding.tvName.setTextColor(mActivity.getResources().getColor(R.color.text_black));
                }
            }
        }
    }
}
