/*
 * Shows the issuing record dates of a certificate. onCreate takes the Certificate from the intent
 * and finds three date TextViews. It then fetches the record by credId off the main thread. onNext
 * formats the original issue, latest issue and expiry timestamps into those three views. Progress
 * is shown before the request and dismissed on completion or error.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Certificate;
import com.bm.rt.factorycheck.bean.CertificateRecord;
import com.bm.rt.factorycheck.databinding.ActivityRecordInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.Util;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 核发记录信息
 */

public class RecordInfoActivity extends BaseActivity<ActivityRecordInfoBinding> {

    private Certificate certificate;

    /**
     * These views are found with findViewById rather than through the binding. They are assigned
     * in onCreate before the request is subscribed, so they are ready when onNext writes to them.
     */
    private TextView tv_date1, tv_date2, tv_date3;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_record_info );
        showContentView();
        setTitle( "证书核发记录信息" );

        showProgress();

        // The intent must carry a Certificate under "Certificate". Otherwise reading credId when
        // building params throws.
        certificate = (Certificate) getIntent().getSerializableExtra( "Certificate" );

        tv_date1 = (TextView) findViewById( R.id.tv_date1 );
        tv_date2 = (TextView) findViewById( R.id.tv_date2 );
        tv_date3 = (TextView) findViewById( R.id.tv_date3 );



        Map<String, String> params = new HashMap<>();
        // credId is sent as a string made by concatenating it with "".
        params.put( "credId", certificate.credId + "" );
        RetrofitHelper.getInstance().getHttpClient().credRecordList( params )
                .compose( RxHelper.<CertificateRecord>handleResult() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<CertificateRecord>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError( Throwable e ) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // A non-ApiException error fails this cast and falls into the catch,
                            // which shows the generic network toast instead of a server message.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast( exception.getMessage() );
                        } catch ( Exception e1 ) {
                            Toast.makeText( RecordInfoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG ).show();
                        }
                    }

                    @Override
                    public void onNext( CertificateRecord certificateRecord ) {



                        // Each timestamp is concatenated with "" to make the string that
                        // stampToDate2 takes. The same conversion is applied to all three dates,
                        // so they show in one format.
                        tv_date1.setText( Util.stampToDate2( certificateRecord.originalIssueDate + "" ) );
                        tv_date2.setText( Util.stampToDate2( certificateRecord.issueDate + "" ) );
                        tv_date3.setText( Util.stampToDate2( certificateRecord.expiredDate + "" ) );
                    }
                } );



    }

}
