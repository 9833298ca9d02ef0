/*
 * Caches screen metrics in static fields and converts between pixels, dp and sp, along with a few
 * window helpers. init fills the cache once per process from the default display; sp2px, px2dp,
 * designedDP2px, isHalfSizePic and getScreenSize read those fields, so before init they see zeros.
 * The other converters read the live DisplayMetrics of the passed Context. setCompatDensity
 * rewrites an Activity's DisplayMetrics so layouts scale to a fixed design size, keeping the app's
 * original densities in the sNoncompat* fields.
 */
package com.ralvotec.sdk.tool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayUtil {
    public static float SCREEN_DENSITY;

    public static float SCALED_DENSITY;

    public static int SCREEN_WIDTH_PIXELS;

    public static int SCREEN_HEIGHT_PIXELS;

    public static int SCREEN_REAL_HEIGHT_PIXELS = 0;

    public static int SCREEN_WIDTH_DP;

    public static int SCREEN_HEIGHT_DP;

    public static int STATUS_BAR_HEIGHT;

    public static float DENSITY_DPI;

    /**
     * Application density and scaled density as last recorded by setCompatDensity, before the
     * Activity's metrics are overwritten; both start at 0.
     */
    public static float sNoncompatDensity;

    public static float sNoncompatScaledDensity;

    /**
     * Guard that makes init run only once; later calls keep the first metrics even after the
     * screen rotates.
     */
    public static boolean densityInitialized = false;

    private final static String TAG = "DisplayUtil";

    public static int getRealScreenHPx(Context context) {
        int rel = 0;
        Display display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // getRealMetrics includes system decorations such as the navigation bar; on any
            // reflection failure the height stays 0.
            method.invoke(display, dm);
            rel = dm.heightPixels;
        } catch (Exception e) {
        }

        return rel;
    }

    public static boolean isHalfSizePic() {
        return (SCREEN_WIDTH_PIXELS <= 480 && SCREEN_HEIGHT_PIXELS <= 854);
    }

    public static int dp2px(float dp, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28 px.
        return (int) (dp * scale + 0.5f);
    }


    public static int px2dip(float pxValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(float pxValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * SCALED_DENSITY + 0.5f);
    }

    public static int designedDP2px(float designedDp, Context context) {
        float r = 0.0f;
        // Scales a dimension designed for a 320 dp wide screen to the actual width: on a 360 dp
        // screen, 10 designed dp becomes 11.25 dp, then 34 px at density 3. Before init
        // SCREEN_WIDTH_DP is 0, which gives 0 px.
        if (DisplayUtil.SCREEN_WIDTH_DP != 320) {
            r = designedDp * DisplayUtil.SCREEN_WIDTH_DP / 320f;
        } else {
            r = designedDp;
        }
        return dp2px(r, context);
    }

    public static float px2dp(float pxValue) {
        return (int) (pxValue / SCREEN_DENSITY + 0.5f);
    }

    public static int getStatusBarHeight(Activity activity) {
        // The value is cached in the static field, so after the first positive result later calls
        // skip both lookups.
        if (STATUS_BAR_HEIGHT <= 0) {
            Rect localRect = new Rect();
            activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(localRect);

            // The top is 0 when the window is not yet laid out or shows no status bar, which
            // triggers the resource fallback below.
            STATUS_BAR_HEIGHT = localRect.top;
        }

        if (STATUS_BAR_HEIGHT <= 0) {
            try {
                // Reads the resource id from the internal R$dimen class by reflection; any failure
                // is printed and leaves the height at 0.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                STATUS_BAR_HEIGHT = activity.getResources()
                        .getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return STATUS_BAR_HEIGHT;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;

        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, so the height stays 0.
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }

        return statusBarHeight;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void setPadding(View view, float left, float top,
                                  float right, float bottom, Context context) {
        // Only left and right follow the 320 dp design scaling; top and bottom are converted as
        // plain dp.
        view.setPadding(designedDP2px(left, context), dp2px(top, context),
                designedDP2px(right, context), dp2px(bottom, context));
    }

    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        Log.i(TAG, "Screen---Width = " + w_screen + " Height = " + h_screen
                + " densityDpi = " + dm.densityDpi);
        return new Point(w_screen, h_screen);
    }

    public static Point getScreenSize(Context context) {
        return new Point(SCREEN_WIDTH_PIXELS, SCREEN_HEIGHT_PIXELS);
    }

    public static float getScreenRate(Context context) {
        Point screenSize = getScreenMetrics(context);
        float H = screenSize.y;
        float W = screenSize.x;
        return (H / W);
    }

    public static void setCompatDensity(Activity activity, boolean landscape) {
        Application application = activity.getApplication();
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        System.out.println(" appDisplayMetrics.density = " + appDisplayMetrics.density + ", landscape = " + landscape);
        // sNoncompatDensity starts at 0, so the first call always records the application metrics
        // and registers a FontScaleListener; later calls do so again only when the application
        // density differs from the stored one.
        if (sNoncompatDensity != appDisplayMetrics.density) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new FontScaleListener(application));
        }
        // Fixed design screen size used as the scaling reference.
        final float screenSize = (float) Math.sqrt(1.700096E06) / 160f;
        // This works out to widthPixels × screenSize / 2560, so the chosen side always spans the
        // same number of dp; landscape uses heightPixels instead.
        float targetScaleDensity = appDisplayMetrics.widthPixels / (640f / (screenSize / 4f));
        if (landscape) {
            targetScaleDensity = appDisplayMetrics.heightPixels / (640f / (screenSize / 4f));
        }
        int targetDensity = (int) (160 * targetScaleDensity);
        DisplayMetrics targetDisplayMetrics = activity.getResources().getDisplayMetrics();
        targetDisplayMetrics.density = targetScaleDensity;
        // Keeps the user's font scale by multiplying the new density by the original
        // scaledDensity/density ratio; for example 1.3 / 1.0 keeps text 30% larger than other dp
        // sizes.
        targetDisplayMetrics.scaledDensity = targetScaleDensity * (sNoncompatScaledDensity / sNoncompatDensity);
        // densityDpi is 160 times the new density, truncated; for example a density of 2.5 gives
        // 400.
        targetDisplayMetrics.densityDpi = targetDensity;
        System.out.println("setCompatDensity sNoncompatDensity = " + sNoncompatDensity + " sNoncompatScaledDensity = " + sNoncompatScaledDensity
                + " targetScaleDensity = " + targetScaleDensity + " targetDensity = " + targetScaleDensity);
    }




    public static void init(Context context) {
        if (densityInitialized || context == null)
            return;
        densityInitialized = true;
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
        SCREEN_REAL_HEIGHT_PIXELS = getRealScreenHPx(context);

        SCREEN_DENSITY = dm.density;

        // The cast truncates: 1080 px at density 2.75 is 392.7, stored as 392 dp.
        SCREEN_WIDTH_DP = (int) (SCREEN_WIDTH_PIXELS / dm.density);
        SCREEN_HEIGHT_DP = (int) (SCREEN_HEIGHT_PIXELS / dm.density);

        SCALED_DENSITY = dm.scaledDensity;

        DENSITY_DPI = dm.densityDpi;
    }
}
