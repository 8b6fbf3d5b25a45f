/*
 * Keeps a view's visibility in step with an animation: when visibleOnStart is true the view is
 * shown as the animation starts, otherwise it is hidden once the animation ends.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewVisibilityListener extends AnimatorListenerAdapter {

    public final boolean visibleOnStart;
    public final View view;

    public ViewVisibilityListener(boolean visibleOnStart, View view) {
        super();
        this.visibleOnStart = visibleOnStart;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE rather than GONE keeps the view's layout space after it is hidden.
        if(!visibleOnStart)
            view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if(visibleOnStart)
            view.setVisibility(View.VISIBLE);
    }
}
