/*
 * Downloads a URL asynchronously with OkHttp and turns byte counts into a percentage and a 50-slot
 * text bar for a dialog callback. downloadWithProgress only enqueues the call, handing
 * FileDownloadCallback this instance and the local path. reportProgress is static and takes the
 * downloader as its context, and lastPercent drops repeats of the same percentage.
 */
package com.evvelix.fomako.kd.live.tool;

import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;

import java.util.concurrent.TimeUnit;

import app.camera.tasks.FileDownloadCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

    public class AdvancedFileDownloader {

        public final OkHttpClient httpClient;
        /**
         * Starts at -1 so the first report, even 0%, is always delivered.
         */
        public int lastPercent = -1;
        public CallBackDailog dialogCallBack;

        public AdvancedFileDownloader(){
            // 配置OkHttp客户端
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }

        public void setCallBackDailog(CallBackDailog callBackDailog){
            this.dialogCallBack=callBackDailog;
        }

        /**
         * 下载文件并回调进度
         */
        public void downloadWithProgress(String url, String localPath) {
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            httpClient.newCall(request).enqueue(new FileDownloadCallback(this,localPath));
        }

        public static void reportProgress(AdvancedFileDownloader context,long downloaded, long total) {
            // A zero or unknown total skips reporting, which also avoids dividing by zero.
            if (total <= 0) return;

            // Example: 3 of 8 bytes gives 300 / 8 = 37; the multiply is done in long before the
            // cast.
            int percent = (int) (downloaded * 100 / total);
            if (context.lastPercent != percent) {
                // 更新进度
                context. lastPercent = percent;

                // 生成文本进度条
                int progressWidth = 50;
                // At 37%, 37 * 50 / 100 = 18, so 18 '=' then '>' at index 18 and spaces after; at
                // 100% progressFilled is 50 and no '>' appears.
                int progressFilled = percent * progressWidth / 100;

                StringBuilder progressBar = new StringBuilder("[");
                for (int i = 0; i < progressWidth; i++) {
                    if (i < progressFilled) {
                        progressBar.append("=");
                    } else if (i == progressFilled) {
                        progressBar.append(">");
                    } else {
                        progressBar.append(" ");
                    }
                }
                progressBar.append("]");
                // setCallBackDailog must have been called before any progress arrives, or this
                // throws.
                context.dialogCallBack.callbackMsg(percent,progressBar.toString());
            }
        }
    }
