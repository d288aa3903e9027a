/*
 * A titled page address from the settings reply, listed under static pages.
 */
package com.solrito.commentsoldkit.entities;

public class CSStaticPage {
    private String navigationTitle;
    private String url;

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public String getUrl() {
        return url;
    }
}
