// Stand-in for AdditiveAnimations' ViewVisibilityAnimation: states that show a view before animating or hide it after.
package at.wirecube.additiveanimations.additive_animator.view_visibility;

import android.view.View;
import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationState;

public final class ViewVisibilityAnimation {
    private ViewVisibilityAnimation() {}

    public static AnimationState.Builder<View> visible() {
        return new AnimationState.Builder<>(view -> view.setVisibility(View.VISIBLE), null);
    }

    public static AnimationState.Builder<View> gone() {
        return new AnimationState.Builder<>(null, view -> view.setVisibility(View.GONE));
    }
}
