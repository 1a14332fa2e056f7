// Stand-in for AdditiveAnimations' FloatProperty: a named float property of a target that animations read and write.
package at.wirecube.additiveanimations.helper;

import android.util.Property;

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public abstract Float get(T object);

    @Override
    public abstract void set(T object, Float value);
}
