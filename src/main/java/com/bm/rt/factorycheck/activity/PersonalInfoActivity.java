/*
 * Shows the logged-in user's profile for editing and saves it to the server. onCreate binds the
 * shared user object from the app to the layout, the top-right button checks the email field and
 * then calls udpateInfo, and a successful save writes the edited fields back into that shared
 * object before closing. Another row opens the password screen in its "modify_password" mode.
 */
package com.bm.rt.factorycheck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.bean.Casuser;
import com.bm.rt.factorycheck.databinding.ActivityPersonalInfoBinding;
import com.bm.rt.factorycheck.http.ApiException;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.http.RxHelper;
import com.bm.rt.factorycheck.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalInfoActivity extends BaseActivity<ActivityPersonalInfoBinding> {

    /**
     * The same user object the app holds as the current user; it supplies the values sent for
     * blank fields and receives the saved edits.
     */
    private Casuser mCasuser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        showContentView();
        setTitle("个人资料");
        // Shows the top-right save button from the base class; its clicks arrive in onClick as
        // tv_right.
        setRightBtn();

        bindingView.rlModifyPassword.setOnClickListener(this);
        mCasuser = MyApp.getInstance().getCurrentUser().casuser;
        bindingView.setUser(mCasuser);
    }

    String regex = "[\\w-]+(\\.[\\w-]+)*@\\w+(\\.\\w{2,3}){1,3}";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_modify_password:
                Intent intent = new Intent(PersonalInfoActivity.this, ForgetPasswordActivity.class);
                intent.putExtra("type", "modify_password");
                startActivity(intent);
                break;
            case R.id.tv_right:
                // A blank email skips the check, so only a non-empty field with a bad format
                // blocks the save.
                if (!TextUtils.isEmpty(bindingView.etEmail.getText().toString()) && !bindingView.etEmail.getText().toString().matches(regex)) {
                    ToastUtils.showToast("邮箱格式不正确!");
                } else {
                    udpateInfo();
                }
                break;
        }
    }

    /**
     * Sends all six editable fields together; a field left blank sends the user's current value
     * (or "" when that is null), so a blank field never clears a value on the server.
     */
    private void udpateInfo() {
        showProgress();
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + MyApp.getInstance().getCurrentUser().casuser.userId);
        if (TextUtils.isEmpty(bindingView.etRealname.getText().toString())) {
            params.put("realname", mCasuser.realname == null ? "" : mCasuser.realname);
        } else {
            params.put("realname", bindingView.etRealname.getText().toString());
        }
        if (TextUtils.isEmpty(bindingView.etTel.getText().toString())) {
            params.put("tel", mCasuser.tel == null ? "" : mCasuser.tel);
        } else {
            params.put("tel", bindingView.etTel.getText().toString());
        }
        if (TextUtils.isEmpty(bindingView.etPortraiture.getText().toString())) {
            params.put("portraiture", mCasuser.portraiture == null ? "" : mCasuser.portraiture);
        } else {
            params.put("portraiture", bindingView.etPortraiture.getText().toString());
        }

        if (TextUtils.isEmpty(bindingView.etEmail.getText().toString())) {
            params.put("email", mCasuser.email == null ? "" : mCasuser.email);
        } else {
            params.put("email", bindingView.etEmail.getText().toString());
        }
        if (TextUtils.isEmpty(bindingView.etWechat.getText().toString())) {
            // The request key is "webcatNo", matching the user field of the same name.
            params.put("webcatNo", mCasuser.webcatNo == null ? "" : mCasuser.webcatNo);
        } else {
            params.put("webcatNo", bindingView.etWechat.getText().toString());
        }
        if (TextUtils.isEmpty(bindingView.etQq.getText().toString())) {
            params.put("qqNo", mCasuser.qqNo == null ? "" : mCasuser.qqNo);
        } else {
            params.put("qqNo", bindingView.etQq.getText().toString());
        }
        RetrofitHelper.getInstance().getHttpClient().userInfoUpdata(params)
                .compose(RxHelper.<String>handleResult())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dismissProgress();
                            e.printStackTrace();
                            ApiException exception = (ApiException) e;
                            ToastUtils.showToast(exception.getMessage());
                        } catch (Exception e1) {
                            Toast.makeText(PersonalInfoActivity.this, "网络不可用，请重试!", Toast.LENGTH_LONG).show();
                        }

                    }

                    // Copies only the non-empty fields into the user object, mirroring the
                    // blank-field rule used when the request was built.
                    @Override
                    public void onNext(String s) {
                        if (!TextUtils.isEmpty(bindingView.etRealname.getText().toString())) {
                            mCasuser.realname = bindingView.etRealname.getText().toString();
                        }
                        if (!TextUtils.isEmpty(bindingView.etTel.getText().toString())) {
                            mCasuser.tel = bindingView.etTel.getText().toString();
                        }
                        if (!TextUtils.isEmpty(bindingView.etPortraiture.getText().toString())) {
                            mCasuser.portraiture = bindingView.etPortraiture.getText().toString();
                        }

                        if (!TextUtils.isEmpty(bindingView.etEmail.getText().toString())) {
                            mCasuser.email = bindingView.etEmail.getText().toString();
                        }
                        if (!TextUtils.isEmpty(bindingView.etWechat.getText().toString())) {
                            mCasuser.webcatNo = bindingView.etWechat.getText().toString();
                        }
                        if (!TextUtils.isEmpty(bindingView.etQq.getText().toString())) {
                            mCasuser.qqNo = bindingView.etQq.getText().toString();
                        }
                        // Stores the object back as the app's current user so other screens read
                        // the new values.
                        MyApp.getInstance().getCurrentUser().casuser = mCasuser;
                        ToastUtils.showToast("修改成功!");
                        finish();
                    }
                });
    }
}
