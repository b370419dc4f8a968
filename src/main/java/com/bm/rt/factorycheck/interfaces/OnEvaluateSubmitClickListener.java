package com.bm.rt.factorycheck.interfaces;

/**
 * Submit callback of the evaluation list: the comment text, the rating records joined with ";"
 * and the list position.
 */
public interface OnEvaluateSubmitClickListener {
    void onClick(String otherText, String ratings, int position);
}
