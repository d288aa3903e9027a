/*
 * One live-sale chat message. The same type serves in the live-sale payload and as the reply to
 * sending a comment.
 */
package com.solrito.commentsoldkit.entities;

public class CSComment {
    public String name;
    public String message;
}
