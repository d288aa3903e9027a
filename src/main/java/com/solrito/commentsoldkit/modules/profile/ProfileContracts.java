/*
 * Callback a profile list uses to report the position of a tapped row to its host.
 */
package com.solrito.commentsoldkit.modules.profile;

public interface ProfileContracts {
    interface InteractorOutput {
        void profileRowTapped(int position);
    }
}
