/*
 * When an animation ends, passes the stored manager to the static h0_2.a and then calls a on the
 * stored listener.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.onesignal.h0_2;
import com.onesignal.u5;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final h0_2 manager;
    public final u5 listener;

    public AnimatorEndListener(h0_2 manager, u5 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        h0_2.a(manager);
        // The listener may be null, and then only the manager call happens.
        if(listener != null) {
            listener.a();
        }
    }
}
