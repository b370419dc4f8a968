/*
 * The last registration screen. It shows the title with a right-hand button and no back arrow. It
 * fetches a contact number for the registered phone and displays it. From here the user can go to
 * MainActivity or to the WeChat official accounts page.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityRegisterSuccessBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterSuccessActivity extends BaseActivity<ActivityRegisterSuccessBinding> {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_register_success );
        showContentView();
        setTitle( "注册成功" );

        // With the back arrow hidden, the tv_right case in onClick is this screen's way forward to
        // MainActivity.
        setRightBtn();
        hideBack();

        // The request can start before the click listener is set because its result is delivered
        // later on the main thread.
        obtainNumber();

        bindingView.tvWechatOfficialAccounts.setOnClickListener( this );

    }

    @Override
    public void onClick( View v ) {
        super.onClick( v );
        switch ( v.getId() ) {
            case R.id.tv_right:
                // finish after opening MainActivity keeps this screen off the back stack.
                openActivity( MainActivity.class );
                finish();
                break;
            case R.id.tv_wechat_official_accounts:
                // This case does not call finish, so Back from the accounts page returns to this
                // screen.
                openActivity( WechatOfficialAccountsActivity.class );
                break;
        }
    }

    private void obtainNumber() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        // Needs getCurrentUser().casuser to be set already, as RegisterActivity does on status 0; the
        // phone is sent as a string.
        params.put( "phone", MyApp.getInstance().getCurrentUser().casuser.phone + "" );
        RetrofitHelper.getInstance().getHttpClient().getSubTel( params )
                .compose( RxHelper.<String>handleResult() )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError( Throwable e ) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            // Errors that are not ApiException fail this cast and show the generic
                            // network toast from the catch.
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast( exception.getMessage() );
                        } catch ( Exception e1 ) {
                            Toast.makeText( RegisterSuccessActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG ).show();
                        }
                    }

                    @Override
                    public void onNext( String number ) {
                        // The returned number is shown after the prefix 电话：. For example, a
                        // response of "123" displays as 电话：123.
                        bindingView.tvNumber.setText( "电话：" + number );
                    }
                } );
    }

}
