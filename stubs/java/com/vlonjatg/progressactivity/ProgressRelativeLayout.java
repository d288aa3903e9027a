/*
 * Only content and empty states exist in this stub, with XML attributes ignored; the
 * progress-activity library also has loading and error states styled from attributes.
 */
package com.vlonjatg.progressactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the progress-activity library's layout, which is not served: it shows either its
 * own children or an empty state of an image, a title and a subtitle.
 */
public class ProgressRelativeLayout extends RelativeLayout {
    private LinearLayout emptyView;

    public ProgressRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        setEmptyShown(false);
    }

    public void showEmpty(Drawable icon, String title, String subtitle) {
        if (emptyView == null) {
            emptyView = new LinearLayout(getContext());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.addView(new ImageView(getContext()));
            emptyView.addView(new TextView(getContext()));
            emptyView.addView(new TextView(getContext()));
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        ((ImageView) emptyView.getChildAt(0)).setImageDrawable(icon);
        ((TextView) emptyView.getChildAt(1)).setText(title);
        ((TextView) emptyView.getChildAt(2)).setText(subtitle);
        setEmptyShown(true);
    }

    private void setEmptyShown(boolean shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == shown ? VISIBLE : GONE);
        }
    }
}
