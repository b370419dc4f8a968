package com.bm.rt.factorycheck.interfaces;

/**
 * The callback receives only a phone string; no position is passed.
 */
public interface OnPostionClickListener {
    void positionListener(String phone);
}
