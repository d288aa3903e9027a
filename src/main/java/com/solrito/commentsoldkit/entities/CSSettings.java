/*
 * The top-level settings reply, grouping the static content settings and the app configuration.
 * Either one can be null when absent.
 */
package com.solrito.commentsoldkit.entities;

public class CSSettings {
    public CSStaticSettings staticSettings;
    public CSAppConfig appConfig;
}
