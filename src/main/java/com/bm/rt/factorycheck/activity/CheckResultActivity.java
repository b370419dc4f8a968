/*
 * Shows a check-result page whose title depends on the "type" extra. The page also reads an "id"
 * extra.
 */
package com.bm.rt.factorycheck.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityCheckResultBinding;

import java.util.HashMap;
import java.util.Map;

public class CheckResultActivity extends BaseActivity<ActivityCheckResultBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_result);
        showContentView();

        String type = getIntent().getStringExtra("type");
        String id = getIntent().getStringExtra("id");

        // Type "1" gives the title "检查结果" and type "2" gives "抽样检查结论". Any other value, or a
        // missing extra, leaves the title unset.
        if(TextUtils.equals("1", type)) {
            setTitle("检查结果");
        } else if(TextUtils.equals("2", type)) {
            setTitle("抽样检查结论");
        }
    }

    /**
     * 检查结果查看
     */
    private void checkResult(String id) {
        showProgress();

        Map<String, String> params = new HashMap<>();
        // Puts the id under the key "assId".
        params.put("assId", id);
    }
}
