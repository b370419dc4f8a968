// Stand-in for com.youth.banner.listener.OnBannerClickListener of the youth banner 1.x library
// (not that library), written from its caller in this app (HomeFragment).
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position is 1-based: the first image is 1. */
    void OnBannerClick(int position);
}
