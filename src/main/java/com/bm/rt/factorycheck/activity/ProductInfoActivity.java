/*
 * Shows a certificate's product details. onCreate reads the Certificate passed in the intent and
 * requests its product by credId on an IO thread, then binds the result to the layout on the main
 * thread. A progress indicator is shown before the request and dismissed on completion or on
 * error. Six text fields each switch between one line and full text when tapped, and each has its
 * own flag that remembers the current state.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Certificate;
import com.bm.rt.factorycheck.bean.Product;
import com.bm.rt.factorycheck.databinding.ActivityProductInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品基本信息
 */

public class ProductInfoActivity extends BaseActivity<ActivityProductInfoBinding> {

    /**
     * Each flag tracks the single-line state of one text field. All start true, meaning shown on
     * one line, and onClick flips the matching flag on each tap.
     */
    private boolean bNumberFlag = true, bProductNameFlag = true, bGuigeFlag = true, bStandardFlag = true, bRuleFlag = true,
            bXizeFlag = true;

    private Certificate certificate;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_product_info );
        showContentView();
        setTitle( "产品基本信息" );

        showProgress();
        // The intent must carry a Certificate under the key "Certificate". If it is missing,
        // certificate is null and reading credId below throws.
        certificate = (Certificate) getIntent().getSerializableExtra( "Certificate" );

        // Registering this activity as listener sends taps on all six fields to onClick below.
        bindingView.tvNumber.setOnClickListener( this );
        bindingView.tvProductName.setOnClickListener( this );
        bindingView.tvGuige.setOnClickListener( this );
        bindingView.tvStandard.setOnClickListener( this );
        bindingView.tvRule.setOnClickListener( this );
        bindingView.tvXize.setOnClickListener( this );

        Map<String, String> params = new HashMap<>();
        // The params map holds only strings, so credId is turned into text by concatenating it
        // with "". For example, 42 becomes "42".
        params.put( "credId", certificate.credId + "" );
        // The compose step turns the response into Product items, so onNext receives a Product
        // directly.
        RetrofitHelper.getInstance().getHttpClient().productInfo( params )
                .compose( RxHelper.<Product>handleResult() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<Product>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError( Throwable e ) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // If e is not an ApiException, this cast throws ClassCastException,
                            // which the catch below handles by showing the generic retry toast.
                            // dismissProgress has already run on both paths.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast( exception.getMessage() );
                        } catch ( Exception e1 ) {
                            Toast.makeText( ProductInfoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG ).show();
                        }
                    }

                    @Override
                    public void onNext( Product product ) {
                        // Handing the Product to the data binding fills the views bound to it in
                        // the layout.
                        bindingView.setProduct( product );
                        fillData( product );
                    }
                } );

    }

    private void fillData( Product product ) {


    }

    @Override
    public void onClick( View v ) {
        // super.onClick runs first, so the base class also sees every click before the field
        // toggles.
        super.onClick( v );
        switch ( v.getId() ) {
            case R.id.tv_number:
                // Flipping the flag and passing it to setSingleLine makes the field alternate
                // between one line (true) and full wrapped text (false) on each tap.
                bNumberFlag = bNumberFlag ? false : true;
                bindingView.tvNumber.setSingleLine( bNumberFlag );
                break;
            case R.id.tv_product_name:
                bProductNameFlag = bProductNameFlag ? false : true;
                bindingView.tvProductName.setSingleLine( bProductNameFlag );
                break;
            case R.id.tv_guige:
                bGuigeFlag = bGuigeFlag ? false : true;
                bindingView.tvGuige.setSingleLine( bGuigeFlag );
                break;
            case R.id.tv_standard:
                bStandardFlag = bStandardFlag ? false : true;
                bindingView.tvStandard.setSingleLine( bStandardFlag );
                break;
            case R.id.tv_rule:
                bRuleFlag = bRuleFlag ? false : true;
                bindingView.tvRule.setSingleLine( bRuleFlag );
                break;
            case R.id.tv_xize:
                bXizeFlag = bXizeFlag ? false : true;
                bindingView.tvXize.setSingleLine( bXizeFlag );
                break;

            default:
                break;
        }
    }
}
