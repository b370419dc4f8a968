package com.bm.rt.factorycheck.interfaces;

/**
 * Callback that passes the product's id, its name and its list position.
 */
public interface OnEvaluateSubmitClickListener {
    void onClick(String productId, String productName, int position);
}
