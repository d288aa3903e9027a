/*
 * Each constant names a font file under the app's assets "fonts" folder, and apply sets that font
 * on a text view.
 */
package com.solrito.commentsoldkit.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public enum CSFont {
    MONTSERRAT_SEMI_BOLD("Montserrat-SemiBold.ttf"),
    MONTSERRAT_MEDIUM("Montserrat-Medium.ttf"),
    PROXIMA_LIGHT("ProximaNova-Light.ttf"),
    PROXIMA_REGULAR("ProximaNova-Regular.ttf"),
    PROXIMA_BOLD("ProximaNova-Bold.ttf");

    private final String fileName;

    CSFont(String fileName) {
        this.fileName = fileName;
    }

    public void apply(Context context, TextView textView) {
        // A new Typeface is created from the assets on every call, with nothing cached. A file
        // name that is missing from assets makes createFromAsset throw.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName));
    }
}
