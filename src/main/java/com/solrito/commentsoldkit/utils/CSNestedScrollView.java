/*
 * Adds nothing to NestedScrollView. The two-argument constructor is the one the layout inflater
 * uses when the view is declared in XML.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class CSNestedScrollView extends NestedScrollView {
    public CSNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
