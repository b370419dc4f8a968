/*
 * A Banner subclass that adds only the two constructors, one for creation in code and one for
 * inflation from layout XML.
 */
package com.bm.rt.factorycheck.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The home page banner (fragment_home).
 */
public class MyBanner extends Banner {

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
