/*
 * Content settings from the server: page and link lists, an inventory-count flag and a contact
 * email. Both lists start empty, so callers can iterate them when the JSON leaves them out.
 */
package com.solrito.commentsoldkit.entities;

import java.util.ArrayList;
import java.util.List;

public class CSStaticSettings {
    private List<CSStaticPage> staticPages = new ArrayList<>();
    private List<CSStaticLink> staticLinks = new ArrayList<>();
    /**
     * False when the JSON omits the flag.
     */
    private boolean showInventoryCounts;
    private String contactEmail;

    public List<CSStaticPage> getStaticPages() {
        return staticPages;
    }

    public List<CSStaticLink> getStaticLinks() {
        return staticLinks;
    }

    public boolean isShowInventoryCounts() {
        return showInventoryCounts;
    }

    public String getContactEmail() {
        return contactEmail;
    }
}
