// Stand-in for AdditiveAnimations' AnimationAction: a set of property targets to animate to.
package at.wirecube.additiveanimations.additive_animator.animation_set;

import android.util.Property;
import java.util.List;

public interface AnimationAction<T> {
    List<Animation<T>> getAnimations();

    class Animation<T> {
        private final Property<T, Float> property;
        private final float targetValue;

        public Animation(Property<T, Float> property, float targetValue) {
            this.property = property;
            this.targetValue = targetValue;
        }

        public Property<T, Float> getProperty() {
            return property;
        }

        public float getTargetValue() {
            return targetValue;
        }
    }
}
