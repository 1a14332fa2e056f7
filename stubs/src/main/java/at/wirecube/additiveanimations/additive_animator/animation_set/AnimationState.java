// Stand-in for AdditiveAnimations' AnimationState: property targets plus what to do to the target when the animation starts and ends.
package at.wirecube.additiveanimations.additive_animator.animation_set;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class AnimationState<T> implements AnimationAction<T> {
    private final List<Animation<T>> animations;
    private final Consumer<T> startAction;
    private final Consumer<T> endAction;

    AnimationState(List<Animation<T>> animations, Consumer<T> startAction, Consumer<T> endAction) {
        this.animations = Collections.unmodifiableList(new ArrayList<>(animations));
        this.startAction = startAction;
        this.endAction = endAction;
    }

    @Override
    public List<Animation<T>> getAnimations() {
        return animations;
    }

    public void onStart(T target) {
        if (startAction != null) startAction.accept(target);
    }

    public void onEnd(T target) {
        if (endAction != null) endAction.accept(target);
    }

    public static class Builder<T> {
        private final List<Animation<T>> animations = new ArrayList<>();
        private final Consumer<T> startAction;
        private final Consumer<T> endAction;

        public Builder(Consumer<T> startAction, Consumer<T> endAction) {
            this.startAction = startAction;
            this.endAction = endAction;
        }

        @SafeVarargs
        public final Builder<T> addAnimations(Animation<T>... animations) {
            this.animations.addAll(Arrays.asList(animations));
            return this;
        }

        public AnimationState<T> build() {
            return new AnimationState<>(animations, startAction, endAction);
        }
    }
}
