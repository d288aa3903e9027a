/*
 * A titled link from the settings reply. It has the same shape as CSStaticPage but is kept as a
 * separate type.
 */
package com.solrito.commentsoldkit.entities;

public class CSStaticLink {
    private String navigationTitle;
    private String url;

    public String getNavigationTitle() {
        return navigationTitle;
    }

    public String getUrl() {
        return url;
    }
}
