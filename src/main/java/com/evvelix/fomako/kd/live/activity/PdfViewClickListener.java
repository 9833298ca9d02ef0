/*
 * Handles clicks on the PDF viewer. Mode 0 closes the activity. Any other mode deletes the file at
 * the activity's helpFilePath if one exists, then calls loadHelpPdf with the activity's current
 * type.
 */
package com.evvelix.fomako.kd.live.activity;

import android.view.View;

import java.io.File;

public final class PdfViewClickListener implements View.OnClickListener {
    public final int mode;
    public final PdfViewActivity activity;

    public PdfViewClickListener(PdfViewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                try {
                    int type = PdfViewActivity.DEFAULT_TYPE;
                    File file = new File(activity.helpFilePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    activity.loadHelpPdf(activity.type);
                } catch (Exception ignored) { }
                break;
        }
    }
}
