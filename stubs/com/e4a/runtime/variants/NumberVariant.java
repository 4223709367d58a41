// Stand-in of the com.e4a.runtime host (no registry serves it): the numeric variants' value.
package com.e4a.runtime.variants;

abstract class NumberVariant extends Variant {
    private final double value;

    NumberVariant(double value) {
        this.value = value;
    }

    @Override
    public double getDouble() {
        return value;
    }

    @Override
    public String getString() {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
