/*
 * Callback a pager child uses to report whether it is scrolling.
 */
package com.solrito.commentsoldkit.modules.livesale.utils;

public interface ViewPagerChildScrollListener {
    void viewPageChildScrolling(boolean isScrolling);
}
