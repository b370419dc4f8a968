/*
 * Same View-and-position callback shape as RecycleLongClickListener, kept as a separate type.
 */
package com.bm.rt.factorycheck.interfaces;

import android.view.View;

public interface RecycleOnClickListener {
    void onclick(View view, int position);
}
