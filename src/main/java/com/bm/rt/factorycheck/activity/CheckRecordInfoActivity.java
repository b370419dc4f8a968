/*
 * Shows the check-record information page with its title and handles no clicks.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityCheckRecordInfoBinding;

/**
 * 历史检查任务 检查档案信息
 */
public class CheckRecordInfoActivity extends BaseActivity<ActivityCheckRecordInfoBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_record_info);
        showContentView();

        setTitle("检查档案信息");
    }

    @Override
    public void onClick(View v) {
        // No view ids are listed, so clicks routed here do nothing.
        switch (v.getId()) {

        }
    }
}
