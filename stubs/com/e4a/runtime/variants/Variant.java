// Stand-in of the com.e4a.runtime host (no registry serves it): a value of any of the runtime's types.
package com.e4a.runtime.variants;

public abstract class Variant {
    public abstract double getDouble();

    public abstract String getString();

    public Variant mul(Variant other) {
        return DoubleVariant.getDoubleVariant(getDouble() * other.getDouble());
    }

    // 0 when the two values are equal: as text when either is text, else as numbers
    public int cmp(Variant other) {
        if (this instanceof StringVariant || other instanceof StringVariant) {
            return getString().compareTo(other.getString());
        }
        return Double.compare(getDouble(), other.getDouble());
    }
}
