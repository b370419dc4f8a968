/*
 * Callback handing the implementer a View and an int position.
 */
package com.bm.rt.factorycheck.interfaces;

import android.view.View;

public interface RecycleLongClickListener {
   void onclick(View view, int position);

}
