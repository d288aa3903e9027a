package com.solrito.commentsoldkit.modules.livesale.utils;

/**
 * A value handed to observers once: after the first read it is handled.
 */
public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }
}
