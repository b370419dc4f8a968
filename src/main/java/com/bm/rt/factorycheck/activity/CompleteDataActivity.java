/*
 * Profile completion form. It shows the Casuser passed in under "casuser", loads a notice text and
 * the list of factories the user can link to, and lets the user fill in contact fields and tick
 * factories. onCreate starts both requests, each with its own showProgress, which is dismissed
 * again in onCompleted or onError. Confirm checks the name, an optional email and at least one
 * ticked factory, then posts everything through perfectInformation. A successful reply updates the
 * user held by MyApp, including its factory list and current factory, and moves on to
 * RegisterSuccessActivity.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.adapter.CompleteDataAdapter;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Casuser;
import com.bm.rt.factorycheck.bean.Factory;
import com.bm.rt.factorycheck.bean.User;
import com.bm.rt.factorycheck.databinding.ActivityCompleteDataBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteDataActivity extends BaseActivity<ActivityCompleteDataBinding> {
    /**
     * The adapter is created after onCreate has started the requests. Results reach onNext through
     * the main-thread scheduler, so they are handled only after onCreate returns, when the adapter
     * exists.
     */
    private CompleteDataAdapter mAdapter;
    /**
     * Supplies phone, user type and id for the requests, and is the object written back into the
     * current user after success.
     */
    private Casuser mCasuser;
    String regex="[\\w-]+(\\.[\\w-]+)*@\\w+(\\.\\w{2,3}){1,3}";
    /**
     * Stays null until the factory request delivers; checkFactory treats null as nothing selected.
     */
    private List<Factory> mFactiries;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_data);
        showContentView();
        setTitle("完善个人资料");
        mCasuser =(Casuser) getIntent().getSerializableExtra("casuser");
        bindingView.setUser(mCasuser);
        obtainWaringMessage();
        obtainFactories();
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new CompleteDataAdapter();
        bindingView.recyclerView.setAdapter(mAdapter);
        bindingView.recyclerView.setNestedScrollingEnabled(false);
        bindingView.btnConfirm.setOnClickListener(this);
    }
    private void obtainFactories(){
        showProgress();
        Map<String,String> params=new HashMap<>();
        params.put("phone", mCasuser.phone);
        params.put("uesrType",""+mCasuser.uesr_type);
        RetrofitHelper.getInstance().getHttpClient().userTofact(params).compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Factory>>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                try{
                    dismissProgress();
                    e.printStackTrace();
                    ApiException exception=(ApiException)e;
                    ToastUtils.showToast(exception.getMessage());
                }catch (Exception e1){
                    Toast.makeText(CompleteDataActivity.this,"网络不可用，请重试!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(List<Factory> factories) {
                // Kept so that checkFactory can later read the isChecked flag of each Factory.
                mFactiries=factories;
                mAdapter.addAll(factories);
            }
        });
    }
    private void obtainWaringMessage(){
        showProgress();
        RetrofitHelper.getInstance().getHttpClient().waring().compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                try{
                    dismissProgress();
                    e.printStackTrace();
                    ApiException exception=(ApiException)e;
                    ToastUtils.showToast(exception.getMessage());
                }catch (Exception e1){
                    Toast.makeText(CompleteDataActivity.this,"网络不可用，请重试!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(String s) {
               // Trimmed before display, so surrounding whitespace in the server text is dropped.
               bindingView.tvContent.setText(s.trim());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:

                // The checks run in order: name, then email only if something was typed, then
                // factories. The first check that fails shows its toast and nothing is sent. A
                // blank email skips only the format check, because both factory branches are the
                // same.
                if (TextUtils.isEmpty(bindingView.etRealname.getText().toString().trim())){
                    ToastUtils.showToast("请填写姓名!");
                }else if(!TextUtils.isEmpty(bindingView.etEmail.getText().toString())){
                    if(!bindingView.etEmail.getText().toString().matches(regex)){
                        ToastUtils.showToast("邮箱格式不正确!");
                    }else{
                        String factorys=checkFactory();
                        if(TextUtils.isEmpty(factorys)){
                            ToastUtils.showToast("请选择工厂");
                        }else{
                            completeInfo(factorys);
                        }
                    }
                }else{
                    String factorys=checkFactory();
                    if(TextUtils.isEmpty(factorys)){
                        ToastUtils.showToast("请选择工厂");
                    } else{
                        completeInfo(factorys);
                    }
                }

                break;
        }
    }

    private String checkFactory(){
        // factory list is not loaded yet or failed to load
        if (mFactiries==null){
            return "";
        }
        StringBuilder builder=new StringBuilder();
        for (int i=0;i<mFactiries.size();i++){
            if (mFactiries.get(i).isChecked){
                builder.append(mFactiries.get(i).fact_id+",");
            }
        }
        // Strips the trailing comma: ticked ids 3 and 7 build "3,7," and return "3,7". With none
        // ticked the builder stays empty and "" is returned, which onClick reports as no factory
        // chosen.
        return TextUtils.isEmpty(builder.toString())?"":builder.toString().substring(0,builder.length()-1);
    }
    private void completeInfo(final String ids){
        showProgress();
        Map<String,String> params=new HashMap<>();
        // Values are sent as typed, except realname, which is trimmed. ids is the comma-separated
        // list from checkFactory.
        params.put("uesrId",""+ mCasuser.userId);
        params.put("phone",mCasuser.phone);
        params.put("realname",bindingView.etRealname.getText().toString().trim());
        params.put("webcatNo",bindingView.etWechat.getText().toString());
        params.put("email",bindingView.etEmail.getText().toString());
        params.put("qqNo",bindingView.etQq.getText().toString());
        params.put("portraiture",bindingView.etChuanzhen.getText().toString());
        params.put("tel",bindingView.etZuoji.getText().toString());
        params.put("factIds",ids);
        RetrofitHelper.getInstance().getHttpClient().perfectInformation(params).compose(RxHelper.handleResult())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<Factory>>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    dismissProgress();
                    e.printStackTrace();
                    ApiException exception=(ApiException)e;
                    ToastUtils.showToast(exception.getMessage());
                }catch (Exception e1){
                    Toast.makeText(CompleteDataActivity.this,"网络不可用，请重试!",Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onNext(List<Factory> list) {
                // Runs only after the server accepts the data. The returned list becomes the
                // user's factory list and its first entry becomes the current factory. The form
                // values are copied into mCasuser, which then replaces the user's casuser.
                User user= MyApp.getInstance().getCurrentUser();
                user.factInfoList=list;
                mCasuser.realname=bindingView.etRealname.getText().toString();
                mCasuser.webcatNo=bindingView.etWechat.getText().toString();
                mCasuser.email=bindingView.etEmail.getText().toString();
                mCasuser.qqNo=bindingView.etQq.getText().toString();
                mCasuser.portraiture=bindingView.etChuanzhen.getText().toString();
                mCasuser.tel=bindingView.etZuoji.getText().toString();

                MyApp.getInstance().getCurrentUser().casuser=mCasuser;
                MyApp.getInstance().getCurrentUser().currentFactory=list.get(0);
                // finish removes this form from the back stack, so going back from the success
                // screen skips it.
                openActivity(RegisterSuccessActivity.class);
                finish();

            }
        });
    }
}
