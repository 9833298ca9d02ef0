/*
 * Runs a NanoHTTPD server with three routes. A POST to /upload copies each uploaded file to a
 * fixed APK path in the app's external uploads folder, checks its size and starts installation. A
 * GET under /download/ streams the newest file from the log directory, but only for the name
 * debug_log.txt. Every other request gets an HTML page from the app assets. The page text and its
 * asset name are cached in two volatile fields shared by serveAsset and serve, and an upload
 * clears the cached text so the next page request reads the asset again.
 */
package com.evvelix.fomako.kd.live.server;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralvotec.sdk.tool.AppUpateTool;
import com.evvelix.fomako.kd.live.R;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class WebServer extends NanoHTTPD {
    /**
     * Default port value; the constructor binds to whatever port it is given.
     */
    public static final int PORT = 8080;
    public final Context context;
    /**
     * Name of the asset whose text is held in pageContent. Together they form a one-entry cache,
     * so alternating between two pages rereads the asset each time.
     */
    public volatile String assetPath = "";
    /**
     * Cached page text; empty means the next serveAsset call must read the asset again.
     */
    public volatile String pageContent = "";

    public WebServer(Context context, int port) {
        super(port);
        this.context = context;
    }

    /**
     * Adds permissive CORS headers: any origin, the listed methods and headers, credentials, and a
     * preflight cache of 3600 seconds.
     */
    public static void addCorsHeaders(Response response) {
        response.addHeader("Access-Control-Allow-Origin", "*");
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, PUT, DELETE, OPTIONS");
        response.addHeader("Access-Control-Allow-Headers", "Content-Type, Authorization");
        response.addHeader("Access-Control-Allow-Credentials", "true");
        response.addHeader("Access-Control-Max-Age", "3600");
    }

    /**
     * Returns the asset as text/html and reads it only when nothing is cached or a different asset
     * is asked for. It is synchronized so two requests cannot interleave their updates of
     * assetPath and pageContent.
     */
    public final synchronized Response serveAsset(String filename) {

        if (TextUtils.isEmpty(pageContent) || !filename.equals(assetPath)) {
            try {
                // The name is recorded before the read, so it changes even if opening the asset
                // then fails.
                assetPath = filename;
                InputStream inputStream = context.getAssets().open(assetPath);
                // The buffer is sized from available() and filled by one read call; the text is
                // replaced only when that read returns bytes.
                byte[] buffer = new byte[inputStream.available()];
                int l = inputStream.read(buffer);
                if (l > 0) {
                    pageContent = new String(buffer, StandardCharsets.UTF_8);
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // After a failed read, the body is whatever pageContent still holds, which is empty after
        // an upload has cleared it.
        Response response = newFixedLengthResponse(Response.Status.OK, "text/html", pageContent);
        addCorsHeaders(response);
        return response;

    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();

        if (uri.equals("/upload") && Method.POST.equals(session.getMethod())) {
            ToastUtils.showShort(R.string.Uploading);
            // Clears the cached page so the next page request reads its asset again.
            pageContent = "";

            final HashMap<String, String> files = new HashMap<String, String>();
            final Context localContext = context;
            try {

                session.getParameters();
                // NanoHTTPD writes each uploaded part to a temporary file and fills the map with
                // field name to temp-file path. A failure here lands in the outer catch as a 500
                // response.
                session.parseBody(files);

                if (files.isEmpty()) {
                    return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "No file uploaded");
                }

                // Files go into an uploads folder under the app's external files directory,
                // created on first use.
                File uploadDir = new File(localContext.getExternalFilesDir(null), "uploads");
                StringBuilder resultBuilder = new StringBuilder();
                if (!uploadDir.exists()) {
                    if (!uploadDir.mkdirs()) {
                        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain",
                                "Could not create upload directory");
                    }
                }

                // Every entry is written to the same update.apk, so with two uploaded parts the
                // second replaces the first, and each one that passes the size check triggers an
                // install.
                for (Map.Entry<String, String> entry : files.entrySet()) {
                    String tempFilePath = entry.getValue();
                    File tempFile = new File(tempFilePath);
                    String originalFileName = "update.apk";
                    LogUtils.d("handleUpload fileName " + originalFileName + " tempFile path " + tempFilePath);
                    File destinationFile = new File(uploadDir, originalFileName);

                    try {
                        if (destinationFile.exists()) {
                            destinationFile.delete();
                        }
                    } catch (Exception ignored) {
                        // a stale file that cannot be removed is overwritten below
                    }
                    try {

                        try (InputStream in = new FileInputStream(tempFile);
                             FileOutputStream out = new FileOutputStream(destinationFile)) {
                            byte[] buffer = new byte[4096];
                            int read;
                            // Length of the temporary upload, taken before copying and used as the
                            // expected size. For example, a 5,242,880-byte upload must yield a
                            // 5,242,880-byte update.apk.
                            long fileSize = tempFile.length();
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                            out.flush();
                            // Flushes and syncs the copy to storage before its length is checked
                            // and the installer opens it.
                            out.getFD().sync();

                            // the copy is only installed when its size matches the uploaded file
                            String logText = "\nFile verification failed, please upload again!";
                            if (destinationFile.exists() && destinationFile.length() == fileSize) {
                                logText = "File upload successful, start upgrading program. Do not power off or shut down during the upgrade process!";
                                AppUpateTool.installApk(localContext, destinationFile);
                            } else {
                                // A mismatched copy is deleted so no partial APK is left behind.
                                // The response still reports the upload, with the failure text
                                // appended.
                                if (destinationFile.exists()) {
                                    destinationFile.delete();
                                }
                                ToastUtils.showLong(logText);
                            }
                            LogUtils.d(logText);

                            // The message begins with the upload wording in both outcomes; logText
                            // at its end tells which one happened.
                            resultBuilder.append("File '").append(originalFileName)
                                    .append("' uploaded successfully (").append(fileSize)
                                    .append(" bytes). Path: ").append(destinationFile.getAbsolutePath())
                                    .append(logText)
                                    .append("\n");
                        }

                    } catch (IOException e) {
                        // A copy error is reported in the body of a 200 response rather than
                        // failing the whole request.
                        Log.e("WebServer", "Error saving file: " + originalFileName, e);
                        resultBuilder.append("Failed to save file '").append(originalFileName)
                                .append("': ").append(e.getMessage())
                                .append("\n");
                    } finally {
                        // The temporary file is deleted whether the copy succeeded or not.
                        try {
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                return newFixedLengthResponse(Response.Status.OK, "text/plain",
                        resultBuilder.toString());

            } catch (IOException | ResponseException e) {
                Log.e("WebServer", "Error handling upload", e);
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain",
                        "Error uploading file: " + e.getMessage());
            }
        } else if (uri.startsWith("/download/") && Method.GET.equals(session.getMethod())) {
            // The name after /download/ only selects the route and names the attachment; the file
            // served is chosen from the log directory.
            String requestedFileName = uri.substring("/download/".length());
            Response response;
            if (requestedFileName.equals("debug_log.txt")) {
                File file = null;
                String logPath = LogUtils.getConfig().getDefaultDir();
                File logDir = new File(logPath);

                // pick the most recently modified log file
                if (logDir.exists() && logDir.isDirectory()) {
                    File[] files = logDir.listFiles();
                    if (null != files && files.length > 0) {
                        if (files.length == 1) {
                            file = files[0];
                        } else {
                            // Keeps the file with the latest modification time. With times 100,
                            // 300 and 200, it ends on the second.
                            long lastTime = 0;
                            for (int i = 0; i < files.length; i++) {
                                if (lastTime < files[i].lastModified()) {
                                    file = files[i];
                                    lastTime = file.lastModified();
                                }
                            }
                        }
                    }
                }


                if (file != null && file.exists() && file.isFile()) {
                    if (!requestedFileName.toLowerCase().endsWith(".txt")) {
                        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain",
                                "Only TXT files are supported");
                    }

                    try {
                        InputStream fileInputStream = new FileInputStream(file);
                        // Streams exactly file.length() bytes from the open file instead of
                        // loading it into memory.
                        response = newFixedLengthResponse(Response.Status.OK,
                                "application/octet-stream", fileInputStream, file.length());

                        response.addHeader("Content-Disposition",
                                "attachment; filename=\"" + requestedFileName + "\"");
                        response.addHeader("Content-Type", "text/plain; charset=UTF-8");
                        addCorsHeaders(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", "400 Erro");
                    }
                } else {
                    return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain",
                            "File not found: " + requestedFileName);
                }
            } else {
                // Any other name under /download/ is rejected with 400.
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain",
                        "No logs");
            }
            return response;
        } else if (uri.equals("/logcat") && Method.GET.equals(session.getMethod())) {

            // Chooses the en page when the Uploading string resource contains that English word,
            // otherwise the cn page.
            String up_log_html = context.getResources().getString(R.string.Uploading).contains("Uploading") ? "down_log_en.html" : "down_log_cn.html";

            return serveAsset(up_log_html);

        } else {
            // The same language test selects the upload page for every remaining request.
            String upload_html = context.getResources().getString(R.string.Uploading).contains("Uploading") ? "updateen.html" : "updatecn.html";
            return serveAsset(upload_html);
        }
    }
}
