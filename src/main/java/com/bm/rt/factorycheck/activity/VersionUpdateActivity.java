/*
 * Displays a fixed version information screen: it only inflates its layout, reveals the content
 * and sets the title, loading no data and handling no actions.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityVersionUpdateBinding;

/**
 * 版本信息
 */
public class VersionUpdateActivity extends BaseActivity<ActivityVersionUpdateBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_update);

        showContentView();

        setTitle("版本信息");
    }

}
