/*
 * Converts between dp, sp and pixels using display metrics. dpToPx uses the Resources it is given,
 * while the other four methods read metrics through MyApp.getInstance(), so they need that
 * application instance to exist.
 */
package com.bm.rt.factorycheck.utils;

import android.content.res.Resources;
import android.util.TypedValue;

import com.bm.rt.factorycheck.app.MyApp;

public class DensityUtils {
    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    
    public static int dpToPx(float dpValue, Resources resources) {
        // The int cast truncates toward zero: 1.5 dp at density 3.0 gives 4.5, returned as 4, and
        // dp2px and sp2px truncate the same way.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics());
    }
    
    /**
     * dp转px
     */
    public static int dp2px(float dpVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, MyApp.getInstance().getResources().getDisplayMetrics());
    }
    
    /**
     * sp转px
     */
    public static int sp2px(float spVal)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, MyApp.getInstance().getResources().getDisplayMetrics());
    }
    
    /**
     * px转dp
     */
    public static float px2dp(float pxVal)
    {
        final float scale = MyApp.getInstance().getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }
    
    /**
     * px转sp
     */
    public static float px2sp(float pxVal)
    {
        // scaledDensity includes the user's font-size setting, so px2sp and px2dp give different
        // results once text is scaled.
        return (pxVal / MyApp.getInstance().getResources().getDisplayMetrics().scaledDensity);
    }
}
