/*
 * Returns a new ARGB_8888 copy of a bitmap with a logo drawn at its center. The logo is shrunk by
 * powers of two until it fits within a fifth of each dimension.
 */
package com.ralvotec.sdk.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class QRHelper {


    public static Bitmap addLogo(Bitmap bitmap, Bitmap logo) {
        int bWidth = bitmap.getWidth();
        int bHeight = bitmap.getHeight();

        int lWidth = logo.getWidth();
        int lHeight = logo.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(bWidth, bHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);

        canvas.drawBitmap(bitmap, 0, 0, null);

        canvas.save();

        float scale = 1.0f;
        // Example: a 400×400 bitmap gives a limit of 80. A 200×200 logo needs scale 4, so it is
        // drawn at 50×50.
        while (lWidth / scale > bWidth / 5 || lHeight / scale > bHeight / 5) {
            scale *= 2.0f;
        }
        canvas.scale(1 / scale, 1 / scale, bWidth / 2, bHeight / 2);

        canvas.drawBitmap(logo, (bWidth - lWidth) / 2, (bHeight - lHeight) / 2,
                null);

        canvas.restore();

        return newBitmap;
    }
}
