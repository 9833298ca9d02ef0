/*
 * Binds RecordAdapter rows into a holder whose parent is a plain activity, taps the thumbnail, and
 * reads the intent that activity recorded as started. A record with a path opens PreviewActivity
 * with its type, path and status as string extras. A holder rebound from such a record to one
 * without a path starts nothing.
 */
package com.evvelix.fomako.kd.live.adapter.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.evvelix.fomako.kd.live.activity.PreviewActivity;
import com.ralvotec.sdk.db.bean.RecordFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import adapter.RecordViewHolder;

@RunWith(RobolectricTestRunner.class)
public class RecordAdapterTest {

    @Test
    public void aRecordingOpensInThePreviewWithItsKindPathAndMark() {
        RecordFileBean record = new RecordFileBean();
        record.setName("rec1");
        record.setType(2);
        record.setFormat("2");
        record.setStatus(2);
        record.setPath("/sdcard/PTZV/rec1.h264");
        RecordAdapter adapter = new RecordAdapter(Collections.singletonList(record));
        // The row is inflated in this activity's context, so the preview intent is recorded on its
        // shadow.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        RecordViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);

        holder.thumbImage.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), intent.getComponent().getClassName());
        // Type and format are both 2 here, and the extras carry them as the strings "2".
        assertEquals("2", intent.getStringExtra("type"));
        assertEquals("2", intent.getStringExtra("Vtype"));
        assertEquals("/sdcard/PTZV/rec1.h264", intent.getStringExtra("path"));
        assertEquals("2", intent.getStringExtra("status"));
    }

    @Test
    public void aRowReusedForARecordWithoutAFileOpensNothing() {
        RecordFileBean recording = new RecordFileBean();
        recording.setName("rec1");
        recording.setType(2);
        recording.setFormat("2");
        recording.setPath("/sdcard/PTZV/rec1.h264");
        RecordFileBean unsaved = new RecordFileBean();
        unsaved.setName("rec2");
        unsaved.setType(2);
        RecordAdapter adapter = new RecordAdapter(Arrays.asList(recording, unsaved));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // The same holder is bound a second time to the record with no path, so the click must
        // follow the last binding and not the first.
        adapter.onBindViewHolder(holder, 1);

        holder.thumbImage.performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
