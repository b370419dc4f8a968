/*
 * Shows one sample-testing record. The intent supplies a SupSamTestHouse under "data", which is
 * bound to the header, and a list of SampleForm under "list", which fills a vertical RecyclerView.
 * The screen draws under a translucent status bar and uses its own back icon in place of the
 * toolbar.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.SampleDetectionDetailAdapter;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.TaskProgress;
import com.bm.rt.factorycheck.databinding.ActivitySampleDetectionDetailBinding;
import com.bm.rt.factorycheck.utils.statusbar.StatusBarUtils;

import java.util.List;

public class SampleDetectionDetailActivity extends BaseActivity<ActivitySampleDetectionDetailBinding> {

    private List<TaskProgress.SampleForm> sampleFormList;
    private TaskProgress.SupSamTestHouse supSamTestHouse;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sample_detection_detail );

        // The toolbar is hidden under the translucent header, so iv_back is the on-screen way to
        // close this screen.
        StatusBarUtils.setTranslucentImageHeader( this, 0, null );
        hideToolBar();

        supSamTestHouse = (TaskProgress.SupSamTestHouse) getIntent().getSerializableExtra( "data" );
        // This is an unchecked cast. The "list" extra must be a serializable List of SampleForm.
        sampleFormList = (List<TaskProgress.SampleForm>) getIntent().getSerializableExtra( "list" );

        bindingView.recyclerView.setLayoutManager( new LinearLayoutManager( this ) );
        SampleDetectionDetailAdapter sampleDetectionDetailAdapter = new SampleDetectionDetailAdapter();
        bindingView.recyclerView.setAdapter( sampleDetectionDetailAdapter );


        // Items are added after the adapter is attached, and the adapter is responsible for
        // showing them in the list.
        sampleDetectionDetailAdapter.addAll( sampleFormList );


        // Only iv_back is registered, so onClick handles just that id and finishes the activity.
        bindingView.ivBack.setOnClickListener( this );

        bindingView.setSample( supSamTestHouse );

    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
