/*
 * Live-sale state: whether it is live, the stream address, and its event and comment lists, which
 * both default to empty.
 */
package com.solrito.commentsoldkit.entities;

import java.util.ArrayList;
import java.util.List;

public class CSLiveSale {
    public boolean live;
    public String streamUrl;
    public List<CSLiveSaleEvent> events = new ArrayList<>();
    public List<CSComment> comments = new ArrayList<>();
}
