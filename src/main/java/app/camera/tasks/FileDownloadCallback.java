/*
 * OkHttp callback that streams a download into the file at path and reports to the downloader's
 * dialog callback. Any failure is reported as -1 with an "erro" message, progress goes through
 * reportProgress while bytes arrive, and completion is reported as 101 with the absolute path.
 */
package app.camera.tasks;

import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.tool.AdvancedFileDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FileDownloadCallback implements Callback {
    public final AdvancedFileDownloader downloader;
    public final String path;

    public FileDownloadCallback(final AdvancedFileDownloader downloader, final String path) {
        this.downloader = downloader;
        this.path = path;
    }

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        final CallBackDailog callBackDailog = this.downloader.dialogCallBack;
        if (callBackDailog != null) {
            callBackDailog.callbackMsg(-1L, "erro " + ex.getMessage());
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        final AdvancedFileDownloader downloader = this.downloader;
        if (!response.isSuccessful()) {
            // A non-2xx status ends here, before any file is created.
            response.close();
            downloader.dialogCallBack.callbackMsg(-1L, "erro " + response.code());
            return;
        }
        // OkHttp gives -1 when the length is unknown, and that value is passed unchanged to
        // reportProgress.
        final long contentLength = response.body().contentLength();
        final File file = new File(this.path);
        // Creates missing parent folders so that the FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        try (InputStream byteStream = response.body().byteStream();
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            final byte[] buffer = new byte[8192];
            long lastReport = System.currentTimeMillis();
            long written = 0L;
            while (true) {
                final int read = byteStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                written += read;
                final long currentTimeMillis = System.currentTimeMillis();
                // report progress at most every 500 ms
                if (currentTimeMillis - lastReport > 500L) {
                    // Example: a body that takes 2 s to arrive gives at most four throttled calls
                    // here, plus the final call after the loop.
                    AdvancedFileDownloader.reportProgress(downloader, written, contentLength);
                    lastReport = currentTimeMillis;
                }
            }
            // This last report always carries the full byte count, which the throttled reports can
            // miss.
            AdvancedFileDownloader.reportProgress(downloader, written, contentLength);
            downloader.dialogCallBack.callbackMsg(101L, "path: " + file.getAbsolutePath());
        } catch (final Exception ex) {
            // Removes the partly written file so that a failed download leaves nothing at path.
            new File(this.path).delete();
            downloader.dialogCallBack.callbackMsg(-1L, "erro " + ex.getMessage());
        }
    }
}
