/*
 * Progress of the help PDF download (called on the download thread): 0..100 shows the progress,
 * 101 closes the progress dialog and shows the file, -1 closes it and tells of the failure.
 */
package androidx.recyclerview.widget;

import com.evvelix.fomako.kd.live.activity.PdfViewActivity;
import com.evvelix.fomako.kd.live.interfaces.CallBackDailog;
import com.evvelix.fomako.kd.live.tool.Tools;

import java.io.File;

public final class PdfDownloadProgress implements CallBackDailog {
    public final int type;
    public final PdfViewActivity activity;
    public final File file;

    public PdfDownloadProgress(int type, PdfViewActivity activity, File file) {
        this.type = type;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void callbackMsg(long progress, String text) {
        activity.runOnUiThread(() -> {
            if (progress == 101) {
                activity.dismissProgressDialog();
                activity.showPdf(file);
            } else if (progress < 0) {
                activity.dismissProgressDialog();
                Tools.showToast(text);
            } else if (activity.progressDialog != null) {
                activity.progressDialog.setMessage(progress + "% " + text);
            }
        });
    }
}
