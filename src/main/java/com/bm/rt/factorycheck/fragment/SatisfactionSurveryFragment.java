/*
 * Shows a complaint menu of five rows. Tapping any row opens ComplaintDetailActivity with a
 * "title_name" extra that names that row's complaint category. The click wiring is done in
 * onActivityCreated, once the base class has the binding ready.
 */
package com.bm.rt.factorycheck.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.activity.ComplaintDetailActivity;
import com.bm.rt.factorycheck.base.BaseFragment;
import com.bm.rt.factorycheck.databinding.ActivityComplaintBinding;

/**
 * Uses the complaint activity layout and its binding. The fragment itself is the click listener
 * for all five rows.
 */
public class SatisfactionSurveryFragment extends BaseFragment<ActivityComplaintBinding> implements View.OnClickListener {


    @Override
    public int setContent() {
        return R.layout.activity_complaint;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The base loading state is swapped for content right away, because nothing is fetched
        // here.
        showLoading();
        showContentView();
        bindingView.rlOne.setOnClickListener(this);
        bindingView.rlTwo.setOnClickListener(this);
        bindingView.rlThree.setOnClickListener(this);
        bindingView.rlFour.setOnClickListener(this);
        bindingView.rlFive.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The intent is built before the switch. A click from a view that is not listed would
        // still start the activity, just without a title extra.
        Intent intent = new Intent(getActivity(), ComplaintDetailActivity.class);
        switch (v.getId()) {
            case R.id.rl_one:
                intent.putExtra("title_name", "关于检查员服务态度");
                break;
            case R.id.rl_two:
                intent.putExtra("title_name", "关于检查员行为规范");
                break;
            case R.id.rl_three:
                intent.putExtra("title_name", "关于检查员专业能力");
                break;
            case R.id.rl_four:
                intent.putExtra("title_name", "关于检查员职业道德素质");
                break;
            case R.id.rl_five:
                intent.putExtra("title_name", "其他");
                break;
        }
        startActivity(intent);
    }

}
