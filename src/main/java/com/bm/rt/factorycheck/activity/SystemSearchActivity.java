/*
 * Screen with the toolbar hidden, whose content is a SearchSystemFragment placed in rl_content1.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivitySystemSearchBinding;
import com.bm.rt.factorycheck.fragment.SearchSystemFragment;

public class SystemSearchActivity extends BaseActivity<ActivitySystemSearchBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_search);
        hideToolBar();
        showContentView();
        SearchSystemFragment fragment = new SearchSystemFragment();
        // commit schedules the transaction, so the fragment attaches after onCreate returns rather
        // than at this line.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_content1, fragment).commit();
    }


}
