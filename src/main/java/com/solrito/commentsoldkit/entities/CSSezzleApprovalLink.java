/*
 * The reply to starting that checkout, carrying only the approval link.
 */
package com.solrito.commentsoldkit.entities;

public class CSSezzleApprovalLink {
    private String link;

    public String getLink() {
        return link;
    }
}
