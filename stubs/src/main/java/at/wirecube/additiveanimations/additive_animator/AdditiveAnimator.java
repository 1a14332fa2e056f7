// Stand-in for AdditiveAnimations' AdditiveAnimator: animates view properties from their current values; a newer animation of a property takes it over from an older one.
package at.wirecube.additiveanimations.additive_animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationAction;
import at.wirecube.additiveanimations.additive_animator.animation_set.AnimationState;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class AdditiveAnimator {
    private static final String VISIBILITY = "visibility";
    /** Which running animation currently drives each property of each view. */
    private static final Map<View, Map<String, AdditiveAnimator>> OWNERS = new WeakHashMap<>();

    private final View view;
    private final Map<String, Target> targets = new LinkedHashMap<>();
    private TimeInterpolator interpolator;
    private long duration = 300;
    private AnimationState<View> state;

    private static final class Target {
        final Property<View, Float> property;
        final float to;
        final TypeEvaluator<Float> evaluator;
        float from;

        Target(Property<View, Float> property, float to, TypeEvaluator<Float> evaluator) {
            this.property = property;
            this.to = to;
            this.evaluator = evaluator;
        }
    }

    private AdditiveAnimator(View view) {
        this.view = view;
    }

    public static AdditiveAnimator animate(View view) {
        return new AdditiveAnimator(view);
    }

    /** Sets the state's values at once, without animating. */
    public static void apply(AnimationState<View> state, View view) {
        Map<String, AdditiveAnimator> owners = OWNERS.get(view);
        if (owners != null) {
            for (AnimationAction.Animation<View> animation : state.getAnimations()) {
                owners.remove(animation.getProperty().getName());
            }
            owners.remove(VISIBILITY);
        }
        state.onStart(view);
        for (AnimationAction.Animation<View> animation : state.getAnimations()) {
            animation.getProperty().set(view, animation.getTargetValue());
        }
        state.onEnd(view);
    }

    public AdditiveAnimator setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public AdditiveAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public AdditiveAnimator property(float target, TypeEvaluator<Float> evaluator, Property<View, Float> property) {
        targets.put(property.getName(), new Target(property, target, evaluator));
        return this;
    }

    public AdditiveAnimator visibility(AnimationState<View> state) {
        this.state = state;
        for (AnimationAction.Animation<View> animation : state.getAnimations()) {
            property(animation.getTargetValue(), null, animation.getProperty());
        }
        return this;
    }

    public void start() {
        Map<String, AdditiveAnimator> owners = OWNERS.get(view);
        if (owners == null) {
            owners = new HashMap<>();
            OWNERS.put(view, owners);
        }
        for (Map.Entry<String, Target> entry : targets.entrySet()) {
            entry.getValue().from = entry.getValue().property.get(view);
            owners.put(entry.getKey(), this);
        }
        if (state != null) {
            owners.put(VISIBILITY, this);
            state.onStart(view);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> step(a.getAnimatedFraction()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Map<String, AdditiveAnimator> current = OWNERS.get(view);
                if (state != null && current != null && current.get(VISIBILITY) == AdditiveAnimator.this) {
                    state.onEnd(view);
                }
                if (current != null) current.values().removeIf(owner -> owner == AdditiveAnimator.this);
            }
        });
        animator.start();
    }

    private void step(float fraction) {
        Map<String, AdditiveAnimator> owners = OWNERS.get(view);
        for (Map.Entry<String, Target> entry : targets.entrySet()) {
            // Properties taken over by a newer animation are skipped here, so the newer one simply
            // cuts in from the current value. The real AdditiveAnimations library instead adds up
            // the changes of every running animation of a property, so overlapping animations
            // blend.
            if (owners == null || owners.get(entry.getKey()) != this) continue;
            Target t = entry.getValue();
            float value = t.evaluator != null
                    ? t.evaluator.evaluate(fraction, t.from, t.to)
                    : t.from + (t.to - t.from) * fraction;
            t.property.set(view, value);
        }
    }
}
