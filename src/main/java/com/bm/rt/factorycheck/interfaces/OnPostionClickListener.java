package com.bm.rt.factorycheck.interfaces;

/**
 * The callback receives only the key of the home tile whose delete mark was tapped; no position
 * is passed.
 */
public interface OnPostionClickListener {
    void positionListener(String actionKey);
}
