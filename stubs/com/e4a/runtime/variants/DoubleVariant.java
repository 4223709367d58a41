// Stand-in of the com.e4a.runtime host (no registry serves it).
package com.e4a.runtime.variants;

public final class DoubleVariant extends NumberVariant {
    private DoubleVariant(double value) {
        super(value);
    }

    public static DoubleVariant getDoubleVariant(double value) {
        return new DoubleVariant(value);
    }
}
