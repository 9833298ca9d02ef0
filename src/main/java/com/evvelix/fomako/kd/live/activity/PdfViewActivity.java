/*
 * Shows a help PDF kept at a fixed path on external storage. onCreate reads an optional numeric
 * "TYPE" extra and calls loadHelpPdf, which renders the file directly when it exists. Otherwise
 * loadHelpPdf shows a progress dialog and starts a download, handing the type, this activity and
 * the target file to PdfDownloadProgress. The back and reload buttons share PdfViewClickListener
 * with modes 0 and 1, and a PdfKeyListener becomes the application's global callback. onDestroy
 * dismisses the dialog and recycles the view.
 */
package com.evvelix.fomako.kd.live.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.recyclerview.widget.PdfDownloadProgress;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.tool.AdvancedFileDownloader;

import dmax.dialog.SpotsDialog;

import java.io.File;

public class PdfViewActivity extends BaseActivity {
    public PDFView pdfView;
    public String pdfFileName;
    public int type;
    public static final int DEFAULT_TYPE=0;
    public final String helpFilePath= Environment.getExternalStorageDirectory()+"/KeyBoard/help.pdf";
    public AlertDialog progressDialog;

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void showPdf(File fileHasLoad) {
        // Does nothing until onCreate has bound pdfView.
        if(pdfView==null) return;
        pdfView.fromFile(fileHasLoad)
                .enableSwipe(true)//是否允许滑动，默认是true
                .swipeHorizontal(false)//是否横向滑动，默认是竖向滑动的
                .enableDoubletap(true)//是否支持双击，默认是true
                .defaultPage(DEFAULT_TYPE)//设置默认显示第几页
                .enableAnnotationRendering(false)//是否显示注释，默认是false
                .password(null)//如果文件有密码，你需要设置，不然不会显示
                .scrollHandle(null)//设置滚动条，默认是null
                .enableAntialiasing(true)//提高pdf显示的质量
                .spacing(0)//每页pdf上下左右间隙，单位是dp
                .autoSpacing(false)//是否自动调整页面间距
                .pageFitPolicy(FitPolicy.WIDTH)//按宽度适配页面
                .fitEachPage(false)//是否让每一页单独适配视图大小，默认是false
                .pageSnap(false)//是否让页面吸附到屏幕，默认是false
                .pageFling(false)//是否整页滑动翻页
                .nightMode(false)//是否夜间模式，默认是false
                .load();//开始加载
    }

    public final void loadHelpPdf(int type){
        File fileHasLoad=new File(helpFilePath);
        final String url="https://files.example/share/work/updata/kd/help.pdf";
        // Only the file's existence is checked: an existing file is rendered right away and is not
        // downloaded again from here.
        if(!fileHasLoad.exists()){    //loading
            progressDialog =
                    new SpotsDialog.Builder()
                            .setContext(this)
                            .build();
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            // Creates the folder chain first so the downloader can write to helpFilePath.
            if(fileHasLoad.getParentFile()!=null&&!fileHasLoad.getParentFile().exists()){
                fileHasLoad.getParentFile().mkdirs();
            }
            AdvancedFileDownloader ad=new AdvancedFileDownloader();
            ad.setCallBackDailog(new PdfDownloadProgress(type, this, fileHasLoad));
            ad.downloadWithProgress(url,helpFilePath);
        }else {
            showPdf(fileHasLoad);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen();
        hideStatusBar();
        setContentView(R.layout.activity_pdf);
        pdfView=findViewById(R.id.pdfView);
        pdfFileName="help.pdf";
        String value=getIntent().getStringExtra("TYPE");
        type=DEFAULT_TYPE;
        // Only a non-empty, all-digit value is parsed. For example, "2" gives type 2, while "" or
        // "-1" keeps DEFAULT_TYPE, which is 0.
        if(!TextUtils.isEmpty(value)&& TextUtils.isDigitsOnly(value)){
            type=Integer.parseInt(value);
        }
        // Exceptions from loading or from starting the download are swallowed, so the buttons
        // below are still wired.
        try{
            loadHelpPdf(type);
        }catch (Exception ignored){

        }
        findViewById(R.id.iv_back).setOnClickListener(new PdfViewClickListener(this,0));
        findViewById(R.id.reloadimg).setOnClickListener(new PdfViewClickListener(this,1));
        TheApplication app=(TheApplication) this.getApplication();
        app.setGlobalCall(new PdfKeyListener(this));
    }



    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        dismissProgressDialog();
        if(pdfView!=null)
        pdfView.recycle();
        super.onDestroy();
    }


}
