package com.mirovia.turkiye.listener;

/**
 * Told when MPWebView starts and finishes loading a page.
 */
public interface PageLoadListener {
    void onPageStartLoad();

    void onPageFinishLoad();
}
