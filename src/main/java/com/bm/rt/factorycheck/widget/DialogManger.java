/*
 * Builds and shows the app's pop-up dialogs from one shared instance. Each show method inflates a
 * layout into a new Dialog, stores it in mDialog, wires chosen views to the caller's listener, and
 * then shows it. Only the latest dialog is held, so dismiss() closes that one, and a dialog shown
 * earlier is not closed when a new one replaces the reference. Cancel views in exit and savePic
 * point at this class's own onClick, which dismisses. Views given the caller's listener are not
 * dismissed here, so the caller must call dismiss().
 */
package com.bm.rt.factorycheck.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bm.rt.factorycheck.R;

public class DialogManger implements View.OnClickListener {
    /**
     * Public and non-final, so code outside this class can read or replace the shared instance.
     */
    public static DialogManger instance;
    public Dialog mDialog;
    
    private DialogManger() {
    }
    
    public static DialogManger getInstance() {
        // The outer test skips the lock once the instance exists, and the inner test stops two
        // threads that both passed the outer test from creating two instances.
        if (instance == null) {
            synchronized (DialogManger.class) {
                if (instance == null) {
                    instance = new DialogManger();
                }
            }
        }
        return instance;
    }
    
    /**
     * enterpriseName is placed inside the HTML text before Html.fromHtml parses it, and the
     * listener is attached to the phone number and to the message text.
     */
    public void showConentDialog(Activity activity, String enterpriseName, View.OnClickListener listener) {
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        // requestFeature must come before setContentView, because a window rejects feature
        // requests once content is set, and every show method keeps this order.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_content, null, false);
        TextView contact = (TextView) inflate.findViewById(R.id.tv_phone);
        contact.setOnClickListener(listener);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        // Once Html.fromHtml parses the string, the font tag colours only the website text and the
        // rest renders as plain text.
        String content = "尊敬的用户，中国质量认证中心数据库无法匹配您的手机号，请确认是否为贵企业登记的"
                +enterpriseName+
                "!如确认无误后依然无法登录，请致电生产企业所属分中心进行核验，具体联系方式请查询<font color='#0E84FF'>www.cqc.com.cn</font>";
        tv_content.setText(Html.fromHtml(content));
        tv_content.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }
    
    public void showUpdate(Activity activity,View.OnClickListener listener){
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_upate,null,false);
        TextView tv_update = (TextView) inflate.findViewById(R.id.tv_update);
        tv_update.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        // With both cancel flags off, neither back nor an outside tap closes this dialog, so only
        // the listener's handling of tv_update or a call to dismiss() can close it.
        mDialog.setCancelable(false);
        mDialog.show();
    }


    /**
     * Blocks back and outside taps the same way showUpdate does, so tv_comment's listener is the
     * only way out.
     */
    public void showNeedComment(Activity activity,View.OnClickListener listener){
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_comment,null,false);
      TextView tv_comment = (TextView) inflate.findViewById(R.id.tv_comment);
        tv_comment.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.show();
    }
    
    public void showNotifactionDialog(Activity activity, View.OnClickListener listener) {
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_notifaction, null, false);
        TextView tv_open = (TextView) inflate.findViewById(R.id.tv_open);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        // Both tv_open and tv_cancel go to the caller's listener, which has to tell them apart by
        // view and dismiss the dialog itself.
        tv_open.setOnClickListener(listener);
        tv_cancel.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }
    
    public void numberAlreadyRegisterDialog(Activity activity, View.OnClickListener listener, String content, String btnContent) {
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_number_already_register, null, false);
        TextView tv_goto_login = (TextView) inflate.findViewById(R.id.tv_goto_login);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_content.setText(content);
        tv_goto_login.setText(btnContent);
        tv_goto_login.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        // Outside taps are ignored, but cancelable keeps its default of true, so the back key
        // still closes this dialog.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    
    public void showTransactorInfoDialog(Activity activity, View.OnClickListener listener, String name, String phone, String email) {
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_transactor_info, null, false);
        TextView tv_goto_login = (TextView) inflate.findViewById(R.id.tv_goto_login);
        TextView tv_name = (TextView) inflate.findViewById(R.id.tv_name);
        TextView tv_phone = (TextView) inflate.findViewById(R.id.tv_tel);
        TextView tv_mail = (TextView) inflate.findViewById(R.id.tv_email);
        // String concatenation turns a null name, phone or email into the text "null" after the
        // label.
        tv_name.setText("联系人:" + name);
        tv_phone.setText("座机:" + phone);
        tv_mail.setText("邮箱:" + email);
        tv_goto_login.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }
    
    public void exit(Activity activity,View.OnClickListener listener){
        mDialog = new Dialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
        TextView tv_exit = (TextView) inflate.findViewById(R.id.tv_exit);
        TextView tv_cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
        // Cancel goes to this class's onClick, which dismisses the dialog, while tv_exit is left
        // to the caller's listener.
        tv_cancel.setOnClickListener(this);
        tv_exit.setOnClickListener(listener);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.CENTER);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }
    
    public void savePic(Activity activity, View.OnClickListener listener) {
        // FullScreenWidthDialog stretches the window to the display width, and with the BOTTOM
        // gravity set below, this sheet sits along the screen's lower edge.
        mDialog = new FullScreenWidthDialog(activity, R.style.myDialogStyle);
        Window window = mDialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        View inflate = activity.getLayoutInflater().inflate(R.layout.layout_dialog_addpic, null, false);
        Button btn_save = (Button) inflate.findViewById(R.id.btn_save);
        Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
        btn_save.setOnClickListener(listener);
        btn_cancel.setOnClickListener(this);
        mDialog.setContentView(inflate);
        window.setGravity(Gravity.BOTTOM);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }
    
    public void dismiss() {
        // Because of the isShowing check, a dialog already closed by back or an outside tap is
        // neither dismissed again nor cleared from mDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
    
    @Override
    public void onClick(View v) {
        // Runs only for views wired to this class, that is, the cancel buttons of exit and
        // savePic.
        dismiss();
    }
}
