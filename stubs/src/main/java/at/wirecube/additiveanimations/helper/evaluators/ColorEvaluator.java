// Stand-in for AdditiveAnimations' ColorEvaluator: blends two ARGB colours carried as floats.
package at.wirecube.additiveanimations.helper.evaluators;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;

public class ColorEvaluator implements TypeEvaluator<Float> {
    private final ArgbEvaluator argb = new ArgbEvaluator();

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return ((Integer) argb.evaluate(fraction, (int) (float) startValue, (int) (float) endValue)).floatValue();
    }
}
