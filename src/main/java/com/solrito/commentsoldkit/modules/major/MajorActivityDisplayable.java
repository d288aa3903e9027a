/*
 * Operations a host screen exposes to switch tabs, show or hide and retitle its toolbar, and start
 * another activity with extras.
 */
package com.solrito.commentsoldkit.modules.major;

import android.os.Bundle;

public interface MajorActivityDisplayable {
    void goToTab(int tabIndex);

    void showToolbar(boolean isVisible);

    void updateToolbarWithTitle(int position);

    void pushNewActivity(Class<?> cls, Bundle bundle);
}
