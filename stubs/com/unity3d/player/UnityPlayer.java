// Stand-in for com.unity3d.player.UnityPlayer (the Unity engine's player view): the engine is a
// native host that cannot run on the JVM, so this is a plain FrameLayout that renders nothing. It
// keeps the hosting activity in currentActivity while it lives, as the callers expect.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    /** The activity hosting the live player; null once it is destroyed. */
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    /** No engine runs, so there is nothing to resume. */
    public void resume() {
    }

    /** No engine runs, so there is nothing to pause. */
    public void pause() {
    }

    public void destroy() {
        if (currentActivity == getContext()) currentActivity = null;
    }
}
