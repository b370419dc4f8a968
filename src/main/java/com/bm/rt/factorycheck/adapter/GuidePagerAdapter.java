/*
 * Supplies the pages of a ViewPager, one full-size, center-cropped image for each boot picture
 * entry, loaded by Glide from the service's boot page image endpoint. The image view itself is the
 * key object handed back to the pager, which is why isViewFromObject compares identity and
 * destroyItem removes that same view.
 */
package com.bm.rt.factorycheck.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.bean.BootPicData;
import com.bumptech.glide.Glide;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
    private List<BootPicData> bootPicDataList;

    private Context context;

    public GuidePagerAdapter(Context context, List<BootPicData> bootPicDatas) {
        this.context = context;
        this.bootPicDataList = bootPicDatas;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(iv);
        // The image name and boot page id of the entry at this position are appended as query
        // values to the service base path.
        Glide.with(context).load(Constants.SERVICE_PATH + "factauthAPP/factauth/bootPageImage?imgName=" + bootPicDataList.get(position).URL + "&bootPageId=" + bootPicDataList.get(position).BOOT_PAGE_ID)
                .into(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return bootPicDataList == null ? 0 : bootPicDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
