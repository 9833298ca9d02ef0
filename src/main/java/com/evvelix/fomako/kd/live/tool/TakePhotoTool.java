/*
 * Inflates a photo-preview layout, puts a given bitmap and caption text into it, and shows it as a
 * fixed-size popup anchored to a view of the held activity; the created popup is both kept in a
 * field and returned so the caller can dismiss it later.
 */
package com.evvelix.fomako.kd.live.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvelix.fomako.kd.live.R;
import com.evvelix.fomako.kd.live.view.dialog.CommPopupWindow;

public class TakePhotoTool {
    public final Activity activity;
    /**
     * Holds the popup from the most recent initclick call; each call replaces this reference.
     */
    public CommPopupWindow popupWindow;

    public TakePhotoTool(Activity activity) {
        this.activity = activity;
    }

    public CommPopupWindow initclick(View parent, Bitmap bitmap, String infoText) {
        View localView = activity.getLayoutInflater().inflate(R.layout.takephoto_image, null);
        ImageView mImageView = (ImageView) localView.findViewById(R.id.gallery_image_view);
        TextView infotv = (TextView) localView.findViewById(R.id.infotv);
        popupWindow = new CommPopupWindow.Builder(activity)
                .setContentView(localView)
                .setOutsideTouchable(false)
                .setWidthAndHeight(300, 190)
                .setAnimStyle(R.style.AnimationLeftFade)
                .create();
        // The popup is offset 320 by 150 from the start edge; the image and text are filled in
        // afterwards through the same inflated views.
        popupWindow.showAtLocation(parent, Gravity.START, 320, 150);
        mImageView.setImageBitmap(bitmap);
        infotv.setText(infoText);
        return popupWindow;
    }
}
