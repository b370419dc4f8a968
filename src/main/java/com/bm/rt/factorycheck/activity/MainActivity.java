/*
 * Hosts the main screen, where a radio group of tabs swaps fragments in and out of one container.
 * Every way of changing tab ends in onCheckedChanged: a tap, the public select methods, the back
 * key or a broadcast. That method lazily creates the tab's fragment, hides the current one, and
 * then adds or re-shows the new one. A receiver registered in onCreate and released in onDestroy
 * lets other screens, such as MessageDetailActivity, jump to the company-info or task-progress tab
 * by action name.
 */
package com.bm.rt.factorycheck.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.ActivityTaskManager;
import com.bm.rt.factorycheck.app.MyApp;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityMainBinding;
import com.bm.rt.factorycheck.fragment.CompanyInfoFragment;
import com.bm.rt.factorycheck.fragment.HomeFragment;
import com.bm.rt.factorycheck.fragment.SatisfactionSurveryFragment;
import com.bm.rt.factorycheck.fragment.SearchSystemFragment;
import com.bm.rt.factorycheck.fragment.TaskProgressFragment;
import com.bm.rt.factorycheck.fragment.UserCenterFragment;
import com.bm.rt.factorycheck.widget.DialogManger;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Each tab fragment is created on its first selection and kept afterwards, so returning to a
     * tab reuses the same instance.
     */
    private HomeFragment homeFragment;
    private TaskProgressFragment taskProgressFragment;
    private CompanyInfoFragment companyInfoFragment;
    private SearchSystemFragment searchSystemFragment;
    private SatisfactionSurveryFragment satisfactionSurveryFragment;
    private UserCenterFragment userCenterFragment;
    /**
     * The fragment now visible. It is hidden at the start of every tab switch, and onKeyDown
     * compares it with homeFragment to choose between the exit dialog and going back to home.
     */
    private Fragment currentFragment;
    /**
     * Kept so onDestroy can unregister the same receiver that onCreate registered; it is set to
     * null afterwards, so a second pass does nothing.
     */
    private BroadcastReceiver receiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showContentView();
        hideToolBar();
        registerPush();
        // The listener is attached before rbHome is checked, so checking it runs onCheckedChanged
        // and creates homeFragment. The other tab cases call homeFragment.disMissPop() and rely on
        // that fragment existing.
        bindingView.rgRadioGroup.setOnCheckedChangeListener(this);
        bindingView.rbHome.setChecked(true);

        //退到主页监听
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if( "goto_companyinfo".equals(intent.getAction())){
                    bindingView.rbCompanyInfo.setChecked(true);
                }else  if( "goto_taskprogress".equals(intent.getAction())){
                    bindingView.rbTaskProgress.setChecked(true);
                }
            }
        };
        IntentFilter filter = new IntentFilter("goto_companyinfo");
        filter.addAction("goto_taskprogress");
        // The receiver stays registered for the activity's whole life, not only while it is in
        // front, so a broadcast sent from a screen covering it still changes the tab.
        registerReceiver(receiver, filter);
    }

    /**
     * Binds the current user's userId as an exclusive alias of type "factory". The callback only
     * logs the outcome, so a failed binding changes nothing on screen.
     */
    private void registerPush() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        // getCurrentUser() and its casuser must be non-null here, or onCreate fails.
        mPushAgent.addExclusiveAlias(MyApp.getInstance().getCurrentUser().casuser.userId +"", "factory", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
               Log.e("--->",message +"-----"+isSuccess) ;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(receiver!=null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Each helper only checks a radio button and leaves the fragment work to onCheckedChanged.
     */
    public void selectHome(){
        bindingView.rbHome.setChecked(true);
    }
    public void taskProgress(){
        bindingView.rbTaskProgress.setChecked(true);
    }
    public void companyInfo(){
        bindingView.rbCompanyInfo.setChecked(true);
    }
    public void searchSystem(){
        bindingView.rbSearchSystem.setChecked(true);
    }
    public void userCenter(){
        bindingView.rbUserCenter.setChecked(true);
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_exit is handled here: DialogManger's dialog is dismissed before AppExit runs.
        switch (v.getId()){
            case R.id.tv_exit:
                DialogManger.getInstance().dismiss();
                ActivityTaskManager.getInstance().AppExit(this,true);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Every case follows the same order: create the fragment if needed, hide the current
        // fragment, show it if already added or else add it to fl_content, record it as current,
        // then commit. On the show path the home, company-info and task-progress fragments also
        // get a reload call, so their data refreshes on each return; a first add makes no such
        // call.
        switch (checkedId){
            case R.id.rb_home:
                if (homeFragment==null){
                    homeFragment = new HomeFragment();
                }
                FragmentManager fragmentManager  = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (currentFragment!=null)
                    transaction.hide(currentFragment);
                if (homeFragment.isAdded()) {
                    transaction.show(homeFragment);
                    homeFragment.obtainBannerImgs();
                }else
                    transaction.add(R.id.fl_content,homeFragment);
                currentFragment=homeFragment;
                // commitAllowingStateLoss does not throw when the activity state is already saved,
                // as can happen when a broadcast switches tabs while this activity is in the
                // background. Such a change may be lost if the activity is recreated.
                transaction.commitAllowingStateLoss();
                break;
            case R.id.rb_company_info:
                homeFragment.disMissPop();
                if (companyInfoFragment==null){
                    companyInfoFragment = new CompanyInfoFragment();
                }
                 fragmentManager  = getSupportFragmentManager();
                 transaction = fragmentManager.beginTransaction();
                if (currentFragment!=null)
                    transaction.hide(currentFragment);
                if (companyInfoFragment.isAdded()) {
                    transaction.show(companyInfoFragment);
                    companyInfoFragment.obtainFactoryDetail();
                } else
                    transaction.add(R.id.fl_content,companyInfoFragment);
                currentFragment=companyInfoFragment;
                transaction.commitAllowingStateLoss();
                break;
            case R.id.rb_task_progress:
                homeFragment.disMissPop();
                if (taskProgressFragment==null){
                    taskProgressFragment = new TaskProgressFragment();
                }
                 fragmentManager  = getSupportFragmentManager();
                 transaction = fragmentManager.beginTransaction();
                if (currentFragment!=null)
                    transaction.hide(currentFragment);
                if (taskProgressFragment.isAdded()) {
                    transaction.show(taskProgressFragment);
                    taskProgressFragment.obtainTaskList();
                }
                else
                    transaction.add(R.id.fl_content,taskProgressFragment);
                currentFragment=taskProgressFragment;
                transaction.commitAllowingStateLoss();
                break;
            // The search-system tab shows satisfactionSurveryFragment. Neither this case nor the
            // user-center case makes a reload call when the fragment is re-shown.
            case R.id.rb_search_system:
                homeFragment.disMissPop();;
                if (satisfactionSurveryFragment==null){
                    satisfactionSurveryFragment = new SatisfactionSurveryFragment();
                }
                 fragmentManager  = getSupportFragmentManager();
                 transaction = fragmentManager.beginTransaction();
                if (currentFragment!=null)
                    transaction.hide(currentFragment);
                if (satisfactionSurveryFragment.isAdded()) {
                    transaction.show(satisfactionSurveryFragment);
                }
                else
                    transaction.add(R.id.fl_content,satisfactionSurveryFragment);
                currentFragment=satisfactionSurveryFragment;
                transaction.commitAllowingStateLoss();
                break;
            case R.id.rb_user_center:
                homeFragment.disMissPop();;
                if (userCenterFragment==null){
                    userCenterFragment = new UserCenterFragment();
                }
                fragmentManager  = getSupportFragmentManager();
                transaction = fragmentManager.beginTransaction();
                if (currentFragment!=null)
                    transaction.hide(currentFragment);
                if (userCenterFragment.isAdded()) {
                    transaction.show(userCenterFragment);
                }
                else
                    transaction.add(R.id.fl_content,userCenterFragment);
                currentFragment=userCenterFragment;
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts as true, so when the home tab is not showing, every key press is consumed after
        // the switch back to home.
        boolean handled =true;
        // On the home tab, the back key opens the exit dialog instead of closing the activity;
        // other keys get the default handling.
        if (currentFragment==homeFragment) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                DialogManger.getInstance().exit(this, this);
            }else {
                handled = super.onKeyDown(keyCode, event);
            }
        }else {
            selectHome();
        }
        return handled;
    }
}
