/*
 * Menu of five complaint topics. Tapping a row opens ComplaintDetailActivity with that row's topic
 * title in the "title_name" extra. The detail screen uses that exact string both as its title and
 * to pick the complaint type it sends. The layout's own title row is hidden.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityComplaintBinding;

public class ComplaintActivity extends BaseActivity<ActivityComplaintBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        showContentView();
        setTitle("行风在线");
        bindingView.rlTitle.setVisibility(View.GONE);
        bindingView.rlOne.setOnClickListener(this);
        bindingView.rlTwo.setOnClickListener(this);
        bindingView.rlThree.setOnClickListener(this);
        bindingView.rlFour.setOnClickListener(this);
        bindingView.rlFive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(this,ComplaintDetailActivity.class);
        // These strings must match the ones compared in ComplaintDetailActivity.submit. A view
        // with any other id starts the detail screen with no title_name, which it treats as plain
        // feedback.
        switch (v.getId()){
            case R.id.rl_one:
                intent.putExtra("title_name","关于检查员服务态度");
                break;
            case R.id.rl_two:
                intent.putExtra("title_name","关于检查员行为规范");
                break;
            case R.id.rl_three:
                intent.putExtra("title_name","关于检查员专业能力");
                break;
            case R.id.rl_four:
                intent.putExtra("title_name","关于检查员职业道德素质");
                break;
            case R.id.rl_five:
                intent.putExtra("title_name","其他");
                break;

        }
        startActivity(intent);
    }
}
