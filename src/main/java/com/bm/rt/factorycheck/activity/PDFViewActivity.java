/*
 * Downloads the PDF named by the intent, stores it under Constants.PATH_DATA and shows every page
 * as an image stacked in llPages. Saving and rendering both run inside map, which sits before
 * observeOn, so only onNext's view work is moved to the main thread. Any IOException from saving
 * or rendering is rethrown as unchecked and arrives in onError, which shows one failure toast. The
 * screen width is read once on the main thread and passed down, so each page is scaled to fill it.
 */
package com.bm.rt.factorycheck.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bm.rt.factorycheck.R;
import com.bm.rt.factorycheck.app.Constants;
import com.bm.rt.factorycheck.base.BaseActivity;
import com.bm.rt.factorycheck.databinding.ActivityPdfviewBinding;
import com.bm.rt.factorycheck.http.RetrofitHelper;
import com.bm.rt.factorycheck.utils.DensityUtils;
import com.bm.rt.factorycheck.utils.ToastUtils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 文件查看：下载 url 指向的 PDF，存到 Constants.PATH_DATA 下，再逐页显示
 * extras: title_name 标题，url 文件地址（相对地址按 SERVICE_PATH 解析），id 缓存文件名（可无）
 */
public class PDFViewActivity extends BaseActivity<ActivityPdfviewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        showContentView();

        setTitle(getIntent().getStringExtra("title_name"));
        // PdfBox-Android needs its resource loader set up with a context before PDDocument.load is
        // called in renderPages.
        PDFBoxResourceLoader.init(getApplicationContext());

        String url = getIntent().getStringExtra("url");
        // The file name comes from the id extra when one is given, for example "42" gives 42.pdf.
        // Otherwise it comes from the url's hash: a url of "a" hashes to 97 and gives 97.pdf.
        File file = new File(Constants.PATH_DATA, getFileName(url, getIntent().getStringExtra("id")));
        downloadFile(url, file);
    }

    /**
     * 有 id 时以 id 命名，否则以 url 的哈希命名
     */
    static String getFileName(String url, String id) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the hash. A
        // negative hash keeps its minus sign in the name.
        return (TextUtils.isEmpty(id) ? String.valueOf(url.hashCode()) : id) + ".pdf";
    }

    private void downloadFile(String url, final File file) {
        showProgress();
        // Captured here so the background step does not touch Resources, and used as the target
        // pixel width of every page.
        final int width = getResources().getDisplayMetrics().widthPixels;
        RetrofitHelper.getInstance().getApiManagerService()
                .downloadPicFromNet(url)
                .map(new Func1<ResponseBody, List<Bitmap>>() {
                    @Override
                    public List<Bitmap> call(ResponseBody body) {
                        try {
                            saveFile(body, file);
                            return renderPages(file, width);
                        } catch (IOException e) {
                            // Func1 cannot throw checked exceptions, so propagate wraps the
                            // IOException. The subscriber's onError then receives it.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Bitmap>>() {
                    @Override
                    public void onCompleted() {
                        dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        e.printStackTrace();
                        ToastUtils.showToast("文件下载失败，请重试!");
                    }

                    @Override
                    public void onNext(List<Bitmap> pages) {
                        // Each page gets its own ImageView with an 8dp gap below it.
                        // adjustViewBounds together with wrap_content height keeps the page's
                        // aspect ratio at full width.
                        for (Bitmap page : pages) {
                            ImageView imageView = new ImageView(PDFViewActivity.this);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params.bottomMargin = DensityUtils.dp2px(8);
                            imageView.setLayoutParams(params);
                            imageView.setAdjustViewBounds(true);
                            imageView.setImageBitmap(page);
                            bindingView.llPages.addView(imageView);
                        }
                    }
                });
    }

    private static void saveFile(ResponseBody body, File file) throws IOException {
        // Creates PATH_DATA if it is missing; the return value is not checked.
        file.getParentFile().mkdirs();
        InputStream in = body.byteStream();
        // FileOutputStream truncates any earlier file of the same name, so each visit downloads
        // and overwrites the file again.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            // Copies in 4096-byte chunks until read returns -1 at the end of the body.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closed in finally so the file handle and the response are released even if a read or
            // write fails.
            out.close();
            body.close();
        }
    }

    /**
     * 每页按屏幕宽度缩放成一张 Bitmap
     */
    private static List<Bitmap> renderPages(File file, int width) throws IOException {
        List<Bitmap> pages = new ArrayList<>();
        PDDocument document = PDDocument.load(file);
        try {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // The float MediaBox width forces float division, where 1 means the page's native
                // size. A 1080 px screen and an A4 page 595 units wide give a scale of about
                // 1.815, so the bitmap comes out 1080 px wide.
                float scale = width / document.getPage(i).getMediaBox().getWidth();
                pages.add(renderer.renderImage(i, scale));
            }
        } finally {
            // The document is closed even when rendering a page throws; in that case the exception
            // still goes up and no pages are returned.
            document.close();
        }
        return pages;
    }
}
