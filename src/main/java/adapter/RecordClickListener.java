/*
 * Opens a recorded file from its thumbnail in RecordAdapter: starts PreviewActivity with the
 * extras it reads (type, Vtype = the video format, path, status, Thumpath).
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.evvelix.fomako.kd.live.activity.PreviewActivity;
import com.evvelix.fomako.kd.live.adapter.set.RecordAdapter;

/**
 * Captures one record's values once, at construction, and on each tap copies them unchanged into
 * an Intent that starts the preview screen from the adapter's context.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final int type;
    public final String path;
    public final int status;
    public final String format;
    public final String thumpath;

    /**
     * The fields are final, so a listener describes one file for its whole life; a row that is
     * rebound to another file needs a new listener.
     */
    public RecordClickListener(RecordAdapter adapter, int type, String path, int status, String format, String thumpath) {
        this.adapter = adapter;
        this.type = type;
        this.path = path;
        this.status = status;
        this.format = format;
        this.thumpath = thumpath;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PreviewActivity.class);
        // Type and status go out as decimal strings, for example type 2 as "2", so the receiver
        // must read them as string extras.
        intent.putExtra("type", String.valueOf(type));
        intent.putExtra("Vtype", format);
        intent.putExtra("path", path);
        intent.putExtra("status", String.valueOf(status));
        intent.putExtra("Thumpath", thumpath);
        adapter.context.startActivity(intent);
    }
}
