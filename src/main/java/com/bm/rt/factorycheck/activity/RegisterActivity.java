/*
 * Registers an account with a phone number, an SMS code and a password. The code button checks the
 * phone, requests an SMS and starts its countdown. The register button checks phone, code and
 * password in turn, toasts at the first failure, and only calls register when all pass. The
 * register response status picks the outcome: 0 stores the returned Casuser on the current user
 * and opens CompleteDataActivity, 1 shows the server message, and 2 opens a dialog and clears the
 * form. The same onClick also handles the dial, clause and dialog links.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Casuser;
import com.bm.rt.factorycheck.bean.User;
import com.bm.rt.factorycheck.databinding.ActivityRegisterBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.ResponseModel;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.utils.Util;
import com.bm.rt.factorycheck.widget.DialogManger;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:注册
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_register );
        showContentView();
        setTitle( "注册" );
        bindingView.tvTimerTv.setOnClickListener( this );
        bindingView.btnResigter.setOnClickListener( this );
        bindingView.tvRegisterClause.setOnClickListener( this );

    }

    @Override
    public void onClick( View v ) {
        // This local is shared by the cases that launch another screen, and each of them assigns
        // it before use.
        Intent intent;
        switch ( v.getId() ) {

            // The countdown starts as soon as obtainSms is called, not when the SMS request
            // succeeds, so it also runs if that request fails.
            case R.id.tv_TimerTv://获取验证码
                if ( TextUtils.isEmpty( bindingView.etPhoneNumber.getText().toString() ) ) {
                    ToastUtils.showToast( "手机号不能为空" );
                } else {
                    // An empty field is caught first, so the user gets a separate message from a
                    // badly formatted number.
                    if ( Util.checkMobile( bindingView.etPhoneNumber.getText().toString() ) ) {
                        //获取验证码
                        obtainSms();
                        bindingView.tvTimerTv.start();
                    } else {
                        ToastUtils.showToast( "请正确填写手机号码" );
                    }
                }
                break;

            // The checks run in this order: phone empty, phone format, code empty, password empty,
            // password format. register is reached only when every check passes.
            case R.id.btn_resigter:
                if ( TextUtils.isEmpty( bindingView.etPhoneNumber.getText().toString() ) ) {
                    ToastUtils.showToast( "手机号不能为空" );
                } else {
                    if ( Util.checkMobile( bindingView.etPhoneNumber.getText().toString() ) ) {
                        if ( TextUtils.isEmpty( bindingView.etCheckCode.getText().toString() ) ) {
                            ToastUtils.showToast( "验证码不能为空" );
                        } else {
                            if ( TextUtils.isEmpty( bindingView.etPasswrod.getText().toString() ) ) {
                                ToastUtils.showToast( "密码不能为空" );
                            } else {
                                if ( Util.isPasswrod( bindingView.etPasswrod.getText().toString() ) ) {
                                    register();
                                } else {
                                    ToastUtils.showToast( "密码格式不正确" );
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast( "尊敬的用户，您输入的手机号有误，请核对无误后重新输入！" );
                    }
                }
                break;

            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            case R.id.tv_phone:
                intent = new Intent( Intent.ACTION_DIAL );
                Uri data = Uri.parse( "tel:" + "01055501234" );
                intent.setData( data );
                startActivity( intent );
                break;

            // WebViewActivity receives only a title under "title_name" from this screen.
            case R.id.tv_register_clause://注册条款
                intent = new Intent( this, WebViewActivity.class );
                intent.putExtra( "title_name", "注册条款" );
                startActivity( intent );
                break;

            // Closes the DialogManger dialog before opening LoginActivity. finish removes this
            // form so Back does not return to it.
            case R.id.tv_goto_login:
                DialogManger.getInstance().dismiss();
                openActivity( LoginActivity.class );
                finish();
                break;

            // Dismisses the dialog, then opens the portal page through the system VIEW action.
            case R.id.tv_content:
                DialogManger.getInstance().dismiss();
                intent = new Intent();
                intent.setAction( "android.intent.action.VIEW" );
                Uri content_url = Uri.parse( "http://www.certification-portal.example/www/chinese/index.shtml" );
                intent.setData( content_url );
                startActivity( intent );
                break;

        }
    }

    /**
     * 调用发送短信接口
     */
    private void obtainSms() {
        // This progress indicator is dismissed in onCompleted or onError.
        showProgress();
        Map<String, String> map = new HashMap<>();
        // The phone is read again from the field, which onClick has already checked.
        map.put( "phone", bindingView.etPhoneNumber.getText().toString() );
        RetrofitHelper.getInstance().getHttpClient().obtainSms( map ).compose( RxHelper.<String>handleResult() )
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
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast( exception.getMessage() );
                        } catch ( Exception e1 ) {
                            Toast.makeText( RegisterActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG ).show();
                        }
                    }

                    @Override
                    public void onNext( String s ) {
                        Log.e( "-->>", "111" );
                    }
                } );
    }


    /**
     * 调用注册账号接口
     */
    private void register() {
        Map<String, String> map = new HashMap<>();
        map.put( "phone", bindingView.etPhoneNumber.getText().toString() );
        map.put( "identifyCode", bindingView.etCheckCode.getText().toString() );
        // userType comes from the radio group: rb_one sends "3" and rb_two sends "2". If neither
        // is checked, no userType key is sent.
        if ( bindingView.rgRadioGroup.getCheckedRadioButtonId() == R.id.rb_one ) {
            map.put( "userType", "3" );
        } else if ( bindingView.rgRadioGroup.getCheckedRadioButtonId() == R.id.rb_two ) {
            map.put( "userType", "2" );
        }
        map.put( "password", bindingView.etPasswrod.getText().toString() );
        //如果设备token为空，让调用接口的地方传空字符串
        map.put( "deviceToken", MyApp.getInstance().mToken == null ? "" : MyApp.getInstance().mToken );


        showProgress();
        // Unlike obtainSms, this call has no handleResult step, so onNext receives the whole
        // ResponseModel and branches on its status itself.
        RetrofitHelper.getInstance().getHttpClient().registerAccount( map )
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new Observer<ResponseModel<Casuser>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError( Throwable e ) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast( exception.getMessage() );
                        } catch ( Exception e1 ) {
                            Toast.makeText( RegisterActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG ).show();
                        }
                    }

                    @Override
                    public void onNext( ResponseModel<Casuser> response ) {
                        // Statuses other than 0, 1 and 2 give no feedback. The progress indicator
                        // is still dismissed in onCompleted.
                        if ( response.status == 0 ) {
                            //成功  就跳转到完善信息界面

                            User user = MyApp.getInstance().getCurrentUser();
                            // Stores the new Casuser on the app-wide current user, where
                            // RegisterSuccessActivity later reads the phone.
                            user.casuser = response.data;

                            Intent intent = new Intent( RegisterActivity.this, CompleteDataActivity.class );
                            // The same Casuser is also passed to the next screen in the intent
                            // under "casuser".
                            intent.putExtra( "casuser", response.data );
                            startActivity( intent );
                            // finish closes the form, so Back from CompleteDataActivity does not
                            // come back to registration.
                            finish();
                        } else if ( response.status == 1 ) {
                            //提示失败
                            ToastUtils.showToast( response.msg );
                        } else if ( response.status == 2 ) {
                            // The role text in the dialog depends on the checked button: rb_one
                            // gives 质量负责人 and anything else gives 认证联络员. This activity is passed
                            // in as well.
                            DialogManger.getInstance().showConentDialog( RegisterActivity.this, bindingView.rgRadioGroup.getCheckedRadioButtonId() == R.id.rb_one ? "质量负责人" : "认证联络员", RegisterActivity.this );

                            // All three fields are cleared, so the user has to enter phone, code
                            // and password again before another attempt.
                            bindingView.etPhoneNumber.setText( "" );
                            bindingView.etCheckCode.setText( "" );
                            bindingView.etPasswrod.setText( "" );


                        }
                    }
                } );
    }
}
