/*
 * The two feed kinds, a mock feed and a waitlist.
 */
package com.solrito.commentsoldkit.utils;

public enum CSFeedType {
    MOCKFEED,
    WAITLIST
}
