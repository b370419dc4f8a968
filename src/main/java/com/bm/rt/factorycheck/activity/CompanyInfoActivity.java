/*
 * Shows one certificate holder's company details. It takes the Certificate passed in the intent
 * under "Certificate", asks the server for the full record by its credId, and binds the reply to
 * the layout. The request runs on the io scheduler and reports on the main thread: onNext hands
 * the result to the binding, and onCompleted or onError hides the progress shown before the call.
 * Each of ten text fields switches between one line and wrapped text when tapped, with one flag
 * per field kept here.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Certificate;
import com.bm.rt.factorycheck.databinding.ActivityCompanyInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyInfoActivity extends BaseActivity<ActivityCompanyInfoBinding> {
    /**
     * Only its credId is used, as the key for the fetch; the values shown on screen come from the
     * server reply.
     */
    private Certificate certificate;
    private Subscription mSubscription;
    /**
     * One flag per tappable field, all starting true. A tap negates the flag and passes it to
     * setSingleLine, so the first tap (true to false) lets the text wrap and the second tap
     * returns it to one line.
     */
    private boolean bName=true;
    private boolean bAddress=true;
    private boolean bName1=true;
    private boolean bDetailAddress=true;
    private boolean bName2=true;
    private boolean bRegion=true;
    private boolean bDetailAddress1=true;
    private boolean bLianxiren=true;
    private boolean bPhone=true;
    private boolean bEmail=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        showContentView();
        setTitle("获证企业信息");
        // The extra must be present, because obtainData reads certificate.credId as soon as
        // onCreate reaches it.
        certificate=(Certificate)getIntent().getSerializableExtra("Certificate");
        bindingView.tvName.setOnClickListener(this);
        bindingView.tvAddress.setOnClickListener(this);
        bindingView.tvName1.setOnClickListener(this);
        bindingView.tvDetailAddress.setOnClickListener(this);
        bindingView.tvName2.setOnClickListener(this);
        bindingView.tvRegion.setOnClickListener(this);
        bindingView.tvDetailAddress1.setOnClickListener(this);
        bindingView.tvLianxiren.setOnClickListener(this);
        bindingView.tvPhone.setOnClickListener(this);
        bindingView.tvEmail.setOnClickListener(this);
        obtainData();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops onNext or onError from touching the binding or showing a toast after
        // the screen is gone.
        mSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each case toggles one field on its own. A view whose id is not one of these ten gets
        // only the handling in super.onClick.
        switch (v.getId()){
            case R.id.tv_name:
                bName=!bName;
                bindingView.tvName.setSingleLine(bName);
                break;
            case R.id.tv_address:
                bAddress=!bAddress;
                bindingView.tvAddress.setSingleLine(bAddress);
                break;
            case R.id.tv_name_1:
                bName1=!bName1;
                bindingView.tvName1.setSingleLine(bName1);
                break;
            case R.id.tv_detail_address:
                bDetailAddress=!bDetailAddress;
                bindingView.tvDetailAddress.setSingleLine(bDetailAddress);
                break;
            case R.id.tv_name_2:
                bName2=!bName2;
                bindingView.tvName2.setSingleLine(bName2);
                break;
            case R.id.tv_region:
                bRegion=!bRegion;
                bindingView.tvRegion.setSingleLine(bRegion);
                break;
            case R.id.tv_detail_address_1:
                bDetailAddress1=!bDetailAddress1;
                bindingView.tvDetailAddress1.setSingleLine(bDetailAddress1);
                break;
            case R.id.tv_lianxiren:
                bLianxiren=!bLianxiren;
                bindingView.tvLianxiren.setSingleLine(bLianxiren);
                break;
            case R.id.tv_phone:
                bPhone=!bPhone;
                bindingView.tvPhone.setSingleLine(bPhone);
                break;
            case R.id.tv_email:
                bEmail=!bEmail;
                bindingView.tvEmail.setSingleLine(bEmail);
                break;
        }
    }
    private void obtainData(){
        showProgress();
        final Map<String,String> map=new HashMap<>();
        map.put("credId",certificate.credId);
        mSubscription = RetrofitHelper.getInstance().getHttpClient().getCertificateByObjID(map)
                .compose(RxHelper.handleResult()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Certificate>() {
            @Override
            public void onCompleted() {
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // dismissProgress runs before the cast, so the progress is hidden whatever the
                // error type. A Throwable that is not an ApiException makes the cast throw
                // ClassCastException, which lands in the catch and shows the fixed retry toast
                // instead of a server message.
                try {
                    dismissProgress();
                    e.printStackTrace();
                    ApiException exception=(ApiException)e;
                    ToastUtils.showToast(exception.getMessage());
                }catch (Exception e1){
                    Toast.makeText(CompanyInfoActivity.this,"网络不可用，请重试!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNext(Certificate certific) {
                // This runs on the main thread because of observeOn, so the binding can be set
                // directly. The fetched object goes only to the binding, and the certificate field
                // keeps the one from the intent.
                bindingView.setCertificate(certific);
            }
        });
    }
}
