/*
 * Shows one QR code image, fetched from the server address built from the url and id extras, and
 * lets the user save it. A long press opens the DialogManger save dialog and passes this activity
 * as its click handler. onClick reacts to btn_save by closing the dialog and calling savePic.
 * savePic takes the bitmap already shown in ivQrcode and writes it as a PNG to the public pictures
 * folder.
 */
package com.bm.rt.factorycheck.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityQrcodeDetailBinding;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.bm.rt.factorycheck.widget.DialogManger;
import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 二维码详情: shows one sub-centre's QR code (extras "url" and "id") large. A long press offers
 * to save it to the pictures folder.
 */
public class QRCodeDetailActivity extends BaseActivity<ActivityQrcodeDetailBinding> {
    private String url;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_detail);
        showContentView();
        setTitle("二维码");
        url = getIntent().getStringExtra("url");
        // Kept in fields because savePic builds the file name from id.
        id = getIntent().getStringExtra("id");
        // The same address as the rows of WechatOfficialAccountAdapter. asBitmap keeps a plain
        // BitmapDrawable in the view, which savePic writes out.
        Glide.with(this).load(Constants.SERVICE_PATH + "factauthAPP/factauth/IoReadImage?imgName=" + url + "&webcatId=" + id)
                .asBitmap()
                .into(bindingView.ivQrcode);
        bindingView.ivQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogManger.getInstance().savePic(QRCodeDetailActivity.this, QRCodeDetailActivity.this);
                // Returning true consumes the long press so that no click follows it.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // BaseActivity.onClick does nothing, so this call only keeps the chain in place.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save:
                // The dialog is closed before the write, so any toast from savePic is not hidden
                // behind it.
                DialogManger.getInstance().dismiss();
                savePic();
                break;
        }
    }

    /**
     * 保存二维码图片
     */
    private void savePic() {
        Drawable drawable = bindingView.ivQrcode.getDrawable();
        // Before Glide finishes, or after it fails, the drawable is null or not a BitmapDrawable.
        // instanceof is false for null, so both cases end here.
        if (!(drawable instanceof BitmapDrawable)) {
            ToastUtils.showToast("图片尚未加载");
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name depends only on id, for example id 7 gives qrcode_7.png, so saving the same
        // code again overwrites the file.
        File file = new File(dir, "qrcode_" + id + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // Asks the media scanner to index the new file so gallery apps can list it.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
            ToastUtils.showToast("已保存到" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("保存失败");
        } finally {
            // out is still null if opening the file threw, which is caught above as an
            // IOException.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
