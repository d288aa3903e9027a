/*
 * Opens the launcher, waits for the sign-in and sign-up buttons, prints the text of every shown
 * text view in view-tree order, and draws the screen at 480 by 800 into target/start.png.
 */
package com.solrito.commentsoldkit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrito.commentsoldkit.modules.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start: launches the launcher activity against the shop's stand-in, prints the texts
 * of its first screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends ShopTest {
    /**
     * Native graphics mode, set on the class, is what makes draw produce real pixels in the
     * bitmap.
     */
    @Test
    public void start() throws Exception {
        final SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        // Waiting for the buttons means the settings have loaded and the signed-out screen is
        // final before it is printed or drawn.
        await(() -> activity.findViewById(R.id.landing_buttons).getVisibility() == View.VISIBLE);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Exact 480 by 800 specs match the bitmap size, so the whole screen fits the image without
        // scaling.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or opening the stream fails. PNG is lossless,
        // so the quality argument of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        // isShown skips views that are hidden themselves or inside a hidden parent, so only
        // visible text is printed.
        if (view instanceof TextView && view.isShown()) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            // Depth-first, children in index order, which is roughly top-to-bottom for simple
            // layouts.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
